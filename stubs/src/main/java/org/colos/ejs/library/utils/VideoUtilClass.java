// Plain stand-in for the runtime library's video capture tool: it is not rebuilt.
package org.colos.ejs.library.utils;

/**
 * The video capture tool of a simulation.
 */
public class VideoUtilClass {
}
