package injection;

/**
 * Entry point that builds an activity component.
 */
public interface ActivityBuilderSource {}
