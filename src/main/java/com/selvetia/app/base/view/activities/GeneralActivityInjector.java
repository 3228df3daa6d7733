package com.selvetia.app.base.view.activities;

/**
 * Component side that fills the fields of a GeneralActivity.
 */
public interface GeneralActivityInjector {
    void inject(GeneralActivity activity);
}
