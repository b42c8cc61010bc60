/*
 * Map error type carrying only a message, catchable as MapException.
 */
package com.eldetra.component.map.data.exception

class Map2008Exception(message: String) : MapException(message)
