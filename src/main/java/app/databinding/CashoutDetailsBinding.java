/*
 * Binds the view_cashout_details layout, exposing an icon, title and subtitle texts, a checkbox, a
 * frame container and five cards. The constructor sets each field once. Callers get an instance
 * through the inflate overloads, and the short overload forwards to the long one with a null
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public abstract class CashoutDetailsBinding extends androidx.databinding.ViewDataBinding {
    public final FrameLayout contentContainer;
    public final AppCompatImageView icon;
    public final MaterialCardView cardTop;
    public final MaterialCardView cardBottom;
    public final MaterialCardView cardFirst;
    public final MaterialCardView cardSecond;
    public final MaterialCardView cardThird;
    public final MaterialCheckBox checkBox;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;

    /**
     * Arguments come in layout order, not field order, and five of them are MaterialCardView, so a
     * subclass that swaps two cards still compiles but binds the wrong card.
     */
    protected CashoutDetailsBinding(Object obj, View view, int i, AppCompatImageView icon, MaterialTextView titleText, MaterialCardView cardTop, MaterialCardView cardBottom, FrameLayout contentContainer, MaterialCardView cardFirst, MaterialCardView cardSecond, MaterialCardView cardThird, MaterialCheckBox checkBox, MaterialTextView subtitleText) {
        super(obj, view, i);
        this.icon = icon;
        this.titleText = titleText;
        this.cardTop = cardTop;
        this.cardBottom = cardBottom;
        this.contentContainer = contentContainer;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.checkBox = checkBox;
        this.subtitleText = subtitleText;
    }

    /**
     * Passes null as the binding component object to the four-argument overload.
     */
    public static CashoutDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToRoot, null);
    }

    /**
     * inflateInternal inflates view_cashout_details into viewGroup and returns the binding
     * attached to it; the cast fails if that layout maps to a different binding class.
     */
    public static CashoutDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        return (CashoutDetailsBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, com.selvetia.melbetgh.R.layout.view_cashout_details, viewGroup, attachToRoot, obj);
    }
}
