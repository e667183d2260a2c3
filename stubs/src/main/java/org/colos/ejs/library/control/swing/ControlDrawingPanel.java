// Stand-in for the runtime library's ControlDrawingPanel: a 2D drawing panel of the view.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * A drawing panel: its children are the drawing elements it paints; it repaints at every update.
 */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void addChild(ControlElement child, String position) { panel.addElement((Element) child.getObject()); }

  @Override
  protected void update() {
    super.update();
    panel.repaint();
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "minimumX": panel.minimumX = toDouble(value); break;
      case "maximumX": panel.maximumX = toDouble(value); break;
      case "minimumY": panel.minimumY = toDouble(value); break;
      case "maximumY": panel.maximumY = toDouble(value); break;
      case "square": panel.square = toBoolean(value); break;
      case "background": panel.setBackground(toColor(value)); break;
      default:
    }
  }
}
