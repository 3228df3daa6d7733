/*
 * Dagger factory whose static create builds a SecurityQuestionsProvider from a SessionApi.
 */
package account;

import dagger.internal.Factory;

import app.identity.session.SessionApi;

/**
 * Factory creating [SecurityQuestionsProvider] instances.
 */
public abstract class VerificationStateFactory implements Factory {
    /**
     * Each call builds a new instance.
     */
    public static SecurityQuestionsProvider create(SessionApi sessionApi) {
            return new SecurityQuestionsProvider(sessionApi);
        }
}
