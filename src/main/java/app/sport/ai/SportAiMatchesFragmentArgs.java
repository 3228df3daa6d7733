/*
 * Reads the eventName and eventId navigation arguments from a Bundle into a map, filling in "" and
 * 0 when a key is absent. Instances come only from fromBundle, so both keys are always present and
 * the getters' casts and unboxing always find a value. Equality and hashing are built from the two
 * values.
 */
package app.sport.ai;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class SportAiMatchesFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Raw map keyed by argument name; getEventId unboxes its entry, which fromBundle always
     * stores.
     */
    private final HashMap values = new HashMap();

    private SportAiMatchesFragmentArgs() {
    }

    @NonNull
    public static SportAiMatchesFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SportAiMatchesFragmentArgs sportAiMatchesFragmentArgs = new SportAiMatchesFragmentArgs();
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(SportAiMatchesFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("eventName")) {
            String string = bundle.getString("eventName");
            // A key present with a null value is rejected, while an absent key falls back to "".
            if (string == null) {
                throw new IllegalArgumentException("Argument \"eventName\" is marked as non-null but was passed a null value.");
            }
            sportAiMatchesFragmentArgs.values.put("eventName", string);
        } else {
            sportAiMatchesFragmentArgs.values.put("eventName", "");
        }
        if (bundle.containsKey("eventId")) {
            sportAiMatchesFragmentArgs.values.put("eventId", Integer.valueOf(bundle.getInt("eventId")));
        } else {
            sportAiMatchesFragmentArgs.values.put("eventId", 0);
        }
        return sportAiMatchesFragmentArgs;
    }

    public int getEventId() {
        return ((Integer) this.values.get("eventId")).intValue();
    }

    public String getEventName() {
        return (String) this.values.get("eventName");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SportAiMatchesFragmentArgs sportAiMatchesFragmentArgs = (SportAiMatchesFragmentArgs) obj;
        // For instances from fromBundle these key checks always agree, so the comparison rests on
        // the values.
        if (this.values.containsKey("eventName") != sportAiMatchesFragmentArgs.values.containsKey("eventName")) {
            return false;
        }
        if (getEventName() == null ? sportAiMatchesFragmentArgs.getEventName() != null : !getEventName().equals(sportAiMatchesFragmentArgs.getEventName())) {
            return false;
        }
        return this.values.containsKey("eventId") == sportAiMatchesFragmentArgs.values.containsKey("eventId") && getEventId() == sportAiMatchesFragmentArgs.getEventId();
    }

    @Override
    public int hashCode() {
        // Worked example: eventName "" (hash 0) and eventId 5 give (0 + 31) * 31 + 5 = 966; a null
        // name also counts as 0.
        return getEventId() + (((getEventName() != null ? getEventName().hashCode() : 0) + 31) * 31);
    }

    @Override
    public String toString() {
        return "SportAiMatchesFragmentArgs{eventName=" + getEventName() + ", eventId=" + getEventId() + "}";
    }
}
