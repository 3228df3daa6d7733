/*
 * Contract for a component that injects dependencies into a MyBetsFragment.
 */
package app.minetia.ui;

import com.selvetia.app.application.minetia.tabs.MyBetsFragment;

public interface FragmentInjector {
    public void injectBetsFragment(MyBetsFragment myBetsFragment);
}
