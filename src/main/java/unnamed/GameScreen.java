package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import src.main.Midlet;

/**
 *  This class implements the display surface and the user interface
 *  (UI) logic for this application, including the display of the
 *  user-interface components.
 */
public final class GameScreen extends KeyCanvas implements Runnable, CommandListener
{
    /** Time of last update. */
    private long lastTime = 0;
    /** Update end time used for calculating frame time. */
    private long frameEnd = 0;
    /** Time taken by the last update. */
    private long frameTime = 0;
    /** Frames rendered this second. */
    private int frameCount = 0;
    /** Start time of FPS counter. */
    private long fpsStart = 0;
    /** Frame delay. */
    public int frameDelay = 35;
    /** Game loop thread. */
    public Thread thread;
    /** Stores the last keys pressed. */
    private int keysDown = 0;
    /** Stores keys pressed. */
    private int keysNow = 0;
    /** Stores keys already handled while still held. */
    private int keysPressed = 0;
    /** Stores virtual keys pressed. */
    private int keysExtra = 0;
    public Midlet midlet;
    /** Scene holding the screens of the game. */
    public Scene scene;

    /**
     *  Draws the current game menu.
     *
     *  @param g graphics context
     */
    private void drawMenu(Graphics g)
    {
        this.scene.render(g);
    }

    /**
     *  Renders the canvas.
     *
     *  @param g graphics context
     */
    public final void paint(Graphics g)
    {
        this.drawMenu(g);
    }

    /**
     *  Creates the canvas and starts the game loop.
     *
     *  @param midlet owning midlet
     */
    public GameScreen(Midlet midlet)
    {
        // Screen size is stored before the Scene and the game loop start, so both can read it.
        GameResources.screenWidth = this.getWidth();
        GameResources.screenHeight = this.getHeight();
        this.midlet = midlet;
        this.scene = new Scene(this);
        // The loop thread starts from the constructor.
        this.reset();
    }

    /** Resets the canvas. */
    private void reset()
    {
        this.thread = null;
        this.startThread();
    }

    /** Updates the canvas. */
    public final void run()
    {
        System.out.println("GameCanvas run start");
        
        // Runs until stopLoop clears isLoopRunning; the app then exits on this thread after the
        // last frame.
        while (GameResources.isLoopRunning)
        {
            this.lastTime = System.currentTimeMillis();
            // poll for user input once per frame
            this.pollKeys();
            this.refresh();
            this.frameEnd = System.currentTimeMillis();
            this.frameTime = this.frameEnd - this.lastTime;
            // Sleeps for the rest of frameDelay. Example: a 10 ms frame at the default 35 sleeps
            // 25 ms. An interrupt only cuts the wait short.
            if (this.frameTime < this.frameDelay)
                try
                {
                    Thread.sleep(this.frameDelay - this.frameTime);
                }
                catch (InterruptedException ex)
                {
                }
            // fps counter
            if (System.currentTimeMillis() - this.fpsStart > 1000L)
            {
                // fpsStart starts at 0, so the first frame resets the counter.
                this.fpsStart = System.currentTimeMillis();
                this.frameCount = 0;
            }
            else
            {
                this.frameCount++;
            }
        }
        midlet.exitApp();
    }

    /** Starts the timer. */
    private void startThread()
    {
        this.thread = new Thread(this);
        this.thread.start();
    }

    /** Opens the game menu when the canvas is hidden. */
    public final void hideNotify()
    {
        if (!GameMenu.running)
        {
            // Opens the menu in state 6 only if it is not already open. Zeroing scrollTimer makes
            // the next paintTimed dismiss a timed message.
            GameMenu.state = 6;
            GameMenu.running = true;
            if (this.scene.messageBox.scrollTimer != 0)
            {
                this.scene.messageBox.scrollTimer = 0;
            }
            this.scene.experimentPanel.needsRedraw = true;
        }
    }

    /** Stops the game loop. */
    public static void stopLoop()
    {
        if (GameResources.isLoopRunning)
        {
            GameResources.isLoopRunning = false;
        }
    }

    /**
     *  Called when a vendor-defined command is issued.
     *
     *  @param c command associated
     *  @param d displayable object associated with this command
     */
    public final void commandAction(Command c, Displayable d)
    {
    }

    /** Polls and processes user input. */
    private void pollKeys()
    {
        this.keysNow = this.takePressedKeys();
        // filter
        this.keysPressed &= this.keysDown ^ this.keysNow;
        this.keysDown = this.keysNow & ~this.keysPressed;
        // Virtual keys are added after filtering and are never suppressed by keysPressed.
        this.keysDown |= this.keysExtra;

        // Keys are dispatched in a fixed order, one call each; a key the handler accepts is
        // consumed.
        if ((this.keysDown & 2) != 0)
            if (this.dispatchKey(this.keysDown, 2))
                this.consumeKey(2);
        if ((this.keysDown & 0x40) != 0)
            if (this.dispatchKey(this.keysDown, 64))
                this.consumeKey(64);
        if ((this.keysDown & 4) != 0)
            if (this.dispatchKey(this.keysDown, 4))
                this.consumeKey(4);
        if ((this.keysDown & 0x20) != 0)
            if (this.dispatchKey(this.keysDown, 32))
                this.consumeKey(32);
        if ((this.keysDown & 0x100) != 0)
            if (this.dispatchKey(this.keysDown, 256))
                this.consumeKey(256);
        if ((this.keysDown & 0x200) != 0)
            if (this.dispatchKey(this.keysDown, 512))
                this.consumeKey(512);
        // With no key held, key 0 still reaches the main screen outside modal states.
        if (this.keysDown == 0)
            this.dispatchKey(this.keysDown, 0);
    }

    /**
     *  Processes user input.
     *
     *  @param keyCode key pressed
     */
    public final void keyPressed(int keyCode)
    {
        // Raw codes -6 and -7 become virtual keys 8192 and 16384. They are dispatched at once,
        // outside pollKeys, and never consumed; the game action is forwarded as well.
        if (keyCode == -6)
        {
            this.dispatchKey(this.keysDown, 8192);
        }
        if (keyCode == -7)
        {
            this.dispatchKey(this.keysDown, 16384);
        }
        this.onKeyPressed(this.getGameAction(keyCode));
    }

    /**
     *  Processes user input.
     *
     *  @param keyCode key released
     */
    public final void keyReleased(int keyCode)
    {
        this.onKeyReleased(keyCode);
    }

    /**
     *  Passes a key to the screen that currently takes input.
     *
     *  @param keys keys currently held
     *  @param key key to handle
     *  @return true if the key was handled
     */
    private boolean dispatchKey(int keys, int key)
    {
        // Priority is game menu, laboratory, message box, London map, then key 512, which opens
        // the game menu in state 8. With only isInputBlocked set, the key is swallowed. Key 0
        // never reaches a modal handler.
        if ((GameMenu.running || GameResources.isLondonMapOpen || GameResources.isInputBlocked || GameResources.isTextShown || GameResources.isOptionsShown || GameResources.isTimedTextShown || key == 512 || GameResources.isExperimentOpen))
        {
            if (key == 0)
                return false;
            if (GameMenu.running)
                return this.scene.gameMenu.handleKey(key);
            if (GameResources.isExperimentOpen)
                return this.scene.experimentPanel.handleKey(key);
            if (GameResources.isTextShown | GameResources.isOptionsShown | GameResources.isTimedTextShown)
                return this.scene.messageBox.handleKey(key);
            if (GameResources.isLondonMapOpen)
                return this.scene.menuScreen.handleKey(key);
            if (key == 512)
            {
                if (!GameMenu.running)
                {
                    GameMenu.running = true;
                    this.scene.gameMenu.setState(8);
                }
                return true;
            }
            return true;
        }
        else
        {
            return this.scene.mainScreen.handleKey(key);
        }
    }

    /**
     *  Consumes the given key for code.
     *
     *  @param key code for the key to consume
     */
    private void consumeKey(int key)
    {
        // Removes the key from this frame, marks it handled until release and drops any virtual
        // press.
        this.keysDown &= ~key;
        this.keysPressed |= key;
        this.keysExtra &= ~key;
    }
}
