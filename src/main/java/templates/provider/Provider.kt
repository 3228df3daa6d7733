/*
 * Every provider tile template implements this single composable, which draws one ProviderEntity
 * and reports taps on it through onProviderClick.
 */
package templates.provider

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import com.selvetia.casino.domain.entity.providers.ProviderEntity

interface Provider {

    @Composable
    fun Render(
        data: ProviderEntity,
        modifier: Modifier,
        isCuStyle: Boolean,
        showCount: Boolean,
        onProviderClick: (ProviderEntity) -> Unit,
    )
}
