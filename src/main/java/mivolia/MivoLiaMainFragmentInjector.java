package mivolia;

import com.selvetia.app.application.mivolia.MivoLiaMainFragment;

/**
 * Injects dependencies into a MivoLiaMainFragment, reached through the generated component.
 */
public interface MivoLiaMainFragmentInjector {
    void inject(MivoLiaMainFragment bindingImpl);
}
