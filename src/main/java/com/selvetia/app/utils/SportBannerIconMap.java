/*
 * Maps sport IDs to banner drawables for SportIcons.getSportBannerIcon. That method reads the
 * table with get(sportId, ic_sport_banner_119) and ignores both the icon type and the theme.
 * Unlike the sport icon maps, this table has no -2 key, key 44 uses its own numbered drawable, and
 * the keys stop at 119.
 */
package com.selvetia.app.utils;

import android.util.SparseIntArray;

import com.selvetia.melbetgh.R;

/**
 * Subclassing SparseIntArray allows the cast in getSportBannerIcon and gives binary-search lookups
 * over sorted keys. The table is filled only by its constructor, and SportIcons shares one lazily
 * built instance. A put on an existing key would replace its banner.
 */
public final class SportBannerIconMap extends SparseIntArray {

    /**
     * The constructor is package-private and is called from SportIcons' lazy factory. Ascending
     * keys make each insert an append; the order does not change lookups.
     */
    SportBannerIconMap() {
        // 1 is the lowest key. Zero and negative IDs, including the -2 highlight ID, get the
        // default banner.
        put(1, R.drawable.ic_sport_banner_1);
        put(2, R.drawable.ic_sport_banner_2);
        put(3, R.drawable.ic_sport_banner_3);
        put(4, R.drawable.ic_sport_banner_4);
        put(5, R.drawable.ic_sport_banner_5);
        put(6, R.drawable.ic_sport_banner_6);
        put(7, R.drawable.ic_sport_banner_7);
        put(8, R.drawable.ic_sport_banner_8);
        put(9, R.drawable.ic_sport_banner_9);
        put(10, R.drawable.ic_sport_banner_10);
        put(11, R.drawable.ic_sport_banner_11);
        put(12, R.drawable.ic_sport_banner_12);
        put(13, R.drawable.ic_sport_banner_13);
        put(14, R.drawable.ic_sport_banner_14);
        put(15, R.drawable.ic_sport_banner_15);
        put(16, R.drawable.ic_sport_banner_16);
        put(17, R.drawable.ic_sport_banner_17);
        put(18, R.drawable.ic_sport_banner_18);
        put(19, R.drawable.ic_sport_banner_19);
        put(20, R.drawable.ic_sport_banner_20);
        put(21, R.drawable.ic_sport_banner_21);
        put(22, R.drawable.ic_sport_banner_22);
        put(23, R.drawable.ic_sport_banner_23);
        put(24, R.drawable.ic_sport_banner_24);
        put(25, R.drawable.ic_sport_banner_25);
        put(26, R.drawable.ic_sport_banner_26);
        put(27, R.drawable.ic_sport_banner_27);
        put(28, R.drawable.ic_sport_banner_28);
        put(29, R.drawable.ic_sport_banner_29);
        put(30, R.drawable.ic_sport_banner_30);
        put(31, R.drawable.ic_sport_banner_31);
        put(32, R.drawable.ic_sport_banner_32);
        put(33, R.drawable.ic_sport_banner_33);
        put(34, R.drawable.ic_sport_banner_34);
        put(35, R.drawable.ic_sport_banner_35);
        put(36, R.drawable.ic_sport_banner_36);
        put(37, R.drawable.ic_sport_banner_37);
        put(38, R.drawable.ic_sport_banner_38);
        put(39, R.drawable.ic_sport_banner_39);
        put(40, R.drawable.ic_sport_banner_40);
        put(41, R.drawable.ic_sport_banner_41);
        put(42, R.drawable.ic_sport_banner_42);
        put(43, R.drawable.ic_sport_banner_43);
        // Key 44 uses ic_sport_banner_44, unlike the sport icon maps, where key 44 points at the
        // drawable numbered 74.
        put(44, R.drawable.ic_sport_banner_44);
        put(45, R.drawable.ic_sport_banner_45);
        put(46, R.drawable.ic_sport_banner_46);
        put(47, R.drawable.ic_sport_banner_47);
        put(48, R.drawable.ic_sport_banner_48);
        put(49, R.drawable.ic_sport_banner_49);
        put(50, R.drawable.ic_sport_banner_50);
        put(51, R.drawable.ic_sport_banner_51);
        put(52, R.drawable.ic_sport_banner_52);
        put(53, R.drawable.ic_sport_banner_53);
        put(54, R.drawable.ic_sport_banner_54);
        put(55, R.drawable.ic_sport_banner_55);
        put(56, R.drawable.ic_sport_banner_56);
        put(57, R.drawable.ic_sport_banner_57);
        put(58, R.drawable.ic_sport_banner_58);
        put(59, R.drawable.ic_sport_banner_59);
        put(60, R.drawable.ic_sport_banner_60);
        put(61, R.drawable.ic_sport_banner_61);
        put(62, R.drawable.ic_sport_banner_62);
        put(63, R.drawable.ic_sport_banner_63);
        put(64, R.drawable.ic_sport_banner_64);
        put(65, R.drawable.ic_sport_banner_65);
        put(66, R.drawable.ic_sport_banner_66);
        put(67, R.drawable.ic_sport_banner_67);
        put(68, R.drawable.ic_sport_banner_68);
        put(69, R.drawable.ic_sport_banner_69);
        put(70, R.drawable.ic_sport_banner_70);
        put(71, R.drawable.ic_sport_banner_71);
        put(72, R.drawable.ic_sport_banner_72);
        put(73, R.drawable.ic_sport_banner_73);
        put(74, R.drawable.ic_sport_banner_74);
        put(75, R.drawable.ic_sport_banner_75);
        put(76, R.drawable.ic_sport_banner_76);
        put(77, R.drawable.ic_sport_banner_77);
        put(78, R.drawable.ic_sport_banner_78);
        put(79, R.drawable.ic_sport_banner_79);
        put(80, R.drawable.ic_sport_banner_80);
        put(81, R.drawable.ic_sport_banner_81);
        put(82, R.drawable.ic_sport_banner_82);
        put(83, R.drawable.ic_sport_banner_83);
        put(84, R.drawable.ic_sport_banner_84);
        put(85, R.drawable.ic_sport_banner_85);
        put(86, R.drawable.ic_sport_banner_86);
        put(87, R.drawable.ic_sport_banner_87);
        put(88, R.drawable.ic_sport_banner_88);
        put(89, R.drawable.ic_sport_banner_89);
        put(90, R.drawable.ic_sport_banner_90);
        put(91, R.drawable.ic_sport_banner_91);
        put(92, R.drawable.ic_sport_banner_92);
        put(93, R.drawable.ic_sport_banner_93);
        put(94, R.drawable.ic_sport_banner_94);
        put(95, R.drawable.ic_sport_banner_95);
        put(96, R.drawable.ic_sport_banner_96);
        put(97, R.drawable.ic_sport_banner_97);
        put(98, R.drawable.ic_sport_banner_98);
        put(99, R.drawable.ic_sport_banner_99);
        // There is no key 100, so sport 100 receives the default banner.
        put(101, R.drawable.ic_sport_banner_101);
        put(102, R.drawable.ic_sport_banner_102);
        put(103, R.drawable.ic_sport_banner_103);
        put(104, R.drawable.ic_sport_banner_104);
        put(105, R.drawable.ic_sport_banner_105);
        put(106, R.drawable.ic_sport_banner_106);
        put(107, R.drawable.ic_sport_banner_107);
        put(108, R.drawable.ic_sport_banner_108);
        put(109, R.drawable.ic_sport_banner_109);
        put(110, R.drawable.ic_sport_banner_110);
        put(111, R.drawable.ic_sport_banner_111);
        put(112, R.drawable.ic_sport_banner_112);
        put(113, R.drawable.ic_sport_banner_113);
        put(114, R.drawable.ic_sport_banner_114);
        put(115, R.drawable.ic_sport_banner_115);
        // Keys 116 and 117 are absent, so those sports show ic_sport_banner_119.
        put(118, R.drawable.ic_sport_banner_118);
        // Key 119's drawable is also the default banner, so 119 and any absent ID, such as 120 or
        // 125, give the same result. getSportBannerIcon passes that default as the fallback
        // instead of -1, so no sentinel check follows the lookup.
        put(119, R.drawable.ic_sport_banner_119);
    }
}
