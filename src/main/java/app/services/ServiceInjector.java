package app.services;

/**
 * Injector of the app's services by a service component.
 */
public interface ServiceInjector {}
