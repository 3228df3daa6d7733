/*
 * Holds the navigation argument of the cheque redaction screen, read from a Bundle. fromBundle is
 * the only way to build an instance, and it requires an orderNumber long. The value is kept boxed
 * in a map, and getOrderNumber, equals, hashCode and toString all read it back from there.
 */
package com.selvetia.app.application.redact;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChequeRedactFragmentArgs implements NavArgs {
    @SuppressWarnings("unused")
    private final HashMap arguments = new HashMap();

    private ChequeRedactFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ChequeRedactFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ChequeRedactFragmentArgs __result = new ChequeRedactFragmentArgs();
        // Sets the class loader before any read so the Bundle can unparcel its contents.
        bundle.setClassLoader(ChequeRedactFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("orderNumber")) {
            long orderNumber;
            orderNumber = bundle.getLong("orderNumber");
            __result.arguments.put("orderNumber", orderNumber);
        } else {
            // A missing key fails at once, because no default value is declared to fall back on.
            throw new IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public long getOrderNumber() {
        return (long) arguments.get("orderNumber");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ChequeRedactFragmentArgs that = (ChequeRedactFragmentArgs) object;
        if (arguments.containsKey("orderNumber") != that.arguments.containsKey("orderNumber")) {
            return false;
        }
        if (getOrderNumber() != that.getOrderNumber()) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit value into an int. For orderNumber 0x100000002, the high word 1 XOR the
        // low word 2 gives 3, so the hash is 31 + 3 = 34.
        result = 31 * result + (int) (Long.valueOf(getOrderNumber()) ^ (Long.valueOf(getOrderNumber()) >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "ChequeRedactFragmentArgs{"
                + "orderNumber=" + getOrderNumber()
                + "}";
    }
}
