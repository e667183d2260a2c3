// Stand-in for the runtime library's base of 2D drawing elements.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 * An element placed at (x,y) with a size, in world units or, with pixelSize, in pixels. The
 * elementposition tells where (x,y) lies on it: CENTERED, NORTH (top middle) or WEST (left middle).
 */
public abstract class Element {
  public static final int PRESSED = 0;
  public static final int DRAGGED = 1;
  public static final int RELEASED = 2;

  public double x = 0;
  public double y = 0;
  public double sizeX = 1;
  public double sizeY = 1;
  public double transformation = 0;
  public boolean visible = true;
  public boolean enabledPosition = false;
  public boolean pixelSize = false;
  public Color lineColor = Color.BLACK;
  public Color fillColor = Color.BLUE;
  public float lineWidth = 1;
  public String style = "ELLIPSE";
  public String elementposition = "CENTERED";
  /** Told of the mouse's press, drag and release on this element. */
  public Interaction interaction = null;

  /** What the mouse does to an element: PRESSED, DRAGGED or RELEASED. */
  public interface Interaction {
    void interact(int phase);
  }

  public abstract void draw(Graphics2D g, DrawingPanel2D panel);

  /** Whether the pixel grabs this element. */
  protected boolean grab(DrawingPanel2D panel, double pixelX, double pixelY) {
    return bounds(panel, x, y).contains(pixelX, pixelY);
  }

  /** Moves the grabbed element to the world point. */
  protected void moveTo(double worldX, double worldY) {
    x = worldX;
    y = worldY;
  }

  void interact(int phase) {
    if (interaction != null) interaction.interact(phase);
  }

  /** Width in pixels. */
  protected double pixelWidth(DrawingPanel2D panel) { return Math.abs(pixelSize ? sizeX : sizeX * panel.getScaleX()); }

  /** Height in pixels. */
  protected double pixelHeight(DrawingPanel2D panel) { return Math.abs(pixelSize ? sizeY : sizeY * panel.getScaleY()); }

  /** The pixel box of the element placed at (atX,atY). */
  protected Rectangle2D bounds(DrawingPanel2D panel, double atX, double atY) {
    double width = pixelWidth(panel);
    double height = pixelHeight(panel);
    double left = panel.toPixelX(atX) - width / 2;
    double top = panel.toPixelY(atY) - height / 2;
    if ("NORTH".equals(elementposition)) top += height / 2;
    else if ("WEST".equals(elementposition)) left += width / 2;
    return new Rectangle2D.Double(left, top, width, height);
  }
}
