/*
 * Supplies the authentication Interceptor for injection, built by
 * NetworkModule.provideAuthInterceptor from a RetrofitConfig, a MutableStateFlow, the
 * AccountManager and a MutableLiveData.
 */
package app.di.providers;

import android.accounts.AccountManager;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.telbelia.dynamicsapi.data.RetrofitConfig;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import okhttp3.Interceptor;

public abstract class AuthInterceptorProvider implements Factory {
    /**
     * Provides the authentication interceptor from the network module.
     */
    public static Interceptor provideInterceptor(
            NetworkModule networkModule,
            RetrofitConfig config,
            MutableStateFlow flow,
            AccountManager accountManager,
            MutableLiveData firebaseAnalyticsHelper
    ) {
        // Arguments pass through unchanged and in declared order; a null from the module makes
        // Dagger's check throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(networkModule.provideAuthInterceptor(config, flow, accountManager, firebaseAnalyticsHelper));
    }
}
