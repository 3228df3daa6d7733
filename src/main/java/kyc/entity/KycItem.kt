package kyc.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * An entry of the KYC documents menu: a group of document types or one document type. A group
 * expands; a type is selected and carries its option, type and review status.
 */
interface KycItem {
    val name: String
    val subtitle: String? get() = null
    val isExpanded: Boolean get() = false
    val isEnabled: Boolean get() = true
    val imageUrl: String? get() = null
    val statusText: String? get() = null
    val isSelected: Boolean get() = false
    val optionId: Int get() = 0
    val typeId: Int get() = 0

    val statusIndicator: Color?
        @Composable get() = getStatusColor()

    @Composable
    fun getStatusColor(): Color? = null

    fun setSelected(isSelected: Boolean) {}
}
