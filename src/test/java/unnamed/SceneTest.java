/*
 * Checks the screens joined by Scene and walking on the map through the Phone helper. Game and
 * menu state are static, so tests that start a game first look at whether one is already running.
 * After each move, assertPlayerAt compares the player's cell with the view's centre. Covered are
 * the splash, the intro, walls and people that block the way, the clue list, the pause menu and
 * its texts, the exit to the London map, travel, and the pause that follows when the canvas is
 * hidden.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Test;

/** The screens joined by Scene, as GameScreen builds it, and the world walked. */
public class SceneTest
{
    @Test
    public void splashEndsInTheMainMenuOnTheGameCanvas()
    {
        // Phone.start returns only after loading, so loadTimer is already 0 and every screen is
        // built.
        Phone.start();
        // The loading bar ran to its end and built every screen.
        assertEquals(0, GameMenu.loadTimer);
        assertSame(Phone.screen, Phone.current());
        assertTrue(Scene.mapView != null && Phone.scene.mainScreen != null);
        assertTrue(Phone.scene.menuScreen != null && Phone.scene.experimentPanel != null);
    }

    @Test
    public void newGameShowsTheIntroThenThePlayerWalksUntilTheEdgeOrSomeone()
    {
        Phone.start();
        // A game left running by an earlier test is restarted from the pause menu at place 1;
        // otherwise the main menu's place 0 starts one.
        if (GameResources.gameStarted)
        {
            Phone.press(Phone.LEFT_SOFT);
            Phone.choose(1);
        }
        else
        {
            Phone.choose(0);
        }
        // The intro is timed text that holds input until FIRE dismisses it.
        assertTrue(GameResources.isTimedTextShown);
        assertFalse(GameMenu.running);
        Phone.press(Phone.FIRE);
        assertFalse(GameResources.isTimedTextShown);
        assertEquals(0, GameResources.location);
        assertPlayerAt(3, 3);

        // From row 3 the first three presses reach row 0; the fourth is refused at the edge.
        for (int k = 0; k < 4; k++)
        {
            Phone.press(Phone.UP);
        }
        // Row 0 is the room's edge.
        assertPlayerAt(3, 0);
        // Five presses from (3, 0) reach (3, 5); the LEFT after them reaches (2, 5), beside
        // Watson.
        for (int k = 0; k < 5; k++)
        {
            Phone.press(Phone.DOWN);
        }
        Phone.press(Phone.LEFT);
        assertPlayerAt(2, 5);
        // Watson stands at (1, 5): he talks instead of being walked over.
        Phone.press(Phone.LEFT);
        assertPlayerAt(2, 5);
        assertTrue(GameResources.isTextShown);
        Phone.readAll();
    }

    @Test
    public void clueListScrollsAndCloses()
    {
        Phone.newGame();
        // Set directly so the list holds more clues than fit at once.
        GameResources.clueCount = 12;
        Phone.press(Phone.GAME_A);
        assertTrue(GameMenu.running);
        assertEquals(8, GameMenu.state);
        for (int k = 0; k < 6; k++)
        {
            // Six presses leave clueOffset at 4, not 6, and one UP takes it back to 3.
            Phone.press(Phone.DOWN);
        }
        assertEquals(4, Phone.scene.gameMenu.clueOffset);
        Phone.press(Phone.UP);
        assertEquals(3, Phone.scene.gameMenu.clueOffset);
        Phone.press(Phone.FIRE);
        assertFalse(GameMenu.running);
        // Once the list has closed, arrows move the player again: from (3, 3) to (4, 3).
        Phone.press(Phone.RIGHT);
        assertPlayerAt(4, 3);
    }

    @Test
    public void pauseMenuReturnsRestartsAndShowsItsTexts()
    {
        Phone.newGame();
        Phone.press(Phone.DOWN);
        Phone.press(Phone.LEFT_SOFT);
        assertTrue(GameMenu.running);
        Phone.choose(0);
        assertFalse(GameMenu.running);
        assertPlayerAt(3, 4);

        // Place 4 shows a text screen (state 4), and leaving it empties the message box.
        Phone.press(Phone.LEFT_SOFT);
        Phone.choose(4);
        assertEquals(4, GameMenu.state);
        Phone.press(Phone.FIRE);
        assertEquals(0, GameMenu.state);
        assertEquals(0, Phone.scene.messageBox.lines.size());
        // The right soft key leaves it as FIRE does, with the box cleared.
        Phone.choose(4);
        Phone.press(Phone.RIGHT_SOFT);
        assertEquals(0, GameMenu.state);
        assertEquals(0, Phone.scene.messageBox.lines.size());
        // Place 5 fills the box, so its size must be above 0.
        Phone.choose(5);
        assertEquals(5, GameMenu.state);
        assertTrue(Phone.scene.messageBox.lines.size() > 0);
        Phone.press(Phone.FIRE);

        // Place 1 restarts: the intro again, then (3, 3).
        Phone.choose(1);
        assertTrue(GameResources.isTimedTextShown);
        Phone.press(Phone.FIRE);
        assertPlayerAt(3, 3);
    }

    @Test
    public void theExitOpensTheLondonMapAndALocationIsTravelledTo()
    {
        Phone.newGame();
        // The first clue opens the second location.
        GameResources.clueCount = 1;
        // Six DOWN presses from (3, 3) reach (3, 9); LEFT goes to (2, 9), just above the exit.
        for (int k = 0; k < 6; k++)
        {
            Phone.press(Phone.DOWN);
        }
        Phone.press(Phone.LEFT);
        assertPlayerAt(2, 9);
        // The exit at (2, 10).
        Phone.press(Phone.DOWN);
        assertTrue(GameResources.isLondonMapOpen);
        assertEquals(2, GameResources.openLocations);
        Phone.press(Phone.RIGHT_SOFT);
        assertFalse(GameResources.isLondonMapOpen);
        assertEquals(0, GameResources.location);

        // The first DOWN steps onto the exit again and reopens the map; the second moves to the
        // next location, and FIRE travels there, arriving at (3, 9).
        Phone.press(Phone.DOWN);
        Phone.press(Phone.DOWN);
        Phone.press(Phone.FIRE);
        assertFalse(GameResources.isLondonMapOpen);
        assertEquals(1, GameResources.location);
        assertPlayerAt(3, 9);
    }

    @Test
    public void hidingTheCanvasPausesTheGame()
    {
        Phone.newGame();
        Display display = Display.getDisplay(Phone.midlet);
        // Showing a Form hides the canvas; two frames on each side let the hide and the return be
        // handled.
        display.setCurrent(new Form("call"));
        Phone.frames(2);
        display.setCurrent(Phone.screen);
        Phone.frames(2);
        assertTrue(GameMenu.running);
        // State 6 is the pause screen the game shows on its return; FIRE leaves it.
        assertEquals(6, GameMenu.state);
        Phone.press(Phone.FIRE);
        assertFalse(GameMenu.running);
    }

    /**
     * Checks the view as well as the player's cell, so every movement assert also checks that the
     * view followed him.
     */
    private static void assertPlayerAt(int x, int y)
    {
        assertEquals(x, GameResources.playerMapX);
        assertEquals(y, GameResources.playerMapY);
        // The view keeps him in the middle of the window, on a walkable cell.
        assertEquals(x, MapView.viewX);
        assertEquals(y, MapView.viewY);
        assertEquals(1, Scene.mapView.markers[3][3]);
    }
}
