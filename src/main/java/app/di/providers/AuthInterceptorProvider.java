package app.di.providers;

import android.accounts.AccountManager;

import androidx.lifecycle.j0_2;

import app.ui.edgetoedge.MaintenanceFlow;

import com.telbelia.dynamicsapi.data.RetrofitConfig;

import inject.ProvisionChecks;
import inject.ProvisionFactory;

import okhttp3.Interceptor;

public abstract class AuthInterceptorProvider implements ProvisionFactory {
    /**
     * Provides the authentication interceptor from the network module.
     */
    public static Interceptor provideInterceptor(
            NetworkModule networkModule,
            RetrofitConfig config,
            MaintenanceFlow flow,
            AccountManager accountManager,
            j0_2 firebaseAnalyticsHelper
    ) {
        // All four dependencies are handed to the module unchanged and in this order. This class
        // keeps no state, so each call reaches the module again.
        return ProvisionChecks.checkProvided(networkModule.provideAuthInterceptor(config, flow, accountManager, firebaseAnalyticsHelper));
    }
}
