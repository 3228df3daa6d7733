/*
 * Builds a DeclarationEntity from the totals response and the declaration items and config lists
 * given at construction. Each item becomes an id, amount and a date formatted as dd.MM.yyyy. Each
 * enabled config source with a recognized source type becomes a SourceItem. Its title, summary and
 * options are looked up in the config texts and source options. Every text lookup prefers the name
 * for the language code in SharedPrefs, then the default name, then an empty string.
 */
package app.mapping

import app.format.formatIsoToPattern
import app.mapper.Mapper
import app.util4.doubleOrZero
import com.selvetia.casino.domain.enums.declaration.DeclarationSource
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.universalapi.data.response.partner.declaration.CUClientDeclarationDataResponse
import com.telbelia.universalapi.data.response.partner.declaration.CUClientDeclarationTotalsResponse
import com.telbelia.universalapi.data.response.partner.declaration.CUDeclarationConfigResponse
import declaration.DeclarationEntity

class DeclarationMapper(
    private val declarationItems: List<CUClientDeclarationDataResponse.ClientDeclarationDataItem>,
    private val declarationConfigTexts: List<CUDeclarationConfigResponse.Text>,
    private val declarationConfigSources: List<CUDeclarationConfigResponse.SourceConfig>,
    private val declarationConfigSourceOptions: List<CUDeclarationConfigResponse.SourceOption>,
    private val sharedPrefs: SharedPrefs
) : Mapper<CUClientDeclarationTotalsResponse, DeclarationEntity> {

    override fun map(from: CUClientDeclarationTotalsResponse): DeclarationEntity {
        // Items keep their response order, and each creationDate is reformatted with the same
        // day.month.year pattern as the period dates.
        val declarationData = declarationItems.map { item ->
            DeclarationEntity.DeclarationItem(
                id = item.id,
                amount = item.amount.doubleOrZero(),
                date = formatIsoToPattern(item.creationDate, toPattern = "dd.MM.yyyy")
            )
        }
        // A config is skipped when safeValueOf returns null for its sourceType or when enable is
        // false. Skipped configs leave no gap, and two enabled configs of the same type each yield
        // a SourceItem.
        val sourceItems = declarationConfigSources.mapNotNull { sourceConfig ->
            DeclarationSource.safeValueOf(sourceConfig.sourceType)?.takeIf { sourceConfig.enable }
                ?.let { type ->
                    DeclarationEntity.SourceItem(
                        source = type,
                        title = getLabelTextType(type).findTextByType(),
                        summary = getValueTextType(type).findTextByType(),
                        options = type.buildSourceOptions(sourceConfig.enableCustomDeclaration),
                        // The screens draw checkboxes for isRequired and check isMultiselection
                        // sources before submitting.
                        isRequired = sourceConfig.allowMultipleChoice,
                        isMultiselection = sourceConfig.isMandatory
                    )
                }
        }


        // totalAmount is taken from the response as given and is not summed from declarationData.
        // promptMessage is empty when there is no prompt.
        return DeclarationEntity(
            promptMessage = from.declarationPrompt.orEmpty(),
            startDate = formatIsoToPattern(from.fromDate, toPattern = "dd.MM.yyyy"),
            endDate = formatIsoToPattern(from.toDate, toPattern = "dd.MM.yyyy"),
            totalAmount = from.totalAmount.doubleOrZero(),
            items = declarationData,
            sources = sourceItems,
        )
    }
    /**
     * The options are built from the source options whose sourceType matches this source's type
     * property, kept in config order.
     */
    private fun DeclarationSource.buildSourceOptions(
        enableCustomDeclaration : Boolean,
    ): List<DeclarationEntity.SourceOption> {
        val options = declarationConfigSourceOptions.filter {
            it.sourceType == type
        }.map { sourceOption ->
            DeclarationEntity.SourceOption(
                title = sourceOption.names?.find { it.languageCode == sharedPrefs.languageCode }?.name
                    ?: sourceOption.defaultName.orEmpty(),
                sourceId = sourceOption.sourceId,
            )
        }
        // With custom declarations on, the custom entry is appended after the configured options,
        // so it is always last.
        if (!enableCustomDeclaration) return options
        // The custom declaration entry carries only its localized label
        return options + DeclarationEntity.SourceOption(
            title = getDeclarationTextType(this).findTextByType(),
        )
    }

    /**
     * Gives the config text type for the custom entry's label. The when has no else, so a new
     * DeclarationSource value will not compile until all three lookups cover it.
     */
    private fun getDeclarationTextType(type: DeclarationSource): Int {
        return when (type) {
            DeclarationSource.Funds -> 7
            DeclarationSource.Wealth -> 8
            DeclarationSource.Occupation -> 11
        }
    }

    /**
     * Gives the config text type for a source's summary. For example, Funds reads text type 4
     * here, type 3 for its title and type 7 for its custom entry.
     */
    private fun getValueTextType(type: DeclarationSource): Int {
        return when (type) {
            DeclarationSource.Funds -> 4
            DeclarationSource.Wealth -> 6
            DeclarationSource.Occupation -> 10
        }
    }

    /**
     * Gives the config text type for a source's title: 3, 5 or 9.
     */
    private fun getLabelTextType(type: DeclarationSource): Int {
        return when (type) {
            DeclarationSource.Funds -> 3
            DeclarationSource.Wealth -> 5
            DeclarationSource.Occupation -> 9
        }
    }

    // Localized name of the first config text of this type, else its default name
    private fun Int.findTextByType(): String {
        // Only the first text with a matching type counts, so later duplicates are ignored. A type
        // with no text yields an empty string.
        val text = declarationConfigTexts.find {
            it.type == this
        }
        return text?.names?.find { it.languageCode == sharedPrefs.languageCode }?.name
            ?: text?.defaultName.orEmpty()
    }

    companion object
}
