package changepass

import com.selvetia.casino.domain.enums.FormInputType

/**
 * Nothing here checks that currentStep is a valid index into items.
 */
data class ChangePasswordScreenState(
    val items: List<FormInputType>,
    val currentStep: Int
)
