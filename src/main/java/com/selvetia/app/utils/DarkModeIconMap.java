/*
 * Maps numeric sport IDs to the colourful dark-mode sport drawables, filled in once by the
 * constructor. SportIcons builds one instance lazily and reads it with get(sportId, -1) in two
 * cases: when the sport icon type is Colored, and when the type is OutLinedMix and
 * getSportIconForTheme finds the theme dark. A key absent from this table makes the lookup return
 * -1. SportIcons then substitutes its default sport icon, which is sport_icon_colorful_darkmode82
 * for the Colored type and sport_icon_outlined_82 for OutLinedMix.
 */
package com.selvetia.app.utils;

import android.util.SparseIntArray;

import com.selvetia.melbetgh.R;

/**
 * Extends SparseIntArray rather than wrapping one, so SportIcons can cast its lazy value straight
 * to SparseIntArray and call get(key, fallback), a binary search over the sorted keys. Entries are
 * added only in the constructor. SportIcons caches and shares one instance, so any later put or
 * delete on it would change every sport icon lookup that follows.
 */
public final class DarkModeIconMap extends SparseIntArray {

    /**
     * The constructor is package-private, so only code in this package, such as SportIcons' lazy
     * factory, can create the table. Keys are put in ascending order, which lets each
     * SparseIntArray insert land at the end of its key array. Lookups do not depend on that order.
     */
    DarkModeIconMap() {
        // This is the only negative key. SportIcons passes sport IDs through unchanged, so an ID
        // of -2 resolves to the highlight drawable rather than to a numbered sport.
        put(-2, R.drawable.sport_icon_colorful_darkmode_highlight);
        // Keys 1 to 99 are contiguous here. Each uses the drawable with the same number, except
        // key 44.
        put(1, R.drawable.sport_icon_colorful_darkmode1);
        put(2, R.drawable.sport_icon_colorful_darkmode2);
        put(3, R.drawable.sport_icon_colorful_darkmode3);
        put(4, R.drawable.sport_icon_colorful_darkmode4);
        put(5, R.drawable.sport_icon_colorful_darkmode5);
        put(6, R.drawable.sport_icon_colorful_darkmode6);
        put(7, R.drawable.sport_icon_colorful_darkmode7);
        put(8, R.drawable.sport_icon_colorful_darkmode8);
        put(9, R.drawable.sport_icon_colorful_darkmode9);
        put(10, R.drawable.sport_icon_colorful_darkmode10);
        put(11, R.drawable.sport_icon_colorful_darkmode11);
        put(12, R.drawable.sport_icon_colorful_darkmode12);
        put(13, R.drawable.sport_icon_colorful_darkmode13);
        put(14, R.drawable.sport_icon_colorful_darkmode14);
        put(15, R.drawable.sport_icon_colorful_darkmode15);
        put(16, R.drawable.sport_icon_colorful_darkmode16);
        put(17, R.drawable.sport_icon_colorful_darkmode17);
        put(18, R.drawable.sport_icon_colorful_darkmode18);
        put(19, R.drawable.sport_icon_colorful_darkmode19);
        put(20, R.drawable.sport_icon_colorful_darkmode20);
        put(21, R.drawable.sport_icon_colorful_darkmode21);
        put(22, R.drawable.sport_icon_colorful_darkmode22);
        put(23, R.drawable.sport_icon_colorful_darkmode23);
        put(24, R.drawable.sport_icon_colorful_darkmode24);
        put(25, R.drawable.sport_icon_colorful_darkmode25);
        put(26, R.drawable.sport_icon_colorful_darkmode26);
        put(27, R.drawable.sport_icon_colorful_darkmode27);
        put(28, R.drawable.sport_icon_colorful_darkmode28);
        put(29, R.drawable.sport_icon_colorful_darkmode29);
        put(30, R.drawable.sport_icon_colorful_darkmode30);
        put(31, R.drawable.sport_icon_colorful_darkmode31);
        put(32, R.drawable.sport_icon_colorful_darkmode32);
        put(33, R.drawable.sport_icon_colorful_darkmode33);
        put(34, R.drawable.sport_icon_colorful_darkmode34);
        put(35, R.drawable.sport_icon_colorful_darkmode35);
        put(36, R.drawable.sport_icon_colorful_darkmode36);
        put(37, R.drawable.sport_icon_colorful_darkmode37);
        put(38, R.drawable.sport_icon_colorful_darkmode38);
        put(39, R.drawable.sport_icon_colorful_darkmode39);
        put(40, R.drawable.sport_icon_colorful_darkmode40);
        put(41, R.drawable.sport_icon_colorful_darkmode41);
        put(42, R.drawable.sport_icon_colorful_darkmode42);
        put(43, R.drawable.sport_icon_colorful_darkmode43);
        // Key 44 points at the drawable numbered 74, the same one key 74 uses. Both IDs therefore
        // render the same icon, and replacing that drawable changes both.
        put(44, R.drawable.sport_icon_colorful_darkmode74);
        put(45, R.drawable.sport_icon_colorful_darkmode45);
        put(46, R.drawable.sport_icon_colorful_darkmode46);
        put(47, R.drawable.sport_icon_colorful_darkmode47);
        put(48, R.drawable.sport_icon_colorful_darkmode48);
        put(49, R.drawable.sport_icon_colorful_darkmode49);
        put(50, R.drawable.sport_icon_colorful_darkmode50);
        put(51, R.drawable.sport_icon_colorful_darkmode51);
        put(52, R.drawable.sport_icon_colorful_darkmode52);
        put(53, R.drawable.sport_icon_colorful_darkmode53);
        put(54, R.drawable.sport_icon_colorful_darkmode54);
        put(55, R.drawable.sport_icon_colorful_darkmode55);
        put(56, R.drawable.sport_icon_colorful_darkmode56);
        put(57, R.drawable.sport_icon_colorful_darkmode57);
        put(58, R.drawable.sport_icon_colorful_darkmode58);
        put(59, R.drawable.sport_icon_colorful_darkmode59);
        put(60, R.drawable.sport_icon_colorful_darkmode60);
        put(61, R.drawable.sport_icon_colorful_darkmode61);
        put(62, R.drawable.sport_icon_colorful_darkmode62);
        put(63, R.drawable.sport_icon_colorful_darkmode63);
        put(64, R.drawable.sport_icon_colorful_darkmode64);
        put(65, R.drawable.sport_icon_colorful_darkmode65);
        put(66, R.drawable.sport_icon_colorful_darkmode66);
        put(67, R.drawable.sport_icon_colorful_darkmode67);
        put(68, R.drawable.sport_icon_colorful_darkmode68);
        put(69, R.drawable.sport_icon_colorful_darkmode69);
        put(70, R.drawable.sport_icon_colorful_darkmode70);
        put(71, R.drawable.sport_icon_colorful_darkmode71);
        put(72, R.drawable.sport_icon_colorful_darkmode72);
        put(73, R.drawable.sport_icon_colorful_darkmode73);
        put(74, R.drawable.sport_icon_colorful_darkmode74);
        put(75, R.drawable.sport_icon_colorful_darkmode75);
        put(76, R.drawable.sport_icon_colorful_darkmode76);
        put(77, R.drawable.sport_icon_colorful_darkmode77);
        put(78, R.drawable.sport_icon_colorful_darkmode78);
        put(79, R.drawable.sport_icon_colorful_darkmode79);
        put(80, R.drawable.sport_icon_colorful_darkmode80);
        put(81, R.drawable.sport_icon_colorful_darkmode81);
        put(82, R.drawable.sport_icon_colorful_darkmode82);
        put(83, R.drawable.sport_icon_colorful_darkmode83);
        put(84, R.drawable.sport_icon_colorful_darkmode84);
        put(85, R.drawable.sport_icon_colorful_darkmode85);
        put(86, R.drawable.sport_icon_colorful_darkmode86);
        put(87, R.drawable.sport_icon_colorful_darkmode87);
        put(88, R.drawable.sport_icon_colorful_darkmode88);
        put(89, R.drawable.sport_icon_colorful_darkmode89);
        put(90, R.drawable.sport_icon_colorful_darkmode90);
        put(91, R.drawable.sport_icon_colorful_darkmode91);
        put(92, R.drawable.sport_icon_colorful_darkmode92);
        put(93, R.drawable.sport_icon_colorful_darkmode93);
        put(94, R.drawable.sport_icon_colorful_darkmode94);
        put(95, R.drawable.sport_icon_colorful_darkmode95);
        put(96, R.drawable.sport_icon_colorful_darkmode96);
        put(97, R.drawable.sport_icon_colorful_darkmode97);
        put(98, R.drawable.sport_icon_colorful_darkmode98);
        put(99, R.drawable.sport_icon_colorful_darkmode99);
        // There is no key 100, so get(100, -1) returns -1. For the Colored type, SportIcons then
        // falls back to sport_icon_colorful_darkmode82.
        put(101, R.drawable.sport_icon_colorful_darkmode101);
        put(102, R.drawable.sport_icon_colorful_darkmode102);
        put(103, R.drawable.sport_icon_colorful_darkmode103);
        put(104, R.drawable.sport_icon_colorful_darkmode104);
        put(105, R.drawable.sport_icon_colorful_darkmode105);
        put(106, R.drawable.sport_icon_colorful_darkmode106);
        put(107, R.drawable.sport_icon_colorful_darkmode107);
        put(108, R.drawable.sport_icon_colorful_darkmode108);
        put(109, R.drawable.sport_icon_colorful_darkmode109);
        put(110, R.drawable.sport_icon_colorful_darkmode110);
        put(111, R.drawable.sport_icon_colorful_darkmode111);
        put(112, R.drawable.sport_icon_colorful_darkmode112);
        put(113, R.drawable.sport_icon_colorful_darkmode113);
        put(114, R.drawable.sport_icon_colorful_darkmode114);
        put(115, R.drawable.sport_icon_colorful_darkmode115);
        put(116, R.drawable.sport_icon_colorful_darkmode116);
        put(117, R.drawable.sport_icon_colorful_darkmode117);
        put(118, R.drawable.sport_icon_colorful_darkmode118);
        put(119, R.drawable.sport_icon_colorful_darkmode119);
        put(120, R.drawable.sport_icon_colorful_darkmode120);
        put(121, R.drawable.sport_icon_colorful_darkmode121);
        // Key 122 is also absent, so it takes the same default as 100.
        put(123, R.drawable.sport_icon_colorful_darkmode123);
        put(124, R.drawable.sport_icon_colorful_darkmode124);
        // 125 is the highest key. Zero and every ID above 125 fall back to the default as well.
        put(125, R.drawable.sport_icon_colorful_darkmode125);
    }
}
