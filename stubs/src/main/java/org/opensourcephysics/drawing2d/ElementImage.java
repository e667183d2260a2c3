// Stand-in for the runtime library's ElementImage: an image in a box.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javax.swing.ImageIcon;

import org.opensourcephysics.tools.ResourceLoader;

/**
 * An image drawn in the sizeX by sizeY box at (x,y), or at its own pixel size with trueSize.
 */
public class ElementImage extends Element {
  public String imageFile = null;
  public boolean trueSize = false;

  private ImageIcon icon() { return imageFile == null ? null : ResourceLoader.getIcon(imageFile); }

  @Override
  protected double pixelWidth(DrawingPanel2D panel) {
    ImageIcon icon = icon();
    return trueSize && icon != null ? icon.getIconWidth() : super.pixelWidth(panel);
  }

  @Override
  protected double pixelHeight(DrawingPanel2D panel) {
    ImageIcon icon = icon();
    return trueSize && icon != null ? icon.getIconHeight() : super.pixelHeight(panel);
  }

  /** Draws the image placed at (atX,atY). */
  protected void drawAt(Graphics2D g, DrawingPanel2D panel, double atX, double atY) {
    ImageIcon icon = icon();
    if (icon == null) return;
    Rectangle2D box = bounds(panel, atX, atY);
    g.drawImage(icon.getImage(), (int) box.getX(), (int) box.getY(), (int) box.getWidth(), (int) box.getHeight(), null);
  }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) { drawAt(g, panel, x, y); }
}
