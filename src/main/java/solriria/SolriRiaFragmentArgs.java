/*
 * Holds the navigation arguments for a screen that needs one string, sportGid. fromBundle is the
 * only way to build an instance and rejects a missing or null value, so every instance holds a
 * non-null sportGid, which equals, hashCode and toString read from the map.
 */
package solriria;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SolriRiaFragmentArgs implements NavArgs {
    private final HashMap arguments;

    /**
     * Private, so instances come only from fromBundle.
     */
    private SolriRiaFragmentArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    public static SolriRiaFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SolriRiaFragmentArgs __result = new SolriRiaFragmentArgs();
        // Sets the class loader before reading so any parcelled values load with this class's
        // loader.
        bundle.setClassLoader(SolriRiaFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("sportGid")) {
            String sportGid;
            sportGid = bundle.getString("sportGid");
            if (sportGid == null) {
                throw new IllegalArgumentException("Argument \"sportGid\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("sportGid", sportGid);
        } else {
            throw new IllegalArgumentException("Required argument \"sportGid\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    public String getSportGid() {
        return (String)this.arguments.get("sportGid");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            SolriRiaFragmentArgs that = (SolriRiaFragmentArgs)object;
            // Key presence must match as well as value, with null equal to null.
            if (this.arguments.containsKey("sportGid") == that.arguments.containsKey("sportGid") && (this.getSportGid() != null ? this.getSportGid().equals(that.getSportGid()) : that.getSportGid() == null)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        // Example: sportGid "a" hashes to 97, giving 31 * 1 + 97 = 128.
        result = 31 * result + (this.getSportGid() != null ? this.getSportGid().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "SolriRiaFragmentArgs{sportGid=" + getSportGid() + "}";
    }
}
