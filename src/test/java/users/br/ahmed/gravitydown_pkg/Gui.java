package users.br.ahmed.gravitydown_pkg;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.SwingUtilities;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Drives the program as a user would, on the Swing thread.
 */
final class Gui {
  private Gui() { }

  /** Starts the program as its main method does and waits for its window. */
  static gravitydown start(String... args) throws Exception {
    gravitydown._common_initialization(args);
    gravitydown model = new gravitydown(args);
    waitFor(() -> model._view.drawingFrame.isShowing());
    return model;
  }

  static <T> T onEdt(Callable<T> task) throws Exception {
    FutureTask<T> future = new FutureTask<T>(task);
    SwingUtilities.invokeAndWait(future);
    return future.get();
  }

  static void waitFor(Callable<Boolean> condition) throws Exception {
    long end = System.currentTimeMillis() + 20000;
    while (!onEdt(condition)) {
      if (System.currentTimeMillis() > end) fail("timed out");
      Thread.sleep(20);
    }
  }

  /** Presses the mouse at the first world point, drags it through the others and releases it. */
  static void drag(DrawingPanel2D panel, double[]... points) throws Exception {
    for (int i = 0; i < points.length; i++) {
      mouse(panel, i == 0 ? MouseEvent.MOUSE_PRESSED : MouseEvent.MOUSE_DRAGGED, points[i]);
    }
    mouse(panel, MouseEvent.MOUSE_RELEASED, points[points.length - 1]);
  }

  static void mouse(DrawingPanel2D panel, int id, double[] point) throws Exception {
    onEdt(() -> {
      panel.paintImmediately(0, 0, panel.getWidth(), panel.getHeight());
      int x = (int) Math.round(panel.toPixelX(point[0]));
      int y = (int) Math.round(panel.toPixelY(point[1]));
      panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
          x, y, 1, false, MouseEvent.BUTTON1));
      return null;
    });
  }

  /** Steps the model as the play loop does, the given number of times, then shows it. */
  static void steps(gravitydown model, int count) throws Exception {
    onEdt(() -> {
      for (int i = 0; i < count; i++) {
        model._stepModel();
        model._updateModel();
      }
      model._view.update();
      return null;
    });
  }
}
