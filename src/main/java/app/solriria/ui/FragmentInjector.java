/*
 * Declares the injection hook that fills one SolriRiaFragment2 with its dependencies.
 */
package app.solriria.ui;

public interface FragmentInjector {
    void inject(SolriRiaFragment2 solriRiaFragment2);
}
