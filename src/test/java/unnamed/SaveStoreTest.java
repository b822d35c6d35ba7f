/*
 * Drives the menus through the Phone helper to check saving and loading. The first test deletes
 * the "save" record store and checks that loading then changes nothing. The second test saves
 * after the first clue, plays on to a second clue in another location, then loads. It checks that
 * location, clue count, open locations, position, view and people all return to their saved
 * values. Game and menu state are static and outlive each test, so the first test reads
 * gameStarted before choosing which menu path to take.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.Test;

/** Saving and loading a game from the menus. */
public class SaveStoreTest
{
    @Test
    public void loadWithNothingSavedStaysOnTheLoadScreen() throws Exception
    {
        Phone.start();
        try
        {
            // A missing store throws RecordStoreNotFoundException, which already means nothing is
            // saved, so it is ignored.
            RecordStore.deleteRecordStore("save");
        }
        catch (RecordStoreNotFoundException e)
        {
        }
        boolean inGame = GameResources.gameStarted;
        if (inGame)
        {
            Phone.press(Phone.LEFT_SOFT);
        }
        // From the pause menu the load entry is place 3, from the main menu place 1; either way
        // menu state 3 follows.
        Phone.choose(inGame ? 3 : 1);
        assertEquals(3, GameMenu.state);
        // With no save, FIRE on the load screen does nothing.
        Phone.press(Phone.FIRE);
        assertEquals(3, GameMenu.state);
        assertTrue(GameMenu.running);
        assertEquals(inGame, GameResources.gameStarted);
        // With a game under way, place 0 of the pause menu returns to play, so later tests do not
        // start inside a menu.
        Phone.choose(1);
        if (inGame)
        {
            Phone.choose(0);
        }
    }

    @Test
    public void loadPutsThePlayerBackWhereHeSavedWithTheSameClues()
    {
        Phone.newGame();
        // Watson's letter, clue 1.
        Phone.press(Phone.DOWN);
        Phone.press(Phone.DOWN);
        Phone.press(Phone.LEFT);
        Phone.press(Phone.LEFT);
        Phone.readAll();
        Phone.press(Phone.LEFT_SOFT);
        // Place 2 opens the save screen (state 2); FIRE saves at (2, 5) with one clue, and place 0
        // resumes.
        Phone.choose(2);
        assertEquals(2, GameMenu.state);
        Phone.press(Phone.FIRE);
        Phone.choose(0);
        assertFalse(GameMenu.running);

        // On to the next location, where Forbes gives clue 2.
        for (int k = 0; k < 5; k++)
        {
            // Five presses take him from (2, 5) onto the exit at (2, 10).
            Phone.press(Phone.DOWN);
        }
        // Past the exit the London map is open: the next location down.
        Phone.press(Phone.DOWN);
        Phone.press(Phone.FIRE);
        assertEquals(1, GameResources.location);
        Phone.press(Phone.UP);
        Phone.press(Phone.UP);
        Phone.press(Phone.LEFT);
        Phone.readAll();
        assertEquals(2, GameResources.clueCount);

        Phone.press(Phone.LEFT_SOFT);
        // Place 3 of the pause menu is load; FIRE restores the save.
        Phone.choose(3);
        Phone.press(Phone.FIRE);
        assertFalse(GameMenu.running);
        assertTrue(GameResources.gameStarted);
        assertEquals(0, GameResources.location);
        assertEquals(1, GameResources.clueCount);
        assertEquals(1, GameResources.openLocations);
        // (2, 5) is where he stood when saving: from (3, 3), two DOWN presses and one LEFT, with
        // the second LEFT stopped by Watson at (1, 5).
        assertEquals(2, GameResources.playerMapX);
        assertEquals(5, GameResources.playerMapY);
        assertEquals(2, MapView.viewX);
        assertEquals(5, MapView.viewY);
        assertEquals(1, Scene.mapView.markers[3][3]);
        // Location 0's people are back: Watson stands beside him.
        assertEquals(1, LevelTable.levels[0][4]);
    }
}
