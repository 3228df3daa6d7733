/*
 * Reads the navigation arguments of the bonus sport matches screen out of a Bundle into a private
 * map and exposes them through typed getters. fromBundle is the only way to build one:
 * bonusSportTournamentItemEntity is required and non-null, while sportId, tournamentGid,
 * tournamentName and isFromSearch fall back to defaults when absent. Every branch of fromBundle
 * stores a value, so all five keys are always present, which the getters and equals rely on.
 * equals and hashCode compare the same five values.
 */
package app.matchlist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.selvetia.casino.domain.entity.bonus.BonusSportTournamentItemEntity;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class BonusSportMatchesMainFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names used in the Bundle; values are the entity, three Strings and a
   * boxed Boolean.
   */
  private final HashMap values = new HashMap();

  /**
   * Private, so instances come only from fromBundle, which fills every key.
   */
  @SuppressLint("UnsafeOptInUsageError")
  private BonusSportMatchesMainFragmentArgs() {
  }

  @SuppressWarnings("unused")
  @SuppressLint("UnsafeOptInUsageError")
  @NonNull
  public static BonusSportMatchesMainFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BonusSportMatchesMainFragmentArgs __result = new BonusSportMatchesMainFragmentArgs();
    // Set before reading, so a Parcelable or Serializable entity can be rebuilt with this class's
    // loader.
    bundle.setClassLoader(BonusSportMatchesMainFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("bonusSportTournamentItemEntity")) {
      // A runtime check on the entity class: if it implements neither Parcelable nor Serializable,
      // reading the bundle fails with UnsupportedOperationException.
      if (!Parcelable.class.isAssignableFrom(BonusSportTournamentItemEntity.class) && !Serializable.class.isAssignableFrom(BonusSportTournamentItemEntity.class)) {
        throw new UnsupportedOperationException(BonusSportTournamentItemEntity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      BonusSportTournamentItemEntity bonusSportTournamentItemEntity;
      // A stored object of another type ends in a ClassCastException at this cast.
      bonusSportTournamentItemEntity = (BonusSportTournamentItemEntity) bundle.get("bonusSportTournamentItemEntity");
      // A key present with a null value is an error, not a case for a default.
      if (bonusSportTournamentItemEntity == null) {
        throw new IllegalArgumentException("Argument \"bonusSportTournamentItemEntity\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("bonusSportTournamentItemEntity", bonusSportTournamentItemEntity);
    } else {
      throw new IllegalArgumentException("Required argument \"bonusSportTournamentItemEntity\" is missing and does not have an android:defaultValue");
    }
    // Example: a bundle with only the entity and sportId "5" yields sportId "5", tournamentGid
    // "-1", an empty tournamentName and isFromSearch false.
    if (bundle.containsKey("sportId")) {
      String sportId;
      sportId = bundle.getString("sportId");
      // A null stored under the key is rejected; only an absent key gets the "-1" default.
      if (sportId == null) {
        throw new IllegalArgumentException("Argument \"sportId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("sportId", sportId);
    } else {
      __result.values.put("sportId", "-1");
    }
    if (bundle.containsKey("tournamentGid")) {
      String tournamentGid;
      tournamentGid = bundle.getString("tournamentGid");
      if (tournamentGid == null) {
        throw new IllegalArgumentException("Argument \"tournamentGid\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("tournamentGid", tournamentGid);
    } else {
      __result.values.put("tournamentGid", "-1");
    }
    if (bundle.containsKey("tournamentName")) {
      String tournamentName;
      tournamentName = bundle.getString("tournamentName");
      if (tournamentName == null) {
        throw new IllegalArgumentException("Argument \"tournamentName\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("tournamentName", tournamentName);
    } else {
      __result.values.put("tournamentName", "");
    }
    if (bundle.containsKey("isFromSearch")) {
      boolean isFromSearch;
      // Bundle.getBoolean returns false when the stored value is not a boolean, so this key cannot
      // cause a cast error.
      isFromSearch = bundle.getBoolean("isFromSearch");
      __result.values.put("isFromSearch", isFromSearch);
    } else {
      __result.values.put("isFromSearch", false);
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @SuppressLint("UnsafeOptInUsageError")
  public BonusSportTournamentItemEntity getBonusSportTournamentItemEntity() {
    return (BonusSportTournamentItemEntity) values.get("bonusSportTournamentItemEntity");
  }

  @SuppressWarnings("unused")
  @SuppressLint("UnsafeOptInUsageError")
  public boolean isFromSearch() {
    // Unboxing cannot meet null here, because fromBundle always stores this key.
    return (boolean) values.get("isFromSearch");
  }

  @SuppressWarnings("unused")
  @SuppressLint("UnsafeOptInUsageError")
  public String getSportId() {
    return (String) values.get("sportId");
  }

  @SuppressWarnings("unused")
  @SuppressLint("UnsafeOptInUsageError")
  public String getTournamentGid() {
    return (String) values.get("tournamentGid");
  }

  @SuppressWarnings("unused")
  @SuppressLint("UnsafeOptInUsageError")
  public String getTournamentName() {
    return (String) values.get("tournamentName");
  }

  @SuppressLint("UnsafeOptInUsageError")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    BonusSportMatchesMainFragmentArgs that = (BonusSportMatchesMainFragmentArgs) object;
    // Because fromBundle fills all keys, these containsKey checks always agree between two
    // instances; the value comparisons after them decide the result.
    if (values.containsKey("bonusSportTournamentItemEntity") != that.values.containsKey("bonusSportTournamentItemEntity")) {
      return false;
    }
    // Null-aware comparison: both null counts as equal, one null as different; otherwise the
    // entity's own equals decides.
    if (getBonusSportTournamentItemEntity() != null ? !getBonusSportTournamentItemEntity().equals(that.getBonusSportTournamentItemEntity()) : that.getBonusSportTournamentItemEntity() != null) {
      return false;
    }
    if (values.containsKey("sportId") != that.values.containsKey("sportId")) {
      return false;
    }
    if (getSportId() != null ? !getSportId().equals(that.getSportId()) : that.getSportId() != null) {
      return false;
    }
    if (values.containsKey("tournamentGid") != that.values.containsKey("tournamentGid")) {
      return false;
    }
    if (getTournamentGid() != null ? !getTournamentGid().equals(that.getTournamentGid()) : that.getTournamentGid() != null) {
      return false;
    }
    if (values.containsKey("tournamentName") != that.values.containsKey("tournamentName")) {
      return false;
    }
    if (getTournamentName() != null ? !getTournamentName().equals(that.getTournamentName()) : that.getTournamentName() != null) {
      return false;
    }
    if (values.containsKey("isFromSearch") != that.values.containsKey("isFromSearch")) {
      return false;
    }
    if (isFromSearch() != that.isFromSearch()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the five values in the order used by equals, with the usual multiplier 31;
    // isFromSearch is added last without a multiply, so two args differing only there have hashes
    // 1 apart.
    int result = 1;
    result = 31 * result + (getBonusSportTournamentItemEntity() != null ? getBonusSportTournamentItemEntity().hashCode() : 0);
    result = 31 * result + (getSportId() != null ? getSportId().hashCode() : 0);
    result = 31 * result + (getTournamentGid() != null ? getTournamentGid().hashCode() : 0);
    result = 31 * result + (getTournamentName() != null ? getTournamentName().hashCode() : 0);
    result = 31 * result + (isFromSearch() ? 1 : 0);
    return result;
  }

  @SuppressLint("UnsafeOptInUsageError")
  @Override
  public String toString() {
    // Lists all five values; the entity appears through its own toString.
    return "BonusSportMatchesMainFragmentArgs{"
        + "bonusSportTournamentItemEntity=" + getBonusSportTournamentItemEntity()
        + ", sportId=" + getSportId()
        + ", tournamentGid=" + getTournamentGid()
        + ", tournamentName=" + getTournamentName()
        + ", isFromSearch=" + isFromSearch()
        + "}";
  }
}
