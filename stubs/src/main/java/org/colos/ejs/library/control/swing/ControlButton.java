// Stand-in for the runtime library's ControlButton: a push button that runs an action.
package org.colos.ejs.library.control.swing;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JComponent;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A button with an image; pressing it runs its action.
 */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(event -> runActions("action")); }

  /** Gives the component the size "w,h" in any layout. */
  static void fixSize(JComponent component, Object value) {
    int[] size = toPair(value);
    Dimension dimension = new Dimension(size[0], size[1]);
    component.setPreferredSize(dimension);
    component.setMinimumSize(dimension);
    component.setMaximumSize(dimension);
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "image": button.setIcon(ResourceLoader.getIcon(value.toString())); break;
      case "size": fixSize(button, value); break;
      default:
    }
  }
}
