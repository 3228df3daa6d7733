/*
 * Defines the two navigation actions that leave the game page. One opens a match detail, carrying
 * a matchId Bundle entry and an optional selectPellaDex flag; the other opens match search with no
 * arguments. ActionToMatchDetail keeps its values in a private map and fills in a default when
 * building the Bundle. Its equals and hashCode depend on both the values and on whether the flag
 * was set.
 */
package com.selvetia.app.application.esport.esports.gamepage;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvetia.melbetgh.R;

import java.util.HashMap;

public abstract class GamePageNavDirections {

    /**
     * matchId is always stored; selectPellaDex starts unset and is sent as false.
     */
    public static ActionToMatchDetail actionToMatchDetail(int matchId) {
        return new ActionToMatchDetail(matchId);
    }

    /**
     * Carries only an action id, so ActionOnlyNavDirections is used instead of a dedicated class.
     */
    public static NavDirections actionToSearchMatches() {
        return new ActionOnlyNavDirections(R.id.action_to_search_to_matches);
    }

    public static class ActionToMatchDetail implements NavDirections {

        /**
         * Keyed by the Bundle names. The constructor always puts matchId, so only selectPellaDex
         * can be missing.
         */
        private final HashMap arguments = new HashMap();

        private ActionToMatchDetail(int matchId) {
            arguments.put("matchId", matchId);
        }

        /**
         * Returns this for chaining; calling it again replaces the stored flag.
         */
        public ActionToMatchDetail setSelectPellaDex(boolean selectPellaDex) {
            this.arguments.put("selectPellaDex", selectPellaDex);
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.action_to_match_detail;
        }

        @Override
        public Bundle getArguments() {
            Bundle __outResult = new Bundle();
            // matchId is always present after construction, so this branch always runs.
            if (this.arguments.containsKey("matchId")) {
                __outResult.putInt("matchId", (Integer) this.arguments.get("matchId"));
            }

            // An unset selectPellaDex is written as false, so the Bundle always has both keys.
            if (this.arguments.containsKey("selectPellaDex")) {
                __outResult.putBoolean("selectPellaDex", (Boolean) this.arguments.get("selectPellaDex"));
            } else {
                __outResult.putBoolean("selectPellaDex", false);
            }

            return __outResult;
        }

        public int getMatchId() {
            return (Integer) this.arguments.get("matchId");
        }

        public boolean getSelectPellaDex() {
            return (Boolean) this.arguments.get("selectPellaDex");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionToMatchDetail that = (ActionToMatchDetail) object;
                if (this.arguments.containsKey("matchId") != that.arguments.containsKey("matchId")) {
                    return false;
                } else if (this.getMatchId() != that.getMatchId()) {
                    return false;
                } else if (this.arguments.containsKey("selectPellaDex") != that.arguments.containsKey("selectPellaDex")) {
                    return false;
                } else if (this.getSelectPellaDex() != that.getSelectPellaDex()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For matchId 7 and the flag true: 31 * (31 * 38 + 1) + actionId = 36549 + actionId.
            result = 31 * result + this.getMatchId();
            result = 31 * result + (this.getSelectPellaDex() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionToMatchDetail(actionId=" + this.getActionId() + "){matchId=" + this.getMatchId() + ", selectPellaDex=" + this.getSelectPellaDex() + "}";
        }
    }
}
