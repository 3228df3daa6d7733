/*
 * Abstract data-binding base for the fragment_home layout. It holds final references to the app
 * bar, auth buttons, compose host, recycler and veil views and the included user toolbar binding,
 * and the constructor sets each of them once. The static inflate overloads create the layout
 * through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.app.application.home.view.AuthButtons;
import com.selvetia.app.application.toolbar.MainAppBar;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
   public final FrameLayout frameLayout;
   public final AuthButtons authButtons;
   public final ComposeView composeView;
   public final RecyclerView recyclerView;
   public final LinearLayoutCompat linearLayout;
   public final NestedScrollView scrollView;
   public final VeilRecyclerFrameView veilRecyclerView;
   /**
    * This is the binding of an included layout, not a plain view.
    */
   public final UserToolbarBinding sectionState;
   public final MainAppBar appBar;

   protected FragmentHomeBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, AuthButtons authButtons, ComposeView composeView, RecyclerView recyclerView, LinearLayoutCompat linearLayout, NestedScrollView scrollView, VeilRecyclerFrameView veilRecyclerView, UserToolbarBinding sectionState, MainAppBar appBar) {
      // localFieldCount tells the base class how many observable fields a concrete subclass may
      // register.
      super(bindingComponent, root, localFieldCount);
      this.frameLayout = frameLayout;
      this.authButtons = authButtons;
      this.composeView = composeView;
      this.recyclerView = recyclerView;
      this.linearLayout = linearLayout;
      this.scrollView = scrollView;
      this.veilRecyclerView = veilRecyclerView;
      this.sectionState = sectionState;
      this.appBar = appBar;
   }

   /**
    * Calls getDefaultComponent, discards its result, then delegates with a null component.
    */
   public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The cast holds because inflateInternal returns the binding generated for this layout,
      // which extends this type.
      return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_home, root, attachToRoot, component);
   }
}
