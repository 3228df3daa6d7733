/*
 * Kinds of authentication an authenticator reports: none, fingerprint, PIN or password lock, or
 * both.
 */
package app.biometric;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BiometricType {
    None,
    Fingerprint,
    PinOrPassLock,
    Both;

    private static final EnumEntries<BiometricType> entries = EnumEntriesKt.enumEntries(values());
}
