/*
 * Holds the cancel-button composable lambda, built once at class load around CancelButtonContent
 * with the same key that class uses for tracing.
 */
package app.dialog.ui;

import composable.ComposableLambdaFactory;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final ComposableSingletons instance = new ComposableSingletons();
    public static Function2 cancelButtonLambda = ComposableLambdaFactory.create(1076145183, false, CancelButtonContent.INSTANCE);

    public final Function2 getCancelButtonLambda() {
        return cancelButtonLambda;
    }
}
