/*
 * Immutable value pairing a group number with an optional data offset.
 */
package app.render

data class ObjectLocation(val group: Int, val dataOffset: Int?)
