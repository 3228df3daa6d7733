/*
 * Holds the three views of a toolbar that shows an image and a text: the toolbar itself, the icon
 * and the label. The constructor gives the binding component, root and observed field count to
 * ViewDataBinding and keeps each view in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarImageBinding extends ViewDataBinding {
  public final AppCompatImageView toolbarIcon;

  public final AppCompatTextView toolbarLabel;

  public final MaterialToolbar toolbarView;

  protected ToolbarImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView toolbarIcon, AppCompatTextView toolbarLabel,
      MaterialToolbar toolbarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarIcon = toolbarIcon;
    this.toolbarLabel = toolbarLabel;
    this.toolbarView = toolbarView;
  }
}
