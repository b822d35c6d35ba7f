package unnamed;

import javax.microedition.lcdui.Graphics;

/** The world: the player walks a location, meets its people and things and follows the story. */
public final class GameCanvas
{
    /**
     * Story rows {location, event, fromClue, toClue, segment, clueAfter, frameAfter}. The first row
     * with the location and event whose clue range holds clueCount is taken; its segment of the
     * location's chapter is shown, then clueAfter and frameAfter are set where they are not 0.
     */
    private static final int[][] STORY = {
            // location 0: 1 Watson, 22 laboratory, 35 biscuits
            {0, 1, 0, 0, 0, 1, 0}, {0, 1, 3, 3, 1, 4, 0}, {0, 1, 26, 26, 6, 27, 0}, {0, 1, 38, 38, 7, 39, 14},
            {0, 1, 51, 51, 8, 0, 0}, {0, 1, 63, 63, 11, 64, 0}, {0, 1, 68, 68, 12, 69, 0}, {0, 1, 0, 75, 3, 0, 0},
            {0, 22, 11, 11, 2, 0, 0}, {0, 22, 21, 21, 4, 0, 0}, {0, 22, 23, 23, 5, 0, 0}, {0, 22, 0, 75, 13, 0, 0},
            {0, 35, 51, 51, 9, 52, 0}, {0, 35, 0, 75, 10, 0, 0},
            // location 1: 2 Forbes, 3 guard, 4 Lestrade, 5 Oggie, 21 clock face, 23 spring, 28 wine,
            // 10 Hemmings
            {1, 2, 1, 1, 0, 2, 0}, {1, 2, 8, 8, 2, 9, 3}, {1, 2, 15, 15, 12, 16, 0}, {1, 2, 0, 8, 1, 0, 0}, {1, 2, 9, 75, 4, 0, 0},
            {1, 3, 12, 12, 9, 13, 5}, {1, 3, 0, 75, 5, 0, 0},
            {1, 4, 13, 13, 10, 14, 6}, {1, 4, 27, 27, 13, 28, 0}, {1, 4, 30, 30, 15, 31, 0}, {1, 4, 35, 36, 16, 36, 0},
            {1, 4, 37, 37, 18, 38, 0}, {1, 4, 49, 49, 19, 50, 0}, {1, 4, 57, 57, 20, 58, 0}, {1, 4, 59, 59, 23, 60, 27},
            {1, 4, 70, 70, 26, 71, 30}, {1, 4, 0, 75, 25, 0, 0},
            {1, 5, 2, 2, 6, 3, 0}, {1, 5, 11, 11, 7, 0, 0}, {1, 5, 28, 28, 14, 29, 0}, {1, 5, 0, 75, 8, 0, 0},
            {1, 21, 9, 9, 3, 10, 4}, {1, 21, 0, 75, 3, 0, 0}, {1, 23, 14, 14, 11, 15, 7}, {1, 28, 36, 36, 17, 37, 13},
            {1, 10, 58, 58, 21, 59, 0}, {1, 10, 0, 75, 22, 0, 0},
            // location 2: 6 Sister Grace, 7 McBee, 16 Mycroft's bed
            {2, 6, 4, 4, 0, 5, 1}, {2, 6, 0, 75, 4, 0, 0},
            {2, 7, 5, 5, 1, 6, 2}, {2, 7, 17, 17, 7, 18, 0}, {2, 7, 29, 29, 9, 30, 0}, {2, 7, 0, 75, 5, 0, 0},
            {2, 16, 6, 6, 2, 7, 0}, {2, 16, 7, 7, 3, 8, 0}, {2, 16, 16, 16, 6, 17, 0}, {2, 16, 24, 24, 8, 25, 0}, {2, 16, 0, 75, 4, 0, 0},
            // location 3: 24 fireplace, 25 safe, 26 bible
            {3, 24, 18, 18, 0, 19, 8}, {3, 25, 19, 19, 1, 20, 0}, {3, 26, 21, 21, 2, 22, 9},
            // location 4: 12 Lorton, 30 wax, 29 red thread, 31 bird seed, 11 Swaybridge, 33 blanket
            {4, 12, 23, 23, 0, 24, 0}, {4, 12, 56, 56, 7, 57, 0}, {4, 12, 0, 75, 1, 0, 0},
            {4, 30, 39, 39, 2, 40, 16}, {4, 30, 0, 75, 2, 0, 0}, {4, 29, 40, 40, 3, 41, 17}, {4, 29, 0, 75, 3, 0, 0},
            {4, 31, 41, 41, 4, 42, 18}, {4, 11, 47, 47, 5, 48, 0}, {4, 11, 0, 75, 8, 0, 0},
            {4, 33, 48, 48, 6, 49, 23}, {4, 33, 0, 75, 6, 0, 0},
            // location 5: 13 Devo, 32 the marked document
            {5, 13, 25, 25, 0, 26, 0}, {5, 13, 64, 64, 3, 65, 0}, {5, 13, 0, 75, 1, 0, 0}, {5, 32, 45, 45, 2, 46, 22},
            // location 6: 8 Nehr, 27 pistol
            {6, 8, 31, 31, 0, 32, 0}, {6, 8, 32, 32, 3, 33, 10}, {6, 8, 0, 75, 1, 0, 0}, {6, 27, 33, 33, 2, 35, 12},
            // location 7: 12 Lorton, 34 Toby, 9 Hargreave
            {7, 12, 42, 42, 0, 43, 19}, {7, 34, 50, 50, 1, 51, 0}, {7, 34, 52, 52, 2, 53, 25}, {7, 34, 0, 75, 1, 0, 0},
            {7, 9, 69, 69, 3, 70, 0}, {7, 9, 0, 75, 4, 0, 0},
            // location 8: 29 wax, 15 Mrs Rochester, 18 Mollendorf, 37 film, 39 matchbox
            {8, 29, 43, 43, 0, 44, 20}, {8, 15, 44, 44, 2, 45, 21}, {8, 15, 0, 75, 1, 0, 0},
            {8, 18, 60, 60, 3, 61, 28}, {8, 37, 61, 61, 4, 62, 29}, {8, 39, 71, 71, 5, 72, 31},
            // location 9: 17 Vigil, 36 ring, 14 Roy Jones, 38 bookcase
            {9, 17, 53, 53, 0, 54, 0}, {9, 36, 54, 54, 1, 55, 26}, {9, 14, 65, 65, 2, 66, 0}, {9, 14, 67, 67, 5, 68, 0},
            {9, 14, 0, 75, 3, 0, 0}, {9, 38, 66, 66, 4, 67, 0},
            // location 10: 41 door, 40 key, 12 Lorton
            {10, 41, 72, 72, 2, 73, 0}, {10, 41, 0, 75, 2, 0, 0}, {10, 40, 73, 73, 0, 0, 32}, {10, 12, 73, 73, 1, 75, 0},
    };

    /** Clue count from which each location is open on the London map. */
    private static final int[] OPEN_AT = {0, 1, 4, 18, 23, 25, 27, 42, 43, 53, 72};

    /** Clue count at which each laboratory experiment is due; success earns the next clue. */
    private static final int[] EXPERIMENT_DUE = {10, 20, 22, 46, 55, 62};

    private static final String[] EXPERIMENT_NAMES = {"钟面上的粉末", "白纸", "羊皮纸", "文件的一角", "戒指", "底片"};

    /** Steps offered by each experiment. */
    private static final int[][] EXPERIMENT_STEPS = {
            {0, 1, 3, 5, 6, 7, 8},
            {1, 2, 4, 7, 9, 11},
            {0, 1, 6, 7, 10, 14},
            {6, 7, 15, 18, 20, 21},
            {6, 11, 13, 14, 16, 17},
            {7, 14, 18, 19, 20, 21},
    };

    /** Correct order of the steps. */
    private static final int[][] EXPERIMENT_ORDERS = {
            {3, 8, 5, 1},
            {9, 2, 1},
            {7, 1, 10},
            {15, 20, 21},
            {16, 11, 13, 17, 14},
            {19, 18, 21, 14},
    };

    /** Map steps of directions 1 to 4 (MapView.move): across is playerMapX, down is playerMapY. */
    private static final int[] STEP_X = {0, 0, 0, -1, 1};
    private static final int[] STEP_Y = {0, -1, 1, 0, 0};

    /** The scene's message box. */
    public MessageBox messageBox;
    /** The scene's game menu. */
    public GameMenu menu;
    /** Owning scene. */
    private Scene scene;
    /**
     * The player, standing at window cell (playerWindowX, playerWindowY) and map cell
     * (playerMapX, playerMapY).
     */
    private Cursor player;
    /** The people and things of the location: the rows of LevelTable.levels. */
    private StatusBar items;

    /**
     *  Creates the world.
     *
     *  @param scene owning scene
     */
    public GameCanvas(Scene scene)
    {
        this.scene = scene;
        this.messageBox = scene.messageBox;
        this.menu = scene.gameMenu;
        this.items = new StatusBar();
        this.player = new Cursor(24, 37);
        this.player.setImageAndBoard(GameResources.loadImageById(4));
        // One walking sequence of two frames for each direction.
        this.player.addRows(new int[][]{{0, 1}, {2, 3}, {4, 5}, {6, 7}}, new int[]{1, 1, 1, 1});
        this.player.setAnchor(10, 36);
    }

    /**
     *  Enters a location: its map cells, rows and chapter.
     *
     *  @param level location number
     */
    public final void loadLevel(int level)
    {
        GameResources.location = level;
        new GameResources().loadLevel(level);
        LevelTable.loadLevel(level);
        DialogueScript.loadChapter(level);
        this.items.items.removeAllElements();
        for (int k = 0; k < LevelTable.levels.length; k++)
        {
            this.items.items.addElement(LevelTable.levels[k]);
        }
        this.resume();
        this.refresh();
    }

    /** Redraws the map. */
    public final void refresh()
    {
        Scene.mapView.move(0, 0);
    }

    /** Centres the view on the player. */
    public final void resume()
    {
        Scene.mapView.update();
        this.player.moveTo(GameResources.playerWindowX, GameResources.playerWindowY);
    }

    /**
     *  Handles a key while no other screen takes it.
     *
     *  @param key key bit, or 0 when no key is held
     *  @return true: every key is handled here
     */
    public final boolean handleKey(int key)
    {
        switch (key)
        {
            case 2:
                this.walk(1);
                break;
            case 64:
                this.walk(2);
                break;
            case 4:
                this.walk(3);
                break;
            case 32:
                this.walk(4);
                break;
            case 256:
                this.trigger(this.itemAt(GameResources.playerMapX + STEP_X[this.player.selected], GameResources.playerMapY + STEP_Y[this.player.selected]));
                break;
            case 8192:
                GameMenu.running = true;
                this.menu.setState(0);
                break;
            case 0:
                this.player.reset();
                this.idle();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     *  Turns the player, then triggers the row in front of him or steps there.
     *
     *  @param direction 1 to 4, as MapView.move
     */
    private void walk(int direction)
    {
        this.player.setDirection(direction);
        int[] item = this.itemAt(GameResources.playerMapX + STEP_X[direction], GameResources.playerMapY + STEP_Y[direction]);
        if (item != null)
        {
            this.trigger(item);
        }
        else if (Scene.mapView.markers[GameResources.playerWindowX + STEP_X[direction]][GameResources.playerWindowY + STEP_Y[direction]] == 1)
        {
            GameResources.playerMapX += STEP_X[direction];
            GameResources.playerMapY += STEP_Y[direction];
            Scene.mapView.move(direction, 1);
            this.player.advanceCurrent();
        }
    }

    /**
     *  Returns the row on the map at a map cell.
     *
     *  @return the row, or null
     */
    private int[] itemAt(int x, int y)
    {
        for (int k = 0; k < LevelTable.levels.length; k++)
        {
            int[] row = LevelTable.levels[k];
            if (row[0] == x && row[1] == y && isOnMap(row))
            {
                return row;
            }
        }
        return null;
    }

    /** A row is on the map while storyFrame lies within its last two values. */
    private static boolean isOnMap(int[] row)
    {
        return GameResources.storyFrame >= row[5] && GameResources.storyFrame <= row[6];
    }

    /**
     *  Runs the event of a row: the London map, an experiment or a story row.
     *
     *  @param item the row, or null for nothing
     */
    private void trigger(int[] item)
    {
        if (item == null)
        {
            return;
        }
        int event = item[4];
        if (event == 20)
        {
            GameResources.openLocations = 0;
            for (int l = 0; l < OPEN_AT.length; l++)
            {
                if (GameResources.clueCount >= OPEN_AT[l])
                {
                    GameResources.openLocations++;
                }
            }
            GameResources.isLondonMapOpen = true;
            return;
        }
        if (event == 22 && GameResources.location == 0)
        {
            for (int k = 0; k < EXPERIMENT_DUE.length; k++)
            {
                if (EXPERIMENT_DUE[k] == GameResources.clueCount)
                {
                    this.scene.experimentPanel.startExperiment(EXPERIMENT_STEPS[k], EXPERIMENT_ORDERS[k], EXPERIMENT_NAMES[k], EXPERIMENT_DUE[k] + 1, 0);
                    return;
                }
            }
        }
        for (int k = 0; k < STORY.length; k++)
        {
            int[] row = STORY[k];
            if (row[0] == GameResources.location && row[1] == event && row[2] <= GameResources.clueCount && GameResources.clueCount <= row[3])
            {
                this.showSegment(row[4]);
                if (row[5] != 0)
                {
                    GameResources.clueCount = row[5];
                }
                if (row[6] != 0)
                {
                    GameResources.storyFrame = row[6];
                }
                return;
            }
        }
    }

    /**
     *  Shows a segment of the loaded chapter, each line with its speaker.
     *
     *  @param segment segment index
     */
    private void showSegment(int segment)
    {
        StringBuffer text = new StringBuffer();
        for (int j = 0; j < DialogueScript.dialogues[segment].length; j++)
        {
            if (j > 0)
            {
                text.append("/n");
            }
            text.append(LevelTable.entityNames[DialogueScript.lineTags[segment][j]]).append("：").append(DialogueScript.dialogues[segment][j]);
        }
        this.messageBox.show(text.toString(), 160, 3);
        // Oggie's card game.
        if (GameResources.location == 1 && (segment == 7 || segment == 8))
        {
            this.messageBox.setOptions(new int[]{0, 1, 2});
        }
    }

    /** Work of a frame with no key held and no box open: the card chosen, and the end. */
    private void idle()
    {
        int card = this.messageBox.takeChoice();
        if (card == 0)
        {
            this.showSegment(24);
            if (GameResources.clueCount == 11)
            {
                GameResources.clueCount = 12;
            }
        }
        else if (card > 0)
        {
            this.showSegment(8);
        }
        if (GameResources.clueCount >= this.menu.clueItems.length && !GameResources.isTextShown)
        {
            GameResources.gameStarted = false;
            GameMenu.running = true;
            this.menu.setState(7);
        }
    }

    /**
     *  Draws the map, the rows and the player back to front, then the message box.
     *
     *  @param g graphics context
     */
    public final void paint(Graphics g)
    {
        g.setClip(0, 0, GameResources.screenWidth, GameResources.screenHeight);
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, GameResources.screenWidth, GameResources.screenHeight);
        Scene.mapView.paint(g);
        // Window cell (i, j) lies lower on the screen as i + j grows.
        for (int depth = 0; depth <= 12; depth++)
        {
            for (int k = 0; k < this.items.items.size(); k++)
            {
                int[] row = (int[]) this.items.items.elementAt(k);
                int i = row[0] - MapView.viewX + 3;
                int j = row[1] - MapView.viewY + 3;
                if (i >= 0 && i < 7 && j >= 0 && j < 7 && i + j == depth && isOnMap(row))
                {
                    this.items.selectItem(k);
                    this.items.paint(g, Scene.mapView.screenX(i, j), Scene.mapView.screenY(i, j));
                }
            }
            if (depth == GameResources.playerWindowX + GameResources.playerWindowY)
            {
                this.player.paintCursor(g);
            }
        }
        int top = GameResources.screenHeight - 3 * (this.messageBox.lineHeight + 1) - 11;
        if (this.messageBox.lines.size() > 0)
        {
            g.setColor(0, 0, 0);
            g.fillRect(0, top, GameResources.screenWidth, GameResources.screenHeight - top);
            this.messageBox.drawBox(g);
        }
        if (GameResources.isOptionsShown)
        {
            this.messageBox.drawOptions(g, 0, top - 3 * (this.messageBox.lineHeight + 1) - 2);
        }
    }
}
