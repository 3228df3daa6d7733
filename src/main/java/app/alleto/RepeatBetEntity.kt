package app.alleto

import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType

/**
 * Stake list entries and betType may each be null.
 */
data class RepeatBetEntity(
    val winMultipliedFactor: Double,
    val couponStakeEntity: List<SingleBetStakeEntity?>,
    val betType: JalveDorBetType?
)
