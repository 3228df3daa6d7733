/*
 * View binding for a card that holds one recycler. inflate creates the layout without attaching
 * it, attaches it itself when asked, and hands the root to bind. bind checks that the recycler
 * exists and builds the binding, or throws naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the "dialog_bet_type_chooser.xml" layout.
 */
public final class WalletTypeChooserBinding implements ViewBinding {

    /**
     * The root view of the layout.
     */
    private final com.google.android.material.card.MaterialCardView rootCard;

    /**
     * The root card, also exposed as a public field.
     */
    public final com.google.android.material.card.MaterialCardView cardView;

    /**
     * The list with the "wallet_type_recycler" view ID.
     */
    public final androidx.recyclerview.widget.RecyclerView walletTypeRecycler;

    private WalletTypeChooserBinding(
            com.google.android.material.card.MaterialCardView rootCard,
            com.google.android.material.card.MaterialCardView cardView,
            androidx.recyclerview.widget.RecyclerView walletTypeRecycler
    ) {
        this.rootCard = rootCard;
        this.cardView = cardView;
        this.walletTypeRecycler = walletTypeRecycler;
    }

    @Override
    public com.google.android.material.card.MaterialCardView getRoot() {
        return this.rootCard;
    }

    public static WalletTypeChooserBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach set to false and then calling addView yields a root view that is
        // always the card itself, not the parent. When attachToParent is true, parent must not be
        // null.
        View rootView = layoutInflater.inflate(
                R.layout.dialog_bet_type_chooser,
                parent,
                false
        );

        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    public static WalletTypeChooserBinding bind(View rootView) {
        // The root must be a MaterialCardView; any other view fails this cast.
        MaterialCardView rootCard = (MaterialCardView) rootView;
        int id;
        missingId:
        {
            id = R.id.wallet_type_recycler;
            // The lookup runs over the root's children; if the id is not found, control jumps out
            // of the labeled block to the throw below.
            RecyclerView walletTypeRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (walletTypeRecycler == null) {
                break missingId;
            }

            // The same card object is passed twice, so getRoot and cardView both refer to the
            // root.
            return new WalletTypeChooserBinding(
                    rootCard,
                    rootCard, walletTypeRecycler
            );
        }

        // The id still holds the recycler's id here, so the message names the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
