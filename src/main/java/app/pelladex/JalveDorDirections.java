/*
 * Navigation directions out of the JalveDor screen. One static method builds an action to match
 * details that carries a matchId, and the other builds an action to the system calculator with no
 * arguments. The match-details action keeps its arguments in a map, turns them into a Bundle on
 * demand, and compares, hashes and prints them by value.
 */
package app.pelladex;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvetia.melbetgh.R;

import java.util.HashMap;

public abstract class JalveDorDirections {
    @NonNull
    public static ActionMineTiaFragmentToMatchDetails actionMineTiaFragmentToMatchDetails(int matchId) {
        return new ActionMineTiaFragmentToMatchDetails(matchId);
    }

    @NonNull
    public static NavDirections actionJalveDorToSystemCalculator() {
        // ActionOnlyNavDirections carries only the destination id, with an empty argument bundle.
        return new ActionOnlyNavDirections(R.id.action_betsSlip_to_systemCalculator);
    }

    public static class ActionMineTiaFragmentToMatchDetails implements NavDirections {
        /**
         * Raw map from argument name to boxed value; in the shown code only the private
         * constructor writes to it, and it puts only matchId.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionMineTiaFragmentToMatchDetails(int matchId) {
            // The int is autoboxed to an Integer, so the getters cast it back to int.
            this.arguments.put("matchId", matchId);
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("matchId")) {
                int matchId = (int) this.arguments.get("matchId");
                bundle.putInt("matchId", matchId);
            }
            // No constructor here puts selectPellaDex, so the bundle normally carries the false
            // default.
            if (this.arguments.containsKey("selectPellaDex")) {
                boolean selectPellaDex = (boolean) this.arguments.get("selectPellaDex");
                bundle.putBoolean("selectPellaDex", selectPellaDex);
            } else {
                bundle.putBoolean("selectPellaDex", false);
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_mineTiaFragment_to_match_details;
        }

        @SuppressWarnings("unchecked")
        public int getMatchId() {
            return (int) arguments.get("matchId");
        }

        @SuppressWarnings("unchecked")
        public boolean isSelectPellaDex() {
            return (boolean) arguments.get("selectPellaDex");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionMineTiaFragmentToMatchDetails that = (ActionMineTiaFragmentToMatchDetails)object;
            // Key presence is compared before the values, so two actions differ when only one of
            // them carries a key.
            if (arguments.containsKey("matchId") != that.arguments.containsKey("matchId")) {
                return false;
            }
            if (getMatchId() != that.getMatchId()) {
                return false;
            }
            if (arguments.containsKey("selectPellaDex") != that.arguments.containsKey("selectPellaDex")) {
                return false;
            }
            if (isSelectPellaDex() != that.isSelectPellaDex()) {
                return false;
            }
            // The action id is a constant, so this check passes for any two instances of this
            // class.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Builds the hash as 31*(31*(31+matchId)+flag)+actionId, where flag is 1 for true and
            // 0 for false; it uses the same fields that equals compares.
            int result = 1;
            result = 31 * result + getMatchId();
            result = 31 * result + (isSelectPellaDex() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMineTiaFragmentToMatchDetails(actionId=" + getActionId() + "){"
                + "matchId=" + getMatchId()
                + ", selectPellaDex=" + isSelectPellaDex()
                + "}";
        }
    }
}
