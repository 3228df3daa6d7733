/*
 * Pairs a MaterialCardView with a MivoLiaTournamentResponse variable. The static inflate overloads
 * inflate R.layout.item_bet_race_finished, and the variable is passed in through the abstract
 * setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.rest.data.response.mivolia.MivoLiaTournamentResponse;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Card for a finished bet race tournament, bound through mivoLiaTournament. cardView is the only
 * view kept.
 */
public abstract class ItemMivoLiaFinishedBinding extends ViewDataBinding {

  /**
   * This class never writes this field; it stays null until a subclass stores a value.
   */
  protected MivoLiaTournamentResponse mivoLiaTournament;

  public final MaterialCardView cardView;

  protected ItemMivoLiaFinishedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
  }

  /**
   * Supplies the default DataBindingComponent.
   */
  public static ItemMivoLiaFinishedBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id item_bet_race_finished is what ties this binding to its layout file.
   */
  public static ItemMivoLiaFinishedBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.item_bet_race_finished, root, attachToRoot, component);
  }

  /**
   * The setter is abstract; the concrete binding decides how the card reflects the new tournament.
   */
  public abstract void setMivoLiaTournament(MivoLiaTournamentResponse mivoLiaTournament);
}
