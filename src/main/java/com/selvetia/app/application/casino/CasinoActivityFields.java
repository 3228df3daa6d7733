package com.selvetia.app.application.casino;

import observables.UserSharedObservable;

public abstract class CasinoActivityFields {

    /**
     * Plain field assignment with no check, so a null argument is stored unchanged.
     */
    public static void injectCasinoUserSharedObservable(CasinoActivity activity, UserSharedObservable userSharedObservable) {
        activity.casinoUserSharedObservable = userSharedObservable;
    }
}
