// Stand-in for the runtime library's common part of the 2D drawing elements of a view.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

/**
 * A drawing element of a view. A drag writes the new position to the variables bound to x and y;
 * press, drag and release then run their actions and the second action.
 */
public abstract class ControlElement2D extends ControlElement implements Element.Interaction {
  private final Element element;

  protected ControlElement2D(Element element) {
    this.element = element;
    element.interaction = this;
  }

  @Override
  public Object getObject() { return element; }

  @Override
  public void interact(int phase) {
    if (phase == Element.PRESSED) runActions("pressAction");
    else if (phase == Element.RELEASED) runActions("releaseAction");
    else {
      positionChanged();
      runActions("dragAction");
    }
  }

  /** Gives the variables bound to the position the dragged values. */
  protected void positionChanged() {
    userChange("x", element.x);
    userChange("y", element.y);
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "x": element.x = toDouble(value); break;
      case "y": element.y = toDouble(value); break;
      case "sizeX": element.sizeX = toDouble(value); break;
      case "sizeY": element.sizeY = toDouble(value); break;
      case "transformation": element.transformation = toDouble(value); break;
      case "visible": element.visible = toBoolean(value); break;
      case "enabledPosition": element.enabledPosition = toBoolean(value); break;
      case "pixelSize": element.pixelSize = toBoolean(value); break;
      case "lineColor": element.lineColor = toColor(value); break;
      case "fillColor": element.fillColor = toColor(value); break;
      case "lineWidth": element.lineWidth = (float) toDouble(value); break;
      case "style": element.style = value.toString(); break;
      case "elementposition": element.elementposition = value.toString(); break;
      default:
    }
  }
}
