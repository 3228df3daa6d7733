/*
 * Declares the binding type for a group-stage winners item: nine view fields fixed at construction
 * and a bindable tournament detail that a subclass binds to them. Both inflate overloads build it
 * from item_group_stage_winners through ViewDataBinding.inflateInternal. The result is cast to
 * this type before it is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentDetail;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class GroupStageWinnersBinding2 extends ViewDataBinding {

   /**
    * The observed model for the item. No setter is declared in this type, so writes come from a
    * subclass.
    */
   @Bindable
   protected SportTournamentDetail tournamentDetail;

   @NonNull
   public final MaterialTextView titleText;
   @NonNull
   public final MaterialTextView subtitleText;
   @NonNull
   public final AppCompatImageView iconView;
   @NonNull
   public final MaterialTextView valueText;
   @NonNull
   public final MaterialTextView rankText;
   @NonNull
   public final AppCompatImageView arrowIcon;
   @NonNull
   public final MaterialTextView countText;
   @NonNull
   public final MaterialCardView firstCard;
   @NonNull
   public final MaterialCardView secondCard;

   /**
    * The view arguments are stored as final fields, so each instance keeps referring to the same
    * views for its whole life.
    */
   protected GroupStageWinnersBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                @NonNull MaterialTextView titleText,
                                @NonNull MaterialTextView subtitleText, @NonNull AppCompatImageView iconView,
                                @NonNull MaterialTextView valueText, @NonNull MaterialTextView rankText,
                                @NonNull AppCompatImageView arrowIcon, @NonNull MaterialTextView countText,
                                @NonNull MaterialCardView firstCard, @NonNull MaterialCardView secondCard) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.iconView = iconView;
      this.valueText = valueText;
      this.rankText = rankText;
      this.arrowIcon = arrowIcon;
      this.countText = countText;
      this.firstCard = firstCard;
      this.secondCard = secondCard;
   }

   @NonNull
   public static GroupStageWinnersBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
       boolean attachToRoot) {
     // The default component is fetched and dropped; the call that follows passes null as the
     // component.
     DataBindingUtil.getDefaultComponent();
     return inflate(inflater, root, attachToRoot, null);
   }

   @NonNull
   public static GroupStageWinnersBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
       boolean attachToRoot, @Nullable Object component) {
     // The library picks the concrete binding class for the layout. attachToRoot decides whether
     // the inflated view is added to root.
     return (GroupStageWinnersBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_group_stage_winners, root,
       attachToRoot, component);
   }
}
