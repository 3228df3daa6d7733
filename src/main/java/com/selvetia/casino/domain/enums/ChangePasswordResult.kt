package com.selvetia.casino.domain.enums

/**
 * Entries carry no payload, so callers branch on the constant itself.
 */
enum class ChangePasswordResult {
    NeedChoose, // When User has email and mobile numbers and verified too
    HasNoVerifiedEmailAndMobile, // User has email and mobile numbers but not verified
    CodeSent // Has almost one Verified Email or Mobile number
}
