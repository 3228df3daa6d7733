package app.network.result

import com.telbelia.dynamicsapi.exceptions.APIError

/** Either successfully loaded data or an [APIError]. */
sealed class Result2 {
    /**
     * A null payload still counts as a success, separate from Error.
     */
    internal data class Success(internal val data: Any?) : Result2()
    internal data class Error(internal val error: APIError) : Result2()
}
