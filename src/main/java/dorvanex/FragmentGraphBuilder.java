package dorvanex;

import dagger.hilt.android.internal.managers.f_2;

import marker.FragmentGraph;

public interface FragmentGraphBuilder {
    /**
     * setManager returns the builder, so it chains before build produces a FragmentGraph.
     */
    FragmentGraphBuilder setManager(f_2 componentManager);

    FragmentGraph build();
}
