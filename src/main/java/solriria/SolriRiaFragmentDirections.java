/*
 * Builds the navigation actions that leave the SolriRia screen: two to match detail and one to
 * sport matches. Each action keeps its arguments in a HashMap keyed by argument name, lets setters
 * add entries and turns them into a Bundle in getArguments, writing a fixed default for every
 * optional key that was not set. equals, hashCode and toString derive from the same map plus
 * getActionId, so two actions are equal only when the same keys are present with the same values
 * and the action ids match.
 */
package solriria;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.selvetia.melbetgh.R;

import java.util.HashMap;

public abstract class SolriRiaFragmentDirections {

    @NonNull
    public static ActionSolriRiaToMatchDetail actionSolriRiaToMatchDetail(int matchId) {
        return new ActionSolriRiaToMatchDetail(matchId);
    }

    @NonNull
    public static SolriRiaToSportMatches solriRiaToSportMatches() {
        return new SolriRiaToSportMatches();
    }

    @NonNull
    public static ActionSolriRiaEventsToMatchDetail actionSolriRiaEventsToMatchDetail(int matchId) {
        return new ActionSolriRiaEventsToMatchDetail(matchId);
    }

    /**
     * Action to match detail. Only matchId is stored, so getArguments always writes
     * selectPellaDex as false.
     */
    public static class ActionSolriRiaToMatchDetail implements NavDirections {
        /**
         * Maps argument names to boxed values; the constructor puts the one entry, matchId.
         */
        private final HashMap arguments;

        /**
         * Private, so instances come only from actionSolriRiaToMatchDetail.
         */
        private ActionSolriRiaToMatchDetail(int matchId) {
            this.arguments = new HashMap();
            this.arguments.put("matchId", matchId);
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores matchId, so this branch always runs.
            if (this.arguments.containsKey("matchId")) {
                int matchId = (Integer)this.arguments.get("matchId");
                __result.putInt("matchId", matchId);
            }

            if (this.arguments.containsKey("selectPellaDex")) {
                boolean selectPellaDex = (Boolean)this.arguments.get("selectPellaDex");
                __result.putBoolean("selectPellaDex", selectPellaDex);
            } else {
                __result.putBoolean("selectPellaDex", false);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of this navigation action; it also takes part in equals and hashCode.
            return R.id.action_solriRia_to_matchDetail;
        }

        public int getMatchId() {
            // Unboxes the Integer the constructor stored.
            return (Integer)this.arguments.get("matchId");
        }

        public boolean isSelectPellaDex() {
            return (Boolean)this.arguments.get("selectPellaDex");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SolriRiaFragmentDirections.ActionSolriRiaToMatchDetail that = (SolriRiaFragmentDirections.ActionSolriRiaToMatchDetail)object;
                // Key presence is compared before values, so an unset optional argument never
                // equals one set to its default.
                if (this.arguments.containsKey("matchId") != that.arguments.containsKey("matchId")) {
                    return false;
                } else if (this.getMatchId() != that.getMatchId()) {
                    return false;
                } else if (this.arguments.containsKey("selectPellaDex") != that.arguments.containsKey("selectPellaDex")) {
                    return false;
                } else if (this.isSelectPellaDex() != that.isSelectPellaDex()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // A 31-based fold over matchId, the flag and the action id, in that order.
            result = 31 * result + this.getMatchId();
            result = 31 * result + (this.isSelectPellaDex() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionSolriRiaToMatchDetail(actionId=" + this.getActionId() + "){matchId=" + this.getMatchId() + ", selectPellaDex=" + this.isSelectPellaDex() + "}";
        }
    }

    /**
     * Same shape as the previous action, but with a setter for selectPellaDex and a different
     * action id.
     */
    public static class ActionSolriRiaEventsToMatchDetail implements NavDirections {
        /**
         * Holds matchId from the constructor and selectPellaDex once its setter runs.
         */
        private final HashMap arguments;

        /**
         * Private, so instances come only from actionSolriRiaEventsToMatchDetail.
         */
        private ActionSolriRiaEventsToMatchDetail(int matchId) {
            this.arguments = new HashMap();
            this.arguments.put("matchId", matchId);
        }

        @NonNull
        public SolriRiaFragmentDirections.ActionSolriRiaEventsToMatchDetail setSelectPellaDex(boolean selectPellaDex) {
            // Overwrites any earlier value and returns this so calls chain.
            this.arguments.put("selectPellaDex", selectPellaDex);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores matchId, so this branch always runs.
            if (this.arguments.containsKey("matchId")) {
                int matchId = (Integer)this.arguments.get("matchId");
                __result.putInt("matchId", matchId);
            }

            // The setter decides the value: unset writes false, set writes the stored value.
            if (this.arguments.containsKey("selectPellaDex")) {
                boolean selectPellaDex = (Boolean)this.arguments.get("selectPellaDex");
                __result.putBoolean("selectPellaDex", selectPellaDex);
            } else {
                __result.putBoolean("selectPellaDex", false);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            // Its action id differs from that of ActionSolriRiaToMatchDetail; otherwise both
            // classes build the same bundle.
            return R.id.action_selected_leagues_events_to_matchDetail;
        }

        public int getMatchId() {
            // Unboxes the Integer the constructor stored.
            return (Integer)this.arguments.get("matchId");
        }

        public boolean isSelectPellaDex() {
            // Unboxes the Boolean put by setSelectPellaDex.
            return (Boolean)this.arguments.get("selectPellaDex");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SolriRiaFragmentDirections.ActionSolriRiaEventsToMatchDetail that = (SolriRiaFragmentDirections.ActionSolriRiaEventsToMatchDetail)object;
                // Presence is compared before values: an action with selectPellaDex set to false
                // does not equal one where it was never set.
                if (this.arguments.containsKey("matchId") != that.arguments.containsKey("matchId")) {
                    return false;
                } else if (this.getMatchId() != that.getMatchId()) {
                    return false;
                } else if (this.arguments.containsKey("selectPellaDex") != that.arguments.containsKey("selectPellaDex")) {
                    return false;
                } else if (this.isSelectPellaDex() != that.isSelectPellaDex()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Example: matchId 7 with selectPellaDex set to false gives ((31 + 7) * 31 + 0) * 31 +
            // actionId = 36518 + actionId.
            result = 31 * result + this.getMatchId();
            result = 31 * result + (this.isSelectPellaDex() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActionSolriRiaEventsToMatchDetail(actionId=" + this.getActionId() + "){matchId=" + this.getMatchId() + ", selectPellaDex=" + this.isSelectPellaDex() + "}";
        }
    }

    /**
     * Action to sport matches with four optional arguments; each setter stores one entry, and
     * getArguments fills in defaults for the rest.
     */
    public static class SolriRiaToSportMatches implements NavDirections {
        /**
         * Starts empty; keys appear only as setters are called.
         */
        private final HashMap arguments;

        /**
         * Private, so instances come only from solriRiaToSportMatches.
         */
        private SolriRiaToSportMatches() {
            this.arguments = new HashMap();
        }

        @NonNull
        public SolriRiaFragmentDirections.SolriRiaToSportMatches setSportId(@NonNull String sportId) {
            // The annotation is not enforced at runtime, so a null is rejected here instead of
            // being stored and later written to the bundle.
            if (sportId == null) {
                throw new IllegalArgumentException("Argument \"sportId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("sportId", sportId);
                // Returns this so setters chain in any order; a repeated call overwrites the
                // earlier value.
                return this;
            }
        }

        @NonNull
        public SolriRiaFragmentDirections.SolriRiaToSportMatches setTournamentGid(@NonNull String tournamentGid) {
            // Same null rule as setSportId, stored under tournamentGid.
            if (tournamentGid == null) {
                throw new IllegalArgumentException("Argument \"tournamentGid\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("tournamentGid", tournamentGid);
                return this;
            }
        }

        @NonNull
        public SolriRiaFragmentDirections.SolriRiaToSportMatches setTournamentName(@NonNull String tournamentName) {
            // Same null rule, stored under tournamentName.
            if (tournamentName == null) {
                throw new IllegalArgumentException("Argument \"tournamentName\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("tournamentName", tournamentName);
                return this;
            }
        }

        @NonNull
        public SolriRiaFragmentDirections.SolriRiaToSportMatches setFromChequeRedact(boolean fromChequeRedact) {
            // The key is isFromChequeRedact although the setter drops the "is"; getArguments and
            // the getter read the same key.
            this.arguments.put("isFromChequeRedact", fromChequeRedact);
            return this;
        }

        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // One local is reused for all three strings; each put writes whatever it holds at that
            // moment.
            String tournamentGid;
            // Each key writes its stored value or a fixed default: "-1" for sportId and
            // tournamentGid, an empty name, and false for the flag.
            if (this.arguments.containsKey("sportId")) {
                tournamentGid = (String)this.arguments.get("sportId");
                __result.putString("sportId", tournamentGid);
            } else {
                __result.putString("sportId", "-1");
            }

            if (this.arguments.containsKey("tournamentGid")) {
                tournamentGid = (String)this.arguments.get("tournamentGid");
                __result.putString("tournamentGid", tournamentGid);
            } else {
                __result.putString("tournamentGid", "-1");
            }

            if (this.arguments.containsKey("tournamentName")) {
                tournamentGid = (String)this.arguments.get("tournamentName");
                __result.putString("tournamentName", tournamentGid);
            } else {
                __result.putString("tournamentName", "");
            }

            if (this.arguments.containsKey("isFromChequeRedact")) {
                boolean isFromChequeRedact = (Boolean)this.arguments.get("isFromChequeRedact");
                __result.putBoolean("isFromChequeRedact", isFromChequeRedact);
            } else {
                __result.putBoolean("isFromChequeRedact", false);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            // This action's resource id, compared last in equals and folded in last by hashCode.
            return R.id.selected_leagues_to_sport_matches;
        }

        @NonNull
        public String getSportId() {
            // Returns the value stored by setSportId; the "-1" default exists only in the bundle
            // built by getArguments.
            return (String)this.arguments.get("sportId");
        }

        @NonNull
        public String getTournamentGid() {
            // Reads the map as well, so the bundle default is not seen here.
            return (String)this.arguments.get("tournamentGid");
        }

        @NonNull
        public String getTournamentName() {
            // Reads the map as well, so the bundle default is not seen here.
            return (String)this.arguments.get("tournamentName");
        }

        public boolean isFromChequeRedact() {
            return (Boolean)this.arguments.get("isFromChequeRedact");
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SolriRiaFragmentDirections.SolriRiaToSportMatches that = (SolriRiaFragmentDirections.SolriRiaToSportMatches)object;
                // Checks each key's presence and then its value, with null equal to null, in the
                // order sportId, tournamentGid, tournamentName, the flag and last the action id;
                // the first mismatch returns false.
                if (this.arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
                    return false;
                } else if (this.getSportId() != null ? this.getSportId().equals(that.getSportId()) : that.getSportId() == null) {
                    if (this.arguments.containsKey("tournamentGid") != that.arguments.containsKey("tournamentGid")) {
                        return false;
                    } else if (this.getTournamentGid() != null ? this.getTournamentGid().equals(that.getTournamentGid()) : that.getTournamentGid() == null) {
                        if (this.arguments.containsKey("tournamentName") != that.arguments.containsKey("tournamentName")) {
                            return false;
                        } else if (this.getTournamentName() != null ? this.getTournamentName().equals(that.getTournamentName()) : that.getTournamentName() == null) {
                            if (this.arguments.containsKey("isFromChequeRedact") != that.arguments.containsKey("isFromChequeRedact")) {
                                return false;
                            } else if (this.isFromChequeRedact() != that.isFromChequeRedact()) {
                                return false;
                            } else {
                                return this.getActionId() == that.getActionId();
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = 1;
            // Null strings contribute 0 at their step; with sportId "a" the first step gives 31 *
            // 1 + 97 = 128.
            result = 31 * result + (this.getSportId() != null ? this.getSportId().hashCode() : 0);
            result = 31 * result + (this.getTournamentGid() != null ? this.getTournamentGid().hashCode() : 0);
            result = 31 * result + (this.getTournamentName() != null ? this.getTournamentName().hashCode() : 0);
            result = 31 * result + (this.isFromChequeRedact() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "SolriRiaToSportMatches(actionId=" + this.getActionId() + "){sportId=" + this.getSportId() + ", tournamentGid=" + this.getTournamentGid() + ", tournamentName=" + this.getTournamentName() + ", isFromChequeRedact=" + this.isFromChequeRedact() + "}";
        }
    }
}
