package unnamed;

/** What MapView draws in each cell of its window, worked out from the cell's kind byte. */
public final class Grid
{
    /** One window cell. */
    public static final class Cell
    {
        /** The area the player stands in: floor, walls and walkable cells are drawn. */
        public boolean active;
        /** Something is there. */
        public boolean filled;
        /** A tall object, drawn with the effect sprite. */
        public boolean marked;
        /** Kind byte of the cell. */
        public int kind;
        /** Tile shown for another area (level + 1); 15 keeps the tile already set. */
        public int level;
        /** Effect sprite frame plus one. */
        public int value;
    }

    /** Cells, indexed like MapView's window arrays. */
    public Cell[][] cells;

    /**
     * Creates a grid of empty cells.
     *
     * @param w cells across
     * @param h cells down
     */
    public Grid(int w, int h)
    {
        cells = new Cell[w][h];
        for (int i = 0; i < w; i++)
        {
            for (int j = 0; j < h; j++)
            {
                cells[i][j] = new Cell();
            }
        }
    }

    /**
     * Sets every cell from its kind.
     *
     * @param current kind of the cell the player stands on
     * @param kinds kinds of the window cells
     */
    public final void load(byte current, byte[][] kinds)
    {
        for (int i = 0; i < cells.length; i++)
        {
            for (int j = 0; j < cells[i].length; j++)
            {
                Cell cell = cells[i][j];
                cell.kind = kinds[i][j];
                cell.filled = cell.kind != 0;
                cell.active = cell.kind == current;
                // Kinds above 15 are tall objects: frame kind - 16 of the effect sprite.
                cell.marked = cell.kind > 15;
                cell.value = cell.kind - 15;
                cell.level = cell.kind == 10 || cell.marked ? 15 : cell.kind;
            }
        }
    }
}
