/*
 * Builds the navigation actions that leave the screen: one to match details carrying an int
 * matchId, and one to a cheque screen carrying a long orderNumber. Each action keeps its arguments
 * in a private map, turns them into a Bundle in getArguments, and reports the navigation resource
 * id from getActionId, so a NavController can perform the move. Both constructors are private, so
 * the static factory methods are the only way to create these actions.
 */
package app.minetia.nav;

import android.os.Bundle;

import com.selvetia.melbetgh.R;

import java.util.HashMap;

public abstract class MineTiaFragmentDirections {
    public static ActionToMatchDetails actionToMatchDetails(int matchId) {
        return new ActionToMatchDetails(matchId);
    }

    public static ActionToChequeRedactFragment actionToChequeRedact(long orderNumber) {
        return new ActionToChequeRedactFragment(orderNumber);
    }

    public static class ActionToMatchDetails implements androidx.navigation.NavDirections {
        /**
         * Raw-typed map keyed by argument name; the int is stored boxed and the getters cast it
         * back.
         */
        private final HashMap values = new HashMap();

        private ActionToMatchDetails(int matchId) {
            values.put("matchId", matchId);
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores matchId, so this branch always runs for instances
            // built by actionToMatchDetails.
            if (values.containsKey("matchId")) {
                int matchId = (int) values.get("matchId");
                __result.putInt("matchId", matchId);
            }
            // selectPellaDex is optional: when the map has no value the bundle still gets false,
            // so the destination always receives the key.
            if (values.containsKey("selectPellaDex")) {
                boolean selectPellaDex = (boolean) values.get("selectPellaDex");
                __result.putBoolean("selectPellaDex", selectPellaDex);
            } else {
                __result.putBoolean("selectPellaDex", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of the navigation-graph action from this screen to match details, which
            // the NavController uses to pick the route.
            return R.id.action_mineTiaFragment_to_match_details;
        }

        public int getMatchId() {
            return (int) values.get("matchId");
        }

        public boolean isSelectPellaDex() {
            return (boolean) values.get("selectPellaDex");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToMatchDetails that = (ActionToMatchDetails) object;
            if (values.containsKey("matchId") != that.values.containsKey("matchId")) {
                return false;
            }
            if (getMatchId() != that.getMatchId()) {
                return false;
            }
            if (values.containsKey("selectPellaDex") != that.values.containsKey("selectPellaDex")) {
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

    public static class ActionToChequeRedactFragment implements androidx.navigation.NavDirections {
        private final HashMap values = new HashMap();

        private ActionToChequeRedactFragment(long orderNumber) {
            // Autoboxing stores this as a Long, and the (long) casts in the getters rely on that
            // exact type.
            values.put("orderNumber", orderNumber);
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (values.containsKey("orderNumber")) {
                long orderNumber = (long) values.get("orderNumber");
                // putLong keeps the full 64-bit value; no default is needed because the
                // constructor always sets orderNumber.
                __result.putLong("orderNumber", orderNumber);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_mineTiaFragment_to_chequeRedactFragment;
        }

        public long getOrderNumber() {
            return (long) values.get("orderNumber");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToChequeRedactFragment that = (ActionToChequeRedactFragment) object;
            if (values.containsKey("orderNumber") != that.values.containsKey("orderNumber")) {
                return false;
            }
            // Compared as primitives after unboxing, so equal numbers match even when held in
            // distinct Long objects.
            if (getOrderNumber() != that.getOrderNumber()) {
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
            // Folds the 64 bits into an int by XORing the high and low halves. Example:
            // orderNumber 2^32 + 5 gives (2^32 + 5) ^ 1 = 2^32 + 4, which casts to 4.
            result = 31 * result + (int)(getOrderNumber() ^ (getOrderNumber() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMineTiaFragmentToChequeRedactFragment(actionId=" + getActionId() + "){"
                    + "orderNumber=" + getOrderNumber()
                    + "}";
        }
    }
}
