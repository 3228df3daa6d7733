/*
 * Binds a child fragment layout that holds a NestedScrollView, a RecyclerView, a loading
 * container, a button, a card, two text views and seven bindings of nested layouts. It declares
 * fifteen layout variables, ranging from strings and flags to a JalveDorViewModel and a
 * JalveDorState. Fourteen of them have abstract setters, whose bodies a subclass supplies.
 * Instances come from inflate, which passes fragment_jalvedor_child to the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.app.application.jalvedor.JalveDorViewModel;
import com.selvetia.app.application.jalvedor.managers.JalveDorState;
import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class JalveDorChildFragmentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Fields typed as other binding classes (header, bottomBar, summary, stakeList, emptyState,
     * totalSection, bonusSection) hold the bindings of nested layouts, so their views are reached
     * one level down through those bindings' own fields.
     */
    public final JalveDorBinding header;

    public final BonusSpinnerBinding bottomBar;

    public final LinearLayout contentLayout;

    public final MaterialButton placeBetButton;

    public final TotalsBinding summary;

    public final com.google.android.material.textview.MaterialTextView titleText;

    public final ActionButtonBinding stakeList;

    public final LoadingContainerView loadingView;

    public final RecyclerView betsList;

    public final IconTextBinding emptyState;

    public final NestedScrollView scrollView;

    public final SpinnerCardBinding totalSection;

    public final com.google.android.material.card.MaterialCardView summaryCard;

    public final MaterialTextView countText;

    public final ToolbarTitleBinding bonusSection;

    /**
     * None of these layout variables is assigned in this class.
     */
    protected int mTabIndex;

    protected JalveDorViewModel mViewModel;

    protected String mTitle;

    protected String mSubtitle;

    protected String mFooter;

    protected String mHint;

    protected String mAmountText;

    protected int mMaxStakes;

    protected boolean mLoading;

    protected boolean mEmpty;

    protected boolean mConfirmEnabled;

    protected boolean mExpanded;

    protected boolean mVisible;

    /**
     * mLocked is the one variable with no setter here, so this type offers no way to set it.
     */
    protected boolean mLocked;

    protected JalveDorState mState;

    /**
     * Fifteen arguments map to fields by position. titleText and countText share the
     * MaterialTextView type, so swapping them at the call site would compile yet put each view in
     * the other's field.
     */
    protected JalveDorChildFragmentBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        JalveDorBinding header,
        BonusSpinnerBinding bottomBar,
        LinearLayout contentLayout,
        MaterialButton placeBetButton,
        TotalsBinding summary,
        MaterialTextView titleText,
        ActionButtonBinding stakeList,
        LoadingContainerView loadingView,
        RecyclerView betsList,
        IconTextBinding emptyState,
        NestedScrollView scrollView,
        SpinnerCardBinding totalSection,
        MaterialCardView summaryCard,
        MaterialTextView countText,
        ToolbarTitleBinding bonusSection
    ) {
        super((Object)_bindingComponent, (View)_root, (int)_localFieldCount);
        this.header = header;
        this.bottomBar = bottomBar;
        this.contentLayout = contentLayout;
        this.placeBetButton = placeBetButton;
        this.summary = summary;
        this.titleText = titleText;
        this.stakeList = stakeList;
        this.loadingView = loadingView;
        this.betsList = betsList;
        this.emptyState = emptyState;
        this.scrollView = scrollView;
        this.totalSection = totalSection;
        this.summaryCard = summaryCard;
        this.countText = countText;
        this.bonusSection = bonusSection;
    }

    /**
     * Uses a null binding component by calling the overload below.
     */
    public static JalveDorChildFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static JalveDorChildFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The cast holds only while fragment_jalvedor_child maps to this binding class.
        return ((JalveDorChildFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_jalvedor_child, root, attachToRoot, component));
    }

    /**
     * Each abstract setter pairs with the protected field of the same name; a subclass supplies
     * the body for each.
     */
    public abstract void setHint(String hint);

    public abstract void setFooter(String footer);

    public abstract void setMaxStakes(int maxStakes);

    public abstract void setAmountText(String amountText);

    public abstract void setViewModel(JalveDorViewModel viewModel);

    public abstract void setState(JalveDorState state);

    public abstract void setTabIndex(int tabIndex);

    public abstract void setLoading(boolean loading);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    public abstract void setEmpty(boolean empty);

    public abstract void setConfirmEnabled(boolean confirmEnabled);

    public abstract void setExpanded(boolean expanded);

    public abstract void setVisible(boolean visible);

}
