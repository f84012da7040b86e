/*
 * Holds fixed integer tables for reading styled attributes: a long run of int index constants,
 * then int arrays of attribute ids. Nothing here runs code; callers read the constants and arrays
 * directly. Nothing in this class links an index constant to a particular array. Every array lists
 * its ids in ascending numeric order, so a new id goes in at its sorted place and moves every
 * later id up one position. Any index constant that points past that place then needs the same
 * change.
 */
package app.res;

// Attribute indices and attribute id arrays used when reading styled attributes.
public final class ResourceIds {
	/**
	 * Each index is a zero-based position within one of the id arrays below. The values repeat
	 * freely: 0, 1, 2 and 3 each occur many times. Two constants with equal values therefore do
	 * not name the same attribute; each must be used only with the array it was made for. The
	 * largest arrays here hold 127, 30, 29, 23 and 22 ids. Any value of 29 or more can only fit
	 * one of the two longest arrays.
	 */
	public static final int attrIndex001 = 3;
	public static final int attrIndex002 = 0;
	public static final int attrIndex003 = 16;
	public static final int attrIndex004 = 4;
	public static final int attrIndex005 = 1;
	public static final int attrIndex006 = 17;
	/**
	 * 86 is far past the end of every array but the 127-entry styleableIds10, whose positions run
	 * 0 to 126. So this constant can only be used with that array; anywhere else it throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int attrIndex007 = 86;
	public static final int attrIndex008 = 5;
	public static final int attrIndex009 = 2;
	public static final int attrIndex010 = 18;
	public static final int attrIndex011 = 0;
	public static final int attrIndex012 = 6;
	public static final int attrIndex013 = 3;
	public static final int attrIndex014 = 19;
	public static final int attrIndex015 = 20;
	public static final int attrIndex016 = 1;
	public static final int attrIndex017 = 19;
	public static final int attrIndex018 = 7;
	public static final int attrIndex019 = 4;
	public static final int attrIndex020 = 20;
	public static final int attrIndex021 = 8;
	public static final int attrIndex022 = 5;
	public static final int attrIndex023 = 21;
	public static final int attrIndex024 = 17;
	public static final int attrIndex025 = 6;
	public static final int attrIndex026 = 22;
	public static final int attrIndex027 = 0;
	public static final int attrIndex028 = 7;
	public static final int attrIndex029 = 23;
	/**
	 * 15 fits several arrays: themeAttrIds01, styleableIds09, styleableIds10, styleableIds17,
	 * styleableIds21, styleableIds23 and styleableIds24 each hold at least 16 ids. It does not fit
	 * the shorter ones, whose last position is at most 8.
	 */
	public static final int attrIndex030 = 15;
	public static final int attrIndex031 = 1;
	public static final int attrIndex032 = 25;
	public static final int attrIndex033 = 2;
	public static final int attrIndex034 = 1;
	public static final int attrIndex035 = 8;
	public static final int attrIndex036 = 24;
	public static final int attrIndex037 = 9;
	public static final int attrIndex038 = 25;
	public static final int attrIndex039 = 7;
	public static final int attrIndex040 = 0;
	public static final int attrIndex041 = 10;
	public static final int attrIndex042 = 26;
	public static final int attrIndex043 = 2;
	public static final int attrIndex044 = 1;
	public static final int attrIndex045 = 11;
	public static final int attrIndex046 = 27;
	public static final int attrIndex047 = 2;
	public static final int attrIndex048 = 12;
	public static final int attrIndex049 = 28;
	public static final int attrIndex050 = 15;
	public static final int attrIndex051 = 3;
	public static final int attrIndex052 = 3;
	public static final int attrIndex053 = 13;
	/**
	 * 29 is the last position of the 30-entry styleableIds24 and is too large for the 29-entry
	 * themeAttrIds01. Only styleableIds24 or styleableIds10 can take it.
	 */
	public static final int attrIndex054 = 29;
	public static final int attrIndex055 = 4;
	public static final int attrIndex056 = 14;
	public static final int attrIndex057 = 0;
	public static final int attrIndex058 = 5;
	public static final int attrIndex059 = 15;
	public static final int attrIndex060 = 0;
	public static final int attrIndex061 = 3;
	public static final int attrIndex062 = 16;
	public static final int attrIndex063 = 4;
	public static final int attrIndex064 = 12;
	public static final int attrIndex065 = 9;
	public static final int attrIndex066 = 22;
	public static final int attrIndex067 = 0;
	public static final int attrIndex068 = 1;
	public static final int attrIndex069 = 0;
	public static final int attrIndex070 = 0;
	public static final int attrIndex071 = 2;
	public static final int attrIndex072 = 1;
	public static final int attrIndex073 = 1;
	public static final int attrIndex074 = 8;
	public static final int attrIndex075 = 3;
	public static final int attrIndex076 = 2;
	public static final int attrIndex077 = 2;
	public static final int attrIndex078 = 10;
	public static final int attrIndex079 = 6;
	public static final int attrIndex080 = 4;
	public static final int attrIndex081 = 3;
	public static final int attrIndex082 = 5;
	public static final int attrIndex083 = 4;
	public static final int attrIndex084 = 0;
	/**
	 * 116 begins a run that climbs one step at a time, roughly every fourth constant, up to 126.
	 * All of those values lie inside styleableIds10 only. Adding an id near the front of that
	 * array would shift every value in the run.
	 */
	public static final int attrIndex085 = 116;
	public static final int attrIndex086 = 6;
	public static final int attrIndex087 = 4;
	public static final int attrIndex088 = 1;
	public static final int attrIndex089 = 0;
	public static final int attrIndex090 = 3;
	public static final int attrIndex091 = 7;
	public static final int attrIndex092 = 0;
	public static final int attrIndex093 = 2;
	public static final int attrIndex094 = 2;
	public static final int attrIndex095 = 8;
	public static final int attrIndex096 = 1;
	public static final int attrIndex097 = 11;
	public static final int attrIndex098 = 117;
	public static final int attrIndex099 = 9;
	public static final int attrIndex100 = 2;
	public static final int attrIndex101 = 2;
	public static final int attrIndex102 = 118;
	public static final int attrIndex103 = 10;
	public static final int attrIndex104 = 3;
	public static final int attrIndex105 = 119;
	public static final int attrIndex106 = 11;
	public static final int attrIndex107 = 4;
	public static final int attrIndex108 = 18;
	public static final int attrIndex109 = 120;
	public static final int attrIndex110 = 12;
	public static final int attrIndex111 = 5;
	public static final int attrIndex112 = 1;
	public static final int attrIndex113 = 121;
	public static final int attrIndex114 = 13;
	public static final int attrIndex115 = 0;
	public static final int attrIndex116 = 10;
	public static final int attrIndex117 = 3;
	public static final int attrIndex118 = 4;
	public static final int attrIndex119 = 7;
	public static final int attrIndex120 = 122;
	public static final int attrIndex121 = 14;
	public static final int attrIndex122 = 11;
	public static final int attrIndex123 = 5;
	public static final int attrIndex124 = 4;
	public static final int attrIndex125 = 0;
	public static final int attrIndex126 = 3;
	public static final int attrIndex127 = 123;
	public static final int attrIndex128 = 15;
	public static final int attrIndex129 = 12;
	public static final int attrIndex130 = 10;
	public static final int attrIndex131 = 124;
	public static final int attrIndex132 = 16;
	public static final int attrIndex133 = 13;
	public static final int attrIndex134 = 1;
	public static final int attrIndex135 = 125;
	public static final int attrIndex136 = 17;
	public static final int attrIndex137 = 14;
	public static final int attrIndex138 = 0;
	/**
	 * 126 is the highest index in the class and equals the last position of styleableIds10: 127
	 * entries minus one. Removing any id from that array leaves this constant out of range.
	 */
	public static final int attrIndex139 = 126;
	public static final int attrIndex140 = 18;
	public static final int attrIndex141 = 15;
	public static final int attrIndex142 = 1;
	public static final int attrIndex143 = 19;
	public static final int attrIndex144 = 1;
	public static final int attrIndex145 = 0;
	public static final int attrIndex146 = 20;
	public static final int attrIndex147 = 0;
	public static final int attrIndex148 = 13;
	public static final int attrIndex149 = 14;
	public static final int attrIndex150 = 21;
	public static final int attrIndex151 = 2;
	public static final int attrIndex152 = 12;
	public static final int attrIndex153 = 0;
	public static final int attrIndex154 = 22;
	public static final int attrIndex155 = 3;
	public static final int attrIndex156 = 2;
	public static final int attrIndex157 = 0;
	public static final int attrIndex158 = 5;
	public static final int attrIndex159 = 1;
	public static final int attrIndex160 = 4;
	/**
	 * 28 is the last position of the 29-entry themeAttrIds01. It is also valid in styleableIds10
	 * and styleableIds24, so the value alone does not show which array it belongs to.
	 */
	public static final int attrIndex161 = 28;
	public static final int attrIndex162 = 2;
	public static final int attrIndex163 = 1;
	public static final int attrIndex164 = 5;
	public static final int attrIndex165 = 14;
	public static final int attrIndex166 = 3;
	public static final int attrIndex167 = 5;
	public static final int attrIndex168 = 6;
	public static final int attrIndex169 = 6;
	public static final int attrIndex170 = 1;
	public static final int attrIndex171 = 7;
	public static final int attrIndex172 = 0;
	public static final int attrIndex173 = 7;
	public static final int attrIndex174 = 7;
	public static final int attrIndex175 = 5;
	public static final int attrIndex176 = 0;
	public static final int attrIndex177 = 8;
	public static final int attrIndex178 = 8;
	public static final int attrIndex179 = 13;
	public static final int attrIndex180 = 1;
	public static final int attrIndex181 = 9;
	public static final int attrIndex182 = 3;
	public static final int attrIndex183 = 2;
	public static final int attrIndex184 = 2;
	public static final int attrIndex185 = 0;
	public static final int attrIndex186 = 10;
	public static final int attrIndex187 = 4;
	public static final int attrIndex188 = 27;
	public static final int attrIndex189 = 3;
	public static final int attrIndex190 = 2;
	public static final int attrIndex191 = 11;
	public static final int attrIndex192 = 12;
	public static final int attrIndex193 = 3;
	public static final int attrIndex194 = 0;
	public static final int attrIndex195 = 0;
	public static final int attrIndex196 = 13;
	public static final int attrIndex197 = 5;
	public static final int attrIndex198 = 1;
	public static final int attrIndex199 = 1;
	public static final int attrIndex200 = 14;
	public static final int attrIndex201 = 6;
	public static final int attrIndex202 = 2;
	public static final int attrIndex203 = 15;
	public static final int attrIndex204 = 2;
	public static final int attrIndex205 = 26;
	public static final int attrIndex206 = 9;
	/**
	 * 29 ids at positions 0 to 28. Several of these ids also appear in other arrays at different
	 * positions. For example, 2130969522 sits at position 28 here but at position 5 in
	 * styleableIds04. The position must come from the array being read, not from the id.
	 */
	public static final int[] themeAttrIds01 = new int[]{
		2130968665, 2130968666, 2130968667, 2130968825, 2130968826, 2130968827, 2130968828,
		2130968829, 2130968830, 2130968856, 2130968876, 2130968877, 2130968910, 2130969017, 2130969022,
		2130969027, 2130969028, 2130969030, 2130969050, 2130969072, 2130969185, 2130969245, 2130969288,
		2130969293, 2130969294, 2130969416, 2130969419, 2130969512, 2130969522
	};
	/**
	 * A one-entry array: the only valid index into it is 0, so any index constant above 0 fails
	 * here.
	 */
	public static final int[] styleableIds02 = new int[]{
		16842931
	};
	public static final int[] styleableIds03 = new int[]{
		16843071
	};
	/**
	 * Six ids at positions 0 to 5. All six also appear in themeAttrIds01; for example, 2130968793
	 * sits at position 2 here.
	 */
	public static final int[] styleableIds04 = new int[]{
		2130968665, 2130968666, 2130968793, 2130969017, 2130969419, 2130969522
	};
	/**
	 * Eight ids at positions 0 to 7. The single id below 2130968000 comes first because the list
	 * is sorted ascending.
	 */
	public static final int[] styleableIds05 = new int[]{
		16842994, 2130968713, 2130968714, 2130969167, 2130969168, 2130969242, 2130969374, 2130969375
	};
	public static final int[] styleableIds06 = new int[]{
		16843033, 2130969399, 2130969509, 2130969510
	};
	public static final int[] styleableIds07 = new int[]{
		16843074, 2130969504, 2130969505, 2130969506
	};
	/**
	 * Seven ids at positions 0 to 6. 16842804 also opens styleableIds09, at position 0 in both
	 * arrays.
	 */
	public static final int[] styleableIds08 = new int[]{
		16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
	};
	/**
	 * 22 ids at positions 0 to 21. Its last four ids (2130968984, 2130968993, 2130969456,
	 * 2130969488) also close styleableIds23, at positions 12 to 15 there.
	 */
	public static final int[] styleableIds09 = new int[]{
		16842804, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662, 2130968891, 2130968892,
		2130968893, 2130968894, 2130968896, 2130968897, 2130968898, 2130968899, 2130968911, 2130968958,
		2130968984, 2130968993, 2130969084, 2130969160, 2130969456, 2130969488
	};
	/**
	 * At 127 ids (positions 0 to 126), the longest array here. It is the only one that can take
	 * the indices 86 and 116 to 126. Because the list is sorted, an inserted id lands among the
	 * others and shifts every position after it, not just the tail.
	 */
	public static final int[] styleableIds10 = new int[]{
		16842839, 16842926, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604,
		2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968613,
		2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621,
		2130968622, 2130968623, 2130968624, 2130968625, 2130968626, 2130968627, 2130968628, 2130968629,
		2130968630, 2130968631, 2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 2130968657,
		2130968685, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968715, 2130968716,
		2130968750, 2130968758, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805,
		2130968806, 2130968807, 2130968808, 2130968810, 2130968838, 2130968871, 2130968872, 2130968873,
		2130968878, 2130968880, 2130968901, 2130968903, 2130968907, 2130968908, 2130968909, 2130969027,
		2130969045, 2130969163, 2130969164, 2130969165, 2130969166, 2130969169, 2130969170, 2130969171,
		2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969269, 2130969270,
		2130969271, 2130969287, 2130969289, 2130969310, 2130969312, 2130969313, 2130969314, 2130969359,
		2130969360, 2130969361, 2130969362, 2130969389, 2130969390, 2130969424, 2130969467, 2130969468,
		2130969469, 2130969470, 2130969472, 2130969473, 2130969474, 2130969475, 2130969483, 2130969484,
		2130969525, 2130969526, 2130969527, 2130969528, 2130969567, 2130969589, 2130969590, 2130969591,
		2130969592, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969598
	};
	/**
	 * A single id: only index 0 is valid here.
	 */
	public static final int[] styleableIds11 = new int[]{
		2130968640
	};
	public static final int[] styleableIds12 = new int[]{
		16843016, 2130968747, 2130968748, 2130968749
	};
	public static final int[] styleableIds13 = new int[]{
		16843015, 2130968711, 2130968717, 2130968718
	};
	/**
	 * Nine ids at positions 0 to 8. 2130968877 also appears in themeAttrIds01, where it sits at
	 * position 11.
	 */
	public static final int[] styleableIds14 = new int[]{
		16842927, 16842948, 16843046, 16843047, 16843048, 2130968877, 2130968879, 2130969211, 2130969370
	};
	public static final int[] styleableIds15 = new int[]{
		16843436, 16843437
	};
	/**
	 * Six ids at positions 0 to 5. 16842766 is at position 0 here but position 1 in
	 * styleableIds17, because that array starts with the smaller 16842754.
	 */
	public static final int[] styleableIds16 = new int[]{
		16842766, 16842960, 16843156, 16843230, 16843231, 16843232
	};
	/**
	 * 23 ids at positions 0 to 22. It repeats most of styleableIds16 with extra ids mixed in by
	 * sort order. That is why shared ids such as 16842960 sit at position 2 here instead of 1.
	 */
	public static final int[] styleableIds17 = new int[]{
		16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
		16843235, 16843236, 16843237, 16843375, 2130968612, 2130968632, 2130968633, 2130968642, 2130968824,
		2130969038, 2130969039, 2130969249, 2130969369, 2130969529
	};
	public static final int[] styleableIds18 = new int[]{
		16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969290, 2130969414
	};
	public static final int[] styleableIds19 = new int[]{
		16843126, 16843465, 2130969262
	};
	public static final int[] styleableIds20 = new int[]{
		2130969264, 2130969267
	};
	/**
	 * 17 ids at positions 0 to 16. Index values up to 16 fit; 17 and above do not.
	 */
	public static final int[] styleableIds21 = new int[]{
		16842970, 16843039, 16843296, 16843364, 2130968786, 2130968815, 2130968865, 2130969005,
		2130969041, 2130969085, 2130969306, 2130969307, 2130969357, 2130969358, 2130969415, 2130969420,
		2130969575
	};
	public static final int[] styleableIds22 = new int[]{
		16842930, 16843126, 16843131, 16843362, 2130969288
	};
	/**
	 * 16 ids at positions 0 to 15. The twelve smaller ids come first, then the four ids it shares
	 * with styleableIds09.
	 */
	public static final int[] styleableIds23 = new int[]{
		16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
		16843108, 16843692, 16844165, 2130968984, 2130968993, 2130969456, 2130969488
	};
	/**
	 * 30 ids at positions 0 to 29, the second longest array. It shares 2130968825 to 2130968830
	 * with themeAttrIds01, at positions 5 to 10 here and 3 to 8 there.
	 */
	public static final int[] styleableIds24 = new int[]{
		16842927, 16843072, 2130968712, 2130968794, 2130968795, 2130968825, 2130968826, 2130968827,
		2130968828, 2130968829, 2130968830, 2130969185, 2130969186, 2130969202, 2130969212, 2130969243,
		2130969244, 2130969288, 2130969416, 2130969417, 2130969418, 2130969512, 2130969514, 2130969515,
		2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521
	};
	/**
	 * Five ids at positions 0 to 4. The two smaller ids come first, so the larger ones start at
	 * position 2.
	 */
	public static final int[] styleableIds25 = new int[]{
		16842752, 16842970, 2130969265, 2130969266, 2130969498
	};
	public static final int[] styleableIds26 = new int[]{
		16842964, 2130968668, 2130968669
	};
	/**
	 * Three ids at positions 0 to 2. The array is declared final, but that fixes only the
	 * reference: its elements, like those of every array here, can still be overwritten. Such a
	 * write changes the shared array for every reader.
	 */
	public static final int[] styleableIds27 = new int[]{
		16842960, 16842994, 16842995
	};
}
