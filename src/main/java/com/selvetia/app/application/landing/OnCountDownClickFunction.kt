/*
 * Forwards each countdown item tap to the landing activity, holding nothing but the activity
 * reference.
 */
package com.selvetia.app.application.landing

import countdown.PelveTecItem

/** Adapter: `(PelveTecItem) -> Unit` ⇢ `LandingHomeScreen`. */
internal class OnCountDownClickFunction(
    private val receiver: LandingActivity,
) : (PelveTecItem) -> Unit {

    override fun invoke(item: PelveTecItem) {
        receiver.onCountDownClick(item)
    }
}
