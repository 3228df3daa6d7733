/*
 * View binding for the three-market card. inflate creates the layout and delegates to bind, which
 * looks up the container and the three MarketView children by id and either returns a binding
 * holding all four or throws naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.selvetia.app.base.view.witgets.newest.MarketView;
import com.selvetia.melbetgh.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for R.layout.item_market_type_three.
 */
public final class ItemMarketTypeThreeBinding implements ViewBinding {
  /**
   * The root is the layout's top-level view, cast to CardView inside bind.
   */
  private final CardView rootView;

  public final LinearLayoutCompat marketContainer;

  public final MarketView marketOne;

  public final MarketView marketThree;

  public final MarketView marketTwo;

  private ItemMarketTypeThreeBinding(CardView rootView,
      LinearLayoutCompat marketContainer, MarketView marketOne,
      MarketView marketThree, MarketView marketTwo) {
    this.rootView = rootView;
    this.marketContainer = marketContainer;
    this.marketOne = marketOne;
    this.marketThree = marketThree;
    this.marketTwo = marketTwo;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemMarketTypeThreeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent's layout params still apply; the explicit addView
    // below attaches only when asked.
    View root = inflater.inflate(R.layout.item_market_type_three, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMarketTypeThreeBinding bind(View rootView) {
    int id;
    // Each lookup records its id first, so a break jumps out with the id that failed. Lookups run
    // in the order container, one, three, two.
    missingId: {
      id = R.id.market_container;
      LinearLayoutCompat marketContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.market_container);
      if (marketContainer == null) {
        break missingId;
      }

      id = R.id.one;
      MarketView marketOne = (MarketView) ViewBindings.findChildViewById(rootView, R.id.one);
      if (marketOne == null) {
        break missingId;
      }

      id = R.id.three;
      MarketView marketThree = (MarketView) ViewBindings.findChildViewById(rootView, R.id.three);
      if (marketThree == null) {
        break missingId;
      }

      id = R.id.two;
      MarketView marketTwo = (MarketView) ViewBindings.findChildViewById(rootView, R.id.two);
      if (marketTwo == null) {
        break missingId;
      }

      return new ItemMarketTypeThreeBinding((CardView) rootView, marketContainer, marketOne,
          marketThree, marketTwo);
    }
    // Reached only by a break. The message carries the full resource name of the missing id, for
    // example one ending in "id/three".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
