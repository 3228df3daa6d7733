/*
 * Builds the forgot-password form from a remote control tree and the brand settings, and returns
 * it as a flow that emits the list once. A tree marked as a wizard becomes one entry per step. Any
 * other tree is flattened into a single column. Both shapes end with a RegistrationSuccess entry.
 * A failed response gives a flow that emits nothing.
 */
package app.auth.form

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import app.data.configuration.ControlRepository
import app.mapper3.toFormInputType
import app.settings2.BrandSettingsRepository
import app.wiring.ConstantFlags
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.data.enums.NestedControlType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

class RegistrationFormLoader(
    private val repository: ControlRepository,
    private val sharedPrefs: SharedPrefs,
    private val settingsRepository: BrandSettingsRepository,
): GetForgotPassFormControlsUseCase {


    /**
     * Both requests run here, not on collection. The settings are force-refreshed before the
     * response is checked, so that request runs even when the form request fails.
     */
    override suspend fun invoke(): Flow<List<FormInputType>> {
        val response = repository.getForgotPassword(sharedPrefs.languageCode)
        val settings = settingsRepository.getSettings(forceRefresh = true)

        // Missing brand settings or a missing flag leave auto-capitalization off.
        val autoCapitalized = settings.brandSettings?.autoCapitalized ?: false
        if (!response.isSuccessful) {
            return emptyFlow()
        }
        val controlTreeResponse = response.body()?.controlTreeResponse
        // In the wizard branch, steps with no children are dropped before mapping, and a wizard
        // with no steps still yields a list holding only RegistrationSuccess. A missing or
        // non-wizard tree falls through to the elvis branch below.
        val formInputs = controlTreeResponse
            ?.takeIf { it.propertyResponse?.wizard == true }
            ?.let { controlTree ->
                (controlTree.nestedControls
                    ?.filterNot { it.nestedControls.isNullOrEmpty() }
                    ?.toMutableList()
                    ?.let { allControls ->

                        // The fields of the ROW step are moved into the last remaining step.
                        val rowStep = allControls.find { it.typeId == NestedControlType.ROW }
                        val nestedToAppend = rowStep?.nestedControls

                        // Every ROW step is removed, but only the first one's fields were kept
                        // above. Example: steps [A, ROW(r1), B] become [A, B with r1 appended],
                        // which maps to [A, B, RegistrationSuccess].
                        allControls.removeAll { it.typeId == NestedControlType.ROW }

                        if (!nestedToAppend.isNullOrEmpty()) {
                            allControls[allControls.lastIndex] = allControls.last().copy(
                                nestedControls = allControls.last().nestedControls?.toMutableList()?.apply {
                                    addAll(nestedToAppend)
                                }
                            )
                        }
                        allControls
                    }
                    ?.map { it.toFormInputType(autoCapitalized = autoCapitalized) }
                    ?: emptyList())
                    .toMutableStateList()
                    .apply {
                        // Inserting at size appends, so the success entry comes last.
                        add(size, FormInputType.RegistrationSuccess)
                    }
            }
            ?: controlTreeResponse?.nestedControls?.flatMap {
                // The children of each top-level control are joined in order. Children that don't
                // map to an input are skipped.
                it.nestedControls
                    ?.filterNot {
                        // Fields whose name contains "Captcha" in any case are dropped only when
                        // the live flag is off, as in the registration form.
                        !ConstantFlags.liveFlag && it.name.orEmpty().contains(
                            "Captcha",
                            ignoreCase = true
                        )
                    }
                    ?.mapNotNull { it.toFormInputType(autoCapitalized = autoCapitalized) }
                    ?: emptyList()
            }
                .let { inputs ->
                    mutableStateListOf<FormInputType>(FormInputType.Column(inputs ?: emptyList())).apply {
                        // If the tree is missing, inputs is null, so the list is an empty column
                        // followed by RegistrationSuccess.
                        add(size, FormInputType.RegistrationSuccess)
                    }
                }
        // Each collection emits the same prebuilt list.
        val result = flow {
            emit(formInputs)
        }

        return result
    }
}
