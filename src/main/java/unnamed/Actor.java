package unnamed;

/** Base class for sprites, text display areas and other user-interface elements. */
public abstract class Actor
{
    /** x-position. */
    public int x;
    /** y-position. */
    public int y;
    /** Width. */
    public int width;
    /** Height. */
    public int height;
    /** Visibility. */
    public boolean visible = true;

    /**
     *  Creates a new actor.
     *
     *  @param w width
     *  @param h height
     */
    public Actor(int w, int h)
    {
        // Zero is allowed; a negative width or height throws IllegalArgumentException.
        setWidth(w);
        setHeight(h);
    }

    /**
     *  Moves the actor to the given position.
     *
     *  @param x position in x-direction
     *  @param y position in y-direction
     */
    public final void setPosition(int x, int y)
    {
        // Position is not range checked.
        this.x = x;
        this.y = y;
    }

    /**
     * Sets this actor's width.
     *
     * @param w actor w
     */
    private void setWidth(int w)
    {
        if (w < 0)
        {
            throw new IllegalArgumentException();
        }
        else
        {
            this.width = w;
        }
    }

    /**
     * Sets this actor's height.
     *
     * @param h actor h
     */
    private void setHeight(int h)
    {
        if (h < 0)
        {
            throw new IllegalArgumentException();
        }
        else
        {
            this.height = h;
        }
    }
}
