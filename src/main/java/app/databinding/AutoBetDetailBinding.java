/*
 * Holds typed references to the views of the auto-bet detail layout: a back button, an app bar, a
 * toolbar, a frame container and a veiled recycler frame. The static inflate overloads build an
 * instance by inflating R.layout.fragment_auto_bet_detail through ViewDataBinding.inflateInternal
 * and casting the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.toolbar.SimpleAppBar;
import com.selvetia.melbetgh.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class AutoBetDetailBinding extends ViewDataBinding {
   public final ImageButton backButton;
   public final SimpleAppBar appBar;
   public final FrameLayout container;
   public final VeilRecyclerFrameView recyclerView;
   public final MaterialToolbar toolbar;

   /**
    * The views are stored as given, but the parameter order differs from the field order, so a
    * subclass must pass them in exactly this sequence.
    */
   protected AutoBetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
         FrameLayout container, ImageButton backButton, VeilRecyclerFrameView recyclerView,
         MaterialToolbar toolbar, SimpleAppBar appBar) {
      super(_bindingComponent, _root, _localFieldCount);
      this.container = container;
      this.backButton = backButton;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
      this.appBar = appBar;
   }

   /**
    * Delegates with a null binding component to the four-argument overload.
    */
   public static AutoBetDetailBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   public static AutoBetDetailBinding inflate(LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot, Object component) {
      return (AutoBetDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auto_bet_detail, root, attachToRoot, component);
   }
}
