package app.mapping

import app.format.ShareableDrawableUtils
import app.mapper.Mapper
import app.util4.longOrZero
import com.selvetia.casino.domain.entity.bonus.BonusEntity
import com.selvetia.casino.domain.entity.bonus.BonusSportEventItemEntity
import com.selvetia.casino.domain.entity.bonus.BonusSportTournamentItemEntity
import com.selvetia.casino.domain.entity.bonus.SportBonusGameItemEntity
import com.telbelia.universalapi.data.request.bonus.SportBonusGameItemResponse
import com.telbelia.universalapi.data.response.bonus.CUBonusItemDetailResponse

/**
 * Merges an already mapped list-level [BonusEntity] with its detail response. Most fields are
 * copied from `entity`, and only the detail-specific fields come from the response. `sportGames`
 * is supplied separately and defaults to empty.
 */
class BonusItemDetailMapper(
    private val entity: BonusEntity,
    private val shareableDrawableUtils: ShareableDrawableUtils,
    private val sportGames: List<SportBonusGameItemResponse> = emptyList(),
) : Mapper<CUBonusItemDetailResponse, BonusEntity> {

    override fun map(from: CUBonusItemDetailResponse): BonusEntity {
        return toBonusDetailEntity(from)
    }

    /**
     * Constructor arguments not listed here fall back to their defaults rather than being copied
     * from `entity`. This covers `playerId`, `walletType`, `bonusType`, `triggerType`, `startTime`
     * and `wageringRemain`.
     */
    fun toBonusDetailEntity(from: CUBonusItemDetailResponse): BonusEntity {
        // The overview odds reuse the response's `minWageringOdd` and `maxWageringOdd`, so both
        // pairs hold the same values. `jalveDorUrl` reuses the mobile banner URL. A null
        // description becomes an empty `additionalInfo`.
        return BonusEntity(
            id = entity.id,
            bonusId = entity.bonusId,
            creationTime = entity.creationTime,
            bonusName = entity.bonusName,
            bonusText = entity.bonusText,
            bonusMessage = entity.bonusMessage,
            type = entity.type,
            status = entity.status,
            bonusFamily = entity.bonusFamily,
            minOddType = entity.minOddType,
            maxOddType = entity.maxOddType,
            usedAmount = entity.usedAmount,
            maxRedeemAmount = entity.maxRedeemAmount,
            wageringTurnover = entity.wageringTurnover,
            bonusAmount = entity.bonusAmount,
            minBet = entity.minBet,
            additionalInfo = from.description.orEmpty(),
            minWageringOdd = from.minWageringOdd,
            maxWageringOdd = from.maxWageringOdd,
            minTotalOdd = from.minTotalOdd,
            maxTotalOdd = from.maxTotalOdd,
            turnoverRemain = entity.turnoverRemain,
            playedTurnoverAmount = entity.playedTurnoverAmount,
            wageringTurnoverFactor = entity.wageringTurnoverFactor,
            realMoneyTurnoverFactor = entity.realMoneyTurnoverFactor,
            desktopBannerUrl = entity.desktopBannerUrl,
            mobileBannerUrl = entity.mobileBannerUrl,
            currency = entity.currency,
            overviewMinWageringOdd = from.minWageringOdd,
            overviewMaxWageringOdd = from.maxWageringOdd,
            minNumberOfSelections = from.minNumberOfSelections,
            activationDate = entity.activationDate,
            finishDate = entity.finishDate,
            freeSpinsCount = entity.freeSpinsCount,
            usedFreeSpins = entity.usedFreeSpins,
            remainFreeSpins = entity.remainFreeSpins,
            sportAllowedBetType = entity.sportAllowedBetType,
            isUsed = entity.isUsed,
            isFreeSpinPaused = entity.isFreeSpinPaused,
            jalveDorUrl = entity.mobileBannerUrl,
            bonusRedeemAbleType = entity.bonusRedeemAbleType,
            hasPlayTroughButton = entity.hasPlayTroughButton,
            linkedGamesType = entity.linkedGamesType,
            betCount = entity.betCount,
            deviceTypeList = entity.deviceTypeList,
            playthroughAmount = entity.playthroughAmount,
            playTroughCount = entity.playTroughCount,
            isAutoCancellation = entity.isAutoCancellation,
            isCashOutAllowed = from.isCashoutAllowed,
            isOneTimeBet = from.isOneTimeBet,
            isBonusAbuse = from.isBonusAbuse,
            sportGames = sportGames.mapNotNull { sportGame ->
                val sportId = sportGame.sportId.longOrZero()
                // A missing or unparsable sport id becomes 0, and the `takeIf` below then drops
                // that entry. The entity, including the icon lookup, is built before filtering.
                // Null tournament or event lists stay null and are not turned into empty lists.
                SportBonusGameItemEntity(
                    sportId = sportId,
                    iconResId = shareableDrawableUtils.sportImageIdFor(sportId.toInt()),
                    sportName = sportGame.sportName.orEmpty(),
                    tournaments = sportGame.tournaments?.map { tournament ->
                        BonusSportTournamentItemEntity(
                            tournamentId = tournament.tournamentId,
                            events = tournament.events?.map { event ->
                                BonusSportEventItemEntity(
                                    eventId = event.eventId,
                                )
                            },
                        )
                    },
                ).takeIf {
                    // Entries without a valid sport id are skipped
                    it.sportId > 0L
                }
            },
        )
    }
}
