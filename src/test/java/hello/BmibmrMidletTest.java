package hello;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.HashSet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;

/**
 * Starts the MIDlet in MicroEmulator as the emulator does and drives it through commandAction with
 * the commands and screens that the MIDlet builds.
 */
public class BmibmrMidletTest {

  private bmibmrMidlet midlet;

  @Before
  public void start() {
    Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "hello.bmibmrMidlet" });
    started();
  }

  /** Takes the MIDlet that the emulator has just started, once its main list is shown. */
  private void started() {
    midlet = (bmibmrMidlet) MIDletBridge.getCurrentMIDlet();
    shown(midlet.get_bmibmrList());
  }

  /** Waits for d to become the current screen; Display.setCurrent may land a moment later. */
  private Displayable shown(Displayable d) {
    Display display = Display.getDisplay(midlet);
    for (int i = 0; i < 100 && display.getCurrent() != d; i++) {
      try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
    assertSame(d, display.getCurrent());
    return d;
  }

  /** The main list's items: 0 BMI, 1 BMR, 2 History, 3 Set Name, 4 Help & About. */
  private void menu(int index) {
    List list = (List) shown(midlet.get_bmibmrList());
    list.setSelectedIndex(index, true);
    midlet.commandAction(List.SELECT_COMMAND, list);
  }

  private String bmi(String kg, String m) {
    menu(0);
    shown(midlet.get_bmiForm());
    midlet.get_tf_BMIWeight().setString(kg);
    midlet.get_tf_BMIHeight().setString(m);
    midlet.commandAction(midlet.get_calcBMICommand(), midlet.get_bmiForm());
    String shownBMI = midlet.get_tf_BMI().getString();
    midlet.commandAction(midlet.get_backCommand1(), midlet.get_bmiForm());
    return shownBMI;
  }

  private String bmr(String kg, String m, String years, int sex) {
    menu(1);
    shown(midlet.get_bmrForm());
    midlet.get_tf_BMRWeight().setString(kg);
    midlet.get_tf_BMRHeight().setString(m);
    midlet.get_tf_BMRAge().setString(years);
    midlet.get_choiceSex().setSelectedIndex(sex, true);
    midlet.commandAction(midlet.get_calcBMRCommand(), midlet.get_bmrForm());
    String shownBMR = midlet.get_tf_BMR().getString();
    midlet.commandAction(midlet.get_backCommand2(), midlet.get_bmrForm());
    return shownBMR;
  }

  /** What the BMR form shows when it is opened: weight, height, age and the selected sex. */
  private String bmrForm() {
    menu(1);
    shown(midlet.get_bmrForm());
    String form = midlet.get_tf_BMRWeight().getString() + " " + midlet.get_tf_BMRHeight().getString() + " "
        + midlet.get_tf_BMRAge().getString() + " " + midlet.get_choiceSex().getString(midlet.get_choiceSex().getSelectedIndex());
    midlet.commandAction(midlet.get_backCommand2(), midlet.get_bmrForm());
    return form;
  }

  private List history() {
    menu(2);
    return (List) shown(midlet.get_listHistory());
  }

  /** More on a History row: the alert's text; the alert is then dismissed back to History. */
  private String more(int row) {
    List list = midlet.get_listHistory();
    list.setSelectedIndex(row, true);
    midlet.commandAction(midlet.get_getInfoCommand1(), list);
    return dismiss(midlet.get_infoAlert(), list);
  }

  /** More on every History row, in row order. */
  private ArrayList<String> moreAll() {
    ArrayList<String> records = new ArrayList<String>();
    for (int row = 0; row < midlet.get_listHistory().size(); row++) {
      records.add(more(row));
    }
    return records;
  }

  /** Delete on a History row; returns the record that More showed for it before. */
  private String delete(int row) {
    String record = more(row);
    midlet.commandAction(midlet.get_deleteRecordCommand(), midlet.get_listHistory());
    return record;
  }

  /** Presses the alert's OK as the phone does, and checks that next follows it. */
  private String dismiss(Alert alert, Displayable next) {
    shown(alert);
    String text = alert.getString();
    MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().commandAction(Alert.DISMISS_COMMAND, alert);
    shown(next);
    return text;
  }

  private void setName(String name) {
    menu(3);
    shown(midlet.get_nameTextBox());
    midlet.get_nameTextBox().setString(name);
    midlet.commandAction(midlet.get_backCommand5(), midlet.get_nameTextBox());
  }

  @Test
  public void startShowsTheMainList() {
    List list = midlet.get_bmibmrList();
    assertEquals("BMI & BMR Calculator", list.getTitle());
    String[] items = { "BMI", "BMR", "History", "Set Name", "Help & About" };
    assertEquals(items.length, list.size());
    for (int i = 0; i < items.length; i++) {
      assertEquals(items[i], list.getString(i));
    }
    // MicroEmulator drops the images of an IMPLICIT list, so the icons are checked where they load.
    assertNotNull(midlet.get_imageArrow());
    assertNotNull(midlet.get_image1());
  }

  @Test
  public void bmiIsShownAndAddedToHistory() {
    assertEquals("22.857143", bmi("70", "1.75"));
    List list = history();
    assertEquals(1, list.size());
    assertTrue(list.getString(0), list.getString(0).endsWith(": (noname), BMI"));
    // Back with a cleared weight still leaves the form, and the stored weight stays.
    midlet.commandAction(midlet.get_backCommand6(), list);
    menu(0);
    midlet.get_tf_BMIWeight().setString("");
    midlet.commandAction(midlet.get_backCommand1(), shown(midlet.get_bmiForm()));
    menu(0);
    assertEquals("70.0", midlet.get_tf_BMIWeight().getString());
  }

  @Test
  public void bmrForFemaleAndMale() {
    assertEquals("1387.0", bmr("60", "1.65", "30", 1));
    assertEquals("1790.0", bmr("80", "1.80", "40", 0));
    // Back with a cleared age still leaves the form, and the stored age stays.
    menu(1);
    midlet.get_tf_BMRAge().setString("");
    midlet.commandAction(midlet.get_backCommand2(), shown(midlet.get_bmrForm()));
    assertEquals("80.0 1.8 40.0 male", bmrForm());
  }

  @Test
  public void setNameShowsInHistoryAndNextTime() {
    setName("Ana");
    bmi("70", "1.75");
    assertTrue(history().getString(0).endsWith(": Ana, BMI"));
    midlet.commandAction(midlet.get_backCommand6(), midlet.get_listHistory());
    menu(3);
    assertEquals("Ana", ((TextBox) shown(midlet.get_nameTextBox())).getString());
  }

  @Test
  public void historyMoreShowsTheSelectedRowsRecord() {
    bmi("70", "1.75");
    bmr("60", "1.65", "30", 1);
    List list = history();
    for (int row = 0; row < 2; row++) {
      String record = list.getString(row).endsWith(", BMR") ? "BMR((noname))=\n1387.0\n60.0kg, 1.65m\n30.0Years\n"
          : "BMI((noname))=\n22.857143\n70.0kg, 1.75m\n";
      assertTrue(more(row).startsWith(record));
    }
  }

  @Test
  public void historyClearAsksFirst() {
    bmi("70", "1.75");
    bmi("80", "2");
    List list = history();
    midlet.commandAction(midlet.get_clearHistoryCommand1(), list);
    shown(midlet.get_alert1());
    midlet.commandAction(midlet.get_cancelDeleteHistoryCommand(), midlet.get_alert1());
    assertEquals(2, ((List) shown(list)).size());
    midlet.commandAction(midlet.get_clearHistoryCommand1(), list);
    shown(midlet.get_alert1());
    midlet.commandAction(midlet.get_okDeleteHistoryCommand(), midlet.get_alert1());
    shown(midlet.get_bmibmrList());
    assertEquals(0, history().size());
    midlet.commandAction(midlet.get_backCommand6(), list);
    assertTrue(bmrForm().startsWith("80.0 2.0 "));
  }

  @Test
  public void helpAndAboutIsFollowedByTheMainList() {
    menu(4);
    String text = dismiss(midlet.get_infoAlert(), midlet.get_bmibmrList());
    assertTrue(text, text.startsWith("BMI and BMR calculator\nBMI = Body mass index\n"));
    assertTrue(text, text.endsWith("Use this program at your own risk!"));
  }

  @Test
  public void exitDestroysTheMidletAndClosesTheStore() throws Exception {
    // A calculation leaves the store open, and Exit must close it.
    menu(0);
    midlet.commandAction(midlet.get_calcBMICommand(), shown(midlet.get_bmiForm()));
    midlet.commandAction(midlet.get_exitCommand1(), midlet.get_bmibmrList());
    assertTrue(MIDletBridge.getCurrentMIDlet() instanceof Launcher);
    // An open record store cannot be deleted.
    RecordStore.deleteRecordStore("bmibmrPodaci");
  }

  @Test
  public void restartReadsTheSettings() {
    bmr("60", "1.65", "30", 1);
    bmi("70", "1.75");
    midlet.commandAction(midlet.get_exitCommand1(), midlet.get_bmibmrList());
    // What the launcher's Start does: the same emulator, and so the same record store.
    ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
    started();
    assertEquals("70.0 1.75 30.0 female", bmrForm());
  }

  @Test
  public void historyMoreAndDeleteTakeTheSelectedRow() {
    // With these steps MicroEmulator enumerates the settings record before the newest BMI.
    for (int kg = 52; kg <= 58; kg++) {
      bmi(kg + "", "1");
    }
    history();
    for (int i = 0; i < 3; i++) {
      String deleted = delete(1);
      assertFalse(moreAll().contains(deleted));
    }
    midlet.commandAction(midlet.get_backCommand6(), midlet.get_listHistory());
    for (int kg = 59; kg <= 61; kg++) {
      bmi(kg + "", "1");
    }
    history();
    ArrayList<String> records = moreAll();
    assertEquals(7, new HashSet<String>(records).size());
    for (String record : records) {
      assertTrue(record, record.startsWith("BMI("));
    }
    String deleted = delete(6);
    assertTrue(records.contains(deleted));
    records = moreAll();
    assertFalse(records.contains(deleted));
    assertEquals(6, new HashSet<String>(records).size());
  }
}
