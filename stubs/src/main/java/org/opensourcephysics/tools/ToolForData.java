// Plain stand-in for the runtime library's data tool: it is not rebuilt.
package org.opensourcephysics.tools;

/**
 * The tool that takes data from a simulation.
 */
public class ToolForData {
  private static ToolForData tool = null;

  public static void setTool(ToolForData newTool) { tool = newTool; }
}
