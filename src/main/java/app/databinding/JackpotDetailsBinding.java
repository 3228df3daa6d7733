/*
 * Holds the view references for the item_jackpot_details layout, including two nested
 * MultiTextBinding includes, and provides static inflate helpers that return the concrete binding
 * for that layout. The fields are final and are filled once by the subclass constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class JackpotDetailsBinding extends ViewDataBinding {

    public final MaterialTextView titleText;

    /**
     * Binding of an included layout. Its views are reached through that binding's own fields
     * rather than through this class.
     */
    public final MultiTextBinding primaryInfo;

    public final FrameLayout container;

    public final MaterialTextView subtitleText;

    public final ConstraintLayout rootLayout;

    public final ImageView iconImage;

    public final MaterialTextView valueText;

    public final MultiTextBinding secondaryInfo;

    public final MaterialTextView labelText;

    public final MaterialTextView footerText;

    public final MaterialTextView amountText;

    public final MaterialCardView cardView;

    /**
     * Arguments follow this constructor's order, not the field order. Several of them are
     * MaterialTextView, so swapping two would compile yet bind the wrong view.
     */
    protected JackpotDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView titleText, MultiTextBinding primaryInfo, FrameLayout container, MaterialTextView subtitleText, ConstraintLayout rootLayout, ImageView iconImage, MaterialTextView valueText, MultiTextBinding secondaryInfo, MaterialTextView labelText, MaterialTextView footerText, MaterialTextView amountText, MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.primaryInfo = primaryInfo;
        this.container = container;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.secondaryInfo = secondaryInfo;
        this.labelText = labelText;
        this.footerText = footerText;
        this.amountText = amountText;
        this.cardView = cardView;
    }

    /**
     * Convenience overload that forwards to the four-argument form with a null binding component.
     */
    public static JackpotDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The Data Binding runtime inflates item_jackpot_details under root, attaching it only when
     * attachToRoot is true, and returns the binding built for that layout.
     */
    public static JackpotDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_jackpot_details, root, attachToRoot, component);
    }
}
