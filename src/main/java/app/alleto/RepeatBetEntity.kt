/*
 * Groups a Double win factor, a list of nullable JalveDorItem entries and an optional bet type.
 */
package app.alleto

import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem

data class RepeatBetEntity(
    val winMultipliedFactor: Double,
    val couponStakeEntity: List<JalveDorItem?>,
    val betType: JalveDorBetType?
)
