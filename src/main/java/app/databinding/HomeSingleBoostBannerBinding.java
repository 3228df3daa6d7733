/*
 * Exposes the views of the single boost banner card on the home screen. These are titles, a badge,
 * icons, match details (team names and icons, score, time, date, market and a live icon), an
 * included Lottie overlay and a VideoBanner. Callers inflate it through the static methods and
 * hand it an Announce through setAnnounce, which a concrete subclass must implement. The
 * constructor only stores the references and adds no behavior.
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

import com.selvetia.app.application.home.view.VideoBanner;
import com.selvetia.app.model.rest.data.response.home.Announce;
import com.google.android.material.card.MaterialCardView;

public abstract class HomeSingleBoostBannerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final MaterialCardView bannerCard;

    @NonNull
    public final AppCompatImageView closeIcon;

    /**
     * An included layout, exposed as its own binding object, so its inner views are reached
     * through lottieOverlay rather than through fields on this class.
     */
    @NonNull
    public final LottieOverlayBinding lottieOverlay;

    @NonNull
    public final AppCompatImageView overlayIcon;

    /**
     * Typed as a plain androidx CardView, unlike bannerCard, which is a MaterialCardView; the
     * Material-only card methods apply only to bannerCard.
     */
    @NonNull
    public final CardView bannerContainer;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final AppCompatTextView homeNameText;

    @NonNull
    public final AppCompatImageView homeIcon;

    @NonNull
    public final AppCompatTextView awayNameText;

    @NonNull
    public final AppCompatImageView awayIcon;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final TextView marketText;

    @NonNull
    public final AppCompatImageView liveIcon;

    @NonNull
    public final VideoBanner videoBanner;

    /**
     * Declared bindable and protected, so a subclass's setAnnounce can assign it for the layout's
     * expressions.
     */
    @Bindable
    protected Announce announce;

    /**
     * Takes 22 references in the same order the fields are declared. Many neighbouring parameters
     * share a type, such as the AppCompatImageView icons and the AppCompatTextView texts, so a
     * swapped argument would compile and bind the wrong view.
     */
    protected HomeSingleBoostBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, TextView subtitleText, AppCompatImageView iconImage, TextView badgeText,
            AppCompatImageView arrowIcon, MaterialCardView bannerCard, AppCompatImageView closeIcon,
            LottieOverlayBinding lottieOverlay, AppCompatImageView overlayIcon, CardView bannerContainer,
            AppCompatImageView leftIcon, AppCompatImageView rightIcon, TextView scoreText,
            AppCompatTextView homeNameText, AppCompatImageView homeIcon, AppCompatTextView awayNameText,
            AppCompatImageView awayIcon, AppCompatTextView timeText, AppCompatTextView dateText,
            TextView marketText, AppCompatImageView liveIcon, VideoBanner videoBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.badgeText = badgeText;
        this.arrowIcon = arrowIcon;
        this.bannerCard = bannerCard;
        this.closeIcon = closeIcon;
        this.lottieOverlay = lottieOverlay;
        this.overlayIcon = overlayIcon;
        this.bannerContainer = bannerContainer;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.scoreText = scoreText;
        this.homeNameText = homeNameText;
        this.homeIcon = homeIcon;
        this.awayNameText = awayNameText;
        this.awayIcon = awayIcon;
        this.timeText = timeText;
        this.dateText = dateText;
        this.marketText = marketText;
        this.liveIcon = liveIcon;
        this.videoBanner = videoBanner;
    }

    /**
     * Abstract, so each concrete layout variant decides how an Announce updates the views; null is
     * permitted by the annotation.
     */
    public abstract void setAnnounce(@Nullable Announce announce);

    @NonNull
    public static HomeSingleBoostBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Looks up the default binding component, then delegates with a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * When root is not null it supplies layout parameters, and with attachToRoot true the inflated
     * view is also added to it.
     */
    @NonNull
    public static HomeSingleBoostBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_home_single_boost_banner, root, attachToRoot, component);
    }
}
