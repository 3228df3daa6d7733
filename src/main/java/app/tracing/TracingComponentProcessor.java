package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import componentmodel.BetSlipSelection;
import componentmodel.CaptureRequestConfigurator;

/**
 * Wraps every registered component that has a trace name so its factory runs inside a trace
 * section of that name; untraced components pass through unchanged, and the output keeps the
 * registrar's order.
 */
public class TracingComponentProcessor implements CaptureRequestConfigurator {

    @Override
    public List process(ComponentRegistrar componentRegistrar) {
        final List components = new ArrayList<>();
        for (BetSlipSelection originalComponent : (List<BetSlipSelection>) componentRegistrar.getComponents()) {
            final String traceName = originalComponent.getTraceName();
            BetSlipSelection component;
            if (traceName != null) {
                final BetSlipSelection finalOriginalComponent = originalComponent;
                // Creation of a named component runs inside a trace section of that name
                component = originalComponent.wrap(injector -> {
                    // The section is ended in finally, so begin and end stay paired on this thread
                    // even when the factory throws.
                    try {
                        TraceSections.beginSection(traceName);
                        return finalOriginalComponent.getFactory().create(injector);
                    } finally {
                        TraceSections.endSection();
                    }
                });
            } else {
                component = originalComponent;
            }
            components.add(component);
        }

        return components;
    }
}
