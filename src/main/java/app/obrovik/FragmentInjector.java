/*
 * Component entry point that HiltFragment casts to when injecting an ObroVikConfirmDialog.
 */
package app.obrovik;

public interface FragmentInjector {
    void inject(ObroVikConfirmDialog fragment);
}
