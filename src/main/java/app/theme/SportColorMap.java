/*
 * Maps a numeric sport id to one of the sport_ constants in ColorResources through a static table
 * that is built once, when the class is initialized.
 */
package app.theme;

import java.util.Map;

import kotlin.collections.MapsKt;

import app.lazy.PairUtils;

public abstract class SportColorMap {
   private static final Map sportIdToColor;

   // Falls back to the football color for unknown sport ids.
   public static final int sportColorFor(int sportId) {
      Integer color = (Integer)sportIdToColor.get(sportId);
      return color != null ? color : ColorResources.sport_football;
   }

   static {
      // Only ids 1, 3, 4, 10 and 12 have entries, so for example sportColorFor(10) gives
      // sport_ice_hockey and sportColorFor(2) gives sport_football.
      sportIdToColor = MapsKt.mapOf(PairUtils.to(1, ColorResources.sport_football), PairUtils.to(3, ColorResources.sport_tennis), PairUtils.to(4, ColorResources.sport_basketball), PairUtils.to(12, ColorResources.sport_volleyball), PairUtils.to(10, ColorResources.sport_ice_hockey));
   }
}
