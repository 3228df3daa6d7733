/*
 * Binds a single MaterialTextView title and holds a Sport variable that has no setter in this
 * class.
 */
package app.databinding;

import android.view.View;

import com.selvetia.app.model.websocket.data.response.Sport;
import com.google.android.material.textview.MaterialTextView;

public abstract class SportTitleBinding extends androidx.databinding.ViewDataBinding {

    public final com.google.android.material.textview.MaterialTextView titleText;

    protected Sport mSport;

    /**
     * Stores the title view after the base binding is set up.
     */
    protected SportTitleBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        MaterialTextView titleText
    ) {
        super((Object)_bindingComponent, (View)_root, (int)_localFieldCount);
        this.titleText = titleText;
    }

}
