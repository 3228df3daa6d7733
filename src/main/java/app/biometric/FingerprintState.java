/*
 * Fingerprint availability states delivered through AuthCallback.onFingerprintState, ranging from
 * not enabled, not configured, missing permission, unsupported and unknown through to OK.
 */
package app.biometric;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FingerprintState {
    FINGERPRINT_NOT_ENABLED,
    FINGERPRINT_NOT_CONFIGURED,
    FINGERPRINT_PERMISSION_NOT_GIVEN,
    FINGERPRINT_NOT_SUPPORTED,
    FINGERPRINT_UNKNOWN,
    FINGERPRINT_OK;

    private static final EnumEntries<FingerprintState> entries = EnumEntriesKt.enumEntries(values());
}
