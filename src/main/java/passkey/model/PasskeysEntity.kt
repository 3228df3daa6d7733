package passkey.model

import com.selvetia.casino.feature.security.passkey.PasskeyItemEntity

/**
 * The player's registered passkeys, as the passkey list endpoint returns them; null when the
 * response held no list.
 */
data class PasskeysEntity(
    val passkeyItems: List<PasskeyItemEntity>?,
)
