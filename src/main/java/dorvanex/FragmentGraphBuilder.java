package dorvanex;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public interface FragmentGraphBuilder {
    /**
     * setManager returns the builder, so it chains before build produces a FragmentComponent.
     */
    FragmentGraphBuilder setManager(FragmentComponentManager componentManager);

    FragmentComponent build();
}
