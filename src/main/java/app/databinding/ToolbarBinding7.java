/*
 * Holds the views of a toolbar layout, which are a MaterialToolbar with a title text, a back icon,
 * two further icons and a FrameLayout container. The class declares no inflate methods and no
 * variables. Instances therefore come from a concrete subclass, and callers set titles, icons and
 * click handlers directly on the exposed views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public abstract class ToolbarBinding7 extends androidx.databinding.ViewDataBinding {

  // fields

  public final AppCompatImageView iconBack;

  public final FrameLayout frameContainer;

  public final AppCompatImageView iconFirst;

  public final AppCompatImageView iconSecond;

  public final MaterialTextView titleText;

  public final MaterialToolbar toolbarMain;

  // constructors

  protected ToolbarBinding7(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView _iconBack,
      FrameLayout _frameContainer, AppCompatImageView _iconFirst,
      AppCompatImageView _iconSecond, MaterialTextView _titleText,
      MaterialToolbar _toolbarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconBack = _iconBack;
    this.frameContainer = _frameContainer;
    this.iconFirst = _iconFirst;
    this.iconSecond = _iconSecond;
    this.titleText = _titleText;
    this.toolbarMain = _toolbarMain;
  }
}
