/*
 * Declares only queries that take no arguments. Most are yes/no switches, and a few return
 * numbers: promo character bounds, two banner aspect ratios and a count of selectable calendar
 * months. Callers can branch on the build variant without knowing which variant it is.
 */
package app.flags4

/**
 * The build variant's switches and values; ResourceFlavorHelper reads each from resources.
 */
interface FlavorHelper {
    fun shouldSelfieCameraCropByPreviewSquare(): Boolean
    fun isPasswordAuthModeEnabled(): Boolean
    fun shouldOpenDeposit(): Boolean
    fun isStreamAutoPlayEnabled(): Boolean
    fun shouldShowWarningBottomSheetInfo(): Boolean
    fun shouldOpenDocumentsScreen(): Boolean
    /**
     * Upper bound paired with getPromoMinCharsCount; they are separate calls, so an implementation
     * keeps the two consistent.
     */
    fun getPromoMaxCharsCount(): Int
    /**
     * A Float ratio, read separately from getSecondaryBannerAspectRatio.
     */
    fun getStandardBannerAspectRatio(): Float
    fun shouldShowHomeScreenWarningInfo(): Boolean
    fun shouldShowWarningOnKycScreen(): Boolean
    fun supportsLoginWithPassword(): Boolean
    fun hasTournament(): Boolean
    fun hasBonuses(): Boolean
    fun shouldShowAlertDialogForUnverifiedUserOnPaymentClick(): Boolean
    fun hasSportsTypesView(): Boolean
    fun isStartDestinationMobileVerification(): Boolean
    fun saveBiometricSignInAfterLogout(): Boolean
    fun showOcrVerificationButton(): Boolean
    fun hasSelriTia(): Boolean
    fun launchPaymentActivity(): Boolean
    fun appendUserVerificationToPartnerUrl(): Boolean
    fun hasCasinoGameToolbarButtons(): Boolean
    fun hasAutoAuthModeOption(): Boolean
    fun getSecondaryBannerAspectRatio(): Float
    fun hasVerifyBetQr(): Boolean
    fun hasTopLiveSportsTypesView(): Boolean
    fun shouldOpenZalnetra(): Boolean
    fun showFeaturedMenu(): Boolean
    fun hasEsportOnSportTopTabs(): Boolean
    fun shouldFormFieldContainsFieldNameCheck(): Boolean
    /**
     * An Int count; the interface sets no range for it.
     */
    fun getCalendarSelectableMonths(): Int
    fun showUserWarningFlowByPartner(): Boolean
    fun hasVirtualSport(): Boolean
    fun hasSportCalendar(): Boolean
    fun ignoreRecentGames(): Boolean
    fun hasCustomInfoPageWithFilteredItems(): Boolean
    fun hasPromotionItems(): Boolean
    fun showWageringBonusRemainingProgressBar(): Boolean
    fun shouldShowWarningView(): Boolean
    fun getPromoMinCharsCount(): Int
    fun showSportHomeTopNavBar(): Boolean
}
