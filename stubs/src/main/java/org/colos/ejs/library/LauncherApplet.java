// Stand-in for the runtime library's LauncherApplet: the base of a simulation's applet.
package org.colos.ejs.library;

import java.awt.Container;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;
import org.opensourcephysics.display.OSPRuntime;

/**
 * An applet that runs a model and shows its main window inside itself.
 */
@SuppressWarnings("removal")
public abstract class LauncherApplet extends JApplet {
  public Model _model = null;
  public Simulation _simulation = null;
  public View _view = null;

  @Override
  public void init() { OSPRuntime.appletMode = true; }

  /** Returns the window that holds the applet, or null. */
  public Window getParentFrame() { return SwingUtilities.getWindowAncestor(this); }

  /** Moves the content of the view's window into the applet and keeps that window hidden. */
  public void captureWindow(Model model, String name) {
    ((ControlFrame) model._getView().getElement(name)).keepHidden();
    setContentPane((Container) model._getView().getComponent(name));
    validate();
  }

  public abstract void _reset();
  public abstract void _initialize();
}
