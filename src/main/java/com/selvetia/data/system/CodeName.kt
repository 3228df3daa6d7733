/*
 * Holds the display strings for Android release codenames, which SystemVersion passes as the name
 * of each OSVersion it lists; NO_CODENAME has the same text as the default name OSVersion gives to
 * the earliest releases.
 */
package com.selvetia.data.system

object CodeName {
    const val NO_CODENAME = "no codename"
    const val CUPCAKE = "Cupcake"
    const val DONUT = "Donut"
    const val ECLAIR = "Eclair"
    const val FROYO = "Froyo"
    const val GINGERBREAD = "Gingerbread"
    const val HONEYCOMB = "Honeycomb"
    const val ICE_CREAM_SANDWICH = "Ice Cream Sandwich"
    const val JELLY_BEAN = "Jelly Bean"
    const val KITKAT = "KitKat"
    const val LOLLIPOP = "Lollipop"
    const val MARSHMALLOW = "Marshmallow"
    const val NOUGAT = "Nougat"
    const val OREO = "Oreo"
    const val PIE = "Pie"
    const val ANDROID_10 = "Android10"
    const val ANDROID_11 = "Android11"
    const val ANDROID_12 = "Android12"
    const val ANDROID_12_L = "Android12L"
    const val TIRAMISU = "Tiramisu"
    const val UPSIDE_DOWN_CAKE = "Upside Down Cake"
    const val VANILLA_ICE_CREAM = "Vanilla Ice Cream"
}
