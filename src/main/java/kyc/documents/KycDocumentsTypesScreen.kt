/*
 * Renders the KYC documents screen: a scrollable column inside a loading overlay that shows an
 * optional verification warning, the grouped document-type menu and, when there is any, the
 * document history. Data flows one way, from the view model's uiState into the layout. User
 * actions leave through onMenuClick, onDocTypeChosen or view model calls. The global error flag in
 * AppDialogManager triggers a full reload. A local flag opens a service-centres bottom sheet,
 * which only the warning indicator can open.
 */
package kyc.documents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import app.consent2.AppDialogManager
import app.profile.ProfileHomeScreenState
import app.resources.StringIds
import app.ui.loading.LoadingLayout
import app.userwarning.UserWarningIndicator
import bottomsheet.BottomSheet
import com.selvetia.casino.feature.kyc.history.KycDocumentHistoryViewModel
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.enums.Kyc
import com.selvetia.data.prefs.TranslationsPrefService
import components.HtmlText
import dimens.spacingDefault as defaultPadding
import kyc.entity.KycDocumentTypeGroupEntity
import kycdocument.KycDocumentTypeRoute

@Composable
fun KycDocumentsTypesScreen(
    modifier: Modifier = Modifier,
    onMenuClick: (ProfileMenuRoute) -> Unit,
    model: KycDocumentHistoryViewModel = hiltViewModel(),
    onDocTypeChosen: (KycDocumentTypeRoute) -> Unit,
) {
    // Until the flow emits, the screen renders model.initialState, and collection pauses while the
    // lifecycle is below STARTED.
    val state by model.uiState.collectAsStateWithLifecycle(model.initialState)
    // Before LiveData delivers a value, this reads false, so no reload fires on first composition.
    val isError by AppDialogManager.errorLiveData.observeAsState(false)

    // The effect is keyed on the model instance, so documents load once per view model rather than
    // on every recomposition.
    LaunchedEffect(model) { model.loadDocuments() }

    // Reload the data once an error was reported, then clear the error flag.
    LaunchedEffect(isError) {
        // The effect also restarts when the flag turns false; this guard makes that run do
        // nothing.
        if (isError) {
            model.loadAll()
            model.refreshVerificationState()

            AppDialogManager.hideError()
        }
    }
    // This object is used only to read the language code, which falls back to
    // BuildConfigApp.LANGUAGE_CODE when sharedPrefs or its code is null.
    val state2 = ProfileHomeScreenState()

    LoadingLayout(
        modifier = modifier.fillMaxWidth(),
        isLoading = state.showLoading,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = defaultPadding),
        ) {
            // This flag is set only by the INTERNALDOCS branch below and cleared by the sheet's
            // dismiss callback.
            var showServiceCenters by remember { mutableStateOf(false) }

            if (showServiceCenters) {
                BottomSheet(
                    modifier = Modifier.fillMaxWidth(),
                    onDismiss = { showServiceCenters = false },
                    title = TranslationsPrefService.account.serviceCenters,
                ) {
                    // The betting_shops string is formatted with two arguments in this order: the
                    // rules page URL, then the language code. HtmlText reads the HTML itself.
                    HtmlText(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(StringIds.betting_shops)
                            .format(
                                Config.originUrl + "/Rules",
                                state2.sharedPrefs?.languageCode
                                    ?: BuildConfigApp.LANGUAGE_CODE,
                            ),
                    )
                }
            }

            if (state.showWarning) {
                UserWarningIndicator(
                    modifier = Modifier.padding(vertical = defaultPadding),
                ) { type ->
                    when (type) {
                        // For INTERNALDOCS, navigation to Documents happens only when
                        // isFlavorEnabled is false; otherwise the service-centres sheet opens in
                        // place. Every other warning type starts the KYC tool flow.
                        Kyc.INTERNALDOCS -> if (model.isFlavorEnabled().not()) {
                            onMenuClick(ProfileMenuRoute.Documents)
                        } else {
                            showServiceCenters = true
                        }

                        else -> onMenuClick(ProfileMenuRoute.KycToolStartFlow)
                    }
                }
            }

            // Only KycDocumentTypeGroupEntity items reach the menu; any other KycItem subtype in
            // the list is dropped here.
            KycDocumentTypesMenu(
                documentTypes = state.kycDocumentTypes.filterIsInstance<KycDocumentTypeGroupEntity>(),
                menuItemClick = {
                    onDocTypeChosen(KycDocumentTypeRoute(it))
                },
            )

            if (state.kycDocumentHistory.isNotEmpty()) {
                // Tapping a history entry goes straight to deleteDocument with that entry.
                KycDocumentHistory(
                    historyData = state.kycDocumentHistory,
                    onDocumentClick = model::deleteDocument,
                )
            }
        }
    }
}
