/*
 * Holds typed references to the views of a host screen layout: four Compose views, a fragment
 * container, a bottom navigation bar, three layout containers, two texts, a card and an included
 * banner binding. Unlike the fragment bindings in this package, it declares no inflate methods, so
 * instances come from a subclass through the protected constructor. Each argument is stored in the
 * field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selvetia.app.base.view.widgets.ComposeBottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class HostLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeTop;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ComposeBottomNavigationView bottomNavigation;

  @NonNull
  public final ComposeView composeMiddle;

  @NonNull
  public final ComposeView composeBottom;

  @NonNull
  public final ComposeView composeSide;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * JalveDorFabBinding is the binding of an included layout, not a View itself.
   */
  @NonNull
  public final JalveDorFabBinding bannerView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * A boxed Boolean, so it can be null as well as true or false; code reading it must handle null
   * before unboxing.
   */
  protected Boolean enabledFlag;

  protected HostLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeTop, MaterialCardView cardView,
      ComposeBottomNavigationView bottomNavigation, ComposeView composeMiddle,
      ComposeView composeBottom, ComposeView composeSide, ConstraintLayout constraintRoot,
      FragmentContainerView fragmentContainer, FrameLayout frameContainer,
      JalveDorFabBinding bannerView, CoordinatorLayout coordinatorLayout, TextView statusText,
      MaterialTextView titleText) {
    // Thirteen views arrive in one positional list, and several share a type, such as the four
    // ComposeViews, so swapped arguments still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeTop = composeTop;
    this.cardView = cardView;
    this.bottomNavigation = bottomNavigation;
    this.composeMiddle = composeMiddle;
    this.composeBottom = composeBottom;
    this.composeSide = composeSide;
    this.constraintRoot = constraintRoot;
    this.fragmentContainer = fragmentContainer;
    this.frameContainer = frameContainer;
    this.bannerView = bannerView;
    this.coordinatorLayout = coordinatorLayout;
    this.statusText = statusText;
    this.titleText = titleText;
  }
}
