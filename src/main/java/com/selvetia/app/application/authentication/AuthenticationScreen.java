package com.selvetia.app.application.authentication;

public enum AuthenticationScreen {
    Login,
    Register,
    ForgotPassword,
    ForgotUsername;

    /**
     * Built once at class load from values(). getEntries always returns this same instance.
     */
    private static final ff0.a_2 $ENTRIES = ff0.b_2.a(values());

    public static ff0.a_2 getEntries() {
        return $ENTRIES;
    }
}
