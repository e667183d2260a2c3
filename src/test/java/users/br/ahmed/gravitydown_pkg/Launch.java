package users.br.ahmed.gravitydown_pkg;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;

/**
 * Runs the program in a process of its own, tells the screen of its window, then plays and closes
 * the window and tells what closing did.
 */
public class Launch {

  public static void main(String[] args) throws Exception {
    gravitydown._common_initialization(args);
    gravitydown model = new gravitydown(args);
    Runtime.getRuntime().addShutdownHook(new Thread(() ->
        System.out.println("exited: freed=" + (model.xp == null) + " playing=" + model._isPlaying())));
    Gui.waitFor(() -> model._view.drawingFrame.isShowing());
    JFrame frame = (JFrame) model._view.drawingFrame;
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    System.out.println("screen: " + Arrays.asList(screens).indexOf(frame.getGraphicsConfiguration().getDevice()));
    Gui.onEdt(() -> {
      model._play();
      frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
      return null;
    });
    Thread.sleep(10000);
    System.out.println("still running");
  }

  /** Starts this class with the JVM options on the display. */
  static Process start(List<String> options, String display) throws IOException {
    List<String> command = new ArrayList<String>();
    command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
    command.addAll(options);
    command.addAll(List.of("-cp", System.getProperty("java.class.path"), Launch.class.getName()));
    ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
    builder.environment().put("DISPLAY", display);
    return builder.start();
  }
}
