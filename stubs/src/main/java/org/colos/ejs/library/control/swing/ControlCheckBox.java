// Stand-in for the runtime library's ControlCheckBox: a check box bound to a boolean.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/**
 * A check box whose selection is its variable.
 */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(event -> {
      userChange("variable", box.isSelected());
      runActions("action");
    });
  }

  @Override
  public Object getObject() { return box; }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable":
      case "selected": box.setSelected(toBoolean(value)); break;
      case "text": box.setText(value.toString()); break;
      case "enabled": box.setEnabled(toBoolean(value)); break;
      case "foreground": box.setForeground(toColor(value)); break;
      default:
    }
  }
}
