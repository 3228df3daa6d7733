/*
 * Hands out the shared EmptyDisposable instance through one static factory.
 */
package app.disposable;

import app.disposable2.EmptyDisposable;

public abstract class Disposables {
    public static Disposable empty() {
        return EmptyDisposable.INSTANCE;
    }
}
