/*
 * Describes a bet builder match row as data binding sees it. There are typed fields for every
 * view, including the nested InputFieldBinding stakeSelector, plus @Bindable variables that the
 * layout's binding expressions read. Callers set the match, filter text, odds, stake and the
 * editable and expanded flags through six abstract setters. inflate passes a null component to
 * ViewDataBinding.inflateInternal for item_jalvedor_match_bet_builder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selvetia.app.base.view.widgets.HighlightTextView;
import com.selvetia.app.base.view.widgets.StakeText;
import com.selvetia.app.base.view.widgets.SwipeLayout;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Stake;

/**
 * Base binding of a bet builder match row: the event, its stakes, the odds and the remove and show-more controls; the match, stake and odds are its variables.
 */
public abstract class PellaDexMatchBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView2;

    @NonNull
    public final LinearLayout betBuilderTitle;

    @NonNull
    public final LinearLayout betRemoveLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final View separator;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * A nested binding, so the input field's own views are reached through stakeSelector rather
     * than through fields here.
     */
    @NonNull
    public final InputFieldBinding stakeSelector;

    @NonNull
    public final TextView oddsText;

    @NonNull
    public final LinearLayoutCompat summaryLayout;

    @NonNull
    public final ConstraintLayout matchContent;

    @NonNull
    public final AppCompatImageView removeIcon;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final LinearLayout buttonsRow;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final AppCompatImageView infoIcon;

    /**
     * A RecyclerView shows rows only once an adapter is set on it.
     */
    @NonNull
    public final RecyclerView betsRecycler;

    @NonNull
    public final LinearLayout stakesLayout;

    /**
     * A custom SwipeLayout; the remove controls sit in betRemoveLayout and removeIcon.
     */
    @NonNull
    public final SwipeLayout swipeLayout;

    @NonNull
    public final HighlightTextView highlightText;

    @NonNull
    public final StakeText stakeView;

    @NonNull
    public final TextView topText;

    @NonNull
    public final TextView bottomText;

    @Bindable
    protected String stakeText;

    /**
     * A boxed Boolean, so it can be null as well as true or false. Data binding expressions read a
     * null Boolean as false.
     */
    @Bindable
    protected Boolean oddsChanged;

    /**
     * A primitive, so it starts as false until it is set.
     */
    @Bindable
    protected boolean isLive;

    @Bindable
    protected Match match;

    @Bindable
    protected String eventName;

    /**
     * A boxed Double; setOdds accepts null.
     */
    @Bindable
    protected Double odds;

    @Bindable
    protected Stake stake;

    @Bindable
    protected String marketName;

    /**
     * Primitive flags default to false, so a fresh row starts collapsed and not editable until the
     * setters run.
     */
    @Bindable
    protected boolean isExpanded;

    @Bindable
    protected boolean isEditable;

    /**
     * Views are assigned by position. Many share TextView or AppCompatImageView, so a reordered
     * argument still compiles but binds the wrong view.
     */
    protected PellaDexMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView2,
            LinearLayout betBuilderTitle,
            LinearLayout betRemoveLayout,
            TextView labelText,
            View separator,
            ConstraintLayout contentLayout,
            InputFieldBinding stakeSelector,
            TextView oddsText,
            LinearLayoutCompat summaryLayout,
            ConstraintLayout matchContent,
            AppCompatImageView removeIcon,
            AppCompatImageView statusIcon,
            FrameLayout frameContainer,
            View bottomDivider,
            LinearLayout buttonsRow,
            TextView amountText,
            AppCompatImageView infoIcon,
            RecyclerView betsRecycler,
            LinearLayout stakesLayout,
            SwipeLayout swipeLayout,
            HighlightTextView highlightText,
            StakeText stakeView,
            TextView topText,
            TextView bottomText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView2 = iconView2;
        this.betBuilderTitle = betBuilderTitle;
        this.betRemoveLayout = betRemoveLayout;
        this.labelText = labelText;
        this.separator = separator;
        this.contentLayout = contentLayout;
        this.stakeSelector = stakeSelector;
        this.oddsText = oddsText;
        this.summaryLayout = summaryLayout;
        this.matchContent = matchContent;
        this.removeIcon = removeIcon;
        this.statusIcon = statusIcon;
        this.frameContainer = frameContainer;
        this.bottomDivider = bottomDivider;
        this.buttonsRow = buttonsRow;
        this.amountText = amountText;
        this.infoIcon = infoIcon;
        this.betsRecycler = betsRecycler;
        this.stakesLayout = stakesLayout;
        this.swipeLayout = swipeLayout;
        this.highlightText = highlightText;
        this.stakeView = stakeView;
        this.topText = topText;
        this.bottomText = bottomText;
    }

    public abstract void setMatch(@Nullable Match match);

    /**
     * Takes the filter text, which the layout can use to mark matching text.
     */
    public abstract void setFilterText(@Nullable String filterText);

    public abstract void setOdds(@Nullable Double odds);

    public abstract void setStake(@Nullable Stake stake);

    /**
     * The boolean setters take primitives, so null cannot be passed.
     */
    public abstract void setEditable(boolean isEditable);

    public abstract void setExpanded(boolean isExpanded);

    @NonNull
    public static PellaDexMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The only inflate overload, and it passes a null component rather than the default one.
        // With attachToRoot true, the row is added to root.
        return ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_jalvedor_match_bet_builder, root, attachToRoot, null);
    }
}
