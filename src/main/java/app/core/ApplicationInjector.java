package app.core;

/**
 * Injector of the Application class by the root graph.
 */
public interface ApplicationInjector {}
