/*
 * Holds the views of a toolbar: a MaterialToolbar, a back icon, a title text and a
 * MivoLiaJoinButton. A concrete subclass hands them to the protected constructor; there are no
 * variables or inflate helpers, so callers set up these views directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.mivolia.MivoLiaJoinButton;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class MivoLiaToolbarBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final MivoLiaJoinButton joinButton;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @androidx.annotation.NonNull
    public final MaterialToolbar toolbar;

    /**
     * Parameter order differs from the field order, with the back icon first.
     */
    protected MivoLiaToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backIcon, MivoLiaJoinButton joinButton, AppCompatTextView titleText, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.joinButton = joinButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

}
