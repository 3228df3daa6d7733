/*
 * Reads and holds the arguments for a detail screen, which takes a single required DraveNorEntity
 * under the key "draveNorEntity". The constructor is private, so fromBundle is the only way to
 * build an instance: it validates the entry and stores it in a private map, and getDraveNorEntity
 * casts it back out. equals, hashCode and toString all derive from that one entry.
 */
package app.minetia.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity;

import java.io.Serializable;
import java.util.HashMap;

public class AutoBetDetailFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Keyed by argument name and raw-typed, so each getter casts the stored object back to its
     * type.
     */
    private final HashMap values = new HashMap();

    private AutoBetDetailFragmentArgs() {
    }

    @NonNull
    public static AutoBetDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AutoBetDetailFragmentArgs __result = new AutoBetDetailFragmentArgs();
        // Bundle needs the app's class loader to unparcel a custom class such as DraveNorEntity;
        // without it bundle.get can fail to find the class.
        bundle.setClassLoader(AutoBetDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("draveNorEntity")) {
            // Tests the class, not the value, so if DraveNorEntity implements neither interface
            // every call throws, whatever the bundle holds.
            if (Parcelable.class.isAssignableFrom(DraveNorEntity.class) || Serializable.class.isAssignableFrom(DraveNorEntity.class)) {
                DraveNorEntity draveNorEntity = (DraveNorEntity) bundle.get("draveNorEntity");
                // A key that is present but mapped to null is rejected just as a missing key is,
                // so a built instance always holds a non-null entity.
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
        return __result;
    }

    public DraveNorEntity getDraveNorEntity() {
        return (DraveNorEntity) values.get("draveNorEntity");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AutoBetDetailFragmentArgs that = (AutoBetDetailFragmentArgs) object;
        if (values.containsKey("draveNorEntity") != that.values.containsKey("draveNorEntity")) {
            return false;
        }
        if (getDraveNorEntity() != null ? !getDraveNorEntity().equals(that.getDraveNorEntity()) : that.getDraveNorEntity() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getDraveNorEntity() != null ? getDraveNorEntity().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AutoBetDetailFragmentArgs{"
                + "draveNorEntity=" + getDraveNorEntity()
                + "}";
    }
}
