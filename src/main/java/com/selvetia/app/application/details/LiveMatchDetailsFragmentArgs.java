/*
 * Parses and holds the navigation arguments of the live match details screen. fromBundle reads
 * matchId, which is required, and selectPellaDex, which defaults to false, into a map. Typed
 * getters read from that map, and value equality and hashing use both arguments.
 */
package com.selvetia.app.application.details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments used to open screen LiveMatchDetailsFragment
 */
public class LiveMatchDetailsFragmentArgs implements NavArgs {
    /**
     * fromBundle always stores both keys, so the getters never unbox a missing value.
     */
    private final HashMap argumentsMap = new HashMap();

    private LiveMatchDetailsFragmentArgs() {
    }

    @NonNull
    public static LiveMatchDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LiveMatchDetailsFragmentArgs __result = new LiveMatchDetailsFragmentArgs();
        // Sets the bundle's class loader to this class's loader before reading from it.
        bundle.setClassLoader(LiveMatchDetailsFragmentArgs.class.getClassLoader());
        // A missing matchId throws rather than defaulting. A missing selectPellaDex becomes
        // false.
        if (bundle.containsKey("matchId")) {
            int matchId;
            matchId = bundle.getInt("matchId");
            __result.argumentsMap.put("matchId", matchId);
        } else {
            // Example: a bundle holding only selectPellaDex=true fails here, even though the
            // second argument is present.
            throw new IllegalArgumentException("Required argument \"matchId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("selectPellaDex")) {
            boolean selectPellaDex;
            selectPellaDex = bundle.getBoolean("selectPellaDex");
            __result.argumentsMap.put("selectPellaDex", selectPellaDex);
        } else {
            __result.argumentsMap.put("selectPellaDex", false);
        }
        return __result;
    }

    public int getMatchId() {
        // Unboxes the stored Integer; this works only on instances built by fromBundle, since the
        // constructor is private and leaves the map empty.
        return (int) argumentsMap.get("matchId");
    }

    public boolean isSelectPellaDex() {
        return (boolean) argumentsMap.get("selectPellaDex");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        LiveMatchDetailsFragmentArgs that = (LiveMatchDetailsFragmentArgs) object;
        // Both instances come from fromBundle, so the containsKey checks always match, and the
        // comparison falls through to the values.
        if (argumentsMap.containsKey("matchId") != that.argumentsMap.containsKey("matchId")) {
            return false;
        }
        if (getMatchId() != that.getMatchId()) {
            return false;
        }
        if (argumentsMap.containsKey("selectPellaDex") != that.argumentsMap.containsKey("selectPellaDex")) {
            return false;
        }
        if (isSelectPellaDex() != that.isSelectPellaDex()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For example, matchId 5 with selectPellaDex true gives 31 * (31 + 5) + 1 = 1117.
        result = 31 * result + getMatchId();
        // A false selectPellaDex adds 0, so matchId 5 with false gives 31 * 36 = 1116.
        result = 31 * result + (isSelectPellaDex() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LiveMatchDetailsFragmentArgs{"
                + "matchId=" + getMatchId()
                + ", selectPellaDex=" + isSelectPellaDex()
                + "}";
    }
}
