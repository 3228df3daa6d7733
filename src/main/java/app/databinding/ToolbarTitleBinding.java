/*
 * Holds four views of a title toolbar: the toolbar, a material text view, a plain text view and an
 * image view. The constructor forwards the binding component, root and observed field count to
 * ViewDataBinding and stores each view in a final field that cannot be reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ToolbarTitleBinding extends ViewDataBinding {
  public final MaterialTextView titleText;

  public final ImageView titleIcon;

  public final TextView titleLabel;

  public final Toolbar titleToolbar;

  protected ToolbarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView titleText, ImageView titleIcon, TextView titleLabel, Toolbar titleToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.titleIcon = titleIcon;
    this.titleLabel = titleLabel;
    this.titleToolbar = titleToolbar;
  }
}
