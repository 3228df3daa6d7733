/*
 * Turns the sportsbook's nullable multi bet of the day responses into non-null match, stake and
 * factor models. TalsaVoMatchMapper copies a few match fields, sets the rest to fixed defaults,
 * and passes each stake to a shared TalsaVoStakeMapper. That mapper builds each stake's factor map
 * through TalsaVoFactorMapper. No mapper keeps state between calls, so they can be called in any
 * order and reused.
 */
package app.garnebex.talsavo

import app.betting.NewFactorData
import app.betting.NewKeyValue
import app.betting.NewStake
import app.betting.NewTalsaVoMatch
import app.mapper.Mapper
import com.selvetia.app.application.home.garnebex.multibetoftheday.models.responses.NewFactor
import com.selvetia.app.application.home.garnebex.multibetoftheday.models.responses.NewStakeResponse
import com.selvetia.app.application.home.garnebex.multibetoftheday.models.responses.NewTalsaVoMatchResponse
import com.selvetia.app.utils.BalanceFormatter

/**
 * Implements the generic Mapper contract; map only forwards to mapStake, so the Mapper path and
 * the match mapper's direct calls give the same result.
 */
internal class TalsaVoStakeMapper : Mapper<NewStakeResponse, NewStake> {
    override fun map(from: NewStakeResponse): NewStake {
        return mapStake(from)
    }

    /**
     * Each missing field becomes 0, 0.0, "" or false, except argument, which is copied as is and
     * can stay null. When odd is absent, odd becomes 0.0 but oddText becomes "", not a formatted
     * zero, so code that shows odds should read oddText rather than format odd again.
     */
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
                // Keeps each key and casts each raw value to NewFactor before mapping it, so a
                // value of any other type throws ClassCastException and stops the whole stake. A
                // missing factors map gives an empty map, and an empty one stays empty.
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
    /**
     * Reads only the five factor fields and copies npp unchanged when it is present.
     */
    fun mapFactor(from: NewFactor): NewFactorData = NewFactorData(
        id = from.id ?: 0,
        name = from.name ?: "",
        f = from.f ?: 0.0,
        m = from.m ?: 0,
        npp = from.npp ?: emptyList<Any?>(),
    )
}

/** A multi bet of the day's match with its stakes; what the sportsbook leaves out becomes 0, "" or false, a bet active. */
internal class TalsaVoMatchMapper {
    /**
     * A single stake mapper is built with this match mapper and reused for every stake of every
     * match, which works because mapStake keeps no state.
     */
    private val stakeMapper = TalsaVoStakeMapper()

    /**
     * Reads from the response only id, name, team names, parent match id, period, sport, date,
     * championship name, betActive, stakes, startDate and isLive. Every other field, stakeTypes
     * included, gets a fixed empty value. Stakes keep their response order, and null stakes give
     * an empty list. For example, a response with stakes = null, betActive = null and isLive =
     * null maps to stake = [], betActive = true and isLive = false.
     */
    fun mapMatch(from: NewTalsaVoMatchResponse): NewTalsaVoMatch = NewTalsaVoMatch(
            id = from.id ?: 0,
            name = from.name.orEmpty(),
            egn = "",
            homeTeamName = from.homeTeamName.orEmpty(),
            eht = "",
            awayTeamName = from.awayTeamName.orEmpty(),
            eat = "",
            prentMatchId = from.parentMatchId ?: 0,
            p = 0,
            cp = 0,
            eptId = 0,
            periodName = from.periodName.orEmpty(),
            epn = "",
            sportId = from.sportId ?: 0,
            sportName = from.sportName.orEmpty(),
            esn = "",
            date = from.date.orEmpty(),
            hs = 0,
            asR = 0,
            pt = 0,
            ps = 0,
            es = "",
            ei = "",
            s = "",
            ss = "",
            sas = "",
            gs = "",
            isOne = false,
            srv = 0,
            cId = 0,
            cn = from.championshipName.orEmpty(),
            ecn = "",
            rId = 0,
            ctN = "",
            eCtN = "",
            fid = 0,
            cFid = 0,
            oc = 0,
            isInL = false,
            isLS = false,
            isLI = false,
            betActive = from.betActive ?: true,
            isA = false,
            mcId = 0,
            priority = 0,
            scId = 0L,
            scPId = 0,
            c = "",
            cc = "",
            fc = "",
            h2hId = 0,
            h2hsId = 0,
            lsId = 0,
            scN = 0,
            cr = "",
            yc = "",
            stakeTypes = emptyList(),
            stake = from.stakes.orEmpty().map(stakeMapper::mapStake),
            evs = 0,
            ist = false,
            startDate = from.startDate ?: 0L,
            lst = 0L,
            stid = 0,
            hSh = 0,
            aSh = 0,
            hShT = 0,
            aShT = 0,
            bannerPriority = "",
            groups = "",
            se = "",
            htst = NewKeyValue(0, ""),
            atst = NewKeyValue(0, ""),
            rcs = "",
            aet = 0,
            tr = "",
            tempEventDate = "",
            shortStatus = "",
            periodShortName = "",
            isReverseEvent = false,
            isTS = false,
            sd = "",
            ed = "",
            sss = 0,
            cli = "",
            lli = "",
            htli = "",
            atli = "",
            ibb = false,
            htid = 0,
            atid = 0,
            isOUTRGT = false,
            tbs = "",
            isTournamentActive = false,
            mc = 0,
            sdlId = 0,
            htcId = 0,
            atcId = 0,
            iff = false,
            er = 0,
            ctp = "",
            asCnt = 0,
            htilc = "",
            atilc = "",
            cdlId = 0,
            tdlId = 0,
            htcdlId = 0,
            atcdlId = 0,
            isLive = from.isLive ?: false,
    )
}
