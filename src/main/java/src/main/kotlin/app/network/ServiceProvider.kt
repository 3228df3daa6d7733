/*
 * Builds the JackpotApi implementation from the Retrofit instance it is given.
 */
package app.network

import sport.api.service.JackpotApi
import retrofit2.Retrofit

object ServiceProvider {
    fun createService(retrofit: Retrofit): JackpotApi =
        retrofit.create(JackpotApi::class.java)
}
