/*
 * Answers the system account manager's requests for the app's account type. Adding an account
 * returns an intent to the sign-in screen instead of creating one, a token request is answered at
 * once from stored data without a network call, and the editing, confirming, labelling and
 * updating requests return null.
 */
package com.selvetia.app.application.authentication.account

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selvetia.app.application.authentication.AuthenticationActivity

/**
 * Authenticator of the app's account type. The app adds its accounts itself after a login, so an
 * account added from the system settings goes through the sign-in screen, and the auth token is
 * the token kept in the account's user data.
 */
class SelvetiaAuthenticator(private val context: Context) : AbstractAccountAuthenticator(context) {

    override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? = null

    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<out String>?,
        options: Bundle?,
    ): Bundle = Bundle().apply {
        // The account manager starts this intent because the bundle carries KEY_INTENT; the
        // response passed along lets AuthenticationActivity report the outcome to the caller.
        putParcelable(
            AccountManager.KEY_INTENT,
            Intent(context, AuthenticationActivity::class.java)
                .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response),
        )
    }

    override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? = null

    /**
     * authTokenType is ignored, so every token type gets the same stored token.
     */
    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account,
        authTokenType: String?,
        options: Bundle?,
    ): Bundle = Bundle().apply {
        putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
        putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
        // When no value is stored under this key, the bundle carries a null token.
        putString(AccountManager.KEY_AUTHTOKEN, AccountManager.get(context).getUserData(account, "user_token_key"))
    }

    override fun getAuthTokenLabel(authTokenType: String?): String? = null

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?,
    ): Bundle? = null

    /**
     * Every feature query answers false, whatever features are asked for.
     */
    override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle =
        Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false) }
}
