package com.selvetia.app.worker;

import kotlin.jvm.functions.Function1;

/**
 * The listener is an untyped one-argument function, so its types are not checked here.
 */
public interface ResultHandler {
    void setResultListener(Function1 resultListener);
}
