package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import src.main.Midlet;

/** Runs the game in MicroEmulator, headless, once per test JVM, and presses its keys. */
final class Phone
{
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
    /** Key 1: GAME_A on the emulator's keypad. */
    static final int GAME_A = '1';

    static Midlet midlet;
    static GameScreen screen;
    static Scene scene;

    /** Launches the MIDlet as the emulator does and waits for the main menu. */
    static synchronized void start()
    {
        if (midlet == null)
        {
            Headless.main(new String[]{"--appclassloader", "system", "src.main.Midlet"});
            midlet = (Midlet) MIDletBridge.getCurrentMIDlet();
            screen = midlet.canvas;
            scene = screen.scene;
            // The splash stops on the open screen until a key is pressed.
            while (GameMenu.loadTimer != 25)
            {
                frames(1);
            }
            press(FIRE);
            while (GameMenu.state != 0)
            {
                frames(1);
            }
        }
    }

    /** Starts a new game from the main or pause menu and dismisses the intro. */
    static void newGame()
    {
        start();
        if (GameResources.gameStarted)
        {
            press(LEFT_SOFT);
            choose(1);
        }
        else
        {
            choose(0);
        }
        press(FIRE);
    }

    /** Picks entry n of the open menu. */
    static void choose(int n)
    {
        for (int k = 0; k < n; k++)
        {
            press(DOWN);
        }
        press(FIRE);
    }

    /** Presses and releases a key through the emulator's event queue, then lets the game take it. */
    static void press(int keyCode)
    {
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        display.keyPressed(keyCode);
        display.keyReleased(keyCode);
        frames(2);
    }

    /** Presses FIRE until the message box is closed or offers options. */
    static void readAll()
    {
        for (int k = 0; k < 20 && GameResources.isTextShown && !GameResources.isOptionsShown; k++)
        {
            press(FIRE);
        }
    }

    /** Runs code on the emulator's event thread, where keys and painting run. */
    static void onEventThread(Runnable code)
    {
        Display.getDisplay(midlet).callSerially(code);
        frames(2);
    }

    /** Travels as the London map does: to (x, y) of a location. */
    static void travel(final int x, final int y, final int location)
    {
        onEventThread(new Runnable()
        {
            public void run()
            {
                scene.menuScreen.startTransition(x, y, location);
            }
        });
    }

    /** The screen that the emulator shows. */
    static Displayable current()
    {
        return MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
    }

    /** Waits for n frames to be drawn. */
    static void frames(int n)
    {
        int target = GameResources.frame + n;
        long end = System.currentTimeMillis() + 3000;
        while (GameResources.frame < target && System.currentTimeMillis() < end)
        {
            try
            {
                Thread.sleep(5);
            }
            catch (InterruptedException e)
            {
                return;
            }
        }
    }
}
