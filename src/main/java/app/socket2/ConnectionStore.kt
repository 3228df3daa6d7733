package app.socket2

/**
 * Opens the OblaTix socket and loads the sport tree; true when both succeeded.
 */
interface ConnectionStore {

    suspend fun connect(
        url: String,
        code: String,
        appType: Int,
        aff: String,
    ): Boolean
}
