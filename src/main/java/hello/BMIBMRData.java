/*
 * Holds one person's weight, height, age, sex and name, and computes BMI and BMR from them,
 * storing each result in a public field. toByteArray writes a record that starts with a type byte
 * (0 settings, 1 BMI, 2 BMR), followed by that type's fields. fromByteArray reads the fields back
 * in the same order and sets the type field, which formatNiceString then uses to choose a layout.
 * Serialization goes through one static buffer shared by every instance.
 */
package hello;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * trivial class for storing the data
 * can convert itself to/from byte array
 * in toByteArray/fromByteArray methods
 */
 class BMIBMRData{

  
  public BMIBMRData(float w, float h, float a, char s, String n){
    this.w = w;
    this.h = h;
    this.a = a;
    this.s = s;
    this.name = n;
  }

  public float CalculateBMI() {
    // Height is taken in metres, so w=70 and h=1.75 give 70/3.0625 ≈ 22.86. The result is also
    // kept in BMI, which toByteArray(1) writes instead of recomputing it.
    return BMI = this.w/(this.h*this.h);
  }

  public float CalculateBMR() {
    if(this.s == 'f'){
      // Height is multiplied by 100 to turn metres into centimetres. For example, w=60, h=1.65,
      // a=30 gives 655+576+297-141 = 1387.
      return BMR = 655 + (9.6f * this.w) + (1.8f * this.h * 100) - (4.7f * this.a);
    } else if (this.s == 'm') {
      return BMR = 66 + (13.7f * this.w) + (5 * this.h * 100) - (6.8f * this.a);
    } else {
        // Any other sex, including the default 'o', returns -1 and leaves the stored BMR
        // unchanged.
        return -1;
    }
  }
  
  
  
  public String formatNiceString(){
      StringBuffer buf=new StringBuffer();
      // Uses the type last set by fromByteArray. Any type outside 0 to 2 yields an empty string.
      if(type==0){
          buf.append("Current params");
          buf.append(this.getN());
          buf.append(this.getW());
          buf.append(this.getH());
          buf.append(this.getS());
          buf.append(this.getA());
      } else if(type==1){
          buf.append("BMI(");
          buf.append(this.getN());
          buf.append(")=\n");
          buf.append(BMI);
          buf.append("\n");
          buf.append(this.getW());
          buf.append("kg, ");
          buf.append(this.getH());
          buf.append("m\n date =\n");
          buf.append(date);
      } else if(type==2){
          buf.append("BMR(");
          buf.append(this.getN());
          buf.append(")=\n");
          buf.append(BMR);
          buf.append("\n");
          buf.append(this.getW());
          buf.append("kg, ");
          buf.append(this.getH());
          buf.append("m\n");
          buf.append(this.getA());
          buf.append("Years\ndate =\n");
          buf.append(date);
      }
      return buf.toString();
  }
  
  
  /**
   * recreates object state from byte array
   */
  public void fromByteArray(byte[] b){
    ByteArrayInputStream bais=new ByteArrayInputStream(b);
    DataInputStream dis=new DataInputStream(bais);
    try{
      // DataInputStream reads by position, so each branch must match the write order in
      // toByteArray exactly. An unknown type reads nothing more. On an IOException, such as a
      // truncated record, the stack trace is printed and the fields read so far are kept.
      type=dis.readByte();
      if(type == 0){ 
        w = dis.readFloat();
        h = dis.readFloat();
        a = dis.readFloat();
        s = dis.readChar();
        name = dis.readUTF();
      } else if(type == 1){
        w = dis.readFloat();
        h = dis.readFloat();
        name = dis.readUTF();
        BMI = dis.readFloat();
        date = dis.readUTF();
      } else if(type==2){
        w = dis.readFloat();
        h = dis.readFloat();
        name = dis.readUTF();
        BMR = dis.readFloat();
        a = dis.readFloat();
        s = dis.readChar();
        date = dis.readUTF();
      }
    }catch(IOException ex){
      ex.printStackTrace();
    }
  }
  
  /**
   * transforms this data into byte stream,
   * 0 - current params
   * 1 - BMI
   * 2 - BMR
   */
  public byte[] toByteArray(int type){
    try{
      // The stream is static and reused, so without this reset the previous call's bytes would
      // come before this record.
      get_baos().reset(); //clears old values
    }catch(Exception ex){
      ex.printStackTrace();
    }
    
    try{
      // Writes the parameter rather than the type field, which stays as it was.
      get_dos().writeByte(type);
      
      if(type == 0){
        get_dos().writeFloat(this.w);
        get_dos().writeFloat(this.h);
        get_dos().writeFloat(this.a);
        get_dos().writeChar(this.s);
        get_dos().writeUTF(this.name);
      } else if(type == 1){
        get_dos().writeFloat(this.w);
        get_dos().writeFloat(this.h);
        get_dos().writeUTF(this.name);
        get_dos().writeFloat(this.BMI);
        StringBuffer dateBuf = new StringBuffer();
        Calendar date = Calendar.getInstance();
        // MONTH is zero-based, so +1 gives 1 to 12. The parts are not zero-padded.
        dateBuf.append(date.get(Calendar.YEAR));
        dateBuf.append("-");
        dateBuf.append((date.get(Calendar.MONTH)+1));
        dateBuf.append("-");
        dateBuf.append(date.get(Calendar.DAY_OF_MONTH));
        get_dos().writeUTF(dateBuf.toString());
      } else if(type == 2){
        get_dos().writeFloat(this.w);
        get_dos().writeFloat(this.h);
        get_dos().writeUTF(this.name);
        get_dos().writeFloat(this.BMR);
        get_dos().writeFloat(this.a);
        get_dos().writeChar(this.s);
        StringBuffer dateBuf = new StringBuffer();
        Calendar date = Calendar.getInstance();
        dateBuf.append(date.get(Calendar.YEAR));
        dateBuf.append("-");
        dateBuf.append((date.get(Calendar.MONTH)+1));
        dateBuf.append("-");
        dateBuf.append(date.get(Calendar.DAY_OF_MONTH));

        get_dos().writeUTF(dateBuf.toString());
      }
    }catch(IOException ex){
      ex.printStackTrace();
    }
    // ByteArrayOutputStream.toByteArray returns a fresh copy, so a later reset does not change the
    // array returned here.
    return get_baos().toByteArray();
  }
  
  private static ByteArrayOutputStream baos=null;
  private static ByteArrayOutputStream get_baos(){
    if(baos==null){
      baos=new ByteArrayOutputStream();
    }
    return baos;
  }
  
  private static DataOutputStream dos=null;
  /**
   * Wraps the shared baos, so everything written through dos ends up in the buffer that
   * toByteArray resets and returns.
   */
  private static DataOutputStream get_dos(){
    if(dos==null){
      dos=new DataOutputStream(get_baos());
    }
    return dos;
  }

  private float w = 0.0f;
  private float h = 0.0f;
  private float a = 0.0f;
  private char s = 'o'; //'o', 'f' or 'm'
  private String name = "(noname)"; 
  public byte type = 0; //0 - current params, 1 - BMI, 2 - BMR
  
  /**
   * Set by CalculateBMI, CalculateBMR and fromByteArray. Stays 0 until one of them runs.
   */
  public float BMI = 0.0f;
  public float BMR = 0.0f;
  /**
   * Set only by fromByteArray. toByteArray writes today's date instead of this field.
   */
  public String date = "(none)";

  public float getW() {
    return w;
  }

  public float getH() {
    return h;
  }

  public float getA() {
    return a;
  }

  public char getS() {
    return s;
  }
  
  public String getN(){
    return name;
  }

  public void setW(float f) {
    w = f;
  }

  public void setH(float f) {
    h = f;
  }

  public void setA(float f) {
    a = f;
  }

  public void setS(char c) {
    s = c;
  }
  
  public void setN(String s){
    name=s;
  }
}
