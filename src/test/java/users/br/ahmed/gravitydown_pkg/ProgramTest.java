/*
 * Tests the program as a user starts and runs it: the window's layout and first values, play and
 * pause, Reset against Init, the check boxes and the elements bound to them, and closing the
 * window. Each test makes its own model through Gui.start, and close exits it only if one was
 * made. Closing is tested in a separate Launch process, because closing the window ends the whole
 * program; a shutdown hook there reports whether memory was freed and the run stopped. A helper
 * snapshots the model's public instance variables so that Reset can be compared with the values
 * from start.
 */
package users.br.ahmed.gravitydown_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * The program as a user starts and runs it: its window, the buttons, the check boxes and closing.
 */
class ProgramTest {
  /**
   * The closing test makes no model here, since its program runs in its own process.
   */
  private gravitydown model;

  @AfterEach
  void close() throws Exception {
    if (model != null) Gui.onEdt(() -> { model._onExit(); return null; });
  }

  @Test
  void startOpensTheWindowDrawnFromTheModel() throws Exception {
    model = Gui.start();
    gravitydownView view = model._view;
    JFrame frame = (JFrame) view.drawingFrame;
    assertEquals("Frame", frame.getTitle());
    // The window opens at 615 by 635 pixels.
    assertEquals(615, frame.getWidth());
    assertEquals(635, frame.getHeight());
    assertEquals("Experiment 1", view.tabbedPanel.getTitleAt(0));
    assertEquals("Experiment 2", view.tabbedPanel.getTitleAt(1));
    // The buttons panel holds these six components in this order and nothing else.
    assertEquals(List.of(view.resetButton, view.buttoninit, view.playPauseButton, view.checkBoxshowv,
        view.checkBoxshowd, view.checkBoxshowp), List.of(view.buttonsPanel.getComponents()));
    assertEquals("show protractor ", view.checkBoxshowp.getText());
    // The protractor box stays off until the ball is released.
    assertFalse(view.checkBoxshowp.isEnabled());
    assertSame(ResourceLoader.getIcon("_data/play.gif"), view.playPauseButton.getIcon());
    assertEquals(model.ymin + model.size2, view.image.y);
    assertEquals(model.y2, view.imagehand.y);
    assertTrue(view.imagehand.visible);
    // The spring's height is measured from the top, ytop, down to its lower end, ys.
    assertEquals(model.ys - model.ytop, view.spring.sizeY);
    assertEquals("F=0.0 N", view.text.text);
    assertEquals("dy=0.0", view.text2sy.text);
    assertEquals(model.R, view.arrowW.sizeY);
  }

  @Test
  void playPauseRunsAndStopsTheSimulation() throws Exception {
    model = Gui.start();
    gravitydownView view = model._view;
    Gui.onEdt(() -> { view.playPauseButton.doClick(); return null; });
    assertTrue(model._isPlaying());
    // Time must pass 0.2 while playing before the pause is pressed.
    Gui.waitFor(() -> model.t > 0.2);
    assertSame(ResourceLoader.getIcon("_data/pause.gif"), view.playPauseButton.getIcon());
    Gui.onEdt(() -> { view.playPauseButton.doClick(); return null; });
    // Time is read on the Swing thread right after the pause, and 200 ms later it must not have
    // moved.
    double t = Gui.onEdt(() -> model.t);
    Thread.sleep(200);
    assertEquals(t, Gui.onEdt(() -> model.t));
    assertFalse(model._isPlaying());
    assertSame(ResourceLoader.getIcon("_data/play.gif"), view.playPauseButton.getIcon());
  }

  @Test
  void resetBringsEveryVariableBackToItsDefault() throws Exception {
    model = Gui.start();
    // These are the values the model has just after start, used as the defaults.
    Map<String, Object> defaults = variables(model);
    Gui.onEdt(() -> {
      model.g = 3;
      model.hangc = 2;
      model.showv = false;
      model.y2 = 0;
      model.wmsg = "changed";
      model._play();
      // Reset runs in the same Swing task, after the changes and after play began, so it must undo
      // all of them and the playing state too.
      model._view.resetButton.doClick();
      return null;
    });
    // Arrays were turned into strings, so Map equality compares their contents.
    assertEquals(defaults, variables(model));
    assertFalse(model._isPlaying());
    // The check box follows showv back to its default.
    assertTrue(model._view.checkBoxshowv.isSelected());
  }

  @Test
  void initRerunsTheInitializationPageOnly() throws Exception {
    model = Gui.start();
    Gui.onEdt(() -> {
      // g is changed too, but Init leaves it alone.
      model.g = 3;
      model.y1 = 5;
      model.release = true;
      model.hangc = 2;
      model.free[1] = false;
      return null;
    });
    // Five steps run before Init, so the model has moved away from its start values.
    Gui.steps(model, 5);
    Gui.onEdt(() -> {
      model._play();
      model._view.buttoninit.doClick();
      return null;
    });
    // Init stops the run, and the values asserted below still hold after five more steps.
    Gui.steps(model, 5);
    assertEquals(model.ytop - model.L0, model.ys);
    assertEquals("F=0.0 N", model._view.text.text);
    assertEquals(model.ymin + model.size2, model.y1);
    assertFalse(model.release);
    assertEquals(0, model.hangc);
    assertTrue(model.free[1]);
    assertFalse(model._isPlaying());
    // Init reruns only the initialization page and does not touch g, so g keeps 3, unlike after
    // Reset.
    assertEquals(3, model.g);
  }

  @Test
  void checkBoxesSetTheModelAndWhatIsBoundToThem() throws Exception {
    model = Gui.start();
    gravitydownView view = model._view;
    Gui.onEdt(() -> {
      // One click turns each box off.
      view.checkBoxshowv.doClick();
      view.checkBoxshowd.doClick();
      return null;
    });
    assertFalse(model.showv);
    assertFalse(model.showd);
    // Elements bound to these variables hide along with them.
    assertFalse(view.arrowdr.visible);
    assertFalse(view.text2sy.visible);
    Gui.onEdt(() -> { view.checkBoxshowd.doClick(); return null; });
    assertTrue(model.showd);
    assertTrue(view.text2sy.visible);
    Gui.onEdt(() -> {
      // Setting release and updating the view turns on the protractor box before it is clicked.
      model.release = true;
      model._view.update();
      view.checkBoxshowp.doClick();
      return null;
    });
    assertTrue(view.checkBoxshowp.isEnabled());
    assertTrue(model.showpr);
    assertTrue(view.image2.visible);
  }

  @Test
  void closingTheWindowRunsOnExitAndEndsTheProgram() throws Exception {
    // The program runs in its own JVM on the current display, so the program ending does not end
    // this test run.
    Process process = Launch.start(List.of(), System.getenv("DISPLAY"));
    assertTrue(process.waitFor(60, TimeUnit.SECONDS));
    String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    // A zero exit value and the hook's line show that the window's closing ran _onExit: the arrays
    // are freed and playing has stopped.
    assertEquals(0, process.exitValue(), output);
    assertTrue(output.contains("exited: freed=true playing=false"), output);
  }

  /** The values of the model's public variables. */
  private static Map<String, Object> variables(gravitydown model) throws Exception {
    return Gui.onEdt(() -> {
      Map<String, Object> values = new HashMap<String, Object>();
      for (Field field : gravitydown.class.getFields()) {
        // Static fields are skipped, and so are names that do not start with a letter, such as
        // _view.
        if (Modifier.isStatic(field.getModifiers()) || !field.getName().matches("[a-zA-Z]\\w*")) continue;
        Object value = field.get(model);
        // Array contents are frozen as strings, so later changes made in place to the same array
        // cannot alter the snapshot.
        if (value instanceof double[]) value = Arrays.toString((double[]) value);
        else if (value instanceof boolean[]) value = Arrays.toString((boolean[]) value);
        else if (value instanceof int[]) value = Arrays.toString((int[]) value);
        values.put(field.getName(), value);
      }
      return values;
    });
  }
}
