package com.selvetia.app.application.esport.activity;

/**
 * Injects the dependencies of ESportActivity.
 */
public interface ESportActivityInjector {

    /**
     * Implemented by the generated component; Hilt_ESportActivity calls it at most once per
     * activity.
     */
    void inject(ESportActivity activity);
}
