/*
 * Abstract binding holder for an app-bar layout. The constructor passes the binding component,
 * root view and observed field count to ViewDataBinding, then stores five views as final fields:
 * the back and logo images, the title and subtitle texts, and the toolbar. It declares no
 * variables or setters, so subclasses only wire views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class AppBarBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final MaterialToolbar toolbar;

    protected AppBarBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backButton, ImageView logoImage, AppCompatTextView titleText, AppCompatTextView subtitleText, MaterialToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }
}
