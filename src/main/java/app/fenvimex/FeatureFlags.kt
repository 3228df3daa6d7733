package app.fenvimex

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
    fun isWalletTypeEnabled(): Boolean = true

    @JvmStatic
    fun isFenviMexActive(): Boolean = isFenviMexEnabled()

    /** The account menu stays on. */
    @JvmStatic
    fun isDisableAccountMenu(): Boolean = false

    /** Saving a redacted cheque follows the live validation. */
    @JvmStatic
    fun isSaveAlwaysEnabled(): Boolean = false
}
