// Plain stand-in for the runtime library's full data tool: it is not rebuilt.
package org.opensourcephysics.tools;

/**
 * The full version of the data tool.
 */
public class ToolForDataFull extends ToolForData {
}
