/*
 * Wraps the androidx BiometricManager and BiometricPrompt for one Context. Private status helpers
 * query canAuthenticate for strong, weak and device-credential authenticators, and the public
 * checks and getType combine their results. A caller stores an AuthCallbackListener with
 * setCallback, then calls showBiometricPrompt. That call first reports availability to the
 * listener, then either starts the keyguard confirm-credential screen or builds a prompt plus
 * PromptInfo and authenticates. The nested AuthCallback forwards prompt outcomes to the listener
 * that was current when the prompt was created, so setCallback must come before
 * showBiometricPrompt for results to arrive.
 */
package com.selvetia.common.biometric.fingerprint

import android.Manifest
import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresPermission
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import app.biometric.AuthCallback as AuthCallbackListener
import app.biometric.BiometricAuthenticator
import app.biometric.BiometricType
import app.biometric.FingerprintState
import androidx.core.content.ContextCompat
import resources.R
import app.util4.activity
import app.util4.nullIfEmpty

@SuppressLint("MissingPermission")
class FingerPrintManager(private val context: Context) : BiometricAuthenticator {

    companion object

    /**
     * Read by reportAvailability and copied into each new prompt's AuthCallback by showPrompt;
     * while it is null, every state report and prompt outcome is dropped.
     */
    var listener: AuthCallbackListener? = null
        private set

    /**
     * Returns the raw canAuthenticate code rather than a Boolean, so reportAvailability can tell
     * BIOMETRIC_ERROR_NONE_ENROLLED apart from other failures; each call asks BiometricManager
     * afresh, so results reflect the device at call time.
     */
    @RequiresPermission(Manifest.permission.USE_BIOMETRIC)
    private fun getStrongStatus(): Int =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)

    @RequiresPermission(Manifest.permission.USE_BIOMETRIC)
    private fun getWeakStatus(): Int =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)

    @RequiresPermission(Manifest.permission.USE_BIOMETRIC)
    private fun getDeviceCredentialStatus(): Int =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.DEVICE_CREDENTIAL)

    /**
     * Holds the manager only to reach its context for the scan-failure string.
     */
    class AuthCallback(
        private val callback: AuthCallbackListener?,
        private val manager: FingerPrintManager,
    ) : BiometricPrompt.AuthenticationCallback() {

        // The error code is discarded; only the platform's message text reaches the listener.
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            callback?.onError(errString.toString())
        }

        // A biometric was presented but not recognised.
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            // Both hard errors and rejected scans arrive through onError as plain text, so the
            // listener cannot tell them apart by method.
            val message = manager.context.getString(R.string.error_message_finger_print_scan_fail)
            callback?.onError(message)
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            callback?.onAuthenticationError(result)
        }
    }

    /**
     * The main executor makes every callback run on the UI thread; the listener is captured here,
     * so a later setCallback does not reach a prompt already created.
     */
    private fun createPrompt(fragment: Fragment, listener: AuthCallbackListener?): BiometricPrompt {
        val executor = ContextCompat.getMainExecutor(context)
        val callback = AuthCallback(listener, this)
        return BiometricPrompt(fragment, executor, callback)
    }

    /**
     * Picks one state in order: a usable strong or weak biometric gives FINGERPRINT_OK; otherwise
     * a strong status of none-enrolled gives FINGERPRINT_NOT_CONFIGURED; anything else, such as
     * missing hardware, gives FINGERPRINT_NOT_SUPPORTED. Device credential plays no part here.
     */
    private fun reportAvailability() {
        if (isConfirmationRequired()) {
            listener?.onFingerprintState(FingerprintState.FINGERPRINT_OK)
        } else if (getStrongStatus() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            listener?.onFingerprintState(FingerprintState.FINGERPRINT_NOT_CONFIGURED)
        } else {
            listener?.onFingerprintState(FingerprintState.FINGERPRINT_NOT_SUPPORTED)
        }
    }

    override fun getType(): BiometricType {
        // Both is tested first because either later branch would also match; e.g. an enrolled
        // fingerprint plus a set PIN gives Both, a PIN alone gives PinOrPassLock, neither gives
        // None.
        return when {
            isConfirmationRequired() && isDeviceCredentialAllowed() -> BiometricType.Both
            isConfirmationRequired() -> BiometricType.Fingerprint
            isDeviceCredentialAllowed() -> BiometricType.PinOrPassLock
            else -> BiometricType.None
        }
    }

    @RequiresPermission(Manifest.permission.USE_BIOMETRIC)
    override fun isDeviceCredentialAllowed(): Boolean =
        getDeviceCredentialStatus() == BiometricManager.BIOMETRIC_SUCCESS

    @RequiresPermission(Manifest.permission.USE_BIOMETRIC)
    fun hasWeakBiometric(): Boolean =
        getWeakStatus() == BiometricManager.BIOMETRIC_SUCCESS

    @RequiresPermission(Manifest.permission.USE_BIOMETRIC)
    fun hasStrongBiometric(): Boolean =
        getStrongStatus() == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * True when either biometric class reports success; it does not cover PIN or password, which
     * canAuthenticate adds.
     */
    @RequiresPermission(Manifest.permission.USE_BIOMETRIC)
    override fun isConfirmationRequired(): Boolean =
        hasStrongBiometric() || hasWeakBiometric()

    override fun setCallback(listener: AuthCallbackListener?) {
        this.listener = listener
    }

    /**
     * Says only that some method is usable; getType tells which.
     */
    @RequiresPermission(Manifest.permission.USE_BIOMETRIC)
    override fun canAuthenticate(): Boolean =
        isConfirmationRequired() || isDeviceCredentialAllowed()

    @RequiresPermission(Manifest.permission.USE_BIOMETRIC)
    override fun showBiometricPrompt(
        fragment: Fragment,
        title: String,
        description: String,
        subtitle: String?,
        cancelButtonText: String?,
        allowedAuthenticators: Int,
        allowDeviceCredential: Boolean,
    ) {
        // Runs before any prompt, so the listener gets a FingerprintState even when nothing is
        // shown afterwards, e.g. when launchDeviceCredential finds no secure lock.
        reportAvailability()

        if (allowDeviceCredential) {
            // On API 26 and below the credential path bypasses BiometricPrompt; only title and
            // description are used, while subtitle, cancelButtonText and allowedAuthenticators are
            // ignored.
            if (Build.VERSION.SDK_INT <= 26) {
                launchDeviceCredential(title, description)
            } else {
                showPrompt(
                    manager = this,
                    fragment = fragment,
                    allowedAuthenticators = allowedAuthenticators,
                    title = title,
                    description = description,
                    subtitle = subtitle,
                    cancelButtonText = cancelButtonText,
                    allowDeviceCredential = allowDeviceCredential,
                )
            }
        } else {
            showPrompt(
                manager = this,
                fragment = fragment,
                allowedAuthenticators = allowedAuthenticators,
                title = title,
                description = description,
                subtitle = subtitle,
                cancelButtonText = cancelButtonText,
                allowDeviceCredential = allowDeviceCredential,
            )
        }
    }

    @SuppressLint("NewApi")
    private fun buildPromptInfo(
        allowedAuthenticators: Int,
        title: String,
        description: String,
        subtitle: String?,
        cancelButtonText: String?,
        allowDeviceCredential: Boolean,
    ): BiometricPrompt.PromptInfo {
        val builder = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setDescription(description)

        // The branches are exclusive: with device credential the caller's authenticator mask is
        // set and no negative button is set; otherwise the mask stays at the builder default and a
        // negative button text is supplied, which a biometric-only prompt needs. cancelButtonText
        // goes through nullIfEmpty, and a null result falls back to the button_cancel string.
        if (allowDeviceCredential) {
            builder.setAllowedAuthenticators(allowedAuthenticators)
        } else {
            builder.setNegativeButtonText(
                cancelButtonText.nullIfEmpty()
                    ?: context.getString(R.string.button_cancel)
            )
        }

        return builder.build()
    }

    @Suppress("deprecation")
    private fun launchDeviceCredential(title: String, description: String) {
        // The as? cast gives null for an unexpected service type; then, or with no secure lock
        // set, nothing is launched and no callback fires.
        val keyguardManager =
            context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        if (keyguardManager != null && keyguardManager.isKeyguardSecure) {
            val intent =
                keyguardManager.createConfirmDeviceCredentialIntent(title, description)
            // The outcome goes to the activity's result handling, not to the listener; if
            // context.activity is null nothing starts.
            context.activity?.startActivityForResult(intent, 11)
        }
    }

    private fun showPrompt(
        manager: FingerPrintManager,
        fragment: Fragment,
        allowedAuthenticators: Int,
        title: String,
        description: String,
        subtitle: String?,
        cancelButtonText: String?,
        allowDeviceCredential: Boolean,
    ) {
        // Takes manager.listener at this moment, so the prompt reports to whoever was set last
        // before this call.
        val prompt = manager.createPrompt(
            fragment = fragment,
            listener = manager.listener,
        )

        val promptInfo = manager.buildPromptInfo(
            allowedAuthenticators = allowedAuthenticators,
            title = title,
            description = description,
            subtitle = subtitle,
            cancelButtonText = cancelButtonText,
            allowDeviceCredential = allowDeviceCredential,
        )

        // Shows the prompt; results come back through AuthCallback on the main thread.
        prompt.authenticate(promptInfo)
    }
}
