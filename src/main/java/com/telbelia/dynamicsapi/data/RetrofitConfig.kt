/*
 * Holds mutable connection settings with defaults and derives a bare host string from referer.
 */
package com.telbelia.dynamicsapi.data

data class RetrofitConfig(
    var referer: String = "",
    var apiUrl: String = "",
    var appId: String = "",
    var brandId: Int = 100,
    var versionCode: Int = 1,
    var langCode: String = "en",
    var builderUrl: String = "",
    var partnerId: String = "",
) {
    fun getImageUrl() = referer

    fun getMainDomain(): String {
        val urlWithoutProtocol = referer.replace("https://", "", ignoreCase = true)
        return if (urlWithoutProtocol.endsWith("/")) {
            urlWithoutProtocol.dropLast(1)
        } else {
            urlWithoutProtocol
        }
    }
}
