package app.account2

interface SuspendRequestHandler<in REQUEST, out RESULT> {
    /**
     * Sends the request and returns the back end's answer.
     */
    suspend fun sendRequest(request: REQUEST): RESULT
}
