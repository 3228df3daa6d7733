/*
 * Guest-mode panel with a message and two buttons that open the login or registration screen of
 * AuthenticationActivity. Both clicks go through checkConnectionAndRun, which launches the screen
 * only while the network is connected. When offline and the click context is an Activity, it shows
 * a translated no-internet message instead. The binding is inflated during construction and
 * unbound when the view is detached.
 */
package com.selvetia.app.base.view.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.selvetia.app.application.authentication.AuthenticationActivity
import com.selvetia.app.application.authentication.AuthenticationScreen
import com.selvetia.app.managers.MessageHelper
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.app.utils.NetworkUtils
import com.selvetia.data.prefs.TranslationsPrefService
import app.databinding.LayoutGuestModeBinding

class GuestModeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : GuestModeViewBase(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * This is assigned by initBinding during init, so both setWarningText overloads can be used
     * right after construction.
     */
    private lateinit var binding : LayoutGuestModeBinding
    init {
        initBinding(context)
    }
    fun setWarningText(warningText: String?) {
        binding.messageText.text = warningText
    }

    fun setWarningText(warningTextResId: Int) {
        binding.messageText.setText(warningTextResId)
    }

    private fun initBinding(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = LayoutGuestModeBinding.inflate(inflater, this, true)

        binding.primaryButton.setOnClickListener { v ->
            navigateToLogin(v.context)
        }

        binding.secondaryButton.setOnClickListener { v ->
            navigateToRegister(v.context)
        }
    }

    private fun checkConnectionAndRun(context: Context, action: Runnable) {
        // Connectivity is checked with the view's own context, while navigation and the message
        // use the context passed in from the clicked button.
        if (NetworkUtils.isConnected(this.context)) {
            action.run()
        } else if (context is Activity) {
            MessageHelper.showMessage(
                context, ErrorInfo.newBuilder()
                    .withType(7)
                    .withKey(TranslationsPrefService.sportTranslations.noInternetConnection)
                    .withMessage(TranslationsPrefService.sportTranslations.checkInternetConnection).build()
            )
        }
    }

    private fun navigateToRegister(context: Context) {
        // The lambda is passed as the Runnable, and it runs only on the connected branch.
        checkConnectionAndRun(context) {
            AuthenticationActivity.launchSectionWithScreen(
                context, AuthenticationScreen.Register
            )
        }
    }

    private fun navigateToLogin(context: Context) {
        checkConnectionAndRun(context) {
            AuthenticationActivity.launchSectionWithScreen(
                context, AuthenticationScreen.Login
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The data binding is released on detach, but the field still holds the same binding
        // object.
        binding.unbind()
    }

}
