package dorvanex;

import android.view.View;

import marker.ViewGraph;

public interface ViewGraphBuilder {
    /**
     * setView returns the builder, so it chains before build produces a ViewGraph.
     */
    ViewGraphBuilder setView(View view);

    ViewGraph build();
}
