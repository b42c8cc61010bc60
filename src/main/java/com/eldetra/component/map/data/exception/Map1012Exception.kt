/*
 * Map error type carrying only a message, catchable as MapException.
 */
package com.eldetra.component.map.data.exception

class Map1012Exception(message: String) : MapException(message)
