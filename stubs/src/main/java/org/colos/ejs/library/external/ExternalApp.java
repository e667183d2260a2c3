// Plain stand-in for a link to an external program: none is linked.
package org.colos.ejs.library.external;

/**
 * An external program the model exchanges values with.
 */
public interface ExternalApp {
}
