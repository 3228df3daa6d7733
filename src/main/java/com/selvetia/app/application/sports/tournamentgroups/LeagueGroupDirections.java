/*
 * Builds navigation directions from the league group screen to two destinations. One action
 * carries no arguments. The other is a builder whose setters fill a map of string arguments, and
 * its getArguments turns that map into a Bundle with a default for every key that was never set.
 * Setters return the same instance so calls can be chained, and equals and hashCode make two
 * instances with the same arguments and action id compare equal.
 */
package com.selvetia.app.application.sports.tournamentgroups;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvetia.melbetgh.R;

import java.util.HashMap;

public abstract class LeagueGroupDirections {
  @NonNull
  public static NavDirections actionLeagueGroupToSearchToMatches() {
    // Carries only the action id, so the destination receives no arguments from this route.
    return new ActionOnlyNavDirections(R.id.action_leagueGroup_to_search_to_matches);
  }

  @NonNull
  public static LeagueGroupDirections.ActionLeagueGroupToSportMatchesGraph actionLeagueGroupToSportMatchesGraph(
      ) {
    // Returns an instance with an empty argument map; callers set whichever of the three values
    // they have and rely on getArguments for the rest.
    return new ActionLeagueGroupToSportMatchesGraph();
  }

  public static class ActionLeagueGroupToSportMatchesGraph implements NavDirections {
    /**
     * Holds only the values a setter has stored, keyed by the same names used in the Bundle, so a
     * missing key means the value was never set.
     */
    private final HashMap arguments = new HashMap();

    private ActionLeagueGroupToSportMatchesGraph() {
    }

    @NonNull
    public LeagueGroupDirections.ActionLeagueGroupToSportMatchesGraph setSportId(
        @NonNull String sportId) {
      // The annotation does not stop a null at runtime, so this check throws before a null can
      // enter the map.
      if (sportId == null) {
        throw new IllegalArgumentException("Argument \"sportId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("sportId", sportId);
      return this;
    }

    @NonNull
    public LeagueGroupDirections.ActionLeagueGroupToSportMatchesGraph setTournamentGid(
        @NonNull String tournamentGid) {
      if (tournamentGid == null) {
        throw new IllegalArgumentException("Argument \"tournamentGid\" is marked as non-null but was passed a null value.");
      }
      arguments.put("tournamentGid", tournamentGid);
      return this;
    }

    @NonNull
    public LeagueGroupDirections.ActionLeagueGroupToSportMatchesGraph setTournamentName(
        @NonNull String tournamentName) {
      if (tournamentName == null) {
        throw new IllegalArgumentException("Argument \"tournamentName\" is marked as non-null but was passed a null value.");
      }
      arguments.put("tournamentName", tournamentName);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Every key reaches the destination even if never set: sportId and tournamentGid fall back
      // to "-1" and tournamentName to an empty string, so a builder with no setters still yields a
      // Bundle with all three keys.
      Bundle __result = new Bundle();
      if (arguments.containsKey("sportId")) {
        String sportId = (String) arguments.get("sportId");
        __result.putString("sportId", sportId);
      }
      else {
        __result.putString("sportId", "-1");
      }
      if (arguments.containsKey("tournamentGid")) {
        String tournamentGid = (String) arguments.get("tournamentGid");
        __result.putString("tournamentGid", tournamentGid);
      }
      else {
        __result.putString("tournamentGid", "-1");
      }
      if (arguments.containsKey("tournamentName")) {
        String tournamentName = (String) arguments.get("tournamentName");
        __result.putString("tournamentName", tournamentName);
      }
      else {
        __result.putString("tournamentName", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_leagueGroup_to_sport_matches_graph;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSportId() {
      // Reads the map directly, so an unset value returns null here even though getArguments would
      // send "-1" for it.
      return (String) arguments.get("sportId");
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      LeagueGroupDirections.ActionLeagueGroupToSportMatchesGraph that = (LeagueGroupDirections.ActionLeagueGroupToSportMatchesGraph) object;
      // Presence is compared as well as value, so an instance whose sportId was set to "-1" is not
      // equal to one that left it unset, although both produce the same Bundle.
      if (arguments.containsKey("sportId") != that.arguments.containsKey("sportId")) {
        return false;
      }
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds each value in with the multiplier 31, counting an unset value as 0, then adds the
      // action id, so equal instances give equal hashes.
      result = 31 * result + (getSportId() != null ? getSportId().hashCode() : 0);
      result = 31 * result + (getTournamentGid() != null ? getTournamentGid().hashCode() : 0);
      result = 31 * result + (getTournamentName() != null ? getTournamentName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset values appear as null in this text, not as the defaults that getArguments would
      // write.
      return "ActionLeagueGroupToSportMatchesGraph(actionId=" + getActionId() + "){"
          + "sportId=" + getSportId()
          + ", tournamentGid=" + getTournamentGid()
          + ", tournamentName=" + getTournamentName()
          + "}";
    }
  }
}
