package app.mivolia.ui;

/**
 * HiltBaseMivoLiaTabFragment casts its component to this type, so that component must implement
 * it.
 */
public interface MivoLiaTabFragmentInjector {
    void inject(MivoLiaTabFragment fragment);
}
