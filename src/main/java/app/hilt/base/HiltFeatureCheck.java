/*
 * Provides a static availability check that returns true on every call, with no state or inputs.
 */
package app.hilt.base;

public abstract class HiltFeatureCheck {
  public static boolean isAvailable() {
    return true;
  }

}
