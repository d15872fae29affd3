/*
 * Writes one BMIBMRData as records of types 0, 1 and 2, then reads each into a fresh object and
 * checks its type and the start of its formatted text.
 */
package hello;

import static org.junit.Assert.*;

import org.junit.Test;

public class BMIBMRDataTest {

  @Test
  public void eachRecordTypeComesBackWithItsOwnFields() {
    BMIBMRData data = new BMIBMRData(70f, 1.75f, 30f, 'f', "Ana");
    // 70 / 1.75² = 70 / 3.0625 = 22.857143.
    data.CalculateBMI();
    data.CalculateBMR();
    byte[][] records = { data.toByteArray(0), data.toByteArray(1), data.toByteArray(2) };
    String[] expected = { "Current paramsAna70.01.75f30.0", "BMI(Ana)=\n22.857143\n70.0kg, 1.75m\n date =\n",
        "BMR(Ana)=\n1501.0\n70.0kg, 1.75m\n30.0Years\ndate =\n" };
    for (int type = 0; type < 3; type++) {
      // These starting values differ from the written ones, so matching text must come from the
      // record.
      BMIBMRData read = new BMIBMRData(0f, 0f, 0f, 'o', "(noname)");
      read.fromByteArray(records[type]);
      assertEquals(type, read.type);
      // Only the prefix is compared, because the text continues after it.
      assertTrue(read.formatNiceString(), read.formatNiceString().startsWith(expected[type]));
    }
  }
}
