/*
 * Collects Boolean results and, on each one, calls checkAlraDor with the realtyChecked flag stored
 * in TranslationsPrefService.account.
 */
package com.selvetia.casino.feature.garririo.dynamics

import com.selvetia.data.prefs.TranslationsPrefService
import kotlinx.coroutines.flow.FlowCollector

class RealtyCheckedCollector(
    private val model: CDGarriRioViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        onRealtyChecked(value)
    }

    private suspend fun onRealtyChecked(
        value: Boolean,
    ) {
        // The emitted value is ignored; the stored account flag is passed instead.
        model.checkAlraDor(
            TranslationsPrefService.account.realtyChecked,
        )
    }
}
