/*
 * Holds direct references to two card views and the row layout that contains them, so callers
 * reach them without view lookups; a concrete subclass supplies the views and the binding state.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardPairBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final LinearLayout rowContainer;

    /**
     * Each view is assigned by name from its parameter and kept in a final field, so the
     * references stay fixed for the life of the binding.
     */
    protected CardPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView firstCard
        , MaterialCardView secondCard
            , LinearLayout rowContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.rowContainer = rowContainer;
    }

}
