/*
 * Base binding with no view fields, carrying one score string that a concrete subclass takes
 * through setScore.
 */
package app.databinding;

import android.view.View;

public abstract class ScoreBinding extends androidx.databinding.ViewDataBinding {

  // constructors

  protected ScoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  protected String score;

  public abstract void setScore(String score);
}
