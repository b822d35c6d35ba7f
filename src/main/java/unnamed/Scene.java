package unnamed;

import javax.microedition.lcdui.Graphics;

/** Holds the screens of the game and draws the one that takes the keys. */
public final class Scene
{
    /** The map of the location the player is in. */
    public static MapView mapView;
    /** Labels of the message box options. */
    public static String[] optionLabels = {"左边的牌", "中间的牌", "右边的牌"};
    /** Message box shared by the screens. */
    public MessageBox messageBox;
    /** Splash, menus and clue list. */
    public GameMenu gameMenu;
    /** The world the player walks. */
    public GameCanvas mainScreen;
    /** The London map. */
    public MenuScreen menuScreen;
    /** The laboratory. */
    public ExperimentPanel experimentPanel;

    /**
     *  Loads the resources, then starts the splash.
     *
     *  @param screen canvas that shows the scene
     */
    public Scene(GameScreen screen)
    {
        new GameResources().loadResources();
        this.messageBox = new MessageBox(this);
        this.gameMenu = new GameMenu(this.messageBox, this);
    }

    /** Builds the map and the world; the splash calls it at tick 20. */
    public final void load()
    {
        Scene.mapView = new MapView();
        this.mainScreen = new GameCanvas(this);
    }

    /** Builds the London map and the laboratory; the splash calls it at tick 10. */
    public final void preload()
    {
        this.menuScreen = new MenuScreen(this.mainScreen);
        this.experimentPanel = new ExperimentPanel(this.mainScreen);
    }

    /** Enters the location in GameResources.location. */
    public final void startGame()
    {
        this.mainScreen.loadLevel(GameResources.location);
    }

    /** Ends the game loop, which then exits the MIDlet. */
    public final void exit()
    {
        GameScreen.stopLoop();
    }

    /**
     *  Draws the screen that takes the keys.
     *
     *  @param g graphics context
     */
    public final void render(Graphics g)
    {
        GameResources.frame++;
        if (GameMenu.running)
        {
            this.gameMenu.paint(g);
        }
        else if (GameResources.isTimedTextShown)
        {
            this.messageBox.paintTimed(g);
        }
        else if (GameResources.isExperimentOpen)
        {
            // The panel redraws its step text below itself every frame, in the colour it finds.
            g.setClip(0, 0, GameResources.screenWidth, GameResources.screenHeight);
            g.setColor(0, 0, 0);
            g.fillRect(0, 152, GameResources.screenWidth, GameResources.screenHeight - 152);
            g.setColor(255, 255, 255);
            this.experimentPanel.paint(g);
        }
        else if (GameResources.isLondonMapOpen)
        {
            this.menuScreen.render(g);
        }
        else
        {
            this.mainScreen.paint(g);
        }
    }
}
