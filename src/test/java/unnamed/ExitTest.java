/*
 * Checks that choosing the fifth main-menu entry stops the game loop, ends its thread and leaves
 * the emulator without the MIDlet it started.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** 退出 ends the program. */
public class ExitTest
{
    @Test
    public void exitEndsTheGameLoopAndTheMidlet() throws InterruptedException
    {
        Phone.start();
        Phone.choose(4);
        // Gives the loop thread time to finish.
        Thread.sleep(500);
        assertFalse(GameResources.isLoopRunning);
        assertFalse(Phone.screen.thread.isAlive());
        System.out.println("EXIT " + MIDletBridge.getCurrentMIDlet() + " " + Phone.current());
        assertNotSame(Phone.midlet, MIDletBridge.getCurrentMIDlet());
    }
}
