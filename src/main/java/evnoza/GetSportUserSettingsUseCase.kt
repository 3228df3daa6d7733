package evnoza

/**
 * The sportsbook's settings of the signed-in player. The authentication view model takes it but
 * calls none of it yet.
 */
class GetSportUserSettingsUseCase
