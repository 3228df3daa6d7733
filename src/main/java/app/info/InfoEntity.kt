/*
 * Holds one info item: a type, an order number defaulting to 0, and optional data text.
 */
package app.info

import com.selvetia.casino.domain.enums.InfoType

data class InfoEntity(
    val order: Int = 0,
    val type: InfoType,
    val data: String? = null
)
