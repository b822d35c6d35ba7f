/*
 * Holds the game's shared state as static fields and loads its data: images either from separate
 * files or sliced from one packed file, and level maps from a file that begins with a level table.
 * loadResources must run first, since it fills pakData for loadImageById and levelData for
 * loadLevel. loadLevel then replaces mapData with the chosen level's rows * cols * tileLength
 * bytes. resetState restores the new-game values, while the static initializer sets the screen
 * size and other defaults.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public final class GameResources {

   public static byte[] mapData;

   private static byte[] levelData;

   public static int tileLength;

   public static int rows;

   public static int cols;

   // Offset and length of each image inside the packed image file
   private static int[][] imageTable;

   public static int levelCount;

   public static int location;

   public static int playerWindowY;

   public static int playerWindowX;

   public static int playerMapY;

   public static int playerMapX;

   public static int progress;

   public static int score;

   public static boolean isTimedTextShown;

   public static boolean isTextShown;

   public static boolean isOptionsShown;

   public static int storyFrame;

   public static boolean isStarted;

   public static int clueCount;

   public static boolean isLondonMapOpen;

   public static boolean isExperimentOpen;

   public static int openLocations;

   public static boolean gameStarted;

   public static boolean isInputBlocked;

   public static int screenWidth;

   public static int screenHeight;

   public static boolean isLoopRunning;

   public static int frame;

   private static final byte[] pakData = new byte[42259];

   static {
      // Entries are {offset, length} into pakData and run back to back: the last ends at 37632 +
      // 4627 = 42259, exactly the size of pakData.
      imageTable = new int[][]{{0, 3026}, {3026, 828}, {3854, 5672}, {9526, 1065}, {10591, 3890}, {14481, 10281}, {24762, 1746}, {26508, 788}, {27296, 4190}, {31486, 2250}, {33736, 788}, {34524, 788}, {35312, 1187}, {36499, 1133}, {37632, 4627}};
      // One byte per tile until loadLevelTable reads the real value from the level file.
      tileLength = 1;
      isLondonMapOpen = false;
      isExperimentOpen = false;
      openLocations = 1;
      // Fixed 176 by 208 screen size used by every layout calculation in the menu.
      screenWidth = 176;
      screenHeight = 208;
      isLoopRunning = true;
      frame = 0;
   }

   /**
    * New-game values: player at map and window position 3,3, one open location, and no clues,
    * score or progress; the text, option and input flags are cleared.
    */
   public static void resetState() {
      openLocations = 1;
      location = 0;
      isStarted = false;
      isOptionsShown = false;
      isInputBlocked = false;
      isTextShown = false;
      isTimedTextShown = false;
      score = 0;
      playerMapY = 3;
      playerMapX = 3;
      progress = 0;
      clueCount = 0;
      storyFrame = 0;
      playerWindowX = 3;
      playerWindowY = 3;
      isLondonMapOpen = false;
   }

   /**
    * Returns null when the image file cannot be read, after printing the stack trace; callers get
    * no other signal.
    */
   public static Image loadImage(String path) {
      Image image = null;

      try {
         image = Image.createImage(path);
      } catch (IOException e) {
         e.printStackTrace();
      }

      return image;
   }

   /**
    * Slices image id from pakData using its table entry; ids outside 0 to 14 print an error and
    * return null.
    */
   public static Image loadImageById(int id) {
      Image image = null;
      if (id > -1 & id < imageTable.length) {
         image = Image.createImage(pakData, imageTable[id][0], imageTable[id][1]);
      } else {
         System.out.println("ImageID Error");
      }

      return image;
   }

   /**
    * Reads length bytes into buffer, starting skip bytes into a classpath resource; a read error
    * is printed, not thrown, and the "pass" message is printed on close whether or not the read
    * succeeded.
    */
   private void readResource(String path, int skip, int length, byte[] buffer) {
      InputStream in = null;

      try {
         in = this.getClass().getResourceAsStream(path);
         if (skip != 0) {
            in.skip(skip);
         }

         new DataInputStream(in).readFully(buffer, 0, length);
      } catch (IOException e) {
         System.out.println(new StringBuffer("read ").append(path).append(" error").toString());
      } finally {
         if (in != null) {
            try {
               in.close();
               System.out.println(new StringBuffer("read ").append(path).append(" pass").toString());
            } catch (IOException e) {
               ;
            }
         }

      }

   }

   /**
    * Must run before loadImageById or loadLevel: fills pakData from /res/m.f, then reads the level
    * table.
    */
   public final void loadResources() {
      this.readResource("/res/m.f", 0, pakData.length, pakData);
      this.loadLevelTable("/res/m.tgm");
   }

   /**
    * Returns the byte as 0 to 255: for -1, ~(1 - 1) is -1, and shifting left then unsigned right
    * by 24 leaves 255; non-negative values pass unchanged.
    */
   private static int toUnsigned(byte value) {
      return value < 0 ? ~(-value - 1) << 24 >>> 24 : value;
   }

   /**
    * Combines four bytes big-endian; loadLevel passes them in reverse order to read a
    * little-endian value.
    */
   private int toInt(byte b1, byte b2, byte b3, byte b4) {
      return (toUnsigned(b1) << 24) + (toUnsigned(b2) << 16) + (toUnsigned(b3) << 8) + toUnsigned(b4);
   }

   /**
    * Loads one level's map into mapData, replacing the previous one; after remapping, level must
    * index an entry below levelCount.
    */
   public final void loadLevel(int level) {
      // Maps the level number to its slot in the level table
      switch (level) {
         case 1:
            level = 2;
            break;
         case 2:
            level = 1;
            break;
         case 3:
         case 6:
         default:
            break;
         case 4:
            level = 5;
            break;
         case 5:
            level = 4;
            break;
         case 7:
            level = 8;
            break;
         case 8:
            level = 9;
            break;
         case 9:
            level = 10;
            break;
         case 10:
            level = 7;
      }

      // Each entry: 4-byte little-endian offset, then column and row counts
      int offset = this.toInt(levelData[level * 6 + 3], levelData[level * 6 + 2], levelData[level * 6 + 1], levelData[level * 6]);
      // For the offset above, table bytes 0x10, 0x02, 0, 0 give 0x0210 = 528; it counts from the
      // start of the file, header included, since readResource skips from there.
      rows = toUnsigned(levelData[level * 6 + 5]);
      cols = toUnsigned(levelData[level * 6 + 4]);
      System.out.println(new StringBuffer("row==").append(rows).toString());
      System.out.println(new StringBuffer("col==").append(cols).toString());
      // Reads rows * cols tiles of tileLength bytes each, so 20 rows by 30 columns at one byte per
      // tile reads 600 bytes from the offset onward.
      int size = rows * cols;
      mapData = null;
      mapData = new byte[size * tileLength];
      this.readResource("/res/m.tgm", offset, size * tileLength, mapData);
   }

   /**
    * Reads the header bytes (level count, then bytes per tile) only while levelCount is still 0,
    * then six table bytes per level into levelData.
    */
   private void loadLevelTable(String path) {
      InputStream in = null;

      try {
         in = this.getClass().getResourceAsStream(path);
         if (levelCount == 0) {
            levelCount = in.read();
            System.out.println(new StringBuffer("levelAll==").append(levelCount).toString());
            tileLength = in.read();
            System.out.println(new StringBuffer("tileLength==").append(tileLength).toString());
         }

         levelData = new byte[levelCount * 6];
         new DataInputStream(in).readFully(levelData, 0, levelCount * 6);
      } catch (IOException e) {
         System.out.println(new StringBuffer("read ").append(path).append(" error").toString());
      } finally {
         if (in != null) {
            try {
               in.close();
            } catch (IOException e) {
               ;
            }
         }

      }

   }

   /**
    * Requests garbage collection and then sleeps 200 ms on the calling thread; the splash calls it
    * once while loading, so that frame is delayed.
    */
   public static void collectGarbage() {
      System.gc();

      try {
         Thread.sleep(200L);
      } catch (Exception e) {
         ;
      }

   }
}
