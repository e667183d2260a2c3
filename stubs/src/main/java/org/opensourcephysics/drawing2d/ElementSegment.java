// Stand-in for the runtime library's ElementSegment: a line segment.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * The segment from (x,y) to (x+sizeX, y+sizeY); one of no length is not drawn.
 */
public class ElementSegment extends Element {

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    if (lineColor == null || (sizeX == 0 && sizeY == 0)) return;
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(new Line2D.Double(panel.toPixelX(x), panel.toPixelY(y), panel.toPixelX(x + sizeX), panel.toPixelY(y + sizeY)));
  }
}
