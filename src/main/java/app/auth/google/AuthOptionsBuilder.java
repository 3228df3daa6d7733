/*
 * Mutable builder holding the save-dialog flag and log session id that the CredentialsOptions
 * constructor copies. It starts either from defaults or from the values of an existing options
 * object, and setLogSessionId returns the builder so calls chain.
 */
package app.auth.google;

public final class AuthOptionsBuilder {
    /**
     * Starts false, so options built from an untouched builder, such as
     * CredentialsOptions.DEFAULT, leave the forced save dialog off.
     */
    protected Boolean forceSaveDialog = Boolean.FALSE;
    protected String logSessionId;

    public AuthOptionsBuilder() {
    }

    public AuthOptionsBuilder(CredentialsOptions credentialsOptions) {
        CredentialsOptions.getConsumerPackage(credentialsOptions);
        this.forceSaveDialog = Boolean.valueOf(CredentialsOptions.isForceSaveDialog(credentialsOptions));
        this.logSessionId = CredentialsOptions.getLogSessionId(credentialsOptions);
    }

    public final AuthOptionsBuilder setLogSessionId(String str) {
        this.logSessionId = str;
        return this;
    }
}
