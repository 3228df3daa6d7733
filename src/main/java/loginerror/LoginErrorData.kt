package loginerror

/**
 * A rejected login for the form to show: the typed credentials and the back end's error code.
 */
data class LoginErrorData(
    val username: String,
    val password: String,
    val code: Int,
)
