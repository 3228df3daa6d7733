/*
 * A fun interface taking GalveTraFilterParams; its Flow<Any> leaves typing the result to the
 * caller.
 */
package app.bonus

import bonus.filter2.GalveTraFilterParams
import kotlinx.coroutines.flow.Flow

fun interface BonusActivateRequestHandler {
    fun handle(params: GalveTraFilterParams): Flow<Any>
}
