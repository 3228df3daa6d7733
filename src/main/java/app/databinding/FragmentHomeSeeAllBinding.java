/*
 * Declares the view fields of the fragment_home_see_all layout, a protected subtitle value and two
 * static inflate entry points, while a subclass supplies the views through the protected
 * constructor. Both inflate overloads end in ViewDataBinding.inflateInternal with that layout
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.app.application.toolbar.SimpleAppBar;
import com.selvetia.melbetgh.R;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class FragmentHomeSeeAllBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final VeilRecyclerFrameView veilRecycler;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The binding of an included layout rather than a View; its own fields reach the views inside
   * it.
   */
  @NonNull
  public final AppBarBinding loadingView;

  @NonNull
  public final SimpleAppBar appBar;

  /**
   * Backing value for a layout variable; no accessor is declared here, so only subclass or
   * same-package code can write it.
   */
  protected String subtitle;

  protected FragmentHomeSeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, VeilRecyclerFrameView veilRecycler, RecyclerView recyclerView,
      AppBarBinding loadingView, SimpleAppBar appBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.veilRecycler = veilRecycler;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.appBar = appBar;
  }

  @NonNull
  public static FragmentHomeSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes null as the component, so inflation goes ahead without a custom DataBindingComponent.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentHomeSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeSeeAllBinding>inflateInternal(inflater, R.layout.fragment_home_see_all, root, attachToRoot, component);
  }
}
