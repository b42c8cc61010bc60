/*
 * Holds the email and password that a delete request carries.
 */
package com.zenvitix.marine.core.data.network.models

data class DeleteQueryWS (
    var email: String,
    var password: String)
