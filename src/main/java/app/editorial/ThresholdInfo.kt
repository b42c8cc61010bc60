/*
 * Pairs a display text with an optional icon, both kept as strings.
 */
package app.editorial

data class ThresholdInfo(val text: String, val icon: String?)
