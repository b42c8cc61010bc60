/*
 * Carries only the password that a delete-user request sends.
 */
package com.zenvitix.marine.data.network.models.users.account

 data class DeleteUserQuery(
    val password: String
)
