/*
 * Builds a navigation action toward a match detail destination that carries a match id and a
 * selectPellaDex flag as arguments. The constructor is private, so actionToMatchDetail is the only
 * way to get an ActionToMatchDetail. Navigation reads the destination from getActionId and the
 * arguments from getArguments. equals and hashCode cover the arguments and the action id.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.selvetia.melbetgh.R;

import java.util.HashMap;

public abstract class MatchDetailDirections {

    /**
     * Always stores matchId, so getMatchId never unboxes a missing entry on instances made here.
     */
    public static ActionToMatchDetail actionToMatchDetail(int matchId) {
        return new ActionToMatchDetail(matchId);
    }

    public static class ActionToMatchDetail implements NavDirections {

        /**
         * Only the constructor puts a value, matchId; selectPellaDex reads as false whenever it
         * is absent.
         */
        private final HashMap values = new HashMap();

        private ActionToMatchDetail(int matchId) {
            this.values.put("matchId", matchId);
        }

        // Navigation action id
        @Override
        public int getActionId() {
            return R.id.action_to_match_detail;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // matchId is written to the bundle only when present, while selectPellaDex below
            // always gets an entry.
            if (this.values.containsKey("matchId")) {
                int matchId = (Integer) this.values.get("matchId");
                result.putInt("matchId", matchId);
            }
            // A missing flag is written as false so the receiver always finds the key; for
            // example, actionToMatchDetail(7) yields a bundle of matchId=7 and
            // selectPellaDex=false.
            if (this.values.containsKey("selectPellaDex")) {
                boolean selectPellaDex = (Boolean) this.values.get("selectPellaDex");
                result.putBoolean("selectPellaDex", selectPellaDex);
            } else {
                result.putBoolean("selectPellaDex", false);
            }
            return result;
        }

        public int getMatchId() {
            return (Integer) this.values.get("matchId");
        }

        public boolean getSelectPellaDex() {
            // The null check comes first, so unboxing never meets a missing entry.
            Boolean selectPellaDex = (Boolean) this.values.get("selectPellaDex");
            return selectPellaDex != null && selectPellaDex;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                MatchDetailDirections.ActionToMatchDetail that = (MatchDetailDirections.ActionToMatchDetail) object;
                // Presence of each key is compared before its value, so an instance holding
                // selectPellaDex=false is unequal to one without that key, even though both
                // getters return false.
                if (this.values.containsKey("matchId") != that.values.containsKey("matchId")) {
                    return false;
                } else if (this.getMatchId() != that.getMatchId()) {
                    return false;
                } else if (this.values.containsKey("selectPellaDex") != that.values.containsKey("selectPellaDex")) {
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
            // This is a 31-multiplier hash over matchId, the flag and the action id. For matchId 7
            // and flag false it gives ((31+7)*31+0)*31+actionId, which is 36518+actionId. Key
            // presence is left out, which stays consistent with equals.
            int result = 1;
            result = 31 * result + this.getMatchId();
            result = 31 * result + (this.getSelectPellaDex() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionToMatchDetail(actionId=" + this.getActionId() + "){matchId=" + this.getMatchId() + ", selectPellaDex=" + this.getSelectPellaDex() + "}";
        }
    }
}
