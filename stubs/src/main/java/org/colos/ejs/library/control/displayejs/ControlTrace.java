// Stand-in for the runtime library's ControlTrace: the trace of a point on a drawing panel.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.drawing2d.ControlElement2D;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * A trace element of a view: while active, every update adds its (x,y).
 */
public class ControlTrace extends ControlElement2D {
  private final InteractiveTrace trace = (InteractiveTrace) getObject();
  private boolean active = false;

  public ControlTrace() { super(new InteractiveTrace()); }

  @Override
  protected void update() {
    super.update();
    if (active) trace.addPoint(trace.x, trace.y);
  }

  @Override
  protected void initialize() { trace.clear(); }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "active": active = toBoolean(value); break;
      case "skippoints": trace.skippoints = toInt(value); break;
      case "connected": trace.connected = toBoolean(value); break;
      case "markersize": trace.markersize = toInt(value); break;
      case "color": trace.lineColor = toColor(value); break;
      default: super.setValue(property, value);
    }
  }
}
