package app.di4

import java.lang.reflect.Field
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import retrofit2.Retrofit

object RetrofitBaseUrl {

	fun overrideBaseUrl(baseUrl: String, retrofit: Retrofit) {
		// Replaces the base URL stored in Retrofit's private field
		val field: Field = Retrofit::class.java.getDeclaredField("baseUrl")
		field.isAccessible = true
		val url = baseUrl.toHttpUrlOrNull()
		// When this yields null, Retrofit keeps its current base URL.
		if (url != null) {
			field.set(retrofit, url)
		}
	}

}
