/*
 * Builds the two navigation actions that leave the details screen: one to a sport championship
 * screen and one to a sport matches screen. Each factory calls a private constructor that rejects
 * null strings and stores every argument in a private HashMap under a fixed key. Only the
 * constructor writes to that map. getArguments turns the map into a Bundle with the same keys, and
 * getActionId supplies the graph's action id. equals and hashCode compare the stored values plus
 * that id, with null-tolerant string comparison.
 */
package com.selvetia.app.application.mivolia.betracedetails;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.selvetia.melbetgh.R;

import java.util.HashMap;

/**
 * Holds only static factories and is abstract, so it is never instantiated. The nested
 * constructors are private, so these methods are the only way to build the actions from outside.
 */
public abstract class MivoLiaDetailsFragmentDirections {

    /**
     * The parameter names are used verbatim as map and Bundle keys, so the destination must read
     * "sport_gid_key", "sport_name_key" and "is_from_cheque_redact_page_key".
     */
    public static ActionToSportChampionshipMainFragment actionToSportChampionshipMainFragment(
            String sport_gid_key, String sport_name_key, boolean is_from_cheque_redact_page_key) {
        return new ActionToSportChampionshipMainFragment(sport_gid_key, sport_name_key, is_from_cheque_redact_page_key);
    }

    /**
     * All three strings are required. A null in any of them throws IllegalArgumentException,
     * checked in the order sportId, tournamentGid, tournamentName.
     */
    public static ActionToSportMatchesMain actionToSportMatchesMain(String sportId, String tournamentGid,
                                                                    String tournamentName) {
        return new ActionToSportMatchesMain(sportId, tournamentGid, tournamentName);
    }

    public static class ActionToSportMatchesMain implements NavDirections {

        /**
         * Untyped key-to-value map holding three String values, written only by the constructor.
         */
        private final HashMap arguments = new HashMap();

        private ActionToSportMatchesMain(String sportId, String tournamentGid, String tournamentName) {
            if (sportId == null) {
                throw new IllegalArgumentException("Argument \"sportId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sportId", sportId);
            if (tournamentGid == null) {
                throw new IllegalArgumentException("Argument \"tournamentGid\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tournamentGid", tournamentGid);
            if (tournamentName == null) {
                throw new IllegalArgumentException("Argument \"tournamentName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tournamentName", tournamentName);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // The constructor always sets all three keys, so each guard passes and every string
            // reaches the Bundle.
            if (arguments.containsKey("sportId")) {
                String sportId = (String) arguments.get("sportId");
                __outArguments.putString("sportId", sportId);
            }
            if (arguments.containsKey("tournamentGid")) {
                String tournamentGid = (String) arguments.get("tournamentGid");
                __outArguments.putString("tournamentGid", tournamentGid);
            }
            if (arguments.containsKey("tournamentName")) {
                String tournamentName = (String) arguments.get("tournamentName");
                __outArguments.putString("tournamentName", tournamentName);
            }
            return __outArguments;
        }

        @SuppressWarnings("unchecked")
        public String getSportId() {
            return (String) arguments.get("sportId");
        }

        @SuppressWarnings("unchecked")
        public String getTournamentGid() {
            return (String) arguments.get("tournamentGid");
        }

        @SuppressWarnings("unchecked")
        public String getTournamentName() {
            return (String) arguments.get("tournamentName");
        }

        @Override
        public int getActionId() {
            return R.id.action_to_sportMatchesMain;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToSportMatchesMain that = (ActionToSportMatchesMain) object;
            if (arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
                return false;
            }
            // Null-tolerant comparison: two nulls match, and null against non-null does not. Null
            // values are rejected at construction, so this is String.equals in practice.
            if (getSportId() != null ? !getSportId().equals(that.getSportId()) : that.getSportId() != null) {
                return false;
            }
            if (arguments.containsKey("tournamentGid") != that.arguments.containsKey("tournamentGid")) {
                return false;
            }
            if (getTournamentGid() != null ? !getTournamentGid().equals(that.getTournamentGid()) : that.getTournamentGid() != null) {
                return false;
            }
            if (arguments.containsKey("tournamentName") != that.arguments.containsKey("tournamentName")) {
                return false;
            }
            if (getTournamentName() != null ? !getTournamentName().equals(that.getTournamentName()) : that.getTournamentName() != null) {
                return false;
            }
            // The action id is a per-class constant, so after the class check this comparison
            // always passes.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // 31-multiplier fold over three string hashes and the action id, with null counting as
            // 0. Example: sportId "1" (49), gid "a" (97), name "b" (98) give 31+49 = 80, then
            // 31*80+97 = 2577, then 31*2577+98 = 79985, then 31*79985 + actionId = 2479535 +
            // actionId.
            int result = 1;
            result = 31 * result + (getSportId() != null ? getSportId().hashCode() : 0);
            result = 31 * result + (getTournamentGid() != null ? getTournamentGid().hashCode() : 0);
            result = 31 * result + (getTournamentName() != null ? getTournamentName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionToSportMatchesMain(actionId=" + getActionId() + "){"
                    + "sportId=" + getSportId()
                    + ", tournamentGid=" + getTournamentGid()
                    + ", tournamentName=" + getTournamentName()
                    + "}";
        }
    }

    public static class ActionToSportChampionshipMainFragment implements NavDirections {

        private final HashMap arguments = new HashMap();

        /**
         * Only the two strings are null-checked. The boolean is a primitive and is stored as a
         * Boolean, so it is always present.
         */
        private ActionToSportChampionshipMainFragment(String sport_gid_key, String sport_name_key, boolean is_from_cheque_redact_page_key) {
            if (sport_gid_key == null) {
                throw new IllegalArgumentException("Argument \"sport_gid_key\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sport_gid_key", sport_gid_key);
            if (sport_name_key == null) {
                throw new IllegalArgumentException("Argument \"sport_name_key\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sport_name_key", sport_name_key);
            this.arguments.put("is_from_cheque_redact_page_key", is_from_cheque_redact_page_key);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("sport_gid_key")) {
                String sport_gid_key = (String) arguments.get("sport_gid_key");
                __outArguments.putString("sport_gid_key", sport_gid_key);
            }
            if (arguments.containsKey("sport_name_key")) {
                String sport_name_key = (String) arguments.get("sport_name_key");
                __outArguments.putString("sport_name_key", sport_name_key);
            }
            if (arguments.containsKey("is_from_cheque_redact_page_key")) {
                // The cast unboxes the Boolean put by the constructor. The key is always set, so a
                // value is always there.
                boolean is_from_cheque_redact_page_key = (boolean) arguments.get("is_from_cheque_redact_page_key");
                __outArguments.putBoolean("is_from_cheque_redact_page_key", is_from_cheque_redact_page_key);
            }
            return __outArguments;
        }

        @SuppressWarnings("unchecked")
        public String getSportGidKey() {
            return (String) arguments.get("sport_gid_key");
        }

        @SuppressWarnings("unchecked")
        public String getSportNameKey() {
            return (String) arguments.get("sport_name_key");
        }

        /**
         * Reads the same key as getArguments, so this getter and the Bundle always agree on the
         * value.
         */
        @SuppressWarnings("unchecked")
        public boolean isFromChequeRedactPageKey() {
            return (boolean) arguments.get("is_from_cheque_redact_page_key");
        }

        @Override
        public int getActionId() {
            return R.id.action_to_sportChampionshipMainFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToSportChampionshipMainFragment that = (ActionToSportChampionshipMainFragment) object;
            if (arguments.containsKey("sport_gid_key") != that.arguments.containsKey("sport_gid_key")) {
                return false;
            }
            if (getSportGidKey() != null ? !getSportGidKey().equals(that.getSportGidKey()) : that.getSportGidKey() != null) {
                return false;
            }
            if (arguments.containsKey("sport_name_key") != that.arguments.containsKey("sport_name_key")) {
                return false;
            }
            if (getSportNameKey() != null ? !getSportNameKey().equals(that.getSportNameKey()) : that.getSportNameKey() != null) {
                return false;
            }
            if (arguments.containsKey("is_from_cheque_redact_page_key") != that.arguments.containsKey("is_from_cheque_redact_page_key")) {
                return false;
            }
            // Compares the unboxed flags. Both keys are always set, so each side has a value to
            // compare.
            if (isFromChequeRedactPageKey() != that.isFromChequeRedactPageKey()) {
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
            // The flag adds 1 for true and 0 for false. Two actions differing only in this flag
            // therefore differ by 31 in the hash before the action id is folded in.
            result = 31 * result + (getSportGidKey() != null ? getSportGidKey().hashCode() : 0);
            result = 31 * result + (getSportNameKey() != null ? getSportNameKey().hashCode() : 0);
            result = 31 * result + (isFromChequeRedactPageKey() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Labels use camelCase names, such as sportGidKey, rather than the snake_case Bundle
            // keys, so logged text does not show the exact keys the destination reads.
            return "ActionToSportChampionshipMainFragment(actionId=" + getActionId() + "){"
                    + "sportGidKey=" + getSportGidKey()
                    + ", sportNameKey=" + getSportNameKey()
                    + ", isFromChequeRedactPageKey=" + isFromChequeRedactPageKey()
                    + "}";
        }
    }
}
