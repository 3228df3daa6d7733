/*
 * Holds a SwitchCompat and a nested LabelIndexBinding for a switch setting row, together with
 * bindable checked, description and label values. Only checked and description have abstract
 * setters here. mLabel has no setter in this class and stays null unless a subclass assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchSettingBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final LabelIndexBinding settingItem;

  @Bindable
  protected boolean mChecked;

  @Bindable
  protected String mDescription;

  @Bindable
  protected String mLabel;

  protected SwitchSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchView, LabelIndexBinding settingItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
    this.settingItem = settingItem;
  }

  public abstract void setChecked(boolean isChecked);

  public abstract void setDescription(@Nullable String description);
}
