/*
 * Simulates two linked motions on top of the EJS Model base class. In the first, a mass at height
 * y1 follows a dragged hand position y2 and falls under gravity once it is released. In the
 * second, a damped vertical spring with end ys carries weights that are hung from it, one slot at
 * a time. Static helpers and constructors configure the library path and build a
 * gravitydownSimulation with its view, and the lifecycle methods reset fields, run initialization,
 * step the ODE and apply constraints. Each step, the inner ODE class advances the shared fields
 * y1, vy1, ys, vy and t, and then _constraints1 clamps the mass, stacks the hung weights and
 * derives the dial angle and the text labels. The _method_for_ callbacks give view elements their
 * positions and visibility, and turn press, drag and release gestures into changes of those same
 * fields.
 */
package users.br.ahmed.gravitydown_pkg;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * A class to allow simulations to be run stand-alone
 */
public class gravitydown extends Model {

  /**
   * The simulation and view
   */
  public gravitydownSimulation _simulation     = null;
  public gravitydownView       _view           = null;
  public gravitydown           _model          = this;

  /**
   * A method to pass the name of the model to the simulation
   * @return String
   */
  public static String _getEjsModel () { return "/users/br/ahmed/gravitydown.xml"; }

  /**
   * A method to pass the default directory to the simulation
   * @return String
   */
  public static String _getModelDirectory () { return "users/br/ahmed/"; }

  /**
   * A method to pass the default applet dimension to the simulation
   * @return Dimension
   */
  public static Dimension _getEjsAppletDimension () { return new Dimension(615, 658);  }

  /**
   * A method to pass the names of resource files to the simulation
   * @return Set
   */
  public static Set<String> _getEjsResources () {
    // Builds a fresh set on every call, so callers can modify the returned set without affecting
    // later calls.
    Set<String>  set = new HashSet<String> ();
    set.add("/_data/graspingHand.gif");
    set.add("/_data/init.gif");
    set.add("/_data/reset.gif");
    set.add("/_data/pause.gif");
    set.add("/_data/ballBlue16.gif");
    set.add("/_data/rapporteur.gif");
    set.add("/_data/play.gif");
    return set;
  }

  /**
   * A common initialization tasks for main(), getModelPanel(), and getModelPane()
   * @param args String[]
   * @return boolean
   */
  public static boolean _common_initialization (String[] args) {
    String _lookAndFeel = null;
    boolean _decorateWindows=true;
    // A null array is allowed and leaves the look-and-feel unset and window decoration on.
    if (args!=null) for (int i = 0; i<args.length; i++) {
      // This flag consumes the next argument as its value; given as the last argument, it is
      // ignored.
      if (args[i].equals("-_lookAndFeel") && i+1<args.length) _lookAndFeel = args[++i];
      else if (args[i].equals("-_decorateWindows")) _decorateWindows = true;
      else if (args[i].equals("-_doNotDecorateWindows")) _decorateWindows = false;
    }
    // The look and feel is only changed when a value followed the flag, so the decoration flags
    // alone have no effect.
    if (_lookAndFeel!=null) OSPRuntime.setLookAndFeel(_decorateWindows,_lookAndFeel);
    ResourceLoader.addSearchPath("users/br/ahmed/");
    boolean _home_set = false;
    boolean _launcher = false;
    try {
      // The library path is set here when the osp_ejs system property exists, and otherwise by the
      // fallback below, so it gets set on both paths.
      if (System.getProperty("osp_ejs")!=null) {
        _launcher = true;
        org.colos.ejs.library.Simulation.setPathToLibrary("D:/EJS_4.2.7/bin/config/"); _home_set = true;
      }
    } catch (Exception exc) { _home_set = false; }
    // A missing or non-numeric screen property makes parseInt throw, and the empty catch keeps the
    // default screen.
    try { org.colos.ejs.library.control.EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch(Exception exc) { }
    if (!_home_set) org.colos.ejs.library.Simulation.setPathToLibrary("D:/EJS_4.2.7/bin/config/");
    return true;
  }

  /**
   * Runs a simulation as a standalone application
   *
   * @param args String[]
   */
  public static void main(String[] args) {
    if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode()) return;
      else System.exit(-1);
    }
    new gravitydown(args);
  }

  /**
   * Returns the view panel as a JComponent for use in other applications
   * @param args String[] command line arguments
   * @param frame JFrame surrounding frame of the simulation, allows for window centering
   * @return JComponent the view panel without a frame around
   */
  public static JComponent getModelPane(String[] args,JFrame frame) {
    if (!_common_initialization(args)) return null;
    // The first argument names the view element to build around, and the same name is used to pull
    // that component back out of the view.
    gravitydown simulation = new gravitydown("drawingFrame",frame,null, null, args, true);
    return (JComponent) simulation._getView().getComponent("drawingFrame");
  }

  /**
   * Constructs a simulation with no command line arguments
   */
  public gravitydown() {
    this(null,null,null,null,null,false);
  }

  /**
   * Constructs a simulation with command line arguments
   *
   * @param args String[]
   */
  public gravitydown(String[] args) {
    this(null,null,null,null,args,true);
  }

  /**
   * Constructs a simulation in a frame with command line arguments
   *
   * @param frame String
   * @param window Frame
   * @param url URL
   * @param applet OSPApplet
   * @param args String[]
   * @param isStandAlone boolean
   */
  public gravitydown(String frame,Frame window, URL url, LauncherApplet applet, String[] args, boolean isStandAlone) {
    // Arguments and applet are stored before the simulation is built, since the simulation
    // receives this model and may read them during construction.
    __theArguments = args;
    __theApplet    = applet;
    NumberFormat format = NumberFormat.getInstance();
    if (format instanceof DecimalFormat) ((DecimalFormat)format).getDecimalFormatSymbols().setDecimalSeparator('.');
    _simulation = new gravitydownSimulation(this,frame,window,url,isStandAlone);
    // The view is taken from the simulation, not created here, so _view is only valid after the
    // simulation exists.
    _view = (gravitydownView) _simulation.getView();
    _simulation.processArguments(args);
  }

  public View _getView()             { return _view; }
  public Simulation _getSimulation() { return _simulation; }
  /**
   * One model step is taken per display update.
   */
  public int _getPreferredStepsPerDisplay() { return 1; }
  /**
   * Restores every model variable to the same defaults as the field initializers, then recreates
   * the arrays and the ODE object. With range 60 this gives xmin and ymin of -30, xmax and ymax of
   * 30, size 3, size2 1.5, y0 24 and ytop 18.
   */
  public void _resetModel() {
    _isEnabled_initialization1 = true;
    _isEnabled_evolution1 = true;
    _isEnabled_constraints1 = true;
    range = 60.0;
    xmin = -range/2.0;
    xmax = range/2.0;
    ymin = -range/2.0;
    ymax = range/2.0;
    t = 0.0;
    dt = 0.05;
    size = range/20.0;
    size2 = size/2.0;
    stroke = 2.0;
    pi = Math.PI;
    scale1 = 0.5;
    g = 10.0;
    y0 = ymax-2*size;
    ytop = y0-2*size;
    L = ytop-(ymin+size2);
    skip = 10;
    showv = true;
    showd = true;
    drag = false;
    L0 = 3.0*size;
    springL = L0;
    // The loops below fill yp, free and hangid using n, so their lengths follow n. Every weight
    // starts on the floor (yp = -28.5), free, and with no hang slot (-1).
    n = 8;
    xp = new double[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    yp = new double[n];
    for(int i=0;i<n ;i++) {
      yp[i] = ymin+size2;
    }
    free = new boolean[n];
    for(int i=0;i<n ;i++) {
      free[i] = true;
    }
    hangid = new int[n];
    for(int i=0;i<n ;i++) {
      hangid[i] = -1;
    }
    hangc = 0;
    id = 0;
    // Derived values are computed after the values they use: ys and yend both equal ytop - L0 = 18
    // - 9 = 9.
    yend = ytop-springL;
    prsize = size*5;
    showpr = false;
    x1 = xmin/2;
    y1 = ymin+size2;
    vy1 = 0.0;
    m1 = 1.0;
    yL = y1-y0+size2;
    ya = ymin+size2;
    x2 = xmax/2;
    y2 = ytop;
    vy2 = 0.0;
    release = false;
    yb = ytop;
    yc = y1;
    k = 10.0;
    m = 1.0;
    // The rest stretch m*g/k comes to 1*10/10 = 1 with these defaults.
    dy = m*g/k;
    ys = ytop-springL;
    vy = 0.0;
    b = 1.0;
    add = false;
    R = size*0.8;
    cx = 0.0;
    cy = R;
    dc = 0.0;
    wmsg = "";
    f = 0.0;
    dymsg = "";
    // Creating the ODE object registers it under "Evol Page" in _privateOdesList. Hashtable.put
    // replaces the previous entry, so the list keeps one evolution ODE.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  public void _initializeSolvers () {
    // Initializes every registered ODE, which copies the current variables into its state after
    // _initialization1 has set them.
    for (EJSODE iFinder : _privateOdesList.values())
      iFinder.initializeSolver();

  }

  public void _initializeModel() {
    if (_isEnabled_initialization1) _initialization1();
    _initializeSolvers ();   }

  /**
   * Only marks the solver for reinitialization, so the next step restarts the solver from the
   * current field values.
   */
  public void _resetSolvers () {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  public void _stepModel() {
    // One call advances the state by dt through the ODE, which writes y1, vy1, ys, vy and t back
    // into the fields.
    if (_isEnabled_evolution1) _ODEi_evolution1.step();
  }

  public void _updateModel() {
    if (_isEnabled_constraints1) _constraints1();
  }

  public void _freeMemory() {
    // After this the arrays and the ODE are null, so any reset, step or constraint call must come
    // after _resetModel has rebuilt them.
    xp = null;
    yp = null;
    free = null;
    hangid = null;
    _ODEi_evolution1 = null;
    System.gc();
  }

  protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE> ();
  /**
   * Lookups use the page name that the ODE registered under, and an unknown name yields null.
   */
  public EJSODE _getODE(String odeToSearch) {
    try { return _privateOdesList.get(odeToSearch); }
    catch (Exception exc) { return null; }
  }

  public ODEInterpolatorEventSolver _getEventSolver(String odeToSearch) {
    // An unknown name makes get return null, and the resulting exception is turned into a null
    // return.
    try { return (ODEInterpolatorEventSolver)(_privateOdesList.get(odeToSearch).getEventSolver()); }
    catch (Exception exc) { return null; }
  }

  public void _setSolverClass(String odeToSearch,Class<?> theClass) {
    // Replacing the solver class rebuilds the solver and event solver, and the next step
    // initializes them again.
    try {  _privateOdesList.get(odeToSearch).setSolverClass(theClass);  }
    catch (Exception exc) { System.err.println("There is no ODE with this name "+odeToSearch); }
  }

// ----------------------------------
// External Apps management
// ----------------------------------
  public String _externalInitCommand(String commandName) { return null; } // Warning: must have this name
  public void _externalSetValues(boolean foundValidData,ExternalApp externalApp) { } // Warning: must have this name
  public void _externalGetValues(boolean onlyFlagModelWaitsFor,ExternalApp externalApp) { } // Warning: must have this name
  private ExternalAppsHandler _external = new ExternalAppsHandler(this); // Warning: _external must always have this name
  /**
   * These initializers compute the same values that _resetModel assigns, and each one uses fields
   * declared above it. Declaration order therefore matters, for example size = 60/20 = 3 before
   * size2 = 1.5.
   */
  public double range = 60;
  public double xmin = -range/2;
  public double xmax = range/2;
  public double ymin = -range/2;
  public double ymax = range/2;
  public double t = 0;
  public double dt = 0.05;
  public double size = range/20;
  public double size2 = size/2;
  public double stroke = 2;
  public double pi = Math.PI;
  public double scale1 = 0.5;
  public double g = 10; // acceleration
  public double y0 = ymax-2*size;
  public double ytop = y0 - 2*size;
  /**
   * With ytop 18 and floor ymin + size2 = -28.5, this is 46.5.
   */
  public double L = (ytop-(ymin+size2)); // maximum stretch of spring
  public int skip = 10;
  public boolean showv = true;
  public boolean showd = true;
  public double y;
  public boolean drag = false;
  public double L0 = 3*size; // length of unstretched spring
  public double springL = L0; // initial length of spring
  /**
   * n bounds every loop over the weight arrays and the id check in the hang-drag handler.
   */
  public int n = 8;
  public double[] xp;
  public double[] yp;
  public boolean[] free;
  public int[] hangid;
  /**
   * hangc counts the weights attached so far. It gives the next free slot index and scales the
   * gravity term in the spring equation.
   */
  public int hangc = 0;
  public int id = 0;
  public double yend = ytop -springL;
  public double xpc,ypc;
  public double prsize = size*5;
  public boolean showpr = false;
// Free body
  public double x1 = xmin/2;
  public double y1 = ymin+size2;
  public double vy1 = 0; // position, velocity of mass (1)
  public double m1 = 1; //mass
  /**
   * With y1 = -28.5 and y0 = 24 this starts at -28.5 - 24 + 1.5 = -51.
   */
  public double yL = y1-y0+size2; //position of load
  public double ya = ymin + size2;
// pulling
  public double x2 = xmax/2; // position of hand (2)
  public double y2 = ytop;
  public double vy2 = 0;
  public boolean release = false;
  public double yb = ytop;
  /**
   * yc records the height of the mass when it is released and serves as the reference for the
   * displacement arrow.
   */
  public double yc = y1;
  public double k = 10; //spring constant
  public double m = 1; //mass
  public double dy = m*g/k; // initial stretch of spring
  public double ys = ytop - springL; //end of spring position
  public double vy = 0; // velocity of spring end
  public double b = 1.0;//friction coeff
// wall rotor
  public boolean add = false;
  public double R = size*0.8;
  public double cx = 0.0;
  public double cy = R;
  /**
   * dc is the dial angle in radians, recomputed from the spring stretch in _constraints1.
   */
  public double dc = 0;
// other
  public double f = 0; // force
  public String wmsg = "";
  public String dymsg = "";
  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;
  private _ODE_evolution1 _ODEi_evolution1;

  static {
    ToolForData.setTool(new ToolForDataFull());
  }

  /**
   * A page name that matches none of the three known names only prints a warning. Disabling or
   * enabling the evolution page also forces a solver reinitialization.
   */
  public void _setPageEnabled(String pageName, boolean enabled) {
    boolean found = false;
    if ("Init Page".equals(pageName)) { found=true; _isEnabled_initialization1 = enabled; }
    if ("Evol Page".equals(pageName)) { found=true; _isEnabled_evolution1 = enabled; _resetSolvers(); }
    if ("FixRel Page".equals(pageName)) { found=true; _isEnabled_constraints1 = enabled; }
    if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
  }

// initialization code
  public void _initialization1() {
    // Puts the mass back on the floor and the hand back at ytop, and pauses the run. It clears the
    // trace and detaches every weight, which zeroes hangc and makes all weights free again.
    yc = y1 = ymin + size2;
    y2 = ytop;
    t = 0.0;
    vy1 = 0;
    vy = 0;
    yL = y1-y0+size2;
    release = false;
    _pause();
    _view.trace.clear();
    drag = false;
    hangc = 0;
    for (int i=0; i<n; i++) {
      xp[i] = 0;
      yp[i] = ymin+size2;
      free[i] = true;
      hangid[i] = -1;
    }
    // The spring returns to its natural length, so ys is back at 18 - 9 = 9.
    springL = L0;
    ys = ytop - springL;
  }

// evolution code
  private class _ODE_evolution1 implements EJSODE {

    private ODESolverInterpolator __solver 	   = null;
    private ODEInterpolatorEventSolver __eventSolver = null;
    private Class<?> __solverClass = null;
    private double[] __state = null;
    private boolean __ignoreErrors = false;
    private boolean __mustInitialize = true;
    private boolean __isEnabled = true;
    /**
     * This flag is raised whenever a pushed field differs from the stored state, or after
     * initialization. It makes the next step call reinitialize so that external edits, such as
     * dragging, take effect.
     */
    private boolean __mustReinitialize = true;

    _ODE_evolution1() {
      __solverClass = RK4.class;
      __instantiateSolver();
      _privateOdesList.put("Evol Page",this);
    }

    public ODEInterpolatorEventSolver getEventSolver() { return __eventSolver; }

    public void setSolverClass(Class<?> theClass) {
      __solverClass = theClass;
      __instantiateSolver();
    }

    private void __instantiateSolver() {
      // A new zero-filled state means that any nonzero field value raises the reinitialize flag
      // during the push below.
      __state = new double[5];
      // Push initial conditions into the state vector
      __pushState();

      try { // Assumes it knows how to instantiate the solver
        // The solver class must have a constructor taking an ODE. If reflection fails, the
        // exception is only printed and __solver stays null.
        java.lang.reflect.Constructor<?> constructor1 = __solverClass.getDeclaredConstructor(new Class[]{ODE.class});
        __solver = (ODESolverInterpolator) constructor1.newInstance(this);
      } catch (Exception exc) { exc.printStackTrace(); }
      __eventSolver = new ODEInterpolatorEventSolver(__solver);
      __mustInitialize = true;
    }

    public void setEnabled(boolean enable) { __isEnabled = enable; }
    public double getIndependentVariableValue() { return __eventSolver.getIndependentVariableValue(); }
    public double getInternalStepSize() { return __eventSolver.getSolver().getInternalStepSize();	}

    /**
     * Tolerances and limits set here are set again in every step, while the initial step size
     * comes from dt.
     */
    public void initializeSolver() {
      __pushState();
      __eventSolver.initialize(dt);
      __eventSolver.setBestInterpolation(false);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setEstimateFirstStep(false);
      __eventSolver.setEnableExceptions(false);
      __eventSolver.setTolerances(1.0E-3, 1.0E-3);
      __mustReinitialize = true;
      __mustInitialize = false;
    }

    private void __pushState() {
      int index = 0;
      // Each comparison runs before its slot is overwritten, so the flag reports whether the field
      // changed since the last push or pull.
      if (__state[index] != y1) __mustReinitialize = true;
      __state[index++] = y1;
      if (__state[index] != vy1) __mustReinitialize = true;
      __state[index++] = vy1;
      if (__state[index] != ys) __mustReinitialize = true;
      __state[index++] = ys;
      if (__state[index] != vy) __mustReinitialize = true;
      __state[index++] = vy;
      if (__state[index] != t) __mustReinitialize = true;
      __state[index++] = t;
    }

    public void resetSolver() {
      __mustReinitialize = true;
    }

    private void __errorAction() {
      // After the user answers Yes once, later NaN results are no longer reported.
      if (__ignoreErrors) return; // Ignore after user already notified that he wants to ignore exception
      System.err.println(__eventSolver.getErrorMessage());
      Component component = _view.getComponent(_simulation.getMainWindow());
      int result = JOptionPane.showConfirmDialog(component,
          _simulation.getEjsString("ODEError.Continue"),
          _simulation.getEjsString("Error"),
          JOptionPane.YES_NO_CANCEL_OPTION);
      // Yes ignores errors from then on, Cancel pauses the run, and any other answer continues
      // just this time.
      if (result == JOptionPane.YES_OPTION)  __ignoreErrors = true; // next time ignore it
      else if (result == JOptionPane.CANCEL_OPTION) {
        _pause();   // Cancel means Pause now
      } // otherwise just ignore
    }

    public double step() { return __privateStep(false);  }
    public double solverStep() { return __privateStep(true); }

    private double __privateStep(boolean maxStep) {
      if (!__isEnabled) return 0.0;
      if (__mustInitialize)  initializeSolver();

      // dt is applied on every step, so a dt changed from the view takes effect on the next step.
      __eventSolver.setStepSize(dt);
      __eventSolver.setInternalStepSize(dt);
      __eventSolver.setMaximumInternalSteps(10000);
      __eventSolver.setTolerances(1.0E-3, 1.0E-3);
      __pushState();  // Get initial conditions from user
      if (__mustReinitialize) {
        __eventSolver.reinitialize();		// this propagates the changes
        __mustReinitialize = false;
      }
      double returned;
      if (maxStep) returned = __eventSolver.maxStep();
      else returned = __eventSolver.step();
      int index = 0;// Get updated state and apply new state to user variables
      // The order here must match __pushState and getRate: y1, vy1, ys, vy, t.
      y1 = __state[index++];
      vy1 = __state[index++];
      ys = __state[index++];
      vy = __state[index++];
      t = __state[index++];
      // A NaN result comes back from the event solver when stepping fails, because exceptions were
      // turned off during initialization.
      if (Double.isNaN(returned)) __errorAction();
      return returned;
    }

    public double[] getState() { return __state; }

    public void getRate(double[] state, double[] rate) { // the RATE function

      rate[rate.length-1] = 0; // the last variable is the independent, not a changing one
      // rate=f(state) follows
      int i=-1; //dummy index used for clarity of the following code (i=-1, 0, 1, 2, 3...)
      int vi=0; //dummy index used for clarity of the following code (0, 1, 2, 3, 4...)

      // These locals shadow the model fields so that the rate uses the solver's trial state, not
      // the stored values.
      double y1 = state[vi++];
      double vy1 = state[vi++];
      double ys = state[vi++];
      double vy = state[vi++];
      double t = state[vi++];

      vi=0;
      rate[vi++] = vy1;
      // getF reads the model fields release, y1 and g, not the trial state.
      rate[vi++] = getF()/m1;
      rate[vi++] = vy;
      // Spring force over mass, minus hangc*g, minus damping. At rest this gives stretch =
      // hangc*g*m/k, which is one unit per weight with the defaults.
      rate[vi++] = (k*(ytop-ys-L0)/m)-(hangc*g)-(b*vy);
      rate[vi++] = 1;
    }

  }

// constraints
  public void _constraints1() {
    // Assigning exactly ymin + size2 makes the equality test in the floor-dot visibility check
    // hold once the mass reaches the floor.
    if(y1 < ymin+size2) y1 = ymin+size2;
    for(int i=0; i<n;i++) {
      if (hangid[i] >-1) {
        // Hung weights stack downward from the spring end by slot. Slot 0 sits at ys - 1.5 and
        // slot 1 at ys - 4.5.
        yp[i] = ys-hangid[i]*size-size2;
        xp[i] = 0.0;}
    }
    


    // Spring force relative to 10*m*g sets the angle. A stretch of 1 with the defaults gives
    // 10*2π/100 = 0.2π.
    dc = k*(ytop-ys-L0)*pi*2/(10*m*g);
    cx = R*Math.sin(dc);
    cy = R*Math.cos(dc);
    // Rounds to one decimal by adding 0.5 to ten times the value and truncating: 12.34 becomes
    // 123.9, then 123, then 12.3.
    f = ((int) (k*(ytop-ys-L0)*10/m+0.5))/10.0;
    wmsg = "F="+f+" N";
    dymsg = "dy="+((int) ((ytop-ys-L0)*10+0.5))/10.0;
  }

//custom methods follow
  public double getF(){
      // The mass only accelerates after release and while it is above the floor, so it rests both
      // before the hand lets go and once it lands.
      if (release && y1 > ymin +size2) {
          return -g;
      }
     return 0.0;
    }
    
  /**
   * Returns true when the point (lx, ly) lies within size2 of the origin. Callers pass a weight's
   * offset from the target point.
   */
  public boolean check(double lx, double ly) {
    double distance = Math.sqrt(lx*lx+ly*ly);
    return  distance < size2;
  }
//custom methods end
  public void _method_for_resetButton_action() {this._reset();}
  public void _method_for_buttoninit_action() {this._initialize();}
  public void _method_for_playPauseButton_actionOn() {this._play();}
  public void _method_for_playPauseButton_actionOff() {this._pause();}
  public double _method_for_shape3_x() { return x1+0;}
  public double _method_for_shape3_y() { return ymin + size2;}
  public double _method_for_image_x() { return x1+0;}
  public void _method_for_image_dragAction() {
        // Keeps y1 between ymin/2 = -15 and y0 - size = 21, and mirrors it into y2.
        if (y1 > y0 -size) {y1 = y0 - size;}
        else if (y1 < ymin/2) {y1 = ymin/2;}
        y2 = -y1;}

  public double _method_for_shape1_x() { return x1+size2;}
  /**
   * Scales the mass height by size, with the opposite sign to the hand-side value below.
   */
  public double _method_for_shape1_transformation() { return -y1/size; }
  public double _method_for_shape2_x() { return x2-size2;}
  public double _method_for_shape2_transformation() { return y2/size; }
  public double _method_for_imagehand_x() { return x2+size2/2;}
  public double _method_for_imagehand_sizeX() { return 2*size;}
  public boolean _method_for_imagehand_visible() {   return !release; }

  public void _method_for_imagehand_pressAction() {
    drag = true;
}
   public void _method_for_imagehand_dragAction() {
    // Keeps the hand between ymin + 2*size = -24 and ytop = 18. Each unit the hand moves down
    // raises the mass by one unit: y2 = 8 gives y1 = -28.5 + 10 = -18.5.
    if (y2 > ytop) {y2 = ytop;}
    else if (y2 < ymin +2*size) {y2 = ymin +2*size;}
    y1 = ymin + size2 + (ytop - y2);
    yL = y1- y0+size2;
    yc = y1;
}
 /**
  * Records the release height in yc, then lets getF apply gravity and starts the run.
  */
 public void _method_for_imagehand_releaseAction() {
    yc = y1;
    release = true;
    _play();
}

  /**
   * Derived only from the hand position y2 and the fixed height y0.
   */
  public double _method_for_segmentR_sizeY() { return  y2-y0-size;}
  public double _method_for_segmentTop_x() { return x1 +size2;}
  public double _method_for_segmentTop_y() { return  y0+size2;}
  public double _method_for_segmentTop_sizeX() { return  x2-x1-size;}
  public double _method_for_arrowdr_x() { return x2-size;}
  public double _method_for_arrowdr_sizeY() { return y2-yb;}
  public double _method_for_segmenth1_x() { return x1-size;}
  public boolean _method_for_segmenth1_visible() { return showd && drag;}
  public double _method_for_segmenth2_x() { return x1-size;}
  public boolean _method_for_segmenth2_visible() { return showd && drag;}
  public double _method_for_segmentu_x() { return x1-size;}
  public double _method_for_segmentu_sizeX() { return x2-x1;}
  public double _method_for_segmentu_sizeY() {   return ytop-yc; }
  public boolean _method_for_segmentu_visible() {    return drag && showd; }
  public double _method_for_segmentd_x() { return x1-size;}
  public double _method_for_segmentd_sizeX() { return x2-x1;}
  public double _method_for_segmentd_sizeY() { return y2-ya; }
  public boolean _method_for_segmentd_visible() { return drag && showd; }
  /**
   * The trace records only while running and while the mass is more than one size above ymin.
   */
  public boolean _method_for_trace_active() { return _isPlaying() && y1 > ymin + size;}
  public boolean _method_for_arrowvy1_visible() { return _isPlaying() && showv;}
  public double _method_for_arrowdl_x() { return x1-size;}
  public double _method_for_arrowdl_sizeX() { return 0.0;}
  public double _method_for_arrowdl_sizeY() { return y1-ya;}
  public double _method_for_arrowyc_x() { return x1-size;}
  /**
   * Displacement from the release height yc, which is zero at the moment of release.
   */
  public double _method_for_arrowyc_sizeY() { return y1-yc;}
  public double _method_for_shapecdot_y() { return ymin + size2;}
  public boolean _method_for_shapecdot_visible() { return y1 == ymin + size2;}
  public boolean _method_for_image2_visible() { return showpr && release;}
  public double _method_for_text2sy_x() { return size*1.2;}
  public double _method_for_text2sy_y() { return ytop-L0;}
  public double _method_for_text_x() { return size*1.2;}

  public void _method_for_imageSet_pressAction() {
    add = false;
}
 public  void _method_for_imageSet_dragAction() {
   // id must index a weight. The dragged weight snaps into the next slot when it comes within
   // size2 of the point (0, ys - hangc*size).
   if (id >-1 && id <n && check(xp[id],yp[id]+(hangc*size)-ys)){
       free[id] = false;
       hangid[id]= hangc;
       // The weight is moved to just below the spring end, and _constraints1 then places it by its
       // slot.
       xp[id] = 0.0; yp[id] = ys - size2;
       add = true;}
}

  public void _method_for_imageSet_releaseAction() {
    // hangc is incremented only on release, so a snapped weight joins the spring equation and the
    // stacking once the drag ends.
    if (add){hangc+=1; _play(); add= false;}
}
  public double _method_for_shape3circle_y() { return ytop+size;}
  public double _method_for_shape3circle_sizeX() { return 2*size;}
  public double _method_for_shape3circle_sizeY() { return 2*size;}
  public double _method_for_arrowW_y() { return ytop + size;}
  public double _method_for_shaperec_sizeX() { return size*1.2;}
  /**
   * Negative whenever ys lies below ytop, for example 9 - 18 = -9 at natural length.
   */
  public double _method_for_spring_sizeY() { return ys-ytop;}

}
