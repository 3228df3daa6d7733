package app.di4;

import android.accounts.AccountManager;

import androidx.lifecycle.MutableLiveData;

import app.auth4.TokenAuthenticator;

import com.selvetia.data.prefs.SharedPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class AccountManagerProvider implements Factory {
    public static TokenAuthenticator provideAccountManagerClient(NetworkModule networkModule,
                                                                 MutableLiveData userTokenLiveData,
                                                                 MutableLiveData sessionExpiredLiveData,
                                                                 SharedPrefs sharedPrefs,
                                                                 AccountManager accountManager,
                                                                 Provider apiService) {
        // The two MutableLiveData arguments are positional: user token first, session expired second. The
        // compiler would not catch a swap. The authenticator built here is the one
        // HttpClientProvider takes.
        return (TokenAuthenticator) Preconditions.checkNotNullFromProvides(networkModule.createNewPlatAuthenticator(userTokenLiveData, sessionExpiredLiveData, sharedPrefs, accountManager, apiService));
    }
}
