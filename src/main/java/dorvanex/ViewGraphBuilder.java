/*
 * setView returns the builder so calls can chain before build yields a ViewComponent.
 */
package dorvanex;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;

public interface ViewGraphBuilder {
    ViewGraphBuilder setView(View view);

    ViewComponent build();
}
