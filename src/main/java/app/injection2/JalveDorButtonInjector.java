/*
 * Declares the one call a component uses to inject a JalveDorFloatingActionButton.
 */
package app.injection2;

import com.selvetia.app.application.megabet.JalveDorFloatingActionButton;

/**
 * Injector interface for JalveDorFloatingActionButton.
 */
public interface JalveDorButtonInjector {
    void injectJalveDorButton(JalveDorFloatingActionButton button);
}
