/*
 * Declares typed handles for a home bet-builder banner layout: 18 views plus one included
 * LottieOverlayBinding, and a bindable Announce. A concrete subclass supplies setAnnounce and the
 * binding logic. inflate forwards a null component to inflateInternal. That method inflates the
 * banner layout through ViewDataBinding.inflateInternal and casts the result to this type, so the
 * layout's generated binding must extend this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.app.application.home.view.VideoBanner;
import com.selvetia.app.model.rest.data.response.home.Announce;
import com.google.android.material.card.MaterialCardView;

public abstract class PellaDexBannerBinding
        extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    /**
     * The list's adapter and layout manager are not set here; the caller has to attach them.
     */
    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final AppCompatImageView iconFive;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final AppCompatImageView iconSix;

    @NonNull
    public final MaterialCardView cardContainer;

    @NonNull
    public final AppCompatImageView iconSeven;

    /**
     * Holds a nested binding, not a view, so the overlay's own views are reached through its
     * fields.
     */
    @NonNull
    public final LottieOverlayBinding bannerInfo;

    @NonNull
    public final AppCompatImageView iconEight;

    /**
     * A custom view type; this class only stores the reference and calls nothing on it.
     */
    @NonNull
    public final VideoBanner videoBanner;


    @Bindable
    protected Announce announce;

    protected PellaDexBannerBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            @NonNull TextView titleText,
            @NonNull AppCompatImageView iconOne,
            @NonNull AppCompatImageView iconTwo,
            @NonNull CardView cardView,
            @NonNull AppCompatImageView iconThree,
            @NonNull AppCompatTextView titleView,
            @NonNull AppCompatTextView subtitleView,
            @NonNull RecyclerView itemsList,
            @NonNull AppCompatImageView iconFour,
            @NonNull TextView dateText,
            @NonNull TextView timeText,
            @NonNull AppCompatImageView iconFive,
            @NonNull TextView labelText,
            @NonNull AppCompatImageView iconSix,
            @NonNull MaterialCardView cardContainer,
            @NonNull AppCompatImageView iconSeven,
            @NonNull LottieOverlayBinding bannerInfo,
            @NonNull AppCompatImageView iconEight,
            @NonNull VideoBanner videoBanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.cardView = cardView;
        this.iconThree = iconThree;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.itemsList = itemsList;
        this.iconFour = iconFour;
        this.dateText = dateText;
        this.timeText = timeText;
        this.iconFive = iconFive;
        this.labelText = labelText;
        this.iconSix = iconSix;
        this.cardContainer = cardContainer;
        this.iconSeven = iconSeven;
        this.bannerInfo = bannerInfo;
        this.iconEight = iconEight;
        this.videoBanner = videoBanner;
    }

    public abstract void setAnnounce(@Nullable Announce announce);

    public static PellaDexBannerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable android.view.ViewGroup root,
            boolean attachToRoot
    ) {
        // The return value is discarded; inflateInternal receives a null component.
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static PellaDexBannerBinding inflateInternal(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent
    ) {
        // The cast throws ClassCastException if the banner layout's generated binding does not
        // extend this class.
        return (PellaDexBannerBinding) ViewDataBinding.inflateInternal(
                inflater,
                com.selvetia.melbetgh.R.layout.item_home_bet_builder_banner,
                root,
                attachToRoot,
                bindingComponent
        );
    }
}
