// Stand-in for the runtime library's ControlTwoStateButton: a button with an on and an off state.
package org.colos.ejs.library.control.swing;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A button bound to a boolean: true shows imageOn and a press runs actionOn, false shows imageOff
 * and runs actionOff. A press flips the boolean.
 */
public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean state = true;
  private Icon iconOn = null;
  private Icon iconOff = null;

  public ControlTwoStateButton() {
    button.addActionListener(event -> {
      boolean wasOn = state;
      setState(!wasOn);
      userChange("variable", !wasOn);
      runActions(wasOn ? "actionOn" : "actionOff");
    });
  }

  private void setState(boolean on) {
    state = on;
    button.setIcon(on ? iconOn : iconOff);
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable": setState(toBoolean(value)); break;
      case "imageOn": iconOn = ResourceLoader.getIcon(value.toString()); setState(state); break;
      case "imageOff": iconOff = ResourceLoader.getIcon(value.toString()); setState(state); break;
      case "size": ControlButton.fixSize(button, value); break;
      default:
    }
  }
}
