/*
 * Abstract binding base holding a Material card and its title text view as final fields, plus a
 * protected Sport field for subclasses to keep the bound sport.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.Sport;

public abstract class SportBinding extends ViewDataBinding {

    public final com.google.android.material.card.MaterialCardView cardView;
    public final com.google.android.material.textview.MaterialTextView titleView;

    protected Sport sport;

    protected SportBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.card.MaterialCardView cardView
            , com.google.android.material.textview.MaterialTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleView = titleView;
    }

}
