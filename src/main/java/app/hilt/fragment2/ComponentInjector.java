/*
 * Injection hook that HiltBaseFragment casts its generated component to, targeting
 * BetPreviewSheet.
 */
package app.hilt.fragment2;

public interface ComponentInjector {

    void inject(BetPreviewSheet betPreviewSheet);
}
