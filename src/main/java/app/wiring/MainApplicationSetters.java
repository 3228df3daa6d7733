/*
 * Static setters that each store one dependency in a field of the given MainApplication; the
 * target must be non-null. Setter names do not match field names: setWorkerFactory fills
 * balanceWorker and setManagers fills generalConfigDownloader.
 */
package app.wiring;

import com.selvetia.app.MainApplication;
import com.selvetia.app.managers.ConfigManager;
import com.selvetia.app.worker.BalanceWorkerCallback;
import com.selvetia.data.prefs.SharedPrefs;

public abstract class MainApplicationSetters {

    public static void setWorkerFactory(MainApplication target, BalanceWorkerCallback value) {
        target.balanceWorker = value;
    }

    public static void setManagers(MainApplication target, ConfigManager value) {
        target.generalConfigDownloader = value;
    }

    public static void setSharedPrefs(MainApplication target, SharedPrefs value) {
        target.sharedPrefs = value;
    }

}
