package com.selvetia.app.application.landing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Returns default [ViewModelStore] just as the activity returns in `getViewModelStore`.
 */
public class LandingActivityViewModelStore constructor(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    /**
     * Each call reads the activity's current store; nothing is cached here.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
