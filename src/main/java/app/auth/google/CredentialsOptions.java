/*
 * Immutable options for the credentials Api, holding a save-dialog flag and a log session id
 * copied from an AuthOptionsBuilder. DEFAULT is built from a fresh builder, and AuthOptionsBuilder
 * can copy an instance back into a builder so callers can change one value. toBundle writes the
 * fields under fixed string keys, and equals and hashCode compare the same fields, with the
 * consumer package always null.
 */
package app.auth.google;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class CredentialsOptions implements Api.ApiOptions {
    /**
     * Has forceSaveDialog false and a null log session id, because its builder is never changed.
     */
    public static final CredentialsOptions DEFAULT;
    private final String consumerPackage = null;
    private final boolean forceSaveDialog;
    private final String logSessionId;

    static {
        AuthOptionsBuilder authOptionsBuilder = new AuthOptionsBuilder();
        DEFAULT = new CredentialsOptions(authOptionsBuilder);
    }

    public CredentialsOptions(AuthOptionsBuilder authOptionsBuilder) {
        // Unboxes the builder's Boolean, so a builder whose flag field had been set to null would
        // throw NullPointerException here.
        this.forceSaveDialog = authOptionsBuilder.forceSaveDialog.booleanValue();
        this.logSessionId = authOptionsBuilder.logSessionId;
    }

    static String getConsumerPackage(CredentialsOptions credentialsOptions) {
        String str = credentialsOptions.consumerPackage;
        return null;
    }

    static String getLogSessionId(CredentialsOptions credentialsOptions) {
        return credentialsOptions.logSessionId;
    }

    static boolean isForceSaveDialog(CredentialsOptions credentialsOptions) {
        return credentialsOptions.forceSaveDialog;
    }

    /**
     * Writes all three values under fixed keys; consumer_package is always stored as null, and
     * log_session_id may be null.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("consumer_package", null);
        bundle.putBoolean("force_save_dialog", this.forceSaveDialog);
        bundle.putString("log_session_id", this.logSessionId);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CredentialsOptions)) {
            return false;
        }
        CredentialsOptions credentialsOptions = (CredentialsOptions) obj;
        String str = credentialsOptions.consumerPackage;
        // Two options are equal when their save-dialog flags match and their log session ids are
        // equal, with two null ids counting as equal.
        return Objects.equal(null, null) && this.forceSaveDialog == credentialsOptions.forceSaveDialog && Objects.equal(this.logSessionId, credentialsOptions.logSessionId);
    }

    @Override
    public final int hashCode() {
        // Hashes the same values that equals compares, so equal options always have equal hash
        // codes and can serve as map or set keys.
        return Objects.hashCode(null, Boolean.valueOf(this.forceSaveDialog), this.logSessionId);
    }
}
