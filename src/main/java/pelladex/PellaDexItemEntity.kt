package pelladex

import app.util4.orZero
import com.selvetia.app.model.websocket.data.response.Stake

data class PellaDexItemEntity(
    //list of bets
    val stakeList: List<Stake>? = null,
    //bet item name
    val itemName: String = "",

    val hasCashOut: Boolean = false,

    //bet list with params
    val isArgumentAndOddType: Boolean = false,

    val isNameAndOddType: Boolean = false,

    val isPlayerType: Boolean = false,
) {
    /**
     * Comes from the first stake, so a null or empty list gives 0.
     */
    val stakeTypeId: Int = stakeList?.firstOrNull()?.stakeTypeId.orZero()
}
