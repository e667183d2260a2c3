// Plain stand-in for the runtime library's translator tool: it is not rebuilt.
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/**
 * The translator tool bound to a simulation.
 */
public class TranslatorUtilClass extends TranslatorUtil {
  public TranslatorUtilClass(Simulation simulation) { }
}
