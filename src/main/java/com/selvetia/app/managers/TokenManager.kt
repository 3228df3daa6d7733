package com.selvetia.app.managers

/**
 * The session's access token, held in memory; null when signed out or a guest.
 */
object TokenManager {
    @Volatile
    private var token: String? = null

    @JvmStatic
    fun setToken(token: String?) {
        this.token = token
    }

    @JvmStatic
    fun getToken(): String? = token
}
