/*
 * Draws a map of up to eleven locations and lets the player pick one. The highlighted entry is
 * GameResources.location plus a local offset, moved with key codes 2 and 64 and kept within the
 * open range. Confirming with 256 or 8192 sets the player's map cell for the chosen location and
 * the window cell to 3,3. It then asks the owner to load that level and finally clears both the
 * offset and isLondonMapOpen. Key 16384 only does this clearing, without loading anything.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuScreen {
  public GameCanvas owner;
  /**
   * Relative to GameResources.location, so the map opens highlighting the current location.
   */
  private int offset = 0;
  private Image background;
  private Image selectedIcon;
  private Image normalIcon;
  /**
   * Eleven map points, one per case in confirmSelection; GameResources.openLocations must not
   * exceed 11.
   */
  private int[][] itemPositions = {
    {43, 52}, {3, 28}, {55, 45}, {102, 52},
    {139, 31}, {147, 56}, {104, 98}, {50, 104},
    {24, 116}, {130, 135}, {150, 120}
  };

  public MenuScreen(GameCanvas owner) {
    this.owner = owner;
    this.background = GameResources.loadImageById(5);
    this.selectedIcon = GameResources.loadImage("/res/red.png");
    this.normalIcon = GameResources.loadImage("/res/write.png");
  }

  public final void render(Graphics graphics) {
    graphics.drawImage(this.background, 0, 21, 0);
    for (int i = 0; i < GameResources.openLocations; i++) {
      // The selected entry is location + offset; offset is relative, so it may go negative.
      Image iconToDraw = (i == GameResources.location + offset) ? this.selectedIcon : this.normalIcon;
      graphics.drawImage(iconToDraw, itemPositions[i][0], itemPositions[i][1], 0);
    }
    graphics.setColor(255, 255, 255);
    // Uses the same index as the highlight, so the name shown matches the highlighted icon.
    graphics.drawString(LevelTable.locationNames[GameResources.location + offset], 15, 160, 0);
  }

  /**
   * Keeps location + offset within 0..openLocations-1; e.g. location 2 and openLocations 5 let
   * offset run from -2 to 2.
   */
  private void moveSelection(int direction) {
    if (direction == -1 && GameResources.location + offset > 0) {
      offset--;
    }
    if (direction == 1 && GameResources.location + offset < GameResources.openLocations - 1) {
      offset++;
    }
  }

  public final void confirmSelection() {
    // A value outside 0..10 matches no case, so nothing is loaded and the flag and offset stay as
    // they are.
    switch (GameResources.location + offset) {
      case 0:
        startTransition(3, 8, 0);
        endTransition();
        break;
      case 1:
        startTransition(3, 9, 1);
        endTransition();
        break;
      case 2:
        startTransition(9, 9, 2);
        endTransition();
        break;
      case 3:
        startTransition(9, 3, 3);
        endTransition();
        break;
      case 4:
        startTransition(9, 3, 4);
        endTransition();
        break;
      case 5:
        startTransition(9, 9, 5);
        endTransition();
        break;
      case 6:
        startTransition(3, 9, 6);
        endTransition();
        break;
      case 7:
        startTransition(9, 8, 7);
        endTransition();
        break;
      case 8:
        startTransition(3, 9, 8);
        endTransition();
        break;
      case 9:
        startTransition(9, 3, 9);
        endTransition();
        break;
      case 10:
        startTransition(4, 9, 10);
        endTransition();
        break;
    }
  }

  /**
   * The player's cells are set before loadLevel runs, and offset is cleared after it.
   */
  public final void startTransition(int mapX, int mapY, int nextLocation) {
    GameResources.playerMapX = mapX;
    GameResources.playerMapY = mapY;
    // The window cell is the same 3,3 for every destination; only the map cell differs per
    // location.
    GameResources.playerWindowX = 3;
    GameResources.playerWindowY = 3;
    this.owner.loadLevel(nextLocation);
    endTransition();
  }

  private void endTransition() {
    System.out.println("yes,transfor exit");
    GameResources.isLondonMapOpen = false;
    // With offset back at 0, the next render highlights GameResources.location itself.
    this.offset = 0;
  }

  public final boolean handleKey(int key) {
    switch (key) {
      case 2:
        moveSelection(-1);
        break;
      case 64:
        moveSelection(1);
        break;
      case 256:
        confirmSelection();
        break;
      case 8192:
        confirmSelection();
        break;
      case 16384:
        endTransition();
        break;
    }
    // Returns true for every key, including keys it ignores.
    return true;
  }
}
