// Plain stand-in for the connection to an eMersion server: it keeps the URL and opens nothing.
package org.colos.ejs.library;

/**
 * The link of an applet to the eMersion server named by its "eMersionURL" parameter.
 */
public class EmersionConnection {
  private final String url;

  public EmersionConnection(LauncherApplet applet, Simulation simulation) {
    url = applet.getParameter("eMersionURL");
  }
}
