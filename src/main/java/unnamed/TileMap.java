/*
 * Holds a grid of tile numbers and draws it in an isometric layout from one tileset image. The
 * constructor cuts the image into equal tiles, numbered from 1 left to right and then top to
 * bottom, and stores each tile's top-left source pixel in srcX and srcY. A cell value of 0 means
 * empty, a positive value indexes the tileset directly, and a negative value is resolved through
 * tileLookup. drawTiles clips to each tile's box and shifts the whole image so that only that tile
 * shows. cellX and cellY give the same screen position without drawing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class TileMap extends Actor {
  private int columns;
  private int rows;
  private int[][] cells;
  public int tileWidth;
  private int tileHeight;
  public Image tileImage;
  private int tileCount;
  private int[] tileLookup;
  private int lookupSize;
  public int[] srcX;
  public int[] srcY;

  public TileMap(int columnCount, int rowCount, Image image, int tileW, int tileH) {
    super(columnCount >= 1 && tileW >= 1 ? columnCount * tileW : -1,
          rowCount >= 1 && tileH >= 1 ? rowCount * tileH : -1);
    if (image.getWidth() % tileW == 0 && image.getHeight() % tileH == 0) {
      this.columns = columnCount;
      this.rows = rowCount;
      this.cells = new int[rowCount][columnCount];
      // The count is the number of tiles in the image plus one, since index 0 is reserved for
      // empty; e.g. a 64×32 image with 16×16 tiles gives 4×2+1 = 9.
      this.setTileset(image, image.getWidth() / tileW * (image.getHeight() / tileH) + 1, tileW, tileH, true);
    } else {
      throw new IllegalArgumentException();
    }
  }

  private int lookupTile(int code) {
    int lookupIndex = -code;
    // Only codes from -1 down to -(lookupSize-1) pass; code 0 would map to index 0 and is
    // rejected.
    if (this.tileLookup == null || lookupIndex <= 0 || lookupIndex >= this.lookupSize) {
      throw new IndexOutOfBoundsException();
    }
    return this.tileLookup[lookupIndex];
  }

  public final void setTile(int col, int row, int value) {
    if (col < 0 || col >= this.columns || row < 0 || row >= this.rows) {
      throw new IndexOutOfBoundsException();
    }
    if (value > 0) {
      if (value >= this.tileCount) {
        throw new IndexOutOfBoundsException();
      }
    } else if (value < 0 && (this.tileLookup == null || -value >= this.lookupSize)) {
      throw new IndexOutOfBoundsException();
    }

    this.cells[row][col] = value;
  }

  public final void drawTiles(Graphics graphics) {
    if (graphics == null) {
      throw new NullPointerException();
    }

    if (this.visible) {
      int drawX = 0;
      int drawY = 0;

      for(int r = 0; r < this.cells.length; ++r) {
        int colCount = this.cells[r].length;
        for(int c = 0; c < colCount; ++c) {
          // isometric placement: rows shift left, columns shift right
          int tx = this.x - r * (this.tileWidth / 2 + 1) + c * (this.tileWidth / 2 + 1);
          // With 32×32 tiles, each column step moves 17 right and 12 down, and each row step moves
          // 17 left and 12 down.
          int ty = this.y + r * (this.tileHeight / 2 - 4) + c * (this.tileHeight / 2 - 4);

          int tileId;
          if ((tileId = this.cells[r][c]) != 0) {
            if (tileId < 0) {
              tileId = this.lookupTile(tileId);
            }

            graphics.setClip(tx, ty, this.tileWidth, this.tileHeight);
            graphics.drawImage(this.tileImage, tx - this.srcX[tileId], ty - this.srcY[tileId], Graphics.LEFT | Graphics.TOP);
          }
        }
      }

    }
  }

  private void setTileset(Image image, int tileCount, int tileW, int tileH, boolean cellsAreEmpty) {
    this.tileWidth = tileW;
    this.tileHeight = tileH;
    int imgWidth = image.getWidth();
    int imgHeight = image.getHeight();
    this.tileImage = image;
    this.tileCount = tileCount;
    this.srcX = new int[this.tileCount];
    this.srcY = new int[this.tileCount];
    // The constructor passes true because the cells were just allocated as zeros, so this clearing
    // is skipped.
    if (!cellsAreEmpty) {
      for(int r = 0; r < this.cells.length; ++r) {
        int colCount = this.cells[r].length;

        for(int c = 0; c < colCount; ++c) {
          this.cells[r][c] = 0;
        }
      }
      this.tileLookup = null;
    }

    // Starts at 1 so that entry 0 stays unused, matching the empty cell value.
    int idx = 1;
    for(int y = 0; y < imgHeight; y += tileH) {
      for(int x = 0; x < imgWidth; x += tileW) {
        this.srcX[idx] = x;
        this.srcY[idx] = y;
        ++idx;
      }
    }
  }

  /**
   * Uses the same formula as drawTiles, so callers can line up other drawing with a cell.
   */
  public final int cellX(int col, int row) {
    return this.x - row * (this.tileWidth / 2 + 1) + col * (this.tileWidth / 2 + 1);
  }

  public final int cellY(int col, int row) {
    return this.y + row * (this.tileHeight / 2 - 4) + col * (this.tileHeight / 2 - 4);
  }
}
