/*
 * Declares the bet slip layout's view fields and its bindable variables. It has no inflate
 * methods, so instances come only from the concrete binding built for the layout. Several fields
 * are bindings of included layouts, so their inner views are reached through those bindings. The
 * @Bindable variables get data binding ids and are read by the layout's expressions. The concrete
 * subclass sets them and binds them to views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import com.selvetia.app.application.jalvedor.managers.JalveDorState;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Base binding of the single bet slip: the stake input, the favourite buttons, the acceptance check boxes, the tax info and the totals; the values it shows are its variables.
 */
public abstract class BaseJalveDorBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;

    /**
     * Binding of an included layout; its inner views are fields of ItemListBinding.
     */
    @NonNull
    public final ItemListBinding favoriteButtons;

    @NonNull
    public final TextView jalvedorTitle;

    @NonNull
    public final TextInputBinding stakeInput;

    @NonNull
    public final LinearLayout possibleWinLayout;

    @NonNull
    public final TitledContentBinding taxInfo;

    @NonNull
    public final LinearLayout switchContainer;

    /**
     * Three separate includes of the same row layout, one for each acceptance option.
     */
    @NonNull
    public final CheckBoxRowBinding acceptChangesCheckbox;

    @NonNull
    public final CheckBoxRowBinding acceptHigherOddsCheckbox;

    @NonNull
    public final CheckBoxRowBinding acceptOddsCheckbox;

    @NonNull
    public final TextView totalStakeText;

    @NonNull
    public final TextView possibleWinText;

    /**
     * Protected variables hold the last value set. The abstract class never reads them; the
     * concrete subclass uses them during executeBindings.
     */
    @Bindable
    protected JalveDorState oddChangesHidden;

    @Bindable
    protected String stakeAmount;

    @Bindable
    protected int position;

    @Bindable
    protected boolean betCount;

    @Bindable
    protected String taxText;

    @Bindable
    protected boolean possibleWinFormat;

    @Bindable
    protected boolean instantBet;

    @Bindable
    protected boolean showAcceptChanges;

    @Bindable
    protected boolean taxVisible;

    @Bindable
    protected String megaBetVisible;

    /**
     * Included layouts arrive as bindings that the concrete subclass has already created, not as
     * raw views.
     */
    protected BaseJalveDorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cardView,
            ItemListBinding favoriteButtons,
            TextView jalvedorTitle,
            TextInputBinding stakeInput,
            LinearLayout possibleWinLayout,
            TitledContentBinding taxInfo,
            LinearLayout switchContainer,
            CheckBoxRowBinding acceptChangesCheckbox,
            CheckBoxRowBinding acceptHigherOddsCheckbox,
            CheckBoxRowBinding acceptOddsCheckbox,
            TextView totalStakeText,
            TextView possibleWinText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.favoriteButtons = favoriteButtons;
        this.jalvedorTitle = jalvedorTitle;
        this.stakeInput = stakeInput;
        this.possibleWinLayout = possibleWinLayout;
        this.taxInfo = taxInfo;
        this.switchContainer = switchContainer;
        this.acceptChangesCheckbox = acceptChangesCheckbox;
        this.acceptHigherOddsCheckbox = acceptHigherOddsCheckbox;
        this.acceptOddsCheckbox = acceptOddsCheckbox;
        this.totalStakeText = totalStakeText;
        this.possibleWinText = possibleWinText;
    }
}
