// Stand-in for the runtime library's Simulation: runs a model and keeps its view up to date.
package org.colos.ejs.library;

import java.awt.Window;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Plays a model on the Swing thread: each tick steps the model and updates the view.
 */
public abstract class Simulation {
  private static final ResourceBundle strings = ResourceBundle.getBundle("org.colos.ejs.library.ejs");
  private static String pathToLibrary = null;

  public TranslatorUtil translatorUtil = null;
  public VideoUtilClass videoUtil = null;
  public EmersionConnection eMersion = null;

  /** Coalescing, it posts no tick while one is running, so no step starts while another runs. */
  private final Timer timer = new Timer(50, event -> step());
  private Model model = null;
  private View view = null;
  private URL codebase = null;
  private boolean underEjs = false;
  private int stepsPerDisplay = 1;
  private boolean autoplay = false;
  private boolean exited = false;

  /** Sets where the library's own files are; nothing here reads them. */
  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }

  /** Sets the view and applies its locale. */
  public void setView(View view) {
    this.view = view;
    setViewLocale();
  }

  public View getView() { return view; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public void play() { if (!exited) timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }

  /** Brings the model back to its defaults, initializes it and shows it. */
  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    model._initializeModel();
    model._updateModel();
    view.update();
    if (autoplay) play();
  }

  /** Runs the model's initialization again and shows it. */
  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.update();
  }

  /** Copies a variable the user changed from the view into the model. */
  public void apply(String variable) { view.read(variable); }

  /** Runs the constraints after a model action and shows the result. */
  public void updateAfterModelAction() {
    if (exited) return;
    model._updateModel();
    view.update();
  }

  /** The model reads its own options in its main method; there are no others. */
  public void processArguments(String[] args) { }

  /** No translation files ship, so the default is the translation. */
  public String translateString(String key, String defaultValue) { return defaultValue; }

  /** Returns one of the runtime's own messages. */
  public String getEjsString(String key) { return strings.getString(key); }

  public List<String> getWindowsList() { return new ArrayList<String>(); }
  public String getMainWindow() { return null; }

  /** Sets the texts of the view for the current locale. */
  protected void setViewLocale() { }

  /** Returns the applet that runs the model, or null. */
  public LauncherApplet initEmersion() { return model._getApplet(); }

  /** Stops playing, frees the model and disposes its windows; nothing steps afterwards. */
  void onExit() {
    pause();
    exited = true;
    model._freeMemory();
    for (String name : getWindowsList()) {
      Object window = view.getElement(name).getObject();
      if (window instanceof Window) ((Window) window).dispose();
    }
  }

  private void step() {
    if (exited) return;
    for (int i = 0; i < stepsPerDisplay && isPlaying(); i++) {
      model._stepModel();
      model._updateModel();
    }
    view.update();
  }
}
