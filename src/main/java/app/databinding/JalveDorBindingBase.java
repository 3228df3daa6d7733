/*
 * Abstract binding holding the bet slip's views and bindable inputs. A generated subclass passes
 * each view or included binding to the constructor once, and the protected @Bindable fields hold
 * the layout's variable values for a subclass to set and read. Data binding generates a property
 * id for each @Bindable field, and those ids are used with notifyPropertyChanged.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.jalvedor.managers.JalveDorState;
import com.google.android.material.card.MaterialCardView;

public abstract class JalveDorBindingBase extends ViewDataBinding {
    /**
     * Until they are set, the fields hold Java defaults: null strings and state, false flags and a
     * zero count.
     */
    @Bindable
    protected String totalOdds;
    @Bindable
    protected String stakeText;
    @Bindable
    protected boolean systemBet;
    @Bindable
    protected boolean talsaVo;
    @Bindable
    protected boolean showAcceptChanges;
    @Bindable
    protected int selectionCount;
    @Bindable
    protected boolean isTalsaVo;
    @Bindable
    protected JalveDorState jalveDorState;
    @Bindable
    protected boolean isEditable;
    @Bindable
    protected String currencyCode;
    @NonNull
    public final MaterialCardView cardView;
    /**
     * Included layouts are exposed as their own binding objects rather than views, so their
     * variables are set through those bindings.
     */
    @NonNull
    public final ItemListBinding favoriteButtons;
    @NonNull
    public final TextView jalvedorTitle;
    @NonNull
    public final TextInputBinding stakeInput;
    @NonNull
    public final LinearLayout checkboxContainer;
    @NonNull
    public final TitledContentBinding taxInfo;
    @NonNull
    public final LinearLayout switchContainer;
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
     * localFieldCount sizes ViewDataBinding's table of observed fields. Each view argument is
     * stored unchanged in a final field, so the set of views is fixed for the binding's life.
     */
    protected JalveDorBindingBase(@NonNull Object obj, @NonNull View root, int localFieldCount, @NonNull MaterialCardView cardView, @NonNull ItemListBinding favoriteButtons, @NonNull TextView jalvedorTitle, @NonNull TextInputBinding stakeInput, @NonNull LinearLayout checkboxContainer, @NonNull TitledContentBinding taxInfo, @NonNull LinearLayout switchContainer, @NonNull CheckBoxRowBinding acceptChangesCheckbox, @NonNull CheckBoxRowBinding acceptHigherOddsCheckbox, @NonNull CheckBoxRowBinding acceptOddsCheckbox, @NonNull TextView totalStakeText, @NonNull TextView possibleWinText) {
        super(obj, root, localFieldCount);
        this.cardView = cardView;
        this.favoriteButtons = favoriteButtons;
        this.jalvedorTitle = jalvedorTitle;
        this.stakeInput = stakeInput;
        this.checkboxContainer = checkboxContainer;
        this.taxInfo = taxInfo;
        this.switchContainer = switchContainer;
        this.acceptChangesCheckbox = acceptChangesCheckbox;
        this.acceptHigherOddsCheckbox = acceptHigherOddsCheckbox;
        this.acceptOddsCheckbox = acceptOddsCheckbox;
        this.totalStakeText = totalStakeText;
        this.possibleWinText = possibleWinText;
    }

}
