/*
 * Reads and validates the navigation arguments for the see-all home screen, which are a sport id,
 * a type and a title, from a Bundle into a private map. fromBundle is the only way to get an
 * instance because the constructor is private. It throws unless all three keys are present and the
 * title is non-null. The typed getters, equals, hashCode and toString then read from that map.
 */
package app.home.seeall;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class HomeSeeAllFragmentArgs implements NavArgs {

    /**
     * Keyed by the argument names used in the Bundle; values are boxed Integers for sportId and
     * type and a String for title.
     */
    private final HashMap arguments = new HashMap();

    private HomeSeeAllFragmentArgs() {
    }

    @NonNull
    public static HomeSeeAllFragmentArgs fromBundle(@NonNull Bundle bundle) {
        HomeSeeAllFragmentArgs homeSeeAllFragmentArgs = new HomeSeeAllFragmentArgs();
        // Sets the class loader before any reads, so values in the Bundle that need classes from
        // this app can be resolved.
        bundle.setClassLoader(HomeSeeAllFragmentArgs.class.getClassLoader());
        // The checks are nested in the order sportId, type, title, so the exception names the
        // first missing key. A Bundle lacking both type and title reports only type.
        if (bundle.containsKey("sportId")) {
            int i = bundle.getInt("sportId");
            homeSeeAllFragmentArgs.arguments.put("sportId", i);
            if (bundle.containsKey("type")) {
                int i2 = bundle.getInt("type");
                homeSeeAllFragmentArgs.arguments.put("type", i2);
                if (bundle.containsKey("title")) {
                    String string = bundle.getString("title");
                    // A title key that is present but mapped to null is rejected just like a
                    // missing one, so getTitle never returns null for an instance built here.
                    if (string != null) {
                        homeSeeAllFragmentArgs.arguments.put("title", string);
                        return homeSeeAllFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
                }

                throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"sportId\" is missing and does not have an android:defaultValue");
    }

    /**
     * Unboxes the stored Integer. Every instance comes from fromBundle, so the key is always
     * present and the unboxing cannot meet a null.
     */
    public int getSportId() {
        return (int) this.arguments.get("sportId");
    }

    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    public int getType() {
        return (int) this.arguments.get("type");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HomeSeeAllFragmentArgs homeSeeAllFragmentArgs = (HomeSeeAllFragmentArgs) obj;
        // Compares key presence and value for sportId and type, and key presence for title, before
        // comparing the title text itself in the branch below.
        if (this.arguments.containsKey("sportId") != homeSeeAllFragmentArgs.arguments.containsKey("sportId") || getSportId() != homeSeeAllFragmentArgs.getSportId() || this.arguments.containsKey("type") != homeSeeAllFragmentArgs.arguments.containsKey("type") || getType() != homeSeeAllFragmentArgs.getType() || this.arguments.containsKey("title") != homeSeeAllFragmentArgs.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null) {
            if (getTitle().equals(homeSeeAllFragmentArgs.getTitle())) {
                return true;
            }
        } else if (homeSeeAllFragmentArgs.getTitle() == null) {
            return true;
        }
        return false;
    }

    /**
     * Combines the fields with the usual multiply-by-31 pattern. For sportId 1, type 2 and a null
     * title: ((1+31)*31+2)*31+0 = 994*31 = 30814.
     */
    public int hashCode() {
        return (((getSportId() + 31) * 31) + getType()) * 31 + (getTitle() != null ? getTitle().hashCode() : 0);
    }

    public String toString() {
        return "HomeSeeAllFragmentArgs{sportId=" + getSportId() + ", type=" + getType() + ", title=" + getTitle() + "}";
    }
}
