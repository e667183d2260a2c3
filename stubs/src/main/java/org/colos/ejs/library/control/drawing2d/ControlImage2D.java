// Stand-in for the runtime library's ControlImage2D: an image of a drawing panel.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementImage;

/**
 * An image element of a view.
 */
public class ControlImage2D extends ControlElement2D {
  private final ElementImage image = (ElementImage) getObject();

  public ControlImage2D() { this(new ElementImage()); }

  ControlImage2D(ElementImage image) { super(image); }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "imageFile": image.imageFile = value.toString(); break;
      case "trueSize": image.trueSize = toBoolean(value); break;
      default: super.setValue(property, value);
    }
  }
}
