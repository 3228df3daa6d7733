package network;

import android.accounts.AccountManager;

import androidx.lifecycle.j0_2;

import apiservice.ApiServiceProvider;

import injection.Factory;
import injection.ProviderHelper;

public abstract class AuthenticatorProvider implements Factory {

    public static SessionAuthenticator provideAuthenticator(
            NetworkModule module,
            j0_2 userTokenLiveData,
            j0_2 sportSessionExpiredLiveData,
            j0_2 sessionExpiredLiveData,
            AccountManager accountManager,
            ApiServiceProvider apiServiceProvider) {
        // The three j0_2 arguments share one type and differ only by position, so their order must
        // match the module's parameters.
        return (SessionAuthenticator) ProviderHelper.checkNotNull(module.provideAuthenticator(userTokenLiveData,
                sportSessionExpiredLiveData,
                sessionExpiredLiveData,
                accountManager,
                apiServiceProvider));
    }
}
