/*
 * Builds the navigation action from the sport championship main screen to its sport matches
 * screen. actionToSportMatches requires a non-null tournament entity. sportId, tournamentGid and
 * tournamentName are optional and are added through chained setters that reject null. All values
 * live in one map keyed by argument name. getArguments turns that map into a Bundle, filling in
 * defaults for keys that are absent, and equals and hashCode cover the same fields plus the action
 * id.
 */
package bonus;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.selvetia.casino.domain.entity.bonus.BonusSportTournamentItemEntity;
import com.selvetia.melbetgh.R;

import java.io.Serializable;
import java.util.HashMap;

public abstract class BonusSportChampionshipMainDirections {
    /**
     * Entry point for callers; the constructor throws IllegalArgumentException if the entity is
     * null.
     */
    public static ToSportMatchesAction actionToSportMatches(BonusSportTournamentItemEntity bonusSportTournamentItemEntity) {
        return new ToSportMatchesAction(bonusSportTournamentItemEntity);
    }

    public static class ToSportMatchesAction implements NavDirections {
        /**
         * Holds only the keys that were actually set. The getters return null for an absent string
         * key, while getArguments substitutes defaults instead.
         */
        private final HashMap arguments;

        /**
         * The entity is the one required argument, so it is stored before any setter can run; a
         * null entity leaves no usable instance.
         */
        private ToSportMatchesAction(BonusSportTournamentItemEntity bonusSportTournamentItemEntity) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (bonusSportTournamentItemEntity != null) {
                hashMap.put("bonusSportTournamentItemEntity", bonusSportTournamentItemEntity);
                return;
            }
            throw new IllegalArgumentException("Argument \"bonusSportTournamentItemEntity\" is marked as non-null but was passed a null value.");
        }

        @Override
        public int getActionId() {
            // The navigation resource id that identifies this destination transition; it is also
            // included in equals and hashCode.
            return R.id.sport_championship_main_to_sport_matches;
        }

        public BonusSportTournamentItemEntity getBonusSportTournamentItemEntity() {
            return (BonusSportTournamentItemEntity) this.arguments.get("bonusSportTournamentItemEntity");
        }

        public boolean isFromChequeRedact() {
            return ((Boolean) this.arguments.get("isFromChequeRedact")).booleanValue();
        }

        public String getSportId() {
            return (String) this.arguments.get("sportId");
        }

        public String getTournamentGid() {
            return (String) this.arguments.get("tournamentGid");
        }

        /**
         * Fields are checked in a fixed order: sportId, tournamentGid, tournamentName,
         * isFromChequeRedact, the entity, then the action id. For each field, whether the key is
         * present must match before the values are compared null-safely.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj != null && getClass() == obj.getClass()) {
                    ToSportMatchesAction toSportMatchesAction = (ToSportMatchesAction) obj;
                    if (this.arguments.containsKey("sportId") != toSportMatchesAction.arguments.containsKey("sportId")) {
                        return false;
                    }
                    if (getSportId() != null ? !getSportId().equals(toSportMatchesAction.getSportId()) : toSportMatchesAction.getSportId() != null) {
                        return false;
                    }
                    if (this.arguments.containsKey("tournamentGid") != toSportMatchesAction.arguments.containsKey("tournamentGid")) {
                        return false;
                    }
                    if (getTournamentGid() != null ? !getTournamentGid().equals(toSportMatchesAction.getTournamentGid()) : toSportMatchesAction.getTournamentGid() != null) {
                        return false;
                    }
                    if (this.arguments.containsKey("tournamentName") != toSportMatchesAction.arguments.containsKey("tournamentName")) {
                        return false;
                    }
                    if (getTournamentName() != null ? !getTournamentName().equals(toSportMatchesAction.getTournamentName()) : toSportMatchesAction.getTournamentName() != null) {
                        return false;
                    }
                    if (this.arguments.containsKey("isFromChequeRedact") != toSportMatchesAction.arguments.containsKey("isFromChequeRedact") || isFromChequeRedact() != toSportMatchesAction.isFromChequeRedact() || this.arguments.containsKey("bonusSportTournamentItemEntity") != toSportMatchesAction.arguments.containsKey("bonusSportTournamentItemEntity")) {
                        return false;
                    }
                    if (getBonusSportTournamentItemEntity() != null ? !getBonusSportTournamentItemEntity().equals(toSportMatchesAction.getBonusSportTournamentItemEntity()) : toSportMatchesAction.getBonusSportTournamentItemEntity() != null) {
                        return false;
                    }
                    return getActionId() == toSportMatchesAction.getActionId();
                }
                return false;
            }
            return true;
        }

        public String getTournamentName() {
            return (String) this.arguments.get("tournamentName");
        }

        /**
         * Rejects null and returns the same instance, so calls can be chained after
         * actionToSportMatches.
         */
        public ToSportMatchesAction setSportId(String str) {
            if (str != null) {
                this.arguments.put("sportId", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"sportId\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("sportId")) {
                bundle.putString("sportId", (String) this.arguments.get("sportId"));
            } else {
                bundle.putString("sportId", "-1");
            }
            if (this.arguments.containsKey("tournamentGid")) {
                bundle.putString("tournamentGid", (String) this.arguments.get("tournamentGid"));
            } else {
                bundle.putString("tournamentGid", "-1");
            }
            if (this.arguments.containsKey("tournamentName")) {
                bundle.putString("tournamentName", (String) this.arguments.get("tournamentName"));
            } else {
                bundle.putString("tournamentName", "");
            }
            if (this.arguments.containsKey("isFromChequeRedact")) {
                bundle.putBoolean("isFromChequeRedact", ((Boolean) this.arguments.get("isFromChequeRedact")).booleanValue());
            } else {
                bundle.putBoolean("isFromChequeRedact", false);
            }
            if (this.arguments.containsKey("bonusSportTournamentItemEntity")) {
                BonusSportTournamentItemEntity bonusSportTournamentItemEntity = (BonusSportTournamentItemEntity) this.arguments.get("bonusSportTournamentItemEntity");
                // The entity goes in as a Parcelable when its class implements Parcelable or the
                // value is null. Otherwise it goes in as a Serializable if the class allows it,
                // and if neither applies the call throws. For example, a non-null entity whose
                // class is Serializable only is written with putSerializable.
                if (!Parcelable.class.isAssignableFrom(BonusSportTournamentItemEntity.class) && bonusSportTournamentItemEntity != null) {
                    if (Serializable.class.isAssignableFrom(BonusSportTournamentItemEntity.class)) {
                        bundle.putSerializable("bonusSportTournamentItemEntity", (Serializable) Serializable.class.cast(bonusSportTournamentItemEntity));
                    } else {
                        throw new UnsupportedOperationException(BonusSportTournamentItemEntity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    bundle.putParcelable("bonusSportTournamentItemEntity", (Parcelable) Parcelable.class.cast(bonusSportTournamentItemEntity));
                }
            }
            return bundle;
        }

        /**
         * Same contract as setSportId: null throws, and any other value replaces the stored one
         * and returns this.
         */
        public ToSportMatchesAction setTournamentGid(String str) {
            if (str != null) {
                this.arguments.put("tournamentGid", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"tournamentGid\" is marked as non-null but was passed a null value.");
        }

        @Override
        public int hashCode() {
            // Folds the fields in the same order that equals checks them, multiplying by 31 before
            // each one. A null string or entity contributes 0, a true flag contributes 1, and the
            // action id is added last.
            return (((((((((((getSportId() != null ? getSportId().hashCode() : 0) + 31) * 31) + (getTournamentGid() != null ? getTournamentGid().hashCode() : 0)) * 31) + (getTournamentName() != null ? getTournamentName().hashCode() : 0)) * 31) + (isFromChequeRedact() ? 1 : 0)) * 31) + (getBonusSportTournamentItemEntity() != null ? getBonusSportTournamentItemEntity().hashCode() : 0)) * 31) + getActionId();
        }

        /**
         * Null throws; otherwise the name is stored and the builder is returned for chaining.
         */
        public ToSportMatchesAction setTournamentName(String str) {
            if (str != null) {
                this.arguments.put("tournamentName", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"tournamentName\" is marked as non-null but was passed a null value.");
        }

        @Override
        public String toString() {
            // Lists every field, including those never set, which appear as null.
            return "SportChampionshipMainToSportMatches(actionId=" + getActionId() + "){sportId=" + getSportId() + ", tournamentGid=" + getTournamentGid() + ", tournamentName=" + getTournamentName() + ", isFromChequeRedact=" + isFromChequeRedact() + ", bonusSportTournamentItemEntity=" + getBonusSportTournamentItemEntity() + "}";
        }
    }
}
