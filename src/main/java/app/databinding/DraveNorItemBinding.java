/*
 * Holds the views of an item layout as public final fields: five text views, three image icons, a
 * ZalraVelView and a MaterialCardView root card. The class is abstract, so a concrete binding
 * supplies the views through the protected constructor, and callers then read the fields directly.
 * It has no variables, setters or inflate helpers, so it keeps no state beyond these view
 * references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.dravenor.utils.ZalraVelView;
import com.google.android.material.card.MaterialCardView;

public abstract class DraveNorItemBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView fifthText;

    @androidx.annotation.NonNull
    public final TextView firstText;

    @androidx.annotation.NonNull
    public final TextView fourthText;

    @NonNull
    public final AppCompatImageView iconCenter;

    @NonNull
    public final AppCompatImageView iconLeft;

    @NonNull
    public final AppCompatImageView iconRight;

    @NonNull
    public final MaterialCardView cardRoot;

    @androidx.annotation.NonNull
    public final TextView secondText;

    @NonNull
    public final ZalraVelView zalraVel;

    @androidx.annotation.NonNull
    public final TextView thirdText;

    /**
     * The parameter order is the three icons left to right, then zalraVel and cardRoot, then
     * the texts first to fifth. This differs from the field order.
     */
    protected DraveNorItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconLeft, AppCompatImageView iconCenter, AppCompatImageView iconRight, ZalraVelView zalraVel, MaterialCardView cardRoot, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        // Passes the binding component, root view and local field count up to ViewDataBinding,
        // which uses the count to size its slots for observable listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconLeft = iconLeft;
        this.iconCenter = iconCenter;
        this.iconRight = iconRight;
        this.zalraVel = zalraVel;
        this.cardRoot = cardRoot;
        // The five text views share one type, so swapping two of these arguments still compiles
        // and binds the wrong view.
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

}
