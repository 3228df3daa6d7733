package share

import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem

/**
 * A bet slip shared by another player: its selections, bet type and, for a system bet, the count.
 */
data class SharedBetSlip(
    val items: List<JalveDorItem> = emptyList(),
    val betType: JalveDorBetType = JalveDorBetType.Single,
    val systemCount: Int? = null,
)
