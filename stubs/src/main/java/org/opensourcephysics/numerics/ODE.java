// Stand-in for the runtime library's ODE: a system of ordinary differential equations.
package org.opensourcephysics.numerics;

/**
 * A state array and the rate at which it changes; the last entry is the independent variable.
 */
public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
