/*
 * Declares the view handles for a layout that mixes classic views with three ComposeView hosts, a
 * fragment container, a bottom navigation view and an included JalveDorFabBinding layout. A
 * concrete subclass passes each view to the constructor once. The fields are final, so they keep
 * those references for the binding's whole life.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selvetia.app.base.view.widgets.ComposeBottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ComposeLayoutBinding extends ViewDataBinding {

    public final MaterialCardView cardView;

    public final TextView titleText;

    public final MaterialTextView subtitleText;

    public final ComposeBottomNavigationView bottomNavigation;

    public final ComposeView headerCompose;

    public final ComposeView contentCompose;

    public final ComposeView footerCompose;

    public final ConstraintLayout rootLayout;

    public final FragmentContainerView navHostContainer;

    public final FrameLayout frameContainer;

    public final JalveDorFabBinding jalveDorFab;

    public final CoordinatorLayout coordinatorLayout;

    /**
     * Nullable Boolean layout variable. Nothing here assigns it, so it stays null until a subclass
     * stores a value.
     */
    protected Boolean flag;

    /**
     * Parameters come in a different order from the field declarations, with titleText and
     * subtitleText last. A subclass must follow this order: swapping two arguments of the same
     * type, such as two ComposeView hosts, would still compile but bind the wrong view.
     */
    protected ComposeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   MaterialCardView cardView, ComposeBottomNavigationView bottomNavigation,
                                   ComposeView headerCompose, ComposeView contentCompose, ComposeView footerCompose,
                                   ConstraintLayout rootLayout, FragmentContainerView navHostContainer,
                                   FrameLayout frameContainer, JalveDorFabBinding jalveDorFab,
                                   CoordinatorLayout coordinatorLayout, TextView titleText,
                                   MaterialTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.bottomNavigation = bottomNavigation;
        this.headerCompose = headerCompose;
        this.contentCompose = contentCompose;
        this.footerCompose = footerCompose;
        this.rootLayout = rootLayout;
        this.navHostContainer = navHostContainer;
        this.frameContainer = frameContainer;
        this.jalveDorFab = jalveDorFab;
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
