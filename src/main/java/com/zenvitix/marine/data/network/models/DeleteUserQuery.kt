/*
 * Holds the email and password for a delete-user query, both mutable and non-null.
 */
package com.zenvitix.marine.data.network.models

data class DeleteUserQuery(
    var email: String,
    var password: String
)
