package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** Class to loop through marked grid slots. */
public final class Cursor extends AnimatedSprite
{
    /** Playing-field of the board. */
    public MapView board;
    /** For tracking which Cursor options are enabled. */
    public int[] choices = new int[5];
    /** Represents the currently selected Cursor option. */
    public int selected = 0;

    /**
     * Creates a new Cursor.
     *
     * @param width width of the trail image
     * @param height height of the trail image
     */
    public Cursor(int width, int height)
    {
        super(width, height);
    }

    /**
     *  Adds Cursors to this Cursor.
     *
     *  @param cycle cycle to be so added
     *  @param delay delay of the cycle to be so added
     */
    public final void addRows(int[][] cycle, int[] delay)
    {
        // cycle and delay are parallel; delay needs at least cycle.length entries.
        for (int i = 0; i < cycle.length; i++)
        {
            this.addSequence(cycle[i], delay[i]);
        }
    }

    /**
     *  Takes the board from Scene.mapView, then sets the image.
     *
     *  @param img tile-map image select cursor
     */
    public final void setImageAndBoard(Image img)
    {
        // moveTo uses board, so this must be called before moveTo.
        this.board = Scene.mapView;
        this.setImage(img);
    }

    /**
     *  Method for drawing the Cursor.
     *
     *  @param g graphics context
     */
    public final void paintCursor(Graphics g)
    {
        drawCurrent(g);
    }

    /**
     *  Sets the selection of this Cursor to the given parameter index.
     *
     *  @param selected index
     */
    public final void setDirection(int selected)
    {
        switch (selected)
        {
            case 0:
                return;
            case 1:
                // The sequence switches only when the direction changes, so repeating a direction
                // leaves its animation running. Directions 1 to 4 map to sequences 0, 2, 3 and 1;
                // 0 and other values do nothing.
                if (choices[1] == 0)
                {
                    this.currentSequence = 0;
                }
                setSelected(1);
                return;
            case 2:
                if (choices[2] == 0)
                {
                    this.currentSequence = 2;
                }
                setSelected(2);
                return;
            case 3:
                if (choices[3] == 0)
                {
                    this.currentSequence = 3;
                }
                setSelected(3);
                return;
            case 4:
                if (choices[4] == 0)
                {
                    this.currentSequence = 1;
                }
                setSelected(4);
                break;
            default:
                break;
        }
    }

    /**
     *  Sets the Cursor to the index-position provided.
     *
     *  @param selected index
     */
    private void setSelected(int selected)
    {
        // choices becomes one-hot at selected.
        for (int i = 0; i < choices.length; i++)
        {
            this.choices[i] = 0;
        }
        this.choices[selected] = 1;
        this.selected = selected;
    }

    /**
     * Move to the given grid slot.
     *
     * @param i row-position in grid
     * @param j column-position in grid
     */
    public final void moveTo(int i, int j)
    {
        // Places the cursor 6 px below the tile point that MapView reports.
        this.setAnchorPosition(board.screenX(i, j), board.screenY(i, j) + 6);
    }

    /** Resets the frame tick. */
    public final void reset()
    {
        setFrameTick(0);
    }
}
