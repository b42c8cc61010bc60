/*
 * Holds non-null mail and password strings, with no serialization annotations attached.
 */
package com.zenvitix.marine.data.network.models.users.account

data class UserConnectionQuery(
    val mail: String,
    val password: String
)
