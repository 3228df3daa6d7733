/*
 * Inflates the fragment_group_stage_rules layout into a binding with no view fields and no
 * variables, so callers reach the layout only through its root view. The three-argument inflate
 * forwards with a null binding component to the four-argument one, which calls
 * ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class GroupStageRulesFragmentBinding extends ViewDataBinding {

  // constructors

  protected GroupStageRulesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  // static factories & inflate methods

  public static GroupStageRulesFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static GroupStageRulesFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (GroupStageRulesFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_group_stage_rules, root, attachToRoot, bindingComponent);
  }
}
