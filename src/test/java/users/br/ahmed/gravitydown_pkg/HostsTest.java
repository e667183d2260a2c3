package users.br.ahmed.gravitydown_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;

import appletviewer.AppletViewer;

/**
 * The program in its hosts (applet viewer, another program's frame), the model's solver and page
 * calls, the solver's error dialog and the command line options.
 */
class HostsTest {
  /**
   * This stays null in the tests that make no model, or whose model is reached only through a
   * host, so close then skips _onExit.
   */
  private gravitydown model;

  @AfterEach
  void close() throws Exception {
    // LauncherApplet.init sets this static flag, so it has to be cleared or later tests would run
    // as if in an applet.
    OSPRuntime.appletMode = false;
    // Host frames, dialogs and other windows left by a test are disposed here.
    for (Window window : Window.getWindows()) Gui.onEdt(() -> { window.dispose(); return null; });
    if (model != null) Gui.onEdt(() -> { model._onExit(); return null; });
  }

  @Test
  void theAppletShowsTheSimulationInItsHostAndStopsWhenClosed() throws Exception {
    // width and height become the applet's preferred size, and the eMersionURL parameter is what
    // makes the simulation open an EmersionConnection.
    JFrame host = openApplet("width=615", "height=658", "eMersionURL=http://localhost/emersion");
    gravitydownApplet applet = (gravitydownApplet) host.getContentPane().getComponent(0);
    model = (gravitydown) applet._model;
    // The applet takes the frame's content pane, while the program's own frame stays hidden.
    assertSame(model._view.getComponent("drawingFrame"), applet.getContentPane());
    assertFalse(model._view.drawingFrame.isShowing());
    assertNotNull(model._simulation.eMersion);
    Gui.onEdt(() -> { model._view.playPauseButton.doClick(); return null; });
    Gui.waitFor(() -> model.t > 0.1);
    // The closing event runs the viewer's listener, which calls stop and destroy, so playing has
    // ended and the model's arrays are freed.
    Gui.onEdt(() -> { host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING)); return null; });
    assertFalse(model._isPlaying());
    assertNull(model.xp);
  }

  @Test
  void theAppletMakesNoEmersionConnectionWithoutItsUrl() throws Exception {
    // Without parameters there is no eMersionURL, so no connection is made.
    JFrame host = openApplet();
    model = (gravitydown) ((gravitydownApplet) host.getContentPane().getComponent(0))._model;
    assertNull(model._simulation.eMersion);
  }

  @Test
  void theModelPaneRunsInsideAnotherProgramsFrame() throws Exception {
    JFrame host = Gui.onEdt(() -> new JFrame("Host"));
    JComponent pane = gravitydown.getModelPane(new String[0], host);
    Gui.onEdt(() -> {
      host.add(pane);
      host.setSize(615, 635);
      host.setVisible(true);
      return null;
    });
    // "Frame" is the title of the program's own window, and no window with that title may show
    // while the pane runs in the host.
    for (Frame frame : Frame.getFrames()) assertFalse("Frame".equals(frame.getTitle()) && frame.isShowing());
    assertEquals("Experiment 1", ((JTabbedPane) find(pane, JTabbedPane.class).get(0)).getTitleAt(0));
    // The play button is found by identity with the loaded icon, which works because
    // ResourceLoader hands back the same icon object for a path.
    AbstractButton play = find(pane, AbstractButton.class).stream()
        .map(AbstractButton.class::cast).filter(b -> b.getIcon() == ResourceLoader.getIcon("_data/play.gif")).findFirst().get();
    Gui.onEdt(() -> { play.doClick(); return null; });
    // The icon turning to pause shows that play started inside the host.
    Gui.waitFor(() -> play.getIcon() == ResourceLoader.getIcon("_data/pause.gif"));
  }

  @Test
  void theSolverCallsReachTheEvolutionPage() throws Exception {
    model = Gui.start();
    assertSame(model._getODE("Evol Page").getEventSolver(), model._getEventSolver("Evol Page"));
    ODEInterpolatorEventSolver before = model._getEventSolver("Evol Page");
    // Setting a new solver class replaces the page's event solver object.
    model._setSolverClass("Evol Page", RK4.class);
    assertNotSame(before, model._getEventSolver("Evol Page"));
    Gui.steps(model, 10);
    // Ten steps advance time by ten dt, so stepping still works after the solver changes.
    assertEquals(10 * model.dt, model.t, 1e-9);
    assertNull(model._getODE("Other Page"));
    // An unknown page throws nothing; the call only prints an error line on the error stream.
    String err = captured(true, () -> model._setSolverClass("Other Page", RK4.class));
    assertTrue(err.contains("There is no ODE with this name Other Page"), err);
  }

  @Test
  void pagesSwitchOnAndOff() throws Exception {
    model = Gui.start();
    // With the evolution page off, steps leave time at 0.
    model._setPageEnabled("Evol Page", false);
    Gui.steps(model, 5);
    assertEquals(0, model.t);
    model._setPageEnabled("Evol Page", true);
    Gui.steps(model, 5);
    assertEquals(5 * model.dt, model.t, 1e-9);
    // With the fixed relations page off, the floor clamp does not run, and y1 stays at -40.
    model._setPageEnabled("FixRel Page", false);
    Gui.onEdt(() -> {
      model.y1 = -40;
      model._simulation.updateAfterModelAction();
      return null;
    });
    assertEquals(-40, model.y1);
    model._setPageEnabled("FixRel Page", true);
    Gui.onEdt(() -> { model._simulation.updateAfterModelAction(); return null; });
    assertEquals(model.ymin + model.size2, model.y1);
    Gui.onEdt(() -> {
      // With the initialization page off, Init leaves y1 at 5 where it would otherwise put the
      // ball back on the floor.
      model._setPageEnabled("Init Page", false);
      model.y1 = 5;
      model._view.buttoninit.doClick();
      return null;
    });
    assertEquals(5, model.y1);
    // An unknown page only prints a warning on the output stream.
    String out = captured(false, () -> model._setPageEnabled("Other Page", true));
    assertTrue(out.contains("_setPageEnabled() warning. Page not found: Other Page"), out);
  }

  @Test
  void aFailedStepAsksWhetherToGoOn() throws Exception {
    model = Gui.start();
    Gui.onEdt(() -> {
      // An infinite speed makes the step fail, and the simulation asks in a dialog whether to go
      // on.
      model.vy1 = Double.POSITIVE_INFINITY;
      model._play();
      return null;
    });
    // Cancel stops the run.
    assertEquals(model._simulation.getEjsString("Error") + ": " + model._simulation.getEjsString("ODEError.Continue"),
        answer("OptionPane.cancelButtonText"));
    Gui.waitFor(() -> !model._isPlaying());
    Gui.onEdt(() -> { model._play(); return null; });
    // After No the run goes on and the question comes back, so Yes can be answered next; after Yes
    // the run goes on with no dialog for at least 300 ms.
    answer("OptionPane.noButtonText");
    assertTrue(model._isPlaying());
    answer("OptionPane.yesButtonText");
    Thread.sleep(300);
    assertTrue(model._isPlaying());
    assertTrue(find(null, JOptionPane.class).isEmpty());
  }

  @Test
  void theLookAndFeelOptionsSetItAndTheWindowDecoration() throws Exception {
    // The look and feel in use is saved so it can be set again below.
    String original = UIManager.getLookAndFeel().getClass().getName();
    try {
      gravitydown._common_initialization(new String[] { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      gravitydown._common_initialization(new String[] { "-_lookAndFeel", original, "-_decorateWindows" });
      assertEquals(original, UIManager.getLookAndFeel().getClass().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
      // Given last, without its value, the flag is passed over and the start goes on.
      assertTrue(gravitydown._common_initialization(new String[] { "-_doNotDecorateWindows", "-_lookAndFeel" }));
      assertEquals(original, UIManager.getLookAndFeel().getClass().getName());
    }
    finally {
      // Window decoration is a static default, and it is reset so later windows open undecorated.
      JFrame.setDefaultLookAndFeelDecorated(false);
      JDialog.setDefaultLookAndFeelDecorated(false);
    }
  }

  @Test
  void theScreenOptionOpensTheWindowOnThatScreen() throws Exception {
    // The display number lies from 300 to 599 and differs between processes whose pids differ
    // modulo 300.
    int display = 300 + (int) (ProcessHandle.current().pid() % 300);
    // The server has two screens, 0 and 1, so the option can pick the second one.
    Process server = new ProcessBuilder("Xvfb", ":" + display, "-nolisten", "tcp",
        "-screen", "0", "640x480x24", "-screen", "1", "640x480x24").redirectErrorStream(true).start();
    try {
      File socket = new File("/tmp/.X11-unix/X" + display);
      // The wait for the server's socket lasts up to 100 times 50 ms, about five seconds.
      for (int i = 0; i < 100 && !socket.exists(); i++) Thread.sleep(50);
      Process process = Launch.start(List.of("-Dscreen=1"), ":" + display);
      // Launch prints the index of the screen its frame opened on, then plays and closes the
      // window; the wait is bounded at 60 s.
      assertTrue(process.waitFor(60, TimeUnit.SECONDS));
      String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      assertTrue(output.contains("screen: 1"), output);
    }
    finally { server.destroy(); }
  }

  private static JFrame openApplet(String... pairs) throws Exception {
    // AppletViewer reads the class name first and the name=value pairs after it.
    List<String> args = new ArrayList<String>(List.of(gravitydownApplet.class.getName()));
    args.addAll(Arrays.asList(pairs));
    AppletViewer.main(args.toArray(new String[0]));
    // The viewer titles its frame with the class name, which is how the host frame is found.
    return (JFrame) Arrays.stream(Frame.getFrames())
        .filter(f -> gravitydownApplet.class.getName().equals(f.getTitle()) && f.isShowing()).findFirst().get();
  }

  /** Waits for the error dialog, presses its button of that text and returns "title: message". */
  private static String answer(String buttonKey) throws Exception {
    // The count must be exactly one, so an earlier dialog still showing would make the wait time
    // out.
    Gui.waitFor(() -> find(null, JOptionPane.class).size() == 1);
    JOptionPane question = (JOptionPane) find(null, JOptionPane.class).get(0);
    String asked = ((JDialog) question.getTopLevelAncestor()).getTitle() + ": " + question.getMessage();
    // The button is chosen by the look and feel's text for the key, so the match does not depend
    // on the locale.
    AbstractButton button = find(question, AbstractButton.class).stream().map(AbstractButton.class::cast)
        .filter(b -> UIManager.getString(buttonKey).equals(b.getText())).findFirst().get();
    Gui.onEdt(() -> { button.doClick(); return null; });
    // Waiting until the dialog is gone keeps the next answer from finding this same dialog.
    Gui.waitFor(() -> !question.isShowing());
    return asked;
  }

  /** The showing components of the type in the container, or in every window when it is null. */
  private static List<Component> find(Container container, Class<?> type) {
    List<Component> found = new ArrayList<Component>();
    // With a null container the search starts from every window, and it goes down into each nested
    // container.
    for (Component component : container == null ? Window.getWindows() : container.getComponents()) {
      if (type.isInstance(component) && component.isShowing()) found.add(component);
      if (component instanceof Container) found.addAll(find((Container) component, type));
    }
    return found;
  }

  /** What the task printed on the error or the output stream. */
  private static String captured(boolean error, Runnable task) {
    // The original stream is restored in finally, even when the task throws.
    PrintStream original = error ? System.err : System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Auto-flush puts all printed text into the buffer before it is read.
    PrintStream capture = new PrintStream(bytes, true, StandardCharsets.UTF_8);
    if (error) System.setErr(capture);
    else System.setOut(capture);
    try { task.run(); }
    finally {
      if (error) System.setErr(original);
      else System.setOut(original);
    }
    return bytes.toString(StandardCharsets.UTF_8);
  }
}
