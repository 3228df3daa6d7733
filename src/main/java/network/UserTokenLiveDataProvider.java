/*
 * Static provider entry returning the module's user-token MutableLiveData, with a null rejected.
 */
package network;

import androidx.lifecycle.MutableLiveData;

import app.network2.NetworkModule;
import app.network2.SessionAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UserTokenLiveDataProvider implements Factory {
    public static MutableLiveData provideUserTokenLiveData(NetworkModule module) {
        return (MutableLiveData) Preconditions.checkNotNullFromProvides(module.provideUserTokenLiveData());
    }
}
