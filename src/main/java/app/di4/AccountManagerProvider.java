package app.di4;

import android.accounts.AccountManager;

import androidx.lifecycle.j0_2;

import app.auth4.TokenAuthenticator;

import com.selvetia.data.prefs.SharedPrefs;

import injection.Module;
import injection.ProviderHelper;
import provider.ApiServiceProvider;

public abstract class AccountManagerProvider implements Module {
    public static TokenAuthenticator provideAccountManagerClient(NetworkModule networkModule,
                                                                 j0_2 userTokenLiveData,
                                                                 j0_2 sessionExpiredLiveData,
                                                                 SharedPrefs sharedPrefs,
                                                                 AccountManager accountManager,
                                                                 ApiServiceProvider apiService) {
        // The two j0_2 arguments are positional: user token first, session expired second. The
        // compiler would not catch a swap. The authenticator built here is the one
        // HttpClientProvider takes.
        return (TokenAuthenticator) ProviderHelper.checkNotNull(networkModule.createNewPlatAuthenticator(userTokenLiveData, sessionExpiredLiveData, sharedPrefs, accountManager, apiService));
    }
}
