/*
 * Builds the live chat page address and exposes it as a StateFlow, choosing a builder by
 * BuildConfigApp.IS_THIRD_PARTNER. The third-party path adds device and preference parameters. It
 * then collects player data in viewModelScope and publishes on each emission, appending the token
 * stored just before collection. The other path appends the shared user's contact fields and
 * publishes at once. Both paths write to the same urlState.
 */
package com.selvetia.casino.feature.livechat

import account.FlowProvider3
import android.os.Build
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.schedule.PlayerEntity
import app.util4.boolToInt

class LiveChatViewModel(
    private val userTokenLiveData: LiveData<LoginResponse?>,
    private val sharedPrefs: SharedPrefs,
    private val userShared: StateFlow<UserShared?>,
    private val getPlayerData: FlowProvider3<PlayerEntity>,
) : ViewModel() {

    private val loginResponseState =
        mutableStateOf<LoginResponse?>(null)
    /**
     * Read once from sharedPrefs at construction, so getLanguageCode can lag behind the value that
     * buildThirdPartyUrl reads fresh from sharedPrefs.
     */
    private val languageCodeState =
        mutableStateOf(sharedPrefs.languageCode)
    /**
     * Shared by both builders; it starts empty, so a third-party caller sees an empty string until
     * the first player data emission.
     */
    private val urlState by lazy {
        MutableStateFlow("")
    }

    fun getLanguageCode(): String? = languageCodeState.value

    fun getUserShared(): StateFlow<UserShared?> = userShared

    fun getLoginResponse(): LoginResponse? = loginResponseState.value

    fun buildChatUrl(url: String): StateFlow<String> =
        if (BuildConfigApp.IS_THIRD_PARTNER) {
            buildThirdPartyUrl(url)
        } else {
            buildUrlWithUserInfo(url)
        }

    private fun buildThirdPartyUrl(baseUrl: String): StateFlow<String> {
        // Must run before the collector starts, because TokenFlowCollector reads this stored
        // response on each emission and leaves out the token, currency and verified parameters
        // when it is null.
        setLoginResponse(userTokenLiveData.value)
        val userShared = userShared.value
        // Example: base B, language en, unique id U, on a device reporting maker M and model X,
        // gives B?lng=en&uniqueId=U&deviceName=M_X&hideHeader=true.
        val urlBuilder =
            StringBuilder(baseUrl)
                .append(QUESTION_MARK)
                .append(LANGUAGE_CODE_KEY)
                .append(sharedPrefs.languageCode)
                .append(AMPERSAND)
                .append(UNIQUE_ID_KEY)
                .append(sharedPrefs.uniqueId)
                .append(AMPERSAND)
                .append(DEVICE_NAME_KEY)
                .append(Build.MANUFACTURER + "_" + Build.MODEL)
                .append(AMPERSAND)
                .append(HEADER_KEY)
                .append(true)
        // Failures in the player data flow go to ExceptionHandler, and urlState then keeps its
        // prior value.
        viewModelScope.launch(
            context = ExceptionHandler()
        ) {
            getPlayerData
                .invoke()
                .collect(TokenFlowCollector(urlBuilder, userShared))
        }
        return urlState.asStateFlow()
    }

    private fun buildUrlWithUserInfo(baseUrl: String): StateFlow<String> {
        val userShared = userShared.value
        val urlBuilder = StringBuilder(baseUrl)
        val email = userShared?.email
        val phone = userShared?.mobileNumber
        val firstName = userShared?.firstName
        val lastName = userShared?.lastName
        // Each field is added only when non-null and non-empty, prefixed with an ampersand, in the
        // order first name, last name, phone, email; base B with only first name Ann and phone 123
        // gives B&firstName=Ann&phone=123.
        if (!firstName.isNullOrEmpty()) {
            urlBuilder.append(AMPERSAND)
                .append(FIRST_NAME_KEY)
                .append(firstName)
        }
        if (!lastName.isNullOrEmpty()) {
            urlBuilder.append(AMPERSAND)
                .append(LAST_NAME_KEY)
                .append(lastName)
        }
        if (!phone.isNullOrEmpty()) {
            urlBuilder.append(AMPERSAND)
                .append(PHONE_KEY)
                .append(phone)
        }
        if (!email.isNullOrEmpty()) {
            urlBuilder.append(AMPERSAND)
                .append(EMAIL_KEY)
                .append(email)
        }
        urlState.value = urlBuilder.toString()
        return urlState
            .asStateFlow()
    }

    private fun setLoginResponse(response: LoginResponse?) {
        loginResponseState.value = response
    }

    /**
     * Prints uncaught coroutine failures and forwards them to the optional callback; the only
     * construction here passes none.
     */
    private class ExceptionHandler(
        private val handler: ((Throwable) -> Unit)? = null
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            handler?.invoke(exception)
        }
    }

    // Appends the token, currency and verification flag for each player data emission.
    private inner class TokenFlowCollector(
        private val urlBuilder: StringBuilder,
        private val userShared: UserShared?,
    ) : FlowCollector<PlayerEntity> {

        override suspend fun emit(value: PlayerEntity) {
            val loginResponse = getLoginResponse()
            loginResponse?.let { loginResult ->
                val isVerified =
                    userShared?.isDocumentVerified == true || value.isVerified
                // Currency prefers the shared user's short name and falls back to the player's
                // currency id when the user or that name is null.
                urlBuilder.append(AMPERSAND)
                    .append(TOKEN_KEY)
                    .append(loginResult.accessToken)
                    .append(AMPERSAND)
                    .append(CURRENCY_KEY)
                    .append(userShared?.currencyShortName ?: value.currencyId)
                    .append(AMPERSAND)
                    .append(VERIFIED_KEY)
                    .append(isVerified.boolToInt())
            }
            // Publishes on every emission, even when no login response is stored, in which case
            // the address lacks token, currency and verified.
            urlState.value = urlBuilder.toString()
        }
    }

    companion object {
        private const val LANGUAGE_CODE_KEY = "lng="
        private const val QUESTION_MARK = "?"
        private const val AMPERSAND = "&"
        private const val UNIQUE_ID_KEY = "uniqueId="
        private const val DEVICE_NAME_KEY = "deviceName="
        private const val HEADER_KEY = "hideHeader="
        private const val TOKEN_KEY = "token="
        private const val CURRENCY_KEY = "currency="
        private const val VERIFIED_KEY = "verified="
        private const val FIRST_NAME_KEY = "firstName="
        private const val LAST_NAME_KEY = "lastName="
        private const val PHONE_KEY = "phone="
        private const val EMAIL_KEY = "email="
    }
}
