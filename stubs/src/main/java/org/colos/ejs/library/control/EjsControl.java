// Stand-in for the runtime library's EjsControl: the variable table and named elements of a view.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlFrame;

/**
 * Keeps the view's variables and elements, binds them both ways and calls the model's methods.
 */
public abstract class EjsControl {
  private static int defaultScreen = 0;

  private final Simulation simulation;
  private final String reference;
  private final Frame frame;
  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private final Map<String, Call> calls = new HashMap<String, Call>();
  private boolean updateSimulation = true;
  private URL userCodebase = null;

  /** A parsed method call: its target, method and arguments. */
  private record Call(Object target, Method method, Object[] arguments) { }

  /** A variable's value as the view holds it. */
  public static final class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }

  /**
   * When the reference names a window and a frame is given, that window does not show by itself.
   */
  public EjsControl(Simulation simulation, String reference, Frame frame) {
    this.simulation = simulation;
    this.reference = reference;
    this.frame = frame;
  }

  /** Frames open on this screen where it exists. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public static int getDefaultScreen() { return defaultScreen; }

  public abstract void propagateValues();
  public abstract void blockVariable(String variable);

  public void addTarget(String name, Object target) { targets.put(name, target); }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  /** Brings every element to its first state: traces are cleared. */
  public void initialize() {
    for (ControlElement element : elements.values()) element.initialize();
  }

  /** Brings every element to its first state. */
  public void reset() { initialize(); }

  /** Sends the model's values to the elements, on the Swing thread. */
  public void update() {
    if (!elements.isEmpty() && !SwingUtilities.isEventDispatchThread()) {
      try { SwingUtilities.invokeAndWait(this::update); }
      catch (InterruptedException | InvocationTargetException exc) { exc.printStackTrace(); }
      return;
    }
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  /** Names an element and hands it this control. */
  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    if (element instanceof ControlFrame && name.equals(reference) && frame != null) {
      ((ControlFrame) element).keepHidden();
    }
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** Returns the element's component; a frame gives its content pane. */
  public Component getComponent(String name) {
    ControlElement element = elements.get(name);
    return element == null ? null : element.getComponent();
  }

  /** The library's pop-up tools are not rebuilt, so no menu entries are added. */
  public void addElementsMenuEntries() { }

  /** Runs the action whenever the user changes the variable. */
  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<String>()).add(action);
  }

  public void setValue(String name, Object value) { variables.put(name, value); }

  public Value getValue(String name) {
    return variables.containsKey(name) ? new Value(variables.get(name)) : null;
  }

  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }
  public int getInt(String name) { return ((Number) variables.get(name)).intValue(); }
  public boolean getBoolean(String name) { return (Boolean) variables.get(name); }
  public String getString(String name) { return (String) variables.get(name); }

  boolean isVariable(String name) { return variables.containsKey(name); }

  /** Stores a value the user gave a variable and, while updates are on, passes it to the model. */
  void variableChanged(String variable, Object value) {
    blockVariable(variable);
    variables.put(variable, value);
    if (updateSimulation) {
      for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
    }
  }

  /**
   * Calls "[target.]method()" or "method(\"text\")"; with no target the method is the
   * simulation's. Returns the method's result, or null when the call fails.
   */
  Object invoke(String expression) {
    try {
      Call call = calls.get(expression);
      if (call == null) calls.put(expression, call = parse(expression));
      return call.method().invoke(call.target(), call.arguments());
    }
    catch (InvocationTargetException exc) { exc.getCause().printStackTrace(); }
    catch (ReflectiveOperationException | RuntimeException exc) { exc.printStackTrace(); }
    return null;
  }

  private Call parse(String expression) throws NoSuchMethodException {
    int open = expression.indexOf('(');
    String head = expression.substring(0, open).trim();
    String argument = expression.substring(open + 1, expression.lastIndexOf(')')).trim();
    Object[] arguments = argument.isEmpty() ? new Object[0] : new Object[] { argument.replace("\"", "") };
    int dot = head.lastIndexOf('.');
    Object target = dot < 0 ? simulation : targets.get(head.substring(0, dot));
    String name = head.substring(dot + 1);
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == arguments.length) {
        return new Call(target, method, arguments);
      }
    }
    throw new NoSuchMethodException(expression);
  }
}
