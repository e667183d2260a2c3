/*
 * Builds the Swing window of a two-tab simulation and keeps a set of named variables in step
 * between the model object and the on-screen controls. The constructor links itself to the model
 * and builds every element in createControl on the Swing event thread. It then registers one
 * listener per variable name. read(String) copies one named value from the controls into the
 * matching model field and unblocks that variable. blockVariable(String) stops propagateValues
 * from pushing that variable's model value back out, and reset() restores constant element
 * properties, unblocks every variable and then calls the library reset.
 */
package users.br.ahmed.gravitydown_pkg;

import org.colos.ejs.library.control.EjsControl;

/**
 * This class is the default view of the simulation
 */
class gravitydownView extends EjsControl implements org.colos.ejs.library.View {


  /**
   * Owner simulation, set once in the constructor. It is used to query the play and pause state in
   * propagateValues and to pass every display string through translateString.
   */
  private gravitydownSimulation _simulation = null;
  /**
   * Model whose public fields read(String) writes and propagateValues() reads, under the same
   * names the element bindings use. It is obtained by casting the simulation's model, so a model
   * of any other type makes the constructor throw ClassCastException.
   */
  private gravitydown _model = null;




  /**
   * The element fields below are filled by createControl from each element's getObject() and stay
   * null until it has run. The constructor waits for createControl to finish, but a field can stay
   * null if createControl throws before reaching it.
   */
  public javax.swing.JPanel panel;
  public javax.swing.JPanel buttonsPanel;
  public javax.swing.JButton buttoninit;
  public javax.swing.JButton playPauseButton;
  public javax.swing.JCheckBox checkBoxshowv;
  public javax.swing.JCheckBox checkBoxshowd;
  public javax.swing.JCheckBox checkBoxshowp;
  public javax.swing.JTabbedPane tabbedPanel;
  public org.opensourcephysics.drawing2d.ElementArrow arrowdr;
  public org.opensourcephysics.drawing2d.ElementSegment segmenth1;
  public org.opensourcephysics.drawing2d.ElementSegment segmenth2;
  public org.opensourcephysics.drawing2d.ElementSegment segmentu;
  public org.opensourcephysics.drawing2d.ElementSegment segmentd;
  public org.opensourcephysics.drawing2d.ElementArrow arrowdl;
  public org.opensourcephysics.drawing2d.ElementArrow arrowyc;
  public org.opensourcephysics.drawing2d.ElementText text2sy;
  public org.opensourcephysics.drawing2d.ElementText text;
  public org.opensourcephysics.drawing2d.ElementArrow arrowW;

  public org.opensourcephysics.drawing2d.ElementImage image2;

  public org.opensourcephysics.drawing2d.ElementShape shaperec;





  public javax.swing.JButton resetButton;




  /**
   * Trace drawn in experiment1 from x1 and y1; its type comes from the displayejs package, unlike
   * the drawing2d elements around it.
   */
  public org.opensourcephysics.displayejs.InteractiveTrace trace;




  /**
   * Image set in experiment2 whose element count, positions, draggability and selection are bound
   * to n, xp, yp, free and id.
   */
  public org.opensourcephysics.drawing2d.Set imageSet;





  /**
   * Spring hung from (0, ytop) in experiment2, with its length supplied by a model method.
   */
  public org.opensourcephysics.drawing2d.ElementSpring spring;





  /**
   * Drawing panel of the second tab; unlike experiment1 it has a black background and is not
   * forced square.
   */
  public org.opensourcephysics.drawing2d.DrawingPanel2D experiment2;

  public org.opensourcephysics.drawing2d.ElementImage image;
  public org.opensourcephysics.drawing2d.ElementShape shape1;
  public org.opensourcephysics.drawing2d.ElementShape shape2;
  public org.opensourcephysics.drawing2d.ElementImage imagehand;
  public org.opensourcephysics.drawing2d.ElementSegment segmentR;
  public org.opensourcephysics.drawing2d.ElementSegment segmentTop;
  public org.opensourcephysics.drawing2d.ElementArrow arrowvy1;
  public org.opensourcephysics.drawing2d.ElementSegment segmentL;
  public org.opensourcephysics.drawing2d.DrawingPanel2D experiment1;
  public org.opensourcephysics.drawing2d.ElementShape shapecdot;
  public org.opensourcephysics.drawing2d.ElementShape shape3circle;

  public org.opensourcephysics.drawing2d.ElementShape shape3;
  public org.opensourcephysics.drawing2d.ElementShape shape;

  


  /**
   * Main visible frame, held as a plain Component because that is the type createControl casts it
   * to.
   */
  public java.awt.Component drawingFrame;




/**
 * One flag per variable handled by read(String). When a flag is true, propagateValues pushes that
 * model value to the view; when it is false, set by blockVariable, the push is held back.
 * read(String) for the same name and reset() set the flag true again. All flags start true, so the
 * first push covers every variable.
 */
private boolean __range_canBeChanged__ = true, __xmin_canBeChanged__ = true, __xmax_canBeChanged__ = true, __ymin_canBeChanged__ = true, __ymax_canBeChanged__ = true, __t_canBeChanged__ = true, __dt_canBeChanged__ = true, __size_canBeChanged__ = true, __size2_canBeChanged__ = true, __stroke_canBeChanged__ = true, __pi_canBeChanged__ = true, __scale1_canBeChanged__ = true, __g_canBeChanged__ = true, __y0_canBeChanged__ = true, __ytop_canBeChanged__ = true, __L_canBeChanged__ = true, __skip_canBeChanged__ = true, __showv_canBeChanged__ = true, __showd_canBeChanged__ = true, __y_canBeChanged__ = true, __drag_canBeChanged__ = true, __L0_canBeChanged__ = true, __springL_canBeChanged__ = true, __n_canBeChanged__ = true, __xp_canBeChanged__ = true, __yp_canBeChanged__ = true, __free_canBeChanged__ = true, __hangid_canBeChanged__ = true, __hangc_canBeChanged__ = true, __id_canBeChanged__ = true, __yend_canBeChanged__ = true, __xpc_canBeChanged__ = true, __ypc_canBeChanged__ = true, __prsize_canBeChanged__ = true, __showpr_canBeChanged__ = true, __x1_canBeChanged__ = true, __y1_canBeChanged__ = true, __vy1_canBeChanged__ = true, __m1_canBeChanged__ = true, __yL_canBeChanged__ = true, __ya_canBeChanged__ = true, __x2_canBeChanged__ = true, __y2_canBeChanged__ = true, __vy2_canBeChanged__ = true, __release_canBeChanged__ = true, __yb_canBeChanged__ = true, __yc_canBeChanged__ = true, __k_canBeChanged__ = true, __m_canBeChanged__ = true, __dy_canBeChanged__ = true, __ys_canBeChanged__ = true, __vy_canBeChanged__ = true, __b_canBeChanged__ = true, __add_canBeChanged__ = true, __R_canBeChanged__ = true, __cx_canBeChanged__ = true, __cy_canBeChanged__ = true, __dc_canBeChanged__ = true, __wmsg_canBeChanged__ = true, __f_canBeChanged__ = true, __dymsg_canBeChanged__ = true;

  /**
   * Steps run in a fixed order: the model is linked and reset, the elements are built and updated,
   * and the listeners are added last, after every element that binds those names exists.
   */
  public gravitydownView(gravitydownSimulation _simulation, String _reference, java.awt.Frame _frame)  {
    super(_simulation,_reference,_frame);
    this._simulation = _simulation;
    this._model = (gravitydown) _simulation.getModel();
    // Gives the model a reference back to this view before _resetModel runs, so model code can
    // reach the view during that first reset.
    _model._view = this;
    // Action strings in createControl, such as "_model._method_for_resetButton_action()", begin
    // with "_model.", the target name registered here; "_simulation" is registered the same way.
    addTarget("_simulation",this._simulation);
    addTarget("_model",this._model);
    // The model is reset before initialize() and before any element exists, so the values pushed
    // to the new elements later are the reset values.
    _model._resetModel();
    this.initialize();

    // Simulation updating is switched off for the rest of construction and switched back on only
    // after the elements exist and have been updated a second time.
    setUpdateSimulation(false);
    // The codebase comes from the jnlp.codebase system property. When that property is absent or
    // malformed, the URL constructor throws and the empty catch lets construction go on, leaving
    // the codebase as it was.
    try { this.setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) {/* do nothing */ }
    // This first update() runs before createControl, so no view element exists yet to receive
    // values.
    this.update();
    // SwingUtilities.invokeAndWait throws an Error when called from the event thread itself, so on
    // that thread createControl is called directly. From any other thread, element building is
    // handed to the event thread and this thread blocks until it finishes.
    if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
    else try {
      // If createControl throws on the event thread, invokeAndWait wraps the exception in
      // InvocationTargetException, which is only printed. Construction then continues with any
      // element fields not yet assigned still null; an interrupt is likewise only printed.
      javax.swing.SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } });
    } catch (java.lang.reflect.InvocationTargetException exc) {exc.printStackTrace();} catch (InterruptedException exc) {exc.printStackTrace();}

    // Called only after createControl has returned, when every element it names has been added.
    addElementsMenuEntries();
    // Second update(), the first one that runs after the elements built by createControl exist.
    this.update();
    // Updating is re-enabled only here, after both update() calls.
    setUpdateSimulation(true);

    // Each listener pairs a variable name with the action string apply("name"). Every name
    // registered from here on has a matching branch in read(String) and blockVariable(String) and
    // its own flag among the booleans declared above.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("stroke","apply(\"stroke\")");
    addListener("pi","apply(\"pi\")");
    addListener("scale1","apply(\"scale1\")");
    addListener("g","apply(\"g\")");
    addListener("y0","apply(\"y0\")");
    addListener("ytop","apply(\"ytop\")");
    addListener("L","apply(\"L\")");
    addListener("skip","apply(\"skip\")");
    addListener("showv","apply(\"showv\")");
    addListener("showd","apply(\"showd\")");
    addListener("y","apply(\"y\")");
    addListener("drag","apply(\"drag\")");
    addListener("L0","apply(\"L0\")");
    addListener("springL","apply(\"springL\")");
    addListener("n","apply(\"n\")");
    // xp and yp are array variables: read(String) copies them element by element into the model's
    // existing arrays rather than replacing those arrays.
    addListener("xp","apply(\"xp\")");
    addListener("yp","apply(\"yp\")");
    addListener("free","apply(\"free\")");
    addListener("hangid","apply(\"hangid\")");
    addListener("hangc","apply(\"hangc\")");
    addListener("id","apply(\"id\")");
    addListener("yend","apply(\"yend\")");
    addListener("xpc","apply(\"xpc\")");
    addListener("ypc","apply(\"ypc\")");
    addListener("prsize","apply(\"prsize\")");
    addListener("showpr","apply(\"showpr\")");
    addListener("x1","apply(\"x1\")");
    addListener("y1","apply(\"y1\")");
    addListener("vy1","apply(\"vy1\")");
    addListener("m1","apply(\"m1\")");
    addListener("yL","apply(\"yL\")");
    addListener("ya","apply(\"ya\")");
    addListener("x2","apply(\"x2\")");
    addListener("y2","apply(\"y2\")");
    addListener("vy2","apply(\"vy2\")");
    addListener("release","apply(\"release\")");
    addListener("yb","apply(\"yb\")");
    addListener("yc","apply(\"yc\")");
    addListener("k","apply(\"k\")");
    addListener("m","apply(\"m\")");
    addListener("dy","apply(\"dy\")");
    addListener("ys","apply(\"ys\")");
    addListener("vy","apply(\"vy\")");
    addListener("b","apply(\"b\")");
    addListener("add","apply(\"add\")");
    addListener("R","apply(\"R\")");
    addListener("cx","apply(\"cx\")");
    addListener("cy","apply(\"cy\")");
    addListener("dc","apply(\"dc\")");
    addListener("wmsg","apply(\"wmsg\")");
    addListener("f","apply(\"f\")");
    addListener("dymsg","apply(\"dymsg\")");

  }

  /**
   * The no-argument form does nothing; all copying from the controls into the model goes through
   * read(String).
   */
  public void read() { }

  /**
   * Copies the one named variable from its control into the matching model field and unblocks it.
   * Each branch is a separate if rather than an else-if, but the names are distinct, so at most
   * one branch runs. An unknown name or null changes nothing, because "range".equals(null) and
   * every other test is false.
   */
  public void read(String _vname) {
    if ("range".equals(_vname)) {
      // Scalar doubles are read with getDouble and overwrite the field whole; setting the flag
      // true lets the next propagateValues push this variable again.
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if ("xmin".equals(_vname)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("xmax".equals(_vname)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if ("ymin".equals(_vname)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if ("ymax".equals(_vname)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if ("t".equals(_vname)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if ("dt".equals(_vname)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if ("size".equals(_vname)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if ("size2".equals(_vname)) {
      _model.size2 = getDouble("size2");
      __size2_canBeChanged__ = true;
    }
    if ("stroke".equals(_vname)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
    }
    if ("pi".equals(_vname)) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__ = true;
    }
    if ("scale1".equals(_vname)) {
      _model.scale1 = getDouble("scale1");
      __scale1_canBeChanged__ = true;
    }
    if ("g".equals(_vname)) {
      _model.g = getDouble("g");
      __g_canBeChanged__ = true;
    }
    if ("y0".equals(_vname)) {
      _model.y0 = getDouble("y0");
      __y0_canBeChanged__ = true;
    }
    if ("ytop".equals(_vname)) {
      _model.ytop = getDouble("ytop");
      __ytop_canBeChanged__ = true;
    }
    if ("L".equals(_vname)) {
      _model.L = getDouble("L");
      __L_canBeChanged__ = true;
    }
    if ("skip".equals(_vname)) {
      // skip is read as an int, unlike the doubles around it; createControl also uses it as the
      // trace's skippoints value.
      _model.skip = getInt("skip");
      __skip_canBeChanged__ = true;
    }
    if ("showv".equals(_vname)) {
      // Booleans are read with getBoolean; showv and showd are the variables of the two checkboxes
      // built in createControl.
      _model.showv = getBoolean("showv");
      __showv_canBeChanged__ = true;
    }
    if ("showd".equals(_vname)) {
      _model.showd = getBoolean("showd");
      __showd_canBeChanged__ = true;
    }
    if ("y".equals(_vname)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if ("drag".equals(_vname)) {
      _model.drag = getBoolean("drag");
      __drag_canBeChanged__ = true;
    }
    if ("L0".equals(_vname)) {
      _model.L0 = getDouble("L0");
      __L0_canBeChanged__ = true;
    }
    if ("springL".equals(_vname)) {
      _model.springL = getDouble("springL");
      __springL_canBeChanged__ = true;
    }
    if ("n".equals(_vname)) {
      // n is read as an int and is also bound to imageSet's numberOfElements.
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if ("xp".equals(_vname)) {
      // The control value is cast to the exact array type, so a value of any other type throws
      // ClassCastException here instead of being converted.
      double[] values = (double[]) getValue("xp").getObject();
      int length = values.length;
      // Copies only min(incoming length, model length) entries into the existing model array. With
      // 5 incoming values and a model array of 3, indices 0 to 2 are written and the other two are
      // dropped. With 2 incoming and 3 in the model, index 2 keeps its old value. The array object
      // is never replaced, so its size stays whatever the model gave it.
      if (length > _model.xp.length) length = _model.xp.length;
      for (int i = 0; i < length; i++) _model.xp[i] = values[i];
      __xp_canBeChanged__ = true;
    }
    if ("yp".equals(_vname)) {
      double[] values = (double[]) getValue("yp").getObject();
      int length = values.length;
      if (length > _model.yp.length) length = _model.yp.length;
      for (int i = 0; i < length; i++) _model.yp[i] = values[i];
      __yp_canBeChanged__ = true;
    }
    if ("free".equals(_vname)) {
      // free is a boolean array, bound to imageSet's enabledPosition, and is copied with the same
      // length clamp as xp and yp.
      boolean[] values = (boolean[]) getValue("free").getObject();
      int length = values.length;
      if (length > _model.free.length) length = _model.free.length;
      for (int i = 0; i < length; i++) _model.free[i] = values[i];
      __free_canBeChanged__ = true;
    }
    if ("hangid".equals(_vname)) {
      // hangid is the only int array among the variables and is copied with the same clamped loop.
      int[] values = (int[]) getValue("hangid").getObject();
      int length = values.length;
      if (length > _model.hangid.length) length = _model.hangid.length;
      for (int i = 0; i < length; i++) _model.hangid[i] = values[i];
      __hangid_canBeChanged__ = true;
    }
    if ("hangc".equals(_vname)) {
      // hangc and id are read as ints; id is also bound to imageSet's elementSelected.
      _model.hangc = getInt("hangc");
      __hangc_canBeChanged__ = true;
    }
    if ("id".equals(_vname)) {
      _model.id = getInt("id");
      __id_canBeChanged__ = true;
    }
    if ("yend".equals(_vname)) {
      _model.yend = getDouble("yend");
      __yend_canBeChanged__ = true;
    }
    if ("xpc".equals(_vname)) {
      _model.xpc = getDouble("xpc");
      __xpc_canBeChanged__ = true;
    }
    if ("ypc".equals(_vname)) {
      _model.ypc = getDouble("ypc");
      __ypc_canBeChanged__ = true;
    }
    if ("prsize".equals(_vname)) {
      _model.prsize = getDouble("prsize");
      __prsize_canBeChanged__ = true;
    }
    if ("showpr".equals(_vname)) {
      _model.showpr = getBoolean("showpr");
      __showpr_canBeChanged__ = true;
    }
    if ("x1".equals(_vname)) {
      _model.x1 = getDouble("x1");
      __x1_canBeChanged__ = true;
    }
    if ("y1".equals(_vname)) {
      _model.y1 = getDouble("y1");
      __y1_canBeChanged__ = true;
    }
    if ("vy1".equals(_vname)) {
      _model.vy1 = getDouble("vy1");
      __vy1_canBeChanged__ = true;
    }
    if ("m1".equals(_vname)) {
      _model.m1 = getDouble("m1");
      __m1_canBeChanged__ = true;
    }
    if ("yL".equals(_vname)) {
      _model.yL = getDouble("yL");
      __yL_canBeChanged__ = true;
    }
    if ("ya".equals(_vname)) {
      _model.ya = getDouble("ya");
      __ya_canBeChanged__ = true;
    }
    if ("x2".equals(_vname)) {
      _model.x2 = getDouble("x2");
      __x2_canBeChanged__ = true;
    }
    if ("y2".equals(_vname)) {
      _model.y2 = getDouble("y2");
      __y2_canBeChanged__ = true;
    }
    if ("vy2".equals(_vname)) {
      _model.vy2 = getDouble("vy2");
      __vy2_canBeChanged__ = true;
    }
    if ("release".equals(_vname)) {
      _model.release = getBoolean("release");
      __release_canBeChanged__ = true;
    }
    if ("yb".equals(_vname)) {
      _model.yb = getDouble("yb");
      __yb_canBeChanged__ = true;
    }
    if ("yc".equals(_vname)) {
      _model.yc = getDouble("yc");
      __yc_canBeChanged__ = true;
    }
    if ("k".equals(_vname)) {
      _model.k = getDouble("k");
      __k_canBeChanged__ = true;
    }
    if ("m".equals(_vname)) {
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
    if ("dy".equals(_vname)) {
      _model.dy = getDouble("dy");
      __dy_canBeChanged__ = true;
    }
    if ("ys".equals(_vname)) {
      _model.ys = getDouble("ys");
      __ys_canBeChanged__ = true;
    }
    if ("vy".equals(_vname)) {
      _model.vy = getDouble("vy");
      __vy_canBeChanged__ = true;
    }
    if ("b".equals(_vname)) {
      _model.b = getDouble("b");
      __b_canBeChanged__ = true;
    }
    if ("add".equals(_vname)) {
      _model.add = getBoolean("add");
      __add_canBeChanged__ = true;
    }
    if ("R".equals(_vname)) {
      _model.R = getDouble("R");
      __R_canBeChanged__ = true;
    }
    if ("cx".equals(_vname)) {
      _model.cx = getDouble("cx");
      __cx_canBeChanged__ = true;
    }
    if ("cy".equals(_vname)) {
      _model.cy = getDouble("cy");
      __cy_canBeChanged__ = true;
    }
    if ("dc".equals(_vname)) {
      _model.dc = getDouble("dc");
      __dc_canBeChanged__ = true;
    }
    if ("wmsg".equals(_vname)) {
      // wmsg and dymsg are the only strings; the text and text2sy elements display them through
      // their %wmsg% and %dymsg% texts.
      _model.wmsg = getString("wmsg");
      __wmsg_canBeChanged__ = true;
    }
    if ("f".equals(_vname)) {
      _model.f = getDouble("f");
      __f_canBeChanged__ = true;
    }
    if ("dymsg".equals(_vname)) {
      _model.dymsg = getString("dymsg");
      __dymsg_canBeChanged__ = true;
    }
  }

  /**
   * Pushes model values to the view. The play and pause state is always pushed; each variable is
   * pushed only when its flag is true. A variable blocked by blockVariable is therefore skipped on
   * every call until read(String) or reset() sets its flag again.
   */
  public void propagateValues() {
    // _isPlaying and _isPaused have no flag and are pushed on every call; playPauseButton is bound
    // to _isPaused.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Each guarded push uses the same name string that read(String) reads and blockVariable tests,
    // so all three methods, the flag declaration and the listener list must be changed together
    // when a variable is added or renamed.
    if (__range_canBeChanged__) {
      setValue("range",_model.range);
    }
    if (__xmin_canBeChanged__) {
      setValue("xmin",_model.xmin);
    }
    if (__xmax_canBeChanged__) {
      setValue("xmax",_model.xmax);
    }
    if (__ymin_canBeChanged__) {
      setValue("ymin",_model.ymin);
    }
    if (__ymax_canBeChanged__) {
      setValue("ymax",_model.ymax);
    }
    if (__t_canBeChanged__) {
      setValue("t",_model.t);
    }
    if (__dt_canBeChanged__) {
      setValue("dt",_model.dt);
    }
    if (__size_canBeChanged__) {
      setValue("size",_model.size);
    }
    if (__size2_canBeChanged__) {
      setValue("size2",_model.size2);
    }
    if (__stroke_canBeChanged__) {
      setValue("stroke",_model.stroke);
    }
    if (__pi_canBeChanged__) {
      setValue("pi",_model.pi);
    }
    if (__scale1_canBeChanged__) {
      setValue("scale1",_model.scale1);
    }
    if (__g_canBeChanged__) {
      setValue("g",_model.g);
    }
    if (__y0_canBeChanged__) {
      setValue("y0",_model.y0);
    }
    if (__ytop_canBeChanged__) {
      setValue("ytop",_model.ytop);
    }
    if (__L_canBeChanged__) {
      setValue("L",_model.L);
    }
    if (__skip_canBeChanged__) {
      setValue("skip",_model.skip);
    }
    if (__showv_canBeChanged__) {
      setValue("showv",_model.showv);
    }
    if (__showd_canBeChanged__) {
      setValue("showd",_model.showd);
    }
    if (__y_canBeChanged__) {
      setValue("y",_model.y);
    }
    if (__drag_canBeChanged__) {
      setValue("drag",_model.drag);
    }
    if (__L0_canBeChanged__) {
      setValue("L0",_model.L0);
    }
    if (__springL_canBeChanged__) {
      setValue("springL",_model.springL);
    }
    if (__n_canBeChanged__) {
      setValue("n",_model.n);
    }
    if (__xp_canBeChanged__) {
      // xp and yp pushed here are the values behind imageSet's x and y bindings.
      setValue("xp",_model.xp);
    }
    if (__yp_canBeChanged__) {
      setValue("yp",_model.yp);
    }
    if (__free_canBeChanged__) {
      setValue("free",_model.free);
    }
    if (__hangid_canBeChanged__) {
      setValue("hangid",_model.hangid);
    }
    if (__hangc_canBeChanged__) {
      setValue("hangc",_model.hangc);
    }
    if (__id_canBeChanged__) {
      setValue("id",_model.id);
    }
    if (__yend_canBeChanged__) {
      setValue("yend",_model.yend);
    }
    if (__xpc_canBeChanged__) {
      setValue("xpc",_model.xpc);
    }
    if (__ypc_canBeChanged__) {
      setValue("ypc",_model.ypc);
    }
    if (__prsize_canBeChanged__) {
      setValue("prsize",_model.prsize);
    }
    if (__showpr_canBeChanged__) {
      setValue("showpr",_model.showpr);
    }
    if (__x1_canBeChanged__) {
      setValue("x1",_model.x1);
    }
    if (__y1_canBeChanged__) {
      setValue("y1",_model.y1);
    }
    if (__vy1_canBeChanged__) {
      setValue("vy1",_model.vy1);
    }
    if (__m1_canBeChanged__) {
      setValue("m1",_model.m1);
    }
    if (__yL_canBeChanged__) {
      setValue("yL",_model.yL);
    }
    if (__ya_canBeChanged__) {
      setValue("ya",_model.ya);
    }
    if (__x2_canBeChanged__) {
      setValue("x2",_model.x2);
    }
    if (__y2_canBeChanged__) {
      setValue("y2",_model.y2);
    }
    if (__vy2_canBeChanged__) {
      setValue("vy2",_model.vy2);
    }
    if (__release_canBeChanged__) {
      setValue("release",_model.release);
    }
    if (__yb_canBeChanged__) {
      setValue("yb",_model.yb);
    }
    if (__yc_canBeChanged__) {
      setValue("yc",_model.yc);
    }
    if (__k_canBeChanged__) {
      setValue("k",_model.k);
    }
    if (__m_canBeChanged__) {
      setValue("m",_model.m);
    }
    if (__dy_canBeChanged__) {
      setValue("dy",_model.dy);
    }
    if (__ys_canBeChanged__) {
      setValue("ys",_model.ys);
    }
    if (__vy_canBeChanged__) {
      setValue("vy",_model.vy);
    }
    if (__b_canBeChanged__) {
      setValue("b",_model.b);
    }
    if (__add_canBeChanged__) {
      setValue("add",_model.add);
    }
    if (__R_canBeChanged__) {
      setValue("R",_model.R);
    }
    if (__cx_canBeChanged__) {
      setValue("cx",_model.cx);
    }
    if (__cy_canBeChanged__) {
      setValue("cy",_model.cy);
    }
    if (__dc_canBeChanged__) {
      setValue("dc",_model.dc);
    }
    if (__wmsg_canBeChanged__) {
      setValue("wmsg",_model.wmsg);
    }
    if (__f_canBeChanged__) {
      setValue("f",_model.f);
    }
    if (__dymsg_canBeChanged__) {
      setValue("dymsg",_model.dymsg);
    }
  }

  /**
   * Marks one variable so that propagateValues skips it; the flag stays false until read(String)
   * for that name or reset(). Only the flag changes, and the model field and the control are left
   * alone. An unknown or null name matches no branch and changes nothing.
   */
  public void blockVariable(String _vname) {
    if ("range".equals(_vname)) {
      __range_canBeChanged__ = false;
    }
    if ("xmin".equals(_vname)) {
      __xmin_canBeChanged__ = false;
    }
    if ("xmax".equals(_vname)) {
      __xmax_canBeChanged__ = false;
    }
    if ("ymin".equals(_vname)) {
      __ymin_canBeChanged__ = false;
    }
    if ("ymax".equals(_vname)) {
      __ymax_canBeChanged__ = false;
    }
    if ("t".equals(_vname)) {
      __t_canBeChanged__ = false;
    }
    if ("dt".equals(_vname)) {
      __dt_canBeChanged__ = false;
    }
    if ("size".equals(_vname)) {
      __size_canBeChanged__ = false;
    }
    if ("size2".equals(_vname)) {
      __size2_canBeChanged__ = false;
    }
    if ("stroke".equals(_vname)) {
      __stroke_canBeChanged__ = false;
    }
    if ("pi".equals(_vname)) {
      __pi_canBeChanged__ = false;
    }
    if ("scale1".equals(_vname)) {
      __scale1_canBeChanged__ = false;
    }
    if ("g".equals(_vname)) {
      __g_canBeChanged__ = false;
    }
    if ("y0".equals(_vname)) {
      __y0_canBeChanged__ = false;
    }
    if ("ytop".equals(_vname)) {
      __ytop_canBeChanged__ = false;
    }
    if ("L".equals(_vname)) {
      __L_canBeChanged__ = false;
    }
    if ("skip".equals(_vname)) {
      __skip_canBeChanged__ = false;
    }
    if ("showv".equals(_vname)) {
      __showv_canBeChanged__ = false;
    }
    if ("showd".equals(_vname)) {
      __showd_canBeChanged__ = false;
    }
    if ("y".equals(_vname)) {
      __y_canBeChanged__ = false;
    }
    if ("drag".equals(_vname)) {
      __drag_canBeChanged__ = false;
    }
    if ("L0".equals(_vname)) {
      __L0_canBeChanged__ = false;
    }
    if ("springL".equals(_vname)) {
      __springL_canBeChanged__ = false;
    }
    if ("n".equals(_vname)) {
      __n_canBeChanged__ = false;
    }
    if ("xp".equals(_vname)) {
      __xp_canBeChanged__ = false;
    }
    if ("yp".equals(_vname)) {
      __yp_canBeChanged__ = false;
    }
    if ("free".equals(_vname)) {
      __free_canBeChanged__ = false;
    }
    if ("hangid".equals(_vname)) {
      __hangid_canBeChanged__ = false;
    }
    if ("hangc".equals(_vname)) {
      __hangc_canBeChanged__ = false;
    }
    if ("id".equals(_vname)) {
      __id_canBeChanged__ = false;
    }
    if ("yend".equals(_vname)) {
      __yend_canBeChanged__ = false;
    }
    if ("xpc".equals(_vname)) {
      __xpc_canBeChanged__ = false;
    }
    if ("ypc".equals(_vname)) {
      __ypc_canBeChanged__ = false;
    }
    if ("prsize".equals(_vname)) {
      __prsize_canBeChanged__ = false;
    }
    if ("showpr".equals(_vname)) {
      __showpr_canBeChanged__ = false;
    }
    if ("x1".equals(_vname)) {
      __x1_canBeChanged__ = false;
    }
    if ("y1".equals(_vname)) {
      __y1_canBeChanged__ = false;
    }
    if ("vy1".equals(_vname)) {
      __vy1_canBeChanged__ = false;
    }
    if ("m1".equals(_vname)) {
      __m1_canBeChanged__ = false;
    }
    if ("yL".equals(_vname)) {
      __yL_canBeChanged__ = false;
    }
    if ("ya".equals(_vname)) {
      __ya_canBeChanged__ = false;
    }
    if ("x2".equals(_vname)) {
      __x2_canBeChanged__ = false;
    }
    if ("y2".equals(_vname)) {
      __y2_canBeChanged__ = false;
    }
    if ("vy2".equals(_vname)) {
      __vy2_canBeChanged__ = false;
    }
    if ("release".equals(_vname)) {
      __release_canBeChanged__ = false;
    }
    if ("yb".equals(_vname)) {
      __yb_canBeChanged__ = false;
    }
    if ("yc".equals(_vname)) {
      __yc_canBeChanged__ = false;
    }
    if ("k".equals(_vname)) {
      __k_canBeChanged__ = false;
    }
    if ("m".equals(_vname)) {
      __m_canBeChanged__ = false;
    }
    if ("dy".equals(_vname)) {
      __dy_canBeChanged__ = false;
    }
    if ("ys".equals(_vname)) {
      __ys_canBeChanged__ = false;
    }
    if ("vy".equals(_vname)) {
      __vy_canBeChanged__ = false;
    }
    if ("b".equals(_vname)) {
      __b_canBeChanged__ = false;
    }
    if ("add".equals(_vname)) {
      __add_canBeChanged__ = false;
    }
    if ("R".equals(_vname)) {
      __R_canBeChanged__ = false;
    }
    if ("cx".equals(_vname)) {
      __cx_canBeChanged__ = false;
    }
    if ("cy".equals(_vname)) {
      __cy_canBeChanged__ = false;
    }
    if ("dc".equals(_vname)) {
      __dc_canBeChanged__ = false;
    }
    if ("wmsg".equals(_vname)) {
      __wmsg_canBeChanged__ = false;
    }
    if ("f".equals(_vname)) {
      __f_canBeChanged__ = false;
    }
    if ("dymsg".equals(_vname)) {
      __dymsg_canBeChanged__ = false;
    }
  }





  /**
   * Creates every view element in order, and each element's parent property names an element added
   * earlier in this method. Property values that are plain variable names, such as xmin or y1,
   * match the names pushed by propagateValues, while percent-wrapped strings name model methods.
   * Every element gets updateAfterModelAction() as its second action. The constructor runs this
   * method on the event thread.
   */
  private void createControl() {

    // hidden root frame
    addElement (new org.colos.ejs.library.control.swing.ControlFrame()
  		, "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100"); 

    // Visible main frame with a border layout; exit is true and onExit calls _model._onExit(). The
    // title and the 615 by 635 size are both passed to translateString under View.drawingFrame
    // keys, with the quoted literal as the default.
    drawingFrame = (java.awt.Component)	
    addElement (new org.colos.ejs.library.control.swing.ControlFrame()  
  		, "drawingFrame").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", _simulation.translateString("View.drawingFrame.title", "\"Frame\"")).setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "190,-31").setProperty("size", _simulation.translateString("View.drawingFrame.size", "\"615,635\"")).setProperty("background", "DARKGRAY").getObject(); 
    // panel sits at the south edge of the frame and holds only buttonsPanel, which is placed at
    // its east side.
    panel = (javax.swing.JPanel)	
    addElement (new org.colos.ejs.library.control.swing.ControlPanel()  
  		, "panel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "drawingFrame").setProperty("layout", "border").getObject(); 
    // Horizontal box, so its controls appear left to right in the order they are added: reset,
    // init, play/pause, then the three checkboxes.
    buttonsPanel = (javax.swing.JPanel)	
    addElement (new org.colos.ejs.library.control.swing.ControlPanel()  
  		, "buttonsPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "east").setProperty("parent", "panel").setProperty("layout", "HBOX").setProperty("borderType", "LOWERED_ETCHED").getObject(); 
    // The reset and init buttons call separate model methods; each takes its image and its 90 by
    // 35 size through translateString.
    resetButton = (javax.swing.JButton)	
    addElement (new org.colos.ejs.library.control.swing.ControlButton()  
  		, "resetButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("image", _simulation.translateString("View.resetButton.image", "\"_data/reset.gif\"")).setProperty("action", "_model._method_for_resetButton_action()").setProperty("size", _simulation.translateString("View.resetButton.size", "\"90,35\"")).getObject(); 
    buttoninit = (javax.swing.JButton)	
    addElement (new org.colos.ejs.library.control.swing.ControlButton()  
  		, "buttoninit").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("image", _simulation.translateString("View.buttoninit.image", "\"_data/init.gif\"")).setProperty("action", "_model._method_for_buttoninit_action()").setProperty("size", _simulation.translateString("View.buttoninit.size", "\"90,35\"")).getObject(); 
    // Two-state button bound to _isPaused. The On pair shows play.gif and calls
    // _method_for_playPauseButton_actionOn, and the Off pair shows pause.gif and calls
    // _method_for_playPauseButton_actionOff.
    playPauseButton = (javax.swing.JButton)	
    addElement (new org.colos.ejs.library.control.swing.ControlTwoStateButton()  
  		, "playPauseButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("variable", "_isPaused").setProperty("size", _simulation.translateString("View.playPauseButton.size", "\"80,35\"")).setProperty("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "\"_data/play.gif\"")).setProperty("actionOn", "_model._method_for_playPauseButton_actionOn()").setProperty("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "\"_data/pause.gif\"")).setProperty("actionOff", "_model._method_for_playPauseButton_actionOff()").getObject(); 
    // The showv and showd checkboxes start selected, and reset() selects them again.
    checkBoxshowv = (javax.swing.JCheckBox)	
    addElement (new org.colos.ejs.library.control.swing.ControlCheckBox()  
  		, "checkBoxshowv").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("variable", "showv").setProperty("selected", "true").setProperty("text", _simulation.translateString("View.checkBoxshowv.text", "\"show velocity\"")).setProperty("foreground", "192,255,64").getObject(); 
    checkBoxshowd = (javax.swing.JCheckBox)	
    addElement (new org.colos.ejs.library.control.swing.ControlCheckBox()  
  		, "checkBoxshowd").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("variable", "showd").setProperty("selected", "true").setProperty("text", _simulation.translateString("View.checkBoxshowd.text", "\"show displacement\"")).setProperty("foreground", "192,255,64").getObject(); 
    // The third checkbox is bound to showpr and gets no selected setting. Its enabled property is
    // bound to the model boolean release.
    checkBoxshowp = (javax.swing.JCheckBox)	
    addElement (new org.colos.ejs.library.control.swing.ControlCheckBox()  
  		, "checkBoxshowp").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "buttonsPanel").setProperty("variable", "showpr").setProperty("text", _simulation.translateString("View.checkBoxshowp.text", "\"show protractor \"")).setProperty("enabled", "release").setProperty("foreground", "192,255,64").getObject(); 
    // Both tab titles come from one comma-separated string. The tabs are experiment1, then
    // experiment2, the order in which those panels are added below.
    tabbedPanel = (javax.swing.JTabbedPane)	
    addElement (new org.colos.ejs.library.control.swing.ControlTabbedPanel()  
  		, "tabbedPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "drawingFrame").setProperty("tabTitles", _simulation.translateString("View.tabbedPanel.tabTitles", "\"Experiment 1,Experiment 2\"")).setProperty("foreground", "64,192,0").getObject(); 
    // Autoscale is off, and the visible range comes from xmin, xmax, ymin and ymax, so changing
    // those variables through read(String) moves the view. square is true here, unlike on
    // experiment2.
    experiment1 = (org.opensourcephysics.drawing2d.DrawingPanel2D)	
    addElement (new org.colos.ejs.library.control.swing.ControlDrawingPanel()  
  		, "experiment1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "tabbedPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "xmin").setProperty("maximumX", "xmax").setProperty("minimumY", "ymin").setProperty("maximumY", "ymax").setProperty("square", "true").setProperty("background", "255,255,255,255").getObject(); 
    // fillColor null leaves shape3 as a light gray outline; its position comes from two model
    // methods and both sides from size.
    shape3 = (org.opensourcephysics.drawing2d.ElementShape)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlShape2D()  
  		, "shape3").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment1").setProperty("x", "%_model._method_for_shape3_x()%").setProperty("y", "%_model._method_for_shape3_y()%").setProperty("sizeX", "size").setProperty("sizeY", "size").setProperty("lineColor", "LIGHTGRAY").setProperty("fillColor", "null").getObject(); 
    // The ball's y is the model's y1 directly and its x comes from a model method. enabledPosition
    // is false, and a dragAction calls _method_for_image_dragAction.
    image = (org.opensourcephysics.drawing2d.ElementImage)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlImage2D()  
  		, "image").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment1").setProperty("x", "%_model._method_for_image_x()%").setProperty("y", "y1").setProperty("sizeX", "size").setProperty("sizeY", "size").setProperty("enabledPosition", "false").setProperty("dragAction", "_model._method_for_image_dragAction()").setProperty("imageFile", _simulation.translateString("View.image.imageFile", "\"_data/ballBlue16.gif\"")).getObject(); 
    // shape1 and shape2 are both WHEEL shapes at height y0, with x and transformation from model
    // methods. Only shape1 is marked CENTERED, and only shape2 has enabledPosition false.
    shape1 = (org.opensourcephysics.drawing2d.ElementShape)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlShape2D()  
  		, "shape1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment1").setProperty("x", "%_model._method_for_shape1_x()%").setProperty("y", "y0").setProperty("sizeX", "size").setProperty("sizeY", "size").setProperty("transformation", "%_model._method_for_shape1_transformation()%").setProperty("style", "WHEEL").setProperty("elementposition", "CENTERED").setProperty("lineColor", "255,192,0").setProperty("fillColor", "GRAY").setProperty("lineWidth", "stroke").getObject(); 
    shape2 = (org.opensourcephysics.drawing2d.ElementShape)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlShape2D()  
  		, "shape2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment1").setProperty("x", "%_model._method_for_shape2_x()%").setProperty("y", "y0").setProperty("sizeX", "size").setProperty("sizeY", "size").setProperty("transformation", "%_model._method_for_shape2_transformation()%").setProperty("enabledPosition", "false").setProperty("style", "WHEEL").setProperty("lineColor", "255,192,0").setProperty("fillColor", "GRAY").setProperty("lineWidth", "stroke").getObject(); 
    // The hand image has enabledPosition true, sensitivity 0, and separate press, drag and release
    // actions. Its visibility and width come from model methods, its y from y2 and its height from
    // size.
    imagehand = (org.opensourcephysics.drawing2d.ElementImage)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlImage2D()  
  		, "imagehand").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment1").setProperty("x", "%_model._method_for_imagehand_x()%").setProperty("y", "y2").setProperty("sizeX", "%_model._method_for_imagehand_sizeX()%").setProperty("sizeY", "size").setProperty("visible", "%_model._method_for_imagehand_visible()%").setProperty("enabledPosition", "true").setProperty("sensitivity", "0").setProperty("pressAction", "_model._method_for_imagehand_pressAction()").setProperty("dragAction", "_model._method_for_imagehand_dragAction()").setProperty("releaseAction", "_model._method_for_imagehand_releaseAction()").setProperty("imageFile", _simulation.translateString("View.imagehand.imageFile", "\"_data/graspingHand.gif\"")).getObject(); 
    // segmentR and segmentL have sizeX 0, so they are vertical lines starting at height y0, at x2
    // and at x1. segmentL's length is yL, while segmentR's comes from a model method.
    segmentR = (org.opensourcephysics.drawing2d.ElementSegment)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlSegment2D()  
  		, "segmentR").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment1").setProperty("x", "x2").setProperty("y", "y0").setProperty("sizeX", "0").setProperty("sizeY", "%_model._method_for_segmentR_sizeY()%").setProperty("lineColor", "255,192,0").setProperty("lineWidth", "stroke").getObject(); 
    // segmentTop has sizeY 0, so it is horizontal; its start point and length all come from model
    // methods.
    segmentTop = (org.opensourcephysics.drawing2d.ElementSegment)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlSegment2D()  
  		, "segmentTop").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment1").setProperty("x", "%_model._method_for_segmentTop_x()%").setProperty("y", "%_model._method_for_segmentTop_y()%").setProperty("sizeX", "%_model._method_for_segmentTop_sizeX()%").setProperty("sizeY", "0").setProperty("lineColor", "255,192,0").setProperty("lineWidth", "stroke").getObject(); 
    // arrowdr, arrowdl and arrowyc have visible bound to showd, so the show displacement checkbox
    // switches all three together.
    arrowdr = (org.opensourcephysics.drawing2d.ElementArrow)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlArrow2D()  
  		, "arrowdr").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment1").setProperty("x", "%_model._method_for_arrowdr_x()%").setProperty("y", "yb").setProperty("sizeX", "0").setProperty("sizeY", "%_model._method_for_arrowdr_sizeY()%").setProperty("visible", "showd").setProperty("lineColor", "128,0,255").setProperty("fillColor", "128,0,255").getObject(); 
    // segmenth1 and segmenth2 are horizontal marks of length size, at heights yc and y1, each
    // shown according to its own model method.
    segmenth1 = (org.opensourcephysics.drawing2d.ElementSegment)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlSegment2D()  
  		, "segmenth1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment1").setProperty("x", "%_model._method_for_segmenth1_x()%").setProperty("y", "yc").setProperty("sizeX", "size").setProperty("sizeY", "0").setProperty("visible", "%_model._method_for_segmenth1_visible()%").setProperty("lineColor", "255,192,0").getObject(); 
    segmenth2 = (org.opensourcephysics.drawing2d.ElementSegment)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlSegment2D()  
  		, "segmenth2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment1").setProperty("x", "%_model._method_for_segmenth2_x()%").setProperty("y", "y1").setProperty("sizeX", "size").setProperty("sizeY", "0").setProperty("visible", "%_model._method_for_segmenth2_visible()%").setProperty("lineColor", "255,0,0").getObject(); 
    // segmentu starts at height yc and segmentd at ya; every other coordinate and their visibility
    // come from model methods.
    segmentu = (org.opensourcephysics.drawing2d.ElementSegment)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlSegment2D()  
  		, "segmentu").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment1").setProperty("x", "%_model._method_for_segmentu_x()%").setProperty("y", "yc").setProperty("sizeX", "%_model._method_for_segmentu_sizeX()%").setProperty("sizeY", "%_model._method_for_segmentu_sizeY()%").setProperty("visible", "%_model._method_for_segmentu_visible()%").setProperty("lineColor", "128,0,0").getObject(); 
    segmentd = (org.opensourcephysics.drawing2d.ElementSegment)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlSegment2D()  
  		, "segmentd").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment1").setProperty("x", "%_model._method_for_segmentd_x()%").setProperty("y", "ya").setProperty("sizeX", "%_model._method_for_segmentd_sizeX()%").setProperty("sizeY", "%_model._method_for_segmentd_sizeY()%").setProperty("visible", "%_model._method_for_segmentd_visible()%").setProperty("lineColor", "128,0,0").getObject(); 
    segmentL = (org.opensourcephysics.drawing2d.ElementSegment)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlSegment2D()  
  		, "segmentL").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment1").setProperty("x", "x1").setProperty("y", "y0").setProperty("sizeX", "0").setProperty("sizeY", "yL").setProperty("lineColor", "255,192,0").setProperty("lineWidth", "stroke").getObject(); 
    // Trace following (x1, y1). skippoints is the model's skip and recording is switched by a
    // model method. norepeat and connected are on, and clearAtInput is off.
    trace = (org.opensourcephysics.displayejs.InteractiveTrace)	
    addElement (new org.colos.ejs.library.control.displayejs.ControlTrace()  
  		, "trace").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment1").setProperty("x", "x1").setProperty("y", "y1").setProperty("memory", "1").setProperty("clearAtInput", "false").setProperty("skippoints", "skip").setProperty("active", "%_model._method_for_trace_active()%").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "255,0,255").setProperty("style", "ELLIPSE").setProperty("markersize", "5").getObject(); 
    // Arrow from (x1, y1) with vertical length vy1. Its visibility comes from a model method
    // rather than directly from showv.
    arrowvy1 = (org.opensourcephysics.drawing2d.ElementArrow)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlArrow2D()  
  		, "arrowvy1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment1").setProperty("x", "x1").setProperty("y", "y1").setProperty("sizeX", "0").setProperty("sizeY", "vy1").setProperty("visible", "%_model._method_for_arrowvy1_visible()%").setProperty("lineColor", "128,0,0").setProperty("fillColor", "128,0,0").getObject(); 
    arrowdl = (org.opensourcephysics.drawing2d.ElementArrow)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlArrow2D()  
  		, "arrowdl").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment1").setProperty("x", "%_model._method_for_arrowdl_x()%").setProperty("y", "ya").setProperty("sizeX", "%_model._method_for_arrowdl_sizeX()%").setProperty("sizeY", "%_model._method_for_arrowdl_sizeY()%").setProperty("visible", "showd").setProperty("lineColor", "128,0,255").setProperty("fillColor", "128,0,255").getObject(); 
    arrowyc = (org.opensourcephysics.drawing2d.ElementArrow)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlArrow2D()  
  		, "arrowyc").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment1").setProperty("x", "%_model._method_for_arrowyc_x()%").setProperty("y", "yc").setProperty("sizeX", "0").setProperty("sizeY", "%_model._method_for_arrowyc_sizeY()%").setProperty("visible", "showd").setProperty("lineColor", "BLACK").setProperty("fillColor", "BLACK").getObject(); 
    // A dot sized 2 by 2 with pixelSize true, so its size is counted in screen pixels rather than
    // in panel units.
    shapecdot = (org.opensourcephysics.drawing2d.ElementShape)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlShape2D()  
  		, "shapecdot").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment1").setProperty("x", "x1").setProperty("y", "%_model._method_for_shapecdot_y()%").setProperty("sizeX", "2").setProperty("sizeY", "2").setProperty("pixelSize", "true").setProperty("visible", "%_model._method_for_shapecdot_visible()%").setProperty("lineColor", "MAGENTA").setProperty("fillColor", "MAGENTA").getObject(); 
    // Image placed at xpc and ypc at its true size, with enabledPosition true and sensitivity 0;
    // its visibility comes from a model method.
    image2 = (org.opensourcephysics.drawing2d.ElementImage)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlImage2D()  
  		, "image2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment1").setProperty("x", "xpc").setProperty("y", "ypc").setProperty("trueSize", "true").setProperty("visible", "%_model._method_for_image2_visible()%").setProperty("enabledPosition", "true").setProperty("sensitivity", "0").setProperty("imageFile", _simulation.translateString("View.image2.imageFile", "\"_data/rapporteur.gif\"")).getObject(); 
    // Same fixed xmin to ymax range as experiment1, but without square, so the two axes can scale
    // differently.
    experiment2 = (org.opensourcephysics.drawing2d.DrawingPanel2D)	
    addElement (new org.colos.ejs.library.control.swing.ControlDrawingPanel()  
  		, "experiment2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "tabbedPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "xmin").setProperty("maximumX", "xmax").setProperty("minimumY", "ymin").setProperty("maximumY", "ymax").setProperty("background", "BLACK").getObject(); 
    // text2sy shows the dymsg string at a position from model methods and only while showd is
    // true.
    text2sy = (org.opensourcephysics.drawing2d.ElementText)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlText2D()  
  		, "text2sy").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment2").setProperty("x", "%_model._method_for_text2sy_x()%").setProperty("y", "%_model._method_for_text2sy_y()%").setProperty("pixelSize", "true").setProperty("visible", "showd").setProperty("text", _simulation.translateString("View.text2sy.text", "%dymsg%")).setProperty("font", "Monospaced,PLAIN,18").setProperty("elementposition", "WEST").setProperty("lineColor", "128,0,0").setProperty("fillColor", "128,0,0").getObject(); 
    // text shows the wmsg string at height ytop, with an x from a model method and no visibility
    // binding.
    text = (org.opensourcephysics.drawing2d.ElementText)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlText2D()  
  		, "text").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment2").setProperty("x", "%_model._method_for_text_x()%").setProperty("y", "ytop").setProperty("pixelSize", "true").setProperty("text", _simulation.translateString("View.text.text", "%wmsg%")).setProperty("font", "Monospaced,PLAIN,18").setProperty("elementposition", "WEST").setProperty("lineColor", "128,0,0").setProperty("fillColor", "128,0,0").getObject(); 
    // The number of images is n and their positions come from xp and yp, which read(String) copies
    // back with a length clamp. free sets enabledPosition for each element and id is the selected
    // element. Press, drag and release each call their own model method.
    imageSet = (org.opensourcephysics.drawing2d.Set)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlImageSet2D()  
  		, "imageSet").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment2").setProperty("numberOfElements", "n").setProperty("x", "xp").setProperty("y", "yp").setProperty("sizeX", "size").setProperty("sizeY", "size").setProperty("enabledPosition", "free").setProperty("elementSelected", "id").setProperty("pressAction", "_model._method_for_imageSet_pressAction()").setProperty("dragAction", "_model._method_for_imageSet_dragAction()").setProperty("releaseAction", "_model._method_for_imageSet_releaseAction()").setProperty("imageFile", _simulation.translateString("View.imageSet.imageFile", "\"_data/ballBlue16.gif\"")).getObject(); 
    // shape3circle and arrowW sit at x = 0 with y from model methods; arrowW's two components are
    // cx and cy.
    shape3circle = (org.opensourcephysics.drawing2d.ElementShape)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlShape2D()  
  		, "shape3circle").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment2").setProperty("x", "0").setProperty("y", "%_model._method_for_shape3circle_y()%").setProperty("sizeX", "%_model._method_for_shape3circle_sizeX()%").setProperty("sizeY", "%_model._method_for_shape3circle_sizeY()%").setProperty("lineColor", "255,192,0").setProperty("fillColor", "192,128,0,128").setProperty("lineWidth", "stroke").getObject(); 
    arrowW = (org.opensourcephysics.drawing2d.ElementArrow)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlArrow2D()  
  		, "arrowW").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment2").setProperty("x", "0").setProperty("y", "%_model._method_for_arrowW_y()%").setProperty("sizeX", "cx").setProperty("sizeY", "cy").setProperty("lineColor", "192,0,0").setProperty("fillColor", "192,0,0").getObject(); 
    // shape is created with visible false, and reset() sets it hidden again.
    shape = (org.opensourcephysics.drawing2d.ElementShape)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlShape2D()  
  		, "shape").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment2").setProperty("x", "0").setProperty("y", "ytop").setProperty("sizeX", "size2").setProperty("sizeY", "size2").setProperty("visible", "false").setProperty("lineColor", "MAGENTA").getObject(); 
    // Rectangle positioned by its NORTH point at (0, ytop), so its top edge sits at ytop. Its
    // height is L0 and its width comes from a model method.
    shaperec = (org.opensourcephysics.drawing2d.ElementShape)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlShape2D()  
  		, "shaperec").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment2").setProperty("x", "0").setProperty("y", "ytop").setProperty("sizeX", "%_model._method_for_shaperec_sizeX()%").setProperty("sizeY", "L0").setProperty("style", "RECTANGLE").setProperty("elementposition", "NORTH").setProperty("fillColor", "200,220,208").setProperty("lineWidth", "stroke").getObject(); 
    // Spring starting at (0, ytop) with sizeX 0, so it is vertical. Its length comes from a model
    // method, and it has radius size2 and 10 loops.
    spring = (org.opensourcephysics.drawing2d.ElementSpring)	
    addElement (new org.colos.ejs.library.control.drawing2d.ControlSpring2D()  
  		, "spring").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "experiment2").setProperty("x", "0").setProperty("y", "ytop").setProperty("sizeX", "0").setProperty("sizeY", "%_model._method_for_spring_sizeY()%").setProperty("radius", "size2").setProperty("loops", "10").setProperty("lineColor", "DARKGRAY").getObject(); 
  }

  /**
   * Re-applies only part of the constant properties from createControl, such as titles, images,
   * colours, styles and fixed sizes. Parent, layout, position, action strings and bound properties
   * (variable names and percent-wrapped methods) are not repeated. Afterwards every flag is set
   * true and super.reset() runs last.
   */
  public void reset() {

        
    // drawingFrame is made visible again, with its translated title and dark gray background.
    getElement("drawingFrame").setProperty("title", _simulation.translateString("View.drawingFrame.title", "\"Frame\"")).setProperty("visible", "true").setProperty("background", "DARKGRAY"); 
    // panel's only constant properties were parent, position and layout, none of which reset()
    // repeats, so nothing is re-applied to it.
    getElement("panel"); 
    getElement("buttonsPanel").setProperty("borderType", "LOWERED_ETCHED"); 
    getElement("resetButton").setProperty("image", _simulation.translateString("View.resetButton.image", "\"_data/reset.gif\"")).setProperty("size", _simulation.translateString("View.resetButton.size", "\"90,35\"")); 
    getElement("buttoninit").setProperty("image", _simulation.translateString("View.buttoninit.image", "\"_data/init.gif\"")).setProperty("size", _simulation.translateString("View.buttoninit.size", "\"90,35\"")); 
    getElement("playPauseButton").setProperty("size", _simulation.translateString("View.playPauseButton.size", "\"80,35\"")).setProperty("imageOn", _simulation.translateString("View.playPauseButton.imageOn", "\"_data/play.gif\"")).setProperty("imageOff", _simulation.translateString("View.playPauseButton.imageOff", "\"_data/pause.gif\""));
    // Both checkboxes are selected again, as at creation; checkBoxshowp gets no selected setting
    // either here or in createControl.
    getElement("checkBoxshowv").setProperty("selected", "true").setProperty("text", _simulation.translateString("View.checkBoxshowv.text", "\"show velocity\"")).setProperty("foreground", "192,255,64"); 
    getElement("checkBoxshowd").setProperty("selected", "true").setProperty("text", _simulation.translateString("View.checkBoxshowd.text", "\"show displacement\"")).setProperty("foreground", "192,255,64"); 
    getElement("checkBoxshowp").setProperty("text", _simulation.translateString("View.checkBoxshowp.text", "\"show protractor \"")).setProperty("foreground", "192,255,64"); 
    getElement("tabbedPanel").setProperty("tabTitles", _simulation.translateString("View.tabbedPanel.tabTitles", "\"Experiment 1,Experiment 2\"")).setProperty("foreground", "64,192,0"); 
    // experiment1 is set back to fixed, square scaling; its range is not repeated here and stays
    // bound to xmin through ymax.
    getElement("experiment1").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("square", "true").setProperty("background", "255,255,255,255"); 
    getElement("shape3").setProperty("lineColor", "LIGHTGRAY").setProperty("fillColor", "null"); 
    getElement("image").setProperty("enabledPosition", "false").setProperty("imageFile", _simulation.translateString("View.image.imageFile", "\"_data/ballBlue16.gif\"")); 
    getElement("shape1").setProperty("style", "WHEEL").setProperty("elementposition", "CENTERED").setProperty("lineColor", "255,192,0").setProperty("fillColor", "GRAY"); 
    getElement("shape2").setProperty("enabledPosition", "false").setProperty("style", "WHEEL").setProperty("lineColor", "255,192,0").setProperty("fillColor", "GRAY"); 
    getElement("imagehand").setProperty("enabledPosition", "true").setProperty("sensitivity", "0").setProperty("imageFile", _simulation.translateString("View.imagehand.imageFile", "\"_data/graspingHand.gif\"")); 
    getElement("segmentR").setProperty("sizeX", "0").setProperty("lineColor", "255,192,0"); 
    getElement("segmentTop").setProperty("sizeY", "0").setProperty("lineColor", "255,192,0"); 
    getElement("arrowdr").setProperty("sizeX", "0").setProperty("lineColor", "128,0,255").setProperty("fillColor", "128,0,255"); 
    getElement("segmenth1").setProperty("sizeY", "0").setProperty("lineColor", "255,192,0"); 
    getElement("segmenth2").setProperty("sizeY", "0").setProperty("lineColor", "255,0,0"); 
    getElement("segmentu").setProperty("lineColor", "128,0,0"); 
    getElement("segmentd").setProperty("lineColor", "128,0,0"); 
    getElement("segmentL").setProperty("sizeX", "0").setProperty("lineColor", "255,192,0"); 
    // The trace's fixed settings are re-applied, but not its bound x, y, skippoints or active
    // properties.
    getElement("trace").setProperty("memory", "1").setProperty("clearAtInput", "false").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "255,0,255").setProperty("style", "ELLIPSE").setProperty("markersize", "5"); 
    getElement("arrowvy1").setProperty("sizeX", "0").setProperty("lineColor", "128,0,0").setProperty("fillColor", "128,0,0"); 
    getElement("arrowdl").setProperty("lineColor", "128,0,255").setProperty("fillColor", "128,0,255"); 
    getElement("arrowyc").setProperty("sizeX", "0").setProperty("lineColor", "BLACK").setProperty("fillColor", "BLACK"); 
    getElement("shapecdot").setProperty("sizeX", "2").setProperty("sizeY", "2").setProperty("pixelSize", "true").setProperty("lineColor", "MAGENTA").setProperty("fillColor", "MAGENTA"); 
    getElement("image2").setProperty("trueSize", "true").setProperty("enabledPosition", "true").setProperty("sensitivity", "0").setProperty("imageFile", _simulation.translateString("View.image2.imageFile", "\"_data/rapporteur.gif\"")); 
    getElement("experiment2").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("background", "BLACK"); 
    getElement("text2sy").setProperty("pixelSize", "true").setProperty("font", "Monospaced,PLAIN,18").setProperty("elementposition", "WEST").setProperty("lineColor", "128,0,0").setProperty("fillColor", "128,0,0"); 
    getElement("text").setProperty("pixelSize", "true").setProperty("font", "Monospaced,PLAIN,18").setProperty("elementposition", "WEST").setProperty("lineColor", "128,0,0").setProperty("fillColor", "128,0,0"); 
    getElement("imageSet").setProperty("imageFile", _simulation.translateString("View.imageSet.imageFile", "\"_data/ballBlue16.gif\"")); 
    getElement("shape3circle").setProperty("x", "0").setProperty("lineColor", "255,192,0").setProperty("fillColor", "192,128,0,128"); 
    getElement("arrowW").setProperty("x", "0").setProperty("lineColor", "192,0,0").setProperty("fillColor", "192,0,0"); 
    getElement("shape").setProperty("x", "0").setProperty("visible", "false").setProperty("lineColor", "MAGENTA"); 
    getElement("shaperec").setProperty("x", "0").setProperty("style", "RECTANGLE").setProperty("elementposition", "NORTH").setProperty("fillColor", "200,220,208"); 
    getElement("spring").setProperty("x", "0").setProperty("sizeX", "0").setProperty("loops", "10").setProperty("lineColor", "DARKGRAY"); 
    // Every flag becomes true before super.reset(), so any variable blocked by blockVariable is
    // pushed again by the next propagateValues.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __size2_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __scale1_canBeChanged__ = true;
    __g_canBeChanged__ = true;
    __y0_canBeChanged__ = true;
    __ytop_canBeChanged__ = true;
    __L_canBeChanged__ = true;
    __skip_canBeChanged__ = true;
    __showv_canBeChanged__ = true;
    __showd_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __drag_canBeChanged__ = true;
    __L0_canBeChanged__ = true;
    __springL_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __xp_canBeChanged__ = true;
    __yp_canBeChanged__ = true;
    __free_canBeChanged__ = true;
    __hangid_canBeChanged__ = true;
    __hangc_canBeChanged__ = true;
    __id_canBeChanged__ = true;
    __yend_canBeChanged__ = true;
    __xpc_canBeChanged__ = true;
    __ypc_canBeChanged__ = true;
    __prsize_canBeChanged__ = true;
    __showpr_canBeChanged__ = true;
    __x1_canBeChanged__ = true;
    __y1_canBeChanged__ = true;
    __vy1_canBeChanged__ = true;
    __m1_canBeChanged__ = true;
    __yL_canBeChanged__ = true;
    __ya_canBeChanged__ = true;
    __x2_canBeChanged__ = true;
    __y2_canBeChanged__ = true;
    __vy2_canBeChanged__ = true;
    __release_canBeChanged__ = true;
    __yb_canBeChanged__ = true;
    __yc_canBeChanged__ = true;
    __k_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __dy_canBeChanged__ = true;
    __ys_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __b_canBeChanged__ = true;
    __add_canBeChanged__ = true;
    __R_canBeChanged__ = true;
    __cx_canBeChanged__ = true;
    __cy_canBeChanged__ = true;
    __dc_canBeChanged__ = true;
    __wmsg_canBeChanged__ = true;
    __f_canBeChanged__ = true;
    __dymsg_canBeChanged__ = true;
    // The library reset runs only after the element properties and all flags have been restored.
    super.reset();
  }
}
