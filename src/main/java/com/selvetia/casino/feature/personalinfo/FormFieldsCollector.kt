/*
 * Flow collector that builds the personal-info form from emitted inputs: it sends each group's
 * fields to the view model, fills name, contact, address and, when present, PEP fields, recomputes
 * pages, then publishes pages, requirement flags and the player in one state update. Later steps
 * read view model state written by earlier ones.
 */
package com.selvetia.casino.feature.personalinfo

import app.schedule.PlayerEntity
import com.selvetia.casino.domain.enums.FieldName
import com.selvetia.casino.domain.enums.FormField
import com.selvetia.casino.domain.enums.FormGroup
import com.selvetia.casino.domain.enums.FormInputType
import com.selvetia.data.response.app.BrandSettings
import kotlinx.coroutines.flow.FlowCollector

internal class FormFieldsCollector(
    private val viewModel: PersonalInfoViewModel,
    private val settings: BrandSettings,
    private val player: PlayerEntity?
) : FlowCollector<List<FormInputType>> {

    override suspend fun emit(value: List<FormInputType>) {
        value.forEach {
            if (it is FormGroup) {
                // Only FormField entries stay; other input types nested in the group are dropped.
                val fields = it.fields.filterIsInstance<FormField>()
                // When enabled outside builder mode, only these fields are kept
                val restrictedKeys = setOf("UserName", "MobileNumber", "Email")
                val filtered = fields.filter { f ->
                    if (viewModel.brandSettings().getEnabled() && !viewModel.isBuilderMode()) {
                        restrictedKeys.contains(f.params.key)
                    } else true
                }
                // Each group sends its own Column of filtered fields, so several groups mean
                // several setFormGroups calls.
                viewModel.setFormGroups(listOf(FormInputType.Column(filtered.map { f -> f as FormInputType })))
            }
        }

        viewModel.applyNameFields(settings, player)
        viewModel.applyContactFields(settings, player)
        viewModel.updateAddressFields(viewModel.buildAddressFields(), player)

        // PEP options are built only when the form already holds a politically-exposed-person
        // field.
        if (viewModel.findField(FieldName.PoliticallyExposedPerson) != null) {
            viewModel.updatePepFields(viewModel.buildPepOptions(), player)
        }

        // A null page list is treated as empty before applying citizenship and
        // registration-country needs.
        val currentPages = viewModel.getPages() ?: emptyList()
        val needsNational = viewModel.needsCitizenship()
        val needsRegistration = viewModel.needsRegistrationCountry()
        viewModel.applyPages(currentPages, player, needsNational, needsRegistration)

        // Pages are read again after applyPages so the state receives the recomputed list.
        val pages = viewModel.getPages() ?: emptyList()
        val nationalityRequired = viewModel.isNationalityRequired(player)
        val documentRequired = viewModel.isDocumentRequired(player)
        val addressRequired = viewModel.isAddressRequired(player)
        val socialRequired = viewModel.isSocialRequired(player)
        viewModel.updateState(
            pages = pages,
            citizenshipRequired = nationalityRequired,
            countryRequired = socialRequired,
            socialNetworkRequired = documentRequired,
            isSocialNetworkEnabled = addressRequired,
            player = player,
            isKycRendering = false
        )
    }
}
