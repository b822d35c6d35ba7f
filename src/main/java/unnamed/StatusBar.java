/*
 * Draws one entry from a list of five-int records, using one of two anchored sprite sheets.
 * selectItem copies a record from the public items vector into currentItem. In that record, field
 * 3 picks the sheet (0 for the 24×37 sheet, 1 for the 16×16 sheet), field 2 is the frame number
 * and field 4 is returned by getDuration.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class StatusBar {
  public Vector items;
  private int[] currentItem;
  public int selected = -1;
  public int[] offsets;
  private AnimatedSprite primaryIcon;
  private AnimatedSprite secondaryIcon;
  public int originY;
  public int originX;
  private int index;

  public StatusBar() {
    this.currentItem = new int[5];
    this.init();
  }

  private void init() {
    this.items = new Vector();
    this.primaryIcon = new AnimatedSprite(GameResources.loadImageById(8), 24, 37);
    this.primaryIcon.setAnchor(10, 30);
    this.secondaryIcon = new AnimatedSprite(GameResources.loadImageById(9), 16, 16);
    this.secondaryIcon.setAnchor(8, 6);
  }

  public final void paint(Graphics graphics, int x, int y) {
    // Any other value in field 3 draws nothing.
    switch (this.currentItem[3]) {
      case 0:
        this.primaryIcon.drawFrameAt(graphics, x, y, this.getFrame());
        return;
      case 1:
        // Frames 11, 12 and 16 get fixed pixel shifts; e.g. frame 12 asked at (50, 80) is drawn at
        // (48, 60) before the anchor (8, 6) is subtracted.
        if (this.currentItem[2] == 11) {
          this.secondaryIcon.drawFrameAt(graphics, x + 2, y - 10, this.getFrame());
        } else if (this.currentItem[2] == 12) {
          this.secondaryIcon.drawFrameAt(graphics, x - 2, y - 20, this.getFrame());
        } else if (this.currentItem[2] == 16) {
          this.secondaryIcon.drawFrameAt(graphics, x - 2, y - 20, this.getFrame());
        } else {
          this.secondaryIcon.drawFrameAt(graphics, x, y, this.getFrame());
        }
        break;
    }
  }

  public final void selectItem(int newIndex) {
    this.index = newIndex;
    // The element must be an int array of at least five entries, or the cast, paint or getDuration
    // fails.
    this.currentItem = (int[])this.items.elementAt(this.index);
  }

  private int getFrame() {
    return this.currentItem[2];
  }

  public final int getDuration() {
    return this.currentItem[4];
  }
}
