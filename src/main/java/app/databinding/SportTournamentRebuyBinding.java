/*
 * Inflates fragment_sport_tournament_rebuy and exposes its views: title, subtitle and description
 * texts, an input field, a radio group, two nested option bindings, an error text, a submit
 * button, a scroll view, a content layout, a loading view, a ViewStub proxy and a nested footer
 * binding. It also holds nullable UserData and SportTournamentRebuyInfo values that subclasses
 * read when binding; both are set through abstract setters. inflate uses
 * ViewDataBinding.inflateInternal, and the two-argument form passes a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.app.model.rest.data.response.account.UserData;
import com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentRebuyInfo;
import com.selvetia.melbetgh.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class SportTournamentRebuyBinding extends ViewDataBinding {
    /**
     * userData and rebuyInfo stay null until their setters run, so subclass code that reads them
     * must handle null.
     */
    @Bindable
    protected UserData userData;
    @Bindable
    protected SportTournamentRebuyInfo rebuyInfo;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final TextInputEditText inputField;
    @NonNull
    public final MaterialTextView subtitle;
    @NonNull
    public final MaterialTextView description;
    @NonNull
    public final ViewStubProxy stubView;
    @NonNull
    public final LoadingContainerView loadingView;
    /**
     * firstOption and secondOption are nested binding objects, so their views are reached through
     * their own fields rather than directly from this class.
     */
    @NonNull
    public final RadioOptionBinding firstOption;
    @NonNull
    public final RadioOptionBinding secondOption;
    /**
     * errorText is a view separate from inputField. Text or visibility set on it stays until the
     * holder of the binding changes it again.
     */
    @NonNull
    public final MaterialTextView errorText;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final UserBalanceBinding footer;

    /**
     * Fourteen references are stored in the order received. Four are MaterialTextViews and two are
     * RadioOptionBinding, so reordering them compiles but mixes up the fields.
     */
    protected SportTournamentRebuyBinding(Object _bindingComponent, View _root,
            int _localFieldCount, @NonNull MaterialTextView titleText,
            @NonNull TextInputEditText inputField, @NonNull MaterialTextView subtitle,
            @NonNull MaterialTextView description, @NonNull ViewStubProxy stubView,
            @NonNull LoadingContainerView loadingView, @NonNull RadioOptionBinding firstOption,
            @NonNull RadioOptionBinding secondOption, @NonNull MaterialTextView errorText,
            @NonNull RadioGroup radioGroup, @NonNull MaterialButton submitButton,
            @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout contentLayout,
            @NonNull UserBalanceBinding footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.inputField = inputField;
        this.subtitle = subtitle;
        this.description = description;
        this.stubView = stubView;
        this.loadingView = loadingView;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.errorText = errorText;
        this.radioGroup = radioGroup;
        this.submitButton = submitButton;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.footer = footer;
    }

    public abstract void setUserData(@Nullable UserData userData);

    /**
     * Null is allowed, and the concrete binding decides which views change when rebuy info
     * arrives.
     */
    public abstract void setRebuyInfo(@Nullable SportTournamentRebuyInfo rebuyInfo);

    @NonNull
    public static SportTournamentRebuyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static SportTournamentRebuyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SportTournamentRebuyBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_sport_tournament_rebuy, root, attachToRoot, component);
    }
}
