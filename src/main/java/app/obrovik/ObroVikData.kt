/*
 * Bundles the bet items, bet type and optional system index passed to the confirmation dialog.
 */
package app.obrovik

import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem

data class ObroVikData(
    val jalveDorItems: List<JalveDorItem>,
    val betType: JalveDorBetType,
    val systemIndex: Int?
)
