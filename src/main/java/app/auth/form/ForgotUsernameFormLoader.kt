/*
 * Turns the server's forgot-username control tree, fetched for the stored language code, into form
 * inputs, with auto-capitalization taken from brand settings. A wizard tree yields one entry per
 * step and any other tree one flattened column, each followed by RegistrationSuccess. A failed
 * response gives a flow that emits nothing; otherwise the built list is emitted once.
 */
package app.auth.form

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import app.data.configuration.ControlRepository
import app.mapper3.toFormInputType
import app.settings2.BrandSettingsRepository
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.data.enums.NestedControlType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

class ForgotUsernameFormLoader(
    private val repository: ControlRepository,
    private val sharedPrefs: SharedPrefs,
    private val settingsRepository: BrandSettingsRepository,
) : ForgotUsernameFormProvider {
    override suspend fun getControls(): Flow<List<FormInputType>> {
        val languageCode = sharedPrefs.languageCode
        val response = repository.getForgotUsername(languageCode)
        val settings = settingsRepository.getSettings(true)
        // Null brand settings or a null flag both count as false.
        val autoCapitalized = settings.brandSettings?.autoCapitalized == true
        val controls: SnapshotStateList<FormInputType>
        if (response.isSuccessful) {
            val form = response.body()
            val controlTree = form?.controlTreeResponse
            // A null body or tree, or a wizard flag that is null or false, falls through to the
            // single-column branch.
            if (controlTree != null && controlTree.propertyResponse?.wizard == true) {
                controls =
                    (controlTree.nestedControls?.filter { !it.nestedControls.isNullOrEmpty() }
                        ?.let { list ->
                            val rowNestedControls =
                                list.firstOrNull { it.typeId == NestedControlType.ROW }?.nestedControls
                            // Example: steps A, ROW(r), B and an empty C become A and B, with r
                            // appended to B's children, because empty steps are already dropped
                            // and every ROW is removed.
                            list.filter { it.typeId != NestedControlType.ROW }
                                .toMutableList()
                                .apply {
                                    // Controls of the first row are appended to the last step
                                    if (!rowNestedControls.isNullOrEmpty()) {
                                        // If the last step has null children, the merged list
                                        // stays null and the row controls are lost.
                                        val mergedControls = last().nestedControls?.toMutableList()
                                            ?.apply {
                                                addAll(rowNestedControls)
                                            }
                                        this[lastIndex] = last().copy(nestedControls = mergedControls)
                                    }
                                }
                        }?.mapNotNull {
                            // Controls whose conversion returns null are left out, so there can be
                            // fewer entries than steps.
                            it.toFormInputType(autoCapitalized = autoCapitalized)
                        } ?: emptyList()).toMutableStateList()
                // Added after the steps so the success screen is always the final entry.
                controls.add(controls.size, FormInputType.RegistrationSuccess)
            } else {
                // Children of every column are concatenated in order; a column with null children
                // adds nothing.
                val columns = controlTree?.nestedControls?.flatMap { column ->
                    column.nestedControls?.mapNotNull {
                        it.toFormInputType(autoCapitalized = autoCapitalized)
                    } ?: emptyList<FormInputType>()
                } ?: emptyList()
                controls = mutableStateListOf(FormInputType.Column(columns))
                controls.add(controls.size, FormInputType.RegistrationSuccess)
            }
        } else {
            return emptyFlow()
        }
        return flow {
            emit(controls)
        }
    }
}
