/*
 * Supplies an AuthButtonType through one suspend call, so callers need a coroutine.
 */
package access

import com.selvetia.casino.domain.enums.authentication.AuthButtonType

interface OnRefreshCallback {
    suspend fun getAuthButtonType(): AuthButtonType
}
