package app.mivolia.ui;

/**
 * HiltBaseMivoLiaDetailsFragment2 casts its component to this type, so that component must
 * implement it.
 */
public interface MivoLiaDetailsFragment2Injector {
    void inject(MivoLiaDetailsFragment2 fragment);
}
