// Stand-in for the runtime library's InteractiveTrace: the trail of a moving point.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * Keeps one point of every skippoints+1 it is given and draws them as a connected line with
 * markers of markersize pixels.
 */
public class InteractiveTrace extends Element {
  public int skippoints = 0;
  public boolean connected = true;
  public int markersize = 5;

  private final List<double[]> points = new ArrayList<double[]>();
  private int inputs = 0;

  public void addPoint(double pointX, double pointY) {
    if (inputs++ % (skippoints + 1) == 0) points.add(new double[] { pointX, pointY });
  }

  public void clear() {
    points.clear();
    inputs = 0;
  }

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    if (points.isEmpty()) return;
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(lineWidth));
    Path2D.Double line = new Path2D.Double();
    for (double[] point : points) {
      double pixelX = panel.toPixelX(point[0]);
      double pixelY = panel.toPixelY(point[1]);
      if (line.getCurrentPoint() == null) line.moveTo(pixelX, pixelY);
      else line.lineTo(pixelX, pixelY);
      if ("ELLIPSE".equals(style)) {
        g.fill(new Ellipse2D.Double(pixelX - markersize / 2.0, pixelY - markersize / 2.0, markersize, markersize));
      }
    }
    if (connected) g.draw(line);
  }
}
