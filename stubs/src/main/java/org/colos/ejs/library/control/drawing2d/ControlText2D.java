// Stand-in for the runtime library's ControlText2D: a text of a drawing panel.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementText;

/**
 * A text element of a view.
 */
public class ControlText2D extends ControlElement2D {
  private final ElementText text = (ElementText) getObject();

  public ControlText2D() { super(new ElementText()); }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "text": text.text = value.toString(); break;
      case "font": text.font = toFont(value); break;
      default: super.setValue(property, value);
    }
  }
}
