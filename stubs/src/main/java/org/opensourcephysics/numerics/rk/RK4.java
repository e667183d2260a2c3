// Stand-in for the runtime library's RK4: the classic fourth-order Runge-Kutta solver.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

/**
 * Classic fourth-order Runge-Kutta on the ODE's own state array, in place.
 */
public class RK4 implements ODESolverInterpolator {
  private final ODE ode;
  private double stepSize = 0.1;
  private double[] k1, k2, k3, k4, trial;

  public RK4(ODE ode) { this.ode = ode; }

  @Override
  public ODE getODE() { return ode; }

  @Override
  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    int size = ode.getState().length;
    k1 = new double[size];
    k2 = new double[size];
    k3 = new double[size];
    k4 = new double[size];
    trial = new double[size];
  }

  @Override
  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  @Override
  public double getInternalStepSize() { return stepSize; }

  @Override
  public double step() {
    double[] state = ode.getState();
    if (k1 == null || k1.length != state.length) initialize(stepSize);
    ode.getRate(state, k1);
    rate(state, k1, stepSize / 2, k2);
    rate(state, k2, stepSize / 2, k3);
    rate(state, k3, stepSize, k4);
    for (int i = 0; i < state.length; i++) {
      state[i] += stepSize * (k1[i] + 2 * k2[i] + 2 * k3[i] + k4[i]) / 6;
    }
    return stepSize;
  }

  /** The rate at state + h * slope. */
  private void rate(double[] state, double[] slope, double h, double[] result) {
    for (int i = 0; i < state.length; i++) trial[i] = state[i] + h * slope[i];
    ode.getRate(trial, result);
  }
}
