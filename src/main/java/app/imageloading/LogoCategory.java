/*
 * Three logo categories, each holding a path segment that ends in a slash. ENTRIES exposes the
 * constants as a Kotlin EnumEntries list.
 */
package app.imageloading;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LogoCategory {
   COUNTRY("country/"),
   TEAM("team/"),
   LEAGUE("league/");

   private static final EnumEntries<LogoCategory> ENTRIES = EnumEntriesKt.enumEntries(values());

   private final String path;

   private LogoCategory(String path) {
      this.path = path;
   }

   public final String getPath() {
      return this.path;
   }
}
