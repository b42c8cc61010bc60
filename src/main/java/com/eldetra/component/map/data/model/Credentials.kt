/*
 * Pairs a login with a password as one immutable value.
 */
package com.eldetra.component.map.data.model

data class Credentials(
    val login: String,
    val password: String,
)
