package app.fix;

/**
 * Entry point of the graph for the fragment getContext() fix setting.
 */
public interface ContextFixEntry {}
