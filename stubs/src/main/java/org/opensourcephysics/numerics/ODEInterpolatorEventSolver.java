// Stand-in for the runtime library's ODEInterpolatorEventSolver: steps a solver in internal steps.
package org.opensourcephysics.numerics;

/**
 * Advances its solver by the step size in internal steps of the internal step size. A step fails,
 * returning NaN with an error message, when it needs more than the maximum internal steps or the
 * state turns NaN or infinite. Tolerances serve adaptive solvers only; none is in use.
 */
public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize = 0.1;
  private double internalStepSize = 0.1;
  private int maximumInternalSteps = 10000;
  private boolean bestInterpolation = false;
  private boolean estimateFirstStep = false;
  private boolean enableExceptions = false;
  private double absoluteTolerance = 1.0e-6;
  private double relativeTolerance = 1.0e-6;
  private String errorMessage = null;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }

  public void initialize(double stepSize) {
    this.stepSize = internalStepSize = stepSize;
    solver.initialize(stepSize);
  }

  /** Restarts the solver from the current state. */
  public void reinitialize() { solver.initialize(internalStepSize); }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
  public void setInternalStepSize(double stepSize) { internalStepSize = stepSize; }
  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }
  public void setBestInterpolation(boolean best) { bestInterpolation = best; }
  public void setEstimateFirstStep(boolean estimate) { estimateFirstStep = estimate; }
  public void setEnableExceptions(boolean enable) { enableExceptions = enable; }

  public void setTolerances(double absolute, double relative) {
    absoluteTolerance = absolute;
    relativeTolerance = relative;
  }

  public String getErrorMessage() { return errorMessage; }

  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  /** Advances by the step size; returns the amount advanced, or NaN when it fails. */
  public double step() {
    double steps = Math.ceil(Math.abs(stepSize / internalStepSize));
    if (!(steps <= maximumInternalSteps)) {
      return fail("The step needs " + steps + " internal steps, more than the maximum of " + maximumInternalSteps);
    }
    double internal = Math.copySign(internalStepSize, stepSize);
    for (int i = 0; i < steps; i++) {
      double size = i < steps - 1 ? internal : stepSize - i * internal;
      if (Double.isNaN(internalStep(size))) return Double.NaN;
    }
    return stepSize;
  }

  /** Advances by one internal step; returns it, or NaN when it fails. */
  public double maxStep() { return internalStep(internalStepSize); }

  private double internalStep(double size) {
    solver.setStepSize(size);
    solver.step();
    for (double value : solver.getODE().getState()) {
      if (!Double.isFinite(value)) return fail("The state turned " + value + " at " + getIndependentVariableValue());
    }
    return size;
  }

  private double fail(String message) {
    errorMessage = message;
    return Double.NaN;
  }
}
