package menu;

import flow.Flow;

public interface ItemProvider {
    /**
     * Each call returns a Flow whose element type is not declared here.
     */
    Flow invoke();
}
