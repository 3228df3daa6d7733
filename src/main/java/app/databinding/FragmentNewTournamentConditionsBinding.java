/*
 * Abstract binding for the fragment_new_tournament_conditions layout. It holds final references to
 * four material cards, their icons, label and value texts, and two TournamentPrizeView widgets.
 * The constructor only stores the views it is given, assigning each parameter to the field of the
 * same name, so a subclass that passes them in a different order swaps views. Two static inflate
 * overloads build the layout through inflateInternal; the shorter one passes a null binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.TournamentPrizeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentNewTournamentConditionsBinding extends ViewDataBinding {
   public final MaterialCardView primaryCard;
   public final MaterialTextView titleText;
   public final MaterialTextView subtitleText;
   public final TournamentPrizeView prizeView;
   public final MaterialCardView secondaryCard;
   public final AppCompatImageView firstIcon;
   public final MaterialTextView firstLabel;
   public final MaterialTextView firstValue;
   public final MaterialCardView thirdCard;
   public final AppCompatImageView secondIcon;
   public final MaterialTextView secondLabel;
   public final MaterialTextView secondValue;
   public final MaterialCardView fourthCard;
   public final MaterialTextView thirdLabel;
   public final MaterialTextView thirdValue;
   /**
    * A second prize view, separate from prizeView, that comes last in the constructor's
    * parameters.
    */
   public final TournamentPrizeView lastPrizeView;

   protected FragmentNewTournamentConditionsBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView primaryCard, MaterialTextView titleText, MaterialTextView subtitleText, TournamentPrizeView prizeView, MaterialCardView secondaryCard, AppCompatImageView firstIcon, MaterialTextView firstLabel, MaterialTextView firstValue, MaterialCardView thirdCard, AppCompatImageView secondIcon, MaterialTextView secondLabel, MaterialTextView secondValue, MaterialCardView fourthCard, MaterialTextView thirdLabel, MaterialTextView thirdValue, TournamentPrizeView lastPrizeView) {
      super(bindingComponent, root, localFieldCount);
      this.primaryCard = primaryCard;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.prizeView = prizeView;
      this.secondaryCard = secondaryCard;
      this.firstIcon = firstIcon;
      this.firstLabel = firstLabel;
      this.firstValue = firstValue;
      this.thirdCard = thirdCard;
      this.secondIcon = secondIcon;
      this.secondLabel = secondLabel;
      this.secondValue = secondValue;
      this.fourthCard = fourthCard;
      this.thirdLabel = thirdLabel;
      this.thirdValue = thirdValue;
      this.lastPrizeView = lastPrizeView;
   }

   /**
    * Short form; the default component it fetches is not used, and null is passed on.
    */
   public static FragmentNewTournamentConditionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * Returns the concrete binding created for this layout, cast to this abstract type.
    */
   public static FragmentNewTournamentConditionsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (FragmentNewTournamentConditionsBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_new_tournament_conditions, root, attachToRoot, component);
   }
}
