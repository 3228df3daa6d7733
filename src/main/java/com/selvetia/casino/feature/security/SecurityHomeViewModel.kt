/*
 * Drives the security home screen: on creation it marks the state as loading, with the
 * multi-sign-in flag from Config, then collects the menu option flow and writes each emitted list
 * into the state. Every state change goes through one copy helper, so omitted fields keep their
 * values. Navigation and logo clicks launch in viewModelScope with a handler that prints failures.
 */
package com.selvetia.casino.feature.security

import access.FlowProvider
import androidx.lifecycle.viewModelScope
import app.menu2.BetLimitOption
import app.menu2.MenuItemState
import app.security.ui.SecurityHomeState
import com.selvetia.casino.routing.SecurityRoute
import com.selvetia.common.arch.BaseMviEventBasedViewModel
import com.selvetia.data.configs.Config
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SecurityHomeViewModel(
    private val eventDelegate: EventDelegate,
    private val getSecurityMenuItems: FlowProvider<List<BetLimitOption>>
) : BaseMviEventBasedViewModel<SecurityHomeState>() {

    override val initialState: SecurityHomeState by lazy { SecurityHomeState() }

    init {
        loadInitialState()
    }

    fun createInitialState(): SecurityHomeState = initialState

    private fun loadInitialState() {
        updateState(
            showLoading = true,
            isMultiDeviceEnabled = Config.isMultiSignIn
        )
        viewModelScope.launch(exceptionHandler()) {
            // Collected while viewModelScope lives, so each emission replaces the menu list; a
            // list of size 0 or 1 sets isSingleMenu true, size 2 sets it false.
            getSecurityMenuItems()
                .onStart {
                    // Sets loading again right before collection starts; other fields stay as they
                    // are because the helper's defaults read currentState.
                    updateState(showLoading = true)
                }
                .collect { menuList ->
                    updateState(
                        showLoading = false,
                        menuEntityList = menuList,
                        isSingleMenu = menuList.size <= 1
                    )
                }
        }
    }

    /**
     * List, single-menu and multi-device defaults read currentState at call time, but showLoading
     * and error default to false and null, so any call that omits them clears the loading flag and
     * the error.
     */
    private fun updateState(
        showLoading: Boolean = false,
        menuEntityList: List<MenuItemState> = currentState.menuEntityList,
        isSingleMenu: Boolean = currentState.isSingleMenu,
        isMultiDeviceEnabled: Boolean = currentState.isMultiDeviceEnabled,
        error: String? = null
    ) {
        mutableState.update {
            it.copy(
                isMultiDeviceEnabled = isMultiDeviceEnabled,
                showLoading = showLoading,
                menuEntityList = menuEntityList,
                isSingleMenu = isSingleMenu,
                error = error
            )
        }
    }

    fun navigateToRoute(route: SecurityRoute) {
        viewModelScope.launch(exceptionHandler()) {
            // popUpTo the same route with inclusive drops that route's existing back-stack entry
            // first, so repeated taps do not stack duplicates.
            navigate(route.route, navOptions = {
                popUpTo(route.route) { inclusive = true }
            })
        }
    }

    fun onLogoClick() {
        viewModelScope.launch(exceptionHandler()) { eventDelegate.postEvent(AppEvent.AppLogoClickEvent) }
    }

    // Prints uncaught coroutine failures and passes them on to the optional callback
    private fun exceptionHandler(onError: ((Throwable) -> Unit)? = null): CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.printStackTrace()
                onError?.invoke(exception)
            }
        }

    companion object
}
