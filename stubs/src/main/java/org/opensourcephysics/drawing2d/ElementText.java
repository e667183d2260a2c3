// Stand-in for the runtime library's ElementText: a text at a point.
package org.opensourcephysics.drawing2d;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

/**
 * A text placed at (x,y): centred there, or starting there with elementposition WEST.
 */
public class ElementText extends Element {
  public String text = "";
  public Font font = null;

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    if (font != null) g.setFont(font);
    FontMetrics metrics = g.getFontMetrics();
    double left = panel.toPixelX(x);
    if (!"WEST".equals(elementposition)) left -= metrics.stringWidth(text) / 2.0;
    double baseline = panel.toPixelY(y) + (metrics.getAscent() - metrics.getDescent()) / 2.0;
    g.setColor(lineColor);
    g.drawString(text, (float) left, (float) baseline);
  }
}
