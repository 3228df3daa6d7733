/*
 * Static provider entry that builds the SessionAuthenticator from NetworkModule with three
 * LiveData sources, an AccountManager and a lazy API Provider.
 */
package network;

import android.accounts.AccountManager;

import androidx.lifecycle.MutableLiveData;

import javax.inject.Provider;

import app.network2.NetworkModule;
import app.network2.SessionAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AuthenticatorProvider implements Factory {

    public static SessionAuthenticator provideAuthenticator(
            NetworkModule module,
            MutableLiveData userTokenLiveData,
            MutableLiveData sportSessionExpiredLiveData,
            MutableLiveData sessionExpiredLiveData,
            AccountManager accountManager,
            Provider apiServiceProvider) {
        // The three MutableLiveData arguments share one type and differ only by position, so their order must
        // match the module's parameters.
        return (SessionAuthenticator) Preconditions.checkNotNullFromProvides(module.provideAuthenticator(userTokenLiveData,
                sportSessionExpiredLiveData,
                sessionExpiredLiveData,
                accountManager,
                apiServiceProvider));
    }
}
