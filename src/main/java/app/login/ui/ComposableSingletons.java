/*
 * Holds one composable lambda wrapping LoginAppBarContent, created when the class loads under key
 * -1403239456, the key that content's trace also uses.
 */
package app.login.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    public static Function2 loginAppBarLambda = ComposableLambdaKt.composableLambdaInstance(-1403239456, false, LoginAppBarContent.INSTANCE);

    public final Function2 getLoginAppBarLambda() {
        return loginAppBarLambda;
    }
}
