package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** Class for showing map with tiles to playing-field and their properties.  */
public final class MapView
{
    /** TileMap of the playing-field. */
    private TileMap board;
    /** For displaying text-effects on the playing-field. */
    private AnimatedSprite sprite;
    /** Stores the locations and values of effects present in the playing-field. */
    private Vector items;
    /** Image buffer. */
    private Image buffer;
    /** Graphics context of the image buffer. */
    private Graphics graphics;
    /** Size of the playing-field (n x n). */
    private int size = 7;
    /** Grid with info as tiles of the playing-field. */
    public Grid grid;
    /** Map dimensions. */
    public int mapWidth, mapHeight;
    /** Tiles of the playing-field. */
    private byte tiles[][];
    /** Types of tiles of the playing-field. */
    private byte kinds[][];
    /** Values of numeric tiles of the playing-field. */
    public byte heights[][];
    /** Flags of tiles of the playing-field. */
    public byte flags[][];
    /** Current marked tiles. */
    public byte markers[][];
    /** Tile type at the current position. */
    public byte current;
    /** Current column-position of camera on the map. */
    public static int viewX = 0;
    /** Current row-position of camera on the map. */
    public static int viewY = 0;
    /** Display offset. */
    private int offsetY = 22;

    /** Constructor. */
    public MapView()
    {
        // arrays for keeping track of tile properties
        tiles = new byte[size][size];
        kinds = new byte[size][size];
        heights = new byte[size][size];
        flags = new byte[size][size];
        markers = new byte[size][size];
        // new tile-map image
        Image image = GameResources.loadImageById(0);
        this.board = new TileMap(size, size, image, 30, 24);
        // sprite image
        this.sprite = new AnimatedSprite(GameResources.loadImageById(7), 30, 64);
        // new vector for keeping track of effects
        this.items = new Vector();
        // new grid
        grid = new Grid(size, size);
        // set board position
        this.board.setPosition(GameResources.screenWidth / 2 - (this.board.tileWidth / 2) - 10, 25);
        // buffer image
        if (this.buffer == null)
        {
            // Fixed 176 x 130 off-screen image that redraw() paints into and paint() copies to the
            // screen. The field is always null here, so the image is always created.
            this.buffer = Image.createImage(176, 130);
        }
        graphics = this.buffer.getGraphics();
    }

    /** Updates data for view. */
    public final void update()
    {
        // Move counts 1 to 3 select effect images 10 to 12; any other count keeps the current
        // image.
        if (GameResources.location == 1)
        {
            sprite.setImage(GameResources.loadImageById(10));
        }
        if (GameResources.location == 2)
        {
            sprite.setImage(GameResources.loadImageById(11));
        }
        if (GameResources.location == 3)
        {
            sprite.setImage(GameResources.loadImageById(12));
        }
        // mapWidth is the row stride used by refreshTiles, and mapHeight bounds the first window
        // index.
        mapWidth = GameResources.rows;
        mapHeight = GameResources.cols;

        // The +3 is half the 7-cell window, so the window spans viewX - 3 to viewX + 3. With these
        // values refreshTiles reads current from kinds[playerWindowX][playerWindowY].
        viewX = GameResources.playerMapX - GameResources.playerWindowX + 3;
        viewY = GameResources.playerMapY - GameResources.playerWindowY + 3;
    }

    /** Updates the tiles of the playing-field. */
    private void refreshTiles()
    {
        // Window cell (i, j) maps to map cell (viewX - 3 + i, viewY - 3 + j), stored at index row
        // * mapWidth + column. Example: viewX 5, viewY 4 and mapWidth 10 give cell (0, 0) index
        // 21. Cells outside the map are zeroed.
        for (int i = 0; i < size; i++)
        {
            for (int j = 0; j < size; j++)
            {
                boolean flag = viewX - 3 + i >= 0 & viewX - 3 + i < mapHeight & viewY - 3 + j >= 0 & viewY - 3 + j < mapWidth;
                if (flag)
                {
                    tiles[i][j] = tileAt((viewX - 3 + i) * mapWidth + (viewY - 3 + j));
                    kinds[i][j] = kindAt((viewX - 3 + i) * mapWidth + (viewY - 3 + j));
                    heights[i][j] = heightAt((viewX - 3 + i) * mapWidth + (viewY - 3 + j));
                    flags[i][j] = flagAt((viewX - 3 + i) * mapWidth + (viewY - 3 + j));
                }
                else
                {
                    tiles[i][j] = 0;
                    kinds[i][j] = 0;
                    heights[i][j] = 0;
                    flags[i][j] = 0;
                }
            }
        }
        // Both indices must fall in 0 to size - 1. After update() they equal playerWindowX and
        // playerWindowY, but move() shifts viewX and viewY without changing the player cells.
        this.current = kinds[GameResources.playerMapX - viewX + 3][GameResources.playerMapY - viewY + 3];
        grid.load(current, kinds);
    }

    /**
     *  Returns the tile of the playing-field for the given index.
     *
     *  @param pos index in map
     *  @return tile at index
     */
    private static byte tileAt(int pos)
    {
        // Each map cell is a record of tileLength bytes holding tile, kind, flag and height at
        // offsets 0 to 3. Example: pos 5 with tileLength 4 reads bytes 20 to 23.
        return GameResources.mapData[pos * GameResources.tileLength];
    }

    /**
     *  Returns the tile type of the playing-field for the given index.
     *
     *  @param pos index in map
     *  @return tile type at index
     */
    private static byte kindAt(int pos)
    {
        return GameResources.mapData[pos * GameResources.tileLength + 1];
    }

    /**
     *  Returns the tile flag of the playing-field for the given index.
     *
     *  @param pos index in map
     *  @return tile flag at index
     */
    private static byte flagAt(int pos)
    {
        return GameResources.mapData[pos * GameResources.tileLength + 2];
    }

    /**
     *  Returns tile height of the playing-field for the given index.
     *
     *  @param pos index in map
     *  @return tile height at index
     */
    private static byte heightAt(int pos)
    {
        return GameResources.mapData[pos * GameResources.tileLength + 3];
    }

    /** Sets the tile-map graphics of the playing-field and draws the updates tiles. */
    private void redraw()
    {
        // Tile arrays and the grid must be refreshed before any marker or tile below is derived
        // from them.
        this.refreshTiles();
        // clear effect items;
        this.items.removeAllElements();
        // set grid slots in playing-field with active tile to marked
        for (int i = 0; i < size; i++)
        {
            for (int j = 0; j < size; j++)
            {
                // Marker 1 goes only to active cells with a tile above 5 and flag 0. Every other
                // cell is reset to 0 here, and later passes overwrite some of them.
                if (grid.cells[i][j].active && tiles[i][j] > 5 && flags[i][j] == 0)
                {
                    markers[i][j] = 1;
                }
                else
                {
                    markers[i][j] = 0;
                }
            }
        }
        // set tiles on the playing-field for filled grid slots
        for (int i = 1; i < size - 1; i++)
        {
            for (int j = 1; j < size - 1; j++)
            {
                if (grid.cells[i][j].filled)
                {
                    this.board.setTile(i, j, tiles[i][j]);
                }
                else
                {
                    // Unfilled cells also lose their height and flag in the public arrays, so
                    // callers see zeros there.
                    this.heights[i][j] = 0;
                    this.flags[i][j] = 0;
                    this.board.setTile(i, j, 0);
                }
            }
        }
        // set tiles for borders
        markBorders();
        // adjust tiles of type 10 depending on their active neighbours
        for (int i = 0; i < size; i++)
        {
            for (int j = 0; j < size; j++)
            {
                if (kinds[i][j] == 10)
                {
                    // count is a neighbour mask: 1 left, 2 below, 4 right, 8 above, and a field
                    // edge counts as active. Example: active above and below only gives 2 + 8 =
                    // 10, left and right only gives 1 + 4 = 5. Other masks keep the tile from the
                    // earlier passes.
                    int count = 0;
                    if (j == 0)
                    {
                        count = count + 1;
                    }
                    else if (grid.cells[i][j - 1].active)
                    {
                        count = count + 1;
                    }
                    if (i == size - 1)
                    {
                        count = count + 2;
                    }
                    else if (grid.cells[i + 1][j].active)
                    {
                        count = count + 2;
                    }
                    if (j == size - 1)
                    {
                        count = count + 4;
                    }
                    else if (grid.cells[i][j + 1].active)
                    {
                        count = count + 4;
                    }
                    if (i == 0)
                    {
                        count = count + 8;
                    }
                    else if (grid.cells[i - 1][j].active)
                    {
                        count = count + 8;
                    }
                    if (count == 10)
                    {
                        // Tests run in order and the first match wins. The bottom edge or a filled
                        // cell above gives tile 5; the top edge or a filled cell below gives tile
                        // 1.
                        if (i == size - 1)
                        {
                            this.board.setTile(i, j, 5);
                            this.markers[i][j] = 15;
                        }
                        else if (i == 0)
                        {
                            this.board.setTile(i, j, 1);
                            this.markers[i][j] = 14;
                        }
                        else if (grid.cells[i + 1][j].filled)
                        {
                            this.board.setTile(i, j, 1);
                            this.markers[i][j] = 14;
                        }
                        else if (grid.cells[i - 1][j].filled)
                        {
                            this.board.setTile(i, j, 5);
                            this.markers[i][j] = 15;
                        }
                    }
                    if (count == 5)
                    {
                        // Same ordering for a horizontal run. The right edge or a filled left
                        // neighbour gives tile 3; the left edge or a filled right neighbour gives
                        // tile 2.
                        if (j == size - 1)
                        {
                            this.board.setTile(i, j, 3);
                            this.markers[i][j] = 13;
                        }
                        else if (j == 0)
                        {
                            this.board.setTile(i, j, 2);
                            this.markers[i][j] = 12;
                        }
                        else if (grid.cells[i][j + 1].filled)
                        {
                            this.board.setTile(i, j, 2);
                            this.markers[i][j] = 12;
                        }
                        else if (grid.cells[i][j - 1].filled)
                        {
                            this.board.setTile(i, j, 3);
                            this.markers[i][j] = 13;
                        }
                    }
                }
            }
        }
        // Runs after the border and kind-10 passes, so level tiles and the marked clear override
        // them.
        for (int i = 0; i < size; i++)
        {
            for (int j = 0; j < size; j++)
            {
                if (!grid.cells[i][j].active)
                {
                    // update inactive tiles with tiles from the grid;
                    if (grid.cells[i][j].filled)
                    {
                        // Level 15 keeps the tile already set; other levels show tile level + 1.
                        if (grid.cells[i][j].level != 15)
                        {
                            this.board.setTile(i, j, grid.cells[i][j].level + 1);
                        }
                        // add corresponding values to effect items
                        if (grid.cells[i][j].marked)
                        {
                            int[] item = new int[3];
                            item[0] = this.board.cellX(i, j);
                            // The effect is drawn 42 px above the cell origin. value selects
                            // sprite frame value - 1, so it must be at least 1.
                            item[1] = this.board.cellY(i, j) - 42;
                            item[2] = grid.cells[i][j].value;
                            items.addElement(item);
                        }
                    }
                }
                // Applies to active cells too, and comes after the level tile, so marked cells
                // always end up blank.
                if (grid.cells[i][j].marked)
                {
                    this.board.setTile(i, j, 0);
                }
            }
        }
        // Corners lie outside the markBorders ring but can be set by the passes above, so they are
        // cleared last.
        markers[0][0] = 0;
        markers[0][size - 1] = 0;
        markers[size - 1][0] = 0;
        markers[size - 1][size - 1] = 0;
        this.board.setTile(size - 1, size - 1, 0);
        this.board.setTile(size - 1, 0, 0);
        this.board.setTile(0, size - 1, 0);
        this.board.setTile(0, 0, 0);
        // paint background
        graphics.setClip(0, 0, GameResources.screenWidth, GameResources.screenHeight);
        // The fill is clipped to the 176 x 130 buffer.
        graphics.setColor(5, 32, 61);
        graphics.fillRect(0, 0, GameResources.screenWidth, GameResources.screenHeight);
        // draw board tiles
        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        // Tiles render only inside the top-left 128 x 128 of the buffer.
        graphics.setClip(0, 0, 128, 128);
        this.board.drawTiles(graphics);
        // draw effects
        for (int j = 0; j < items.size(); j++)
        {
            int[] item = (int[]) items.elementAt(j);
            // set sprite position
            this.sprite.setPosition(item[0], item[1]);
            this.sprite.drawFrame(graphics, item[2] - 1);
        }
    }

    /**
     *  Method for drawing the playing-field.
     *
     *  @param g graphics context
     */
    public final void paint(Graphics g)
    {
        g.setClip(0, 0, 176, 208);
        // Centred on 88, the 176-wide buffer starts at screen x 0 and at y offsetY.
        g.drawImage(buffer, 88, offsetY, Graphics.HCENTER | Graphics.TOP);
    }

    /** Sets the tiles with border images. */
    private void markBorders()
    {
        for (int j = 1; j < size - 1; j++)
        {
            // left border
            if (grid.cells[j][0].active & grid.cells[j][0].kind == current &
                    grid.cells[j][1].active & grid.cells[j][1].kind == current)
            {
                this.board.setTile(j, 0, 2);
                this.markers[j][0] = 2;
            }
            else
            {
                this.board.setTile(j, 0, 0);
                this.markers[j][0] = 0;
            }
            // right border
            if (grid.cells[j][size - 2].active & grid.cells[j][size - 2].kind == current &
                    grid.cells[j][size - 1].active & grid.cells[j][size - 1].kind == current)
            {
                this.board.setTile(j, size - 1, 3);
                this.markers[j][size - 1] = 3;
            }
            else
            {
                this.board.setTile(j, size - 1, 0);
                this.markers[j][size - 1] = 0;
            }
            // top border
            if (grid.cells[0][j].active & grid.cells[0][j].kind == current &
                    grid.cells[1][j].active & grid.cells[1][j].kind == current)
            {
                this.board.setTile(0, j, 1);
                this.markers[0][j] = 4;
            }
            else
            {
                this.board.setTile(0, j, 0);
                this.markers[0][j] = 0;
            }
            // bottom border
            if (grid.cells[size - 2][j].active & grid.cells[size - 2][j].kind == current &
                    grid.cells[size - 1][j].active & grid.cells[size - 1][j].kind == current)
            {
                this.board.setTile(size - 1, j, 5);
                this.markers[size - 1][j] = 5;
            }
            else
            {
                this.board.setTile(size - 1, j, 0);
                this.markers[size - 1][j] = 0;
            }
        }
    }

    /**
     *  Move view in given direction.
     *
     *  @param direction direction of movement (1 to 4)
     *  @param distance number of tiles to move
     */
    public final void move(int direction, int distance)
    {
        // check direction of movement
        switch (direction)
        {
            // Directions 1 and 2 shift the column and 3 and 4 the row; any other value only
            // redraws. viewX and viewY are static, and the next update() recomputes them.
            case 1:
                viewY -= distance;
                break;
            case 2:
                viewY += distance;
                break;
            case 3:
                viewX -= distance;
                break;
            case 4:
                viewX += distance;
                break;
            default:
                break;
        }
        redraw();
    }

    /**
     *  Returns the x-coordinate of the tile for position in grid.
     *
     *  @param i row-position in grid
     *  @param j column-position in grid
     *  @return screen x-coordinate
     */
    public final int screenX(int i, int j)
    {
        // Buffer x equals screen x (see paint), so only a 15 px inset into the 30 px tile is
        // added.
        return this.board.cellX(i, j) + 15;
    }

    /**
     *  Returns the y-coordinate of the tile for position in grid.
     *
     *  @param i row-position in grid
     *  @param j column-position in grid
     *  @return screen y-coordinate
     */
    public final int screenY(int i, int j)
    {
        // Adds 13 px into the tile plus offsetY, because the buffer is drawn offsetY below the
        // screen top.
        return this.board.cellY(i, j) + 13 + offsetY;
    }
}
