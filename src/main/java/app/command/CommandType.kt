/*
 * Enumerates command kinds, each tagged with an integer commandCode.
 */
package app.command

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes each constant by its name, not by commandCode; the SerialName here
 * sets only the enum's descriptor name.
 */
@Serializable
@SerialName("com.app.enum.CommandType")
enum class CommandType(val commandCode: Int) {
    GetTree(1),
    GetMatchV1(9),
    GetMatchesV1(10),
    SetSettings(10000),
    GetSettings(10001),
    /**
     * Codes are not unique across constants: 1000 is also BroadcastSportDeleted, and 1001-1003,
     * 1007-1009 and 1101 repeat the same way, so a code alone does not pick out one constant.
     */
    Subscribe(1000),
    Unsubscribe(1001),
    RemoveAllSubscriptions(1002),
    GetMySubscriptions(1003),
    SubscribePellaDex(1007),
    UnsubscribePellaDexAllEvents(1008),
    UnsubscribePellaDex(1009),
    SubscribeArgumentChanges(1101),
    GetStakeTypesGroup(15),
    Unknown(0),

    Subscription(2),
    GetSport(3),
    BroadcastSportDeleted(1000),
    BroadcastChampionshipDeleted(1001),
    BroadcastTournamentDeleted(1002),
    BroadcastMatchDeleted(1003),
    BroadcastStakeDeleted(1004),

    BroadcastSportCreated(1005),
    BroadcastChampionshipCreated(1006),
    BroadcastTournamentCreated(1007),
    BroadcastMatchCreated(1008),
    BroadcastStakeCreated(1009),

    BroadcastTournamentUpdated(1010),
    BroadcastChampionshipUpdated(1011),
    BroadcastSportUpdated(1012),
    BroadcastMatchUpdated(1013),
    BroadcastStakeChanged(1100),

    BroadcastProfitSportChange(1015),
    BroadcastProfitTournamentChange(1016),
    BroadcastProfitMatchChange(1017),
    BroadcastProfitStakeChange(1018),

    BroadcastProfitSportRemove(1019),
    BroadcastProfitTournamentRemove(1020),
    BroadcastProfitMatchRemove(1021),

    BroadcastArgumentChanges(1101),
    BroadcastPellaDexChanges(1102);
}
