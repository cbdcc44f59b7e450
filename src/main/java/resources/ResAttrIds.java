/*
 * Holds fixed tables of attribute ids, styleableArr1 to styleableArr34, together with named
 * positions into them; an entry is read as styleableArrN[styleableNIndexK]. For example,
 * styleable1Index28 picks the last of the 29 entries of styleableArr1. Only some arrays, and only
 * some positions within them, have index constants. Every non-empty array lists its values in
 * strictly ascending order. The index constants stay correct only while each array keeps its
 * current order and length.
 */
package resources;

// Attribute index tables; each styleableN<Index>K constant is the position K within styleableArrN.
public final class ResAttrIds {
/**
 * Positions 0 to 3 are consecutive, after which only selected positions up to 28 have constants;
 * styleableArr1 has 29 entries, so 28 is its last valid index.
 */
public static final int styleable1Index0 = 0;
public static final int styleable1Index1 = 1;
public static final int styleable1Index2 = 2;
public static final int styleable1Index3 = 3;
public static final int styleable1Index7 = 7;
public static final int styleable1Index9 = 9;
public static final int styleable1Index10 = 10;
public static final int styleable1Index12 = 12;
public static final int styleable1Index13 = 13;
public static final int styleable1Index14 = 14;
public static final int styleable1Index15 = 15;
public static final int styleable1Index17 = 17;
public static final int styleable1Index20 = 20;
public static final int styleable1Index22 = 22;
public static final int styleable1Index25 = 25;
public static final int styleable1Index26 = 26;
public static final int styleable1Index27 = 27;
public static final int styleable1Index28 = 28;
/**
 * styleableArr2 holds a single value, so 0 is its only valid position.
 */
public static final int styleable2Index0 = 0;
/**
 * Same single-entry case for styleableArr3.
 */
public static final int styleable3Index0 = 0;
/**
 * styleableArr5 has six entries; positions 0 and 2 to 5 are named, and position 1 has no constant.
 */
public static final int styleable5Index0 = 0;
public static final int styleable5Index2 = 2;
public static final int styleable5Index3 = 3;
public static final int styleable5Index4 = 4;
public static final int styleable5Index5 = 5;
/**
 * Names all eight positions of styleableArr7, 0 through 7, with no gaps.
 */
public static final int styleable7Index0 = 0;
public static final int styleable7Index1 = 1;
public static final int styleable7Index2 = 2;
public static final int styleable7Index3 = 3;
public static final int styleable7Index4 = 4;
public static final int styleable7Index5 = 5;
public static final int styleable7Index6 = 6;
public static final int styleable7Index7 = 7;
/**
 * styleableArr9 has four entries; position 0 has no constant, while 1 to 3 are named.
 */
public static final int styleable9Index1 = 1;
public static final int styleable9Index2 = 2;
public static final int styleable9Index3 = 3;
/**
 * Covers every position of the four-entry styleableArr10.
 */
public static final int styleable10Index0 = 0;
public static final int styleable10Index1 = 1;
public static final int styleable10Index2 = 2;
public static final int styleable10Index3 = 3;
/**
 * Covers all seven positions of styleableArr11.
 */
public static final int styleable11Index0 = 0;
public static final int styleable11Index1 = 1;
public static final int styleable11Index2 = 2;
public static final int styleable11Index3 = 3;
public static final int styleable11Index4 = 4;
public static final int styleable11Index5 = 5;
public static final int styleable11Index6 = 6;
/**
 * styleableArr12 has 22 entries; constants run from 1 to 15, then jump to 18 and 19, leaving 0,
 * 16, 17, 20 and 21 without names.
 */
public static final int styleable12Index1 = 1;
public static final int styleable12Index2 = 2;
public static final int styleable12Index3 = 3;
public static final int styleable12Index4 = 4;
public static final int styleable12Index5 = 5;
public static final int styleable12Index6 = 6;
public static final int styleable12Index7 = 7;
public static final int styleable12Index8 = 8;
public static final int styleable12Index9 = 9;
public static final int styleable12Index10 = 10;
public static final int styleable12Index11 = 11;
public static final int styleable12Index12 = 12;
public static final int styleable12Index13 = 13;
public static final int styleable12Index14 = 14;
public static final int styleable12Index15 = 15;
public static final int styleable12Index18 = 18;
public static final int styleable12Index19 = 19;
/**
 * styleableArr13 is the largest table, with 127 entries; only positions 0, 1, 86 and 116 to 126
 * are named.
 */
public static final int styleable13Index0 = 0;
public static final int styleable13Index1 = 1;
/**
 * Position 86 sits well inside the table, so inserting or removing any of the values before it
 * would shift what this constant selects.
 */
public static final int styleable13Index86 = 86;
/**
 * Positions 116 through 126 are the last eleven entries, and 126 is the final valid index of the
 * 127.
 */
public static final int styleable13Index116 = 116;
public static final int styleable13Index117 = 117;
public static final int styleable13Index118 = 118;
public static final int styleable13Index119 = 119;
public static final int styleable13Index120 = 120;
public static final int styleable13Index121 = 121;
public static final int styleable13Index122 = 122;
public static final int styleable13Index123 = 123;
public static final int styleable13Index124 = 124;
public static final int styleable13Index125 = 125;
public static final int styleable13Index126 = 126;
/**
 * styleableArr14 has one entry.
 */
public static final int styleable14Index0 = 0;
/**
 * All four positions of styleableArr15.
 */
public static final int styleable15Index0 = 0;
public static final int styleable15Index1 = 1;
public static final int styleable15Index2 = 2;
public static final int styleable15Index3 = 3;
/**
 * All four positions of styleableArr16.
 */
public static final int styleable16Index0 = 0;
public static final int styleable16Index1 = 1;
public static final int styleable16Index2 = 2;
public static final int styleable16Index3 = 3;
/**
 * All nine positions, 0 to 8, of styleableArr18.
 */
public static final int styleable18Index0 = 0;
public static final int styleable18Index1 = 1;
public static final int styleable18Index2 = 2;
public static final int styleable18Index3 = 3;
public static final int styleable18Index4 = 4;
public static final int styleable18Index5 = 5;
public static final int styleable18Index6 = 6;
public static final int styleable18Index7 = 7;
public static final int styleable18Index8 = 8;
/**
 * Both positions of the two-entry styleableArr20.
 */
public static final int styleable20Index0 = 0;
public static final int styleable20Index1 = 1;
/**
 * All six positions of styleableArr21.
 */
public static final int styleable21Index0 = 0;
public static final int styleable21Index1 = 1;
public static final int styleable21Index2 = 2;
public static final int styleable21Index3 = 3;
public static final int styleable21Index4 = 4;
public static final int styleable21Index5 = 5;
/**
 * Names every one of the 23 positions of styleableArr22, 0 to 22.
 */
public static final int styleable22Index0 = 0;
public static final int styleable22Index1 = 1;
public static final int styleable22Index2 = 2;
public static final int styleable22Index3 = 3;
public static final int styleable22Index4 = 4;
public static final int styleable22Index5 = 5;
public static final int styleable22Index6 = 6;
public static final int styleable22Index7 = 7;
public static final int styleable22Index8 = 8;
public static final int styleable22Index9 = 9;
public static final int styleable22Index10 = 10;
public static final int styleable22Index11 = 11;
public static final int styleable22Index12 = 12;
public static final int styleable22Index13 = 13;
public static final int styleable22Index14 = 14;
public static final int styleable22Index15 = 15;
public static final int styleable22Index16 = 16;
public static final int styleable22Index17 = 17;
public static final int styleable22Index18 = 18;
public static final int styleable22Index19 = 19;
public static final int styleable22Index20 = 20;
public static final int styleable22Index21 = 21;
public static final int styleable22Index22 = 22;
/**
 * styleableArr23 has nine entries; only 1, 5, 7 and 8 are named, and 8 is the last.
 */
public static final int styleable23Index1 = 1;
public static final int styleable23Index5 = 5;
public static final int styleable23Index7 = 7;
public static final int styleable23Index8 = 8;
/**
 * styleableArr24 has three entries; 0 and 2 are named.
 */
public static final int styleable24Index0 = 0;
public static final int styleable24Index2 = 2;
/**
 * Both positions of styleableArr26.
 */
public static final int styleable26Index0 = 0;
public static final int styleable26Index1 = 1;
/**
 * All 17 positions, 0 to 16, of styleableArr27.
 */
public static final int styleable27Index0 = 0;
public static final int styleable27Index1 = 1;
public static final int styleable27Index2 = 2;
public static final int styleable27Index3 = 3;
public static final int styleable27Index4 = 4;
public static final int styleable27Index5 = 5;
public static final int styleable27Index6 = 6;
public static final int styleable27Index7 = 7;
public static final int styleable27Index8 = 8;
public static final int styleable27Index9 = 9;
public static final int styleable27Index10 = 10;
public static final int styleable27Index11 = 11;
public static final int styleable27Index12 = 12;
public static final int styleable27Index13 = 13;
public static final int styleable27Index14 = 14;
public static final int styleable27Index15 = 15;
public static final int styleable27Index16 = 16;
/**
 * All five positions of styleableArr28.
 */
public static final int styleable28Index0 = 0;
public static final int styleable28Index1 = 1;
public static final int styleable28Index2 = 2;
public static final int styleable28Index3 = 3;
public static final int styleable28Index4 = 4;
/**
 * styleableArr30 has 16 entries; 0 to 2 are named, then 10 to 15, skipping 3 through 9.
 */
public static final int styleable30Index0 = 0;
public static final int styleable30Index1 = 1;
public static final int styleable30Index2 = 2;
public static final int styleable30Index10 = 10;
public static final int styleable30Index11 = 11;
public static final int styleable30Index12 = 12;
public static final int styleable30Index13 = 13;
public static final int styleable30Index14 = 14;
public static final int styleable30Index15 = 15;
/**
 * styleableArr31 has 30 entries, and every position from 0 to 29 is named except 1.
 */
public static final int styleable31Index0 = 0;
public static final int styleable31Index2 = 2;
public static final int styleable31Index3 = 3;
public static final int styleable31Index4 = 4;
public static final int styleable31Index5 = 5;
public static final int styleable31Index6 = 6;
public static final int styleable31Index7 = 7;
public static final int styleable31Index8 = 8;
public static final int styleable31Index9 = 9;
public static final int styleable31Index10 = 10;
public static final int styleable31Index11 = 11;
public static final int styleable31Index12 = 12;
public static final int styleable31Index13 = 13;
public static final int styleable31Index14 = 14;
public static final int styleable31Index15 = 15;
public static final int styleable31Index16 = 16;
public static final int styleable31Index17 = 17;
public static final int styleable31Index18 = 18;
public static final int styleable31Index19 = 19;
public static final int styleable31Index20 = 20;
public static final int styleable31Index21 = 21;
public static final int styleable31Index22 = 22;
public static final int styleable31Index23 = 23;
public static final int styleable31Index24 = 24;
public static final int styleable31Index25 = 25;
public static final int styleable31Index26 = 26;
public static final int styleable31Index27 = 27;
public static final int styleable31Index28 = 28;
public static final int styleable31Index29 = 29;
/**
 * styleableArr32 has five entries; only the first, 0, and the last, 4, are named.
 */
public static final int styleable32Index0 = 0;
public static final int styleable32Index4 = 4;
/**
 * All three positions of styleableArr33.
 */
public static final int styleable33Index0 = 0;
public static final int styleable33Index1 = 1;
public static final int styleable33Index2 = 2;
/**
 * Holds 29 values; its first two values also open styleableArr5. The tables are separate array
 * literals, so editing one leaves the other unchanged.
 */
public static final int[] styleableArr1 = {2130903091, 2130903092, 2130903093, 2130903136, 2130903137, 2130903138, 2130903139, 2130903140, 2130903141, 2130903144, 2130903149, 2130903150, 2130903169, 2130903187, 2130903188, 2130903189, 2130903190, 2130903191, 2130903198, 2130903201, 2130903228, 2130903236, 2130903248, 2130903252, 2130903253, 2130903284, 2130903287, 2130903315, 2130903324};
/**
 * final fixes only the array reference. Element values can still be assigned at run time, and any
 * such write is seen by every reader of the array.
 */
public static final int[] styleableArr2 = {16842931};
public static final int[] styleableArr3 = {16843071};
/**
 * Empty table of length 0, so any index into it throws ArrayIndexOutOfBoundsException.
 */
public static final int[] styleableArr4 = {};
public static final int[] styleableArr5 = {2130903091, 2130903092, 2130903119, 2130903187, 2130903287, 2130903324};
public static final int[] styleableArr6 = {2130903171, 2130903199};
public static final int[] styleableArr7 = {16842994, 2130903105, 2130903106, 2130903217, 2130903218, 2130903233, 2130903272, 2130903273};
/**
 * Second empty table, with the same length-0 behaviour as styleableArr4.
 */
public static final int[] styleableArr8 = {};
public static final int[] styleableArr9 = {16843033, 2130903279, 2130903313, 2130903314};
public static final int[] styleableArr10 = {16843074, 2130903310, 2130903311, 2130903312};
public static final int[] styleableArr11 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
public static final int[] styleableArr12 = {16842804, 2130903086, 2130903087, 2130903088, 2130903089, 2130903090, 2130903154, 2130903155, 2130903156, 2130903157, 2130903159, 2130903160, 2130903161, 2130903162, 2130903170, 2130903172, 2130903174, 2130903183, 2130903204, 2130903212, 2130903293, 2130903304};
/**
 * Holds 127 values in ascending order, so positions 0 and 1 hold its two smallest values and
 * position 126 its largest.
 */
public static final int[] styleableArr13 = {16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903075, 2130903076, 2130903077, 2130903078, 2130903079, 2130903085, 2130903097, 2130903098, 2130903099, 2130903100, 2130903101, 2130903102, 2130903108, 2130903109, 2130903115, 2130903116, 2130903123, 2130903124, 2130903125, 2130903126, 2130903127, 2130903128, 2130903129, 2130903130, 2130903131, 2130903133, 2130903142, 2130903146, 2130903147, 2130903148, 2130903151, 2130903153, 2130903164, 2130903165, 2130903166, 2130903167, 2130903168, 2130903189, 2130903197, 2130903213, 2130903214, 2130903215, 2130903216, 2130903219, 2130903220, 2130903221, 2130903222, 2130903223, 2130903224, 2130903225, 2130903226, 2130903227, 2130903244, 2130903245, 2130903246, 2130903247, 2130903249, 2130903257, 2130903258, 2130903259, 2130903260, 2130903264, 2130903265, 2130903266, 2130903267, 2130903275, 2130903276, 2130903291, 2130903294, 2130903295, 2130903296, 2130903297, 2130903298, 2130903299, 2130903300, 2130903301, 2130903302, 2130903303, 2130903325, 2130903326, 2130903327, 2130903328, 2130903334, 2130903336, 2130903337, 2130903338, 2130903339, 2130903340, 2130903341, 2130903342, 2130903343, 2130903344, 2130903345};
public static final int[] styleableArr14 = {2130903080};
public static final int[] styleableArr15 = {16843016, 2130903112, 2130903113, 2130903114};
public static final int[] styleableArr16 = {16843015, 2130903103, 2130903110, 2130903111};
public static final int[] styleableArr17 = {2130903083, 2130903084, 2130903096, 2130903122, 2130903158, 2130903185, 2130903274, 2130903306};
public static final int[] styleableArr18 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130903150, 2130903152, 2130903231, 2130903270};
public static final int[] styleableArr19 = {16842931, 16842996, 16842997, 16843137};
public static final int[] styleableArr20 = {16843436, 16843437};
public static final int[] styleableArr21 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
public static final int[] styleableArr22 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903053, 2130903073, 2130903074, 2130903082, 2130903135, 2130903192, 2130903193, 2130903238, 2130903269, 2130903329};
public static final int[] styleableArr23 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903251, 2130903282};
public static final int[] styleableArr24 = {16843126, 16843465, 2130903239};
public static final int[] styleableArr25 = {2130903280};
public static final int[] styleableArr26 = {2130903240, 2130903243};
public static final int[] styleableArr27 = {16842970, 16843039, 16843296, 16843364, 2130903118, 2130903134, 2130903145, 2130903186, 2130903194, 2130903205, 2130903254, 2130903255, 2130903262, 2130903263, 2130903283, 2130903288, 2130903335};
public static final int[] styleableArr28 = {16842930, 16843126, 16843131, 16843362, 2130903248};
public static final int[] styleableArr29 = {16843044, 16843045, 16843074, 2130903271, 2130903278, 2130903289, 2130903290, 2130903292, 2130903307, 2130903308, 2130903309, 2130903330, 2130903331, 2130903332};
/**
 * Holds 16 values; positions 3 to 9 have no constants but still occupy slots, so the named indices
 * 10 to 15 depend on them staying in place.
 */
public static final int[] styleableArr30 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903174, 2130903183, 2130903293, 2130903304};
/**
 * Holds 30 values; position 1 keeps its slot although it has no constant, so indices 2 to 29 would
 * shift if it were removed.
 */
public static final int[] styleableArr31 = {16842927, 16843072, 2130903104, 2130903120, 2130903121, 2130903136, 2130903137, 2130903138, 2130903139, 2130903140, 2130903141, 2130903228, 2130903229, 2130903230, 2130903232, 2130903234, 2130903235, 2130903248, 2130903284, 2130903285, 2130903286, 2130903315, 2130903316, 2130903317, 2130903318, 2130903319, 2130903320, 2130903321, 2130903322, 2130903323};
public static final int[] styleableArr32 = {16842752, 16842970, 2130903241, 2130903242, 2130903305};
public static final int[] styleableArr33 = {16842964, 2130903094, 2130903095};
public static final int[] styleableArr34 = {16842960, 16842994, 16842995};
}
