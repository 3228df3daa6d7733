/*
 * Gives the web view activity its login inputs: stored prefs for the language code, and a LiveData
 * of the login response.
 */
package com.selvetia.app.application.webview

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.selvetia.data.prefs.SharedPrefs
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.paging.PagedLoader

@HiltViewModel
class UserCredentialViewModel @Inject constructor(
    private val loginBuilderUseCase: PagedLoader,
    val userTokenLiveData: LiveData<LoginResponse>,
    val prefs: SharedPrefs,
) : ViewModel() {

    /**
     * Each call invokes the injected loader and returns its result.
     */
    fun buildLogin() = loginBuilderUseCase()
}
