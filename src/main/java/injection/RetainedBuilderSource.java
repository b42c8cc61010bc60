package injection;

/**
 * Entry point that builds the retained (configuration-surviving) component.
 */
public interface RetainedBuilderSource {}
