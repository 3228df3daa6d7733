/*
 * Converts network stake responses into NewStake, replacing each missing field with 0, 0.0, false
 * or "", while argument passes through unchanged. Each factors entry keeps its key and gets its
 * value converted by TalsaVoFactorMapper, and a missing map becomes empty. oddText is formatted by
 * BalanceFormatter only when odd is present, so a missing odd gives odd 0.0 but oddText "".
 */
package app.garnebex.talsavo

import app.betting.NewFactorData
import app.betting.NewStake
import app.mapper.Mapper
import com.selvetia.app.application.home.garnebex.multibetoftheday.models.responses.NewFactor
import com.selvetia.app.application.home.garnebex.multibetoftheday.models.responses.NewStakeResponse
import com.selvetia.app.utils.BalanceFormatter

internal class TalsaVoStakeMapper : Mapper<NewStakeResponse, NewStake> {
    /**
     * Delegates to mapStake, so both entry points give the same result.
     */
    override fun map(from: NewStakeResponse): NewStake {
        return mapStake(from)
    }

    fun mapStake(from: NewStakeResponse): NewStake {
        return NewStake(
            id = from.id ?: 0,
            name = from.n ?: "",
            en = from.en ?: "",
            sn = from.sn ?: "",
            stakeTypeId = from.stakeTypeId ?: 0,
            stakeTypeName = from.stakeTypeName ?: "",
            sc = from.sc ?: 0,
            argument = from.argument,
            odd = from.odd ?: 0.0,
            isEx = from.isEx ?: false,
            orderingId = from.orderingId ?: 0,
            stakeOrderId = from.stakeOrderId ?: 0,
            stakeFullName = from.stakeFullName ?: "",
            ss = from.ss ?: false,
            fd = from.fd ?: 0,
            isC = from.isC ?: false,
            isA = from.isA ?: false,
            isLive = from.isLive ?: false,
            isF = from.isF ?: false,
            isBF = from.isBF ?: false,
            d = from.d ?: false,
            fp = from.fp ?: "",
            rf = from.rf ?: 0,
            ed = from.ed ?: "",
            isWinner = from.isWinner ?: false,
            factors = from.factors?.entries?.associate {
                // Each value is cast to NewFactor and converted by a new mapper instance per
                // entry.
                it.key to TalsaVoFactorMapper().mapFactor(it.value as NewFactor)
            } ?: emptyMap<Any?, Any?>(),
            oscId = from.oscId ?: 0,
            lId = from.lId ?: "",
            srt = from.srt ?: 0,
            aa = from.aa ?: "",
            oddText = from.odd?.let { BalanceFormatter.formatBalance(it) } ?: ""
        )
    }
}

/** Missing factor fields become 0, "" or an empty list. */
internal class TalsaVoFactorMapper {
    fun mapFactor(from: NewFactor): NewFactorData = NewFactorData(
        id = from.id ?: 0,
        name = from.name ?: "",
        f = from.f ?: 0.0,
        m = from.m ?: 0,
        npp = from.npp ?: emptyList<Any?>(),
    )
}
