/*
 * Builds the recover-password form by fetching a control tree for the stored language code and
 * mapping it to a list of FormInputType entries that always ends with RegistrationSuccess. A
 * failed response gives a flow that emits nothing, and a successful one gives a flow that emits
 * the list once.
 */
package app.auth.form

import androidx.compose.runtime.mutableStateListOf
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

class ControlTreeLoader(
    private val repository: ControlRepository,
    private val sharedPrefs: SharedPrefs,
    private val settingsRepository: BrandSettingsRepository,
) : GetRecoverPassFormControlsUseCase {

    override suspend fun invoke(): Flow<List<FormInputType>> {
        val lang = sharedPrefs.languageCode
        val apiResponse = repository.recoverPasswordViaLink(lang)
        // Brand settings are fetched with a forced refresh on every call, before the response is
        // checked, and only their autoCapitalized flag is used; null settings count as false.
        val settings = settingsRepository.getSettings(forceRefresh = true)
        val autoCapitalized = settings?.brandSettings?.autoCapitalized == true
        val formItems: List<FormInputType> = if (apiResponse.isSuccessful) {
            val controlTree = apiResponse.body()?.controlTreeResponse
            if (controlTree?.propertyResponse?.wizard == true) {
                // Wizard path: groups without children are dropped, the first ROW group's children
                // are set aside, every ROW group is removed, and each remaining group becomes one
                // form item.
                val nestedControls = controlTree.nestedControls
                    ?.filter { it.nestedControls?.isNotEmpty() == true }
                val rowNestedControls = nestedControls
                    ?.find { it.typeId == NestedControlType.ROW }?.nestedControls
                val mutableNestedControls = nestedControls?.filter { it.typeId != NestedControlType.ROW }
                    ?.toMutableList()
                // Fields of the row control are appended to the last remaining group.
                if (rowNestedControls.isNullOrEmpty().not() && mutableNestedControls != null) {
                    // Example: groups A, ROW(r1, r2) and B(b1) leave [A, B], with B holding b1, r1
                    // and r2, which gives A, B, RegistrationSuccess.
                    val fieldsGroup = mutableNestedControls.last()
                    fieldsGroup.nestedControls?.toMutableList()?.apply {
                        addAll(rowNestedControls.orEmpty())
                    }.let {
                        mutableNestedControls[mutableNestedControls.lastIndex] =
                            mutableNestedControls.last().copy(nestedControls = it)
                    }
                }

                val fields = mutableNestedControls?.map { it.toFormInputType(autoCapitalized = autoCapitalized) }
                (fields ?: emptyList<FormInputType>()).toMutableStateList().apply {
                    add(size, FormInputType.RegistrationSuccess)
                }
            } else {
                // Non-wizard path: the children of every top-level control are flattened into one
                // Column, so the list always has two items, even when the tree is null.
                val columnsWithFields = controlTree?.nestedControls?.flatMap { row ->
                    row.nestedControls?.map { it.toFormInputType(autoCapitalized = autoCapitalized) }.orEmpty()
                }
                mutableStateListOf<FormInputType>(FormInputType.Column(columnsWithFields.orEmpty())).apply {
                    add(size, FormInputType.RegistrationSuccess)
                }
            }
        } else {
            return emptyFlow()
        }
        return flow {
            emit(formItems)
        }
    }
}
