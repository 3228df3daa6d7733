package app.di4;

import androidx.lifecycle.j0_2;

import com.selvetia.data.prefs.SharedPrefs;
import com.telbelia.dynamicsapi.data.RetrofitConfig;

import injection.Module;
import injection.ProviderHelper;
import okhttp3.Interceptor;

public abstract class InterceptorProvider implements Module {
    public static Interceptor provideInterceptor(NetworkModule networkModule,
                                                 RetrofitConfig retrofitConfig,
                                                 j0_2 userTokenLiveData,
                                                 SharedPrefs sharedPrefs,
                                                 j0_2 unauthorizedResponseLiveData) {
        // The two j0_2 values are positional: user token second, unauthorized response last. A
        // swap compiles unnoticed. The result is the interceptor given to provideOkHttpClient.
        return (Interceptor) ProviderHelper.checkNotNull(networkModule.createAuthInterceptor(retrofitConfig, userTokenLiveData, sharedPrefs, unauthorizedResponseLiveData));
    }
}
