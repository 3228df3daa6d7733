/*
 * A fun interface taking BonusFilterParams; its Flow<Any> leaves typing the result to the caller.
 */
package app.bonus

import bonus.filter2.BonusFilterParams
import kotlinx.coroutines.flow.Flow

fun interface BonusPayloadHandler {
    fun handle(bonusFilterParams: BonusFilterParams): Flow<Any>
}
