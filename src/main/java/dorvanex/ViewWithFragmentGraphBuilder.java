/*
 * setView returns the builder so calls can chain, and build yields a Marker.
 */
package dorvanex;

import android.view.View;

import marker.Marker;

public interface ViewWithFragmentGraphBuilder {
    ViewWithFragmentGraphBuilder setView(View view);

    Marker build();
}
