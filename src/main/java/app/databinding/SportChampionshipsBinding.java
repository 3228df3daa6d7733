/*
 * Abstract binding for the sport championships screen. A coordinator layout holds a collapsing app
 * bar, a top match list, a championships list with a veiled placeholder list, a count text, an
 * empty-state group and text, and a stub for a state view. It attaches to an already inflated view
 * through the bind overloads. It keeps a title variable that subclasses set through the abstract
 * setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.app.application.sports.sportchampionship.championships.TopMatchRecycler;
import com.selvetia.melbetgh.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class SportChampionshipsBinding extends ViewDataBinding {
   public final AppBarLayout appBar;
   public final CollapsingToolbarLayout collapsingToolbar;
   public final CoordinatorLayout coordinatorLayout;
   public final RecyclerView championshipsList;
   public final TextView countText;
   public final TextView emptyText;
   public final Group emptyGroup;
   /**
    * This is a ViewStubProxy rather than a view. The stub inflates lazily, so its real view exists
    * only after the stub has been inflated.
    */
   public final ViewStubProxy stateView;
   public final VeilRecyclerFrameView shimmerList;
   public final TopMatchRecycler topMatchList;

   /**
    * Holds the bound title for a subclass; this class never reads it.
    */
   protected String title;

   protected SportChampionshipsBinding(Object _bindingComponent,
                                       View _root,
                                       int _localFieldCount,
                                       AppBarLayout appBar,
                                       CollapsingToolbarLayout collapsingToolbar,
                                       CoordinatorLayout coordinatorLayout,
                                       Group emptyGroup,
                                       ViewStubProxy stateView,
                                       RecyclerView championshipsList,
                                       VeilRecyclerFrameView shimmerList,
                                       TextView emptyText,
                                       TopMatchRecycler topMatchList,
                                       TextView countText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.appBar = appBar;
      this.collapsingToolbar = collapsingToolbar;
      this.coordinatorLayout = coordinatorLayout;
      this.emptyGroup = emptyGroup;
      this.stateView = stateView;
      this.championshipsList = championshipsList;
      this.shimmerList = shimmerList;
      this.emptyText = emptyText;
      this.topMatchList = topMatchList;
      this.countText = countText;
   }

   /**
    * Implemented by the concrete subclass, which decides how the title reaches the views.
    */
   public abstract void setTitle(String title);

   public static SportChampionshipsBinding bind(View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   /**
    * ViewDataBinding.bind checks the view against fragment_sport_championships, and the cast
    * expects that layout's binding class.
    */
   public static SportChampionshipsBinding bind(View view, Object component) {
      return (SportChampionshipsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_sport_championships);
   }
}
