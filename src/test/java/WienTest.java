/*
 * Exercises the wien applet end to end: each test resets its static state, builds it in a Frame on
 * the event thread, fires the events a user's clicks on its Buttons, Checkboxes and Scrollbar
 * would send, then checks static fields of wien and WienCanvas or pixels of an off-screen paint.
 * find locates controls, press and slide fire their events, paint renders the panel at W by H, and
 * px turns an axis value into the column paint draws it at.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives the applet as its host and its user do: init() in a Frame, then the real controls' events. */
public class WienTest {
  /**
   * Panel size used both for painting and for computing expected pixel positions.
   */
  static final int W = 800, H = 500;
  /**
   * Plot background; finding it at a pixel shows nothing was drawn there.
   */
  static final int CREAM = new Color(0xffffe0).getRGB();
  wien applet;
  Frame frame;

  @Before
  public void start() throws Exception {
    // The applet keeps its modes and temperature in static fields that outlive each test, so every
    // test starts from 6000 K with all modes off and regions shown, in whatever order JUnit runs
    // them.
    wien.wien = wien.BV = wien.UB = wien.SB = false;
    wien.regions = true;
    wien.temp = 6000.f;
    // invokeAndWait runs the AWT work on the event thread and blocks until it finishes, so the
    // assertions that follow see its effects.
    EventQueue.invokeAndWait(() -> {
      applet = new wien();
      applet.init();
      frame = new Frame();
      frame.add(applet);
      frame.pack();
    });
  }

  @After
  public void close() {
    // Each test builds a fresh Frame, so the previous one is released here.
    frame.dispose();
  }

  /** The Button or Checkbox with this label, or the Scrollbar for "slider", found in c. */
  Component find(Container c, String label) {
    // Depth-first over nested containers; the first match wins, any Scrollbar counts as "slider",
    // and null means nothing matched.
    for (Component k : c.getComponents()) {
      if (k instanceof Button && label.equals(((Button) k).getLabel())
          || k instanceof Checkbox && label.equals(((Checkbox) k).getLabel())
          || k instanceof Scrollbar && label.equals("slider"))
        return k;
      Component found = k instanceof Container ? find((Container) k, label) : null;
      if (found != null)
        return found;
    }
    return null;
  }

  void press(String label) throws Exception {
    Component c = find(applet, label);
    EventQueue.invokeAndWait(() -> {
      if (c instanceof Button)
        c.dispatchEvent(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, label));
      else {
        ((Checkbox) c).setState(true);
        c.dispatchEvent(new ItemEvent((Checkbox) c, ItemEvent.ITEM_STATE_CHANGED, label, ItemEvent.SELECTED));
      }
    });
  }

  void slide(int value) throws Exception {
    Scrollbar s = (Scrollbar) find(applet, "slider");
    EventQueue.invokeAndWait(() -> {
      // The dispatched event does not move the Scrollbar, so the value is set first for listeners
      // that read it back.
      s.setValue(value);
      s.dispatchEvent(new AdjustmentEvent(s, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
          AdjustmentEvent.TRACK, value));
    });
  }

  BufferedImage paint() throws Exception {
    BufferedImage img = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
    EventQueue.invokeAndWait(() -> {
      // Sizing the panel first makes its drawing match the W and H that px and the H - 40 baseline
      // offsets assume.
      applet.panel.setBounds(0, 0, W, H);
      applet.panel.paint(img.getGraphics());
    });
    return img;
  }

  /** The sample where the curve peaks. */
  static int argmax() {
    int peak = 0;
    // Strict comparison keeps the earliest sample on ties.
    for (int k = 1; k < wien.kmax; k++)
      if (wien.y[0][k] > wien.y[0][peak]) peak = k;
    return peak;
  }

  /** The canvas x of an axis value, as paint places it. */
  static int px(float a) {
    // Example with xmin 0 and xmax 19320: a = 2000 gives 2000 * 0.9 * 750 / 19320 ≈ 69.9,
    // truncated to 69, plus 40 gives column 109.
    return (int) ((a - wien.xmin) * 0.9f * (W - 50) / (wien.xmax - wien.xmin)) + 40;
  }

  @Test
  public void startsAt6000KWithTheBandsShaded() throws Exception {
    // At 6000 K the range ends at 19320, four times the 4830 peak; the peak tolerance is one
    // sample step.
    assertEquals(19320f, wien.xmax, 1f);
    assertEquals(0f, wien.y[0][0], 0f);
    assertEquals(4830f, wien.x[0][argmax()], wien.xinterv);
    assertEquals(1f, wien.ymax, 0.02f);
    BufferedImage img = paint();
    assertEquals(new Color(0xc0c0f0).getRGB(), img.getRGB(px(2000), 100));
    assertEquals(Color.yellow.getRGB(), img.getRGB(px(5500), 100));
    assertEquals(Color.pink.getRGB(), img.getRGB(px(12000), 100));
  }

  @Test
  public void newPlotFollowsTheSlider() throws Exception {
    slide(3000);
    press(" Новый график ");
    // After the new plot, the slider's 3000 is the temperature in both classes, and halving T from
    // 6000 doubles both xmax and the peak.
    assertEquals(3000f, wien.temp, 0f);
    assertEquals(3000f, WienCanvas.temp, 0f);
    assertEquals(38640f, WienCanvas.xmax, 4f);
    assertEquals(9660f, wien.x[0][argmax()], wien.xinterv);
  }

  @Test
  public void otherControlsKeepTheSlidersTemperature() throws Exception {
    slide(4000);
    press(" Закон Вина ");
    press(" Новый график ");
    assertEquals(4000f, wien.temp, 0f);
    // 28980 is 19320 * 6000 / 4000, so the range was rebuilt for the slider's 4000 K despite the
    // Wien press in between.
    assertEquals(28980f, wien.xmax, 3f);
  }

  @Test
  public void wienLawMarksThePeak() throws Exception {
    press(" Закон Вина ");
    assertEquals(4830f, wien.lamax / 1e-8f, 1f);
    BufferedImage img = paint();
    int x = px(wien.lamax / 1e-8f);
    // A dark gray marker stands in the peak's column 100 pixels above the baseline, with bare
    // background 20 pixels to its right.
    assertEquals(Color.darkGray.getRGB(), img.getRGB(x, H - 40 - 100));
    assertEquals(CREAM, img.getRGB(x + 20, H - 40 - 100));
    // The 2898 / T box, left of its text.
    int top = H - 40 - (int) (337.5f / wien.ymax) - 20;
    // With ymax near 1, top is 500 - 40 - 337 - 20 = 103; the box edge is 5 pixels left of x + 45.
    assertEquals(Color.white.getRGB(), img.getRGB(x + 45 - 5, top + 30));
  }

  @Test
  public void stefanBoltzmannFillsTheArea() throws Exception {
    press(" Закон Стефана-Больцмана ");
    // 5.6705e-8 * 6000^4 ≈ 7.35e7, checked to within 1000.
    assertEquals(5.6705e-8 * Math.pow(6000, 4), wien.flux, 1e3);
    BufferedImage img = paint();
    // Near the baseline under the curve is pink, while high above the tail at 18000 stays
    // background.
    assertEquals(Color.pink.getRGB(), img.getRGB(px(8000), H - 40 - 20));
    assertEquals(CREAM, img.getRGB(px(18000), H - 40 - 100));
  }

  @Test
  public void regionsHideAndShow() throws Exception {
    press("скрыть");
    assertEquals(CREAM, paint().getRGB(px(12000), 100));
    press("показать");
    assertEquals(Color.pink.getRGB(), paint().getRGB(px(12000), 100));
  }

  @Test
  public void blueVisualIndexThenNewPlotRestoresTheRange() throws Exception {
    press(" Blue-Visual индекс ");
    assertEquals(3500f, wien.xmin, 0f);
    assertEquals(6000f, wien.xmax, 0f);
    // px uses the narrowed 3500 to 6000 window here, so 5480 lands well right of where it would on
    // the full range.
    assertEquals(Color.yellow.darker().getRGB(), paint().getRGB(px(5480), H - 40 - 50));
    press(" Новый график ");
    // New plot puts the full 0 to 19320 range for 6000 K back.
    assertEquals(0f, wien.xmin, 0f);
    assertEquals(19320f, wien.xmax, 1f);
  }

  @Test
  public void ultravioletBlueIndex() throws Exception {
    press(" Ultraviolet-Blue индекс ");
    assertEquals(2500f, wien.xmin, 0f);
    assertEquals(5000f, wien.xmax, 0f);
    Color purple = new Color(51, 31, 101);
    assertEquals(purple.brighter().getRGB(), paint().getRGB(px(3650), H - 40 - 50));
  }
}
