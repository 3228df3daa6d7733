/*
 * Fetches the password-change control tree for the stored language code and turns it into form
 * inputs. Only top-level controls that have children are kept, and each group is mapped to one
 * input. An unsuccessful response emits nothing, so the flow completes empty.
 */
package account

import app.data.configuration.ControlRepository
import app.mapper.toFormInput
import changepassword.GetChangePassControlsUseCase
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.data.response.control.NestedControlsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Responsible for retrieving the password change form input structures.
 */
class ChangePasswordControlsProvider(
    private val repository: ControlRepository,
    private val sharedPrefs: SharedPrefs
) : GetChangePassControlsUseCase {

    override operator fun invoke(
        isMigrated: Boolean
    ): Flow<List<FormInputType>> = flow {
        val response = repository.getChangePassword(sharedPrefs.languageCode)
        if (response.isSuccessful) {
            val controlTree =
                response.body()?.controlTreeResponse

            val nestedControls = controlTree?.nestedControls
                ?.filter { !it.nestedControls.isNullOrEmpty() }

            // Removal edits the first remaining group's child list in place, before mapping, so
            // the "CurrentPassword" control never reaches toFormInput.
            if (isMigrated) {
                (nestedControls?.firstOrNull()?.nestedControls as ArrayList<NestedControlsResponse>)
                    .removeIf { control -> control.name == "CurrentPassword" }
            }

            // The mapper may return null for a group, and such groups are dropped. A missing body
            // or tree still emits an empty list.
            val formInputs = nestedControls?.mapNotNull {
                it.toFormInput(true)
            } ?: emptyList()

            emit(formInputs)
        }
    }
}
