package templates.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import components.AppComponents

/** The default template's provider tile: the shared ProviderCard, titled and not selected. */
class DefaultProvider : Provider {
    @Composable
    override fun Render(
        data: ProviderEntity,
        modifier: Modifier,
        isCuStyle: Boolean,
        showCount: Boolean,
        onProviderClick: (ProviderEntity) -> Unit,
    ) {
        AppComponents.Provider.ProviderCard(data, modifier, false, true, onProviderClick)
    }
}
