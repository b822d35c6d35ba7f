/*
 * Keeps key state for a Nokia FullCanvas as bit masks, where code k is bit 1 << k. Presses and
 * releases are recorded separately, so the caller polls takePressedKeys.
 */
package unnamed;

import com.nokia.mid.ui.FullCanvas;

public abstract class KeyCanvas extends FullCanvas {
  private int pressedMask;
  private int releasedMask;

  public final int takePressedKeys() {
    int keys = this.pressedMask;
    // A released key is cleared only after it has been returned once, so a tap between two polls
    // still shows up.
    this.pressedMask &= ~this.releasedMask;
    this.releasedMask = 0;
    return keys;
  }

  public final void refresh() {
    this.repaint();
    this.serviceRepaints();
  }

  public final boolean onKeyPressed(int key) {
    if (key != 0) {
      int bit = 1 << key;
      this.pressedMask |= bit;
      this.releasedMask &= ~bit;
    }

    return false;
  }

  public final void onKeyReleased(int key) {
    key = this.getGameAction(key);
    if (key != 0) {
      this.releasedMask |= 1 << key;
    }

  }
}
