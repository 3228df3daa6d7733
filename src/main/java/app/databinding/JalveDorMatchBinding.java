/*
 * Binds item_jalvedor_match. Final fields give typed access to its texts, images, card, frames,
 * SwipeLayout, HighlightTextView and StakeText. Protected bindable fields hold the Stake, Match
 * and selected values that subclasses read when they bind. Stake and Match arrive through setStake
 * and setMatch, which a concrete subclass implements. inflate creates the instance through
 * ViewDataBinding.inflateInternal, and the two-argument form passes a null binding component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.HighlightTextView;
import com.selvetia.app.base.view.widgets.StakeText;
import com.selvetia.app.base.view.widgets.SwipeLayout;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed references for item_jalvedor_match, plus three bindable variables: stake, match and
 * selected.
 */
public abstract class JalveDorMatchBinding extends ViewDataBinding {
    /**
     * stake and match are nullable and start as null, so subclass code that binds them must handle
     * null.
     */
    @Bindable
    protected Stake stake;
    @Bindable
    protected Match match;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final AppCompatImageView icon2;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final SwipeLayout swipeLayout;
    @NonNull
    public final HighlightTextView highlightText;
    @NonNull
    public final StakeText stakeText;
    @NonNull
    public final TextView oddsText;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final View bottomDivider;

    /**
     * selected is a boxed Boolean, so it can be null as well as true or false. Unboxing it without
     * a null check throws NullPointerException.
     */
    @Bindable
    protected Boolean selected;

    /**
     * Sixteen views arrive in a fixed order. Several share the TextView, View, LinearLayout or
     * AppCompatImageView types, so swapping two of them compiles yet binds the wrong view.
     */
    protected JalveDorMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull LinearLayout layout, @NonNull TextView titleText, @NonNull View divider,
            @NonNull TextView subtitleText, @NonNull MaterialCardView card,
            @NonNull AppCompatImageView icon, @NonNull ImageView imageView,
            @NonNull FrameLayout frame, @NonNull AppCompatImageView icon2,
            @NonNull LinearLayout linearLayout, @NonNull SwipeLayout swipeLayout,
            @NonNull HighlightTextView highlightText, @NonNull StakeText stakeText,
            @NonNull TextView oddsText, @NonNull TextView resultText,
            @NonNull View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.card = card;
        this.icon = icon;
        this.imageView = imageView;
        this.frame = frame;
        this.icon2 = icon2;
        this.linearLayout = linearLayout;
        this.swipeLayout = swipeLayout;
        this.highlightText = highlightText;
        this.stakeText = stakeText;
        this.oddsText = oddsText;
        this.resultText = resultText;
        this.bottomDivider = bottomDivider;
    }

    /**
     * The method is abstract, so the concrete binding decides how the stake is stored and which
     * views refresh. Null is allowed.
     */
    public abstract void setStake(@Nullable Stake stake);

    /**
     * Same contract as setStake, applied to the Match value.
     */
    public abstract void setMatch(@Nullable Match match);

    @NonNull
    public static JalveDorMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static JalveDorMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only for item_jalvedor_match. Another layout id fails with
        // ClassCastException.
        return (JalveDorMatchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_jalvedor_match, root,
                attachToRoot, component);
    }
}
