package com.selvetia.app.worker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The listener gets whether the translations are there.
 */
public interface ResultHandler {
    void setResultListener(Function1<? super Boolean, Unit> resultListener);
}
