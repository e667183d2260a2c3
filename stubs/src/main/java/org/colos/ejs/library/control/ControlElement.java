// Stand-in for the runtime library's ControlElement: a named element of a view and its properties.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * An element of a view. A property is a constant, a binding to a variable (both ways) or a call
 * of a model method that is made again at every update; action properties name the methods that
 * the user's changes run.
 */
public abstract class ControlElement {
  private static final Set<String> ACTIONS = Set.of("action", "actionOn", "actionOff",
      "pressAction", "dragAction", "releaseAction", "onExit", "_ejs_SecondAction_");

  EjsControl control = null;
  private String position = null;
  private final Map<String, String> bindings = new LinkedHashMap<String, String>();
  private final Map<String, String> expressions = new LinkedHashMap<String, String>();
  private final Map<String, String> actions = new LinkedHashMap<String, String>();

  /** Returns the Swing or drawing object behind this element. */
  public abstract Object getObject();

  /** Gives a property its value: a constant's text or a variable's or method's value. */
  protected abstract void setValue(String property, Object value);

  /**
   * Sets a property: "text" is a string constant, %name% a variable or a method call, a bare name
   * in the variable table a binding, anything else a constant.
   */
  public ControlElement setProperty(String property, String value) {
    bindings.remove(property);
    expressions.remove(property);
    if (ACTIONS.contains(property)) actions.put(property, value);
    else if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
      setValue(property, value.substring(1, value.length() - 1));
    }
    else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      String inner = value.substring(1, value.length() - 1);
      if (control.isVariable(inner)) bindings.put(property, inner);
      else expressions.put(property, inner);
    }
    else if (control.isVariable(value)) bindings.put(property, value);
    else if ("position".equals(property)) position = value;
    else if ("parent".equals(property)) control.getElement(value).addChild(this, position);
    else setValue(property, value);
    return this;
  }

  /** Returns the component that stands for this element in its parent. */
  public Component getComponent() {
    Object object = getObject();
    return object instanceof Component ? (Component) object : null;
  }

  /** Adds a child element at the position ("south", "center"...) its parent's layout takes. */
  protected void addChild(ControlElement child, String position) {
    Container container = (Container) getComponent();
    String constraint = position == null ? null
        : Character.toUpperCase(position.charAt(0)) + position.substring(1).toLowerCase();
    container.add(child.getComponent(), constraint);
    container.revalidate();
  }

  /** Takes the values of the bound variables and of the method calls. */
  protected void update() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) {
      EjsControl.Value value = control.getValue(binding.getValue());
      if (value != null && value.getObject() != null) setValue(binding.getKey(), value.getObject());
    }
    for (Map.Entry<String, String> expression : expressions.entrySet()) {
      Object value = control.invoke(expression.getValue());
      if (value != null) setValue(expression.getKey(), value);
    }
  }

  /** Brings the element to its first state. */
  protected void initialize() { }

  /** Gives the variable bound to the property the value the user set. */
  protected void userChange(String property, Object value) {
    String variable = bindings.get(property);
    if (variable != null) control.variableChanged(variable, value);
  }

  /** Runs the action of the property, then the second action. */
  protected void runActions(String property) {
    runAction(property);
    runAction("_ejs_SecondAction_");
  }

  protected void runAction(String property) {
    String action = actions.get(property);
    if (action != null) control.invoke(action);
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static int toInt(Object value) { return (int) toDouble(value); }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : "true".equalsIgnoreCase(value.toString().trim());
  }

  /** Reads "a,b" as two whole numbers. */
  protected static int[] toPair(Object value) {
    String[] parts = value.toString().split(",");
    return new int[] { toInt(parts[0]), toInt(parts[1]) };
  }

  /** Reads a colour: a name of java.awt.Color, "r,g,b", "r,g,b,a", or "null" for none. */
  protected static Color toColor(Object value) {
    String text = value.toString().trim();
    if (text.contains(",")) {
      String[] parts = text.split(",");
      int alpha = parts.length > 3 ? toInt(parts[3]) : 255;
      return new Color(toInt(parts[0]), toInt(parts[1]), toInt(parts[2]), alpha);
    }
    for (Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text)) {
        try { return (Color) field.get(null); }
        catch (IllegalAccessException exc) { return null; }
      }
    }
    return null;
  }

  /** Reads a font "Name,STYLE,size". */
  protected static Font toFont(Object value) {
    String[] parts = value.toString().split(",");
    int style = parts[1].contains("BOLD") ? Font.BOLD : Font.PLAIN;
    if (parts[1].contains("ITALIC")) style |= Font.ITALIC;
    return new Font(parts[0], style, toInt(parts[2]));
  }
}
