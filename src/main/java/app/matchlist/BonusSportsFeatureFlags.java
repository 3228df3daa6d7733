/*
 * Exposes isEnabled as a constant switch that returns true on every call.
 */
package app.matchlist;

public abstract class BonusSportsFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
