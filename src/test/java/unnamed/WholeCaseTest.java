package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A new game played by the story rows, from Watson's letter to the end of the case. */
public class WholeCaseTest
{
    /** {location, event} of the next step at each clue, in the order of the story rows. */
    private static final int[][] STEPS = {
            {0, 1}, {1, 2}, {1, 5}, {0, 1}, {2, 6}, {2, 7}, {2, 16}, {2, 16}, {1, 2}, {1, 21}, {0, 22}, {1, 5},
            {1, 3}, {1, 4}, {1, 23}, {1, 2}, {2, 16}, {2, 7}, {3, 24}, {3, 25}, {0, 22}, {3, 26}, {0, 22}, {4, 12},
            {2, 16}, {5, 13}, {0, 1}, {1, 4}, {1, 5}, {2, 7}, {1, 4}, {6, 8}, {6, 8}, {6, 27}, {1, 4}, {1, 28},
            {1, 4}, {0, 1}, {4, 30}, {4, 29}, {4, 31}, {7, 12}, {8, 29}, {8, 15}, {5, 32}, {0, 22}, {4, 11}, {4, 33},
            {1, 4}, {7, 34}, {0, 35}, {7, 34}, {9, 17}, {9, 36}, {0, 22}, {4, 12}, {1, 4}, {1, 10}, {1, 4}, {8, 18},
            {8, 37}, {0, 22}, {0, 1}, {5, 13}, {9, 14}, {9, 38}, {9, 14}, {0, 1}, {7, 9}, {1, 4}, {8, 39}, {10, 41},
            {10, 40}, {10, 12},
    };

    /** Places of the correct steps in each experiment's list, in the listed order, as they fall due. */
    private static final int[][] ANSWERS = {
            {2, 6, 3, 1}, {4, 1, 0}, {3, 1, 4}, {2, 4, 5}, {4, 1, 2, 5, 3}, {3, 2, 5, 1},
    };

    /** Ways to stand beside a row, facing it: start two cells off and walk one cell towards it. */
    private static final int[][] WAYS = {{2, 0, Phone.LEFT}, {0, 2, Phone.UP}, {-2, 0, Phone.RIGHT}, {0, -2, Phone.DOWN}};

    @Test
    public void aNewGamePlayedByTheRowsEndsTheCaseAndReturnsToTheMainMenu()
    {
        Phone.newGame();
        int experiment = 0;
        for (int s = 0; s < STEPS.length; s++)
        {
            int clue = GameResources.clueCount;
            int frame = GameResources.storyFrame;
            approachAndFire(STEPS[s][0], STEPS[s][1]);
            if (GameResources.isExperimentOpen)
            {
                StoryTest.answer(ANSWERS[experiment++]);
                assertEquals("实验成功", Phone.scene.messageBox.lines.elementAt(0));
            }
            if (GameResources.isOptionsShown)
            {
                // The card game: the left card.
                Phone.press(Phone.FIRE);
            }
            Phone.readAll();
            assertTrue("step " + s, GameResources.clueCount > clue || GameResources.storyFrame != frame);
        }
        assertEquals(75, GameResources.clueCount);
        assertTrue(GameMenu.running);
        assertEquals(7, GameMenu.state);
        assertFalse(GameResources.gameStarted);
        Phone.press(Phone.FIRE);
        assertEquals(0, GameMenu.state);
        assertTrue(GameMenu.running);
    }

    /** Puts the player beside the row of an event, as travel does, facing it, and presses FIRE. */
    private static void approachAndFire(int location, int event)
    {
        int[] row = null;
        Phone.travel(0, 0, location);
        for (int k = 0; k < LevelTable.levels.length && row == null; k++)
        {
            int[] r = LevelTable.levels[k];
            if (r[4] == event && onMap(r))
            {
                row = r;
            }
        }
        assertNotNull("event " + event + " at " + location, row);
        for (int w = 0; w < WAYS.length; w++)
        {
            int x = row[0] + WAYS[w][0];
            int y = row[1] + WAYS[w][1];
            Phone.travel(x, y, location);
            int midX = row[0] + WAYS[w][0] / 2;
            int midY = row[1] + WAYS[w][1] / 2;
            if (x >= 0 && y >= 0 && x < GameResources.cols && y < GameResources.rows && free(x, y) && free(midX, midY))
            {
                Phone.press(WAYS[w][2]);
                assertEquals(midX, GameResources.playerMapX);
                assertEquals(midY, GameResources.playerMapY);
                Phone.press(Phone.FIRE);
                return;
            }
        }
        throw new AssertionError("no way to event " + event + " at " + location);
    }

    private static boolean free(int x, int y)
    {
        for (int k = 0; k < LevelTable.levels.length; k++)
        {
            int[] r = LevelTable.levels[k];
            if (r[0] == x && r[1] == y && onMap(r))
            {
                return false;
            }
        }
        return true;
    }

    private static boolean onMap(int[] row)
    {
        return GameResources.storyFrame >= row[5] && GameResources.storyFrame <= row[6];
    }
}
