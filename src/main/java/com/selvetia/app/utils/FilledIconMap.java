/*
 * Maps sport IDs to the filled-style sport drawables. SportIcons builds one instance lazily and
 * reads it with get(sportId, -1) when the sport icon type is Filled. An absent key yields -1,
 * which SportIcons replaces with sport_icon_filled_82. The key set is smaller than in the
 * colourful maps: besides 100 and 122, it also lacks 63, 116 and 117.
 */
package com.selvetia.app.utils;

import android.util.SparseIntArray;

import com.selvetia.melbetgh.R;

/**
 * Subclassing SparseIntArray lets SportIcons cast its lazy value straight to SparseIntArray.
 * Lookups are binary searches over sorted keys, and a repeated put on a key would replace its
 * value rather than add a second one. Only the constructor fills the table, and the one cached
 * instance serves all Filled lookups.
 */
public final class FilledIconMap extends SparseIntArray {

    /**
     * The constructor is package-private, so the table can be created only from this package, as
     * SportIcons' lazy factory does. Ascending puts append at the end of the key array; the
     * resulting lookups would be the same in any order.
     */
    FilledIconMap() {
        // Key -2 selects the highlight drawable. It is the only negative key, and sport IDs reach
        // this map unchanged.
        put(-2, R.drawable.sport_icon_filled_highlight);
        put(1, R.drawable.sport_icon_filled_1);
        put(2, R.drawable.sport_icon_filled_2);
        put(3, R.drawable.sport_icon_filled_3);
        put(4, R.drawable.sport_icon_filled_4);
        put(5, R.drawable.sport_icon_filled_5);
        put(6, R.drawable.sport_icon_filled_6);
        put(7, R.drawable.sport_icon_filled_7);
        put(8, R.drawable.sport_icon_filled_8);
        put(9, R.drawable.sport_icon_filled_9);
        put(10, R.drawable.sport_icon_filled_10);
        put(11, R.drawable.sport_icon_filled_11);
        put(12, R.drawable.sport_icon_filled_12);
        put(13, R.drawable.sport_icon_filled_13);
        put(14, R.drawable.sport_icon_filled_14);
        put(15, R.drawable.sport_icon_filled_15);
        put(16, R.drawable.sport_icon_filled_16);
        put(17, R.drawable.sport_icon_filled_17);
        put(18, R.drawable.sport_icon_filled_18);
        put(19, R.drawable.sport_icon_filled_19);
        put(20, R.drawable.sport_icon_filled_20);
        put(21, R.drawable.sport_icon_filled_21);
        put(22, R.drawable.sport_icon_filled_22);
        put(23, R.drawable.sport_icon_filled_23);
        put(24, R.drawable.sport_icon_filled_24);
        put(25, R.drawable.sport_icon_filled_25);
        put(26, R.drawable.sport_icon_filled_26);
        put(27, R.drawable.sport_icon_filled_27);
        put(28, R.drawable.sport_icon_filled_28);
        put(29, R.drawable.sport_icon_filled_29);
        put(30, R.drawable.sport_icon_filled_30);
        put(31, R.drawable.sport_icon_filled_31);
        put(32, R.drawable.sport_icon_filled_32);
        put(33, R.drawable.sport_icon_filled_33);
        put(34, R.drawable.sport_icon_filled_34);
        put(35, R.drawable.sport_icon_filled_35);
        put(36, R.drawable.sport_icon_filled_36);
        put(37, R.drawable.sport_icon_filled_37);
        put(38, R.drawable.sport_icon_filled_38);
        put(39, R.drawable.sport_icon_filled_39);
        put(40, R.drawable.sport_icon_filled_40);
        put(41, R.drawable.sport_icon_filled_41);
        put(42, R.drawable.sport_icon_filled_42);
        put(43, R.drawable.sport_icon_filled_43);
        // Key 44 uses sport_icon_filled_74, the drawable key 74 also uses.
        put(44, R.drawable.sport_icon_filled_74);
        put(45, R.drawable.sport_icon_filled_45);
        put(46, R.drawable.sport_icon_filled_46);
        put(47, R.drawable.sport_icon_filled_47);
        put(48, R.drawable.sport_icon_filled_48);
        put(49, R.drawable.sport_icon_filled_49);
        put(50, R.drawable.sport_icon_filled_50);
        put(51, R.drawable.sport_icon_filled_51);
        put(52, R.drawable.sport_icon_filled_52);
        put(53, R.drawable.sport_icon_filled_53);
        put(54, R.drawable.sport_icon_filled_54);
        put(55, R.drawable.sport_icon_filled_55);
        put(56, R.drawable.sport_icon_filled_56);
        put(57, R.drawable.sport_icon_filled_57);
        put(58, R.drawable.sport_icon_filled_58);
        put(59, R.drawable.sport_icon_filled_59);
        put(60, R.drawable.sport_icon_filled_60);
        put(61, R.drawable.sport_icon_filled_61);
        put(62, R.drawable.sport_icon_filled_62);
        // Key 63 is skipped. With the Filled type, get(63, -1) returns -1 and SportIcons returns
        // sport_icon_filled_82 in its place.
        put(64, R.drawable.sport_icon_filled_64);
        put(65, R.drawable.sport_icon_filled_65);
        put(66, R.drawable.sport_icon_filled_66);
        put(67, R.drawable.sport_icon_filled_67);
        put(68, R.drawable.sport_icon_filled_68);
        put(69, R.drawable.sport_icon_filled_69);
        put(70, R.drawable.sport_icon_filled_70);
        put(71, R.drawable.sport_icon_filled_71);
        put(72, R.drawable.sport_icon_filled_72);
        put(73, R.drawable.sport_icon_filled_73);
        put(74, R.drawable.sport_icon_filled_74);
        put(75, R.drawable.sport_icon_filled_75);
        put(76, R.drawable.sport_icon_filled_76);
        put(77, R.drawable.sport_icon_filled_77);
        put(78, R.drawable.sport_icon_filled_78);
        put(79, R.drawable.sport_icon_filled_79);
        put(80, R.drawable.sport_icon_filled_80);
        put(81, R.drawable.sport_icon_filled_81);
        put(82, R.drawable.sport_icon_filled_82);
        put(83, R.drawable.sport_icon_filled_83);
        put(84, R.drawable.sport_icon_filled_84);
        put(85, R.drawable.sport_icon_filled_85);
        put(86, R.drawable.sport_icon_filled_86);
        put(87, R.drawable.sport_icon_filled_87);
        put(88, R.drawable.sport_icon_filled_88);
        put(89, R.drawable.sport_icon_filled_89);
        put(90, R.drawable.sport_icon_filled_90);
        put(91, R.drawable.sport_icon_filled_91);
        put(92, R.drawable.sport_icon_filled_92);
        put(93, R.drawable.sport_icon_filled_93);
        put(94, R.drawable.sport_icon_filled_94);
        put(95, R.drawable.sport_icon_filled_95);
        put(96, R.drawable.sport_icon_filled_96);
        put(97, R.drawable.sport_icon_filled_97);
        put(98, R.drawable.sport_icon_filled_98);
        put(99, R.drawable.sport_icon_filled_99);
        // There is no key 100, so that ID also takes the filled default.
        put(101, R.drawable.sport_icon_filled_101);
        put(102, R.drawable.sport_icon_filled_102);
        put(103, R.drawable.sport_icon_filled_103);
        put(104, R.drawable.sport_icon_filled_104);
        put(105, R.drawable.sport_icon_filled_105);
        put(106, R.drawable.sport_icon_filled_106);
        put(107, R.drawable.sport_icon_filled_107);
        put(108, R.drawable.sport_icon_filled_108);
        put(109, R.drawable.sport_icon_filled_109);
        put(110, R.drawable.sport_icon_filled_110);
        put(111, R.drawable.sport_icon_filled_111);
        put(112, R.drawable.sport_icon_filled_112);
        put(113, R.drawable.sport_icon_filled_113);
        put(114, R.drawable.sport_icon_filled_114);
        put(115, R.drawable.sport_icon_filled_115);
        // Keys 116 and 117 are absent here, although both colourful maps hold them. Under the
        // Filled type, sport 116 shows sport_icon_filled_82.
        put(118, R.drawable.sport_icon_filled_118);
        put(119, R.drawable.sport_icon_filled_119);
        put(120, R.drawable.sport_icon_filled_120);
        put(121, R.drawable.sport_icon_filled_121);
        // Key 122 is absent as well and falls back the same way.
        put(123, R.drawable.sport_icon_filled_123);
        put(124, R.drawable.sport_icon_filled_124);
        // 125 is the highest key. Higher IDs, and 0, resolve to the default.
        put(125, R.drawable.sport_icon_filled_125);
    }
}
