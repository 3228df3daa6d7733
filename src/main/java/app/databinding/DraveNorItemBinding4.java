/*
 * Holds typed, final references to a text, a ConstraintLayout, an icon, a RecyclerView, a card and
 * a second text, and passes the root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class DraveNorItemBinding4 extends ViewDataBinding {
    @NonNull
    public final TextView text;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AppCompatImageView icon;
    /**
     * This class attaches no adapter or layout manager to recyclerView. Whoever holds the binding
     * must supply both before the list shows anything.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final TextView secondaryText;

    /**
     * Two parameters are TextViews, so their order alone decides which one becomes text and which
     * becomes secondaryText.
     */
    protected DraveNorItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull TextView text, @NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatImageView icon, @NonNull RecyclerView recyclerView,
            @NonNull MaterialCardView card, @NonNull TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
        this.constraintLayout = constraintLayout;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.card = card;
        this.secondaryText = secondaryText;
    }
}
