/*
 * Runs as a tab's click action. It sets the selected index and then the selected entity, so both
 * pieces of state change from one click.
 */
package app.lobby.providergames

import com.selvetia.casino.domain.entity.lobby.CUContentEntity

internal class PageSelectAction(
    private val index: Int,
    private val entity: CUContentEntity?,
    private val setSelectedTabIndex: (Int) -> Unit,
    private val setSelectedEntity: (CUContentEntity?) -> Unit
) : () -> Unit {

    private fun selectPageAndEntity() {
        setSelectedTabIndex(index)
        setSelectedEntity(entity)
    }

    override fun invoke() {
        selectPageAndEntity()
    }
}
