package password

import app.network.result.Result2

/**
 * The password recovery calls: ask for a reset code for the form's fields, then set the new
 * password with that code. The arguments of resetPassword go positionally, as the repository sends
 * them: the new password, the reset code, the email or mobile number, the user name and the
 * confirmation.
 */
interface PasswordRecovery {
    suspend fun forgotPassword(body: Map<String, Any>): Result2<Boolean>

    suspend fun resetPassword(email: String, mobile: String, userName: String, token: String, password: String): Result2<Boolean>
}
