package injection;

/**
 * Entry point that builds a service component.
 */
public interface ServiceBuilderSource {}
