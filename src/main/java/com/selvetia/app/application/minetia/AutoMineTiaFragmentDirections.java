/*
 * Builds the navigation direction from this screen to a match-details destination, carrying a
 * match id and a selectPellaDex flag. The static factory stores matchId in a private map, and
 * getArguments, the getters, equals, hashCode and toString all read from that map. A missing
 * selectPellaDex entry is read as false in both the Bundle and the getter, so the two always
 * report the same flag.
 */
package com.selvetia.app.application.minetia;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.selvetia.melbetgh.R;

import java.util.HashMap;

/**
 * Holds only a static factory; the direction's private constructor makes that factory the way to
 * create the direction.
 */
public abstract class AutoMineTiaFragmentDirections {
    /**
     * Any int is accepted as matchId; no range check is done.
     */
    public static ActionAutoMineTiaFragmentToMatchDetails actionAutoMineTiaFragmentToMatchDetails(
      int matchId
  ) {
        return new ActionAutoMineTiaFragmentToMatchDetails(matchId);
    }

    public static class ActionAutoMineTiaFragmentToMatchDetails implements NavDirections {
        /**
         * A raw map of boxed values, keyed by the Bundle argument names; the getters unbox the
         * values when they read.
         */
        private final HashMap argumentsMap = new HashMap();

        private ActionAutoMineTiaFragmentToMatchDetails(int matchId) {
            argumentsMap.put("matchId", matchId);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (argumentsMap.containsKey("matchId")) {
                // Unboxes the stored Integer. The constructor always puts matchId, so this cast
                // never meets null.
                int matchId = (int) argumentsMap.get("matchId");
                __result.putInt("matchId", matchId);
            }
            // The constructor stores only matchId. When selectPellaDex is absent, false is
            // written, so the bundle always carries the key.
            if (argumentsMap.containsKey("selectPellaDex")) {
                boolean selectPellaDex = (boolean) argumentsMap.get("selectPellaDex");
                __result.putBoolean("selectPellaDex", selectPellaDex);
            } else {
                __result.putBoolean("selectPellaDex", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Names the nav graph action; the value is also part of equals and hashCode.
            return R.id.action_autoMineTiaFragment_to_match_details;
        }

        @SuppressWarnings("unchecked")
        public int getMatchId() {
            // Unboxing would throw NullPointerException if matchId were missing, but every
            // instance sets it in the constructor.
            return (int) argumentsMap.get("matchId");
        }

        @SuppressWarnings("unchecked")
        public boolean isSelectPellaDex() {
            // An unset argument falls back to its default, as in getArguments().
            Object selectPellaDex = argumentsMap.get("selectPellaDex");
            return selectPellaDex != null && (boolean) selectPellaDex;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionAutoMineTiaFragmentToMatchDetails that = (ActionAutoMineTiaFragmentToMatchDetails) object;
            if (argumentsMap.containsKey("matchId") != that.argumentsMap.containsKey("matchId")) {
                return false;
            }
            if (getMatchId() != that.getMatchId()) {
                return false;
            }
            // Key presence is compared before the value, because isSelectPellaDex gives the same
            // result for a missing entry and for false.
            if (argumentsMap.containsKey("selectPellaDex") != that.argumentsMap.containsKey("selectPellaDex")) {
                return false;
            }
            if (isSelectPellaDex() != that.isSelectPellaDex()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // This is a 31-based field hash that wraps silently on overflow. For example, matchId
            // 5 with selectPellaDex false gives 31*(31*(31+5)+0) = 34596, plus the action id.
            result = 31 * result + getMatchId();
            result = 31 * result + (isSelectPellaDex() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the resolved selectPellaDex, so a missing entry shows as false.
            return "ActionAutoMineTiaFragmentToMatchDetails(actionId=" + getActionId() + "){"
                    + "matchId=" + getMatchId()
                    + ", selectPellaDex=" + isSelectPellaDex()
                    + "}";
        }
    }
}
