package evnoza

/**
 * The sportsbook's settings of the signed-in player: her data is loaded again, the settings are
 * laid over the partner's, and the session's user data is set from both.
 */
class GetSportUserSettingsUseCase(private val provider: SportUserSettingsProvider) {
    suspend operator fun invoke() = provider.getSportUserSettings()
}
