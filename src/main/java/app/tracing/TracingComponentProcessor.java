/*
 * Wraps each component from a registrar so that its factory runs inside an Android trace section
 * named after the component. Components without a name are passed on unchanged. The returned list
 * keeps the registrar's order.
 */
package app.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;


public class TracingComponentProcessor implements ComponentRegistrarProcessor {

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        final List components = new ArrayList<>();
        for (Component originalComponent : componentRegistrar.getComponents()) {
            final String traceName = originalComponent.getName();
            Component component;
            if (traceName != null) {
                // The lambda captures this copy and calls the original component's factory, not
                // the wrapped one.
                final Component finalOriginalComponent = originalComponent;
                // Creation of a named component runs inside a trace section of that name
                component = originalComponent.withFactory(injector -> {
                    try {
                        // endSection in the finally block closes the section even when create
                        // throws.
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
