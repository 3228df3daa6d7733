/*
 * Exposes the two lists of the super promotions screen and inflates fragment_super_promotions into
 * this binding type. The three-argument inflate supplies the default binding component and
 * delegates to the four-argument one, which passes the layout and root to
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of the super promotion screen: the cards and the sport tabs.
 */
public abstract class GarneBexBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView superPromotionCards;

    @NonNull
    public final RecyclerView superPromotionSportTab;

    protected GarneBexBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView superPromotionCards,
            RecyclerView superPromotionSportTab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.superPromotionCards = superPromotionCards;
        this.superPromotionSportTab = superPromotionSportTab;
    }

    @NonNull
    public static GarneBexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GarneBexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned binding is typed as GarneBexBinding, so fragment_super_promotions must
        // produce a binding class that extends this one.
        return ViewDataBinding.<GarneBexBinding>inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_super_promotions, root, attachToRoot, component);
    }
}
