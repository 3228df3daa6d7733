/*
 * Exposes the rebuy layout's views to code as public final fields, and declares the layout's two
 * bindable variables, rebuyInfo and userData, as protected fields behind abstract setters that a
 * concrete subclass supplies. The constructor passes every view on to SportTournamentRebuyBinding
 * and then stores the same reference in the matching field, so each field and the superclass start
 * from one object.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.app.model.rest.data.response.account.UserData;
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentRebuyInfo;

/**
 * Base binding of the tournament rebuy screen: the points options, the input, the rebuy button and the toolbar; the rebuy info and the user data are its variables.
 */
public abstract class TournamentRebuyBase extends SportTournamentRebuyBinding {

    @NonNull
    public final MaterialTextView inputLabel;

    @NonNull
    public final TextInputEditText input;

    @NonNull
    public final MaterialTextView endDate;

    @NonNull
    public final MaterialTextView willCloseText;

    /**
     * A data binding ViewStubProxy rather than a view: the guest-mode view behind it exists only
     * after the stub has been inflated, so code that reaches for that view must allow for the stub
     * still being uninflated.
     */
    @NonNull
    public final ViewStubProxy guestMode;

    @NonNull
    public final LoadingContainerView loading;

    /**
     * Both points options are bindings of an included radio option layout, not plain views; the
     * option's own views are reached through these bindings.
     */
    @NonNull
    public final RadioOptionBinding rebuyPointsMax;

    @NonNull
    public final RadioOptionBinding rebuyPointsMin;

    @NonNull
    public final MaterialTextView pointsTitle;

    @NonNull
    public final RadioGroup pointsGroup;

    @NonNull
    public final MaterialButton rebuyButton;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final ConstraintLayout stakeBgView;

    /**
     * The toolbar is also an included layout's binding, a UserBalanceBinding, not a single view.
     */
    @NonNull
    public final UserBalanceBinding toolbar;

    @Bindable
    protected SportTournamentRebuyInfo rebuyInfo;

    @Bindable
    protected UserData userData;

    protected TournamentRebuyBase(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialTextView inputLabel,
            TextInputEditText input,
            MaterialTextView endDate,
            MaterialTextView willCloseText,
            ViewStubProxy guestMode,
            LoadingContainerView loading,
            RadioOptionBinding rebuyPointsMax,
            RadioOptionBinding rebuyPointsMin,
            MaterialTextView pointsTitle,
            RadioGroup pointsGroup,
            MaterialButton rebuyButton,
            NestedScrollView scroll,
            ConstraintLayout stakeBgView,
            UserBalanceBinding toolbar) {
        // Java requires the superclass call first, so the field assignments below run only after
        // SportTournamentRebuyBinding has received the same views.
        super(_bindingComponent, _root, _localFieldCount, inputLabel, input, endDate, willCloseText, guestMode,
                loading, rebuyPointsMax, rebuyPointsMin, pointsTitle, pointsGroup, rebuyButton, scroll, stakeBgView, toolbar);
        this.inputLabel = inputLabel;
        this.input = input;
        this.endDate = endDate;
        this.willCloseText = willCloseText;
        this.guestMode = guestMode;
        this.loading = loading;
        this.rebuyPointsMax = rebuyPointsMax;
        this.rebuyPointsMin = rebuyPointsMin;
        this.pointsTitle = pointsTitle;
        this.pointsGroup = pointsGroup;
        this.rebuyButton = rebuyButton;
        this.scroll = scroll;
        this.stakeBgView = stakeBgView;
        this.toolbar = toolbar;
    }

    /**
     * Either variable may be set to null, so the layout's expressions have to handle a missing
     * rebuy info or a missing user data.
     */
    public abstract void setRebuyInfo(@Nullable SportTournamentRebuyInfo rebuyInfo);

    public abstract void setUserData(@Nullable UserData userData);
}
