/*
 * Reads the sport matches screen's navigation arguments from a Bundle into a map and exposes them
 * through typed getters. fromBundle is the only way to build an instance, and it always stores all
 * three keys, filling in defaults for missing ones, so the getters never meet an absent key.
 * equals, hashCode and toString all read through the getters, so instances built from bundles with
 * the same values are equal and print the same.
 */
package app.matchlist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SportMatchesFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; it holds two Strings and one Boolean.
     */
    private final HashMap arguments = new HashMap();

    private SportMatchesFragmentArgs() {
    }

    @NonNull
    public static SportMatchesFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SportMatchesFragmentArgs __result = new SportMatchesFragmentArgs();
        bundle.setClassLoader(SportMatchesFragmentArgs.class.getClassLoader());
        // A present key must hold a non-null String or an IllegalArgumentException is thrown; an
        // absent key gets the default "-1".
        if (bundle.containsKey("tournamentGid")) {
            String tournamentGid;
            tournamentGid = bundle.getString("tournamentGid");
            if (tournamentGid == null) {
                throw new IllegalArgumentException("Argument \"tournamentGid\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("tournamentGid", tournamentGid);
        } else {
            __result.arguments.put("tournamentGid", "-1");
        }
        if (bundle.containsKey("tournamentName")) {
            String tournamentName;
            tournamentName = bundle.getString("tournamentName");
            if (tournamentName == null) {
                throw new IllegalArgumentException("Argument \"tournamentName\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("tournamentName", tournamentName);
        } else {
            // A missing name defaults to the empty string, never null.
            __result.arguments.put("tournamentName", "");
        }
        if (bundle.containsKey("isFromSearch")) {
            boolean isFromSearch;
            // Bundle.getBoolean yields false for a missing or non-boolean value, so no null check
            // is needed.
            isFromSearch = bundle.getBoolean("isFromSearch");
            __result.arguments.put("isFromSearch", isFromSearch);
        } else {
            __result.arguments.put("isFromSearch", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean isFromSearch() {
        // The cast unboxes the stored Boolean; fromBundle always stores this key, so it is never
        // null here.
        return (boolean) arguments.get("isFromSearch");
    }

    @SuppressWarnings("unchecked")
    public String getTournamentGid() {
        return (String) arguments.get("tournamentGid");
    }

    @SuppressWarnings("unchecked")
    public String getTournamentName() {
        return (String) arguments.get("tournamentName");
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SportMatchesFragmentArgs that = (SportMatchesFragmentArgs) object;
        // Key presence is compared first because a getter returns null for an absent key; with
        // fromBundle every key is present, so only the values can differ.
        if (arguments.containsKey("tournamentGid") != that.arguments.containsKey("tournamentGid")) {
            return false;
        }
        if (getTournamentGid() != null ? !getTournamentGid().equals(that.getTournamentGid()) : that.getTournamentGid() != null) {
            return false;
        }
        if (arguments.containsKey("tournamentName") != that.arguments.containsKey("tournamentName")) {
            return false;
        }
        if (getTournamentName() != null ? !getTournamentName().equals(that.getTournamentName()) : that.getTournamentName() != null) {
            return false;
        }
        if (arguments.containsKey("isFromSearch") != that.arguments.containsKey("isFromSearch")) {
            return false;
        }
        if (isFromSearch() != that.isFromSearch()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme over the three values; for the defaults "-1" (hash
        // 45*31+49 = 1444), "" (hash 0) and false, it gives 31*1+1444 = 1475, then 31*1475 =
        // 45725, then 31*45725 = 1417475.
        int result = 1;
        result = 31 * result + (getTournamentGid() != null ? getTournamentGid().hashCode() : 0);
        result = 31 * result + (getTournamentName() != null ? getTournamentName().hashCode() : 0);
        result = 31 * result + (isFromSearch() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // For the defaults this gives SportMatchesFragmentArgs{tournamentGid=-1, tournamentName=,
        // isFromSearch=false}.
        return "SportMatchesFragmentArgs{"
                + "tournamentGid=" + getTournamentGid()
                + ", tournamentName=" + getTournamentName()
                + ", isFromSearch=" + isFromSearch()
                + "}";
    }
}
