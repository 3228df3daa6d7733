package app.extensions

import androidx.paging.PagingSource

/**
 * The load error that the paging sources return when a page fails to load or arrives without a
 * body; Paging then shows its error state and can retry.
 */
object PagingErrorFactory {

    fun <K : Any, V : Any> createError(): PagingSource.LoadResult<K, V> =
        PagingSource.LoadResult.Error(IllegalStateException("The page could not be loaded"))
}
