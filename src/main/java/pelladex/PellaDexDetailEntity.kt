/*
 * Groups one stake type's bet items by period id and reads them for the period held in the mutable
 * selectedMatchId, so changing that field changes what every getter returns. periodList supplies
 * the selected period's score and handicap flag for the display name.
 */
package pelladex

import app.betting.stake.ASIAN_HANDICAP_STAKE_TYPE_IDS

data class PellaDexDetailEntity(
    val stakeTypeName: String = "",
    val stakeTypeId: Int = 0,
    var isExpanded: Boolean = true,
    val matchId: Int = 0,
    var selectedMatchId: Int = 0,
    val pellaDexItemEntity: Map<Int, List<PellaDexItemEntity>>? = null,
    val periodList: List<PellaDexMatchEntity>? = null
) {
    // Get items for selected period
    fun getSelectedItems(): List<PellaDexItemEntity>? {
        return pellaDexItemEntity?.get(selectedMatchId)
    }

    fun getSelectedItemName(): String {
        return pellaDexItemEntity?.get(selectedMatchId)?.firstOrNull()?.itemName ?: ""
    }

    fun getFirstStakeName(): String? {
        // Each stake getter looks only at the first item of the selected period, and a missing
        // map, key, item or index yields null.
        return pellaDexItemEntity?.get(selectedMatchId)?.firstOrNull()?.stakeList?.getOrNull(0)?.name
    }

    fun getSecondStakeName(): String? {
        return pellaDexItemEntity?.get(selectedMatchId)?.firstOrNull()?.stakeList?.getOrNull(1)?.name
    }

    fun getThirdStakeName(): String? {
        return pellaDexItemEntity?.get(selectedMatchId)?.firstOrNull()?.stakeList?.getOrNull(2)?.name
    }

    fun getDisplayStakeTypeName(): String {
        val selectedMatch = periodList?.find { it.id == selectedMatchId }
        return if (selectedMatch != null) {
            // Strips every parenthesised part and then appends the period score, so "Handicap
            // (0:0)" with score 1:0 becomes "Handicap (1:0)". Without a matching period the raw
            // name is returned.
            if (selectedMatch.isHandicapLineAfterGoal && ASIAN_HANDICAP_STAKE_TYPE_IDS.contains(stakeTypeId)) {
                stakeTypeName.replace(Regex("\\(.*?\\)"), "") +
                        "(${selectedMatch.homeTeamScore}:${selectedMatch.awayTeamScore})"
            } else {
                stakeTypeName
            }
        } else {
            stakeTypeName
        }
    }

    fun hasSpecialItems(): Boolean {
        // Checks the items of every period, not just the selected one; a null map gives false.
        return pellaDexItemEntity?.values?.any { list ->
            list?.any { it.isNameAndOddType || it.isPlayerType } == true
        } ?: false
    }
}
