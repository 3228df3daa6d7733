/*
 * Contract a component implements to inject a DormantAccountBottomSheet instance.
 */
package app.dormant;

public interface FragmentInjector {
    void inject(DormantAccountBottomSheet bindingImpl);
}
