package injection;

/**
 * Entry point that builds a fragment component.
 */
public interface FragmentBuilderSource {}
