/*
 * Takes a code and an email or mobile; returns a flow.
 */
package app.verification

import kotlinx.coroutines.flow.Flow

interface EmailCodeVerifier {
    fun verify(code: String, emailOrMobile: String): Flow<Any?>
}
