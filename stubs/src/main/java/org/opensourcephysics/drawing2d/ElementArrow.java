// Stand-in for the runtime library's ElementArrow: a segment with a head.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

/**
 * The arrow from (x,y) to (x+sizeX, y+sizeY), its head filled at the end.
 */
public class ElementArrow extends ElementSegment {
  private static final double HEAD = 8;

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    super.draw(g, panel);
    double endX = panel.toPixelX(x + sizeX);
    double endY = panel.toPixelY(y + sizeY);
    double dx = endX - panel.toPixelX(x);
    double dy = endY - panel.toPixelY(y);
    double length = Math.hypot(dx, dy);
    if (length == 0 || fillColor == null) return;
    double head = Math.min(HEAD, length / 2);
    double ux = dx / length * head;
    double uy = dy / length * head;
    Path2D.Double tip = new Path2D.Double();
    tip.moveTo(endX, endY);
    tip.lineTo(endX - ux - uy / 2, endY - uy + ux / 2);
    tip.lineTo(endX - ux + uy / 2, endY - uy - ux / 2);
    tip.closePath();
    g.setColor(fillColor);
    g.fill(tip);
  }
}
