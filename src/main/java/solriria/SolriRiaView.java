package solriria;

import com.selvetia.app.application.sports.solriria.SolriRiaFragment;

/**
 * Injector for SolriRiaFragment. injectIfNeeded casts the generated component to this type.
 */
public interface SolriRiaView {
    void injectFragment(SolriRiaFragment fragment);
}
