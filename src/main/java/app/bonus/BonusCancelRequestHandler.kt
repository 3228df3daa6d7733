/*
 * A fun interface taking BonusFilterV2Params; its Flow<Any> leaves typing the result to the
 * caller.
 */
package app.bonus

import bonus.filter2.BonusFilterV2Params
import kotlinx.coroutines.flow.Flow

fun interface BonusCancelRequestHandler {
    fun handle(params: BonusFilterV2Params): Flow<Any>
}
