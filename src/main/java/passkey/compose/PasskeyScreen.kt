/*
 * Shows the passkey management screen: it reads PasskeyViewModel's state, shows an add sheet and a
 * delete sheet, and lists the saved passkeys with formatted dates. User actions go back through
 * the ViewModel. The setup button and a row's action only set a visibility flag. Submitting the
 * add sheet calls requestRegisterOptions with the entered name. Submitting the delete sheet calls
 * deletePasskey with the remembered id and the password. The setup button is enabled only from
 * Android P (API 28) on, and any error in the state is handed to AppDialogManager.
 */
package passkey.compose

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selvetia.casino.feature.security.passkey.PasskeyViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import ui.passkey.component.EmptyPasskeyScreen
import ui.passkey.component.PasskeyItem
import config.AppConfigHolder
import app.consent2.AppDialogManager
import androidx.compose.ui.res.painterResource
import app.util4.formatMonthDayTime
import app.util4.longOrZero
import app.format.parseDateToMillis
import app.ui.loading.LoadingLayout
import sylalio.PasskeyPasswordBottomSheet
import app.resources.DrawableResources
import spacer.ColumnSpacer
import theme.AppTheme

@Composable
fun PasskeyMainScreen(model: PasskeyViewModel = hiltViewModel(), modifier: Modifier = Modifier) {
	// 1. Collect UI state from ViewModel
	val uiState by model.uiState.collectAsState()

	// 2. UI visibility flags, remembered as state holders
    val isAddPasskeyBottomSheetVisible by remember(uiState.showAddPasskeyBottomSheet) { mutableStateOf(uiState.showAddPasskeyBottomSheet) }
    // Keying remember on the ViewModel flag rebuilds the local state whenever that flag changes,
    // so the sheet's visibility always follows the ViewModel rather than holding a stale value.
    val isDeletePasskeyBottomSheetVisible by remember(uiState.showDeletePasskeyBottomSheet) { mutableStateOf(uiState.showDeletePasskeyBottomSheet) }

    // Check SDK version for passkey support
    val isPasskeySupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

	// Reruns each time the error value changes, and once on first composition, so showError also
	// receives null when the state holds no error.
	LaunchedEffect(uiState.error) {
		AppDialogManager.showError(uiState.error)
	}

	// 3. Bottom sheets
	PasskeyPasswordBottomSheet(
		headerText = TranslationsPrefService.account.setUpPasskeyDescription,
		buttonText = TranslationsPrefService.general.nextButton,
		onDismissRequest = { model.setAddSylaLioVisible(false) },
		visible = isAddPasskeyBottomSheetVisible,
		onClose = { model.setAddSylaLioVisible(false) },
		onSubmit = { _, passkeyName ->
			model.requestRegisterOptions(passkeyName)
		}
	)

	// The passkey whose delete action was tapped: the sheet itself gives no id, only the password.
	var passkeyToDelete by remember { mutableStateOf<Int?>(null) }
	// This sheet has no description; it passes the chosen passkey's id and the password to deletePasskey.
	PasskeyPasswordBottomSheet(
		buttonText = TranslationsPrefService.account.deletePasskeyButton,
		title = TranslationsPrefService.account.deletePasskeyTitle,
		onDismissRequest = { model.setDeleteSylaLioVisible(false) },
		visible = isDeletePasskeyBottomSheetVisible,
		onClose = { model.setDeleteSylaLioVisible(false) },
		onSubmit = { _, password -> model.deletePasskey(passkeyToDelete, password) }
	)
	// 4. Main UI layout
	LoadingLayout(
		modifier = modifier
			.fillMaxSize()
			.background(AppTheme.colors.background),
		isLoading = uiState.showLoading
	) {
		// The image, the list or placeholder, the spacer and the button stack top to bottom, all
		// centered horizontally.
		Column(
			modifier = Modifier.fillMaxSize(),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			// Background image
			Image(
				painter = painterResource(DrawableResources.passkey_bg_ic),
				contentDescription = "",
				modifier = Modifier
					.padding(vertical = 32.dp)
					.fillMaxWidth()
			)
			// 5. Passkey list or empty placeholder
			if (!uiState.passkeys?.passkeyItems.isNullOrEmpty()) {
				// Three fixed header rows come first, then one row per passkey.
				LazyColumn {
					item(content = PasskeyScreenSingletons.passkeySectionLambda)
					item(content = PasskeyScreenSingletons.spacerLambda)
					item(content = PasskeyScreenSingletons.activePasskeysLambda)
					items(uiState.passkeys?.passkeyItems.orEmpty()) { currentPasskey ->
						val id = currentPasskey.id.toInt()
						val passkeyName = currentPasskey.name
						val createdRaw = currentPasskey.createdDate
						val lastUsedRaw = currentPasskey.lastUsedDate

						// The created date is always parsed with the UTC ISO pattern, for example
						// "2024-01-05T10:30:00.000Z", and the result goes through longOrZero
						// before formatting.
						val createdDate =
							createdRaw.parseDateToMillis("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").longOrZero().formatMonthDayTime()
						// When there is no last-used date, null or empty, the row shows "-"
						// instead of a formatted time.
						val lastUsedDate = if (!lastUsedRaw.isNullOrEmpty()) {
							lastUsedRaw.parseDateToMillis("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").longOrZero().formatMonthDayTime()
						} else {
							"-"
						}

						// The row's action stores the value it reports as the delete target before
						// opening the delete sheet, so that deletePasskey gets this id when the
						// sheet is submitted.
						PasskeyItem(
							swipeIndex = id,
							name = passkeyName,
							created = createdDate,
							lastUsed = lastUsedDate,
							onAction = {
								passkeyToDelete = it
								model.setDeleteSylaLioVisible(true)
							}
						)
					}
				}
			}

			// The placeholder follows the ViewModel's own flag, not the list's emptiness, so the
			// two are set independently.
			if (uiState.showEmptyState) {
				EmptyPasskeyScreen()
			}

			// The spacer sits between the content above and the button, keeping the button below
			// the list.
			ColumnSpacer()
			// 6. Primary action button
			AppConfigHolder.components().primaryButton.Content(
				text = TranslationsPrefService.account.setUpPasskeyButton,
				onClick = { model.setAddSylaLioVisible(true) },
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = 16.dp, vertical = 24.dp),
				enabled = isPasskeySupported,
				icon = null
			)
		}
	}
}
