/*
 * Builds a view binding, not a data binding, for a card that holds a container and one MarketView.
 * bind looks up both children by id and fails fast if either is missing. inflate always inflates
 * the layout detached, adds it to the parent only on request and then binds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvetia.app.base.view.witgets.newest.MarketView;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemMarketTypeOneBinding implements ViewBinding {
  public final LinearLayoutCompat marketContainer;

  public final MarketView marketOne;

  private final MaterialCardView rootCard;

  private ItemMarketTypeOneBinding(MaterialCardView rootCard, LinearLayoutCompat marketContainer,
      MarketView marketOne) {
    this.rootCard = rootCard;
    this.marketContainer = marketContainer;
    this.marketOne = marketOne;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootCard;
  }

  public static ItemMarketTypeOneBinding bind(View rootView) {
    int id;
    // In this labelled block, a missing view breaks out with id still holding the id that failed,
    // so the exception below can name that resource.
    missingId: {
      id = R.id.market_container;
      LinearLayoutCompat marketContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketContainer == null) {
        break missingId;
      }
      id = R.id.one;
      MarketView marketOne = ViewBindings.findChildViewById(rootView, id);
      if (marketOne == null) {
        break missingId;
      }
      // The root is cast without a check; a layout whose root is not a MaterialCardView throws
      // ClassCastException.
      return new ItemMarketTypeOneBinding((MaterialCardView) rootView, marketContainer, marketOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemMarketTypeOneBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout root itself rather than the parent, which bind
    // needs. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_market_type_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
