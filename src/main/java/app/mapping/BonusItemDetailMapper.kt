/*
 * Combines a `BonusEntity` held by the mapper with a bonus detail response to build a fuller
 * `BonusEntity`. Identifiers, amounts, dates, banners and turnover figures come from the held
 * entity. The description, odds limits, selection count and cashout, one-time and abuse flags come
 * from the response. The sport game list is built from the constructor's `sportGames`, not from
 * the response, so a mapper built without it always gives an empty `sportGames`.
 * `ShareableDrawableUtils` only turns each sport id into an image id.
 */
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
 * `entity` and `sportGames` are fixed per instance, so every `map` call on the same mapper copies
 * the same base fields and rebuilds the same sport game list; only the response-driven fields
 * change between calls.
 */
class BonusItemDetailMapper(
    private val entity: BonusEntity,
    private val shareableDrawableUtils: ShareableDrawableUtils,
    private val sportGames: List<SportBonusGameItemResponse> = emptyList(),
) : Mapper<CUBonusItemDetailResponse, BonusEntity> {

    /**
     * Same result as calling `toBonusDetailEntity` directly.
     */
    override fun map(from: CUBonusItemDetailResponse): BonusEntity {
        return toBonusDetailEntity(from)
    }

    /**
     * Constructor arguments not listed here fall back to their defaults rather than being copied
     * from `entity`. This covers `playerId`, `walletType`, `newType`, `trigger`, `startTime` and
     * `canBeActivated`.
     */
    fun toBonusDetailEntity(from: CUBonusItemDetailResponse): BonusEntity {
        // The overall odds reuse the response's `minWageringOdd` and `maxWageringOdd`, so both
        // pairs hold the same values. `bannerUrl` reuses the mobile banner URL. A null
        // description becomes an empty `description`.
        return BonusEntity(
            id = entity.id,
            bonusId = entity.bonusId,
            date = entity.date,
            name = entity.name,
            bonusText = entity.bonusText,
            type = entity.type,
            status = entity.status,
            bonusFamily = entity.bonusFamily,
            minOddType = entity.minOddType,
            maxOddType = entity.maxOddType,
            remainAmount = entity.remainAmount,
            maxRedeemedAmount = entity.maxRedeemedAmount,
            turnoverAmount = entity.turnoverAmount,
            amount = entity.amount,
            minBetAmount = entity.minBetAmount,
            description = from.description.orEmpty(),
            minEventOdds = from.minWageringOdd,
            maxEventOdds = from.maxWageringOdd,
            minTotalOdds = from.minTotalOdd,
            maxTotalOdds = from.maxTotalOdd,
            turnoverLeft = entity.turnoverLeft,
            playedTurnoverAmount = entity.playedTurnoverAmount,
            wageringTurnoverFactor = entity.wageringTurnoverFactor,
            realMoneyTurnoverFactor = entity.realMoneyTurnoverFactor,
            desktopBannerUrl = entity.desktopBannerUrl,
            mobileBannerUrl = entity.mobileBannerUrl,
            currency = entity.currency,
            minOdds = from.minWageringOdd,
            maxOdds = from.maxWageringOdd,
            minNumberOfSelections = from.minNumberOfSelections,
            activationDate = entity.activationDate,
            finishTime = entity.finishTime,
            freeSpinCount = entity.freeSpinCount,
            usedFreeSpinCount = entity.usedFreeSpinCount,
            remainFreeSpinCount = entity.remainFreeSpinCount,
            betType = entity.betType,
            cancelableByPlayer = entity.cancelableByPlayer,
            canPause = entity.canPause,
            bannerUrl = entity.mobileBannerUrl,
            deviceTypes = entity.deviceTypes,
            playTroughAmount = entity.playTroughAmount,
            playTroughCount = entity.playTroughCount,
            autoCancellation = entity.autoCancellation,
            isCashoutAllowed = from.isCashoutAllowed,
            oneTimeBetAllowed = from.isOneTimeBet,
            bonusAbuseCheck = from.isBonusAbuse,
            sportGames = sportGames.mapNotNull { sportGame ->
                val sportId = sportGame.sportId.longOrZero()
                // The item is built before the id check, so `sportImageIdFor` also runs for
                // entries that are then dropped. Any id of 0 or below is dropped, negatives
                // included. `toInt()` keeps only the low 32 bits of the Long id. Null
                // `tournaments` or `events` stay null rather than becoming empty lists.
                SportBonusGameItemEntity(
                    sportId = sportId,
                    sportImageId = shareableDrawableUtils.sportImageIdFor(sportId.toInt()),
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
