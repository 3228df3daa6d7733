/*
 * Answers FlavorHelper queries by reading resource values through ResourceProvider. Each boolean
 * method reads one BooleanResources key. The promo character counts and the calendar month count
 * read ViewIds keys as integers, and the two banner aspect ratios read DimenResources keys as
 * floats. Nothing is cached, so every call goes back to the provider and returns whatever it gives
 * for that key.
 */
package app.flags4

import app.resources.BooleanResources
import app.resources.DimenResources
import app.resources.ViewIds
import com.selvetia.data.resources.ResourceProvider

/**
 * The provider is the only data source; no method here combines keys or supplies defaults.
 */
class ResourceFlavorHelper(
    private val resourceProvider: ResourceProvider
) : FlavorHelper {

    override fun shouldSelfieCameraCropByPreviewSquare(): Boolean =
        resourceProvider.getBoolean(BooleanResources.should_selfie_camera_crop_by_preview_square)

    override fun isPasswordAuthModeEnabled(): Boolean =
        resourceProvider.getBoolean(BooleanResources.password_auth_mode_enabled)

    override fun shouldOpenDeposit(): Boolean =
        resourceProvider.getBoolean(BooleanResources.should_open_deposit)

    override fun isStreamAutoPlayEnabled(): Boolean =
        resourceProvider.getBoolean(BooleanResources.is_stream_auto_play_enable)

    override fun shouldShowWarningBottomSheetInfo(): Boolean =
        resourceProvider.getBoolean(BooleanResources.show_warning_bottom_sheet_info)

    override fun shouldOpenDocumentsScreen(): Boolean =
        resourceProvider.getBoolean(BooleanResources.should_open_documents_screen)

    /**
     * Read with getInteger from a ViewIds key; getPromoMinCharsCount reads its own key, and
     * nothing here relates the two values.
     */
    override fun getPromoMaxCharsCount(): Int =
        resourceProvider.getInteger(ViewIds.get_promo_max_chars_count)

    /**
     * Float read through getFloat; getSecondaryBannerAspectRatio reads a separate key the same
     * way.
     */
    override fun getStandardBannerAspectRatio(): Float =
        resourceProvider.getFloat(DimenResources.standard_banner_aspect_ratio)

    override fun shouldShowHomeScreenWarningInfo(): Boolean =
        resourceProvider.getBoolean(BooleanResources.show_home_screen_warning_info)

    override fun shouldShowWarningOnKycScreen(): Boolean =
        resourceProvider.getBoolean(BooleanResources.show_warning_on_kyc_screen)

    /**
     * Uses a different key from isPasswordAuthModeEnabled, so the two password answers can differ.
     */
    override fun supportsLoginWithPassword(): Boolean =
        resourceProvider.getBoolean(BooleanResources.supports_login_with_password)

    override fun hasTournament(): Boolean =
        resourceProvider.getBoolean(BooleanResources.has_tournament)

    override fun hasBonuses(): Boolean =
        resourceProvider.getBoolean(BooleanResources.has_bonuses)

    override fun shouldShowAlertDialogForUnverifiedUserOnPaymentClick(): Boolean =
        resourceProvider.getBoolean(BooleanResources.show_alert_dialog_for_unverified_user_on_payment_click)

    override fun hasSportsTypesView(): Boolean =
        resourceProvider.getBoolean(BooleanResources.has_sports_types_view)

    /**
     * When this class is the FlavorHelper given to VerificationFlavorHelper, isSportsEnabled
     * returns this value.
     */
    override fun isStartDestinationMobileVerification(): Boolean =
        resourceProvider.getBoolean(BooleanResources.is_start_destination_mobile_verification)

    override fun saveBiometricSignInAfterLogout(): Boolean =
        resourceProvider.getBoolean(BooleanResources.save_biometric_sign_in_after_logout)

    /**
     * Under VerificationFlavorHelper this flag gates isCasinoEnabled: false here makes that answer
     * false for every user.
     */
    override fun showOcrVerificationButton(): Boolean =
        resourceProvider.getBoolean(BooleanResources.show_ocr_verification_button)

    /**
     * Answers from the has_book_a_call key.
     */
    override fun hasSelriTia(): Boolean =
        resourceProvider.getBoolean(BooleanResources.has_book_a_call)

    override fun launchPaymentActivity(): Boolean =
        resourceProvider.getBoolean(BooleanResources.launch_payment_activity)

    override fun appendUserVerificationToPartnerUrl(): Boolean =
        resourceProvider.getBoolean(BooleanResources.append_user_verification_to_partner_url)

    override fun hasCasinoGameToolbarButtons(): Boolean =
        resourceProvider.getBoolean(BooleanResources.has_casino_game_toolbar_buttons)

    override fun hasAutoAuthModeOption(): Boolean =
        resourceProvider.getBoolean(BooleanResources.has_auto_auth_mode_option)

    override fun getSecondaryBannerAspectRatio(): Float =
        resourceProvider.getFloat(DimenResources.secondary_banner_aspect_ratio)

    override fun hasVerifyBetQr(): Boolean =
        resourceProvider.getBoolean(BooleanResources.has_verify_bet_qr)

    override fun hasTopLiveSportsTypesView(): Boolean =
        resourceProvider.getBoolean(BooleanResources.has_top_live_sports_types_view)

    override fun shouldOpenZalnetra(): Boolean =
        resourceProvider.getBoolean(BooleanResources.should_open_zalnetra)

    override fun showFeaturedMenu(): Boolean =
        resourceProvider.getBoolean(BooleanResources.show_featured_menu)

    override fun hasEsportOnSportTopTabs(): Boolean =
        resourceProvider.getBoolean(BooleanResources.has_esport_on_sport_top_tabs)

    override fun shouldFormFieldContainsFieldNameCheck(): Boolean =
        resourceProvider.getBoolean(BooleanResources.should_form_field_contains_field_name_check)

    /**
     * Integer month count from a ViewIds key, returned as read with no bounds applied.
     */
    override fun getCalendarSelectableMonths(): Int =
        resourceProvider.getInteger(ViewIds.calendar_selectable_months)

    override fun showUserWarningFlowByPartner(): Boolean =
        resourceProvider.getBoolean(BooleanResources.show_user_warning_flow_by_partner)

    override fun hasVirtualSport(): Boolean =
        resourceProvider.getBoolean(BooleanResources.has_virtual_sport)

    override fun hasSportCalendar(): Boolean =
        resourceProvider.getBoolean(BooleanResources.has_sport_calendar)

    override fun ignoreRecentGames(): Boolean =
        resourceProvider.getBoolean(BooleanResources.ignore_recent_games)

    override fun hasCustomInfoPageWithFilteredItems(): Boolean =
        resourceProvider.getBoolean(BooleanResources.has_custom_info_page_with_filtered_items)

    override fun hasPromotionItems(): Boolean =
        resourceProvider.getBoolean(BooleanResources.has_promotion_items)

    override fun showWageringBonusRemainingProgressBar(): Boolean =
        resourceProvider.getBoolean(BooleanResources.show_wagering_bonus_remaining_progress_bar)

    override fun shouldShowWarningView(): Boolean =
        resourceProvider.getBoolean(BooleanResources.should_show_warning_view)

    override fun getPromoMinCharsCount(): Int =
        resourceProvider.getInteger(ViewIds.get_promo_min_chars_count)

    override fun showSportHomeTopNavBar(): Boolean =
        resourceProvider.getBoolean(BooleanResources.show_sport_home_top_nav_bar)
}
