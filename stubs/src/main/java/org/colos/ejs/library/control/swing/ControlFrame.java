// Stand-in for the runtime library's ControlFrame: a window of the view.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * A frame on the default screen. Closing it runs onExit and, with exit set, ends the program,
 * unless its content is shown by another program.
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame;
  private final JPanel content = new JPanel(new BorderLayout());
  private boolean exit = false;
  private boolean hidden = false;

  public ControlFrame() {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    int screen = EjsControl.getDefaultScreen();
    frame = screen >= 0 && screen < screens.length ? new JFrame(screens[screen].getDefaultConfiguration()) : new JFrame();
    frame.setContentPane(content);
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        runAction("onExit");
        if (exit && !hidden) System.exit(0);
        frame.setVisible(false);
      }
    });
  }

  /** Keeps the frame from showing: its content is shown by an applet or another program. */
  public void keepHidden() {
    hidden = true;
    frame.setVisible(false);
  }

  @Override
  public Object getObject() { return frame; }

  @Override
  public Component getComponent() { return content; }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "size": int[] size = toPair(value); frame.setSize(size[0], size[1]); break;
      case "location":
        int[] location = toPair(value);
        Rectangle screen = frame.getGraphicsConfiguration().getBounds();
        frame.setLocation(screen.x + location[0], screen.y + location[1]);
        break;
      case "layout": content.setLayout(ControlPanel.toLayout(value, content)); break;
      case "background": content.setBackground(toColor(value)); break;
      case "exit": exit = toBoolean(value); break;
      case "visible":
        // Shown once the elements built with it are in place.
        boolean visible = toBoolean(value);
        SwingUtilities.invokeLater(() -> frame.setVisible(visible && !hidden));
        break;
      default:
    }
  }
}
