/*
 * Lets the generated component inject the fields of a MineTiaFragment.
 */
package app.minetia.nav;

import com.selvetia.app.application.minetia.MineTiaFragment;

public interface MineTiaFragmentInjector {
    void inject(MineTiaFragment fragment);
}
