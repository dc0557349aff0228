/*
 * Holds one child's record; login saves only its children_id and name.
 */
package com.evberio.cougarforchild.model

import java.util.UUID

data class Children(
    var code: String,
    var user_id: UUID,
    var name: String,
    var status: Boolean,
    val children_id: UUID
)
