/*
 * Usage record per package; new ones get a random phonelog_id by default.
 */
package com.evberio.cougarforchild.model

import java.util.UUID

data class PhoneLogs (
    var duration: Long,
    var package_name: String,
    var children_id: UUID,
    var phonelog_id: UUID = UUID.randomUUID()
)
