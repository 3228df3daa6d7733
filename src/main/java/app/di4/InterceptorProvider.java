package app.di4;

import androidx.lifecycle.MutableLiveData;

import com.selvetia.data.prefs.SharedPrefs;
import com.telbelia.dynamicsapi.data.RetrofitConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

public abstract class InterceptorProvider implements Factory {
    public static Interceptor provideInterceptor(NetworkModule networkModule,
                                                 RetrofitConfig retrofitConfig,
                                                 MutableLiveData userTokenLiveData,
                                                 SharedPrefs sharedPrefs,
                                                 MutableLiveData unauthorizedResponseLiveData) {
        // The two MutableLiveData values are positional: user token second, unauthorized response last. A
        // swap compiles unnoticed. The result is the interceptor given to provideOkHttpClient.
        return (Interceptor) Preconditions.checkNotNullFromProvides(networkModule.createAuthInterceptor(retrofitConfig, userTokenLiveData, sharedPrefs, unauthorizedResponseLiveData));
    }
}
