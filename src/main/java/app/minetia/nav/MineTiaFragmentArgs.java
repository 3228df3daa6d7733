/*
 * Reads and holds the screen's two required arguments: a non-null DraveNorEntity under
 * "draveNorEntity" and a boolean under "isTournament". The constructor is private, so fromBundle
 * is the only builder; it throws IllegalArgumentException if either key is absent and stores both
 * values in a private map. The getters cast the values back, and equals, hashCode and toString are
 * derived from both.
 */
package app.minetia.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity;

import java.io.Serializable;
import java.util.HashMap;

public class MineTiaFragmentArgs implements androidx.navigation.NavArgs {
    private final HashMap values = new HashMap();

    private MineTiaFragmentArgs() {
    }

    @NonNull
    public static MineTiaFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MineTiaFragmentArgs __result = new MineTiaFragmentArgs();
        // The app's class loader lets the bundle unparcel DraveNorEntity.
        bundle.setClassLoader(MineTiaFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("draveNorEntity")) {
            if (Parcelable.class.isAssignableFrom(DraveNorEntity.class) || Serializable.class.isAssignableFrom(DraveNorEntity.class)) {
                DraveNorEntity draveNorEntity = (DraveNorEntity) bundle.get("draveNorEntity");
                // A key present with a null value fails here, so a built instance never holds a
                // null entity.
                if (draveNorEntity == null) {
                    throw new IllegalArgumentException("Argument \"draveNorEntity\" is marked as non-null but was passed a null value.");
                }
                __result.values.put("draveNorEntity", draveNorEntity);
            } else {
                throw new UnsupportedOperationException(DraveNorEntity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"draveNorEntity\" is missing and does not have an android:defaultValue");
        }
        // Presence is checked separately because getBoolean alone would return false for a missing
        // key and hide the omission.
        if (bundle.containsKey("isTournament")) {
            boolean isTournament = bundle.getBoolean("isTournament");
            __result.values.put("isTournament", isTournament);
        } else {
            throw new IllegalArgumentException("Required argument \"isTournament\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public DraveNorEntity getDraveNorEntity() {
        return (DraveNorEntity) values.get("draveNorEntity");
    }

    public boolean isTournament() {
        // Unboxes the stored Boolean; fromBundle always puts this key, so the value is never null
        // for a built instance.
        return (boolean) values.get("isTournament");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MineTiaFragmentArgs that = (MineTiaFragmentArgs) object;
        if (values.containsKey("draveNorEntity") != that.values.containsKey("draveNorEntity")) {
            return false;
        }
        // Null-safe compare: two null entities count as equal, and otherwise DraveNorEntity.equals
        // decides.
        if (getDraveNorEntity() != null ? !getDraveNorEntity().equals(that.getDraveNorEntity()) : that.getDraveNorEntity() != null) {
            return false;
        }
        if (values.containsKey("isTournament") != that.values.containsKey("isTournament")) {
            return false;
        }
        if (isTournament() != that.isTournament()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getDraveNorEntity() != null ? getDraveNorEntity().hashCode() : 0);
        // Example: a null entity with isTournament true gives 31 * (31 * 1 + 0) + 1 = 962.
        result = 31 * result + (isTournament() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MineTiaFragmentArgs{"
                + "draveNorEntity=" + getDraveNorEntity()
                + ", isTournament=" + isTournament()
                + "}";
    }
}
