/*
 * Draws frames from a sprite sheet laid out as a grid of equal cells, numbered left to right and
 * then top to bottom, and plays up to ten frame sequences. Each sequence is a list of frame
 * numbers plus a delay. Its tick counter advances by one per call and selects entry tick / delay,
 * wrapping after length × delay ticks. Positions are given either directly or as an anchor point,
 * which is subtracted before drawing. Each draw narrows the clip to one cell, then resets it to
 * the screen size held in GameResources.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AnimatedSprite extends Actor {

    public int[][] frames;
    public int[] frameTicks;
    public int sequenceCount;
    public int currentSequence;
    public int[] frameDelays;
    private int anchorX;
    private int anchorY;
    public Image image;
    public int columns;

    public AnimatedSprite(Image sheet, int frameWidth, int frameHeight) {
        this(frameWidth, frameHeight);
        this.setImage(sheet);
    }

    public AnimatedSprite(int frameWidth, int frameHeight) {
        super(frameWidth, frameHeight);
        this.sequenceCount = 0;
        this.currentSequence = 0;
        this.anchorY = 0;
        this.anchorX = 0;
        // Holds at most ten sequences; addSequence never grows these arrays.
        this.frames = new int[10][];
        this.frameTicks = new int[10];
        this.frameDelays = new int[10];
    }

    public final void setImage(Image sheet) {
        if (this.image != null) {
            this.image = null;
        }

        this.image = sheet;
        // Frames per sheet row; integer division drops any leftover width, e.g. a 100-pixel sheet
        // with 24-pixel frames gives 4 columns.
        this.columns = this.image.getWidth() / this.width;
        this.image.getHeight();
    }

    public final void drawFrame(Graphics gfx, int frame) {
        // Frame 5 with 4 columns maps to column 1, row 1.
        this.drawAt(gfx, frame % this.columns, frame / this.columns);
    }

    private void drawAt(Graphics gfx, int col, int row) {
        this.drawCell(gfx, this.x, this.y, col, row);
    }

    private void drawCell(Graphics g, int destX, int destY, int fx, int fy) {
        g.setClip(destX, destY, this.width, this.height);
        // The sheet is shifted so the chosen cell lands inside the clip.
        g.drawImage(this.image, destX - fx * this.width, destY - fy * this.height, Graphics.TOP | Graphics.LEFT);
        // Resets to the full screen rather than to the caller's previous clip.
        g.setClip(0, 0, GameResources.screenWidth, GameResources.screenHeight);
    }

    public final void drawFrameAt(Graphics gfx, int px, int py, int frame) {
        // Draws at the given anchor point; the sprite's own x and y are left untouched.
        this.drawCell(gfx, px - this.anchorX, py - this.anchorY, frame % this.columns, frame / this.columns);
    }

    public final void addSequence(int[] frames, int delay) {
        this.frameDelays[this.sequenceCount] = delay;
        this.frames[this.sequenceCount] = frames;
        this.frameTicks[this.sequenceCount] = 0;
        ++this.sequenceCount;
    }

    public final void drawSequenceFrame(Graphics gfx, int x, int y, int sequence) {
        // Reads the tick without advancing it; e.g. tick 7 with delay 3 shows entry index 2 of the
        // sequence.
        this.drawFrameAt(gfx, x, y, this.frames[sequence][this.frameTicks[sequence] / this.frameDelays[sequence]]);
    }

    public final void drawCurrent(Graphics gfx) {
        this.drawFrame(gfx, this.frames[this.currentSequence][this.frameTicks[this.currentSequence] / this.frameDelays[this.currentSequence]]);
    }

    public final void translate(int xD, int yD) {
        this.x += xD;
        this.y += yD;
    }

    public final void setAnchor(int anchorX, int anchorY) {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }

    public final void setAnchorPosition(int px, int py) {
        this.x = px - this.anchorX;
        this.y = py - this.anchorY;
    }

    public final void advanceSequence(int sequence) {
        // E.g. 4 frames with delay 3 cycle through ticks 0..11, so each frame is shown for 3 calls
        // before wrapping to the first.
        this.frameTicks[sequence] = (this.frameTicks[sequence] + 1) % (this.frames[sequence].length * this.frameDelays[sequence]);
    }

    public final void advanceCurrent() {
        this.advanceSequence(this.currentSequence);
    }

    public final void setFrameTick(int tick) {
        // No range check, so the tick must stay below length × delay for drawCurrent to index
        // inside the sequence.
        this.frameTicks[this.currentSequence] = tick;
    }
}
