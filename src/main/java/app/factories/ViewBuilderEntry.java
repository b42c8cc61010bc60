package app.factories;

/**
 * Entry point that builds a view component; declares no members.
 */
public interface ViewBuilderEntry {}
