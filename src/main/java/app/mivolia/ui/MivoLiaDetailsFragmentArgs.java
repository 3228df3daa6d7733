/*
 * Parses navigation arguments for a details screen from a Bundle into a private map keyed by
 * argument name. fromBundle requires all seven keys, read as ints, booleans and one non-null
 * String. It throws IllegalArgumentException on the first one missing or on a null tournamentName.
 * The getters unbox values from the map, and equals, hashCode and toString read the same seven
 * arguments through them. Instances come only from fromBundle, since the constructor is private.
 */
package app.mivolia.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MivoLiaDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map holding boxed Integer, Boolean and String values. Each getter casts its entry back to
   * the stored type.
   */
  private final HashMap arguments = new HashMap();

  private MivoLiaDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MivoLiaDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MivoLiaDetailsFragmentArgs __result = new MivoLiaDetailsFragmentArgs();
    // Sets this class's loader on the bundle before any read, for unparcelling its contents.
    bundle.setClassLoader(MivoLiaDetailsFragmentArgs.class.getClassLoader());
    // Presence is checked before reading because getInt returns 0 for an absent key, which would
    // be indistinguishable from a real 0.
    if (bundle.containsKey("mivoLiaPeriod")) {
      int mivoLiaPeriod;
      mivoLiaPeriod = bundle.getInt("mivoLiaPeriod");
      __result.arguments.put("mivoLiaPeriod", mivoLiaPeriod);
    } else {
      throw new IllegalArgumentException("Required argument \"mivoLiaPeriod\" is missing and does not have an android:defaultValue");
    }
    // Checked first for the same reason, since getBoolean yields false for a missing key.
    if (bundle.containsKey("navigateToLeaderboard")) {
      boolean navigateToLeaderboard;
      navigateToLeaderboard = bundle.getBoolean("navigateToLeaderboard");
      __result.arguments.put("navigateToLeaderboard", navigateToLeaderboard);
    } else {
      throw new IllegalArgumentException("Required argument \"navigateToLeaderboard\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("type")) {
      int type;
      type = bundle.getInt("type");
      __result.arguments.put("type", type);
    } else {
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("tournamentName")) {
      String tournamentName;
      tournamentName = bundle.getString("tournamentName");
      // A key that is present but maps to null is rejected separately from a missing key.
      if (tournamentName == null) {
        throw new IllegalArgumentException("Argument \"tournamentName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tournamentName", tournamentName);
    } else {
      throw new IllegalArgumentException("Required argument \"tournamentName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("tournamentId")) {
      int tournamentId;
      tournamentId = bundle.getInt("tournamentId");
      __result.arguments.put("tournamentId", tournamentId);
    } else {
      throw new IllegalArgumentException("Required argument \"tournamentId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isUserJoined")) {
      boolean isUserJoined;
      isUserJoined = bundle.getBoolean("isUserJoined");
      __result.arguments.put("isUserJoined", isUserJoined);
    } else {
      throw new IllegalArgumentException("Required argument \"isUserJoined\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isAutoJoined")) {
      boolean isAutoJoined;
      isAutoJoined = bundle.getBoolean("isAutoJoined");
      __result.arguments.put("isAutoJoined", isAutoJoined);
    } else {
      throw new IllegalArgumentException("Required argument \"isAutoJoined\" is missing and does not have an android:defaultValue");
    }
    // Reached only when all seven arguments were found, so every getter has an entry to unbox.
    return __result;
  }

  public int getMivoLiaPeriod() {
    // The unboxing cast relies on fromBundle having stored this key, otherwise it would throw
    // NullPointerException.
    return (int) arguments.get("mivoLiaPeriod");
  }

  public boolean isAutoJoined() {
    return (boolean) arguments.get("isAutoJoined");
  }

  public boolean isUserJoined() {
    return (boolean) arguments.get("isUserJoined");
  }

  public boolean isNavigateToLeaderboard() {
    return (boolean) arguments.get("navigateToLeaderboard");
  }

  public int getTournamentId() {
    return (int) arguments.get("tournamentId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MivoLiaDetailsFragmentArgs that = (MivoLiaDetailsFragmentArgs) object;
    // Each argument is compared in two steps, presence in both maps and then its value. For
    // instances from fromBundle the presence checks always agree.
    if (arguments.containsKey("mivoLiaPeriod") != that.arguments.containsKey("mivoLiaPeriod")) {
      return false;
    }
    if (getMivoLiaPeriod() != that.getMivoLiaPeriod()) {
      return false;
    }
    if (arguments.containsKey("navigateToLeaderboard") != that.arguments.containsKey("navigateToLeaderboard")) {
      return false;
    }
    if (isNavigateToLeaderboard() != that.isNavigateToLeaderboard()) {
      return false;
    }
    if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
      return false;
    }
    if (getType() != that.getType()) {
      return false;
    }
    if (arguments.containsKey("tournamentName") != that.arguments.containsKey("tournamentName")) {
      return false;
    }
    // Null-safe String comparison. The other arguments are primitives after unboxing, so !=
    // compares their values.
    if (getTournamentName() != null ? !getTournamentName().equals(that.getTournamentName()) : that.getTournamentName() != null) {
      return false;
    }
    if (arguments.containsKey("tournamentId") != that.arguments.containsKey("tournamentId")) {
      return false;
    }
    if (getTournamentId() != that.getTournamentId()) {
      return false;
    }
    if (arguments.containsKey("isUserJoined") != that.arguments.containsKey("isUserJoined")) {
      return false;
    }
    if (isUserJoined() != that.isUserJoined()) {
      return false;
    }
    if (arguments.containsKey("isAutoJoined") != that.arguments.containsKey("isAutoJoined")) {
      return false;
    }
    if (isAutoJoined() != that.isAutoJoined()) {
      return false;
    }
    return true;
  }

  public String getTournamentName() {
    return (String) arguments.get("tournamentName");
  }

  @SuppressWarnings("unchecked")
  public int getType() {
    return (int) arguments.get("type");
  }

  @Override
  public int hashCode() {
    // Folds the same seven fields that equals compares, so equal args hash equally. The first step
    // gives 31 * 1 + mivoLiaPeriod, e.g. 33 for period 2. Later steps may overflow and wrap
    // silently.
    int result = 1;
    result = 31 * result + getMivoLiaPeriod();
    result = 31 * result + (isNavigateToLeaderboard() ? 1 : 0);
    result = 31 * result + getType();
    // A null name contributes 0, consistent with equals treating two null names as equal.
    result = 31 * result + (getTournamentName() != null ? getTournamentName().hashCode() : 0);
    result = 31 * result + getTournamentId();
    result = 31 * result + (isUserJoined() ? 1 : 0);
    result = 31 * result + (isAutoJoined() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the seven arguments in the same order as equals. A null tournamentName prints as
    // "null".
    return "MivoLiaDetailsFragmentArgs{"
        + "mivoLiaPeriod=" + getMivoLiaPeriod()
        + ", navigateToLeaderboard=" + isNavigateToLeaderboard()
        + ", type=" + getType()
        + ", tournamentName=" + getTournamentName()
        + ", tournamentId=" + getTournamentId()
        + ", isUserJoined=" + isUserJoined()
        + ", isAutoJoined=" + isAutoJoined()
        + "}";
  }
}
