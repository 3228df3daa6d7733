/*
 * Builds the navigation directions used to leave the live championship screen. Two of the actions
 * carry no arguments and only wrap a fixed action id. The match-detail action always holds a match
 * id and may also hold a flag. Both values sit in a map until getArguments copies them into a
 * Bundle under the same key names. Callers get an instance from a static factory and may chain
 * setSelectPellaDex before reading getActionId and getArguments.
 */
package com.selvetia.app.application.live.championship;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvetia.melbetgh.R;

import java.util.HashMap;

public abstract class LiveChampionshipDirections {
  /**
   * The match id is required, so it is taken here, and the private constructor means every
   * instance starts with it stored.
   */
  public static ActionLiveFragmentToMatchDetail actionLiveFragmentToMatchDetail(int matchId) {
    return new ActionLiveFragmentToMatchDetail(matchId);
  }

  public static NavDirections actionLiveFragmentToSearchToMatches() {
    return new ActionOnlyNavDirections(R.id.action_liveFragment_to_search_to_matches);
  }

  public static NavDirections actionToFavoritesFragment() {
    return new ActionOnlyNavDirections(R.id.action_to_favoritesFragment);
  }

  public static class ActionLiveFragmentToMatchDetail implements NavDirections {
    /**
     * Raw map keyed by argument name; it holds boxed Integer and Boolean values that the getters
     * unbox with casts.
     */
    private final HashMap values = new HashMap<>();

    private ActionLiveFragmentToMatchDetail(int matchId) {
      values.put("matchId", matchId);
    }

    /**
     * Returns this so the call can chain after the factory; calling it again replaces the earlier
     * value.
     */
    public ActionLiveFragmentToMatchDetail setSelectPellaDex(boolean selectPellaDex) {
      this.values.put("selectPellaDex", selectPellaDex);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_liveFragment_to_matchDetail;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (values.containsKey("matchId")) {
        int matchId = (int) values.get("matchId");
        __result.putInt("matchId", matchId);
      }
      // When selectPellaDex was never set, the bundle still gets false, so the destination
      // always finds the key.
      if (values.containsKey("selectPellaDex")) {
        boolean selectPellaDex = (boolean) values.get("selectPellaDex");
        __result.putBoolean("selectPellaDex", selectPellaDex);
      } else {
        __result.putBoolean("selectPellaDex", false);
      }
      return __result;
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
      // Compares classes exactly instead of using instanceof, so a subclass instance never equals
      // this one.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLiveFragmentToMatchDetail that = (ActionLiveFragmentToMatchDetail) object;
      // Checks that a key is present on both sides before comparing values, so an object that has
      // a key differs from one that lacks it.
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
      // Combines the fields with the usual 31 multiplier. For matchId 5 and selectPellaDex true,
      // the first two steps give 36, then 1117, before the action id step.
      int result = 1;
      result = 31 * result + getMatchId();
      result = 31 * result + (isSelectPellaDex() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // For matchId 5 and flag true this gives "ActionLiveFragmentToMatchDetail(actionId=" plus
      // the id, then "){matchId=5, selectPellaDex=true}".
      return "ActionLiveFragmentToMatchDetail(actionId=" + getActionId() + "){"
          + "matchId=" + getMatchId()
          + ", selectPellaDex=" + isSelectPellaDex()
          + "}";
    }
  }
}
