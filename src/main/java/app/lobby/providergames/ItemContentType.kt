package app.lobby.providergames

import com.selvetia.casino.domain.entity.lobby.CUContentEntity

// Every tab shares the same (null) content type.
internal class ItemContentType(private val tabs: List<CUContentEntity>) : (Int) -> Any? {
    /**
     * Always null, so every tab can reuse any other tab's composition.
     */
    override fun invoke(index: Int): Any? {
        tabs[index]
        return null
    }
}
