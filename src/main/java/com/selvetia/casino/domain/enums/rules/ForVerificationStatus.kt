/*
 * Marker for operations usable on verification-status rules, such as In.
 */
package com.selvetia.casino.domain.enums.rules

sealed interface ForVerificationStatus
