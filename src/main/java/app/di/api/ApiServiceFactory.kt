package app.di.api

import network.api.JackpotApi
import network.api.LocationRestrictionApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds Retrofit service interfaces from a shared Retrofit instance.
 */
object ApiServiceFactory{

    /**
     * newBuilder copies the given setup but uses the separate client, so the shared Retrofit keeps
     * its own client.
     */
    fun createRelumService(retrofit: Retrofit, relumOkHttpClient: OkHttpClient): JackpotApi {
        return retrofit.newBuilder()
            .client(relumOkHttpClient)
            .build()
            .create(JackpotApi::class.java)
    }

    fun createAccountService(retrofit: Retrofit): LocationRestrictionApi {
        return retrofit.create(LocationRestrictionApi::class.java)
    }
}
