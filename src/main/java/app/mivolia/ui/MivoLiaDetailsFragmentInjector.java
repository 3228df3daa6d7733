package app.mivolia.ui;

import com.selvetia.app.application.mivolia.betracedetails.MivoLiaDetailsFragment;

/**
 * HiltBaseMivoLiaDetailsFragment casts its component to this type, so that component must
 * implement it.
 */
public interface MivoLiaDetailsFragmentInjector {
    void inject(MivoLiaDetailsFragment fragment);
}
