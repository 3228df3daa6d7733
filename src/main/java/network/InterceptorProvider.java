package network;

import androidx.lifecycle.j0_2;

import com.selvetia.data.prefs.SharedPrefs;

import injection.Factory;
import injection.ProviderHelper;

import okhttp3.Interceptor;

public abstract class InterceptorProvider implements Factory {
    public static Interceptor provideInterceptor(NetworkModule module,
                                                 SharedPrefs sharedPrefs,
                                                 j0_2 liveData) {
        // Static entry point. SharedPrefs and a j0_2 must be provided before the interceptor can
        // be built.
        return (Interceptor) ProviderHelper.checkNotNull(module.provideInterceptor(sharedPrefs, liveData));
    }
}
