/*
 * Builds the navigation actions that leave the championship screen. Each factory returns a
 * NavDirections whose action id selects the graph edge and whose getArguments() copies a private
 * HashMap into a Bundle. SportChampionshipToSportMatchesAction is filled through chained setters
 * and supplies fallback values for anything left unset, while ToESportGamePageAction takes both of
 * its values in the constructor. equals and hashCode treat whether a key was set as part of the
 * value, not just the Bundle it yields.
 */
package com.selvetia.app.application.esport.esports;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvetia.melbetgh.R;

import java.util.HashMap;

public abstract class ESportsNavDirections {

    /**
     * Starts with no arguments. Chain setTournamentGid and setTournamentName to fill them;
     * otherwise getArguments() sends the fallbacks.
     */
    public static SportChampionshipToSportMatchesAction toSportMatches() {
        return new SportChampionshipToSportMatchesAction();
    }

    /**
     * Throws IllegalArgumentException for a null name, so an action with a missing name is never
     * returned.
     */
    public static ToESportGamePageAction toESportGamePage(int championshipId, String name) {
        return new ToESportGamePageAction(championshipId, name);
    }

    /**
     * The search action carries no arguments, so ActionOnlyNavDirections, which wraps just the
     * action id, is enough.
     */
    public static NavDirections toSearchMatches() {
        return new ActionOnlyNavDirections(R.id.action_sportChampionship_to_search_to_matches);
    }

    public static class SportChampionshipToSportMatchesAction implements NavDirections {
        /**
         * Holds only the values set so far, keyed by their Bundle names; a missing key is what
         * triggers the fallbacks in getArguments().
         */
        private final HashMap arguments = new HashMap();

        private SportChampionshipToSportMatchesAction() {
        }

        /**
         * Rejects null instead of storing it and returns this so calls can be chained; a later
         * call overwrites the earlier value.
         */
        public SportChampionshipToSportMatchesAction setTournamentGid(String tournamentGid) {
            if (tournamentGid == null) {
                throw new IllegalArgumentException("Argument \"tournamentGid\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("tournamentGid", tournamentGid);
                return this;
            }
        }

        public SportChampionshipToSportMatchesAction setTournamentName(String tournamentName) {
            if (tournamentName == null) {
                throw new IllegalArgumentException("Argument \"tournamentName\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("tournamentName", tournamentName);
                return this;
            }
        }

        @Override
        public int getActionId() {
            return R.id.sport_championship_to_sport_matches;
        }

        /**
         * Builds a new Bundle on every call, so changes made to the returned Bundle do not reach
         * this action.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("tournamentGid")) {
                String tournamentGid = (String) this.arguments.get("tournamentGid");
                __result.putString("tournamentGid", tournamentGid);
            } else {
                // An unset gid is sent as the string "-1", e.g.
                // toSportMatches().getArguments().getString("tournamentGid") yields "-1".
                __result.putString("tournamentGid", "-1");
            }

            if (this.arguments.containsKey("tournamentName")) {
                String tournamentName = (String) this.arguments.get("tournamentName");
                __result.putString("tournamentName", tournamentName);
            } else {
                // An unset name is sent as an empty string, so the receiving screen always finds
                // both keys.
                __result.putString("tournamentName", "");
            }

            return __result;
        }

        /**
         * Reads the map directly, so it returns null when the gid was never set, even though
         * getArguments() would send "-1".
         */
        public String getTournamentGid() {
            return (String) this.arguments.get("tournamentGid");
        }

        public String getTournamentName() {
            return (String) this.arguments.get("tournamentName");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SportChampionshipToSportMatchesAction that = (SportChampionshipToSportMatchesAction) object;
                // Key presence is compared before the value, so an action whose gid was never set
                // differs from one set explicitly to "-1", although both produce the same Bundle.
                if (this.arguments.containsKey("tournamentGid") != that.arguments.containsKey("tournamentGid")) {
                    return false;
                } else if (this.getTournamentGid() != null ? !this.getTournamentGid().equals(that.getTournamentGid()) : that.getTournamentGid() != null) {
                    return false;
                } else if (this.arguments.containsKey("tournamentName") != that.arguments.containsKey("tournamentName")) {
                    return false;
                } else if (this.getTournamentName() != null ? !this.getTournamentName().equals(that.getTournamentName()) : that.getTournamentName() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * Combines gid, name and action id with the usual 31 multiplier, counting null as 0; with
         * nothing set the result is 31 * 961 + actionId, i.e. 29791 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getTournamentGid() != null ? this.getTournamentGid().hashCode() : 0);
            result = 31 * result + (this.getTournamentName() != null ? this.getTournamentName().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "SportChampionshipToSportMatches(actionId=" + this.getActionId() + "){tournamentGid=" + this.getTournamentGid() + ", tournamentName=" + this.getTournamentName() + "}";
        }
    }

    public static class ToESportGamePageAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * championshipId goes into the map before name is checked, but a null name throws, so a
         * half-filled object is never returned.
         */
        private ToESportGamePageAction(int championshipId, String name) {
            this.arguments.put("championshipId", championshipId);
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("name", name);
            }
        }

        @Override
        public int getActionId() {
            return R.id.actionto_e_sport_game_page;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores both keys, so both checks pass and, unlike the other
            // action, no fallbacks are needed.
            if (this.arguments.containsKey("championshipId")) {
                int championshipId = (Integer) this.arguments.get("championshipId");
                __result.putInt("championshipId", championshipId);
            }

            if (this.arguments.containsKey("name")) {
                String name = (String) this.arguments.get("name");
                __result.putString("name", name);
            }

            return __result;
        }

        public int getChampionshipId() {
            return (Integer) this.arguments.get("championshipId");
        }

        public String getName() {
            return (String) this.arguments.get("name");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ToESportGamePageAction that = (ToESportGamePageAction) object;
                if (this.arguments.containsKey("championshipId") != that.arguments.containsKey("championshipId")) {
                    return false;
                } else if (this.getChampionshipId() != that.getChampionshipId()) {
                    return false;
                } else if (this.arguments.containsKey("name") != that.arguments.containsKey("name")) {
                    return false;
                } else if (this.getName() != null ? !this.getName().equals(that.getName()) : that.getName() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        /**
         * For championshipId 5 and name "A" (hash 65) this gives 31 * (31 * 36 + 65) + actionId =
         * 36611 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + this.getChampionshipId();
            result = 31 * result + (this.getName() != null ? this.getName().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        public String toString() {
            return "ActiontoESportGamePage(actionId=" + this.getActionId() + "){championshipId=" + this.getChampionshipId() + ", name=" + this.getName() + "}";
        }
    }
}
