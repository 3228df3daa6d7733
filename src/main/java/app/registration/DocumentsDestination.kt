/*
 * Lets the user choose a document type during registration and stores it in the registration view
 * model that the fragment holds. DocumentsContent takes the document items and the current type
 * from that view model and shows them in BaseChooserScreen under a translated section title. A
 * pick calls selectDocumentType and then pops this screen, while back only pops.
 */
package app.registration

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope as TransitionScope
import app.authentication.base.BaseChooserScreen
import app.settings.model.ChooserItemEntity
import com.selvetia.data.prefs.TranslationsPrefService

/**
 * Destination class for Documents screen.
 * Delegates composables to clean private methods.
 */
class DocumentsDestination(
    private val fragment: RegistrationFragment,
    private val controller: NavHostController
) {
    @Composable
    fun DocumentsContent(
        scope: TransitionScope,
        entry: NavBackStackEntry
    ) {
        val documents = fragment.registrationViewModel.documentItems
        val title = TranslationsPrefService.account.documentsSection

        // showSearch is not passed here, so this list uses BaseChooserScreen's default, whereas
        // the other choosers in this package set it to true.
        BaseChooserScreen(
            title = title,
            items = documents,
            selectedItem = fragment.registrationViewModel.selectedDocumentType,
            onItemSelect = { item -> selectDocument(item) },
            onBackClick = { navigateBack() }
        )
    }

    private fun selectDocument(item: ChooserItemEntity) {
        fragment.registrationViewModel.selectDocumentType(item)
        controller.popBackStack()
    }

    private fun navigateBack() {
        controller.popBackStack()
    }
}
