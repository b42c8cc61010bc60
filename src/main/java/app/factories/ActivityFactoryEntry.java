package app.factories;

/**
 * Entry point giving activities their view-model factory; declares no members.
 */
public interface ActivityFactoryEntry {}
