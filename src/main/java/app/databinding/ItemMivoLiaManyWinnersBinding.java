/*
 * Holds the thirteen views of an item layout: two cards, a nested RecyclerView, a frame, a linear
 * container, and several image and text views. It also keeps a protected SportTournamentDetail
 * slot for bound data. A subclass receives the views through the protected constructor, which
 * stores each argument in order. Both inflate overloads end in inflateInternal with
 * R.layout.item_bet_race_many_winners, so that layout must contain views of these types.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemMivoLiaManyWinnersBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView amount;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final MaterialTextView place;

  @NonNull
  public final AppCompatImageView placeImage;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final AppCompatImageView prizeIcon;

  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final MaterialCardView topCard;

  @NonNull
  public final MaterialCardView bottomCard;

  /**
   * A nested list inside the item; it needs its own adapter and layout manager before it shows
   * rows.
   */
  @NonNull
  public final RecyclerView winnersList;

  /**
   * Starts null; with no setter declared here, subclass or same-package code assigns it.
   */
  protected SportTournamentDetail tournamentDetail;

  /**
   * Parameter order must match the call that builds the binding. amount, place, firstText,
   * secondText and countText all share one type, so a swap would compile silently.
   */
  protected ItemMivoLiaManyWinnersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView amount, FrameLayout frameLayout,
      LinearLayout linearContainer, AppCompatImageView logoImage, MaterialTextView place,
      AppCompatImageView placeImage, MaterialTextView firstText, MaterialTextView secondText,
      AppCompatImageView prizeIcon, MaterialTextView countText, MaterialCardView topCard,
      MaterialCardView bottomCard, RecyclerView winnersList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.frameLayout = frameLayout;
    this.linearContainer = linearContainer;
    this.logoImage = logoImage;
    this.place = place;
    this.placeImage = placeImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.prizeIcon = prizeIcon;
    this.countText = countText;
    this.topCard = topCard;
    this.bottomCard = bottomCard;
    this.winnersList = winnersList;
  }

  @NonNull
  public static ItemMivoLiaManyWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ItemMivoLiaManyWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource name differs from the class name; the binding type is fixed by this
    // call, not derived from the name.
    return ViewDataBinding.<ItemMivoLiaManyWinnersBinding>inflateInternal(inflater, R.layout.item_bet_race_many_winners, root, attachToRoot, component);
  }
}
