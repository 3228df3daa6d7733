/*
 * Component entry point that ESportBaseFragment casts to when injecting
 * ESportChampionshipsFragment.
 */
package app.esport.base;

import com.selvetia.app.application.esport.esports.ESportChampionshipsFragment;

public interface ESportChampionshipsInjector {
    void injectFragment(ESportChampionshipsFragment fragment);
}
