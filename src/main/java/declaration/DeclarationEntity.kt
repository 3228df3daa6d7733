/*
 * Holds a declaration's prompt, date range, total and items, plus source sections. Each section
 * carries its options and flags saying whether it is required and whether it allows several
 * choices.
 */
package declaration

import com.selvetia.casino.domain.enums.declaration.DeclarationSource

data class DeclarationEntity(
    val promptMessage: String,
    val startDate: String,
    val endDate: String,
    val totalAmount: Double,
    val items: List<DeclarationItem>,
    val sources: List<SourceItem>
) {
    data class DeclarationItem(
        val id: Long,
        val amount: Double,
        val date: String
    )

    data class SourceItem(
        val source: DeclarationSource,
        val title: String,
        val summary: String,
        val options: List<SourceOption>,
        val isRequired: Boolean,
        val isMultiselection: Boolean
    )

    /**
     * Both sourceId and customValue default to null, so an option may carry neither.
     */
    data class SourceOption(
        val title: String,
        val sourceId: Int? = null,
        val customValue: String? = null
    )
}
