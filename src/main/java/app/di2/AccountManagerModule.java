/*
 * Dagger factory method that returns ServiceProvider's AccountManager for a Context, throwing
 * instead of providing null.
 */
package app.di2;

import android.accounts.AccountManager;
import android.content.Context;

public abstract class AccountManagerModule implements dagger.internal.Factory {
    public static AccountManager provideAccountManager(Context context) {
        return (AccountManager) dagger.internal.Preconditions.checkNotNullFromProvides(ServiceProvider.INSTANCE.provideAccountManager(context));
    }
}
