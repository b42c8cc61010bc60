/*
 * Open base type letting the numbered map exceptions be caught together.
 */
package com.eldetra.component.map.data.exception

open class MapException(message: String) : Exception(message)
