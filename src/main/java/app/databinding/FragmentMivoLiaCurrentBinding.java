/*
 * Typed binding for a screen with a title, a text toggle, a join button, first and second place
 * views, a prize card and prize view, and an info card with a title and text. The constructor only
 * stores the twelve views it receives. The static inflate methods create the binding from the
 * fragment_bet_race_current layout through data binding and cast it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvetia.app.application.mivolia.MivoLiaJoinButton;
import com.selvetia.app.application.mivolia.MivoLiaPlaceView;
import com.selvetia.app.application.mivolia.MivoLiaPrizeView;
import com.selvetia.app.base.view.widgets.TextSwitch;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentMivoLiaCurrentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Custom join button, exposed so the fragment can attach its own listeners and state.
     */
    public final MivoLiaJoinButton joinButton;

    public final MaterialCardView placeCard;

    public final MaterialCardView prizeCard;

    public final MaterialTextView titleText;

    public final TextSwitch toggle;

    public final MivoLiaPlaceView firstPlaceView;

    public final View divider;

    public final MaterialCardView infoCard;

    public final MaterialTextView infoTitle;

    public final MaterialTextView infoText;

    public final MivoLiaPrizeView prizeView;

    public final MivoLiaPlaceView secondPlaceView;

    /**
     * Arguments arrive in a fixed order from the generated subclass. Swapping two arguments of the
     * same type, such as two of the three cards or the two place views, would still compile but
     * would store the wrong views.
     */
    protected FragmentMivoLiaCurrentBinding(Object obj, View root, int localFieldCount,
                                            MivoLiaJoinButton joinButton,
                                            MaterialCardView placeCard,
                                            MaterialCardView prizeCard,
                                            MaterialTextView titleText,
                                            TextSwitch toggle,
                                            MivoLiaPlaceView firstPlaceView,
                                            View divider,
                                            MaterialCardView infoCard,
                                            MaterialTextView infoTitle,
                                            MaterialTextView infoText,
                                            MivoLiaPrizeView prizeView,
                                            MivoLiaPlaceView secondPlaceView) {
        // Hands the root and the count of observed fields to the base binding before any view
        // field is stored.
        super(obj, root, localFieldCount);
        this.joinButton = joinButton;
        this.placeCard = placeCard;
        this.prizeCard = prizeCard;
        this.titleText = titleText;
        this.toggle = toggle;
        this.firstPlaceView = firstPlaceView;
        this.divider = divider;
        this.infoCard = infoCard;
        this.infoTitle = infoTitle;
        this.infoText = infoText;
        this.prizeView = prizeView;
        this.secondPlaceView = secondPlaceView;
    }

    /**
     * Convenience overload for callers that have no binding component; it passes null on to
     * inflateInternal.
     */
    public static FragmentMivoLiaCurrentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    public static FragmentMivoLiaCurrentBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object obj) {
        // The layout resource name differs from this class name, so renaming either one means
        // updating this reference, because the cast depends on the class generated for that
        // layout.
        return (FragmentMivoLiaCurrentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_bet_race_current, root, attachToRoot, obj);
    }
}
