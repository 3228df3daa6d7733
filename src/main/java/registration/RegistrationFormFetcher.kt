/*
 * Requests the registration form for the stored language code and emits a single list of form
 * inputs taken from the second level of nested controls. A failed response yields an empty list
 * instead of an error.
 */
package registration

import app.data.configuration.ControlRepository
import app.content.Provider
import app.mapper3.toFormInputType
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.data.enums.NestedControlType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Flow-based action for fetching registration form controls
 */
class RegistrationFormFetcher(
    private val sharedPrefs: SharedPrefs,
    private val repository: ControlRepository,
) : Provider {

    /**
     * Fetches registration form controls as FormInputType list
     */
    override fun invoke(): Flow<List<FormInputType>> = flow {
        val result = repository.getRegistration(
            language = sharedPrefs.languageCode
        )

        // An unsuccessful response emits an empty list and ends the flow, so a failure still
        // produces exactly one emission.
        if (!result.isSuccessful) {
            emit(emptyList())
            return@flow
        }

        // Only credential fields and checkboxes are kept
        val formInputs = result.body()
            ?.registrationForm
            ?.nestedControls
            ?.flatMap { nestedControl ->
                val controls = nestedControl.nestedControls ?: emptyList()
                // Only the inner controls of each top-level group are mapped; the top-level
                // controls themselves never become inputs, and a group with null children
                // contributes nothing.
                controls.mapNotNull { innerControl ->
                    when (innerControl.name) {
                        "UserName",
                        "Email",
                        "Password",
                        "ConfirmPassword" -> {
                            // These four names are kept whatever their typeId is.
                            innerControl.toFormInputType()
                        }
                        else -> {
                            // Controls with any other name are kept only when their type is
                            // CHECKBOX; everything else maps to null and is dropped by mapNotNull.
                            if (innerControl.typeId == NestedControlType.CHECKBOX) {
                                innerControl.toFormInputType()
                            } else {
                                null
                            }
                        }
                    }
                }
            }
            ?: emptyList()

        // A missing body, form or nested list at any step also results in an empty list being
        // emitted.
        emit(formInputs)
    }
}
