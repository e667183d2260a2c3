// Stand-in for the runtime library's OSPRuntime: the runtime's global settings.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

/**
 * Global settings of the runtime.
 */
public class OSPRuntime {
  /** Whether the program runs as an applet. */
  public static boolean appletMode = false;
  public static boolean loadTranslatorTool = true;
  public static boolean loadExportTool = true;

  /** No launcher starts programs here. */
  public static boolean isLauncherMode() { return false; }

  /** Sets the look and feel by its name or class name, and whether frames are decorated by it. */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    }
    try { UIManager.setLookAndFeel(className); }
    catch (ReflectiveOperationException | UnsupportedLookAndFeelException exc) {
      System.err.println("Look and feel not found: " + name);
    }
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
  }
}
