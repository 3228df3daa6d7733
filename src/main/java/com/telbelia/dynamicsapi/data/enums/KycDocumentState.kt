/*
 * Names document verification states, with explicit ids 1 to 7 that do not depend on declaration
 * order.
 */
package com.telbelia.dynamicsapi.data.enums

enum class KycDocumentState(val id: Int) {
    Pending(1),
    InProcess(2),
    Approved(3),
    Rejected(4),
    Verified(5),
    Archived(6),
    Expired(7)
}
