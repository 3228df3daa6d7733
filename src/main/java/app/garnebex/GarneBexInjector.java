package app.garnebex;

import garnebex.GarneBexFragment;

/**
 * Injects dependencies into GarneBexFragment.
 */
public interface GarneBexInjector {
    void injectGarneBexFragment(GarneBexFragment fragment);
}
