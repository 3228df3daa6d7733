/*
 * Builds navigation actions from the search screen, each a NavDirections pairing a fixed action id
 * with its arguments. Each instance stores its arguments in its own HashMap, and getArguments
 * copies them into a Bundle. The same map drives the typed getters, equals, hashCode and toString.
 * SportMatchesAction takes all its arguments in the constructor. SportMatchesGraph2Action starts
 * with no arguments and MatchDetailFromSearchAction starts with a required id, and both accept
 * further values through chainable setters. Every constructor is private, so instances come only
 * from the static factory methods.
 */
package com.selvetia.app.application.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.selvetia.melbetgh.R;

import java.util.HashMap;

public abstract class SearchFragmentDirections {

  @NonNull
  public static SportMatchesAction toSportMatches(@NonNull String tournamentGid,
      @NonNull String tournamentName, boolean isFromSearch) {
    // A null name is rejected by the action's constructor with IllegalArgumentException.
    return new SportMatchesAction(tournamentGid, tournamentName, isFromSearch);
  }

  @NonNull
  public static SportMatchesGraph2Action toSportMatchesGraph2() {
    // No arguments are set here; unset values fall back to defaults only inside getArguments.
    return new SportMatchesGraph2Action();
  }

  /**
   * matchId is required; selectPellaDex is optional.
   */
  @NonNull
  public static MatchDetailFromSearchAction toMatchDetailFromSearch(int matchId) {
    // A missing selectPellaDex becomes false in the Bundle.
    return new MatchDetailFromSearchAction(matchId);
  }

  public static class SportMatchesAction implements NavDirections {
    /**
     * Keys match the Bundle keys; values are boxed String and Boolean objects.
     */
    private final HashMap arguments = new HashMap();

    private SportMatchesAction(@NonNull String tournamentGid, @NonNull String tournamentName,
        boolean isFromSearch) {
      // The @NonNull annotation is not enforced at run time, so nulls are checked explicitly and
      // rejected with IllegalArgumentException before anything is stored.
      if (tournamentGid == null) {
        throw new IllegalArgumentException("Argument \"tournamentGid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tournamentGid", tournamentGid);
      if (tournamentName == null) {
        throw new IllegalArgumentException("Argument \"tournamentName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tournamentName", tournamentName);
      // Stored as a boxed Boolean, which getIsFromSearch unboxes.
      this.arguments.put("isFromSearch", isFromSearch);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // Each key present in the map is copied with its type-specific put method; the constructor
      // sets all three, so this action's Bundle always contains them.
      if (arguments.containsKey("tournamentGid")) {
        String tournamentGid = (String) arguments.get("tournamentGid");
        __outArguments.putString("tournamentGid", tournamentGid);
      }
      if (arguments.containsKey("tournamentName")) {
        String tournamentName = (String) arguments.get("tournamentName");
        __outArguments.putString("tournamentName", tournamentName);
      }
      if (arguments.containsKey("isFromSearch")) {
        boolean isFromSearch = (boolean) arguments.get("isFromSearch");
        __outArguments.putBoolean("isFromSearch", isFromSearch);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      // Identifies the navigation graph action that is followed with these arguments.
      return R.id.action_to_sport_matches;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTournamentGid() {
      return (String) arguments.get("tournamentGid");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTournamentName() {
      return (String) arguments.get("tournamentName");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromSearch() {
      return (boolean) arguments.get("isFromSearch");
    }

    /**
     * Two actions are equal when both hold the same keys, equal values for those keys and the same
     * action id; a key present in only one map makes them unequal even if the getters return equal
     * values.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      SportMatchesAction that = (SportMatchesAction) object;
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
      if (arguments.containsKey("isFromSearch") != that.arguments.containsKey("isFromSearch")) {
        return false;
      }
      if (getIsFromSearch() != that.getIsFromSearch()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the values with the 31-multiplier scheme in the same order as equals; for example,
     * isFromSearch adds 1 when true and 0 when false before the action id is folded in.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTournamentGid() != null ? getTournamentGid().hashCode() : 0);
      result = 31 * result + (getTournamentName() != null ? getTournamentName().hashCode() : 0);
      result = 31 * result + (getIsFromSearch() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToSportMatches(actionId=" + getActionId() + "){"
          + "tournamentGid=" + getTournamentGid()
          + ", tournamentName=" + getTournamentName()
          + ", isFromSearch=" + getIsFromSearch()
          + "}";
    }
  }

  public static class SportMatchesGraph2Action implements NavDirections {
    /**
     * Empty until the setters run; both keys are optional.
     */
    private final HashMap arguments = new HashMap();

    private SportMatchesGraph2Action() {
    }

    /**
     * Returns this so calls can be chained after toSportMatchesGraph2().
     */
    @NonNull
    public SportMatchesGraph2Action setTournamentGid(@NonNull String tournamentGid) {
      if (tournamentGid == null) {
        throw new IllegalArgumentException("Argument \"tournamentGid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tournamentGid", tournamentGid);
      return this;
    }

    @NonNull
    public SportMatchesGraph2Action setTournamentName(@NonNull String tournamentName) {
      if (tournamentName == null) {
        throw new IllegalArgumentException("Argument \"tournamentName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tournamentName", tournamentName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // An unset gid is sent as the string "-1" and an unset name as the empty string, but the
      // getters still read the map and return null for them.
      if (arguments.containsKey("tournamentGid")) {
        String tournamentGid = (String) arguments.get("tournamentGid");
        __outArguments.putString("tournamentGid", tournamentGid);
      } else {
        __outArguments.putString("tournamentGid", "-1");
      }
      if (arguments.containsKey("tournamentName")) {
        String tournamentName = (String) arguments.get("tournamentName");
        __outArguments.putString("tournamentName", tournamentName);
      } else {
        __outArguments.putString("tournamentName", "");
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_search_fragment_to_sport_matches_graph2;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTournamentGid() {
      // Reads the map rather than the Bundle defaults, so it returns null until setTournamentGid
      // is called.
      return (String) arguments.get("tournamentGid");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTournamentName() {
      return (String) arguments.get("tournamentName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Uses the same comparison rules as SportMatchesAction, without the boolean argument.
      SportMatchesGraph2Action that = (SportMatchesGraph2Action) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // A null string contributes 0, so an action with no values set hashes to 29791 plus the
      // action id: 1, then 31, then 961, then 961 times 31.
      int result = 1;
      result = 31 * result + (getTournamentGid() != null ? getTournamentGid().hashCode() : 0);
      result = 31 * result + (getTournamentName() != null ? getTournamentName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToSportMatchesGraph2(actionId=" + getActionId() + "){"
          + "tournamentGid=" + getTournamentGid()
          + ", tournamentName=" + getTournamentName()
          + "}";
    }
  }

  public static class MatchDetailFromSearchAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private MatchDetailFromSearchAction(int matchId) {
      // matchId is stored boxed and cast back to int by getMatchId and getArguments.
      this.arguments.put("matchId", matchId);
    }

    @NonNull
    public MatchDetailFromSearchAction setSelectPellaDex(boolean selectPellaDex) {
      // Overwrites any earlier value and returns this for chaining.
      this.arguments.put("selectPellaDex", selectPellaDex);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("matchId")) {
        // The int cast unboxes the Integer that the constructor autoboxed.
        int matchId = (int) arguments.get("matchId");
        __outArguments.putInt("matchId", matchId);
      }
      if (arguments.containsKey("selectPellaDex")) {
        boolean selectPellaDex = (boolean) arguments.get("selectPellaDex");
        __outArguments.putBoolean("selectPellaDex", selectPellaDex);
      } else {
        // The default is applied only in the Bundle; the map stays without the key.
        __outArguments.putBoolean("selectPellaDex", false);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_search_fragment_to_match_detail_from_search;
    }

    @SuppressWarnings("unchecked")
    public int getMatchId() {
      return (int) arguments.get("matchId");
    }

    @SuppressWarnings("unchecked")
    public boolean getSelectPellaDex() {
      // Reads the map only, so it does not see the false default that getArguments supplies.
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
      MatchDetailFromSearchAction that = (MatchDetailFromSearchAction) object;
      // Key presence is compared before values, so an action with selectPellaDex set to false
      // differs from one where it was never set, even though both send false in the Bundle.
      if (arguments.containsKey("matchId") != that.arguments.containsKey("matchId")) {
        return false;
      }
      if (getMatchId() != that.getMatchId()) {
        return false;
      }
      if (arguments.containsKey("selectPellaDex") != that.arguments.containsKey("selectPellaDex")) {
        return false;
      }
      if (getSelectPellaDex() != that.getSelectPellaDex()) {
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
      // matchId enters the hash directly. With matchId 5 and selectPellaDex true, the running
      // value goes 1, 36, 1117, then 34627 plus the action id.
      result = 31 * result + getMatchId();
      result = 31 * result + (getSelectPellaDex() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToMatchDetailFromSearch(actionId=" + getActionId() + "){"
          + "matchId=" + getMatchId()
          + ", selectPellaDex=" + getSelectPellaDex()
          + "}";
    }
  }
}
