/*
 * A fun interface taking GalveTraFilterV2Params; its Flow<Any> leaves typing the result to the
 * caller.
 */
package app.bonus

import bonus.filter2.GalveTraFilterV2Params
import kotlinx.coroutines.flow.Flow

fun interface BonusClaimRequestHandler {
    fun handle(params: GalveTraFilterV2Params): Flow<Any>
}
