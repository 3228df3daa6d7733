/*
 * Holds a nullable list of top navigation bar items for observers, filling it from the item
 * provider's flow. It refills the list each time the shared balance LiveData emits. Failures are
 * only printed, so the last posted list, or null, stays in place.
 */
package com.selvetia.app.application.home.topnavbar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.selvetia.data.response.balance.SportBalance
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import menu.ItemProvider
import menu.TopNavBarItem

class TopNavBarViewModel constructor(
    private val getHomeTopNavBarItems: ItemProvider<TopNavBarItem>,
    private val balance: MutableLiveData<SportBalance>,
) : ViewModel() {

    private val mutableItems = MutableLiveData<List<TopNavBarItem>?>()
    val items: LiveData<List<TopNavBarItem>?> = mutableItems

    init {
        loadTopNavBarItems()
        // Reload the nav bar items whenever the balance changes
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        } + Dispatchers.IO) {
            // asFlow emits the balance's current value when collection starts, if it has one, so
            // the items may load twice at startup.
            balance.asFlow().collect {
                loadTopNavBarItems()
            }
        }
    }

    fun loadTopNavBarItems() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        } + Dispatchers.IO) {

            getHomeTopNavBarItems().collect { list ->
                mutableItems.postValue(list)
            }
        }
    }
}
