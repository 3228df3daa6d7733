/*
 * Holds the views of a balance header layout as public final fields, plus three protected layout
 * variables. The class is abstract, so a subclass supplies the views through the constructor and
 * handles the variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selvetia.app.base.view.widgets.BalanceView;
import com.selvetia.app.model.rest.data.response.account.UserData;
import com.google.android.material.textview.MaterialTextView;

public abstract class BalanceHeaderBinding2 extends androidx.databinding.ViewDataBinding {

    public final BalanceView balanceView;

    public final FrameLayout contentFrame;

    public final FrameLayout actionFrame;

    public final View dividerView;

    public final ImageView avatarImage;

    public final MaterialTextView nameText;

    /**
     * User data, balance count and translations (the balance type) are layout variables with no
     * setters in this class.
     */
    protected UserData mUserData;

    protected int mBalanceCount;

    protected app.jalvedor.balance.BalanceType mTranslations;

    /**
     * Stores each view exactly as passed, with no null checks, after the base class receives the
     * binding component, root view and local field count.
     */
    protected BalanceHeaderBinding2(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        BalanceView balanceView,
        FrameLayout contentFrame,
        FrameLayout actionFrame,
        View dividerView,
        ImageView avatarImage,
        MaterialTextView nameText
    ) {
        // Java requires the base ViewDataBinding constructor to run before any field here is
        // assigned.
        super((Object)_bindingComponent, (View)_root, (int)_localFieldCount);
        this.balanceView = balanceView;
        this.contentFrame = contentFrame;
        this.actionFrame = actionFrame;
        this.dividerView = dividerView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

}
