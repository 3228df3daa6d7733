package app.auth.buttons

import state.UiState
import com.selvetia.casino.domain.enums.authentication.AuthButtonType
import com.selvetia.data.configs.BuildConfigApp
import app.util4.DimensionUtils

/**
 * Defaults show no buttons, so contentHeight starts at dpToPx(80) and footerHeight at 0.
 */
data class AuthButtonsState(
	val showAuthButtons: Boolean = false,
	val authButtonType: AuthButtonType = AuthButtonType.RegistrationAndLogin,
	override val showLoading: Boolean = false,
	override val error: String? = null
) : UiState {

	// EN: Reads the contentHeight value from the current state or chain.
	// KA: კითხულობს contentHeight მნიშვნელობას მიმდინარე state-იდან ან ჯაჭვიდან.
	val contentHeight: Int
		get() = if (showAuthButtons && !isJoinType) {
			// Only with buttons shown and a non-Join type, e.g. dpToPx(150) instead of dpToPx(80).
			DimensionUtils.dpToPx(CONTENT_HEIGHT_WITH_BUTTONS)
		} else {
			// Used when buttons are hidden or the type is Join.
			DimensionUtils.dpToPx(CONTENT_HEIGHT_DEFAULT)
		}

	// EN: Reads the footerHeight value from the current state or chain.
	// KA: კითხულობს footerHeight მნიშვნელობას მიმდინარე state-იდან ან ჯაჭვიდან.
	val footerHeight: Int
		get() = when {
			// Needs a non-Join type, shown buttons and at least one footer flag; this branch
			// yields 70, and unlike contentHeight it is not passed through dpToPx.
			isNotJoinType && showAuthButtons && (BuildConfigApp.FOOTER_IN_LANDING || BuildConfigApp.FOOTER_IN_SPORT) -> FOOTER_HEIGHT_WITH_BUTTONS
			else -> if (isNotJoinType && showAuthButtons) {
				// Buttons shown and non-Join, but neither footer flag set, gives 50.
				FOOTER_HEIGHT_WITHOUT_BUTTONS
			} else {
				// Hidden buttons or a Join type always give no footer.
				0
			}
		}
	// EN: Computes a convenience flag from the current state.
	// KA: ითვლის მოხერხებულ flag-ს მიმდინარე state-იდან.
	val isJoinType: Boolean
		get() = authButtonType == AuthButtonType.Join

	// EN: Computes a convenience flag from the current state.
	// KA: ითვლის მოხერხებულ flag-ს მიმდინარე state-იდან.
	val isNotJoinType: Boolean
		get() = isJoinType.not()

	/**
	 * Content heights are in dp and converted on read; the footer heights are returned as stored.
	 */
	companion object {
// EN: Sets the CONTENT_HEIGHT_WITH_BUTTONS constant for this file.
// KA: განსაზღვრავს CONTENT_HEIGHT_WITH_BUTTONS-ის მუდმივას ამ ფაილისთვის.
		private const val CONTENT_HEIGHT_WITH_BUTTONS = 150

// EN: Sets the CONTENT_HEIGHT_DEFAULT constant for this file.
// KA: განსაზღვრავს CONTENT_HEIGHT_DEFAULT-ის მუდმივას ამ ფაილისთვის.
		private const val CONTENT_HEIGHT_DEFAULT = 80

// EN: Sets the FOOTER_HEIGHT_WITH_BUTTONS constant for this file.
// KA: განსაზღვრავს FOOTER_HEIGHT_WITH_BUTTONS-ის მუდმივას ამ ფაილისთვის.
		private const val FOOTER_HEIGHT_WITH_BUTTONS = 70

// EN: Sets the FOOTER_HEIGHT_WITHOUT_BUTTONS constant for this file.
// KA: განსაზღვრავს FOOTER_HEIGHT_WITHOUT_BUTTONS-ის მუდმივას ამ ფაილისთვის.
		private const val FOOTER_HEIGHT_WITHOUT_BUTTONS = 50
	}
}
