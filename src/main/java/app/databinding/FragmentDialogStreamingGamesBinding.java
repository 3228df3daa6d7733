/*
 * Holds a title, a LoadingContainerView, a games RecyclerView and a TextView named emptyText for
 * the fragment_dialog_streaming_games layout. Instances come from the static inflate pair, which
 * ends in inflateInternal, and the constructor stores each view once after ViewDataBinding is set
 * up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentDialogStreamingGamesBinding extends ViewDataBinding {

  public final MaterialTextView titleText;

  public final LoadingContainerView loadingContainer;

  public final RecyclerView gamesList;

  public final TextView emptyText;

  protected FragmentDialogStreamingGamesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView titleText, LoadingContainerView loadingContainer,
      RecyclerView gamesList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.loadingContainer = loadingContainer;
    this.gamesList = gamesList;
    this.emptyText = emptyText;
  }

  /**
   * Delegates to the four-argument overload with the default DataBindingComponent.
   */
  public static FragmentDialogStreamingGamesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_dialog_streaming_games and returns its binding typed as this class.
   */
  public static FragmentDialogStreamingGamesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.fragment_dialog_streaming_games, root, attachToRoot, component);
  }
}
