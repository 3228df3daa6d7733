/*
 * Besides the views, the class carries a NewTalsaVoOfTheDay item that the subclass's setItem
 * stores. The views are a card holding a bets RecyclerView, a boost button card, an icon, a title,
 * an arrow, a value text and a footer. The three-argument inflate fetches the default component,
 * ignores it and forwards with a null component to the four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.betting.NewTalsaVoOfTheDay;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of item_talsavo_off_the_day plus the item variable. A subclass implements setItem and
 * does the binding.
 */
public abstract class TalsavoOffTheDayBinding extends ViewDataBinding {

    /**
     * Starts null, and this class never writes it, so it holds whatever the subclass's setItem
     * last stored.
     */
    protected NewTalsaVoOfTheDay item;
    @NonNull
    public final MaterialCardView rootCard;
    @NonNull
    public final RecyclerView betsRecycler;
    @NonNull
    public final CardView singleBoostBtn;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final TextView footerText;

    /**
     * All eight views are stored unchanged; _localFieldCount sets how many observable slots the
     * subclass may use.
     */
    protected TalsavoOffTheDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView rootCard, RecyclerView betsRecycler, CardView singleBoostBtn,
            AppCompatImageView iconImage, AppCompatTextView titleText,
            AppCompatImageView arrowImage, AppCompatTextView valueText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = rootCard;
        this.betsRecycler = betsRecycler;
        this.singleBoostBtn = singleBoostBtn;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.arrowImage = arrowImage;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    /**
     * Abstract, so the concrete binding decides how a null item is shown.
     */
    public abstract void setItem(@Nullable NewTalsaVoOfTheDay item);

    @NonNull
    public static TalsavoOffTheDayBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // The returned component is not used; only the null passed below goes on to
        // inflateInternal.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static TalsavoOffTheDayBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast requires the binding for item_talsavo_off_the_day to extend this class. When
        // attachToRoot is true, the view is added to root.
        return (TalsavoOffTheDayBinding) ViewDataBinding.inflateInternal(inflater,
                com.selvetia.melbetgh.R.layout.item_talsavo_off_the_day, root, attachToRoot, component);
    }
}
