// Stand-in for the runtime library's DrawingPanel2D: a panel that draws elements in world units.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Shows the world window minimumX..maximumX by minimumY..maximumY, y upwards, and paints its
 * elements in order. The mouse presses the topmost element whose position is enabled, drags it
 * to the pointer and releases it.
 */
public class DrawingPanel2D extends JPanel {
  public double minimumX = -1;
  public double maximumX = 1;
  public double minimumY = -1;
  public double maximumY = 1;
  /** Equal scale on both axes. */
  public boolean square = false;

  private final List<Element> elements = new ArrayList<Element>();
  private double scaleX = 1;
  private double scaleY = 1;
  private double left = 0;
  private double top = 0;
  private Element grabbed = null;

  public DrawingPanel2D() {
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) {
        computeScale();
        for (int i = elements.size() - 1; i >= 0 && grabbed == null; i--) {
          Element element = elements.get(i);
          if (element.visible && element.enabledPosition && element.grab(DrawingPanel2D.this, event.getX(), event.getY())) {
            grabbed = element;
          }
        }
        if (grabbed != null) grabbed.interact(Element.PRESSED);
      }

      @Override
      public void mouseDragged(MouseEvent event) {
        if (grabbed == null) return;
        computeScale();
        grabbed.moveTo(toWorldX(event.getX()), toWorldY(event.getY()));
        grabbed.interact(Element.DRAGGED);
        repaint();
      }

      @Override
      public void mouseReleased(MouseEvent event) {
        if (grabbed == null) return;
        Element released = grabbed;
        grabbed = null;
        released.interact(Element.RELEASED);
        repaint();
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void addElement(Element element) { elements.add(element); }

  private void computeScale() {
    scaleX = getWidth() / (maximumX - minimumX);
    scaleY = getHeight() / (maximumY - minimumY);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    left = (getWidth() - scaleX * (maximumX - minimumX)) / 2;
    top = (getHeight() - scaleY * (maximumY - minimumY)) / 2;
  }

  /** Pixels per world unit along x. */
  public double getScaleX() { return scaleX; }

  /** Pixels per world unit along y. */
  public double getScaleY() { return scaleY; }

  public double toPixelX(double x) { return left + (x - minimumX) * scaleX; }
  public double toPixelY(double y) { return top + (maximumY - y) * scaleY; }
  public double toWorldX(double pixelX) { return minimumX + (pixelX - left) / scaleX; }
  public double toWorldY(double pixelY) { return maximumY - (pixelY - top) / scaleY; }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    computeScale();
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Element element : elements) {
      if (element.visible) element.draw(g, this);
    }
    g.dispose();
  }
}
