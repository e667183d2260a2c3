// Stand-in for the runtime library's ControlImageSet2D: a set of images of a drawing panel.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.Set;

/**
 * A set of images at the arrays x and y. Pressing an item writes its index to elementSelected;
 * dragging it writes the moved arrays to x and y.
 */
public class ControlImageSet2D extends ControlImage2D {
  private final Set set = (Set) getObject();

  public ControlImageSet2D() { super(new Set()); }

  @Override
  public void interact(int phase) {
    if (phase == Element.PRESSED) userChange("elementSelected", set.elementSelected);
    super.interact(phase);
  }

  @Override
  protected void positionChanged() {
    userChange("x", set.xArray);
    userChange("y", set.yArray);
  }

  @Override
  protected void setValue(String property, Object value) {
    if ("x".equals(property) && value instanceof double[]) set.xArray = (double[]) value;
    else if ("y".equals(property) && value instanceof double[]) set.yArray = (double[]) value;
    else if ("enabledPosition".equals(property) && value instanceof boolean[]) {
      set.enabledArray = (boolean[]) value;
      set.enabledPosition = true;
    }
    else if ("numberOfElements".equals(property)) set.numberOfElements = toInt(value);
    else if ("elementSelected".equals(property)) set.elementSelected = toInt(value);
    else super.setValue(property, value);
  }
}
