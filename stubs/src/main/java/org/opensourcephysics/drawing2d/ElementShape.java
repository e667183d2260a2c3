// Stand-in for the runtime library's ElementShape: an ellipse, rectangle or wheel.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * A shape of style ELLIPSE, RECTANGLE or WHEEL, a circle whose spokes are turned by
 * transformation radians.
 */
public class ElementShape extends Element {

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    Rectangle2D box = bounds(panel, x, y);
    Shape shape = "RECTANGLE".equals(style) ? box : new Ellipse2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight());
    if (fillColor != null) {
      g.setColor(fillColor);
      g.fill(shape);
    }
    if (lineColor == null) return;
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    g.draw(shape);
    if ("WHEEL".equals(style)) {
      for (int spoke = 0; spoke < 2; spoke++) {
        double angle = transformation + spoke * Math.PI / 2;
        double dx = Math.cos(angle) * box.getWidth() / 2;
        double dy = -Math.sin(angle) * box.getHeight() / 2;
        g.draw(new Line2D.Double(box.getCenterX() - dx, box.getCenterY() - dy, box.getCenterX() + dx, box.getCenterY() + dy));
      }
    }
  }
}
