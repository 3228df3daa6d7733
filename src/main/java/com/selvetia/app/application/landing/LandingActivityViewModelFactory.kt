package com.selvetia.app.application.landing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Returns default [ViewModelProvider.Factory] just as the activity returns in `getDefaultViewModelProviderFactory`.
 */
public class LandingActivityViewModelFactory constructor(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    /**
     * Read from the activity on every call, not captured when this object is constructed.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
