// Stand-in for the runtime library's EJSODE: an ODE of a model's evolution page.
package org.opensourcephysics.numerics;

/**
 * An ODE that owns its solver: what the model calls through it.
 */
public interface EJSODE extends ODE {
  void initializeSolver();
  ODEInterpolatorEventSolver getEventSolver();
  void setSolverClass(Class<?> solverClass);
}
