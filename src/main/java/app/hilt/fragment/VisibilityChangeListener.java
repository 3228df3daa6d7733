/*
 * Callback handed to the market adapter, carrying a visibility flag and state id.
 */
package app.hilt.fragment;

public interface VisibilityChangeListener {
  void onVisibilityChanged(boolean visible, int stateId);
}
