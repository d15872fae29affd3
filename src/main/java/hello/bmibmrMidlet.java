package hello;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStoreException;

/**
 * <code>bmibmrMidlet</code> is the main class of the MIDP application.
 * BMI and BMR calculator
 */
public class bmibmrMidlet extends MIDlet implements CommandListener {

	private Command exitCommand;
	private Command bmiCommand;
	private Command bmrCommand;
	private List bmibmrList;
	private Command exitCommand1;
	private Form bmiForm;
	private Form bmrForm;
	private Command backCommand1;
	private Command backCommand2;
	private TextField tf_BMIWeight;
	private TextField tf_BMIHeight;
	private TextField tf_BMRWeight;
	private TextField tf_BMRHeight;
	private TextField tf_BMRAge;
	private TextField tf_BMI;
	private TextField tf_BMR;
	private Command calcBMICommand;
	private Command calcBMRCommand;
	private ChoiceGroup choiceSex;
	private Command backCommand3;
	private Command backCommand4;
	private TextBox nameTextBox;
	private Command backCommand5;
	private Command clearHistoryCommand;
	private List listHistory;
	private Command backCommand6;
	private Command clearHistoryCommand1;
	private Command itemCommand1;
	private Command selectInfoCommand;
	private Command getInfoCommand1;
	private Alert infoAlert;
	private Command deleteRecordCommand;
	private Image imageArrow;

	/**
	 * The bmibmrMidlet constructor.
	 */
	public bmibmrMidlet() {
		// If the store cannot be opened, the trace is printed and recordStore stays null.
		try { recordStore = new MyRecordStore();
		} catch (RecordStoreException ex) { ex.printStackTrace(); }		
	}

	/**
	 * Field initializers run before the constructor body whatever their position in the file, so
	 * this null is assigned first and does not overwrite the store opened above.
	 */
	private MyRecordStore recordStore=null;
	private float BMI;
	private float BMR; //Basal Metabolic Rate

	/**
	 * Initilizes the application. It is called each time the MIDlet is
	 * started.
	 */
	private void initialize() {
		getDisplay().setCurrent(get_bmibmrList());
	}
	
	
	/**
	 * Mode 0 reads the BMI form and mode 1 the BMR form; any other mode stores weight 0 and height
	 * 0.
	 */
	void doUpdateWH(int mode) {
		float w=0.0f;
		float h=0.0f;
		try {
		if(mode==0) { //BMI
			// Empty or non-numeric text makes parseFloat throw NumberFormatException, which is
			// caught below, so the store keeps its previous weight and height.
			w = Float.parseFloat(get_tf_BMIWeight().getString()); 
			h = Float.parseFloat(get_tf_BMIHeight().getString()); 
		}
		else if(mode==1) { //BMR
			w = Float.parseFloat(get_tf_BMRWeight().getString()); 
			h = Float.parseFloat(get_tf_BMRHeight().getString()); 					
		}
		} catch (NumberFormatException ex) { ex.printStackTrace(); return; }
		// The calculations read from recordStore.data, not from the text fields, so this must run
		// before CalculateBMI or CalculateBMR.
		try { recordStore.updateWH(w,h); //update weight and height in record store.data
		} catch (RecordStoreException ex) { ex.printStackTrace(); }
	}
	
	
	/**
	 * Saves the BMR form's age and sex; like the weight and height, an age that does not parse
	 * leaves the stored age as it was.
	 */
	void doUpdateAS() {
		float a;
		char s;	
		try {
			a = Float.parseFloat(get_tf_BMRAge().getString());
		} catch (NumberFormatException ex) { ex.printStackTrace(); a = recordStore.data.getA(); }
			// 'm' for index 0, 'f' for index 1, otherwise 'o'.
			s = SelectedSex(); 
		try { recordStore.updateAS(a,s); //update age and sex in record store.data
		} catch (RecordStoreException ex) { ex.printStackTrace(); }
	}

	
	/**
	 * Called by the system to indicate that a command has been invoked on a particular displayable.
	 * @param command the Command that was invoked
	 * @param displayable the Displayable on which the command was invoked
	 */
	public void commandAction(Command command, Displayable displayable) {
		// Displayables and commands are compared by identity with the fields, which the lazy
		// getters fill once and never replace.
		if (displayable == bmibmrList) {
			if (command == List.SELECT_COMMAND) {
				// These case numbers follow the order of the strings in get_bmibmrList; reordering
				// that array needs the same change here.
				switch (get_bmibmrList().getSelectedIndex()) {

				case 0: {
					// BMI
					get_tf_BMIWeight().setString(Float.toString(recordStore.data.getW()));
					get_tf_BMIHeight().setString(Float.toString(recordStore.data.getH()));
					get_tf_BMI().setString("");
					getDisplay().setCurrent(get_bmiForm());
					break;
				}

				case 1: {
					// BMR
					get_tf_BMRWeight().setString(Float.toString(recordStore.data.getW()));
					get_tf_BMRHeight().setString(Float.toString(recordStore.data.getH()));
					get_tf_BMRAge().setString(Float.toString(recordStore.data.getA()));
					get_tf_BMR().setString("");
					char s = recordStore.data.getS();
					// Only 'm' and 'f' change the selection; any other stored value keeps the
					// previous one.
					if(s=='m') get_choiceSex().setSelectedIndex(0, true);
					else if(s=='f') get_choiceSex().setSelectedIndex(1, true);
					getDisplay().setCurrent(get_bmrForm());
					break;
				}

				case 2: {
					// History
					try { recordStore.fillList(get_listHistory()); } catch (RecordStoreException ex) { ex.printStackTrace(); }
					getDisplay().setCurrent(get_listHistory());
					break;
				}

				case 3: {
					// Set Name
					get_nameTextBox().setString(recordStore.data.getN());
					getDisplay().setCurrent(get_nameTextBox());
					break;
				}

				case 4: {
					// Help & About
					
					get_infoAlert().setTitle("Help & About");
					
					get_infoAlert().setString(
							"BMI and BMR calculator\n" +
							"BMI = Body mass index\n"+
							"BMR = Basal Metabolic Rate\n" +
							"\n" +
							"Keeps entire history of calculations.\n" +
							"\n" +
							"Program written by Tomo\n" +
							"\n" +
							"Contact: tomo@mail.example\n" +
							"\n" +
							"Dislaimer:\n" +
							"THIS PROGRAM IS PROVIDED \"AS IS\", WITHOUT ANY KIND OF WARRANTY. "+
							"THE AUTOR SHALL IN NO EVENT BE LIABLE FOR ANY CLAIM, DAMAGES OR OTHER LIABILITY ARISING FROM "+
							"THE USE OR ANY OTHER DEALINGS WITH THIS SOFTWARE.\n"+
							"\n"+
							"To make a long story short: Use this program at your own risk!");
					
					// The alert shows first, and the main list follows once it is dismissed.
					getDisplay().setCurrent(get_infoAlert(), get_bmibmrList());
					break;
					}
				}
			} else if (command == exitCommand1) {
				exitMIDlet();
			}
		}

		else if (displayable == bmiForm) {
			if (command == backCommand1) {
				// Back also saves the entered values, so they reappear next time.
				doUpdateWH(0); //update weight and height in record store.data
				getDisplay().setCurrent(get_bmibmrList());
			} else if (command == calcBMICommand) {
				// The entered values must be saved first, because CalculateBMI reads them from
				// recordStore.data.
				doUpdateWH(0); //update weight and height in record store.data
				BMI=recordStore.data.CalculateBMI();
				// Each calculation is added to the history, even when the inputs are unchanged.
				try { recordStore.AddBMI(BMI); //Add BMI value to record store.data
				} catch (RecordStoreException ex) { ex.printStackTrace(); }
				get_tf_BMI().setString(Float.toString(BMI));
			}
		}

		else if (displayable == bmrForm) {
			if (command == backCommand2) {
				doUpdateWH(1); //update weight and height in record store.data
				doUpdateAS();  //update age and sex in record store.data
				getDisplay().setCurrent(get_bmibmrList());
			} else if (command == calcBMRCommand) {
				// Weight, height, age and sex all go into recordStore.data before CalculateBMR
				// reads them.
				doUpdateWH(1);
				doUpdateAS();
				BMR=recordStore.data.CalculateBMR();
				try { recordStore.AddBMR(BMR); //Add BMR value to record store.data
				} catch (RecordStoreException ex) { ex.printStackTrace(); }
				tf_BMR.setString(Float.toString(BMR));
			}
		}

		else if (displayable == nameTextBox) {
			if (command == backCommand5) {
				// The name is saved only when leaving through Back.
				try { recordStore.updateName(nameTextBox.getString()); //Update name in record store recordStore.data
				} catch (RecordStoreException ex) { ex.printStackTrace(); }
				getDisplay().setCurrent(get_bmibmrList());
			}
		}

		else if (displayable == listHistory) {
			if (command == backCommand6) {
				getDisplay().setCurrent(get_bmibmrList());
			} else if (command == clearHistoryCommand1) {
				// Clearing asks for confirmation first; the answer is handled in the alert1 branch
				// below.
				getDisplay().setCurrent(get_alert1(), get_listHistory());
			} else if (command == getInfoCommand1) {
				// For an empty list getSelectedIndex returns -1.
				int index = get_listHistory().getSelectedIndex();
				try {
					// The record is loaded into the shared tempData object and then formatted for
					// the alert.
					recordStore.getDataRecord(index, recordStore.tempData);
					get_infoAlert().setString(recordStore.tempData.formatNiceString());
				} 	catch (RecordStoreException ex) { ex.printStackTrace(); return; }

				// If loading failed, the trace is printed and the history list stays.
				getDisplay().setCurrent(get_infoAlert(), get_listHistory());
			} else if (command == deleteRecordCommand) {
				int index = get_listHistory().getSelectedIndex();
				try { recordStore.deleteRecord(index);
						// The list is refilled after deletion so that its indices match the
						// records again.
						recordStore.fillList(get_listHistory());
				} catch (RecordStoreException ex) { ex.printStackTrace(); }
			}
		}
		
		else if (displayable == alert1) {
			// These commands replace the alert's default dismiss command, so each branch must set
			// the next screen itself.
			if (command == okDeleteHistoryCommand) {
				// After clearing, the user returns to the main menu and not to the emptied history
				// list.
				recordStore.clear();
				getDisplay().setCurrent(get_bmibmrList());
			} else if (command == cancelDeleteHistoryCommand) {
				getDisplay().setCurrent(get_listHistory());
			}
		}
	}

	/**
	 * Returns a display instance.
	 * @return the display instance.
	 */
	public Display getDisplay() {
		return Display.getDisplay(this);
	}

	/**
	 * Exits MIDlet.
	 */
	public void exitMIDlet() {
		// The store is closed before the MIDlet reports itself destroyed.
		recordStore.dispose(); //closes record store
		getDisplay().setCurrent(null);
		// The system does not call destroyApp after notifyDestroyed, so it is called here.
		destroyApp(true);
		notifyDestroyed();
	}

	/**
	 * Called when MIDlet is started.
	 */
	public void startApp() {
		// startApp also runs when the MIDlet resumes from pause, so the main menu is shown again
		// each time.
		initialize();
	}

	/**
	 * Called when MIDlet is paused.
	 */
	public void pauseApp() {
	}

	/**
	 * Called to signal the MIDlet to terminate.
	 * @param unconditional if true, then the MIDlet has to be unconditionally
	 * terminated and all resources has to be released.
	 */
	public void destroyApp(boolean unconditional) {
		recordStore.dispose(); //closes record store
	}

	/**
	 * Returns an initiliazed instance of exitCommand component.
	 * @return the initialized component instance
	 */
	public Command get_exitCommand() {
		// Each getter builds its object only on first call and then always returns the same
		// instance.
		if (exitCommand == null) {
			exitCommand = new Command("Exit", Command.EXIT, 1);
		}
		return exitCommand;
	}

	/**
	 * Returns an initiliazed instance of bmiCommand component.
	 * @return the initialized component instance
	 */
	public Command get_bmiCommand() {
		if (bmiCommand == null) {
			bmiCommand = new Command("BMI", Command.SCREEN, 1);
		}
		return bmiCommand;
	}

	/**
	 * Returns an initiliazed instance of bmrCommand component.
	 * @return the initialized component instance
	 */
	public Command get_bmrCommand() {
		if (bmrCommand == null) {
			bmrCommand = new Command("BMR", Command.SCREEN, 1);
		}
		return bmrCommand;
	}

	/**
	 * Returns an initiliazed instance of bmibmrList component.
	 * @return the initialized component instance
	 */
	public List get_bmibmrList() {
		if (bmibmrList == null) {
			bmibmrList = new List(
					"BMI & BMR Calculator",
					Choice.IMPLICIT,
					new String[] { "BMI", "BMR", "History", "Set Name", "Help & About" },
					new Image[] { get_imageArrow(), get_imageArrow(), null, null, get_image1() });
			// Only exitCommand1 is attached here, so commandAction checks that field and not
			// exitCommand.
			bmibmrList.addCommand(get_exitCommand1());
			bmibmrList.setCommandListener(this);
			bmibmrList.setSelectedFlags(new boolean[] { false, false, false, false, false });
		}
		return bmibmrList;
	}

	/**
	 * Returns an initiliazed instance of exitCommand1 component.
	 * @return the initialized component instance
	 */
	public Command get_exitCommand1() {
		if (exitCommand1 == null) {
			exitCommand1 = new Command("Exit", Command.EXIT, 1);
		}
		return exitCommand1;
	}

	/**
	 * Returns an initiliazed instance of bmiForm component.
	 * @return the initialized component instance
	 */
	public Form get_bmiForm() {
		if (bmiForm == null) {
			bmiForm = new Form("BMI Calculator",
					new Item[] { get_tf_BMIWeight(), get_tf_BMIHeight(), get_tf_BMI() });
			bmiForm.addCommand(get_backCommand1());
			bmiForm.addCommand(get_calcBMICommand());
			bmiForm.setCommandListener(this);
		}
		return bmiForm;
	}

	/**
	 * Returns an initiliazed instance of bmrForm component.
	 * @return the initialized component instance
	 */
	public Form get_bmrForm() {
		if (bmrForm == null) {
			bmrForm = new Form(
					"BMR Calculator",
					new Item[] { get_tf_BMRWeight(), get_tf_BMRHeight(), get_tf_BMRAge(), get_choiceSex(), get_tf_BMR() });
			bmrForm.addCommand(get_backCommand2());
			bmrForm.addCommand(get_calcBMRCommand());
			bmrForm.setCommandListener(this);
		}
		return bmrForm;
	}

	/**
	 * Returns an initiliazed instance of backCommand1 component.
	 * @return the initialized component instance
	 */
	public Command get_backCommand1() {
		if (backCommand1 == null) {
			backCommand1 = new Command("Back", Command.BACK, 1);
		}
		return backCommand1;
	}

	/**
	 * Returns an initiliazed instance of backCommand2 component.
	 * @return the initialized component instance
	 */
	public Command get_backCommand2() {
		if (backCommand2 == null) {
			backCommand2 = new Command("Back", Command.BACK, 1);
		}
		return backCommand2;
	}

	/**
	 * Returns an initiliazed instance of tf_BMIWeight component.
	 * @return the initialized component instance
	 */
	public TextField get_tf_BMIWeight() {
		if (tf_BMIWeight == null) {
			// A null initial text gives an empty field; DECIMAL input and at most 120 characters.
			tf_BMIWeight = new TextField("Weight (kg):", null, 120, TextField.DECIMAL);
		}
		return tf_BMIWeight;
	}

	/**
	 * Returns an initiliazed instance of tf_BMIHeight component.
	 * @return the initialized component instance
	 */
	public TextField get_tf_BMIHeight() {
		if (tf_BMIHeight == null) {
			tf_BMIHeight = new TextField("Height (m):", null, 120, TextField.DECIMAL);
		}
		return tf_BMIHeight;
	}

	/**
	 * Returns an initiliazed instance of tf_BMRWeight component.
	 * @return the initialized component instance
	 */
	public TextField get_tf_BMRWeight() {
		if (tf_BMRWeight == null) {
			tf_BMRWeight = new TextField("Weight (kg):", null, 120, TextField.DECIMAL);
		}
		return tf_BMRWeight;
	}

	/**
	 * Returns an initiliazed instance of tf_BMRHeight component.
	 * @return the initialized component instance
	 */
	public TextField get_tf_BMRHeight() {
		if (tf_BMRHeight == null) {
			tf_BMRHeight = new TextField("Height (m):", null, 120, TextField.DECIMAL);
		}
		return tf_BMRHeight;
	}

	/**
	 * Returns an initiliazed instance of tf_BMRAge component.
	 * @return the initialized component instance
	 */
	public TextField get_tf_BMRAge() {
		if (tf_BMRAge == null) {
			tf_BMRAge = new TextField("Age (years):", null, 120, TextField.DECIMAL);
		}
		return tf_BMRAge;
	}

	/**
	 * Returns an initiliazed instance of tf_BMI component.
	 * @return the initialized component instance
	 */
	public TextField get_tf_BMI() {
		if (tf_BMI == null) {
			tf_BMI = new TextField("BMI:", null, 120, TextField.DECIMAL);
		}
		return tf_BMI;
	}

	/**
	 * Returns an initiliazed instance of tf_BMR component.
	 * @return the initialized component instance
	 */
	public TextField get_tf_BMR() {
		if (tf_BMR == null) {
			tf_BMR = new TextField("BMR:", null, 120, TextField.DECIMAL);
		}
		return tf_BMR;
	}

	/**
	 * Returns an initiliazed instance of calcBMICommand component.
	 * @return the initialized component instance
	 */
	public Command get_calcBMICommand() {
		if (calcBMICommand == null) {
			calcBMICommand = new Command("CalcBMI", Command.SCREEN, 1);
		}
		return calcBMICommand;
	}

	/**
	 * Returns an initiliazed instance of calcBMRCommand component.
	 * @return the initialized component instance
	 */
	public Command get_calcBMRCommand() {
		if (calcBMRCommand == null) {
			calcBMRCommand = new Command("CalcBMR", Command.SCREEN, 1);
		}
		return calcBMRCommand;
	}

	/**
	 * Returns an initiliazed instance of choiceSex component.
	 * @return the initialized component instance
	 */
	public ChoiceGroup get_choiceSex() {
		if (choiceSex == null) {
			// EXCLUSIVE allows at most one sex to be selected; the index order must match
			// SelectedSex and the 'm'/'f' checks in commandAction.
			choiceSex = new ChoiceGroup("Sex:", Choice.EXCLUSIVE, new String[] { "male", "female" }, new Image[] { null, null });
			choiceSex.setSelectedFlags(new boolean[] { false, false });
		}
		return choiceSex;
	}

	/**
	 * Returns an initiliazed instance of backCommand3 component.
	 * @return the initialized component instance
	 */
	public Command get_backCommand3() {
		if (backCommand3 == null) {
			backCommand3 = new Command("Back", Command.BACK, 1);
		}
		return backCommand3;
	}

	/**
	 * Returns an initiliazed instance of backCommand4 component.
	 * @return the initialized component instance
	 */
	public Command get_backCommand4() {
		if (backCommand4 == null) {
			backCommand4 = new Command("Back", Command.BACK, 1);
		}
		return backCommand4;
	}

	/**
	 * Returns an initiliazed instance of nameTextBox component.
	 * @return the initialized component instance
	 */
	public TextBox get_nameTextBox() {
		if (nameTextBox == null) {
			// The typed name is read only when backCommand5 is used.
			nameTextBox = new TextBox("Write name here:", "", 120, TextField.ANY);
			nameTextBox.addCommand(get_backCommand5());
			nameTextBox.setCommandListener(this);
		}
		return nameTextBox;
	}

	/**
	 * Returns an initiliazed instance of backCommand5 component.
	 * @return the initialized component instance
	 */
	public Command get_backCommand5() {
		if (backCommand5 == null) {
			backCommand5 = new Command("Back", Command.BACK, 1);
		}
		return backCommand5;
	}

	/**
	 * Returns an initiliazed instance of clearHistoryCommand component.
	 * @return the initialized component instance
	 */
	public Command get_clearHistoryCommand() {
		if (clearHistoryCommand == null) {
			clearHistoryCommand = new Command("Clear", Command.SCREEN, 1);
		}
		return clearHistoryCommand;
	}

	/**
	 * Returns an initiliazed instance of listHistory component.
	 * @return the initialized component instance
	 */
	public List get_listHistory() {
		if (listHistory == null) {
			// Starts empty; entries are filled in from the store on each visit.
			listHistory = new List("History::", Choice.IMPLICIT, new String[] { }, new Image[] { });
			listHistory.addCommand(get_backCommand6());
			listHistory.addCommand(get_clearHistoryCommand1());
			listHistory.addCommand(get_getInfoCommand1());
			listHistory.addCommand(get_deleteRecordCommand());
			listHistory.setCommandListener(this);
			listHistory.setSelectedFlags(new boolean[] { });
		}
		return listHistory;
	}

	/**
	 * Returns an initiliazed instance of backCommand6 component.
	 * @return the initialized component instance
	 */
	public Command get_backCommand6() {
		if (backCommand6 == null) {
			backCommand6 = new Command("Back", Command.BACK, 1);
		}
		return backCommand6;
	}

	/**
	 * Returns an initiliazed instance of clearHistoryCommand1 component.
	 * @return the initialized component instance
	 */
	public Command get_clearHistoryCommand1() {
		if (clearHistoryCommand1 == null) {
			clearHistoryCommand1 = new Command("Clear", Command.SCREEN, 1);
		}
		return clearHistoryCommand1;
	}

	/**
	 * Returns an initiliazed instance of itemCommand1 component.
	 * @return the initialized component instance
	 */
	public Command get_itemCommand1() {
		if (itemCommand1 == null) {
			itemCommand1 = new Command("Item", Command.ITEM, 1);
		}
		return itemCommand1;
	}

	/**
	 * Returns an initiliazed instance of selectInfoCommand component.
	 * @return the initialized component instance
	 */
	public Command get_selectInfoCommand() {
		if (selectInfoCommand == null) {
			selectInfoCommand = new Command("Info", Command.SCREEN, 1);
		}
		return selectInfoCommand;
	}

	/**
	 * Returns an initiliazed instance of getInfoCommand1 component.
	 * @return the initialized component instance
	 */
	public Command get_getInfoCommand1() {
		if (getInfoCommand1 == null) {
			getInfoCommand1 = new Command("More", Command.SCREEN, 1);
		}
		return getInfoCommand1;
	}

	/**
	 * Returns an initiliazed instance of infoAlert component.
	 * @return the initialized component instance
	 */
	public Alert get_infoAlert() {
		if (infoAlert == null) {
			// The title and text are replaced before each display; the placeholder text shows only
			// if that fails.
			infoAlert = new Alert("Info", "<Enter Text>", null, AlertType.INFO);
			// FOREVER keeps the alert up until the user dismisses it.
			infoAlert.setTimeout(Alert.FOREVER);
		}
		return infoAlert;
	}

	/**
	 * Returns an initiliazed instance of deleteRecordCommand component.
	 * @return the initialized component instance
	 */
	public Command get_deleteRecordCommand() {
		if (deleteRecordCommand == null) {
			deleteRecordCommand = new Command("Delete", Command.SCREEN, 1);
		}
		return deleteRecordCommand;
	}

	/**
	 * Returns an initiliazed instance of imageArrow component.
	 * @return the initialized component instance
	 */
	public Image get_imageArrow() {
		if (imageArrow == null) {
			try {
				// On failure the trace is printed and null is returned, and loading is tried again
				// on the next call.
				imageArrow = Image.createImage("/res/D.png");
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		}
		return imageArrow;
	}

	private Image image1;
	public Image get_image1() {
		if (image1 == null) {
			try {
				image1 = Image.createImage("/res/B.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return image1;
	}

	private Alert alert1;
	public Alert get_alert1() {
		if (alert1 == null) {
			// The history list is the next screen, so the alert must keep its listener set for its
			// commands to reach commandAction.
			alert1 = new Alert(null, "Delete all records in history?", null, AlertType.CONFIRMATION);
			alert1.addCommand(get_okDeleteHistoryCommand());
			alert1.addCommand(get_cancelDeleteHistoryCommand());
			alert1.setCommandListener(this);
			// The user has to pick Ok or Cancel; the alert never times out.
			alert1.setTimeout(Alert.FOREVER);
		}
		return alert1;
	}

	private Command screenCommand1;
	public Command get_screenCommand1() {
		if (screenCommand1 == null) {
			screenCommand1 = new Command("Screen", Command.OK, 1);
		}
		return screenCommand1;
	}

	private Command screenCommand2;
	public Command get_screenCommand2() {
		if (screenCommand2 == null) {
			screenCommand2 = new Command("Screen", Command.SCREEN, 1);
		}
		return screenCommand2;
	}

	private Command okDeleteHistoryCommand;
	public Command get_okDeleteHistoryCommand() {
		if (okDeleteHistoryCommand == null) {
			okDeleteHistoryCommand = new Command("Ok", Command.OK, 1);
		}
		return okDeleteHistoryCommand;
	}

	private Command cancelDeleteHistoryCommand;
	public Command get_cancelDeleteHistoryCommand() {
		if (cancelDeleteHistoryCommand == null) {
			cancelDeleteHistoryCommand = new Command("Cancel", Command.CANCEL, 1);
		}
		return cancelDeleteHistoryCommand;
	}
	
	/**
	 * Returns 'o' when neither index 0 nor index 1 is selected.
	 */
	char SelectedSex() {
		if( get_choiceSex().getSelectedIndex()==0 )
			return 'm'; 
		else
			if( get_choiceSex().getSelectedIndex()==1 )
				return 'f'; 
			else 
				return 'o'; 
	}
}
