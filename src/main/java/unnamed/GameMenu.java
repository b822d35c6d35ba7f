/*
 * Drives the menu side of the game from one static state code. paint draws the screen for the
 * current code, handleKey turns key codes into cursor moves or a confirmation, and
 * confirmSelection acts on the highlighted entry, often through setState, which also puts the
 * shared cursor back to zero. The game starts in state -2, where each paint call counts loadTimer
 * down through splash images and a loading bar that triggers the scene's load and preload, then
 * switches to the menu. The menu reads and writes GameResources globals, hands long text to the
 * MessageBox, saves and loads through SaveStore, and asks the Scene to start or exit the game.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GameMenu {
   /**
    * The splash images (open, logo, move) are set to null at loadTimer 23 so their memory can be
    * reclaimed before the scene loads.
    */
   private Image openImage;

   private Image arrowImage;

   private Image logoImage;

   // Index of the highlighted menu entry
   public static int cursor = 0;

   private Image menuImage;

   // Counts down through the splash screens and the loading bar
   public static int loadTimer = 101;

   /**
    * Screen code read by paint and the key methods: -3 loading text, -2 splash and loading bar, 0
    * main or pause menu, 2 save choice, 3 load choice, 4 credits, 5 help, 6 paused, 7 the ending,
    * 8 the clue list; codes without a case, such as 1 or -1, paint only the shared background
    * layer.
    */
   public static int state = -2;

   public Image moveImage;

   public static Image upImage;

   public static Image downImage;

   private Image bannerImage;

   public MessageBox messageBox;

   public Scene scene;

   public SaveStore saveStore;

   /**
    * Set true by the constructor and cleared whenever play starts or the menu is left from here.
    */
   public static boolean running;

   // First visible entry of the clue list
   public int clueOffset;

   /**
    * Steps through 0 to 6, one step per cursor move; see moveCursor.
    */
   public int moveCounter = 0;

   /**
    * Small bold system font set for every state above -2 except the clue list; the ending swaps in
    * a large font.
    */
   private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);

   /**
    * Draws one frame for the current state and, in the splash state, also advances loadTimer and
    * runs the loading steps, so loading only progresses while frames are being painted.
    */
   public final void paint(Graphics graphics) {
      // Every state above -2 except the clue list starts from a dark red fill; the menu and banner
      // art are added except in -1 and in the credits and help screens, whose text starts at y 20.
      if (state > -2 && state != 8) {
         graphics.setFont(font);
         graphics.setColor(48, 0, 0);
         graphics.fillRect(0, 0, GameResources.screenWidth, GameResources.screenHeight);
         if (state != -1 && state != 4 && state != 5) {
            graphics.drawImage(menuImage, GameResources.screenWidth / 2, 5, Graphics.HCENTER | Graphics.TOP);
            graphics.drawImage(bannerImage, GameResources.screenWidth / 2, 60, Graphics.HCENTER | Graphics.TOP);
         }
      }

      switch (state) {
         case -3:
            graphics.drawString("加载中.....", 30, 10, Graphics.TOP | Graphics.LEFT);
            return;
         case -2:
            // loadTimer starts at 101 and drops by one per frame, so the first painted frame (100)
            // draws moveImage, frame 50 the logo on white and frame 25 the opening picture; frames
            // in between draw nothing.
            if (loadTimer == 100) {
               graphics.drawImage(moveImage, GameResources.screenWidth / 2, 40, Graphics.HCENTER | Graphics.TOP);
            }

            if (loadTimer == 50) {
               graphics.setColor(255, 255, 255);
               graphics.fillRect(0, 0, GameResources.screenWidth, GameResources.screenHeight);
               graphics.drawImage(logoImage, GameResources.screenWidth / 2, 50, Graphics.HCENTER | Graphics.TOP);
            }

            if (loadTimer == 25) {
               graphics.drawImage(openImage, 0, 0, 0);
            }

            // The bar outline sits at x 63 with width 50, centred on 88, half the 176-pixel screen
            // width; the fill is 50 - 2 * loadTimer wide, so 2 pixels at 24 and 48 at 1.
            if (loadTimer < 25) {
               if (loadTimer > 0) {
                  graphics.setColor(255, 255, 255);
                  graphics.drawString("加载中....", GameResources.screenWidth / 2, 100, Graphics.HCENTER | Graphics.TOP);
                  graphics.drawRect(63, 120, 50, 5);
                  // Loading work is spread over separate frames as the count falls: at 23 the
                  // splash images are released and garbage is collected, at 20 the scene loads, at
                  // 10 it preloads.
                  switch (loadTimer) {
                     case 10:
                        scene.preload();
                        break;
                     case 20:
                        scene.load();
                        break;
                     case 23:
                        if (openImage != null) {
                           openImage = null;
                        }

                        if (moveImage != null) {
                           moveImage = null;
                        }

                        if (logoImage != null) {
                           logoImage = null;
                        }

                        GameResources.collectGarbage();
                  }

                  graphics.fillRect(63, 120, 50 - loadTimer * 2, 5);
               } else if (loadTimer == 0) {
                  setState(0);
               }
            }

            // The count halts at 25, so the opening picture stays until confirmSelection lowers it
            // to 24, and it stays at 0 once reached.
            if (loadTimer > 0 && loadTimer != 25) {
               --loadTimer;
            }

            return;
         case 0:
            graphics.setColor(255, 255, 255);
            // Rows are 16 pixels apart and the arrow uses the same formula, so the arrow at y
            // cursor * 16 + 95 lines up with entry cursor; the seven-entry pause list starts at 80
            // instead of 95.
            if (!GameResources.gameStarted) {
               for (int i = 0; i < mainMenuItems.length; ++i) {
                  graphics.drawString(mainMenuItems[i], 90, 16 * i + 95, Graphics.HCENTER | Graphics.TOP);
               }

               graphics.drawImage(arrowImage, 55, cursor * 16 + 95, Graphics.TOP | Graphics.LEFT);
            } else {
               for (int i = 0; i < pauseMenuItems.length; ++i) {
                  graphics.drawString(pauseMenuItems[i], 90, 16 * i + 80, Graphics.HCENTER | Graphics.TOP);
               }

               graphics.drawImage(arrowImage, 55, cursor * 16 + 80, Graphics.TOP | Graphics.LEFT);
            }

            return;
         case 1:
         default:
            break;
         case 2:
            graphics.setColor(255, 255, 255);
            graphics.drawString("保    存", GameResources.screenWidth / 2, 90, Graphics.HCENTER | Graphics.TOP);
            graphics.drawString("退    出", GameResources.screenWidth / 2, 120, Graphics.HCENTER | Graphics.TOP);
            // Two choices 30 pixels apart; cursor 0 or 1 puts the arrow at y 90 or 120.
            graphics.drawImage(arrowImage, 55, 90 + cursor * 30, Graphics.TOP | Graphics.LEFT);
            return;
         case 3:
            graphics.setColor(255, 255, 255);
            graphics.drawString("载    入", GameResources.screenWidth / 2, 90, Graphics.HCENTER | Graphics.TOP);
            graphics.drawString("返    回", GameResources.screenWidth / 2, 120, Graphics.HCENTER | Graphics.TOP);
            graphics.drawImage(arrowImage, 55, 90 + cursor * 30, Graphics.TOP | Graphics.LEFT);
            return;
         case 4:
            graphics.setColor(255, 255, 255);
            // Credits and help are both drawn by the message box from (2, 20); only the state code
            // tells them apart.
            messageBox.drawText(graphics, 2, 20);
            return;
         case 5:
            graphics.setColor(255, 255, 255);
            messageBox.drawText(graphics, 2, 20);
            return;
         case 6:
            graphics.setColor(255, 255, 255);
            graphics.drawString("游戏暂停", GameResources.screenWidth / 2, GameResources.screenHeight / 2, Graphics.HCENTER | Graphics.TOP);
            return;
         case 7:
            graphics.setColor(255, 255, 0);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
            graphics.drawString("剧终", GameResources.screenWidth / 2, 80, Graphics.HCENTER | Graphics.TOP);
            return;
         case 8:
            graphics.setColor(67, 52, 37);
            graphics.fillRect(0, 0, GameResources.screenWidth, GameResources.screenHeight);
            graphics.setColor(85, 66, 47);
            graphics.fillRect(0, 35, GameResources.screenWidth, 145);
            graphics.setColor(255, 255, 255);
            graphics.drawString("线索菜单", GameResources.screenWidth / 2, 10, Graphics.HCENTER | Graphics.TOP);
            graphics.drawString("大英帝国的秘密", GameResources.screenWidth / 2, 186, Graphics.HCENTER | Graphics.TOP);
            // i counts rows on the page and the loop stops after eight rows or once row plus
            // offset reaches clueCount; row i shows clueItems[clueCount - 1 - i - clueOffset], so
            // with 10 clues and offset 2 the rows show indexes 7 down to 0.
            int i = 0;

            // Newest clues are listed first, eight per page
            clueRows: {
               while (true) {
                  if (i >= 8) {
                     break clueRows;
                  }

                  System.out.println(clueOffset);
                  if (i + clueOffset >= GameResources.clueCount) {
                     break;
                  }

                  graphics.drawString(clueItems[GameResources.clueCount - 1 - i - clueOffset], 20, 40 + 16 * i, 0);
                  ++i;
               }
            }

            // Arrows show more clues above (offset above zero) or below (more than eight clues
            // left from the offset).
            if (clueOffset > 0) {
               graphics.drawImage(upImage, 150, 35, 0);
            }

            if (clueOffset + 8 < GameResources.clueCount) {
               graphics.drawImage(downImage, 150, 170, 0);
            }
      }

   }

   /**
    * Moves the highlight by step within the current screen's entry count, wrapping at both ends;
    * the credits and help screens scroll their text instead and the clue list moves its page
    * offset.
    */
   private void moveCursor(int step) {
      int itemCount;
      // Counts match the menus: 7 pause entries once a game has started, 5 main entries before;
      // every state without its own count uses 1, which keeps the cursor at 0.
      switch (state) {
         case 0:
            if (GameResources.gameStarted) {
               itemCount = 7;
            } else {
               itemCount = 5;
            }
            break;
         case 1:
         default:
            itemCount = 1;
            break;
         case 2:
            itemCount = 2;
            break;
         case 3:
            itemCount = 2;
            break;
         case 4:
            messageBox.scroll(step);
            itemCount = 1;
            break;
         case 5:
            messageBox.scroll(step);
            itemCount = 1;
      }

      if (state == -1) {
         // State -1 has no case, so its count is 1 and this always yields 0.
         cursor = (cursor + step / 2 + itemCount) % itemCount;
      } else if (state == 8) {
         // The clue page moves only for steps of one, between offset 0 and clueCount - 8; with
         // eight or fewer clues it cannot move down.
         if (clueOffset > 0 & step == -1) {
            --clueOffset;
         }

         if (clueOffset < GameResources.clueCount - 8 && step == 1) {
            ++clueOffset;
         }
      } else {
         // Adding itemCount before the modulo keeps the result non-negative: cursor 0 with step -2
         // in the five-entry main menu gives (0 - 2 + 5) % 5 = 3; in the two-entry save and load
         // screens a step of 2 or -2 leaves the cursor unchanged.
         cursor = (cursor + step + itemCount) % itemCount;
      }

      System.out.println(moveCounter);
      // For values 0 to 6, (m + 8) % 7 equals (m + 1) % 7, so the counter cycles through 0 to 6; 6
      // becomes 14 % 7 = 0.
      moveCounter = (moveCounter + 8) % 7;
   }

   /**
    * Maps key codes to actions: 2 and 64 move by -1 and +1, 4 and 32 by -2 and +2, 256 and 8192
    * confirm, 512 leaves the clue list and 16384 returns to the menu; it returns true for every
    * key.
    */
   public final boolean handleKey(int keyCode) {
      switch (keyCode) {
         case 2:
            moveCursor(-1);
            break;
         case 4:
            moveCursor(-2);
            break;
         case 32:
            moveCursor(2);
            break;
         case 64:
            moveCursor(1);
            break;
         case 256:
            confirmSelection();
            break;
         case 512:
            // Only the clue list reacts: it clears running and sets the scene's gameMenu to the
            // loading state -3.
            if (state == 8) {
               running = false;
               scene.gameMenu.setState(-3);
            }
            break;
         case 8192:
            confirmSelection();
            break;
         case 16384:
            // Returns to the menu and resumes the display from any state except the splash and the
            // clue screen. Leaving the credits or help clears their text, as FIRE does.
            if (state != 8 && state != -2) {
               if (state == 4 || state == 5) {
                  messageBox.clear();
               }

               setState(0);
               scene.mainScreen.resume();
            }
      }

      return true;
   }

   /**
    * Acts on the highlighted entry of the current screen; most branches end in setState, which
    * returns the cursor to 0.
    */
   public final void confirmSelection() {
      switch (state) {
         case -2:
            // Lowering the held count from 25 releases the opening picture, and paint then runs
            // the loading bar from 24.
            if (loadTimer == 25) {
               --loadTimer;
            }
            break;
         case 0:
            // Cursor values follow the order of pauseMenuItems and mainMenuItems, so reordering
            // either array means changing these cases too.
            if (GameResources.gameStarted) {
               switch (cursor) {
                  case 0:
                     resetMenu();
                     break;
                  case 1:
                     startNewGame();
                     break;
                  case 2:
                     setState(2);
                     break;
                  case 3:
                     setState(3);
                     break;
                  case 4:
                     showCredits();
                     break;
                  case 5:
                     showHelp();
                     break;
                  case 6:
                     scene.exit();
               }
            } else {
               switch (cursor) {
                  case 0:
                     startNewGame();
                     break;
                  case 1:
                     setState(3);
                     break;
                  case 2:
                     showCredits();
                     break;
                  case 3:
                     showHelp();
                     break;
                  case 4:
                     scene.exit();
               }
            }
            break;
         case 1:
         default:
            break;
         case 2:
            switch (cursor) {
               case 0:
                  saveStore.save();
                  setState(0);
                  break;
               case 1:
                  setState(0);
            }
            break;
         case 3:
            switch (cursor) {
               case 0:
                  // Only a successful load changes anything: state reads -3 while scene.startGame
                  // runs, then the menu returns to state 0 with the game marked started; after a
                  // failed load the screen stays as it is.
                  if (saveStore.load()) {
                     GameResources.gameStarted = true;
                     setState(-3);
                     scene.startGame();
                     running = false;
                     setState(0);
                  }
                  break;
               case 1:
                  setState(0);
            }
            break;
         case 4:
            messageBox.clear();
            setState(0);
            break;
         case 5:
            messageBox.clear();
            setState(0);
            break;
         case 6:
            resetMenu();
            break;
         case 7:
            setState(0);
            break;
         case 8:
            // Leaving the clue list clears running and the cursor and resumes and refreshes the
            // scene's main screen; state itself is not changed here.
            resetMenu();
            scene.mainScreen.resume();
            scene.mainScreen.refresh();
      }

   }

   /**
    * Marks a game started, resets GameResources to its new-game values before scene.startGame and
    * opens the timed intro text; state is assigned directly, so unlike setState the cursor keeps
    * its value.
    */
   private void startNewGame() {
      GameResources.gameStarted = true;
      state = -3;
      GameResources.resetState();
      scene.startGame();
      running = false;
      messageBox.showTimed("1889年10月某日的伦敦之晨。白云从维多利亚式建筑群上方掠过。嗅着清爽空气中的新鲜马粪味从制高点上俯瞰，伴随着小贩吆喝、得得的蹄声，你可以瞧见越过街道的四轮马车和熙熙攘攘的路人。这又是一个睛朗的日子，你已经隐隐地感到：在历史的长河中，既平凡又不平凡的一天开始了。。。", 155);
   }

   /**
    * Clears only running and the cursor; the state is left unchanged.
    */
   private static void resetMenu() {
      running = false;
      cursor = 0;
   }

   /**
    * Fills the message box and switches to state 4; the text separates its lines with "/n"
    * markers, and confirming or the 16384 key clears it again.
    */
   private void showCredits() {
      messageBox.show("示例发行有限公司代理发行/n发行商网站: /nhttp://www.publisher.example/n客服电话：000-00000000/n客服E-mail：/n  support@publisher.example/n内容提供商：/n示例多媒体有限公司/n开发：ExampleStudio/网址:www.studio.example", 160, 11);
      setState(4);
   }

   /**
    * Works like showCredits but with the help text and state 5.
    */
   private void showHelp() {
      messageBox.show("游戏描述:游戏中您将扮演福尔摩斯侦破爆炸案/n游戏规则:通过线索逐步深入抓到幕后凶手/n操作方法:/n方向键:控制移动/n左软键:返回主选单/n5键:确认键/n7键:线索菜单调出", 160, 11);
      setState(5);
   }

   /**
    * Each change through here puts the cursor back on the first entry, so the new screen opens
    * with the cursor in range.
    */
   public final void setState(int newState) {
      state = newState;
      cursor = 0;
   }

   /**
    * Starts the menu as running with no game in progress and loads every menu image, each of which
    * is null if its file fails to load; the banner comes from the packed image table (id 2), which
    * reads pakData, so GameResources.loadResources must have filled it before this runs.
    */
   public GameMenu(MessageBox messageBox, Scene scene) {
      this.scene = scene;
      this.messageBox = messageBox;
      running = true;
      GameResources.gameStarted = false;
      this.saveStore = new SaveStore();
      this.openImage = GameResources.loadImage("/res/open.png");
      this.arrowImage = GameResources.loadImage("/res/arrow.png");
      this.logoImage = GameResources.loadImage("/res/logoNew.png");
      this.menuImage = GameResources.loadImage("/res/menu1.png");
      this.bannerImage = GameResources.loadImageById(2);
      this.moveImage = GameResources.loadImage("/res/yidong.png");
      upImage = GameResources.loadImage("/res/up.png");
      downImage = GameResources.loadImage("/res/down.png");
   }

   /**
    * Order here fixes the cursor numbers used in confirmSelection and the count of 5 in
    * moveCursor; pauseMenuItems likewise fixes the count of 7.
    */
   public String[] mainMenuItems = new String[]{"开始游戏", "载  入", "关  于", "帮  助", "退  出"};

   public String[] pauseMenuItems = new String[]{"返回游戏", "重新开始", "保 存", "载  入", "关  于", "帮  助", "退  出"};

   /**
    * Indexed by clue number minus one; the clue screen reads entries below
    * GameResources.clueCount, so that count must not exceed these 75 entries.
    */
   public String[] clueItems = new String[]{"1 迈克罗夫特的来信", "2 俱乐部爆炸案", "3 奥吉的诉说", "4 华生的提示", "5 难缠格雷斯修女", "6 验尸官麦克比", "7 昏迷的哥哥", "8 会员戒指", "9 进入俱乐部", "10 线索钟面", "11 实验的结论", "12 奥吉的秘密", "13 愚笨的警官", "14 德勒的许可令", "15 可疑的弹簧", "16 看门人的回忆", "17 迈克罗夫特的物品", "18 钥匙", "19 移动的壁炉", "20 保险柜中的白纸", "21 纸中的文字", "22 圣经中的羊皮纸", "23 羊皮纸的秘密", "24 诺顿勋爵", "25 配方发明人", "26 迪沃教授", "27 德勒的电报", "28 方尖碑杀人案", "29 奥吉的诉说", "30 玫瑰纹身", "31 关键证人", "32 渔夫尼赫", "33 奇怪的声音", "34 遗失的手枪", "35 剑桥学生", "36 熟睡的德勒", "37 美酒的诱惑", "38 德勒的诉说", "39 福尔摩斯的判断", "40 普莱特家的发现（1）", "41 普莱特家的发现（2）", "42 鸟食罐头", "43 罗切斯特夫人", "44 相同的罪证", "45 夫人的诉说", "46 国防部的文件", "47 复制过的文件", "48 被绑架的孩子", "49 毛毯", "50 求助德勒", " 51 可爱的托比", "52 美味的饼干", "53 消失的托比", "54 昏迷的维吉儿", "55 戒指", "56 戒指的主人", "57 勋爵的抵赖", "58 大画家", "59 海明斯的帮助", "60 德勒的帮助", "61 莫林多夫", "62 配方胶卷", "63 实验", "64 迪沃的电报", "65 教授的推理", "66 罗伊琼斯", "67 巨款", "68 罗伊的坦白", "69 定影液的主人", "70 哈格瑞弗", "71 警长的调查", "72 火柴盒", "73 钥匙在哪", "74 最后的主谋", "75 真相"};

}
