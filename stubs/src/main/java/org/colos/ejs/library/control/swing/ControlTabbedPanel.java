// Stand-in for the runtime library's ControlTabbedPanel: tabs that hold other elements.
package org.colos.ejs.library.control.swing;

import javax.swing.JTabbedPane;

import org.colos.ejs.library.control.ControlElement;

/**
 * A tabbed pane: each child is a tab, titled in order from tabTitles.
 */
public class ControlTabbedPanel extends ControlElement {
  private final JTabbedPane tabs = new JTabbedPane();
  private String[] titles = new String[0];

  @Override
  public Object getObject() { return tabs; }

  @Override
  protected void addChild(ControlElement child, String position) {
    int index = tabs.getTabCount();
    tabs.addTab(index < titles.length ? titles[index] : "", child.getComponent());
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "tabTitles":
        titles = value.toString().split(",");
        for (int i = 0; i < tabs.getTabCount() && i < titles.length; i++) tabs.setTitleAt(i, titles[i]);
        break;
      case "foreground": tabs.setForeground(toColor(value)); break;
      default:
    }
  }
}
