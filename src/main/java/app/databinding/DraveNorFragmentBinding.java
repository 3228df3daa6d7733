/*
 * Holds the views of the fragment_bet_history layout and inflates that layout. They are a
 * swipe-to-refresh wrapper, a RecyclerView list, an androidveil placeholder list, a content Group,
 * and an empty state made of an icon, a text and a retry button. The shorter inflate overload
 * forwards with a null binding component. The longer one inflates through
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class DraveNorFragmentBinding extends ViewDataBinding {

  // fields

  public final ImageView iconEmpty;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides every view it references at
   * once.
   */
  public final Group groupContent;

  public final TextView textEmpty;

  public final RecyclerView listHistory;

  public final MaterialButton buttonRetry;

  /**
   * A placeholder list from androidveil, which draws skeleton rows that can stand in for
   * listHistory while it has no content.
   */
  public final VeilRecyclerFrameView veilList;

  public final SwipeRefreshLayout refreshLayout;

  // constructors

  protected DraveNorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView _iconEmpty, Group _groupContent,
      TextView _textEmpty, RecyclerView _listHistory,
      MaterialButton _buttonRetry, VeilRecyclerFrameView _veilList,
      SwipeRefreshLayout _refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconEmpty = _iconEmpty;
    this.groupContent = _groupContent;
    this.textEmpty = _textEmpty;
    this.listHistory = _listHistory;
    this.buttonRetry = _buttonRetry;
    this.veilList = _veilList;
    this.refreshLayout = _refreshLayout;
  }

  // static factories & inflate methods

  public static DraveNorFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static DraveNorFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (DraveNorFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_bet_history, root, attachToRoot, bindingComponent);
  }
}
