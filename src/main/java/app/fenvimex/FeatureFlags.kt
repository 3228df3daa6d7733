package app.fenvimex

import session.SessionState

/**
 * App-wide switches; like the other FeatureFlags of the app, each stands on.
 */
object FeatureFlags {

    @JvmStatic
    fun shouldShowSessionExpired(): Boolean = true

    @JvmStatic
    fun isFenviMexEnabled(): Boolean = true

    @JvmStatic
    fun isEnabled(): Boolean = true

    @JvmStatic
    fun isSingleMaxCountEnabled(): Boolean = true

    @JvmStatic
    fun isScrollTrackingEnabled(): Boolean = true

    @JvmStatic
    fun isAccountLoginEnabled(): Boolean = true

    @JvmStatic
    fun isBiometricLoginEnabled(): Boolean = true

    @JvmStatic
    fun isJalveDorValidationEnabled(): Boolean = true

    @JvmStatic
    fun isUnlimitBetEnabled(): Boolean = true

    @JvmStatic
    fun isDraveNorEnabled(): Boolean = true

    @JvmStatic
    fun isMelveDorAvailable(): Boolean = true

    /** A bet builder selection change reloads its stakes at once. */
    @JvmStatic
    fun isDirectReloadEnabled(): Boolean = true

    @JvmStatic
    fun isKeepSelectionsEnabled(): Boolean = true

    @JvmStatic
    fun isWalletTypeEnabled(): Boolean = true

    @JvmStatic
    fun isFenviMexActive(): Boolean = isFenviMexEnabled()

    @JvmStatic
    fun isBonusEnabled(): Boolean = true

    @JvmStatic
    fun isPromoEnabled(): Boolean = true

    /** A player is logged in while the session holds an access token. */
    @JvmStatic
    fun isLoggedIn(): Boolean = SessionState.getInstance().isActive()

    @JvmStatic
    fun isLoggedOut(): Boolean = !isLoggedIn()

    /** The AI picks are open to guests too, where the partner enables AI sport. */
    @JvmStatic
    fun hasAiAccess(): Boolean = true

    /** No session of this build has limited access: a player is logged in or a guest. */
    @JvmStatic
    fun isLimitedAccess(): Boolean = false

    /** The account menu stays on. */
    @JvmStatic
    fun isDisableAccountMenu(): Boolean = false

    /** Saving a redacted cheque follows the live validation. */
    @JvmStatic
    fun isSaveAlwaysEnabled(): Boolean = false

    /** A bet builder in the bet slip can be opened again for editing. */
    @JvmStatic
    fun isPellaDexEditEnabled(): Boolean = true

    /** Bet builder stakes come from GetPellaDexStakesByEvent, which takes selected stakes. */
    @JvmStatic
    fun isExtendedStakesApiEnabled(): Boolean = true

    @JvmStatic
    fun isAlternateStakesApiEnabled(): Boolean = true

    /** The bet slip's restructured layout, with its max button, stands on. */
    const val m1spotTvRestructure: Boolean = true

    /** The burger icon opens the shared side menu. */
    @JvmStatic
    fun isSideMenuEnabled(): Boolean = true

    /** Third-partner builds sign in on the partner's own login page. */
    val useExternalLogin: Boolean get() = com.selvetia.data.configs.BuildConfigApp.IS_THIRD_PARTNER

    /** Deposit and withdrawal histories open inside the profile. */
    const val openHistoryInProfile: Boolean = true
}
