package app.conditions;

import conditions.ConditionsFragment;

/**
 * HiltBaseConditionsFragment casts its component to this type, so that component must implement it.
 */
public interface ConditionsInjector {
    void inject(ConditionsFragment fragment);
}
