// Stand-in for the runtime library's View: what the simulation calls on a generated view.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/**
 * A view shows the model's variables in its elements and reads the user's changes back.
 */
public interface View {
  void update();
  void reset();
  void initialize();
  void read();
  void read(String variable);
  void propagateValues();
  void blockVariable(String variable);
  ControlElement getElement(String name);
  Component getComponent(String name);
}
