/*
 * Field-injection helper that stores the given user state flow in CasinoActivity's userData field.
 */
package com.selvetia.app.application.casino;

import kotlinx.coroutines.flow.StateFlow;

public abstract class CasinoActivityFields {

    public static void injectCasinoUserSharedObservable(CasinoActivity activity, StateFlow userSharedObservable) {
        activity.userData = userSharedObservable;
    }
}
