/*
 * Builds navigation directions from this screen to three destinations that carry arguments and one
 * that carries none. Each static factory returns a NavDirections object: its getActionId names the
 * nav graph action, and its getArguments turns a private argument map into a Bundle for the
 * Navigation library. The map is filled once in a private constructor and only read afterwards, so
 * the getters, equals, hashCode and toString all work from the same stored values. A null entity
 * is rejected when the direction is built, but its Parcelable or Serializable form is chosen only
 * when getArguments runs.
 */
package com.selvetia.app.application.dravenor.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity;
import com.selvetia.melbetgh.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories, and the nested direction types have private constructors, so code
 * outside this class gets directions only through these methods.
 */
public abstract class DraveNorFragmentDirections {
    /**
     * A null entity makes the constructor throw IllegalArgumentException, so a returned direction
     * always carries both an entity and an isTournament flag.
     */
    public static ActionDraveNorFragmentToMineTiaFragment
    actionDraveNorFragmentToMineTiaFragment(
            DraveNorEntity draveNorEntity,
            boolean isTournament
    ) {
        return new ActionDraveNorFragmentToMineTiaFragment(draveNorEntity, isTournament);
    }

    /**
     * Uses the same null check as above, but the result has a different action id and carries no
     * isTournament flag.
     */
    public static ActionAutoDraveNorFragmentToMineTiaFragment actionAutoDraveNorFragmentToMineTiaFragment(
            DraveNorEntity draveNorEntity
    ) {
        return new ActionAutoDraveNorFragmentToMineTiaFragment(draveNorEntity);
    }

    /**
     * Any long value is accepted, including zero and negative numbers; no range check is done.
     */
    public static ActionDraveNorFragmentToChequeRedactFragment
    actionDraveNorFragmentToChequeRedactFragment(long orderNumber) {
        return new ActionDraveNorFragmentToChequeRedactFragment(orderNumber);
    }

    /**
     * No arguments are needed, so the library's ActionOnlyNavDirections supplies the action id and
     * an empty argument Bundle.
     */
    public static NavDirections actionDraveNorFragmentToSystemCalculator() {
        return new ActionOnlyNavDirections(R.id.action_draveNorFragment_to_system_calculator);
    }

    public static class ActionDraveNorFragmentToMineTiaFragment
            implements NavDirections {
        /**
         * The keys match the Bundle keys written in getArguments. The raw map holds boxed values,
         * so the getters cast and unbox them when they read.
         */
        private final HashMap argumentsMap = new HashMap();

        private ActionDraveNorFragmentToMineTiaFragment(
                DraveNorEntity draveNorEntity,
                boolean isTournament
        ) {
            // Rejecting null here makes the error appear at the call site, not later when
            // navigation builds the Bundle.
            if (draveNorEntity == null) {
                throw new IllegalArgumentException(
                        "Argument \"draveNorEntity\" is marked as non-null but was passed a null value.");
            }
            argumentsMap.put("draveNorEntity", draveNorEntity);
            // Stored as a boxed Boolean. isTournament() unboxes it, and that cannot fail because
            // this key is always set.
            argumentsMap.put("isTournament", isTournament);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // Instances built by the constructor always hold both keys, so each block here always
            // runs.
            if (argumentsMap.containsKey("draveNorEntity")) {
                DraveNorEntity draveNorEntity =
                        (DraveNorEntity) argumentsMap.get("draveNorEntity");
                // The branch depends on the declared class, not on the stored object: if
                // DraveNorEntity implements Parcelable, the value is always parceled. A null value
                // also takes this branch, where Parcelable.class.cast(null) returns null.
                if (Parcelable.class.isAssignableFrom(DraveNorEntity.class)
                        || draveNorEntity == null) {
                    result.putParcelable("draveNorEntity", Parcelable.class.cast(draveNorEntity));
                } else if (Serializable.class.isAssignableFrom(DraveNorEntity.class)) {
                    result.putSerializable("draveNorEntity", Serializable.class.cast(draveNorEntity));
                } else {
                    // Construction does not check serializability, so a type that is neither
                    // Parcelable nor Serializable fails only when the arguments are requested.
                    throw new UnsupportedOperationException(
                            DraveNorEntity.class.getName() + " must implement Parcelable or"
                                    + " Serializable or must be an Enum.");
                }
            }
            if (argumentsMap.containsKey("isTournament")) {
                boolean isTournament = (boolean) argumentsMap.get("isTournament");
                result.putBoolean("isTournament", isTournament);
            }
            return result;
        }

        @Override
        public int getActionId() {
            // Names the nav graph action that this direction follows; the value is also part of
            // equals and hashCode.
            return R.id.action_draveNorFragment_to_mineTiaFragment;
        }

        @SuppressWarnings("unchecked")
        public DraveNorEntity getDraveNorEntity() {
            return (DraveNorEntity) argumentsMap.get("draveNorEntity");
        }

        @SuppressWarnings("unchecked")
        public boolean isTournament() {
            return (boolean) argumentsMap.get("isTournament");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Comparing exact classes keeps instances of different direction types unequal, even
            // when they carry the same entity.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionDraveNorFragmentToMineTiaFragment that =
                    (ActionDraveNorFragmentToMineTiaFragment) object;
            if (argumentsMap.containsKey("draveNorEntity")
                    != that.argumentsMap.containsKey("draveNorEntity")) {
                return false;
            }
            // Entities are compared with their own equals(). hashCode() below agrees with this
            // only if DraveNorEntity keeps equals and hashCode consistent.
            if (getDraveNorEntity() != null
                    ? !getDraveNorEntity().equals(that.getDraveNorEntity())
                    : that.getDraveNorEntity() != null) {
                return false;
            }
            // isTournament is compared by value after the key check. Both instances always hold
            // the key, so the unboxing below cannot throw.
            if (argumentsMap.containsKey("isTournament")
                    != that.argumentsMap.containsKey("isTournament")) {
                return false;
            }
            if (isTournament() != that.isTournament()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the fields with a multiplier of 31, in the same order as equals, and wraps
            // on overflow. For example, an entity hash of 7 with isTournament true gives 31+7 =
            // 38, then 38*31+1 = 1179, then 1179*31 = 36549 plus the action id.
            int result = 1;
            result = 31 * result
                    + (getDraveNorEntity() != null ? getDraveNorEntity().hashCode() : 0);
            result = 31 * result + (isTournament() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // The entity is rendered by its own toString(), so this output depends on that class.
            return "ActionDraveNorFragmentToMineTiaFragment(actionId=" + getActionId()
                    + "){"
                    + "draveNorEntity=" + getDraveNorEntity()
                    + ", isTournament=" + isTournament()
                    + "}";
        }
    }

    /**
     * Carries only the entity, for a separate action. It is never equal to
     * ActionDraveNorFragmentToMineTiaFragment, because equals compares exact classes.
     */
    public static class ActionAutoDraveNorFragmentToMineTiaFragment
            implements NavDirections {
        private final HashMap argumentsMap = new HashMap();

        private ActionAutoDraveNorFragmentToMineTiaFragment(
                DraveNorEntity draveNorEntity
        ) {
            if (draveNorEntity == null) {
                throw new IllegalArgumentException(
                        "Argument \"draveNorEntity\" is marked as non-null but was passed a null"
                                + " value.");
            }
            argumentsMap.put("draveNorEntity", draveNorEntity);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (argumentsMap.containsKey("draveNorEntity")) {
                DraveNorEntity draveNorEntity =
                        (DraveNorEntity) argumentsMap.get("draveNorEntity");
                // Uses the same dispatch on the declared type as the other entity direction:
                // Parcelable is chosen first, Serializable is the fallback, and any other type
                // throws here.
                if (Parcelable.class.isAssignableFrom(DraveNorEntity.class)
                        || draveNorEntity == null) {
                    result.putParcelable("draveNorEntity", Parcelable.class.cast(draveNorEntity));
                } else if (Serializable.class.isAssignableFrom(DraveNorEntity.class)) {
                    result.putSerializable("draveNorEntity", Serializable.class.cast(draveNorEntity));
                } else {
                    throw new UnsupportedOperationException(
                            DraveNorEntity.class.getName() + " must implement Parcelable or"
                                    + " Serializable or must be an Enum.");
                }
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_autoDraveNorFragment_to_mineTiaFragment;
        }

        @SuppressWarnings("unchecked")
        public DraveNorEntity getDraveNorEntity() {
            return (DraveNorEntity) argumentsMap.get("draveNorEntity");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionAutoDraveNorFragmentToMineTiaFragment that =
                    (ActionAutoDraveNorFragmentToMineTiaFragment) object;
            if (argumentsMap.containsKey("draveNorEntity")
                    != that.argumentsMap.containsKey("draveNorEntity")) {
                return false;
            }
            if (getDraveNorEntity() != null
                    ? !getDraveNorEntity().equals(that.getDraveNorEntity())
                    : that.getDraveNorEntity() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For an entity hash of 7, this gives (31+7)*31 = 1178 plus the action id.
            int result = 1;
            result = 31 * result
                    + (getDraveNorEntity() != null ? getDraveNorEntity().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionAutoDraveNorFragmentToMineTiaFragment(actionId=" + getActionId()
                    + "){"
                    + "draveNorEntity=" + getDraveNorEntity()
                    + "}";
        }
    }

    /**
     * Carries a single primitive order number, so there is no null check, and getArguments writes
     * the value with putLong.
     */
    public static class ActionDraveNorFragmentToChequeRedactFragment
            implements NavDirections {
        private final HashMap argumentsMap = new HashMap();

        private ActionDraveNorFragmentToChequeRedactFragment(long orderNumber) {
            // The long is boxed to a Long in the raw map. getOrderNumber unboxes it, and the key
            // is always present.
            argumentsMap.put("orderNumber", orderNumber);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle result = new Bundle();
            if (argumentsMap.containsKey("orderNumber")) {
                long orderNumber = (long) argumentsMap.get("orderNumber");
                result.putLong("orderNumber", orderNumber);
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_draveNorFragment_to_chequeRedactFragment;
        }

        @SuppressWarnings("unchecked")
        public long getOrderNumber() {
            return (long) argumentsMap.get("orderNumber");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionDraveNorFragmentToChequeRedactFragment that =
                    (ActionDraveNorFragmentToChequeRedactFragment) object;
            if (argumentsMap.containsKey("orderNumber") != that.argumentsMap.containsKey("orderNumber")) {
                return false;
            }
            // The values are compared as primitives after unboxing, so equal numbers match
            // whichever Long objects hold them.
            if (getOrderNumber() != that.getOrderNumber()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds the 64-bit value into 32 bits by XOR of its two halves, as Long.hashCode does.
            // For orderNumber 2^32 (high word 1, low word 0) this gives 1, so the result becomes
            // 32, then 992 plus the action id.
            result = 31 * result + (int) (getOrderNumber() ^ (getOrderNumber() >>> 32));
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionDraveNorFragmentToChequeRedactFragment(actionId=" + getActionId()
                    + "){"
                    + "orderNumber=" + getOrderNumber()
                    + "}";
        }
    }
}
