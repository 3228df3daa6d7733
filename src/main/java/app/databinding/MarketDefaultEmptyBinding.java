/*
 * Declares the binding for the empty default market item: three text views and a card, fixed as
 * final fields, plus a bindable match that a subclass binds to them. inflate loads
 * item_market_default_type_empty through the library and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public abstract class MarketDefaultEmptyBinding extends ViewDataBinding {

   @Bindable
   protected Match match;

   @NonNull
   public final TextView titleText;
   @NonNull
   public final TextView subtitleText;
   @NonNull
   public final TextView valueText;
   @NonNull
   public final MaterialCardView cardView;

   protected MarketDefaultEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                @NonNull TextView titleText, @NonNull TextView subtitleText,
                                @NonNull TextView valueText, @NonNull MaterialCardView cardView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
      this.cardView = cardView;
   }

   /**
    * The match may be null; the subclass decides how it reaches the texts and the card.
    */
   public abstract void setMatch(@Nullable Match value);

   @NonNull
   public static MarketDefaultEmptyBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
     // The default component is read and discarded; inflation then runs with a null component.
     DataBindingUtil.getDefaultComponent();
     return inflate(inflater, root, attachToRoot, null);
   }

   @NonNull
   public static MarketDefaultEmptyBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
     // The cast holds only when the layout's binding class is this type or one of its subclasses.
     return (MarketDefaultEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_market_default_type_empty, root,
       attachToRoot, component);
   }
}
