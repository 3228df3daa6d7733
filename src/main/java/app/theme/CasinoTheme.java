/*
 * Holds a fixed set of 30 int values in named slots, set once through the constructor and read
 * back through getters, and acts as a value object: two instances are equal exactly when all 30
 * fields match, hashCode mixes the same 30 fields, and toString prints them all. The class and
 * every field are final, so an instance cannot change after construction. Only 14 of the fields
 * have getters; the rest are reached only through equals, hashCode and toString. A new field has
 * to be threaded through the constructor, equals, hashCode and toString together, or equal themes
 * could hash differently or print incompletely.
 */
package app.theme;

public final class CasinoTheme {
   /**
    * Fields are declared in the same order as the constructor parameters, the comparisons in
    * equals, the terms in hashCode and the entries in toString; keeping that shared order makes
    * the four easy to check against each other.
    */
   private final int background;
   private final int primary;
   private final int onPrimary;
   private final int secondary;
   private final int secondary2;
   private final int onBackground;
   private final int button;
   private final int dark1;
   private final int dark2;
   private final int dark3;
   private final int dark4;
   private final int topNavigation;
   private final int bottomNavigation;
   private final int jackpotOnBackground;
   private final int bottomNavSelected;
   private final int bottomNavSelectedIcon;
   private final int light1;
   private final int light2;
   private final int light3;
   private final int error;
   private final int success;
   private final int primaryButtonBackground;
   private final int primaryButtonBorder;
   private final int primaryButtonOn;
   private final int linkButton;
   private final int secondaryButtonBackground;
   private final int secondaryButtonBorder;
   private final int secondaryButtonOn;
   private final int depositButtonBackgroundColor;
   private final int depositButtonTextColor;

   /**
    * All 30 parameters are plain ints in one long positional list, so passing two of them in
    * swapped order still compiles and silently yields a theme with those slots exchanged. No value
    * is checked, so any int, including 0 or a negative one, is stored as given.
    */
   public CasinoTheme(int background, int primary, int onPrimary, int secondary, int secondary2, int onBackground, int button, int dark1, int dark2, int dark3, int dark4, int topNavigation, int bottomNavigation, int jackpotOnBackground, int bottomNavSelected, int bottomNavSelectedIcon, int light1, int light2, int light3, int error, int success, int primaryButtonBackground, int primaryButtonBorder, int primaryButtonOn, int linkButton, int secondaryButtonBackground, int secondaryButtonBorder, int secondaryButtonOn, int depositButtonBackgroundColor, int depositButtonTextColor) {
      super();
      this.background = background;
      this.primary = primary;
      this.onPrimary = onPrimary;
      this.secondary = secondary;
      this.secondary2 = secondary2;
      this.onBackground = onBackground;
      this.button = button;
      this.dark1 = dark1;
      this.dark2 = dark2;
      this.dark3 = dark3;
      this.dark4 = dark4;
      this.topNavigation = topNavigation;
      this.bottomNavigation = bottomNavigation;
      this.jackpotOnBackground = jackpotOnBackground;
      this.bottomNavSelected = bottomNavSelected;
      this.bottomNavSelectedIcon = bottomNavSelectedIcon;
      this.light1 = light1;
      this.light2 = light2;
      this.light3 = light3;
      this.error = error;
      this.success = success;
      this.primaryButtonBackground = primaryButtonBackground;
      this.primaryButtonBorder = primaryButtonBorder;
      this.primaryButtonOn = primaryButtonOn;
      this.linkButton = linkButton;
      this.secondaryButtonBackground = secondaryButtonBackground;
      this.secondaryButtonBorder = secondaryButtonBorder;
      this.secondaryButtonOn = secondaryButtonOn;
      this.depositButtonBackgroundColor = depositButtonBackgroundColor;
      this.depositButtonTextColor = depositButtonTextColor;
   }

   /**
    * Each getter returns its stored field unchanged, with no computation or fallback, so a caller
    * gets exactly the int that was passed to the constructor.
    */
   public final int getBackground() {
      return this.background;
   }

   public final int getDark3() {
      return this.dark3;
   }

   public final int getDark4() {
      return this.dark4;
   }

   public final int getDepositButtonBackgroundColor() {
      return this.depositButtonBackgroundColor;
   }

   public final int getError() {
      return this.error;
   }

   public final int getLight3() {
      return this.light3;
   }

   public final int getOnBackground() {
      return this.onBackground;
   }

   public final int getPrimary() {
      return this.primary;
   }

   public final int getPrimaryButtonBackground() {
      return this.primaryButtonBackground;
   }

   public final int getPrimaryButtonOn() {
      return this.primaryButtonOn;
   }

   public final int getSecondary() {
      return this.secondary;
   }

   public final int getSecondary2() {
      return this.secondary2;
   }

   public final int getBottomNavigation() {
      return this.bottomNavigation;
   }

   public final int getTopNavigation() {
      return this.topNavigation;
   }

   /**
    * Compares field by field in declaration order and returns false at the first mismatch, so the
    * work done grows with how many leading fields agree; the same reference short-circuits to
    * true.
    */
   @Override
   public boolean equals(Object obj) {
      // A null argument fails the instanceof test below and returns false rather than throwing,
      // and because the class is final no subclass can make this comparison asymmetric.
      if (this == obj) {
         return true;
      } else if (!(obj instanceof CasinoTheme)) {
         return false;
      } else {
         CasinoTheme other = (CasinoTheme)obj;
         if (this.background != other.background) {
            return false;
         } else if (this.primary != other.primary) {
            return false;
         } else if (this.onPrimary != other.onPrimary) {
            return false;
         } else if (this.secondary != other.secondary) {
            return false;
         } else if (this.secondary2 != other.secondary2) {
            return false;
         } else if (this.onBackground != other.onBackground) {
            return false;
         } else if (this.button != other.button) {
            return false;
         } else if (this.dark1 != other.dark1) {
            return false;
         } else if (this.dark2 != other.dark2) {
            return false;
         } else if (this.dark3 != other.dark3) {
            return false;
         } else if (this.dark4 != other.dark4) {
            return false;
         } else if (this.topNavigation != other.topNavigation) {
            return false;
         } else if (this.bottomNavigation != other.bottomNavigation) {
            return false;
         } else if (this.jackpotOnBackground != other.jackpotOnBackground) {
            return false;
         } else if (this.bottomNavSelected != other.bottomNavSelected) {
            return false;
         } else if (this.bottomNavSelectedIcon != other.bottomNavSelectedIcon) {
            return false;
         } else if (this.light1 != other.light1) {
            return false;
         } else if (this.light2 != other.light2) {
            return false;
         } else if (this.light3 != other.light3) {
            return false;
         } else if (this.error != other.error) {
            return false;
         } else if (this.success != other.success) {
            return false;
         } else if (this.primaryButtonBackground != other.primaryButtonBackground) {
            return false;
         } else if (this.primaryButtonBorder != other.primaryButtonBorder) {
            return false;
         } else if (this.primaryButtonOn != other.primaryButtonOn) {
            return false;
         } else if (this.linkButton != other.linkButton) {
            return false;
         } else if (this.secondaryButtonBackground != other.secondaryButtonBackground) {
            return false;
         } else if (this.secondaryButtonBorder != other.secondaryButtonBorder) {
            return false;
         } else if (this.secondaryButtonOn != other.secondaryButtonOn) {
            return false;
         } else if (this.depositButtonBackgroundColor != other.depositButtonBackgroundColor) {
            return false;
         } else {
            // Reaching this line means the 29 earlier fields all matched, so the last comparison
            // alone decides the result.
            return this.depositButtonTextColor == other.depositButtonTextColor;
         }
      }
   }

   /**
    * Integer.hashCode returns its argument unchanged, so this is a base-31 polynomial over the 30
    * fields evaluated Horner style; int multiplication wraps on overflow, which keeps the result
    * deterministic. Equal themes have equal fields and therefore equal hashes, which matches
    * equals.
    */
   @Override
   public int hashCode() {
      // Worked example: raising only depositButtonTextColor by 1 raises the hash by 1, raising
      // only depositButtonBackgroundColor by 1 raises it by 31, and raising only secondaryButtonOn
      // by 1 raises it by 961, each taken modulo 2^32.
      return ((((((((((((((((((((((((((((Integer.hashCode(this.background) * 31 + Integer.hashCode(this.primary)) * 31 + Integer.hashCode(this.onPrimary)) * 31 + Integer.hashCode(this.secondary)) * 31 + Integer.hashCode(this.secondary2)) * 31 + Integer.hashCode(this.onBackground)) * 31 + Integer.hashCode(this.button)) * 31 + Integer.hashCode(this.dark1)) * 31 + Integer.hashCode(this.dark2)) * 31 + Integer.hashCode(this.dark3)) * 31 + Integer.hashCode(this.dark4)) * 31 + Integer.hashCode(this.topNavigation)) * 31 + Integer.hashCode(this.bottomNavigation)) * 31 + Integer.hashCode(this.jackpotOnBackground)) * 31 + Integer.hashCode(this.bottomNavSelected)) * 31 + Integer.hashCode(this.bottomNavSelectedIcon)) * 31 + Integer.hashCode(this.light1)) * 31 + Integer.hashCode(this.light2)) * 31 + Integer.hashCode(this.light3)) * 31 + Integer.hashCode(this.error)) * 31 + Integer.hashCode(this.success)) * 31 + Integer.hashCode(this.primaryButtonBackground)) * 31 + Integer.hashCode(this.primaryButtonBorder)) * 31 + Integer.hashCode(this.primaryButtonOn)) * 31 + Integer.hashCode(this.linkButton)) * 31 + Integer.hashCode(this.secondaryButtonBackground)) * 31 + Integer.hashCode(this.secondaryButtonBorder)) * 31 + Integer.hashCode(this.secondaryButtonOn)) * 31 + Integer.hashCode(this.depositButtonBackgroundColor)) * 31 + Integer.hashCode(this.depositButtonTextColor);
   }

   /**
    * Prints every field as a signed decimal int in declaration order, so a stored value with its
    * high bit set appears negative, e.g. 0x80000000 prints as -2147483648.
    */
   @Override
   public String toString() {
      return "CasinoTheme(background=" + this.background + ", primary=" + this.primary + ", onPrimary=" + this.onPrimary + ", secondary=" + this.secondary + ", secondary2=" + this.secondary2 + ", onBackground=" + this.onBackground + ", button=" + this.button + ", dark1=" + this.dark1 + ", dark2=" + this.dark2 + ", dark3=" + this.dark3 + ", dark4=" + this.dark4 + ", topNavigation=" + this.topNavigation + ", bottomNavigation=" + this.bottomNavigation + ", jackpotOnBackground=" + this.jackpotOnBackground + ", bottomNavSelected=" + this.bottomNavSelected + ", bottomNavSelectedIcon=" + this.bottomNavSelectedIcon + ", light1=" + this.light1 + ", light2=" + this.light2 + ", light3=" + this.light3 + ", error=" + this.error + ", success=" + this.success + ", primaryButtonBackground=" + this.primaryButtonBackground + ", primaryButtonBorder=" + this.primaryButtonBorder + ", primaryButtonOn=" + this.primaryButtonOn + ", linkButton=" + this.linkButton + ", secondaryButtonBackground=" + this.secondaryButtonBackground + ", secondaryButtonBorder=" + this.secondaryButtonBorder + ", secondaryButtonOn=" + this.secondaryButtonOn + ", depositButtonBackgroundColor=" + this.depositButtonBackgroundColor + ", depositButtonTextColor=" + this.depositButtonTextColor + ")";
   }
}
