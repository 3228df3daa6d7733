/*
 * Holds the navigation arguments for the bonus sport championship main screen. fromBundle is the
 * only way to build an instance. It requires the sportBonusGameItem key, rejects a null value and
 * stores the entity in a private map, which getSportBonusGameItem reads back. equals, hashCode and
 * toString all derive from that single entry.
 */
package bonus;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.selvetia.casino.domain.entity.bonus.SportBonusGameItemEntity;

import java.io.Serializable;
import java.util.HashMap;

public class BonusSportChampionshipMainArgs implements NavArgs {
    /**
     * Keyed by argument name; fromBundle always holds exactly one entry, sportBonusGameItem.
     */
    private final HashMap arguments;

    private BonusSportChampionshipMainArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    public static BonusSportChampionshipMainArgs fromBundle(@NonNull Bundle bundle) {
        BonusSportChampionshipMainArgs bonusSportChampionshipMainArgs = new BonusSportChampionshipMainArgs();
        // Sets the class loader first so that the Bundle can unmarshal the app's entity class when
        // get reads it.
        bundle.setClassLoader(BonusSportChampionshipMainArgs.class.getClassLoader());
        if (bundle.containsKey("sportBonusGameItem")) {
            // Checks the entity class, not the value, and throws if the class is neither
            // Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(SportBonusGameItemEntity.class) && !Serializable.class.isAssignableFrom(SportBonusGameItemEntity.class)) {
                throw new UnsupportedOperationException(SportBonusGameItemEntity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            SportBonusGameItemEntity sportBonusGameItemEntity = (SportBonusGameItemEntity) bundle.get("sportBonusGameItem");
            if (sportBonusGameItemEntity == null) {
                throw new IllegalArgumentException("Argument \"sportBonusGameItem\" is marked as non-null but was passed a null value.");
            }
            bonusSportChampionshipMainArgs.arguments.put("sportBonusGameItem", sportBonusGameItemEntity);
            return bonusSportChampionshipMainArgs;
        }
        // A missing key has no fallback value, so the call fails instead of returning an instance
        // without the item.
        throw new IllegalArgumentException("Required argument \"sportBonusGameItem\" is missing and does not have an android:defaultValue");
    }

    public SportBonusGameItemEntity getSportBonusGameItem() {
        return (SportBonusGameItemEntity) this.arguments.get("sportBonusGameItem");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && getClass() == obj.getClass()) {
                BonusSportChampionshipMainArgs bonusSportChampionshipMainArgs = (BonusSportChampionshipMainArgs) obj;
                // Instances differ if only one of them holds the key; otherwise the stored items
                // are compared, and two null items count as equal.
                if (this.arguments.containsKey("sportBonusGameItem") != bonusSportChampionshipMainArgs.arguments.containsKey("sportBonusGameItem")) {
                    return false;
                }
                return getSportBonusGameItem() == null ? bonusSportChampionshipMainArgs.getSportBonusGameItem() == null : getSportBonusGameItem().equals(bonusSportChampionshipMainArgs.getSportBonusGameItem());
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from 31 and adds the item's hash, or 0 when the item is null, so a null item
        // hashes to 31.
        return 31 + (getSportBonusGameItem() != null ? getSportBonusGameItem().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BonusSportChampionshipMainFragmentArgs{sportBonusGameItem=" + getSportBonusGameItem() + "}";
    }
}
