package com.selvetia.app.application.details.pelladex;

/**
 * Implemented by the generated component; PellaDexBaseSheet casts its component to this type to
 * inject a PellaDexFragment.
 */
public interface PellaDexInjector {
    void inject(PellaDexFragment bottomJalveDorSheet);
}
