package app.hilt.fragment;

public abstract class Defaults {

  /**
   * @return always {@code true}
   */
  public static boolean alwaysEnabled() {
    return true;
  }
}
