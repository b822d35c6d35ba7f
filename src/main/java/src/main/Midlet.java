/*
 * Starts the application: on the first startApp call it runs the launch check in TrialOnLaunches
 * and quits if that check fails. Every later start, including a resume, skips the check and shows
 * the single GameScreen, which is created on first use and kept.
 */
package src.main;

import com.sincetimes.billing.midp.TrialOnLaunches;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import unnamed.GameScreen;

public class Midlet extends MIDlet {
    /**
     * Static, so the check runs once while the class stays loaded; it becomes true only after a
     * passing check.
     */
    private static boolean isMasTrialStarted = false;
    public GameScreen canvas;
    private Display display;

    protected void startApp() throws MIDletStateChangeException {
        if (!isMasTrialStarted) {
            if (!TrialOnLaunches.checkOnLaunchesBilling(this)) {
                notifyDestroyed();
                return;
            }
            isMasTrialStarted = true;
        }

        this.showGameScreen();
    }

    public final void exitApp() {
        System.out.println("Exit App");
        System.gc();
        this.notifyDestroyed();
    }

    public final void destroyApp(boolean unconditional) {
    }

    public final void pauseApp() {
    }

    public final void showGameScreen() {
        this.display = Display.getDisplay(this);
        if (this.canvas == null) {
            // Created only once, so a resume shows the same screen with its state intact.
            this.canvas = new GameScreen(this);
        }

        this.display.setCurrent(this.canvas);
    }
}
