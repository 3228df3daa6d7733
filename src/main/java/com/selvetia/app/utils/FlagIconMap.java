/*
 * Maps flag IDs to flag drawables; SportIcons builds the table once, on first use.
 * SportIcons.getFlagIcon reads it with get(flagId, -1) and returns ic_flag_75 for a null ID, an
 * absent key or a stored 0. getFlagIconById first tries SportIcons' own override table and calls
 * getFlagIcon only when that table has no entry. The keys do not form one range: small IDs run
 * from 69 to 223 with gaps, followed by scattered six-digit IDs plus 3372 and 5132.
 */
package com.selvetia.app.utils;

import android.util.SparseIntArray;

import com.selvetia.melbetgh.R;

/**
 * As a SparseIntArray subclass, this table keeps its keys sorted whatever the put order, and get
 * is a binary search. The unsorted tail of large IDs therefore looks up exactly like the ascending
 * block. A key put twice keeps only the later drawable.
 */
public final class FlagIconMap extends SparseIntArray {

    /**
     * The constructor is package-private. The table is filled once at creation, and SportIcons
     * keeps a single instance, so every flag lookup sees the same entries.
     */
    FlagIconMap() {
        // 69 is the lowest key. IDs below it, such as 2 or 13, are absent here, so getFlagIcon
        // gives ic_flag_75 for them. getFlagIconById finds those two in its override table first.
        put(69, R.drawable.ic_flag_69);
        put(71, R.drawable.ic_flag_71);
        put(72, R.drawable.ic_flag_72);
        put(73, R.drawable.ic_flag_73);
        // Key 74 exists here, but getFlagIconById never reaches it, because the override table
        // maps 74 to ic_flag_105 first. Only a direct getFlagIcon(74) returns ic_flag_74.
        put(74, R.drawable.ic_flag_74);
        // Key 75's drawable doubles as SportIcons' default flag, so ID 75 and every unknown ID
        // render the same.
        put(75, R.drawable.ic_flag_75);
        // 76 is one of the gaps in the small range, along with 70, 87, 115, 121, 127, 171, 180,
        // 192, 200, 202, 220 and 221. Each of them falls back to ic_flag_75 in getFlagIcon.
        put(77, R.drawable.ic_flag_77);
        put(78, R.drawable.ic_flag_78);
        put(79, R.drawable.ic_flag_79);
        put(80, R.drawable.ic_flag_80);
        put(81, R.drawable.ic_flag_81);
        put(82, R.drawable.ic_flag_82);
        put(83, R.drawable.ic_flag_83);
        put(84, R.drawable.ic_flag_84);
        put(85, R.drawable.ic_flag_85);
        put(86, R.drawable.ic_flag_86);
        put(88, R.drawable.ic_flag_88);
        put(89, R.drawable.ic_flag_89);
        put(90, R.drawable.ic_flag_90);
        put(91, R.drawable.ic_flag_91);
        put(92, R.drawable.ic_flag_92);
        put(93, R.drawable.ic_flag_93);
        put(94, R.drawable.ic_flag_94);
        put(95, R.drawable.ic_flag_95);
        put(96, R.drawable.ic_flag_96);
        put(97, R.drawable.ic_flag_97);
        put(98, R.drawable.ic_flag_98);
        put(99, R.drawable.ic_flag_99);
        put(100, R.drawable.ic_flag_100);
        put(101, R.drawable.ic_flag_101);
        put(102, R.drawable.ic_flag_102);
        put(103, R.drawable.ic_flag_103);
        put(104, R.drawable.ic_flag_104);
        put(105, R.drawable.ic_flag_105);
        put(106, R.drawable.ic_flag_106);
        put(107, R.drawable.ic_flag_107);
        put(108, R.drawable.ic_flag_108);
        put(109, R.drawable.ic_flag_109);
        put(110, R.drawable.ic_flag_110);
        put(111, R.drawable.ic_flag_111);
        put(112, R.drawable.ic_flag_112);
        put(113, R.drawable.ic_flag_113);
        put(114, R.drawable.ic_flag_114);
        put(116, R.drawable.ic_flag_116);
        put(117, R.drawable.ic_flag_117);
        put(118, R.drawable.ic_flag_118);
        put(119, R.drawable.ic_flag_119);
        put(120, R.drawable.ic_flag_120);
        put(122, R.drawable.ic_flag_122);
        put(123, R.drawable.ic_flag_123);
        put(124, R.drawable.ic_flag_124);
        put(125, R.drawable.ic_flag_125);
        put(126, R.drawable.ic_flag_126);
        put(128, R.drawable.ic_flag_128);
        put(129, R.drawable.ic_flag_129);
        put(130, R.drawable.ic_flag_130);
        put(131, R.drawable.ic_flag_131);
        put(132, R.drawable.ic_flag_132);
        put(133, R.drawable.ic_flag_133);
        put(134, R.drawable.ic_flag_134);
        put(135, R.drawable.ic_flag_135);
        put(136, R.drawable.ic_flag_136);
        put(137, R.drawable.ic_flag_137);
        put(138, R.drawable.ic_flag_138);
        put(139, R.drawable.ic_flag_139);
        put(140, R.drawable.ic_flag_140);
        put(141, R.drawable.ic_flag_141);
        put(142, R.drawable.ic_flag_142);
        put(143, R.drawable.ic_flag_143);
        put(144, R.drawable.ic_flag_144);
        put(145, R.drawable.ic_flag_145);
        put(146, R.drawable.ic_flag_146);
        put(147, R.drawable.ic_flag_147);
        put(148, R.drawable.ic_flag_148);
        put(149, R.drawable.ic_flag_149);
        put(150, R.drawable.ic_flag_150);
        put(151, R.drawable.ic_flag_151);
        put(152, R.drawable.ic_flag_152);
        put(153, R.drawable.ic_flag_153);
        put(154, R.drawable.ic_flag_154);
        put(155, R.drawable.ic_flag_155);
        put(156, R.drawable.ic_flag_156);
        put(157, R.drawable.ic_flag_157);
        put(158, R.drawable.ic_flag_158);
        put(159, R.drawable.ic_flag_159);
        put(160, R.drawable.ic_flag_160);
        put(161, R.drawable.ic_flag_161);
        put(162, R.drawable.ic_flag_162);
        put(163, R.drawable.ic_flag_163);
        put(164, R.drawable.ic_flag_164);
        put(165, R.drawable.ic_flag_165);
        put(166, R.drawable.ic_flag_166);
        put(167, R.drawable.ic_flag_167);
        put(168, R.drawable.ic_flag_168);
        put(169, R.drawable.ic_flag_169);
        put(170, R.drawable.ic_flag_170);
        put(172, R.drawable.ic_flag_172);
        put(173, R.drawable.ic_flag_173);
        put(174, R.drawable.ic_flag_174);
        put(175, R.drawable.ic_flag_175);
        put(176, R.drawable.ic_flag_176);
        put(177, R.drawable.ic_flag_177);
        put(178, R.drawable.ic_flag_178);
        put(179, R.drawable.ic_flag_179);
        put(181, R.drawable.ic_flag_181);
        put(182, R.drawable.ic_flag_182);
        put(183, R.drawable.ic_flag_183);
        put(184, R.drawable.ic_flag_184);
        put(185, R.drawable.ic_flag_185);
        put(186, R.drawable.ic_flag_186);
        put(187, R.drawable.ic_flag_187);
        put(188, R.drawable.ic_flag_188);
        put(189, R.drawable.ic_flag_189);
        put(190, R.drawable.ic_flag_190);
        put(191, R.drawable.ic_flag_191);
        put(193, R.drawable.ic_flag_193);
        put(194, R.drawable.ic_flag_194);
        put(195, R.drawable.ic_flag_195);
        put(196, R.drawable.ic_flag_196);
        put(197, R.drawable.ic_flag_197);
        put(198, R.drawable.ic_flag_198);
        put(199, R.drawable.ic_flag_199);
        put(201, R.drawable.ic_flag_201);
        put(203, R.drawable.ic_flag_203);
        put(204, R.drawable.ic_flag_204);
        put(205, R.drawable.ic_flag_205);
        put(206, R.drawable.ic_flag_206);
        put(207, R.drawable.ic_flag_207);
        put(208, R.drawable.ic_flag_208);
        put(209, R.drawable.ic_flag_209);
        put(210, R.drawable.ic_flag_210);
        put(211, R.drawable.ic_flag_211);
        put(212, R.drawable.ic_flag_212);
        put(213, R.drawable.ic_flag_213);
        put(214, R.drawable.ic_flag_214);
        put(215, R.drawable.ic_flag_215);
        put(216, R.drawable.ic_flag_216);
        put(217, R.drawable.ic_flag_217);
        put(218, R.drawable.ic_flag_218);
        put(219, R.drawable.ic_flag_219);
        put(222, R.drawable.ic_flag_222);
        put(223, R.drawable.ic_flag_223);
        // 3372 sits between the small block and the six-digit IDs. It and 5132 are the only
        // four-digit keys.
        put(3372, R.drawable.ic_flag_3372);
        put(306716, R.drawable.ic_flag_306716);
        put(162430, R.drawable.ic_flag_162430);
        put(360247, R.drawable.ic_flag_360247);
        put(345425, R.drawable.ic_flag_345425);
        put(227248, R.drawable.ic_flag_227248);
        put(160999, R.drawable.ic_flag_160999);
        put(345534, R.drawable.ic_flag_345534);
        put(192825, R.drawable.ic_flag_192825);
        put(208275, R.drawable.ic_flag_208275);
        put(154175, R.drawable.ic_flag_154175);
        put(205550, R.drawable.ic_flag_205550);
        put(157678, R.drawable.ic_flag_157678);
        put(153424, R.drawable.ic_flag_153424);
        put(218572, R.drawable.ic_flag_218572);
        put(313153, R.drawable.ic_flag_313153);
        put(192609, R.drawable.ic_flag_192609);
        put(191778, R.drawable.ic_flag_191778);
        put(117032, R.drawable.ic_flag_117032);
        put(178686, R.drawable.ic_flag_178686);
        put(320642, R.drawable.ic_flag_320642);
        put(163784, R.drawable.ic_flag_163784);
        put(159746, R.drawable.ic_flag_159746);
        put(167805, R.drawable.ic_flag_167805);
        put(301347, R.drawable.ic_flag_301347);
        put(164597, R.drawable.ic_flag_164597);
        put(117033, R.drawable.ic_flag_117033);
        put(175063, R.drawable.ic_flag_175063);
        put(249061, R.drawable.ic_flag_249061);
        put(252906, R.drawable.ic_flag_252906);
        put(300147, R.drawable.ic_flag_300147);
        put(221797, R.drawable.ic_flag_221797);
        put(211529, R.drawable.ic_flag_211529);
        put(330691, R.drawable.ic_flag_330691);
        put(211531, R.drawable.ic_flag_211531);
        put(256652, R.drawable.ic_flag_256652);
        put(310630, R.drawable.ic_flag_310630);
        put(318836, R.drawable.ic_flag_318836);
        put(380627, R.drawable.ic_flag_380627);
        // Key 367228 uses the drawable with the _1 suffix, not one named exactly after the key.
        put(367228, R.drawable.ic_flag_367228_1);
        put(368333, R.drawable.ic_flag_368333);
        put(211525, R.drawable.ic_flag_211525);
        put(211530, R.drawable.ic_flag_211530);
        put(211526, R.drawable.ic_flag_211526);
        put(211527, R.drawable.ic_flag_211527);
        put(211528, R.drawable.ic_flag_211528);
        put(330686, R.drawable.ic_flag_330686);
        put(330687, R.drawable.ic_flag_330687);
        // 695275 and the next two keys, 662271 and 211524, share one drawable, so all three IDs
        // show the same flag.
        put(695275, R.drawable.ic_flag_695275);
        put(662271, R.drawable.ic_flag_695275);
        put(211524, R.drawable.ic_flag_695275);
        put(330688, R.drawable.ic_flag_330688);
        put(330692, R.drawable.ic_flag_330692);
        put(330693, R.drawable.ic_flag_330693);
        put(416739, R.drawable.ic_flag_416739);
        put(442885, R.drawable.ic_flag_442885);
        put(493799, R.drawable.ic_flag_493799);
        put(494968, R.drawable.ic_flag_494968);
        put(586199, R.drawable.ic_flag_586199);
        put(598314, R.drawable.ic_flag_598314);
        put(473568, R.drawable.ic_flag_473568);
        put(522433, R.drawable.ic_flag_522433);
        // 5132 also appears, with the same drawable, in SportIcons' league table, where
        // getLeagueIcon returns it as a league icon.
        put(5132, R.drawable.ic_flag_5132);
        put(414769, R.drawable.ic_flag_414769);
        put(562890, R.drawable.ic_flag_562890);
        // Key 378278 maps to ic_nba, the drawable the league table uses for league 998, rather
        // than to a flag drawable of its own.
        put(378278, R.drawable.ic_nba);
        put(593441, R.drawable.ic_flag_593441);
        put(843185, R.drawable.ic_flag_843185);
        // The last put is not the largest key; 843185 is. The order does not matter because
        // SparseIntArray inserts each key in sorted position.
        put(522980, R.drawable.ic_flag_522980);
    }
}
