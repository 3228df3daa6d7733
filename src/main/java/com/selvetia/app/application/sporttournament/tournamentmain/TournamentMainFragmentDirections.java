/*
 * Builds the navigation directions for four actions that start from a tournament main screen:
 * match detail, sport matches graph, rebuy, and tournament details. Each static factory passes its
 * values to a private constructor. That constructor stores them in a per-action map keyed by
 * argument name. The navigation library then reads the fixed action id from getActionId and a
 * Bundle built from the map by getArguments. Values are set only in the constructors, so an
 * action's arguments cannot change after the factory returns. equals, hashCode and toString are
 * all derived from the stored arguments plus the action id.
 */
package com.selvetia.app.application.sporttournament.tournamentmain;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.selvetia.melbetgh.R;

import java.util.HashMap;

/**
 * Abstract and holding only static factories, so callers use the factory methods and never create
 * an instance of this outer class.
 */
public abstract class TournamentMainFragmentDirections {
  /**
   * The int argument needs no null check, so this factory cannot throw.
   */
  public static ActionToMatchDetail toMatchDetail(int matchId) {
    return new ActionToMatchDetail(matchId);
  }

  /**
   * Both strings are required. The constructor checks tournamentGid first, so a call with both
   * null reports tournamentGid.
   */
  public static ActionToSportMatchesGraph toSportMatchesGraph(String tournamentGid,
      String tournamentName) {
    return new ActionToSportMatchesGraph(tournamentGid, tournamentName);
  }

  public static ActionToRebuyFragment toRebuyFragment(int tournamentId) {
    return new ActionToRebuyFragment(tournamentId);
  }

  /**
   * The five values are passed positionally in this order. Swapping the two int arguments
   * mivoLiaPeriod and type would still compile but send the wrong values, so match the order at
   * call sites. Only tournamentName is checked for null.
   */
  public static ActionToSportTournamentDetails toSportTournamentDetails(int mivoLiaPeriod,
      boolean navigateToLeaderboard, int type, String tournamentName, int tournamentId) {
    return new ActionToSportTournamentDetails(mivoLiaPeriod, navigateToLeaderboard, type, tournamentName, tournamentId);
  }

  public static class ActionToMatchDetail implements NavDirections {
    /**
     * Raw map from argument name to a boxed value. The getters cast and unbox, so each key must
     * hold the type its getter expects.
     */
    private final HashMap arguments = new HashMap();

    private ActionToMatchDetail(int matchId) {
      // matchId is the only value this class stores. selectPellaDex is never put into the map.
      this.arguments.put("matchId", matchId);
    }

    @Override
    public int getActionId() {
      // Generated resource id for this action in the navigation graph. It is also part of equality
      // and the hash.
      return R.id.action_sportTournamentMainFragment_to_matchDetail;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so changes a caller makes to the returned Bundle
      // never reach the stored map.
      Bundle __outArguments = new Bundle();
      // The constructor always stores matchId, so this branch always runs. The containsKey guard
      // keeps the cast from touching a missing key.
      if (arguments.containsKey("matchId")) {
        int matchId = (int) this.arguments.get("matchId");
        __outArguments.putInt("matchId", matchId);
      }
      // Nothing here stores selectPellaDex, so the else branch runs and the destination always
      // receives false.
      if (arguments.containsKey("selectPellaDex")) {
        boolean selectPellaDex = (boolean) this.arguments.get("selectPellaDex");
        __outArguments.putBoolean("selectPellaDex", selectPellaDex);
      } else {
        __outArguments.putBoolean("selectPellaDex", false);
      }
      return __outArguments;
    }

    public int getMatchId() {
      return (int) arguments.get("matchId");
    }

    public boolean getSelectPellaDex() {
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
      ActionToMatchDetail that = (ActionToMatchDetail) object;
      // Key presence is compared before the values, so two objects holding a key with different
      // presence never reach the value comparison.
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
      result = 31 * result + getMatchId();
      result = 31 * result + (getSelectPellaDex() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The printed label is not the class name, so log searches must use this text rather than
      // ActionToMatchDetail.
      return "ActionSportTournamentMainFragmentToMatchDetail(actionId=" + getActionId() + "){"
          + "matchId=" + getMatchId()
          + ", selectPellaDex=" + getSelectPellaDex()
          + "}";
    }
  }

  public static class ActionToSportMatchesGraph implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToSportMatchesGraph(String tournamentGid, String tournamentName) {
      // Throwing before anything is stored means no object can exist with a missing string. This
      // is what lets both getters below be marked @NonNull.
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
    public int getActionId() {
      return R.id.action_sportTournamentMainFragment_to_sport_matches_graph;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // Both strings are always present after construction, so the Bundle always carries both
      // keys.
      if (arguments.containsKey("tournamentGid")) {
        String tournamentGid = (String) this.arguments.get("tournamentGid");
        __outArguments.putString("tournamentGid", tournamentGid);
      }
      if (arguments.containsKey("tournamentName")) {
        String tournamentName = (String) this.arguments.get("tournamentName");
        __outArguments.putString("tournamentName", tournamentName);
      }
      return __outArguments;
    }

    @NonNull
    public String getTournamentGid() {
      return (String) arguments.get("tournamentGid");
    }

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
      ActionToSportMatchesGraph that = (ActionToSportMatchesGraph) object;
      if (arguments.containsKey("tournamentGid") != that.arguments.containsKey("tournamentGid")) {
        return false;
      }
      // The null-safe comparison treats two nulls as equal. Since the constructor rejects null,
      // this reduces to a plain equals.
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
      int result = 1;
      // A null string would hash as 0, keeping the fold from throwing. The constructor already
      // rules this case out.
      result = 31 * result + (getTournamentGid() != null ? getTournamentGid().hashCode() : 0);
      result = 31 * result + (getTournamentName() != null ? getTournamentName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // This label also names the source fragment and differs from the class name.
      return "ActionSportTournamentMainFragmentToSportMatchesGraph(actionId=" + getActionId() + "){"
          + "tournamentGid=" + getTournamentGid()
          + ", tournamentName=" + getTournamentName()
          + "}";
    }
  }

  public static class ActionToRebuyFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToRebuyFragment(int tournamentId) {
      // The id is boxed to an Integer in the map and unboxed again by getTournamentId.
      this.arguments.put("tournamentId", tournamentId);
    }

    @Override
    public int getActionId() {
      // This action id is shared-looking and not prefixed by the source fragment, unlike the first
      // two actions.
      return R.id.action_to_rebuy_fragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // Copied as an int under the same key name the destination reads.
      if (arguments.containsKey("tournamentId")) {
        int tournamentId = (int) this.arguments.get("tournamentId");
        __outArguments.putInt("tournamentId", tournamentId);
      }
      return __outArguments;
    }

    public int getTournamentId() {
      return (int) arguments.get("tournamentId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToRebuyFragment that = (ActionToRebuyFragment) object;
      if (arguments.containsKey("tournamentId") != that.arguments.containsKey("tournamentId")) {
        return false;
      }
      if (getTournamentId() != that.getTournamentId()) {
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
      // Same 31-based fold as the other actions. For example, with tournamentId 7: 31*1+7 = 38,
      // then 38*31 = 1178 plus the action id.
      result = 31 * result + getTournamentId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id first, then the single argument.
      return "ActionToRebuyFragment(actionId=" + getActionId() + "){"
          + "tournamentId=" + getTournamentId()
          + "}";
    }
  }

  public static class ActionToSportTournamentDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToSportTournamentDetails(int mivoLiaPeriod, boolean navigateToLeaderboard,
        int type, String tournamentName, int tournamentId) {
      // The boolean is stored boxed as a Boolean and the ints as Integer. getArguments and the
      // getters cast them back to these exact types.
      this.arguments.put("mivoLiaPeriod", mivoLiaPeriod);
      this.arguments.put("navigateToLeaderboard", navigateToLeaderboard);
      this.arguments.put("type", type);
      // This check runs after three values are already in the map, but the exception aborts
      // construction, so no partly filled object escapes.
      if (tournamentName == null) {
        throw new IllegalArgumentException("Argument \"tournamentName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tournamentName", tournamentName);
      this.arguments.put("tournamentId", tournamentId);
    }

    @Override
    public int getActionId() {
      return R.id.action_to_sport_tournament_details;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Keys are copied in constructor order. Each branch always runs because the constructor
      // stores all five keys.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("mivoLiaPeriod")) {
        int mivoLiaPeriod = (int) this.arguments.get("mivoLiaPeriod");
        __outArguments.putInt("mivoLiaPeriod", mivoLiaPeriod);
      }
      if (arguments.containsKey("navigateToLeaderboard")) {
        boolean navigateToLeaderboard = (boolean) this.arguments.get("navigateToLeaderboard");
        // putBoolean keeps the flag typed, so the destination must read it as a boolean under this
        // key.
        __outArguments.putBoolean("navigateToLeaderboard", navigateToLeaderboard);
      }
      if (arguments.containsKey("type")) {
        int type = (int) this.arguments.get("type");
        __outArguments.putInt("type", type);
      }
      if (arguments.containsKey("tournamentName")) {
        String tournamentName = (String) this.arguments.get("tournamentName");
        __outArguments.putString("tournamentName", tournamentName);
      }
      if (arguments.containsKey("tournamentId")) {
        int tournamentId = (int) this.arguments.get("tournamentId");
        __outArguments.putInt("tournamentId", tournamentId);
      }
      return __outArguments;
    }

    /**
     * Unboxing cast. This relies on the constructor having stored an Integer under this key.
     */
    public int getMivoLiaPeriod() {
      return (int) arguments.get("mivoLiaPeriod");
    }

    public boolean getNavigateToLeaderboard() {
      return (boolean) arguments.get("navigateToLeaderboard");
    }

    public int getType() {
      return (int) arguments.get("type");
    }

    @NonNull
    public String getTournamentName() {
      return (String) arguments.get("tournamentName");
    }

    public int getTournamentId() {
      return (int) arguments.get("tournamentId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToSportTournamentDetails that = (ActionToSportTournamentDetails) object;
      // Each argument is compared the same way: first whether both hold the key, then the value.
      // The first difference found returns false.
      if (arguments.containsKey("mivoLiaPeriod") != that.arguments.containsKey("mivoLiaPeriod")) {
        return false;
      }
      if (getMivoLiaPeriod() != that.getMivoLiaPeriod()) {
        return false;
      }
      if (arguments.containsKey("navigateToLeaderboard") != that.arguments.containsKey("navigateToLeaderboard")) {
        return false;
      }
      if (getNavigateToLeaderboard() != that.getNavigateToLeaderboard()) {
        return false;
      }
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != that.getType()) {
        return false;
      }
      if (arguments.containsKey("tournamentName") != that.arguments.containsKey("tournamentName")) {
        return false;
      }
      // String arguments are compared with equals, while the int and boolean arguments use !=.
      if (getTournamentName() != null ? !getTournamentName().equals(that.getTournamentName()) : that.getTournamentName() != null) {
        return false;
      }
      if (arguments.containsKey("tournamentId") != that.arguments.containsKey("tournamentId")) {
        return false;
      }
      if (getTournamentId() != that.getTournamentId()) {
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
      // Fold order is mivoLiaPeriod, navigateToLeaderboard (1 or 0), type, tournamentName,
      // tournamentId, actionId. Reordering changes hash values but not equality.
      result = 31 * result + getMivoLiaPeriod();
      result = 31 * result + (getNavigateToLeaderboard() ? 1 : 0);
      result = 31 * result + getType();
      result = 31 * result + (getTournamentName() != null ? getTournamentName().hashCode() : 0);
      result = 31 * result + getTournamentId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The output lists every argument in constructor order after the action id.
      return "ActionToSportTournamentDetails(actionId=" + getActionId() + "){"
          + "mivoLiaPeriod=" + getMivoLiaPeriod()
          + ", navigateToLeaderboard=" + getNavigateToLeaderboard()
          + ", type=" + getType()
          + ", tournamentName=" + getTournamentName()
          + ", tournamentId=" + getTournamentId()
          + "}";
    }
  }
}
