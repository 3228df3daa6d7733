package app.imageloading;

import enumentries.a_2;

public enum LogoCategory {
   COUNTRY("country/"),
   TEAM("team/"),
   LEAGUE("league/");

   /**
    * Each path ends with a slash.
    */
   private static final a_2 ENTRIES = ff0.b_2.a(values());

   private final String path;

   private LogoCategory(String path) {
      this.path = path;
   }

   public final String getPath() {
      return this.path;
   }
}
