package network;

import injection.Factory;
import injection.ProviderHelper;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public abstract class OkHttpClientProvider implements Factory {
    public static OkHttpClient provideOkHttpClient(NetworkModule module,
                                                   Interceptor interceptor,
                                                   SessionAuthenticator sessionAuthenticator) {
        // The client depends on both the interceptor and the SessionAuthenticator, so those two
        // are provided first.
        return (OkHttpClient) ProviderHelper.checkNotNull(module.provideOkHttpClient(interceptor, sessionAuthenticator));
    }
}
