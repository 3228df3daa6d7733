package sport.api.service

/**
 * How a player signs in; value is the grant_type (or login type) sent to the token endpoints.
 */
enum class LoginType(val value: String) {
    Password("password"),
    ItsMe("itsme"),
    RefreshToken("refresh_token"),
    UserCredentials("user_credentials"),
}
