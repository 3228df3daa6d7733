/*
 * Pairs a username and password, either of which may be null.
 */
package auth

data class UserAuthData(val username: String?,
                        val password: String?)
