// Stand-in for the runtime library's ElementSpring: a coil spring.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

/**
 * A coil of the given radius and number of loops from (x,y) to (x+sizeX, y+sizeY).
 */
public class ElementSpring extends Element {
  private static final int POINTS_PER_LOOP = 16;
  public double radius = 0.1;
  public int loops = 8;

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double startX = panel.toPixelX(x);
    double startY = panel.toPixelY(y);
    double dx = panel.toPixelX(x + sizeX) - startX;
    double dy = panel.toPixelY(y + sizeY) - startY;
    double length = Math.hypot(dx, dy);
    if (length == 0 || lineColor == null) return;
    double amplitude = radius * panel.getScaleX();
    double normalX = -dy / length * amplitude;
    double normalY = dx / length * amplitude;
    Path2D.Double coil = new Path2D.Double();
    coil.moveTo(startX, startY);
    int points = loops * POINTS_PER_LOOP;
    for (int i = 1; i <= points; i++) {
      double along = (double) i / points;
      double wave = Math.sin(2 * Math.PI * loops * along);
      coil.lineTo(startX + dx * along + normalX * wave, startY + dy * along + normalY * wave);
    }
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(coil);
  }
}
