package app.mivolia;

/**
 * HiltBaseMivoLiaCurrentFragment casts its component to this type, so that component must
 * implement it.
 */
public interface MivoLiaCurrentFragmentInjector {
    void inject(MivoLiaCurrentFragment fragment);
}
