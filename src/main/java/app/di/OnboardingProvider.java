/*
 * Dagger provider that builds an OnboardingManager from a Context through ManagerModule.
 */
package app.di;

import android.content.Context;

import com.selvetia.app.application.onboarding.OnboardingManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class OnboardingProvider implements Factory {

    public static OnboardingManager provideOnboardingManager(Context context) {
        // checkNotNullFromProvides throws if the module returns null.
        return (OnboardingManager) Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.provideOnboardingManager(context));
    }
}
