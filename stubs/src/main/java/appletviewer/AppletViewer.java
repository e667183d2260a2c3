// Stand-in for an applet host (a browser or applet viewer): it does the host's part and no more.
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Runs "AppletViewer CLASS [name=value ...]": creates the applet in a frame sized from the width
 * and height parameters, with its code base at the class path root and the pairs as parameters,
 * then calls init() and start(); closing the frame calls stop() and destroy().
 */
@SuppressWarnings("removal")
public class AppletViewer implements AppletStub {
  private final Map<String, String> parameters = new HashMap<String, String>();
  private final URL codeBase;
  private final Applet applet;

  private AppletViewer(String className, String[] pairs) throws ReflectiveOperationException {
    for (String pair : pairs) {
      int equals = pair.indexOf('=');
      if (equals > 0) parameters.put(pair.substring(0, equals), pair.substring(equals + 1));
    }
    Class<?> appletClass = Class.forName(className);
    codeBase = appletClass.getProtectionDomain().getCodeSource().getLocation();
    applet = (Applet) appletClass.getDeclaredConstructor().newInstance();
  }

  public static void main(String[] args) throws Exception {
    String[] pairs = java.util.Arrays.copyOfRange(args, 1, args.length);
    AppletViewer viewer = new AppletViewer(args[0], pairs);
    SwingUtilities.invokeAndWait(() -> viewer.open(args[0]));
  }

  private void open(String title) {
    JFrame frame = new JFrame(title);
    frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    frame.add(applet);
    applet.setStub(this);
    if (parameters.containsKey("width") && parameters.containsKey("height")) {
      applet.setPreferredSize(new Dimension(Integer.parseInt(parameters.get("width")), Integer.parseInt(parameters.get("height"))));
    }
    applet.init();
    frame.pack();
    frame.setVisible(true);
    applet.start();
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
  }

  @Override
  public boolean isActive() { return applet.isShowing(); }

  @Override
  public URL getDocumentBase() { return codeBase; }

  @Override
  public URL getCodeBase() { return codeBase; }

  @Override
  public String getParameter(String name) { return parameters.get(name); }

  /** No browser holds the applet, so there is no context. */
  @Override
  public AppletContext getAppletContext() { return null; }

  @Override
  public void appletResize(int width, int height) { applet.setSize(width, height); }
}
