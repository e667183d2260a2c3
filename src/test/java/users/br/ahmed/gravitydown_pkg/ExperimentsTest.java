/*
 * Tests of the two experiments, driven by mouse events that Gui aims at world coordinates on the
 * drawing panels, and of the clamping, snapping and rounding rules they rely on. Each test gets a
 * new model and window from open and exits it in close, so no positions, traces or hung balls
 * carry over from one test to the next. Changes to the model and reads of rendered state go
 * through Gui.onEdt, so they happen on the Swing thread. Two helpers render the first panel to
 * count trace pixels, and pause the play loop before stepping the spring by hand.
 */
package users.br.ahmed.gravitydown_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.stream.IntStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Both experiments driven by the mouse through the drawing panels, and the rules they rest on.
 */
class ExperimentsTest {
  /**
   * Gui.mouse rounds each point to a whole pixel, so a dragged position comes back only to within
   * this tolerance in world units.
   */
  private static final double PIXEL = 0.2;
  private gravitydown model;
  private gravitydownView view;

  @BeforeEach
  void open() throws Exception {
    // Gui.start waits until the frame shows, so the panels have a size before any world point is
    // turned into pixels.
    model = Gui.start();
    view = model._view;
  }

  /**
   * Exiting after each test stops the simulation and disposes its windows, so nothing from one
   * test keeps running into the next.
   */
  @AfterEach
  void close() throws Exception { Gui.onEdt(() -> { model._onExit(); return null; }); }

  @Test
  void pullingTheRopeLiftsTheBallAndReleasingDropsItToTheFloor() throws Exception {
    // ymin + size2 is the ball centre's height when it rests on the floor, the same value the
    // floor clamp in theFloorHoldsTheBall gives.
    double floor = model.ymin + model.size2;
    // The hand image sits at y2, so pressing at its x and at y2 grabs the hand.
    Gui.mouse(view.experiment1, MouseEvent.MOUSE_PRESSED, new double[] { view.imagehand.x, model.y2 });
    Gui.mouse(view.experiment1, MouseEvent.MOUSE_DRAGGED, new double[] { view.imagehand.x, 10 });
    assertEquals(10, model.y2, PIXEL);
    // The rope ties the ball to the hand: the ball rises by as much as the hand falls below ytop,
    // which gives y1 = floor + ytop - y2.
    assertEquals(floor + model.ytop - model.y2, model.y1, 1e-9);
    assertEquals(model.y1, view.image.y);
    assertTrue(view.segmentu.visible);
    // The height of the fall runs from the lifted centre down to the resting centre, so it feeds
    // the free-fall speed check below.
    double height = model.y1 - floor;
    Gui.mouse(view.experiment1, MouseEvent.MOUSE_RELEASED, new double[] { view.imagehand.x, 10 });
    assertTrue(model.release);
    assertTrue(model._isPlaying());
    assertFalse(view.imagehand.visible);
    assertTrue(view.arrowvy1.visible);
    // An exact comparison works only because the floor clamp sets y1 to exactly floor when the
    // ball lands.
    Gui.waitFor(() -> model.y1 == floor);
    // Free fall gives a speed of sqrt(2 g h) at impact, downward; for example a drop of 5 with g
    // of 10 gives -10. The tolerance is one step's change in speed, g times dt, since the landing
    // can fall inside a step.
    assertEquals(-Math.sqrt(2 * model.g * height), model.vy1, model.g * model.dt);
    assertTrue(view.shapecdot.visible);
    assertTrue(tracePixelsAboveTheFloor() > 0);
    // The protractor box is off at start and comes on once the ball has been released.
    assertTrue(view.checkBoxshowp.isEnabled());
    Gui.onEdt(() -> { view.checkBoxshowp.doClick(); return null; });
    assertTrue(view.image2.visible);
    // The drag starts at the protractor's centre point (xpc, ypc), which is what picks the
    // protractor up.
    Gui.drag(view.experiment1, new double[] { model.xpc, model.ypc }, new double[] { 5, -5 });
    assertEquals(5, model.xpc, PIXEL);
    assertEquals(-5, model.ypc, PIXEL);
    // Init wipes the trace, so no trace pixels remain above the floor.
    Gui.onEdt(() -> { view.buttoninit.doClick(); return null; });
    assertEquals(0, tracePixelsAboveTheFloor());
  }

  @Test
  void ballsHungOnTheSpringStretchItByTheirWeight() throws Exception {
    // Events go to the second panel, so its tab must be selected and the panel showing before
    // pixel positions can be computed.
    Gui.onEdt(() -> { view.tabbedPanel.setSelectedIndex(1); return null; });
    Gui.waitFor(() -> view.experiment2.isShowing());
    // Balls are taken from the pile at x 0, resting on the floor.
    double[] pile = { 0, model.ymin + model.size2 };
    // The ball travels through the origin to the spring's lower end ys. The first ball taken has
    // the last index, n - 1.
    Gui.drag(view.experiment2, pile, new double[] { 0, 0 }, new double[] { 0, model.ys });
    assertEquals(model.n - 1, model.id);
    assertFalse(model.free[model.n - 1]);
    assertEquals(1, model.hangc);
    assertTrue(model._isPlaying());
    settle();
    // One ball at rest reads 10 N and a stretch of 1.0, and two balls read 20 N and 2.0, so each
    // hung ball adds that much.
    assertEquals("F=10.0 N", view.text.text);
    assertEquals("dy=1.0", view.text2sy.text);
    assertEquals(model.R * Math.sin(2 * Math.PI / 10), view.arrowW.sizeX, 1e-3);
    // The second ball is released one ball size above the spring's new end, so it lands on the
    // first ball.
    Gui.drag(view.experiment2, pile, new double[] { 0, 0 }, new double[] { 0, model.ys - model.size });
    settle();
    assertEquals(2, model.hangc);
    assertEquals("F=20.0 N", view.text.text);
    assertEquals("dy=2.0", view.text2sy.text);
    // The second ball hangs below the first: its centre is one and a half sizes below ys.
    assertEquals(model.ys - model.size - model.size2, model.yp[model.n - 2], 1e-9);
    // Balls come off the pile by falling index, n - 1, n - 2, then n - 3. A ball dropped away from
    // the spring stays free where it was released, and the count of hung balls stays at 2.
    Gui.drag(view.experiment2, pile, new double[] { 10, 0 });
    assertEquals(model.n - 3, model.id);
    assertTrue(model.free[model.n - 3]);
    assertEquals(10, model.xp[model.n - 3], PIXEL);
    assertEquals(0, model.yp[model.n - 3], PIXEL);
    assertEquals(2, model.hangc);
  }

  @Test
  void theFloorHoldsTheBall() throws Exception {
    Gui.onEdt(() -> {
      model.y1 = -40;
      // updateAfterModelAction reruns the fixed relations, and these pull a ball below the floor
      // back up to it and show the landing mark.
      model._simulation.updateAfterModelAction();
      return null;
    });
    assertEquals(model.ymin + model.size2, model.y1);
    assertTrue(view.shapecdot.visible);
  }

  @Test
  void theHandStaysBetweenTheFloorAndTheTop() throws Exception {
    double x = view.imagehand.x;
    Gui.mouse(view.experiment1, MouseEvent.MOUSE_PRESSED, new double[] { x, model.y2 });
    // -29 lies below the hand's range, so y2 stops at ymin + 2 * size, and the ball follows
    // through the rope relation.
    Gui.mouse(view.experiment1, MouseEvent.MOUSE_DRAGGED, new double[] { x, -29 });
    assertEquals(model.ymin + 2 * model.size, model.y2);
    assertEquals(model.ymin + model.size2 + model.ytop - model.y2, model.y1);
    // 25 lies above the range, so the hand stops at ytop.
    Gui.mouse(view.experiment1, MouseEvent.MOUSE_DRAGGED, new double[] { x, 25 });
    assertEquals(model.ytop, model.y2);
  }

  @Test
  void aBallSnapsToTheSpringOnlyWithinHalfItsSize() throws Exception {
    Gui.onEdt(() -> { view.tabbedPanel.setSelectedIndex(1); return null; });
    Gui.waitFor(() -> view.experiment2.isShowing());
    double[] pile = { 0, model.ymin + model.size2 };
    Gui.mouse(view.experiment2, MouseEvent.MOUSE_PRESSED, pile);
    // A ball 0.3 beyond half its size from the spring end stays free, while one 0.3 inside that
    // distance snaps on.
    Gui.mouse(view.experiment2, MouseEvent.MOUSE_DRAGGED, new double[] { 0, model.ys + model.size2 + 0.3 });
    assertTrue(model.free[model.id]);
    Gui.mouse(view.experiment2, MouseEvent.MOUSE_DRAGGED, new double[] { 0, model.ys + model.size2 - 0.3 });
    assertFalse(model.free[model.id]);
    // A snapped ball hangs with its centre half a size below ys.
    assertEquals(model.ys - model.size2, model.yp[model.id]);
  }

  @Test
  void theLabelsRoundToOneDecimal() throws Exception {
    Gui.onEdt(() -> {
      // A stretch of 1.234 beyond the natural length L0 reads as 12.3 N and dy=1.2, that is ten
      // newtons per unit of stretch, with both labels rounded to one decimal.
      model.ys = model.ytop - model.L0 - 1.234;
      model._updateModel();
      return null;
    });
    assertEquals("F=12.3 N", model.wmsg);
    assertEquals("dy=1.2", model.dymsg);
    Gui.onEdt(() -> {
      // A stretch of 0.96 gives 9.6 N, and its dy rounds up to 1.0, keeping the trailing zero.
      model.ys = model.ytop - model.L0 - 0.96;
      model._updateModel();
      return null;
    });
    assertEquals("F=9.6 N", model.wmsg);
    assertEquals("dy=1.0", model.dymsg);
  }

  /** Counts the pixels of the trace's colour that the first panel paints above the floor. */
  private long tracePixelsAboveTheFloor() throws Exception {
    // Painting runs on the Swing thread into an off-screen RGB image of the panel's size.
    return Gui.onEdt(() -> {
      BufferedImage image = new BufferedImage(view.experiment1.getWidth(), view.experiment1.getHeight(), BufferedImage.TYPE_INT_RGB);
      Graphics2D g = image.createGraphics();
      view.experiment1.paint(g);
      g.dispose();
      // Only the rows above the pixel row of ymin + size are counted.
      int floor = (int) view.experiment1.toPixelY(model.ymin + model.size);
      // The flat index runs row by row: column i % width, row i / width.
      return IntStream.range(0, floor * image.getWidth())
          .filter(i -> image.getRGB(i % image.getWidth(), i / image.getWidth()) == 0xFFFF00FF).count();
    });
  }

  /** Lets the spring come to rest, as the play loop would in twenty seconds. */
  private void settle() throws Exception {
    // Pausing first keeps the play loop from stepping the model while the 400 steps run by hand.
    Gui.onEdt(() -> { model._pause(); return null; });
    Gui.steps(model, 400);
  }
}
