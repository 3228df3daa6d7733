package app.mivolia.ui;

/**
 * HiltBaseMivoLiaListFragment casts its component to this type, so that component must implement
 * it.
 */
public interface MivoLiaListFragmentInjector {
    void inject(MivoLiaListFragment fragment);
}
