/*
 * Holds a second numbering of command kinds; names shared with CommandType get different codes
 * here, e.g. GetTree is 10 here against 1 there.
 */
package app.command

enum class LegacyCommandType(val commandCode: Int) {
    GetSettings(100),
    GetTree(10),
    SubscribeMatch(13),
    UnsubscribeMatch(31),
    GetArgumentChanges(162),
    GetMatchesOutright(223),
    SubscribePellaDex(224),
    GetStakeTypesGroup(225),
    UnsubscribePellaDex(226),
    UnsubscribePellaDexAll(227),
    GetTeamFavoriteActive(228);

    companion object
}
