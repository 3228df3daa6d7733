/*
 * Contract: create builds an object from a Context, and dependencies returns a raw List.
 */
package app.startup;

import android.content.Context;

import java.util.List;

public interface StartupInitializer {
    Object create(Context context);
    List dependencies();
}
