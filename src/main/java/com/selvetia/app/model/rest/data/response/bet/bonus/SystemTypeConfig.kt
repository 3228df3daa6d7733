/*
 * Describes a system bet of groupNumber picks out of totalNumber, with labels such as "2 / 3" and
 * a variant count taken from JalveDorCalculator.
 */
package com.selvetia.app.model.rest.data.response.bet.bonus

import com.selvetia.app.application.jalvedor.managers.JalveDorCalculator

data class SystemTypeConfig(
    val groupNumber: Int = 0,
    val totalNumber: Int = 0
) {
    val variantsCount: Int
        get() = JalveDorCalculator.binomialCoefficient(totalNumber, groupNumber)

    val name: String
        get() = "$groupNumber / $totalNumber"

    val nameWithCount: String
        get() = "${name} | ${variantsCount}"
}
