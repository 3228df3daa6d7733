package app.mivolia.ui;

/**
 * HiltBaseMivoLiaTabsFragment casts its component to this type, so that component must implement
 * it.
 */
public interface MivoLiaTabsFragmentInjector {
    void inject(MivoLiaTabsFragment fragment);
}
