/*
 * Component contract that injects SolriRiaFragment2 instances.
 */
package sydatix;

public interface FragmentInjector {
    void injectFragment(SolriRiaFragment2 fragment);
}
