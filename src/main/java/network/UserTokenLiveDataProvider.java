package network;

import androidx.lifecycle.j0_2;

import injection.Factory;
import injection.ProviderHelper;

public abstract class UserTokenLiveDataProvider implements Factory {
    public static j0_2 provideUserTokenLiveData(NetworkModule module) {
        // Takes only the module, so it has no other dependencies to order.
        return (j0_2) ProviderHelper.checkNotNull(module.provideUserTokenLiveData());
    }
}
