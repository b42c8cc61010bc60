package map.bridge

/**
 * A map script that draws a circle marker; when one is drained from the map's queue (alerts.ui.AlertMapEffect case 1)
 * the markers already drawn are deleted first and the new marker's id is kept.
 */
abstract class CircleEntry : MapScript()
