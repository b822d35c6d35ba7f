/*
 * Plays the story as the player meets it, through the Phone helper and the static game state. The
 * tests cover Watson's letter and the exit it opens, the order of the drawn clue list, the
 * laboratory experiment and the card game with Oggie. Clue counts are set directly so each event
 * is available without playing the earlier ones. answer picks experiment steps by moving the
 * panel's selection with DOWN and UP, then pressing FIRE at each place.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Dialogue, clues, experiments and the card game, as the player meets them. */
public class StoryTest
{
    @Test
    public void watsonShowsMycroftsLetterWithItsSpeakersAndOpensTheNextLocation()
    {
        // DOWN, DOWN, LEFT from (3, 3) ends at (2, 5), facing Watson.
        Phone.newGame();
        Phone.press(Phone.DOWN);
        Phone.press(Phone.DOWN);
        Phone.press(Phone.LEFT);
        // Facing Watson at (1, 5).
        Phone.press(Phone.FIRE);
        Vector lines = Phone.scene.messageBox.lines;
        // Lines carry a speaker prefix; the count reaches 1 as soon as the letter opens, before it
        // is read.
        assertTrue(((String) lines.elementAt(0)).startsWith("福尔摩斯："));
        assertTrue(lines.toString().contains("华生：这是你的哥哥"));
        assertEquals(1, GameResources.clueCount);
        Phone.readAll();
        // Five presses from (2, 5) reach the exit at (2, 10); RIGHT_SOFT closes the map so no
        // later test starts with it open.
        for (int k = 0; k < 5; k++)
        {
            Phone.press(Phone.DOWN);
        }
        assertTrue(GameResources.isLondonMapOpen);
        assertEquals(2, GameResources.openLocations);
        Phone.press(Phone.RIGHT_SOFT);
    }

    @Test
    public void clueListShowsTheNewestClueFirst()
    {
        Phone.newGame();
        GameResources.clueCount = 3;
        Phone.press(Phone.GAME_A);
        final Vector drawn = new Vector();
        // Records only the strings drawn, in order, so adjacent indexes prove the titles are
        // listed from newest to oldest.
        Phone.scene.gameMenu.paint(new Graphics()
        {
            public void drawString(String text, int x, int y, int anchor)
            {
                drawn.addElement(text);
            }

            public void drawImage(Image image, int x, int y, int anchor)
            {
            }

            public void fillRect(int x, int y, int width, int height)
            {
            }

            public void setColor(int red, int green, int blue)
            {
            }

            public void setFont(Font font)
            {
            }
        });
        Phone.press(Phone.FIRE);
        int third = drawn.indexOf("3 奥吉的诉说");
        assertTrue(third >= 0);
        assertEquals(third + 1, drawn.indexOf("2 俱乐部爆炸案"));
        assertEquals(third + 2, drawn.indexOf("1 迈克罗夫特的来信"));
        // With three clues the fourth title is never drawn.
        assertFalse(drawn.contains("4 华生的提示"));
    }

    @Test
    public void theFirstExperimentSucceedsOnlyInItsOrderAndCancelLeavesIt()
    {
        Phone.newGame();
        // Ten clues make the laboratory's experiment available.
        GameResources.clueCount = 10;
        Phone.press(Phone.UP);
        Phone.press(Phone.UP);
        // UP, UP, LEFT from (3, 3) ends at (2, 1).
        Phone.press(Phone.LEFT);
        // Facing the laboratory at (1, 1); the steps offered are 0, 1, 3, 5, 6, 7, 8.
        Phone.press(Phone.FIRE);
        assertTrue(GameResources.isExperimentOpen);
        Phone.press(Phone.RIGHT_SOFT);
        assertFalse(GameResources.isExperimentOpen);
        assertEquals(10, GameResources.clueCount);

        Phone.press(Phone.FIRE);
        // Places 6, 2, 3, 1 pick steps 8, 3, 5, 1, which fails; places 2, 6, 3, 1 pick steps 3, 8,
        // 5, 1, which succeeds and adds the eleventh clue.
        answer(new int[]{6, 2, 3, 1});
        assertEquals("实验失败", Phone.scene.messageBox.lines.elementAt(0));
        assertEquals(10, GameResources.clueCount);
        Phone.readAll();

        Phone.press(Phone.FIRE);
        answer(new int[]{2, 6, 3, 1});
        assertEquals("实验成功", Phone.scene.messageBox.lines.elementAt(0));
        assertEquals(11, GameResources.clueCount);
        Phone.readAll();
    }

    @Test
    public void theLeftCardWinsAnotherCardDealsAgainAndCancelReturnsToTheEntrance()
    {
        Phone.newGame();
        GameResources.clueCount = 11;
        // Puts him at (5, 9) in location 1; DOWN then brings him to (5, 10).
        Phone.travel(5, 9, 1);
        Phone.press(Phone.DOWN);
        // Facing Oggie at (5, 11).
        Phone.press(Phone.FIRE);
        assertTrue(GameResources.isOptionsShown);
        // The other card loses: after its text the options return and the count stays at 11.
        Phone.press(Phone.DOWN);
        Phone.press(Phone.FIRE);
        Phone.readAll();
        assertTrue(GameResources.isOptionsShown);
        assertEquals(11, GameResources.clueCount);
        // The left card is the default choice; it wins and the twelfth clue is added.
        Phone.press(Phone.FIRE);
        Phone.readAll();
        assertFalse(GameResources.isOptionsShown);
        assertEquals(12, GameResources.clueCount);

        Phone.press(Phone.FIRE);
        assertTrue(GameResources.isOptionsShown);
        // Cancelling closes everything and puts him at (3, 9), where travel to location 1 arrives.
        Phone.press(Phone.RIGHT_SOFT);
        assertFalse(GameResources.isOptionsShown);
        assertFalse(GameResources.isTextShown);
        assertEquals(3, GameResources.playerMapX);
        assertEquals(9, GameResources.playerMapY);
        assertEquals(12, GameResources.clueCount);
    }

    /** Submits the steps at these places of the experiment's list, in order. */
    static void answer(int[] places)
    {
        // Each press is expected to move selection by exactly one, so the loops end on the wanted
        // place before FIRE picks it.
        ExperimentPanel panel = Phone.scene.experimentPanel;
        for (int k = 0; k < places.length; k++)
        {
            while (panel.selection < places[k])
            {
                Phone.press(Phone.DOWN);
            }
            while (panel.selection > places[k])
            {
                Phone.press(Phone.UP);
            }
            Phone.press(Phone.FIRE);
        }
    }
}
