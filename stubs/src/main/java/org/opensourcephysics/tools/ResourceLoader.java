// Stand-in for the runtime library's ResourceLoader: finds images on the class path.
package org.opensourcephysics.tools;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * Looks a resource up on the class path under its own name, then under each search path.
 */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();
  private static final Map<String, ImageIcon> icons = new HashMap<String, ImageIcon>();

  public static void addSearchPath(String path) { if (!searchPaths.contains(path)) searchPaths.add(path); }

  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** Returns the image of that name, or null where there is none. */
  public static synchronized ImageIcon getIcon(String name) {
    if (icons.containsKey(name)) return icons.get(name);
    URL url = find(name);
    for (int i = 0; url == null && i < searchPaths.size(); i++) url = find(searchPaths.get(i) + name);
    ImageIcon icon = url == null ? null : new ImageIcon(url);
    icons.put(name, icon);
    return icon;
  }

  private static URL find(String name) {
    String path = name.startsWith("/") ? name.substring(1) : name;
    return ResourceLoader.class.getClassLoader().getResource(path);
  }
}
