package com.selvetia.data;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int black=0x7f060029;

    public static final int purple_200=0x7f06038c;

    public static final int purple_500=0x7f06038d;

    public static final int purple_700=0x7f06038e;

    public static final int teal_200=0x7f0603c1;

    public static final int teal_700=0x7f0603c2;

    public static final int white=0x7f0603d8;

    private color() {
    }
  }

  public static final class string {
    public static final int app_name=0x7f120024;

    private string() {
    }
  }
}
