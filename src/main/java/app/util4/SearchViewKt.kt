package app.util4

import androidx.appcompat.widget.SearchView
import app.settings4.FlowFactory
import app.user.UserSharedObservable
import stateflow.asReadOnly

fun SearchView.searchInputFlow(): UserSharedObservable<SearchInputEvents> {
    val flow = FlowFactory.create(SearchInputEvents("",false))
    // This replaces any earlier query listener, so only the most recently returned flow receives
    // events.
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            flow.setValue(SearchInputEvents(query,true))
            // Returning false keeps SearchView's default submit handling.
            return false
        }
        override fun onQueryTextChange(newText: String): Boolean {
            flow.setValue(SearchInputEvents(newText,false))
            return false
        }
    })
    return flow.asReadOnly()
}
