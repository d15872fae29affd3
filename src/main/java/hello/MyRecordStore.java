package hello;

import java.util.Vector;

import javax.microedition.lcdui.List;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * saves/loads records to/from perm storage
 */
 
 class MyRecordStore{

  /**
   * current data
   */
  public BMIBMRData data;
  
  /**
   * reused buffer for reading records
   */
  public BMIBMRData tempData;

  MyRecordStore() throws RecordStoreException {
      tempData = new BMIBMRData(0.0f,0.0f,0.0f,'o',"(noname)");
      data = new BMIBMRData(0.0f,0.0f,0.0f,'o',"(noname)");
      
      // On first run the store is empty and gets the settings record. Otherwise that type 0
      // record is read by its record ID, 1, which writeBasicDataRecord keeps it under.
      if(get_recordStore().getNumRecords() < 1)
      {
          writeBasicDataRecord();
      }
      else{
          data.fromByteArray(get_recordStore().getRecord(1));
          close_RecordStore();
      }
  }
  
  /**
   * Delete recordStore and write the basic data record again
   */
  void clear(){
      try{
        // The store is closed first because an open record store cannot be deleted.
        close_RecordStore();
        RecordStore.deleteRecordStore("bmibmrPodaci");
      }catch(RecordStoreException ex){
          ex.printStackTrace();
      }finally{
          try{
          // This runs even if deletion failed. It recreates the store holding only the in-memory
          // settings, so settings survive and history is lost.
          writeBasicDataRecord();
          }catch(RecordStoreNotOpenException ex){
              ex.printStackTrace();
          }catch(RecordStoreException ex){
              ex.printStackTrace();
          }
      }

  }
  
  /**
   * record IDs of the rows that fillList made, in row order
   */
  private Vector rowIDs = new Vector();

  /**
   * fills the given List with records ( for History )
   */
  void fillList(List list) throws RecordStoreException{
    list.deleteAll();
    rowIDs.removeAllElements();
    // One enumeration reads every record, in whatever order the store gives, and each row keeps
    // its record ID for More and Delete.
    RecordEnumeration re = get_recordStore().enumerateRecords(null, null, false);
    while (re.hasNextElement())
    {
      StringBuffer buf = new StringBuffer();
      int ID = re.nextRecordId();
      tempData.fromByteArray(get_recordStore().getRecord(ID));
      // Type 0 records add no row.
      if(tempData.type == 0)
      {
        //do nothing to avoid including basic data
      }else if(tempData.type == 1)
      {
         buf.append(tempData.date);
         buf.append(": ");
         buf.append(tempData.getN());
         buf.append(", BMI");
         list.append(buf.toString(),null);
         rowIDs.addElement(new Integer(ID));
      }else if(tempData.type == 2)
      {
          buf.append(tempData.date);
          buf.append(": ");
          buf.append(tempData.getN());
          buf.append(", BMR");
          list.append(buf.toString(),null);
          rowIDs.addElement(new Integer(ID));
      }
    }
    re.destroy();
    close_RecordStore();
  }
  
  /**
   * adds current BMR result to the recordstore
   */
  void AddBMR(float BMR) throws RecordStoreException{
      // The stored result is data.BMR, so CalculateBMR on data must run before this.
      byte[] b = data.toByteArray(2);
      get_recordStore().addRecord(b,0,b.length);
  }
  
  /**
   * adds current BMI result to the recordstore
   */
  void AddBMI(float BMI) throws RecordStoreException{
      // The stored result is data.BMI, so CalculateBMI on data must run before this.
      byte[] b = data.toByteArray(1);
      get_recordStore().addRecord(b,0,b.length);
  }
  
  /**
   * delete line from recordstore
   * @param index list row
   */
  public void deleteRecord(int index){
      try{
        // index is a list row, not a record ID. -1 means the list holds no such row and nothing is
        // deleted.
        int ID = recordIndex2ID(index);
        if(ID != -1)
          get_recordStore().deleteRecord(ID);
      }catch(InvalidRecordIDException ex){
          ex.printStackTrace();
      }catch(RecordStoreNotOpenException ex){
          ex.printStackTrace();
      }catch(RecordStoreException ex){
          ex.printStackTrace();
      }
  }
  
  /**
   * returns the record ID of the given list row, or -1 where the last fillList made no such row
   */
  int recordIndex2ID(int pos) throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException{
    if(pos < 0 || pos >= rowIDs.size())
      return -1;
    return ((Integer)rowIDs.elementAt(pos)).intValue();
  }
  
  /**
   * reads the record of list row pos into tempData
   */
  void getDataRecord(int pos, BMIBMRData tempData) throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException{
      try {
            int ID = recordIndex2ID(pos);
            // A row that the list does not hold leaves tempData untouched.
            if(ID != -1)
              tempData.fromByteArray(get_recordStore().getRecord(ID));
        }catch (RecordStoreNotOpenException ex) {
         ex.printStackTrace();
         close_RecordStore();
        }
        close_RecordStore();
  }

  /**
   * writes basic data record
   */
  void writeBasicDataRecord() throws RecordStoreNotOpenException, RecordStoreException{
    byte[] b=data.toByteArray(0);
    if(get_recordStore().getNumRecords()==0){
      get_recordStore().addRecord(b,0,b.length);
    }else{
      // Record ID 1 is the first ID a new store assigns, and it is overwritten on the assumption
      // that it still holds the settings.
      get_recordStore().setRecord(1, b,0,b.length);
    }
    // The store is left closed and the next access reopens it.
    close_RecordStore();
  }
  
  void dispose(){
    try{
      close_RecordStore();
    }catch(RecordStoreException ex){
      ex.printStackTrace();
    }
  }
   
   /**
    * UPDATE current settings of w and h
    */
   void updateWH(float w, float h) throws RecordStoreException{
      data.setW(w);
      data.setH(h);
      writeBasicDataRecord();
   }
   
   /**
    * UPDATE current settings of name
    */
   void updateName(String name) throws RecordStoreException{
       data.setN(name);
       writeBasicDataRecord();
   }
   
   /**
    * UPDATE current settings of age and sex
    */
    void updateAS(float a, char s) throws RecordStoreException{
        data.setA(a);
        data.setS(s);
        writeBasicDataRecord();
    }
  
  private RecordStore recordStore=null;
  private RecordStore get_recordStore() throws RecordStoreException{
    if(recordStore == null){
      // Passing true creates the store if it does not exist.
      recordStore = RecordStore.openRecordStore("bmibmrPodaci", true ); 
    }
    return recordStore;
  }
  void close_RecordStore() throws RecordStoreNotOpenException, RecordStoreException{
    // the store may already be closed (e.g. after writeBasicDataRecord)
    if(recordStore != null){
      recordStore.closeRecordStore();
    }
    // Clearing the reference makes get_recordStore reopen on the next access.
    recordStore=null;
  }
}
