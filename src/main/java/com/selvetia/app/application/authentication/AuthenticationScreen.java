/*
 * Lists the four authentication screens and exposes them as a Kotlin EnumEntries list built once
 * from values().
 */
package com.selvetia.app.application.authentication;

public enum AuthenticationScreen {
    Login,
    Register,
    ForgotPassword,
    ForgotUsername;

    private static final kotlin.enums.EnumEntries<AuthenticationScreen> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<AuthenticationScreen> getEntries() {
        return $ENTRIES;
    }
}
