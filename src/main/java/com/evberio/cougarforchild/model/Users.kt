/*
 * Parent account; every field has a default, and login stores it as JSON with password emptied.
 */
package com.evberio.cougarforchild.model

import java.util.UUID

data class Users(
    var email: String = "",
    var password: String = "",
    var phone_number: String = "",
    var name: String = "",
    var exceed_time: Int = 60,
    val user_id: UUID = UUID.randomUUID()
)
