/*
 * Holds game data as static tables: two fixed arrays of display names and one shared, mutable
 * level table. loadLevel replaces levels with the rows for one level id from 0 to 10, so readers
 * of levels see only the most recently loaded level. Callers must call loadLevel before reading
 * levels, because it is null until then and after an unknown id. Every row has seven ints, and
 * this class reads none of them itself.
 */
package unnamed;

/**
 * The class is final and all of its members are static, so it is used through the class itself and
 * shares one levels table across the program.
 */
public final class LevelTable {

    /**
     * Outer index is the row and inner index the column (0 to 6). It is reassigned as a whole on
     * each loadLevel call and is never edited in place here, so a reference taken earlier keeps
     * pointing at the previous level's array.
     */
    public static int[][] levels;

    /**
     * The 19 entries are indexed 0 to 18, as the trailing comments mark. Any lookup by index needs
     * a bounds check against this length.
     */
    public static final String[] entityNames = {
        "福尔摩斯",  // 0
        "华生",      // 1
        "福布斯",    // 2
        "看门警官",  // 3
        "德勒警长",  // 4
        "小贩奥吉",  // 5
        "格雷斯修女", // 6
        "验尸官麦克比", // 7
        "尼赫",      // 8
        "哈格瑞弗",  // 9
        "海明斯",    // 10
        "斯维布瑞奇", // 11
        "洛顿",      // 12
        "迪沃",      // 13
        "罗伊·琼斯", // 14
        "罗切特夫人", // 15
        "迈克罗夫特", // 16
        "维吉儿",    // 17
        "莫林多夫"   // 18
    };

    /**
     * The 11 entries are indexed 0 to 10. Only the array reference is final, so its elements can
     * still be reassigned.
     */
    public static final String[] locationNames = {
        "贝克街221B", // 0
        "戴格尼斯",  // 1
        "圣巴特医院", // 2
        "劳仑斯路",  // 3
        "方顿大街",  // 4
        "国防部",    // 5
        "方尖碑",    // 6
        "圣瞻姆斯公园", // 7
        "洛顿贸易公司", // 8
        "圣德路",    // 9
        "水手酒吧"   // 10
    };

    static {
        // Item names, built here but never stored
        String[] itemNames = {
            "钟面","戒指","胶卷","照片","怀表","手枪","钥匙","羊皮纸","弹簧","红色的绳子",
            "火柴盒","保险柜","酒瓶","蜡","鸟食","毛毯","饼干","托比","门"
        };
    }

    // Fills levels with the seven-value rows of the given level; unknown ids leave it null.
    public static void loadLevel(int id) {
        // Clearing levels first means an id with no case, such as -1 or 11, leaves null rather
        // than the previously loaded level.
        levels = null;
        // Only ids 0 to 10 have cases. Each case builds a new array, so loading the same id twice
        // gives equal but distinct arrays.
        switch (id) {
            case 0:
                // Level 0 has 4 rows. In every level, the fourth value is 0 or 1, and the sixth
                // value never exceeds the seventh.
                levels = new int[][]{
                        {1, 5, 0, 0, 1, 0, 80},
                        {1, 1, -1, 1, 22, 0, 80},
                        {2, 10, -1, 1, 20, 0, 80},
                        {1, 3, 16, 1, 35, 0, 80},
                };
                break;
            case 1:
                // Level 1 is the largest at 11 rows. A loop over levels.length adapts to this
                // without changes.
                levels = new int[][]{
                        {2, 7, 1, 0, 2, 0, 50},
                        {2, 11, 2, 0, 3, 0, 50},
                        {1, 15, 3, 0, 4, 0, 50},
                        {5, 11, 4, 0, 5, 0, 50},
                        {3, 6, -1, 1, 2, 0, 2},
                        {3, 12, -1, 1, 3, 0, 4},
                        {3, 1, 0, 1, 21, 0, 3},
                        {5, 7, -1, 1, 20, 0, 50},
                        {3, 1, 8, 1, 23, 6, 6},
                        {2, 16, 12, 1, 28, 12, 12},
                        {2, 17, 9, 0, 10, 26, 50},
                };
                break;
            case 2:
                // Rows here use -1 in the third column, as rows in several other levels do. Code
                // that uses that value as an index must handle -1.
                levels = new int[][]{
                        {1, 10, 5, 0, 6, 0, 50},
                        {3, 1, 6, 0, 7, 0, 50},
                        {10, 1, -1, 1, 16, 0, 50},
                        {11, 1, -1, 1, 16, 0, 50},
                        {3, 6, -1, 1, 6, 0, 0},
                        {6, 3, -1, 1, 16, 0, 1},
                        {11, 11, -1, 1, 20, 0, 50},
                };
                break;
            case 3:
                levels = new int[][]{
                        {9, 1, -1, 1, 20, 0, 50},
                        {3, 1, 15, 0, 24, 0, 7},
                        {4, 1, 15, 0, 24, 8, 50},
                        {3, 1, 11, 1, 25, 8, 50},
                        {4, 1, -1, 1, 0, 0, 7},
                        {2, 1, -1, 1, 26, 8, 8},
                };
                break;
            case 4:
                // Level 4 has 9 rows. The second and third rows differ only in their last two
                // values (0 to 14 versus 20 to 28).
                levels = new int[][]{
                        {10, 2, -1, 1, 20, 0, 50},
                        {2, 9, 11, 0, 12, 0, 14},
                        {2, 9, 11, 0, 12, 20, 28},
                        {3, 13, 9, 1, 29, 14, 14},
                        {3, 13, 9, 1, 29, 16, 16},
                        {1, 15, 13, 1, 30, 14, 15},
                        {7, 10, 14, 1, 31, 17, 17},
                        {1, 3, 10, 0, 11, 0, 50},
                        {1, 5, 15, 1, 33, 0, 22},
                };
                break;
            // Levels 5 and 6 are the smallest, at 3 rows each.
            case 5:
                levels = new int[][]{
                        {11, 11, -1, 1, 20, 0, 50},
                        {3, 9, 12, 0, 13, 0, 50},
                        {4, 1, -1, 1, 32, 21, 21},
                };
                break;
            case 6:
                levels = new int[][]{
                        {5, 9, -1, 1, 20, 0, 50},
                        {3, 2, 7, 0, 8, 0, 50},
                        {2, 9, 5, 1, 27, 10, 10},
                };
                break;
            case 7:
                levels = new int[][]{
                        {10, 10, -1, 1, 20, 0, 50},
                        {2, 3, 11, 0, 12, 15, 20},
                        {4, 1, 17, 1, 34, 23, 24},
                        {1, 8, 8, 0, 9, 0, 50},
                };
                break;
            case 8:
                levels = new int[][]{
                        {5, 7, -1, 1, 20, 0, 50},
                        {3, 17, 13, 1, 29, 19, 19},
                        {3, 15, 14, 0, 15, 0, 50},
                        {3, 1, 2, 1, 37, 27, 28},
                        {3, 3, 13, 0, 18, 27, 27},
                        {3, 1, 10, 1, 39, 30, 30},
                };
                break;
            case 9:
                levels = new int[][]{
                        {10, 3, 17, 1, 34, 25, 25},
                        {17, 1, -1, 0, 17, 0, 50},
                        {16, 1, -1, 0, 17, 0, 50},
                        {13, 5, 1, 1, 36, 25, 25},
                        {1, 3, 13, 0, 14, 0, 50},
                        {4, 1, -1, 1, 38, 0, 50},
                        {9, 5, -1, 1, 20, 0, 50},
                };
                break;
            case 10:
                levels = new int[][]{
                        {2, 9, -1, 1, 20, 0, 50},
                        {8, 4, -1, 1, 40, 0, 50},
                        {2, 4, 11, 0, 12, 32, 50},
                        {6, 3, -1, 1, 41, 0, 31},
                };
                break;
            // Any id outside 0 to 10 falls through here, leaving levels null from the reset above.
            default:
                break;
        }
    }

}
