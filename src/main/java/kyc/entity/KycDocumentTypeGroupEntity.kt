/*
 * Describes one expandable group of document types in a KYC menu. Expansion lives in Compose
 * mutable state, so UI that reads isExpanded recomposes when expandedState changes.
 */
package kyc.entity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import com.selvetia.casino.domain.entity.kyc.KycDynamicsTypeMenuEntity
import com.selvetia.casino.routing.KYCDocumentsRoute
import com.selvetia.casino.routing.MenuRoute

data class KycDocumentTypeGroupEntity(
    override val name:String,
    val type: Int = 0,
    private val option: Int = 0,
    private val description: String,
    val screen: MenuRoute = KYCDocumentsRoute.UploadKYCDocumentsRoute,
    val menuItems: List<KycDynamicsTypeMenuEntity>? = null,
    val showUnverifiedIndicator: Boolean = false,
    val isVerified: Boolean= false,
) : KycItem {
    /**
     * This is not a constructor parameter, so it is left out of equals, hashCode and copy, and a
     * copy starts collapsed.
     */
    val expandedState = mutableStateOf(false)
    override val isExpanded: Boolean get() = expandedState.value
    override val subtitle: String = ""

    @get:Composable
    override val statusIndicator: Color? get() = statusColor

    @get:Composable
    val statusColor: Color get() = Color.LightGray
}
