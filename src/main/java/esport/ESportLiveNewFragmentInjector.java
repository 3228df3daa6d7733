package esport;

import com.selvetia.app.application.esport.live.ESportLiveNewFragment;

/**
 * Injection entry point of the e-sport live tab, which BaseBindingFragment casts its component to.
 */
public interface ESportLiveNewFragmentInjector {
    void injectESportLiveNewFragment(ESportLiveNewFragment fragment);
}
