// Stand-in for the runtime library's ControlPanel: a panel that holds other elements.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * A panel with a border or horizontal box layout.
 */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  /** Reads "border" or "HBOX" as the layout of the container. */
  static LayoutManager toLayout(Object value, Container container) {
    return "HBOX".equalsIgnoreCase(value.toString()) ? new BoxLayout(container, BoxLayout.X_AXIS) : new BorderLayout();
  }

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "layout": panel.setLayout(toLayout(value, panel)); break;
      case "borderType":
        int type = value.toString().startsWith("RAISED") ? EtchedBorder.RAISED : EtchedBorder.LOWERED;
        panel.setBorder(BorderFactory.createEtchedBorder(type));
        break;
      default:
    }
  }
}
