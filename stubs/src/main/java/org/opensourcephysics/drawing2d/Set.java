// Stand-in for the runtime library's Set of drawing elements, here a set of images.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;

/**
 * numberOfElements images at (xArray[i], yArray[i]). Item i can be grabbed where enabledArray[i]
 * is true; the grabbed one is elementSelected.
 */
public class Set extends ElementImage {
  public int numberOfElements = 0;
  public double[] xArray = new double[0];
  public double[] yArray = new double[0];
  public boolean[] enabledArray = new boolean[0];
  public int elementSelected = -1;

  private int count() { return Math.min(numberOfElements, Math.min(xArray.length, yArray.length)); }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    for (int i = 0; i < count(); i++) drawAt(g, panel, xArray[i], yArray[i]);
  }

  @Override
  protected boolean grab(DrawingPanel2D panel, double pixelX, double pixelY) {
    for (int i = count() - 1; i >= 0; i--) {
      boolean enabled = i < enabledArray.length && enabledArray[i];
      if (enabled && bounds(panel, xArray[i], yArray[i]).contains(pixelX, pixelY)) {
        elementSelected = i;
        return true;
      }
    }
    return false;
  }

  /** Moves the selected item, in new arrays: the old ones stay as they were. */
  @Override
  protected void moveTo(double worldX, double worldY) {
    xArray = xArray.clone();
    yArray = yArray.clone();
    xArray[elementSelected] = worldX;
    yArray[elementSelected] = worldY;
  }
}
