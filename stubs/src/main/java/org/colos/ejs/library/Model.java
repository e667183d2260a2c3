// Stand-in for the runtime library's Model: the base class of a generated simulation model.
package org.colos.ejs.library;

/**
 * The base of a model: its pages are run by the simulation, its buttons call these methods.
 */
public abstract class Model {
  /** The command line arguments the model was started with, or null. */
  protected String[] __theArguments = null;
  /** The applet that runs the model, or null. */
  protected LauncherApplet __theApplet = null;

  public abstract View _getView();
  public abstract Simulation _getSimulation();
  public abstract void _resetModel();
  public abstract void _initializeModel();
  public abstract void _stepModel();
  public abstract void _updateModel();
  public abstract void _freeMemory();

  public void _reset() { _getSimulation().reset(); }
  public void _initialize() { _getSimulation().initialize(); }
  public void _play() { _getSimulation().play(); }
  public void _pause() { _getSimulation().pause(); }
  public boolean _isPlaying() { return _getSimulation().isPlaying(); }

  /** Stops the simulation, frees the model's memory and disposes its windows. */
  public void _onExit() { _getSimulation().onExit(); }

  public boolean _isApplet() { return __theApplet != null; }
  public LauncherApplet _getApplet() { return __theApplet; }
}
