/*
 * Extension functions convert the sport hierarchy into entity types. A sport maps its
 * championships, each championship maps its tournaments, and each tournament maps its matches, so
 * calling toOrder on a sport converts the whole tree. A null child list stays null rather than
 * becoming empty.
 */
package mapper

import app.model.Championship
import app.model.Match2
import app.model.Sport
import app.model.Tournament
import app.model2.ChampionshipEntity
import app.model2.MatchEntity
import app.model2.SportEntity
import app.model2.TournamentEntity

fun Championship.toBet(): ChampionshipEntity {
    return ChampionshipEntity(
        id = id,
        name = name,
        order = order,
        gId = gId,
        defaultLanguageId = defaultLanguageId,
        sportGId = sportGId,
        sportId = sportId,
        tournaments = tournaments?.map { it.toSelection() }
    )
}
/**
 * Only an isOutRight equal to true maps to true; null or false give false.
 */
fun Match2.toStake(): MatchEntity
= MatchEntity(
    id=id,
    shortId=shortId,
    tournamentGId=tournamentGId,
    order=order,
    matchType=matchType,
    hasLiveTv=hasLiveTv,
    isOutRight= isOutRight == true, startDate=startDate,
    isPellaDexExcluded=isPellaDexExcluded,
    awayLogoId=awayLogoId,
    homeLogoId=homeLogoId,
)
fun Sport.toOrder():SportEntity{
    return SportEntity(
        id = id,
        name = name,
        order = order,
        gId = gId,
        championships = championships?.map {
            // Each championship goes through toBet, which in turn converts its tournaments.
            it.toBet()

        },
        isExcludeESport = isExcludeESport
    )
}

/**
 * Called from toBet for each tournament; its matches go through toStake.
 */
fun Tournament.toSelection(): TournamentEntity {
    return TournamentEntity(
        id = id,
        name =name,
        order = order,
        gId = gId,
        championshipId = championshipId,
        championshipGId = championshipGId,
        comments = comments,
        liveOrder = liveOrder,
        logoId = logoId,
        pellaDexActivePeriod = pellaDexActivePeriod,
        pellaDexLiveActivePeriod = pellaDexLiveActivePeriod,
        matches = matches?.map { it.toStake() }
    )
}
