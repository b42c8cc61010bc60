package albenix

/**
 * Fragment injector entry point of the activity-level component for [CompareLocationSnapFragment]; declares no
 * members (app.core.AppBindings serves it).
 */
interface CompareLocationSnapFragmentInjector
