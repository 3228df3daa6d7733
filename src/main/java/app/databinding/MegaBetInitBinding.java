/*
 * Abstract binding for the mega bet start view. The root constraint layout holds an icon, a logo
 * and a circular progress indicator, plus a card with an arrow, a title, a subtitle and a close
 * icon. It also holds an action card, a content frame, an info row with its icon, and nine value
 * texts. The protected constructor sets the views as final fields, and the inflate overloads build
 * the binding from R.layout.view_mega_bet_init.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class MegaBetInitBinding extends ViewDataBinding {
    public final MaterialCardView actionCard;
    public final FrameLayout contentFrame;
    public final MaterialCardView cardView;
    public final AppCompatImageView arrowIcon;
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView iconView;
    public final AppCompatImageView infoIcon;
    public final LinearLayout infoRow;
    public final ImageView logoImage;
    public final CircularProgressIndicator progressIndicator;
    public final ConstraintLayout rootLayout;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;
    /**
     * The nine value texts are exposed only as separate fields, so code that fills them must
     * address each one by name.
     */
    public final MaterialTextView valueText1;
    public final MaterialTextView valueText2;
    public final MaterialTextView valueText3;
    public final MaterialTextView valueText4;
    public final MaterialTextView valueText5;
    public final MaterialTextView valueText6;
    public final MaterialTextView valueText7;
    public final MaterialTextView valueText8;
    public final MaterialTextView valueText9;

    /**
     * Twenty-two views follow the three base arguments in layout order, not field order. Eleven
     * are MaterialTextView and four are AppCompatImageView, so a swapped argument compiles but
     * binds the wrong view. valueText1 to valueText9 are stored in parameter order.
     */
    protected MegaBetInitBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconView, ImageView logoImage, CircularProgressIndicator progressIndicator, ConstraintLayout rootLayout, MaterialCardView cardView, AppCompatImageView arrowIcon, MaterialTextView titleText, AppCompatImageView closeIcon, MaterialTextView subtitleText, MaterialCardView actionCard, FrameLayout contentFrame, LinearLayout infoRow, AppCompatImageView infoIcon, MaterialTextView valueText1, MaterialTextView valueText2, MaterialTextView valueText3, MaterialTextView valueText4, MaterialTextView valueText5, MaterialTextView valueText6, MaterialTextView valueText7, MaterialTextView valueText8, MaterialTextView valueText9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.logoImage = logoImage;
        this.progressIndicator = progressIndicator;
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.subtitleText = subtitleText;
        this.actionCard = actionCard;
        this.contentFrame = contentFrame;
        this.infoRow = infoRow;
        this.infoIcon = infoIcon;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
        this.valueText9 = valueText9;
    }

    /**
     * Delegates with a null binding component to the four-argument overload.
     */
    public static MegaBetInitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Calls the inherited inflateInternal directly. root may be null when attachToRoot is false,
     * and the cast expects the binding class registered for view_mega_bet_init.
     */
    public static MegaBetInitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (MegaBetInitBinding) inflateInternal(inflater, R.layout.view_mega_bet_init, root, attachToRoot, component);
    }
}
