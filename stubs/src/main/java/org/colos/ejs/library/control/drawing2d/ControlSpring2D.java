// Stand-in for the runtime library's ControlSpring2D: a spring of a drawing panel.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementSpring;

/**
 * A spring element of a view.
 */
public class ControlSpring2D extends ControlElement2D {
  private final ElementSpring spring = (ElementSpring) getObject();

  public ControlSpring2D() { super(new ElementSpring()); }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "radius": spring.radius = toDouble(value); break;
      case "loops": spring.loops = toInt(value); break;
      default: super.setValue(property, value);
    }
  }
}
