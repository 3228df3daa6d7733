/*
 * Models one leaderboard row that can expand into one child row per winner id. Display helpers
 * derive the place text, prize label, currency and visible user id from the constructor fields.
 * The mine reference marks which row belongs to the current user.
 */
package groupstage

import com.selvetia.app.model.rest.data.response.account.groupstage.enums.GroupStagePrizeType
import com.selvetia.data.prefs.TranslationsPrefService
import expandable.ExpandableItem
import app.util4.formatUpToTwoDecimals

class LeaderboardItem(
    val points: Int = 0,
    val isExclusive: Boolean = false,
    val prizeName: String? = null,
    val prizeAmount: Double,
    val place: Int = 0,
    private val currencyId: String = "GHS",
    val winners: List<String>? = null,
    private val winnerIds: List<Long>? = null,
    private val mine: LeaderboardItem? = null,
    private val userId: String? = winners?.firstOrNull().orEmpty(),
    val id: Long? = winnerIds?.firstOrNull(),
    val prizeType: Int = GroupStagePrizeType.RealMoney.type,
) : ExpandableItem {

    /**
     * Returns currencyId only when prizeName is null or empty; with prizeName "Phone" it is null,
     * and with no prize name it is the currency, "GHS" by default.
     */
    val currencyIdWhenNoPrizeName: String? get() = currencyId.takeIf { prizeName.isNullOrEmpty() }

    /**
     * A place of 3 gives "3.".
     */
    fun formatPlace(): String = "%d.".format(place)

    val pointsText: String
        get() = points.toString()

    /**
     * An empty prizeName counts as missing, so the formatted prizeAmount is shown instead.
     */
    val displayPrizeName: String get() = prizeName.orEmpty()
        .takeIf(String::isNotEmpty) ?: prizeAmount.formatUpToTwoDecimals()

    val prizeTypeName: String?
        get() = when (prizeType) {
            GroupStagePrizeType.RealMoney.type -> TranslationsPrefService.sportTranslations.realMoney
            GroupStagePrizeType.UserBonus.type -> TranslationsPrefService.sportTranslations.bonus
            GroupStagePrizeType.MaterialGift.type -> TranslationsPrefService.sportTranslations.materialPrize
            else -> TranslationsPrefService.sportTranslations.noPrize
        }

    /**
     * Mutable, and left out of equals and hashCode.
     */
    var isExpanded: Boolean = false

    val displayUserId: String?
        get() = if (isMine) id?.toString() else userId

    /**
     * With winnerIds [7, 9] and winners ["a"], this returns two children: id 7 with userId "a",
     * and id 9 with userId null. Each child gets null winnerIds, so its own child list is empty
     * and expansion stops after one level. Children keep mine so that isMine still works, and they
     * always carry the RealMoney prize type.
     */
    override fun getChildList(): List<LeaderboardItem> {
        val winnerIdsList = winnerIds?.toList() ?: return emptyList()
        return winnerIdsList.mapIndexed { index, winnerId ->
            LeaderboardItem(
                points = points,
                isExclusive = isExclusive,
                prizeName = prizeName,
                prizeAmount = prizeAmount,
                place = place,
                currencyId = currencyId,
                winners = null,
                winnerIds = null,
                mine = mine,
                userId = winners?.elementAtOrNull(index),
                id = winnerId,
                prizeType = GroupStagePrizeType.RealMoney.type,
            )
        }
    }

    override fun isInitiallyExpanded(): Boolean = true

    val isMine: Boolean
        get() = id?.let { it == mine?.id } ?: false

    val hasCurrencyId: Boolean
        get() = !currencyIdWhenNoPrizeName.isNullOrEmpty()

    val hasUserId: Boolean
        get() = !userId.isNullOrEmpty()

    /**
     * Compares mine through this same equals, so nested items are compared recursively;
     * prizeAmount is compared through compareTo.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardItem) return false

        if (points != other.points) return false
        if (isExclusive != other.isExclusive) return false
        if (prizeName != other.prizeName) return false
        if (prizeAmount.compareTo(other.prizeAmount) != 0) return false
        if (place != other.place) return false
        if (currencyId != other.currencyId) return false
        if (winners != other.winners) return false
        if (winnerIds != other.winnerIds) return false
        if (mine != other.mine) return false
        if (userId != other.userId) return false
        if (id != other.id) return false
        if (prizeType != other.prizeType) return false

        return true
    }

    /**
     * Hashes the same twelve fields that equals compares, in the same order, with 31 as the
     * multiplier.
     */
    override fun hashCode(): Int {
        var result = points.hashCode()
        result = 31 * result + isExclusive.hashCode()
        result = 31 * result + (prizeName?.hashCode() ?: 0)
        result = 31 * result + prizeAmount.hashCode()
        result = 31 * result + place.hashCode()
        result = 31 * result + currencyId.hashCode()
        result = 31 * result + (winners?.hashCode() ?: 0)
        result = 31 * result + (winnerIds?.hashCode() ?: 0)
        result = 31 * result + (mine?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + prizeType.hashCode()
        return result
    }

    override fun toString(): String {
        return "LeaderBoardItem(" +
                "points=$points, " +
                "isExclusive=$isExclusive, " +
                "prizeName=$prizeName, " +
                "prizeAmount=$prizeAmount, " +
                "place=$place, " +
                "currencyId=$currencyId, " +
                "winners=$winners, " +
                "winnerIds=$winnerIds, " +
                "mine=$mine, " +
                "userId=$userId, " +
                "id=$id, " +
                "prizeType=$prizeType" +
                ")"
    }
}
