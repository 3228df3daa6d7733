/*
 * Declares the abstract data-binding holder for the top match banner item layout. It keeps a
 * public final reference to each view, two nested bindings for included layouts, the video banner
 * and a protected Announce for subclasses. Callers get an instance through the static inflate
 * methods, which inflate R.layout.item_home_top_match_banner through
 * ViewDataBinding.inflateInternal and cast the result. A concrete subclass supplies setAnnounce
 * and the binding logic. The constructor only forwards the component, root and local field count
 * to ViewDataBinding and stores the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.home.view.VideoBanner;
import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.app.base.view.witgets.newest.MarketView;
import com.selvetia.app.model.rest.data.response.home.Announce;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemHomeTopMatchBannerBinding extends ViewDataBinding {
  public final AppCompatImageView arrowIcon;

  public final MaterialCardView cardLeft;

  public final MaterialCardView cardRight;

  public final CardView cardView;

  public final ConstraintLayout contentLayout;

  public final TextView dateText;

  public final TextView durationText;

  public final View dividerView;

  public final AppCompatImageView iconLeft;

  public final AppCompatImageView iconRight;

  public final ShapeableImageView imageBanner;

  /**
   * This and includedMarket are nested binding objects for included layouts, not views; their
   * roots sit inside this layout.
   */
  public final MarketDefaultEmptyBinding includedAnnounce;

  public final MatchItemBinding5 includedMarket;

  public final LinearLayout linearContainer;

  public final LoadingContainerView loadingContainer;

  public final TextView liveText;

  public final AppCompatImageView logoIcon;

  public final ImageView logoImage;

  public final MarketView marketOne;

  public final MarketView marketThree;

  public final MarketView marketTwo;

  public final MaterialTextView materialTitle;

  public final View overlayView;

  public final AppCompatImageView pauseIcon;

  public final AppCompatImageView playIcon;

  public final ConstraintLayout rootLayout;

  public final TextView scoreText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final FrameLayout videoFrame;

  public final VideoBanner videoBanner;

  /**
   * Holds the bound Announce; nothing in this class writes it, so any value comes from subclasses.
   */
  protected Announce mAnnounce;

  /**
   * The parameter order differs from the field order, and many parameters share a type, such as
   * several TextView and AppCompatImageView. Callers must pass views in exactly this positional
   * order, because a swapped pair would still compile.
   */
  protected ItemHomeTopMatchBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
      ConstraintLayout rootLayout, TextView subtitleText, MarketDefaultEmptyBinding includedAnnounce,
      CardView cardView, View dividerView, ShapeableImageView imageBanner, AppCompatImageView iconLeft, TextView dateText,
      MarketView marketOne, MarketView marketTwo, MarketView marketThree, LoadingContainerView loadingContainer,
      AppCompatImageView iconRight, MatchItemBinding5 includedMarket, AppCompatImageView arrowIcon, MaterialCardView cardLeft,
      AppCompatImageView logoIcon, ImageView logoImage, TextView scoreText, ConstraintLayout contentLayout, TextView liveText,
      MaterialCardView cardRight, AppCompatImageView playIcon, AppCompatImageView pauseIcon, FrameLayout videoFrame,
      TextView durationText, View overlayView, LinearLayout linearContainer, MaterialTextView materialTitle,
      VideoBanner videoBanner) {
    // _localFieldCount is the number of observable local fields the subclass tracks;
    // ViewDataBinding sizes its listener storage from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.rootLayout = rootLayout;
    this.subtitleText = subtitleText;
    this.includedAnnounce = includedAnnounce;
    this.cardView = cardView;
    this.dividerView = dividerView;
    this.imageBanner = imageBanner;
    this.iconLeft = iconLeft;
    this.dateText = dateText;
    this.marketOne = marketOne;
    this.marketTwo = marketTwo;
    this.marketThree = marketThree;
    this.loadingContainer = loadingContainer;
    this.iconRight = iconRight;
    this.includedMarket = includedMarket;
    this.arrowIcon = arrowIcon;
    this.cardLeft = cardLeft;
    this.logoIcon = logoIcon;
    this.logoImage = logoImage;
    this.scoreText = scoreText;
    this.contentLayout = contentLayout;
    this.liveText = liveText;
    this.cardRight = cardRight;
    this.playIcon = playIcon;
    this.pauseIcon = pauseIcon;
    this.videoFrame = videoFrame;
    this.durationText = durationText;
    this.overlayView = overlayView;
    this.linearContainer = linearContainer;
    this.materialTitle = materialTitle;
    this.videoBanner = videoBanner;
  }

  /**
   * Abstract, so the concrete binding decides how the announce is stored and when views refresh.
   */
  public abstract void setAnnounce(Announce announce);

  public static ItemHomeTopMatchBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component returned here is discarded, and null is passed on, so this overload
    // always inflates with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemHomeTopMatchBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal returns whatever binding class is registered for this layout; the cast
    // throws ClassCastException if that class is not a subclass of this one.
    return ((ItemHomeTopMatchBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_top_match_banner, root, attachToRoot, component));
  }
}
