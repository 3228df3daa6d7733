package app.garnebex.talsavo

import app.betting.Stake2
import app.mapper.Mapper
import com.selvetia.app.application.home.garnebex.multibetoftheday.models.responses.NewFactor
import com.selvetia.app.application.home.garnebex.multibetoftheday.models.responses.NewStakeResponse
import com.selvetia.app.utils.BalanceFormatter

internal class TalsaVoStakeMapper : Mapper<NewStakeResponse, Stake2> {
    override fun map(from: NewStakeResponse): Stake2 {
        return mapStake(from)
    }

    fun mapStake(from: NewStakeResponse): Stake2 {
        // Each missing field falls back to 0, "" or false; only argument stays nullable. oddStr is
        // "" when odd is null, while odd itself becomes 0.0.
        return Stake2(
            id = from.id ?: 0,
            name = from.n ?: "",
            englishName = from.en ?: "",
            shortName = from.sn ?: "",
            stakeTypeId = from.stakeTypeId ?: 0,
            stakeTypeName = from.stakeTypeName ?: "",
            score = from.sc ?: 0,
            argument = from.argument,
            odd = from.odd ?: 0.0,
            isEx = from.isEx ?: false,
            orderingId = from.orderingId ?: 0,
            stakeOrderId = from.stakeOrderId ?: 0,
            stakeFullName = from.stakeFullName ?: "",
            suspended = from.ss ?: false,
            fractionDigits = from.fd ?: 0,
            isCashOut = from.isC ?: false,
            isAvailable = from.isA ?: false,
            isLive = from.isLive ?: false,
            isFeatured = from.isF ?: false,
            isBetfair = from.isBF ?: false,
            draw = from.d ?: false,
            fractionalPrice = from.fp ?: "",
            refund = from.rf ?: 0,
            endDate = from.ed ?: "",
            isWinner = from.isWinner ?: false,
            factors = from.factors?.entries?.associate {
                // Each factor value must be a NewFactor or the cast throws. A null factors map
                // yields an empty map.
                it.key to TalsaVoFactorMapper().mapFactor(it.value as NewFactor)
            } ?: emptyMap(),
            oscId = from.oscId ?: 0,
            localId = from.lId ?: "",
            sortOrder = from.srt ?: 0,
            additionalArgument = from.aa ?: "",
            oddStr = from.odd?.let { BalanceFormatter.formatBalance(it) } ?: ""
        )
    }
}
