/*
 * Turns a SearchView's query callbacks into a StateFlow that starts as empty, unsubmitted text and
 * then holds the latest event.
 */
package app.util4

import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

fun SearchView.searchInputFlow(): StateFlow<SearchInputEvents> {
    val flow = MutableStateFlow(SearchInputEvents("",false))
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            flow.value = SearchInputEvents(query,true)
            // Returning false keeps the SearchView's own handling. The StateFlow does not re-emit
            // an event equal to its current value.
            return false
        }
        override fun onQueryTextChange(newText: String): Boolean {
            flow.value = SearchInputEvents(newText,false)
            return false
        }
    })
    return flow.asStateFlow()
}
