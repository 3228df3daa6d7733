package com.selvetia.app.application.details.pelladex;

public interface FragmentInjector {
    /**
     * PellaDexBaseFragment casts its generated component to this interface and calls it on
     * attach.
     */
    void inject(PellaDexDialog fragment);
}
