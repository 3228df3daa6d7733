/*
 * Base binding with no view fields and three variables, title, subtitle and count. Each is kept in
 * a protected field and set through an abstract setter that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;

public abstract class TitleSubtitleCountBinding extends androidx.databinding.ViewDataBinding {

  // constructors

  protected TitleSubtitleCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  protected String title;

  public abstract void setTitle(String title);

  protected String subtitle;

  public abstract void setSubtitle(String subtitle);

  protected int count;

  public abstract void setCount(int count);
}
