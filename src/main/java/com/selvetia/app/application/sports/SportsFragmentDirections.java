/*
 * Builds navigation directions from the sports screen. Static factories return NavDirections
 * objects that pair a fixed action id with argument values. Each argument-carrying class keeps its
 * values in a private HashMap keyed by the argument names. getArguments copies those values into a
 * Bundle, and equals and hashCode compare the same keys plus the action id. Required strings are
 * rejected with IllegalArgumentException when null, and two actions carry only their action id.
 */
package com.selvetia.app.application.sports;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvetia.melbetgh.R;

import java.util.HashMap;

/**
 * Abstract, with only static factories and nested types, so it is never instantiated itself.
 */
public abstract class SportsFragmentDirections {

    /**
     * Takes no arguments: every value of this direction is optional and is set afterwards through
     * the chained setters.
     */
    public static SportToSportChampionship sportToSportChampionship() {
        return new SportToSportChampionship();
    }

    /**
     * The constructor throws if eventName is null; eventId has no range check, so zero or negative
     * ids pass through unchanged.
     */
    public static ActionSportFragmentToLeagueGroup actionSportFragmentToLeagueGroup(
            String eventName, int eventId) {
        return new ActionSportFragmentToLeagueGroup(eventName, eventId);
    }

    public static ActionSportToSportAiMatches actionSportToSportAiMatches(
            String eventName, int eventId) {
        return new ActionSportToSportAiMatches(eventName, eventId);
    }

    /**
     * Both strings are required; when both are null, the exception names tournamentGid because it
     * is checked first.
     */
    public static ActionSportToMatchDetail actionSportToMatchDetail(
            String tournamentGid, String tournamentName) {
        return new ActionSportToMatchDetail(tournamentGid, tournamentName);
    }

    /**
     * No arguments; the navigator receives only the action id.
     */
    public static NavDirections actionToFavoritesFragment() {
        return new ActionOnlyNavDirections(R.id.action_to_favoritesFragment);
    }

    public static NavDirections actionSportFragmentToSearchToMatches() {
        return new ActionOnlyNavDirections(R.id.action_sportFragment_to_search_to_matches);
    }

    /**
     * Unlike the other direction classes, the map holds only keys whose setters were called, and
     * getArguments supplies defaults for the rest.
     */
    public static class SportToSportChampionship implements NavDirections {
        /**
         * Raw map whose values are Strings or Booleans; which keys are present matters to equals
         * as well as to getArguments.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from sportToSportChampionship().
         */
        private SportToSportChampionship() {
        }

        /**
         * Null is rejected instead of stored, so a present sport_gid_key always maps to a non-null
         * String. Returning this allows chains such as
         * sportToSportChampionship().setSportGidKey("12").setSportNameKey("Tennis").
         */
        public SportToSportChampionship setSportGidKey(String sportGidKey) {
            if (sportGidKey == null) {
                throw new IllegalArgumentException("Argument \"sport_gid_key\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("sport_gid_key", sportGidKey);
                return this;
            }
        }

        /**
         * Same null rule and chaining as setSportGidKey.
         */
        public SportToSportChampionship setSportNameKey(String sportNameKey) {
            if (sportNameKey == null) {
                throw new IllegalArgumentException("Argument \"sport_name_key\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("sport_name_key", sportNameKey);
                return this;
            }
        }

        /**
         * The primitive is boxed into a Boolean for the map; it cannot be null, so there is no
         * check.
         */
        public SportToSportChampionship setIsFromChequeRedactPageKey(boolean isFromChequeRedactPageKey) {
            this.arguments.put("is_from_cheque_redact_page_key", isFromChequeRedactPageKey);
            return this;
        }

        @Override
        public Bundle getArguments() {
            // Every key is written, present or not. For example, after only setSportGidKey("12")
            // the bundle holds sport_gid_key="12", sport_name_key="", is_from_home=false and
            // is_from_cheque_redact_page_key=false.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("sport_gid_key")) {
                String sportGidKey = (String)this.arguments.get("sport_gid_key");
                __result.putString("sport_gid_key", sportGidKey);
            } else {
                // An unset key becomes the empty string, so the receiving screen never reads a
                // missing value for it.
                __result.putString("sport_gid_key", "");
            }

            if (this.arguments.containsKey("sport_name_key")) {
                String sportNameKey = (String)this.arguments.get("sport_name_key");
                __result.putString("sport_name_key", sportNameKey);
            } else {
                __result.putString("sport_name_key", "");
            }

            // No method in this class stores is_from_home, so this branch is never taken here and
            // the bundle always carries false.
            if (this.arguments.containsKey("is_from_home")) {
                boolean isFromHome = (Boolean)this.arguments.get("is_from_home");
                __result.putBoolean("is_from_home", isFromHome);
            } else {
                __result.putBoolean("is_from_home", false);
            }

            if (this.arguments.containsKey("is_from_cheque_redact_page_key")) {
                boolean isFromChequeRedactPageKey = (Boolean)this.arguments.get("is_from_cheque_redact_page_key");
                __result.putBoolean("is_from_cheque_redact_page_key", isFromChequeRedactPageKey);
            } else {
                __result.putBoolean("is_from_cheque_redact_page_key", false);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.sport_to_sport_championship;
        }

        /**
         * Returns null when the setter was never called, unlike getArguments, which substitutes
         * "".
         */
        public String getSportGidKey() {
            return (String)this.arguments.get("sport_gid_key");
        }

        public String getSportNameKey() {
            return (String)this.arguments.get("sport_name_key");
        }

        public boolean isFromHome() {
            return (Boolean)this.arguments.get("is_from_home");
        }

        public boolean isFromChequeRedactPageKey() {
            return (Boolean)this.arguments.get("is_from_cheque_redact_page_key");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                SportToSportChampionship that = (SportToSportChampionship)object;
                if (this.arguments.containsKey("sport_gid_key") != that.arguments.containsKey("sport_gid_key")) {
                    return false;
                } else if (this.getSportGidKey() != null) {
                    if (!this.getSportGidKey().equals(that.getSportGidKey())) {
                        return false;
                    }
                } else if (that.getSportGidKey() != null) {
                    return false;
                }

                if (this.arguments.containsKey("sport_name_key") != that.arguments.containsKey("sport_name_key")) {
                    return false;
                } else if (this.getSportNameKey() != null) {
                    if (!this.getSportNameKey().equals(that.getSportNameKey())) {
                        return false;
                    }
                } else if (that.getSportNameKey() != null) {
                    return false;
                }

                if (this.arguments.containsKey("is_from_home") != that.arguments.containsKey("is_from_home")) {
                    return false;
                } else if (this.isFromHome() != that.isFromHome()) {
                    return false;
                } else if (this.arguments.containsKey("is_from_cheque_redact_page_key") != that.arguments.containsKey("is_from_cheque_redact_page_key")) {
                    return false;
                } else if (this.isFromChequeRedactPageKey() != that.isFromChequeRedactPageKey()) {
                    return false;
                } else {
                    // Both objects share a class and so return the same action id; this check
                    // still keeps the comparison complete.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // A 31-based polynomial over the same fields equals compares, in the same order. A
            // null string contributes 0, and overflow wraps silently in int arithmetic.
            int result = 1;
            result = 31 * result + (this.getSportGidKey() != null ? this.getSportGidKey().hashCode() : 0);
            result = 31 * result + (this.getSportNameKey() != null ? this.getSportNameKey().hashCode() : 0);
            result = 31 * result + (this.isFromHome() ? 1 : 0);
            result = 31 * result + (this.isFromChequeRedactPageKey() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the getter values, so unset strings show as null rather than "".
            return "SportToSportChampionship(actionId=" + this.getActionId() + "){sportGidKey=" + this.getSportGidKey() + ", sportNameKey=" + this.getSportNameKey() + ", isFromHome=" + this.isFromHome() + ", isFromChequeRedactPageKey=" + this.isFromChequeRedactPageKey() + "}";
        }
    }

    /**
     * Both values are stored by the constructor and there are no setters, so every containsKey
     * check in this class is true.
     */
    public static class ActionSportFragmentToLeagueGroup implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private, so creation goes through actionSportFragmentToLeagueGroup(). A null eventName
         * throws before anything is stored; eventId is boxed to an Integer.
         */
        private ActionSportFragmentToLeagueGroup(
                String eventName, int eventId) {
            if (eventName == null) {
                throw new IllegalArgumentException("Argument " + "\"eventName\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("eventName", eventName);
                arguments.put("eventId", eventId);
            }
        }

        @Override
        public Bundle getArguments() {
            // For ("Premier", 7) the bundle holds eventName="Premier" and eventId=7.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("eventName")) {
                String eventName = (String) arguments.get("eventName");
                __outBundle.putString("eventName", eventName);
            }
            if (arguments.containsKey("eventId")) {
                // The value was stored from an int, so the Integer cast and unboxing match what
                // the constructor put.
                int eventId = (Integer) arguments.get("eventId");
                __outBundle.putInt("eventId", eventId);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_sportFragment_to_leagueGroup;
        }

        public String getEventName() {
            return (String) arguments.get("eventName");
        }

        /**
         * Unboxes the Integer stored by the constructor.
         */
        public int getEventId() {
            return (Integer) arguments.get("eventId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && getClass() == object.getClass()) {
                ActionSportFragmentToLeagueGroup that = (ActionSportFragmentToLeagueGroup) object;
                if (arguments.containsKey("eventName") != that.arguments.containsKey("eventName")) {
                    return false;
                } else if (getEventName() != null ? !getEventName().equals(that.getEventName()) : that.getEventName() != null) {
                    return false;
                } else if (arguments.containsKey("eventId") != that.arguments.containsKey("eventId")) {
                    return false;
                } else if (getEventId() != that.getEventId()) {
                    return false;
                } else {
                    return getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getEventName() != null ? getEventName().hashCode() : 0);
            result = 31 * result + getEventId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Reports the action id first, then both arguments in braces.
            return "ActionSportFragmentToLeagueGroup(actionId=" + getActionId() + "){eventName=" + getEventName()
                    + ", eventId=" + getEventId() + "}";
        }
    }

    /**
     * Same arguments and rules as ActionSportFragmentToLeagueGroup, with a different action id.
     * Because equals checks getClass, an instance never equals a league-group direction with the
     * same values.
     */
    public static class ActionSportToSportAiMatches implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * A null eventName throws before the map is filled; eventId is stored boxed.
         */
        private ActionSportToSportAiMatches(
                String eventName, int eventId) {
            if (eventName == null) {
                throw new IllegalArgumentException("Argument " + "\"eventName\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("eventName", eventName);
                arguments.put("eventId", eventId);
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("eventName")) {
                String eventName = (String) arguments.get("eventName");
                __outBundle.putString("eventName", eventName);
            }
            if (arguments.containsKey("eventId")) {
                int eventId = (Integer) arguments.get("eventId");
                __outBundle.putInt("eventId", eventId);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_sport_to_sport_ai_matches;
        }

        public String getEventName() {
            return (String) arguments.get("eventName");
        }

        public int getEventId() {
            return (Integer) arguments.get("eventId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && getClass() == object.getClass()) {
                ActionSportToSportAiMatches that = (ActionSportToSportAiMatches) object;
                if (arguments.containsKey("eventName") != that.arguments.containsKey("eventName")) {
                    return false;
                } else if (getEventName() != null ? !getEventName().equals(that.getEventName()) : that.getEventName() != null) {
                    return false;
                } else if (arguments.containsKey("eventId") != that.arguments.containsKey("eventId")) {
                    return false;
                } else if (getEventId() != that.getEventId()) {
                    return false;
                } else {
                    return getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getEventName() != null ? getEventName().hashCode() : 0);
            result = 31 * result + getEventId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSportToSportAiMatches(actionId=" + getActionId() + "){eventName=" + getEventName()
                    + ", eventId=" + getEventId() + "}";
        }
    }

    /**
     * Carries two required strings and has no setters, so its map always holds both keys after
     * construction.
     */
    public static class ActionSportToMatchDetail implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * tournamentGid is stored before tournamentName is checked. If tournamentName is null, the
         * constructor throws and the partly filled object is never returned.
         */
        private ActionSportToMatchDetail(
                String tournamentGid, String tournamentName) {
            if (tournamentGid == null) {
                throw new IllegalArgumentException("Argument " + "\"tournamentGid\" is marked as non-null " + "but was passed a null value.");
            }
            arguments.put("tournamentGid", tournamentGid);
            if (tournamentName == null) {
                throw new IllegalArgumentException("Argument " + "\"tournamentName\" is marked as non-null " + "but was passed a null value.");
            }
            arguments.put("tournamentName", tournamentName);
        }

        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("tournamentGid")) {
                String tournamentGid = (String) arguments.get("tournamentGid");
                __outBundle.putString("tournamentGid", tournamentGid);
            }
            if (arguments.containsKey("tournamentName")) {
                String tournamentName = (String) arguments.get("tournamentName");
                __outBundle.putString("tournamentName", tournamentName);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_sport_to_match_detail;
        }

        public String getTournamentGid() {
            return (String) arguments.get("tournamentGid");
        }

        public String getTournamentName() {
            return (String) arguments.get("tournamentName");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && getClass() == object.getClass()) {
                ActionSportToMatchDetail that = (ActionSportToMatchDetail) object;
                if (arguments.containsKey("tournamentGid") != that.arguments.containsKey("tournamentGid")) {
                    return false;
                } else if (getTournamentGid() != null ? !getTournamentGid().equals(that.getTournamentGid()) : that.getTournamentGid() != null) {
                    return false;
                } else if (arguments.containsKey("tournamentName") != that.arguments.containsKey("tournamentName")) {
                    return false;
                } else if (getTournamentName() != null ? !getTournamentName().equals(that.getTournamentName()) : that.getTournamentName() != null) {
                    return false;
                } else {
                    return getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getTournamentGid() != null ? getTournamentGid().hashCode() : 0);
            result = 31 * result + (getTournamentName() != null ? getTournamentName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSportToMatchDetail(actionId=" + getActionId() + "){tournamentGid=" + getTournamentGid()
                    + ", tournamentName=" + getTournamentName() + "}";
        }
    }
}
