/*
 * A modal panel where the player builds an experiment by choosing items one at a time from a
 * scrollable list, and the chosen order is then checked against an expected sequence.
 * startExperiment loads the choices and the answer and raises the shared open flag in
 * GameResources. handleKey drives cursor moves, submissions and cancelling. paint redraws the list
 * only when needsRedraw is set, but it draws the scroll arrows and the step text on every call.
 * When the number of recorded steps equals the length of the answer, the result appears in the
 * canvas message box and reset clears the panel and the shared flags.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ExperimentPanel {

    private Image handImage;
    private Image menuImage;
    private Image burnerImage;
    public String experimentName;
    public int nextClueOnSuccess;
    public int nextFrameOnSuccess;
    public int selection;
    public boolean needsRedraw = true;
    private int[] stepIds;
    /**
     * Holds the player's choices as step id plus one, so zero marks an empty slot, which lets id 0
     * be stored too.
     */
    private int[] playerSteps = new int[6];
    private int[] expectedSteps;
    public int stepCount = 0;
    /**
     * Indexed by step id, not by list row, so paint looks up stepIds[row + scrollOffset].
     */
    private String[] reagentNames = new String[]{
            "硝酸铁",
            "火柴",
            "碘",
            "刮漆器",
            "硫酸钠",
            "硫酸",
            "盐酸",
            "蒸馏水",
            "硫酸铁",
            "白纸",
            "羊皮纸",
            "硝酸",
            "表壳",
            "镊子",
            "放大镜",
            "剪刀",
            "戒指",
            "绒布",
            "氯仿",
            "底片",
            "氨水",
            "玻璃棒"};
    public int itemCount = 0;
    public int scrollOffset = 0;
    
    /**
     * Runs parallel to reagentNames: the same step id selects the instruction shown under the list
     * for the highlighted item.
     */
    private String[] stepDescriptions = new String[]{
            "在烧杯中放入硝酸铁",
            "用火柴点烧本生灯",
            "向烧杯里加碘",
            "将钟面上的粉末刮进烧杯",
            "在烧杯中放入硫酸钠",
            "在烧杯中放入硫酸",
            "在烧杯中放入盐酸",
            "将蒸馏水倒入烧杯",
            "在烧杯中放入硫酸铁",
            "将白纸放入烧杯",
            "把羊皮纸放在烧杯上方",
            "在烧杯中放入硝酸",
            "将表壳放入烧杯",
            "用镊子从烧杯中取出",
            "用放大镜观察",
            "用剪刀剪下一角放入烧杯",
            "将戒指放入烧杯",
            "使用绒布擦拭",
            "放氯仿于烧杯",
            "放底片的一角于烧杯",
            "放氨水于烧杯",
            "用玻璃棒搅拌"
    };

    public GameCanvas game;

    public ExperimentPanel(GameCanvas gameCanvas) {
        game = gameCanvas;
        handImage = GameResources.loadImage("/res/hand.png");
        menuImage = GameResources.loadImage("/res/menu0.png");
        burnerImage = GameResources.loadImageById(13);
    }

    /**
     * 开始实验
     *
     * @param steps         可选步骤的编号列表
     * @param correctSteps  正确步骤顺序
     * @param name          实验名称
     * @param nextClue      成功后写入 clueCount 的值，0 表示不变
     * @param nextFrame     成功后写入 storyFrame 的值，0 表示不变
     */
    public final void startExperiment(int[] steps, int[] correctSteps,
                                      String name, int nextClue, int nextFrame) {
        // 初始化实验参数
        stepIds = steps;
        // itemCount limits both the cursor range and whether the down arrow is drawn.
        itemCount = stepIds.length;
        experimentName = name;
        nextClueOnSuccess = nextClue;
        nextFrameOnSuccess = nextFrame;
        expectedSteps = correctSteps;
        GameResources.isExperimentOpen = true;
    }

    public final void paint(Graphics graphics) {
        // Background, list and hand are drawn only after a cursor move or a reset sets this flag,
        // so they persist from earlier frames.
        if (needsRedraw) {
            graphics.setColor(75, 75, 75);
            graphics.fillRect(50, 22, 176, 129);
            
            for (int i = 0; i < 5; i++) {
                graphics.drawImage(menuImage, 0, i * 25 + 24, Graphics.TOP | Graphics.LEFT);
            }
            
            graphics.drawImage(burnerImage, 90, 60, Graphics.TOP | Graphics.LEFT);
            graphics.setColor(255, 255, 255);
            
            // At most five rows fit the window; with itemCount 3, only three rows are drawn.
            for (int i = 0; i < (itemCount < 5 ? itemCount : 5); i++) {
                graphics.drawString(reagentNames[stepIds[i + scrollOffset]], 22, i * 25 + 30, Graphics.TOP | Graphics.LEFT);
            }
            
            // The hand's row is relative to the window, so selection 6 with offset 2 gives y =
            // 4*25+30 = 130.
            graphics.drawImage(handImage, 5, (selection - scrollOffset) * 25 + 30, 0);
            needsRedraw = false;
        }
        
        if (scrollOffset > 0) {
            graphics.drawImage(GameMenu.upImage, 65, 30, 0);
        }
        // Shows the down arrow while items remain below the window: offset 1 with itemCount 7
        // gives 6 < 7.
        if (scrollOffset + 5 < itemCount) {
            graphics.drawImage(GameMenu.downImage, 65, 134, 0);
        }
        
        // stepCount counts steps already recorded, so this shows the next step as 1-based.
        graphics.drawString(new StringBuffer("第").append(stepCount + 1).append("步").toString(), 20, 160, 0);
        graphics.drawString(stepDescriptions[stepIds[selection]], 20, 175, 0);
    }

    /**
     * 记录当前步骤
     */
    private void recordStep() {
        // Counted before the slot search.
        stepCount++;
        // 写入第一个空位（编号加一存放，0 表示空）
        for (int i = 0; i < playerSteps.length; i++) {
            if (playerSteps[i] == 0) {
                playerSteps[i] = stepIds[selection] + 1;
                return;
            }
        }
    }

    /**
     * 移动光标
     *
     * @param direction -1:上 1:下
     */
    private void moveCursor(int direction) {
        // 光标上移
        if (direction == -1 && selection > 0) {
            selection--;
            // 当选择项在可视区域上方外
            if (selection - scrollOffset < 0) {
                // Moving above the window scrolls by one row, which keeps the selection on the top
                // row.
                scrollOffset--;
            }
            System.out.println(scrollOffset);
        }
        // 光标下移
        else if (direction == 1 && selection < itemCount - 1) {
            selection++;
            // 当选择项在可视区域的下方外
            if (selection - scrollOffset >= 5) {
                scrollOffset++;
            }
            System.out.println(scrollOffset);
        }
        // Set even when the move is refused at either end of the list.
        needsRedraw = true;
    }

    /**
     * 提交实验步骤
     */
    private void submitStep() {
        recordStep();
        // 所有步骤完成
        if (stepCount == expectedSteps.length) {
            if (isSequenceCorrect()) {
                game.messageBox.show(new StringBuffer("实验成功/n").append(experimentName).toString(), 160, 3);
                // 更新游戏状态
                if (nextClueOnSuccess != 0) {
                    GameResources.clueCount = nextClueOnSuccess;
                }
                if (nextFrameOnSuccess != 0) {
                    GameResources.storyFrame = nextFrameOnSuccess;
                }
            } else {
                game.messageBox.show("实验失败", 160, 3);
                game.menu.confirmSelection();
            }
            // Runs after both success and failure, which closes the panel.
            reset();
        }
    }

    /**
     * 检查步骤顺序是否正确
     */
    private boolean isSequenceCorrect() {
        int i;
        // Stops at the first mismatch. Expected {3,0} against stored {4,1} runs to i = 2, which
        // equals the length, so the sequence is correct.
        for (i = 0; i < expectedSteps.length && expectedSteps[i] == playerSteps[i] - 1; i++) {
            // 空循环体，仅用于遍历步骤
        }
        return i == expectedSteps.length;
    }

    /** 重置实验面板 */
    private void reset() {
        // 重置步骤记录
        for (int i = 0; i < playerSteps.length; i++) {
            playerSteps[i] = 0;
        }
        // 重置其他状态
        expectedSteps = null;
        stepCount = 0;
        selection = 0;
        scrollOffset = 0;
        GameResources.isExperimentOpen = false;
        needsRedraw = true;
        GameResources.isInputBlocked = false;
    }

    /** 处理按键输入 */
    public final boolean handleKey(int keyCode) {
        switch (keyCode) {
            // Two codes move the cursor, 256 and 8192 both submit, and 16384 leaves without
            // showing a result.
            case 2:
                moveCursor(-1);
                break;
            case 64:
                moveCursor(1);
                break;
            case 256:
                submitStep();
                break;
            case 8192:
                submitStep();
                break;
            case 16384:
                reset();
                break;
            default:
                break;
        }
        // Every key counts as handled while the panel is open, including ignored codes.
        return true; // 总是返回 true
    }
}
