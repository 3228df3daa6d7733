package app.network.result

import com.telbelia.dynamicsapi.exceptions.APIError

/** Either successfully loaded data or an [APIError]. */
sealed class Result2<out T> {
    /**
     * A null payload still counts as a success, separate from Error.
     */
    internal data class Success<out T>(internal val data: T) : Result2<T>()
    internal data class Error(internal val error: APIError) : Result2<Nothing>()
}
