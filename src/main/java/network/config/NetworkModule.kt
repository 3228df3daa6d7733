/*
 * Builds the networking objects the app wires together: an OkHttp client, a Retrofit instance that
 * uses Jackson for JSON, a logging interceptor, and the LiveData holders for loading, error and
 * event state. createRetrofit needs two clients that are already built and picks one of them by
 * BuildConfigApp.IS_NEW_PLAT, so both must exist before it is called.
 */
package network.config

import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.system.SystemVersion
import com.telbelia.dynamicsapi.data.RetrofitConfig
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

class NetworkModule {

    companion object {
        private val USER_AGENT = "Mozilla/5.0 (Linux; Android " +
                "${SystemVersion.getVersionByApi(Build.VERSION.SDK_INT)}; ${Build.MANUFACTURER},${Build.BRAND}" +
                ") AppleWebKit/537.36 (KHTML, like Gecko)" +
                " Chrome/${"90.0.4430.91"} Mobile Safari/537.36 AndroidApp MobNative"
    }

    fun createOkHttpClient(
        interceptor: Interceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
    ): OkHttpClient {
        // All three timeouts are 60 seconds, and the interceptor passed in runs on every request
        // sent through this client.
        return OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()
    }

    fun createRetrofit(centrivoOkHttpClient: OkHttpClient, cuOkHttpClient: OkHttpClient): Retrofit {
        val builder: Retrofit.Builder = Retrofit.Builder().addConverterFactory(JacksonConverterFactory.create())
        // When IS_NEW_PLAT is false, cuOkHttpClient is used, otherwise centrivoOkHttpClient;
        // either way the base URL is BASE_PLATFORM_URL.
        val client = if (!BuildConfigApp.IS_NEW_PLAT) cuOkHttpClient else centrivoOkHttpClient
        return builder.baseUrl(BuildConfigApp.BASE_PLATFORM_URL).client(client).build()
    }

    fun provideRetrofitConfig(): RetrofitConfig {
        return RetrofitConfig()
    }

    fun provideLoadingState(): MutableLiveData<Boolean> {
        // Loading starts as false, while the error and event holders below start with no value
        // set.
        return MutableLiveData(false)
    }

    fun provideErrorState(): MutableLiveData<Any?> {
        return MutableLiveData()
    }

    fun provideEventState(): MutableLiveData<Any?> {
        return MutableLiveData()
    }

    fun createLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // At BODY level, request and response lines, headers and bodies are all logged.
        logging.level = HttpLoggingInterceptor.Level.BODY
        return logging
    }
}
