package app.home

/**
 * What the home screen asks to open: a web page, a spot, a coastal zone, a semaphore or a buoy.
 */
sealed class NavigationEvent
