// Stand-in for the runtime library's ODESolverInterpolator: a solver that steps an ODE in place.
package org.opensourcephysics.numerics;

/**
 * Steps the state of its ODE by the step size.
 */
public interface ODESolverInterpolator {
  ODE getODE();
  void initialize(double stepSize);
  void setStepSize(double stepSize);
  double getInternalStepSize();
  /** Advances the state by one step and returns the step taken. */
  double step();
}
