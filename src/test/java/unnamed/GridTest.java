package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Grid's rule as MapView draws a map, and the level file read through GameResources. */
public class GridTest
{
    @Test
    public void onlyTheFloorOfTheAreaThePlayerStandsInIsWalkable()
    {
        Phone.start();
        // A 7 x 7 map of floor, 4 bytes a cell: tile, kind, flag, height.
        byte[] cells = new byte[7 * 7 * 4];
        for (int pos = 0; pos < 49; pos++)
        {
            cells[pos * 4] = 6;
            cells[pos * 4 + 1] = 1;
        }
        cells[(2 * 7 + 3) * 4 + 1] = 2;   // another area
        cells[(4 * 7 + 3) * 4 + 1] = 20;  // a tall object
        cells[(3 * 7 + 2) * 4 + 1] = 10;  // a wall
        cells[(3 * 7 + 4) * 4 + 2] = 1;   // flagged floor
        GameResources.imageData = cells;
        GameResources.rows = 7;
        GameResources.cols = 7;
        GameResources.lifeA = GameResources.lifeB = GameResources.lifeC = GameResources.lifeD = 3;
        Scene.mapView.update();
        Scene.mapView.move(0, 0);

        byte[][] markers = Scene.mapView.markers;
        Grid.Cell[][] grid = Scene.mapView.grid.cells;
        assertEquals(1, markers[3][3]);
        assertEquals(1, markers[2][2]);
        assertEquals(0, markers[2][3]);
        assertEquals(0, markers[4][3]);
        assertEquals(0, markers[3][2]);
        assertEquals(0, markers[3][4]);
        // Another area is drawn flat as its own tile; a tall object as effect frame kind - 16.
        assertTrue(grid[2][3].filled && !grid[2][3].active && !grid[2][3].marked);
        assertEquals(2, grid[2][3].level);
        assertTrue(grid[4][3].marked);
        assertEquals(5, grid[4][3].value);
        assertEquals(15, grid[4][3].level);
        assertEquals(15, grid[3][2].level);
        assertFalse(grid[3][2].active);
    }

    @Test
    public void everyLocationLoadsItsOwnRoomWithItsPeopleAndThings()
    {
        Phone.newGame();
        for (int location = 0; location < 11; location++)
        {
            // The London map's way in: its entry point for the location.
            GameResources.moveCount = location;
            Phone.onEventThread(new Runnable()
            {
                public void run()
                {
                    Phone.scene.menuScreen.confirmSelection();
                }
            });
            assertEquals(location, GameResources.moveCount);
            assertEquals(1, Scene.mapView.markers[3][3]);
            for (int k = 0; k < LevelTable.levels.length; k++)
            {
                int x = LevelTable.levels[k][0];
                int y = LevelTable.levels[k][1];
                assertTrue("location " + location + " row " + k, x < GameResources.cols && y < GameResources.rows);
                assertEquals(1, GameResources.imageData[(x * GameResources.rows + y) * GameResources.tileLength + 1]);
            }
        }
    }
}
