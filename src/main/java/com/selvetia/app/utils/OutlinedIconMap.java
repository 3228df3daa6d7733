/*
 * Maps sport IDs to outlined-style sport drawables. SportIcons reads this table for the Outlined
 * sport icon type. It also reads it for OutLinedMix in resolveSportIcon when useLightMode is
 * false, which covers every getSportIcon call. getSportIconForTheme reads it only for the Outlined
 * type. An absent key gives -1, and SportIcons replaces it with sport_icon_outlined_82.
 */
package com.selvetia.app.utils;

import android.util.SparseIntArray;

import com.selvetia.melbetgh.R;

/**
 * The key set is identical to FilledIconMap's, so switching between the Outlined and Filled types
 * never changes which IDs fall back. The SparseIntArray subclass gives binary-search lookups over
 * sorted keys, and a repeated put would overwrite a key's value. The single cached instance is
 * shared by all callers.
 */
public final class OutlinedIconMap extends SparseIntArray {

    /**
     * The constructor is package-private and is reached through SportIcons' lazy factory. Keys are
     * put in ascending order so each insert appends; the order does not affect results.
     */
    OutlinedIconMap() {
        // Key -2 is the highlight drawable and the only negative key.
        put(-2, R.drawable.sport_icon_outlined_highlight);
        put(1, R.drawable.sport_icon_outlined_1);
        put(2, R.drawable.sport_icon_outlined_2);
        put(3, R.drawable.sport_icon_outlined_3);
        put(4, R.drawable.sport_icon_outlined_4);
        put(5, R.drawable.sport_icon_outlined_5);
        put(6, R.drawable.sport_icon_outlined_6);
        put(7, R.drawable.sport_icon_outlined_7);
        put(8, R.drawable.sport_icon_outlined_8);
        put(9, R.drawable.sport_icon_outlined_9);
        put(10, R.drawable.sport_icon_outlined_10);
        put(11, R.drawable.sport_icon_outlined_11);
        put(12, R.drawable.sport_icon_outlined_12);
        put(13, R.drawable.sport_icon_outlined_13);
        put(14, R.drawable.sport_icon_outlined_14);
        put(15, R.drawable.sport_icon_outlined_15);
        put(16, R.drawable.sport_icon_outlined_16);
        put(17, R.drawable.sport_icon_outlined_17);
        put(18, R.drawable.sport_icon_outlined_18);
        put(19, R.drawable.sport_icon_outlined_19);
        put(20, R.drawable.sport_icon_outlined_20);
        put(21, R.drawable.sport_icon_outlined_21);
        put(22, R.drawable.sport_icon_outlined_22);
        put(23, R.drawable.sport_icon_outlined_23);
        put(24, R.drawable.sport_icon_outlined_24);
        put(25, R.drawable.sport_icon_outlined_25);
        put(26, R.drawable.sport_icon_outlined_26);
        put(27, R.drawable.sport_icon_outlined_27);
        put(28, R.drawable.sport_icon_outlined_28);
        put(29, R.drawable.sport_icon_outlined_29);
        put(30, R.drawable.sport_icon_outlined_30);
        put(31, R.drawable.sport_icon_outlined_31);
        put(32, R.drawable.sport_icon_outlined_32);
        put(33, R.drawable.sport_icon_outlined_33);
        put(34, R.drawable.sport_icon_outlined_34);
        put(35, R.drawable.sport_icon_outlined_35);
        put(36, R.drawable.sport_icon_outlined_36);
        put(37, R.drawable.sport_icon_outlined_37);
        put(38, R.drawable.sport_icon_outlined_38);
        put(39, R.drawable.sport_icon_outlined_39);
        put(40, R.drawable.sport_icon_outlined_40);
        put(41, R.drawable.sport_icon_outlined_41);
        put(42, R.drawable.sport_icon_outlined_42);
        put(43, R.drawable.sport_icon_outlined_43);
        // Key 44 uses sport_icon_outlined_74, which key 74 also uses.
        put(44, R.drawable.sport_icon_outlined_74);
        put(45, R.drawable.sport_icon_outlined_45);
        put(46, R.drawable.sport_icon_outlined_46);
        put(47, R.drawable.sport_icon_outlined_47);
        put(48, R.drawable.sport_icon_outlined_48);
        put(49, R.drawable.sport_icon_outlined_49);
        put(50, R.drawable.sport_icon_outlined_50);
        put(51, R.drawable.sport_icon_outlined_51);
        put(52, R.drawable.sport_icon_outlined_52);
        put(53, R.drawable.sport_icon_outlined_53);
        put(54, R.drawable.sport_icon_outlined_54);
        put(55, R.drawable.sport_icon_outlined_55);
        put(56, R.drawable.sport_icon_outlined_56);
        put(57, R.drawable.sport_icon_outlined_57);
        put(58, R.drawable.sport_icon_outlined_58);
        put(59, R.drawable.sport_icon_outlined_59);
        put(60, R.drawable.sport_icon_outlined_60);
        put(61, R.drawable.sport_icon_outlined_61);
        put(62, R.drawable.sport_icon_outlined_62);
        // Key 63 is skipped. With the Outlined type, or with OutLinedMix through getSportIcon,
        // sport 63 resolves to sport_icon_outlined_82.
        put(64, R.drawable.sport_icon_outlined_64);
        put(65, R.drawable.sport_icon_outlined_65);
        put(66, R.drawable.sport_icon_outlined_66);
        put(67, R.drawable.sport_icon_outlined_67);
        put(68, R.drawable.sport_icon_outlined_68);
        put(69, R.drawable.sport_icon_outlined_69);
        put(70, R.drawable.sport_icon_outlined_70);
        put(71, R.drawable.sport_icon_outlined_71);
        put(72, R.drawable.sport_icon_outlined_72);
        put(73, R.drawable.sport_icon_outlined_73);
        put(74, R.drawable.sport_icon_outlined_74);
        put(75, R.drawable.sport_icon_outlined_75);
        put(76, R.drawable.sport_icon_outlined_76);
        put(77, R.drawable.sport_icon_outlined_77);
        put(78, R.drawable.sport_icon_outlined_78);
        put(79, R.drawable.sport_icon_outlined_79);
        put(80, R.drawable.sport_icon_outlined_80);
        put(81, R.drawable.sport_icon_outlined_81);
        put(82, R.drawable.sport_icon_outlined_82);
        put(83, R.drawable.sport_icon_outlined_83);
        put(84, R.drawable.sport_icon_outlined_84);
        put(85, R.drawable.sport_icon_outlined_85);
        put(86, R.drawable.sport_icon_outlined_86);
        put(87, R.drawable.sport_icon_outlined_87);
        put(88, R.drawable.sport_icon_outlined_88);
        put(89, R.drawable.sport_icon_outlined_89);
        put(90, R.drawable.sport_icon_outlined_90);
        put(91, R.drawable.sport_icon_outlined_91);
        put(92, R.drawable.sport_icon_outlined_92);
        put(93, R.drawable.sport_icon_outlined_93);
        put(94, R.drawable.sport_icon_outlined_94);
        put(95, R.drawable.sport_icon_outlined_95);
        put(96, R.drawable.sport_icon_outlined_96);
        put(97, R.drawable.sport_icon_outlined_97);
        put(98, R.drawable.sport_icon_outlined_98);
        put(99, R.drawable.sport_icon_outlined_99);
        // There is no key 100, so it resolves to the outlined default.
        put(101, R.drawable.sport_icon_outlined_101);
        put(102, R.drawable.sport_icon_outlined_102);
        put(103, R.drawable.sport_icon_outlined_103);
        put(104, R.drawable.sport_icon_outlined_104);
        put(105, R.drawable.sport_icon_outlined_105);
        put(106, R.drawable.sport_icon_outlined_106);
        put(107, R.drawable.sport_icon_outlined_107);
        put(108, R.drawable.sport_icon_outlined_108);
        put(109, R.drawable.sport_icon_outlined_109);
        put(110, R.drawable.sport_icon_outlined_110);
        put(111, R.drawable.sport_icon_outlined_111);
        put(112, R.drawable.sport_icon_outlined_112);
        put(113, R.drawable.sport_icon_outlined_113);
        put(114, R.drawable.sport_icon_outlined_114);
        put(115, R.drawable.sport_icon_outlined_115);
        // Keys 116 and 117 are absent here, so under OutLinedMix they get the outlined default
        // from getSportIcon, even though the light and dark maps hold them.
        put(118, R.drawable.sport_icon_outlined_118);
        put(119, R.drawable.sport_icon_outlined_119);
        put(120, R.drawable.sport_icon_outlined_120);
        put(121, R.drawable.sport_icon_outlined_121);
        // Key 122 is absent as well.
        put(123, R.drawable.sport_icon_outlined_123);
        put(124, R.drawable.sport_icon_outlined_124);
        // 125 is the highest key. Zero and IDs above 125 fall back to the default.
        put(125, R.drawable.sport_icon_outlined_125);
    }
}
