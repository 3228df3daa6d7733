/*
 * Builds the navigation directions from the see-all screen to match detail. The only factory takes
 * the required int matchId, and a chaining setter can add the optional boolean selectPellaDex.
 * Both values sit in a private map keyed by their Bundle names. getArguments turns that map into a
 * Bundle for the action id taken from R. equals and hashCode are built from which keys are
 * present, their values and the action id.
 */
package com.selvetia.app.application.home.seeall;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.selvetia.melbetgh.R;

import java.util.HashMap;

public abstract class SeeAllFragmentDirections {

    /**
     * The constructor is private, so this factory is the only way to build the object. matchId is
     * set here, and selectPellaDex can be added afterwards with the setter.
     */
    public static ActionSeeAllFragmentToMatchDetail actionSeeAllToMatchDetail(int matchId) {
        return new ActionSeeAllFragmentToMatchDetail(matchId);
    }

    public static class ActionSeeAllFragmentToMatchDetail implements NavDirections {
        /**
         * The map holds only the arguments that were actually set, so whether a key is present
         * tells set apart from unset. Both getArguments and equals rely on that.
         */
        private final HashMap argumentMap = new HashMap();

        private ActionSeeAllFragmentToMatchDetail(int matchId) {
            this.argumentMap.put("matchId", Integer.valueOf(matchId));
        }

        /**
         * Returns the same object so calls can be chained after the factory. A second call
         * overwrites the earlier value under the same key.
         */
        public ActionSeeAllFragmentToMatchDetail setSelectPellaDex(boolean selectPellaDex) {
            this.argumentMap.put("selectPellaDex", Boolean.valueOf(selectPellaDex));
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.argumentMap.containsKey("matchId")) {
                __result.putInt("matchId", ((Integer) this.argumentMap.get("matchId")).intValue());
            }
            // An unset selectPellaDex reaches the destination as false, but only in the Bundle;
            // the map keeps no entry.
            if (this.argumentMap.containsKey("selectPellaDex")) {
                __result.putBoolean("selectPellaDex", ((Boolean) this.argumentMap.get("selectPellaDex")).booleanValue());
            } else {
                __result.putBoolean("selectPellaDex", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_seeAllFragment_to_matchDetail;
        }

        public int getMatchId() {
            return ((Integer) this.argumentMap.get("matchId")).intValue();
        }

        /**
         * Unboxes the map entry directly and applies none of the false default that getArguments
         * uses, so it expects setSelectPellaDex to have been called.
         */
        public boolean getSelectPellaDex() {
            return ((Boolean) this.argumentMap.get("selectPellaDex")).booleanValue();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSeeAllFragmentToMatchDetail that = (ActionSeeAllFragmentToMatchDetail) object;
            // Compares key presence before value for each argument, then the action id. Two
            // objects that send the same Bundle can still differ when only one has selectPellaDex
            // set.
            if (this.argumentMap.containsKey("matchId") != that.argumentMap.containsKey("matchId") || getMatchId() != that.getMatchId() || this.argumentMap.containsKey("selectPellaDex") != that.argumentMap.containsKey("selectPellaDex") || getSelectPellaDex() != that.getSelectPellaDex() || getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the 31-multiplier hash with int overflow wrapping. For matchId 5 and
            // selectPellaDex true: (5+31)*31 = 1116, plus 1 is 1117, times 31 is 34627, and then
            // the action id is added.
            return ((((getMatchId() + 31) * 31) + (getSelectPellaDex() ? 1 : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionSeeAllFragmentToMatchDetail(actionId=" + getActionId() + "){matchId=" + getMatchId() + ", selectPellaDex=" + getSelectPellaDex() + "}";
        }
    }
}
