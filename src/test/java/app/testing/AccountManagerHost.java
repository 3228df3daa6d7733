package app.testing;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAccountManager;

/**
 * Robolectric's AccountManager, taking user data with unset values as Android does (the app stores
 * an account whose sport token is unset); Robolectric's own throws on a null value, and a login's
 * onLoginSuccess then stops there. robolectric.properties gives it to every start, as a device would.
 */
@Implements(AccountManager.class)
public class AccountManagerHost extends ShadowAccountManager {

    @Implementation
    @Override
    protected boolean addAccountExplicitly(Account account, String password, Bundle userdata) {
        Bundle set = new Bundle();
        if (userdata != null) {
            for (String key : userdata.keySet()) {
                if (userdata.get(key) != null) set.putString(key, userdata.get(key).toString());
            }
        }
        return super.addAccountExplicitly(account, password, set);
    }
}
