// Plain stand-in for the handler of links to external programs: none is linked.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

/**
 * Keeps the model's external programs; there are none, so there is nothing to reset.
 */
public class ExternalAppsHandler {
  public ExternalAppsHandler(Model model) { }

  /** Resets the initial conditions of the external programs. */
  public void resetIC() { }
}
