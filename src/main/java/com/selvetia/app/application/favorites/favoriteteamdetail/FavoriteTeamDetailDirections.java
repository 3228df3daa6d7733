/*
 * Builds a navigation action, identified by a fixed resource id, that carries a match id.
 * toMatchDetail is the only way to create one. Arguments live in a map, and getArguments copies
 * them into a Bundle under the same keys, adding selectPellaDex as false. equals, hashCode and
 * toString are derived from both arguments and the action id, so two actions for the same match
 * compare equal.
 */
package com.selvetia.app.application.favorites.favoriteteamdetail;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.selvetia.melbetgh.R;

import java.util.HashMap;

public abstract class FavoriteTeamDetailDirections {
  public static ActionFavoriteTeamDetailToMatchDetail toMatchDetail(int matchId) {
    return new ActionFavoriteTeamDetailToMatchDetail(matchId);
  }

  public static class ActionFavoriteTeamDetailToMatchDetail implements NavDirections {
    /**
     * The keys must match the argument names the destination reads: "matchId" and
     * "selectPellaDex".
     */
    private final HashMap arguments = new HashMap();

    private ActionFavoriteTeamDetailToMatchDetail(int matchId) {
      // matchId is the only argument ever put, so selectPellaDex is always absent in the map.
      this.arguments.put("matchId", matchId);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("matchId")) {
        // Unboxes the stored Integer; the constructor always stores it, so this branch always
        // runs.
        int matchId = (int) arguments.get("matchId");
        __result.putInt("matchId", matchId);
      }
      if (arguments.containsKey("selectPellaDex")) {
        boolean selectPellaDex = (boolean) arguments.get("selectPellaDex");
        __result.putBoolean("selectPellaDex", selectPellaDex);
      } else {
        // The Bundle always carries selectPellaDex, which is false when absent, so the
        // destination always reads a definite value.
        __result.putBoolean("selectPellaDex", false);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_favoriteTeamDetail_to_matchDetail;
    }

    @SuppressWarnings("unchecked")
    public int getMatchId() {
      // Unboxing would throw NullPointerException if matchId were missing, but the constructor
      // puts it on every instance.
      return (int) arguments.get("matchId");
    }

    @SuppressWarnings("unchecked")
    public boolean isSelectPellaDex() {
      // Absent argument means the default value false
      Object selectPellaDex = arguments.get("selectPellaDex");
      return selectPellaDex != null && (boolean) selectPellaDex;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFavoriteTeamDetailToMatchDetail that = (ActionFavoriteTeamDetailToMatchDetail) object;
      // Key presence is compared before values, so two maps that differ only in which keys exist
      // are not equal.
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
      // Actions with equal arguments but different action ids are not equal; here the id is a
      // constant, so this comparison holds.
      return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With matchId 5 and selectPellaDex false: 31*1+5 = 36, then 31*36+0 = 1116, then 31*1116 =
      // 34596 plus the action id.
      result = 31 * result + getMatchId();
      result = 31 * result + (isSelectPellaDex() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFavoriteTeamDetailToMatchDetail(actionId=" + getActionId() + "){"
          + "matchId=" + getMatchId()
          + ", selectPellaDex=" + isSelectPellaDex()
          + "}";
    }
  }
}
