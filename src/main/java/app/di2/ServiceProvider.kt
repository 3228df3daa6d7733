/*
 * Hands out platform services and app-level singletons from one object, each provider being a
 * single lookup or construction with no caching of its own.
 */
package app.di2

import android.accounts.AccountManager
import android.app.DownloadManager
import android.content.Context
import app.biometric.BiometricAuthenticator
import com.selvetia.casino.feature.lobby.categories.CategoryCache
import com.selvetia.common.biometric.fingerprint.FingerPrintManager

object ServiceProvider {

    fun provideAccountManager(context: Context): AccountManager {
        return AccountManager.get(context)
    }

    fun provideFingerPrintManager(context: Context): BiometricAuthenticator {
        // A new FingerPrintManager is built on every call and returned as a
        // BiometricAuthenticator.
        return FingerPrintManager(context)
    }

    fun provideCategories(): CategoryCache {
        // CategoryCache is returned as itself, so every caller shares one instance.
        return CategoryCache
    }

    fun provideDownloadManager(context: Context): DownloadManager {
        // The cast throws if getSystemService returns null.
        return (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
    }

}
