package app.ui;

/**
 * FavoritesActivity's injector entry point of the activity component; declares no members.
 */
public interface FavoritesActivityInjector {}
