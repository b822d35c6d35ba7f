package src.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/** Launches of the MIDlet through the trial's billing check, each in a new class loader as a phone runs it. */
public class LaunchTest
{
    @Test
    public void fiveLaunchesShowTheGameAndTheSixthEndsAtTheBillingCheck() throws InterruptedException
    {
        Headless.main(new String[]{"src.main.Midlet"});
        Common emulator = (Common) MIDletBridge.getMicroEmulator();
        for (int launch = 1; launch <= 6; launch++)
        {
            if (launch > 1)
            {
                emulator.initMIDlet(true);
            }
            // The display changes on the emulator's event thread.
            Thread.sleep(500);
            // A destroyed MIDlet leaves no display behind.
            MIDletAccess access = MIDletBridge.getMIDletAccess();
            Object shown = access == null ? null : access.getDisplayAccess().getCurrent();
            String name = shown == null ? null : shown.getClass().getName();
            if (launch <= 5)
            {
                assertEquals("unnamed.GameScreen", name);
            }
            else
            {
                assertNotEquals("unnamed.GameScreen", name);
            }
        }
    }
}
