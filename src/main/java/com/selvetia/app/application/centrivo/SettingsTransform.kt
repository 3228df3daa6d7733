package com.selvetia.app.application.centrivo

import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.casino.domain.enums.RegisterButtonState
import com.selvetia.casino.domain.enums.RegistrationPageData
import com.selvetia.data.enums.RegistrationStep

/**
 * Builds the form's pages from the form controls before their fields are walked: the control at
 * position i is the page of registration step i, and the last page's button registers.
 */
class SettingsTransform(
    private val model: RegistrationViewModel,
) : suspend (List<FormInputType>) -> Unit {
    override suspend fun invoke(value: List<FormInputType>) {
        model.pagesMap.clear()
        value.forEachIndexed { index, form ->
            RegistrationStep.getRegistrationPageByIndex(index)?.let { step ->
                val button = if (index == value.lastIndex) RegisterButtonState.REGISTER else RegisterButtonState.NEXT
                model.pagesMap[step] = RegistrationPageData(form = form, buttonState = button)
            }
        }
    }
}
