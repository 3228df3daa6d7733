/*
 * Reads five required navigation arguments from a Bundle into a map and exposes them through typed
 * getters, value equality, hashing and a string form. fromBundle is the only way to create an
 * instance. It checks the keys in a fixed order and throws IllegalArgumentException at the first
 * absent one, so every instance holds all five values.
 */
package app.fragments2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TournamentDetailsFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. Primitives are stored boxed, and each getter unboxes them
     * with a cast.
     */
    private final HashMap values = new HashMap();

    /**
     * Private, so instances come only from fromBundle, which fills every key.
     */
    private TournamentDetailsFragmentArgs() {
    }

    @NonNull
    public static TournamentDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TournamentDetailsFragmentArgs __result = new TournamentDetailsFragmentArgs();
        // Set before any read so that the bundle unparcels its contents with this class's loader.
        bundle.setClassLoader(TournamentDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("mivoLiaPeriod")) {
            int mivoLiaPeriod;
            // containsKey only proves the key exists. A value of another type comes back from
            // getInt as 0 instead of failing.
            mivoLiaPeriod = bundle.getInt("mivoLiaPeriod");
            __result.values.put("mivoLiaPeriod", mivoLiaPeriod);
        } else {
            throw new IllegalArgumentException("Required argument \"mivoLiaPeriod\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("navigateToLeaderboard")) {
            boolean navigateToLeaderboard;
            navigateToLeaderboard = bundle.getBoolean("navigateToLeaderboard");
            __result.values.put("navigateToLeaderboard", navigateToLeaderboard);
        } else {
            throw new IllegalArgumentException("Required argument \"navigateToLeaderboard\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("type")) {
            int type;
            type = bundle.getInt("type");
            __result.values.put("type", type);
        } else {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("tournamentName")) {
            String tournamentName;
            tournamentName = bundle.getString("tournamentName");
            // getString gives null both for a stored null and for a non-string value, and both
            // cases are rejected here.
            if (tournamentName == null) {
                throw new IllegalArgumentException("Argument \"tournamentName\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("tournamentName", tournamentName);
        } else {
            throw new IllegalArgumentException("Required argument \"tournamentName\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("tournamentId")) {
            int tournamentId;
            tournamentId = bundle.getInt("tournamentId");
            __result.values.put("tournamentId", tournamentId);
        } else {
            throw new IllegalArgumentException("Required argument \"tournamentId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public int getMivoLiaPeriod() {
        // The cast unboxes the Integer that fromBundle stored. If the key were absent, null would
        // unbox to a NullPointerException.
        return (int) values.get("mivoLiaPeriod");
    }

    public boolean isNavigateToLeaderboard() {
        return (boolean) values.get("navigateToLeaderboard");
    }

    public int getTournamentId() {
        return (int) values.get("tournamentId");
    }

    public String getTournamentName() {
        return (String) values.get("tournamentName");
    }

    public int getType() {
        return (int) values.get("type");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TournamentDetailsFragmentArgs that = (TournamentDetailsFragmentArgs) object;
        // Each argument is compared in two steps, key presence and then value. Since fromBundle
        // fills all five keys and nothing removes them, the presence checks agree for any two
        // instances.
        if (values.containsKey("mivoLiaPeriod") != that.values.containsKey("mivoLiaPeriod")) {
            return false;
        }
        if (getMivoLiaPeriod() != that.getMivoLiaPeriod()) {
            return false;
        }
        if (values.containsKey("navigateToLeaderboard") != that.values.containsKey("navigateToLeaderboard")) {
            return false;
        }
        if (isNavigateToLeaderboard() != that.isNavigateToLeaderboard()) {
            return false;
        }
        if (values.containsKey("type") != that.values.containsKey("type")) {
            return false;
        }
        if (getType() != that.getType()) {
            return false;
        }
        if (values.containsKey("tournamentName") != that.values.containsKey("tournamentName")) {
            return false;
        }
        // Null-aware string comparison, even though fromBundle never stores a null name.
        if (getTournamentName() != null ? !getTournamentName().equals(that.getTournamentName()) : that.getTournamentName() != null) {
            return false;
        }
        if (values.containsKey("tournamentId") != that.values.containsKey("tournamentId")) {
            return false;
        }
        if (getTournamentId() != that.getTournamentId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31, so equal arguments hash
        // equally. For example, mivoLiaPeriod 2, navigateToLeaderboard true and type 0 give
        // 31*1+2=33, then 31*33+1=1024, then 31*1024+0=31744, before the name and id are added.
        // Overflow wraps silently.
        int result = 1;
        result = 31 * result + getMivoLiaPeriod();
        result = 31 * result + (isNavigateToLeaderboard() ? 1 : 0);
        result = 31 * result + getType();
        result = 31 * result + (getTournamentName() != null ? getTournamentName().hashCode() : 0);
        result = 31 * result + getTournamentId();
        return result;
    }

    @Override
    public String toString() {
        // Lists the arguments in the same order that fromBundle reads them.
        return "NewTournamentDetailsFragmentArgs{"
                + "mivoLiaPeriod=" + getMivoLiaPeriod()
                + ", navigateToLeaderboard=" + isNavigateToLeaderboard()
                + ", type=" + getType()
                + ", tournamentName=" + getTournamentName()
                + ", tournamentId=" + getTournamentId()
                + "}";
    }
}
