/*
 * Drives the game in the emulator through Phone and checks MapView's markers and Grid cells for
 * hand-built 7 x 7 maps. It also checks that every location's people and things stand on floor
 * cells, and that GameResources reads its data whole from streams that return short reads. The map
 * tests write GameResources.mapData directly and redraw through showWithThePlayerInTheCentre.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

import org.junit.Test;

/** Grid's rule as MapView draws a map, and the level file read through GameResources. */
public class GridTest
{
    @Test
    public void onlyTheFloorOfTheAreaThePlayerStandsInIsWalkable()
    {
        // start builds Scene.mapView through the splash, which the map tests need before they
        // replace its data.
        Phone.start();
        // A 7 x 7 map of floor, 4 bytes a cell: tile, kind, flag, height.
        byte[] cells = new byte[7 * 7 * 4];
        for (int pos = 0; pos < 49; pos++)
        {
            cells[pos * 4] = 6;
            cells[pos * 4 + 1] = 1;
        }
        // Offsets are (x * 7 + y) * 4 + field, so this is window cell (2, 3), the one
        // markers[2][3] and grid[2][3] check.
        cells[(2 * 7 + 3) * 4 + 1] = 2;   // another area
        cells[(4 * 7 + 3) * 4 + 1] = 20;  // a tall object
        cells[(3 * 7 + 2) * 4 + 1] = 10;  // a wall
        cells[(3 * 7 + 4) * 4 + 2] = 1;   // flagged floor
        showWithThePlayerInTheCentre(cells);

        byte[][] markers = Scene.mapView.markers;
        Grid.Cell[][] grid = Scene.mapView.grid.cells;
        // The player's cell and plain floor of his own kind 1 are walkable (1); the other area,
        // the tall object, the wall and the flagged floor are not.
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
        // Kind 20 gives value 20 - 15 = 5, that is effect frame 4, and level 15, which keeps the
        // tile already set.
        assertEquals(5, grid[4][3].value);
        assertEquals(15, grid[4][3].level);
        // Kind 10 takes level 15 like a tall object, without being marked.
        assertEquals(15, grid[3][2].level);
        assertFalse(grid[3][2].active);
    }

    @Test
    public void aWallOnTheTopEdgeOfTheWindowTakesTheTopEndTile()
    {
        Phone.start();
        // The player stands on bare ground (kind 0); a wall runs up out of the window at (0, 3).
        byte[] cells = new byte[7 * 7 * 4];
        for (int pos = 0; pos < 49; pos++)
        {
            cells[pos * 4] = 6;
        }
        // Cell (0, 3) is a wall, with area-2 cells at (0, 2) and (0, 4) beside it along the top
        // edge.
        cells[3 * 4 + 1] = 10;
        cells[2 * 4 + 1] = 2;
        cells[4 * 4 + 1] = 2;
        showWithThePlayerInTheCentre(cells);

        assertEquals(14, Scene.mapView.markers[0][3]);
    }

    /** Draws a 7 x 7 map of 4-byte cells with the player at (3, 3). */
    private static void showWithThePlayerInTheCentre(byte[] cells)
    {
        GameResources.mapData = cells;
        GameResources.rows = 7;
        GameResources.cols = 7;
        // update centres the view from these values, then move(0, 0) builds markers and grid
        // without moving, the same order as GameCanvas.resume and refresh.
        GameResources.playerWindowY = GameResources.playerWindowX = GameResources.playerMapY = GameResources.playerMapX = 3;
        Scene.mapView.update();
        Scene.mapView.move(0, 0);
    }

    @Test
    public void everyLocationLoadsItsOwnRoomWithItsPeopleAndThings()
    {
        Phone.newGame();
        for (int location = 0; location < 11; location++)
        {
            // The London map's way in: its entry point for the location.
            GameResources.location = location;
            // confirmSelection runs on the event thread, as the London map runs it on a key press.
            Phone.onEventThread(new Runnable()
            {
                public void run()
                {
                    Phone.scene.menuScreen.confirmSelection();
                }
            });
            assertEquals(location, GameResources.location);
            assertEquals(1, Scene.mapView.markers[3][3]);
            for (int k = 0; k < LevelTable.levels.length; k++)
            {
                int x = LevelTable.levels[k][0];
                int y = LevelTable.levels[k][1];
                assertTrue("location " + location + " row " + k, x < GameResources.cols && y < GameResources.rows);
                // The kind byte, at offset 1 of a cell of tileLength bytes, must be 1 under each
                // row's map cell (x, y).
                assertEquals(1, GameResources.mapData[(x * GameResources.rows + y) * GameResources.tileLength + 1]);
            }
        }
    }

    @Test
    public void theImagesAndLevelsReadWholeFromAStreamThatHandsOnAFewBytesAtATime() throws Exception
    {
        // One copy reads with no cap in effect, the other gets at most 64 bytes per read call;
        // their loaded arrays must match byte for byte.
        Class whole = loadedGameResources(Integer.MAX_VALUE);
        Class trickled = loadedGameResources(64);
        for (int k = 0; k < 2; k++)
        {
            String name = k == 0 ? "pakData" : "mapData";
            Field read = trickled.getDeclaredField(name);
            Field expected = whole.getDeclaredField(name);
            read.setAccessible(true);
            expected.setAccessible(true);
            assertArrayEquals(name, (byte[]) expected.get(null), (byte[]) read.get(null));
        }
    }

    /** A fresh GameResources whose resource streams return at most chunk bytes a read, after it loads the images and level 3. */
    private static Class loadedGameResources(final int chunk) throws Exception
    {
        // Only GameResources is defined here, from its class file bytes, so it gets fresh statics
        // and its resource lookups come through this loader; every other class is delegated.
        ClassLoader loader = new ClassLoader(GridTest.class.getClassLoader())
        {
            protected Class loadClass(String name, boolean resolve) throws ClassNotFoundException
            {
                if (!name.equals("unnamed.GameResources"))
                {
                    return super.loadClass(name, resolve);
                }
                try
                {
                    InputStream in = getParent().getResourceAsStream("unnamed/GameResources.class");
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    for (int b = in.read(); b != -1; b = in.read())
                    {
                        out.write(b);
                    }
                    return defineClass(name, out.toByteArray(), 0, out.size());
                }
                catch (IOException e)
                {
                    throw new ClassNotFoundException(name, e);
                }
            }

            public InputStream getResourceAsStream(String name)
            {
                return new FilterInputStream(getParent().getResourceAsStream(name))
                {
                    public int read(byte[] b, int off, int len) throws IOException
                    {
                        // Caps each bulk read at chunk bytes; single-byte reads pass through
                        // unchanged.
                        return super.read(b, off, Math.min(len, chunk));
                    }
                };
            }
        };
        Class resources = loader.loadClass("unnamed.GameResources");
        // Images first, then level 3, the same order in which Scene and GameCanvas call them.
        Object instance = resources.getDeclaredConstructor().newInstance();
        resources.getMethod("loadResources").invoke(instance);
        resources.getMethod("loadLevel", int.class).invoke(instance, 3);
        return resources;
    }
}
