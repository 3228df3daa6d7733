/*
 * Binds the fragment_search_leagues layout, with a VeilRecyclerFrameView list and a ViewStubProxy
 * for a part of the layout that is inflated only on demand. Both static inflate overloads end in
 * inflateInternal with that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.selvetia.melbetgh.R;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class FragmentSearchLeaguesBinding extends ViewDataBinding {

  /**
   * Wraps a ViewStub; its view and binding are null until the stub is inflated, so check
   * isInflated() or set an inflate listener before using them.
   */
  public final ViewStubProxy searchBinding;

  public final VeilRecyclerFrameView veilList;

  protected FragmentSearchLeaguesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewStubProxy searchBinding, VeilRecyclerFrameView veilList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchBinding = searchBinding;
    this.veilList = veilList;
  }

  public static FragmentSearchLeaguesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_search_leagues with the given component.
   */
  public static FragmentSearchLeaguesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.fragment_search_leagues, root, attachToRoot, component);
  }
}
