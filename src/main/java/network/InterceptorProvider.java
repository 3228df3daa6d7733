package network;

import androidx.lifecycle.MutableLiveData;

import com.selvetia.data.prefs.SharedPrefs;

import app.network2.NetworkModule;
import app.network2.SessionAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public abstract class InterceptorProvider implements Factory {
    public static Interceptor provideInterceptor(NetworkModule module,
                                                 SharedPrefs sharedPrefs,
                                                 MutableLiveData liveData) {
        // Static entry point. SharedPrefs and a MutableLiveData must be provided before the interceptor can
        // be built.
        return (Interceptor) Preconditions.checkNotNullFromProvides(module.provideInterceptor(sharedPrefs, liveData));
    }
}
