/*
 * Maps sport IDs to the colourful light-mode sport drawables. SportIcons reads this table only for
 * the OutLinedMix sport icon type. resolveSportIcon uses it when called with useLightMode true,
 * and getSportIconForTheme uses it when ThemeWrapper reports a light theme. A key absent here
 * yields -1 from get(sportId, -1). SportIcons then substitutes sport_icon_outlined_82, the
 * OutLinedMix default, not a light-mode drawable.
 */
package com.selvetia.app.utils;

import android.util.SparseIntArray;

import com.selvetia.melbetgh.R;

/**
 * Subclassing SparseIntArray lets SportIcons cast its lazy value directly and use get(key,
 * fallback), a binary search over sorted keys. Only the constructor adds entries. SportIcons
 * caches and shares one instance, so a put or delete on it later would alter every light-theme
 * lookup after it.
 */
public final class LightModeIconMap extends SparseIntArray {

    /**
     * The constructor is package-private, so creation is limited to this package, as SportIcons'
     * factory does. Keys go in ascending order, which makes each insert an append; lookups would
     * not change under another order.
     */
    LightModeIconMap() {
        // Key -2 is the highlight drawable and the only negative key. Sport IDs arrive here
        // unchanged.
        put(-2, R.drawable.sport_icon_colorful_lightmode_highlight);
        // The key set matches DarkModeIconMap exactly, so switching theme in getSportIconForTheme
        // never changes which IDs fall back to the default.
        put(1, R.drawable.sport_icon_colorful_lightmode1);
        put(2, R.drawable.sport_icon_colorful_lightmode2);
        put(3, R.drawable.sport_icon_colorful_lightmode3);
        put(4, R.drawable.sport_icon_colorful_lightmode4);
        put(5, R.drawable.sport_icon_colorful_lightmode5);
        put(6, R.drawable.sport_icon_colorful_lightmode6);
        put(7, R.drawable.sport_icon_colorful_lightmode7);
        put(8, R.drawable.sport_icon_colorful_lightmode8);
        put(9, R.drawable.sport_icon_colorful_lightmode9);
        put(10, R.drawable.sport_icon_colorful_lightmode10);
        put(11, R.drawable.sport_icon_colorful_lightmode11);
        put(12, R.drawable.sport_icon_colorful_lightmode12);
        put(13, R.drawable.sport_icon_colorful_lightmode13);
        put(14, R.drawable.sport_icon_colorful_lightmode14);
        put(15, R.drawable.sport_icon_colorful_lightmode15);
        put(16, R.drawable.sport_icon_colorful_lightmode16);
        put(17, R.drawable.sport_icon_colorful_lightmode17);
        put(18, R.drawable.sport_icon_colorful_lightmode18);
        put(19, R.drawable.sport_icon_colorful_lightmode19);
        put(20, R.drawable.sport_icon_colorful_lightmode20);
        put(21, R.drawable.sport_icon_colorful_lightmode21);
        put(22, R.drawable.sport_icon_colorful_lightmode22);
        put(23, R.drawable.sport_icon_colorful_lightmode23);
        put(24, R.drawable.sport_icon_colorful_lightmode24);
        put(25, R.drawable.sport_icon_colorful_lightmode25);
        put(26, R.drawable.sport_icon_colorful_lightmode26);
        put(27, R.drawable.sport_icon_colorful_lightmode27);
        put(28, R.drawable.sport_icon_colorful_lightmode28);
        put(29, R.drawable.sport_icon_colorful_lightmode29);
        put(30, R.drawable.sport_icon_colorful_lightmode30);
        put(31, R.drawable.sport_icon_colorful_lightmode31);
        put(32, R.drawable.sport_icon_colorful_lightmode32);
        put(33, R.drawable.sport_icon_colorful_lightmode33);
        put(34, R.drawable.sport_icon_colorful_lightmode34);
        put(35, R.drawable.sport_icon_colorful_lightmode35);
        put(36, R.drawable.sport_icon_colorful_lightmode36);
        put(37, R.drawable.sport_icon_colorful_lightmode37);
        put(38, R.drawable.sport_icon_colorful_lightmode38);
        put(39, R.drawable.sport_icon_colorful_lightmode39);
        put(40, R.drawable.sport_icon_colorful_lightmode40);
        put(41, R.drawable.sport_icon_colorful_lightmode41);
        put(42, R.drawable.sport_icon_colorful_lightmode42);
        put(43, R.drawable.sport_icon_colorful_lightmode43);
        // Key 44 uses sport_icon_colorful_lightmode74, the same drawable as key 74. Replacing that
        // file affects both IDs.
        put(44, R.drawable.sport_icon_colorful_lightmode74);
        put(45, R.drawable.sport_icon_colorful_lightmode45);
        put(46, R.drawable.sport_icon_colorful_lightmode46);
        put(47, R.drawable.sport_icon_colorful_lightmode47);
        put(48, R.drawable.sport_icon_colorful_lightmode48);
        put(49, R.drawable.sport_icon_colorful_lightmode49);
        put(50, R.drawable.sport_icon_colorful_lightmode50);
        put(51, R.drawable.sport_icon_colorful_lightmode51);
        put(52, R.drawable.sport_icon_colorful_lightmode52);
        put(53, R.drawable.sport_icon_colorful_lightmode53);
        put(54, R.drawable.sport_icon_colorful_lightmode54);
        put(55, R.drawable.sport_icon_colorful_lightmode55);
        put(56, R.drawable.sport_icon_colorful_lightmode56);
        put(57, R.drawable.sport_icon_colorful_lightmode57);
        put(58, R.drawable.sport_icon_colorful_lightmode58);
        put(59, R.drawable.sport_icon_colorful_lightmode59);
        put(60, R.drawable.sport_icon_colorful_lightmode60);
        put(61, R.drawable.sport_icon_colorful_lightmode61);
        put(62, R.drawable.sport_icon_colorful_lightmode62);
        put(63, R.drawable.sport_icon_colorful_lightmode63);
        put(64, R.drawable.sport_icon_colorful_lightmode64);
        put(65, R.drawable.sport_icon_colorful_lightmode65);
        put(66, R.drawable.sport_icon_colorful_lightmode66);
        put(67, R.drawable.sport_icon_colorful_lightmode67);
        put(68, R.drawable.sport_icon_colorful_lightmode68);
        put(69, R.drawable.sport_icon_colorful_lightmode69);
        put(70, R.drawable.sport_icon_colorful_lightmode70);
        put(71, R.drawable.sport_icon_colorful_lightmode71);
        put(72, R.drawable.sport_icon_colorful_lightmode72);
        put(73, R.drawable.sport_icon_colorful_lightmode73);
        put(74, R.drawable.sport_icon_colorful_lightmode74);
        put(75, R.drawable.sport_icon_colorful_lightmode75);
        put(76, R.drawable.sport_icon_colorful_lightmode76);
        put(77, R.drawable.sport_icon_colorful_lightmode77);
        put(78, R.drawable.sport_icon_colorful_lightmode78);
        put(79, R.drawable.sport_icon_colorful_lightmode79);
        put(80, R.drawable.sport_icon_colorful_lightmode80);
        put(81, R.drawable.sport_icon_colorful_lightmode81);
        put(82, R.drawable.sport_icon_colorful_lightmode82);
        put(83, R.drawable.sport_icon_colorful_lightmode83);
        put(84, R.drawable.sport_icon_colorful_lightmode84);
        put(85, R.drawable.sport_icon_colorful_lightmode85);
        put(86, R.drawable.sport_icon_colorful_lightmode86);
        put(87, R.drawable.sport_icon_colorful_lightmode87);
        put(88, R.drawable.sport_icon_colorful_lightmode88);
        put(89, R.drawable.sport_icon_colorful_lightmode89);
        put(90, R.drawable.sport_icon_colorful_lightmode90);
        put(91, R.drawable.sport_icon_colorful_lightmode91);
        put(92, R.drawable.sport_icon_colorful_lightmode92);
        put(93, R.drawable.sport_icon_colorful_lightmode93);
        put(94, R.drawable.sport_icon_colorful_lightmode94);
        put(95, R.drawable.sport_icon_colorful_lightmode95);
        put(96, R.drawable.sport_icon_colorful_lightmode96);
        put(97, R.drawable.sport_icon_colorful_lightmode97);
        put(98, R.drawable.sport_icon_colorful_lightmode98);
        put(99, R.drawable.sport_icon_colorful_lightmode99);
        // There is no key 100. For example, under OutLinedMix in a light theme, sport 100 gets -1
        // and then sport_icon_outlined_82.
        put(101, R.drawable.sport_icon_colorful_lightmode101);
        put(102, R.drawable.sport_icon_colorful_lightmode102);
        put(103, R.drawable.sport_icon_colorful_lightmode103);
        put(104, R.drawable.sport_icon_colorful_lightmode104);
        put(105, R.drawable.sport_icon_colorful_lightmode105);
        put(106, R.drawable.sport_icon_colorful_lightmode106);
        put(107, R.drawable.sport_icon_colorful_lightmode107);
        put(108, R.drawable.sport_icon_colorful_lightmode108);
        put(109, R.drawable.sport_icon_colorful_lightmode109);
        put(110, R.drawable.sport_icon_colorful_lightmode110);
        put(111, R.drawable.sport_icon_colorful_lightmode111);
        put(112, R.drawable.sport_icon_colorful_lightmode112);
        put(113, R.drawable.sport_icon_colorful_lightmode113);
        put(114, R.drawable.sport_icon_colorful_lightmode114);
        put(115, R.drawable.sport_icon_colorful_lightmode115);
        // Keys 116 and 117 exist here and in the dark map but not in the outlined or filled maps.
        // Under OutLinedMix, getSportIconForTheme(116) therefore returns this light drawable in a
        // light theme, while resolveSportIcon(116, false) returns sport_icon_outlined_82.
        put(116, R.drawable.sport_icon_colorful_lightmode116);
        put(117, R.drawable.sport_icon_colorful_lightmode117);
        put(118, R.drawable.sport_icon_colorful_lightmode118);
        put(119, R.drawable.sport_icon_colorful_lightmode119);
        put(120, R.drawable.sport_icon_colorful_lightmode120);
        put(121, R.drawable.sport_icon_colorful_lightmode121);
        // Key 122 is absent and falls back like 100.
        put(123, R.drawable.sport_icon_colorful_lightmode123);
        put(124, R.drawable.sport_icon_colorful_lightmode124);
        // 125 is the highest key. Zero and larger IDs fall back to the default.
        put(125, R.drawable.sport_icon_colorful_lightmode125);
    }
}
