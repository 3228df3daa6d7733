/*
 * Abstract binding for a row that holds an icon and a label inside a LinearLayout, plus a nullable
 * ConditionData that subclasses receive through setCondition. The static inflate overloads inflate
 * item_group_stage_condition through ViewDataBinding.inflateInternal and cast the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import groupstage.ConditionData;

public abstract class GroupStageConditionBinding
    extends ViewDataBinding {

  @Nullable
  protected ConditionData mCondition;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final MaterialTextView label;

  protected GroupStageConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, AppCompatImageView icon, MaterialTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.label = label;
  }

  public abstract void setCondition(@Nullable ConditionData condition);

  @NonNull
  public static GroupStageConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static GroupStageConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if the binding created for this layout extends this class; otherwise
    // it throws ClassCastException.
    return (GroupStageConditionBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_group_stage_condition, root, attachToRoot, component);
  }
}
