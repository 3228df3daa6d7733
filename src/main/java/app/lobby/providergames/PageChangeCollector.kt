/*
 * Receives pager page indices and sets the selected entity to the group item at that index. An
 * out-of-range index sets it to null.
 */
package app.lobby.providergames

import app.home.widgets.WidgetContent
import com.selvetia.casino.domain.entity.lobby.CUContentEntity
import kotlinx.coroutines.flow.FlowCollector

internal class PageChangeCollector(
    private val widget: WidgetContent.ThemedGames,
    private val setSelectedEntity: (CUContentEntity?) -> Unit
) : FlowCollector<Int> {

    private fun emitPage(page: Int) {
        setSelectedEntity(widget.groupItems.getOrNull(page))
    }

    override suspend fun emit(value: Int) {
        emitPage(value)
    }
}
