package com.brivoza.runtime.generator.view;

import com.brivoza.base.util.Statics;
import com.brivoza.base.util.UserLoginInfo;
import com.brivoza.runtime.generator.GUI.LoginDialog;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.model.GenStateBean;
import com.brivoza.runtime.generator.model.GeneratorModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * InitialView class for specifying the connection and spec file settings.
 * 
 */
public class InitialView extends BaseGenView implements java.awt.event.ActionListener, Runnable
{
	private static final int INNER_X_INITIAL = 20;
	private static final int INNER_Y_INITIAL = 20;
	private static final int INIT_Y_INITIAL = 35;

	private static final int CONN_PANEL_LENGTH = 85;
	private static final int TAM_PANEL_LENGTH = 85;
	private static final int MD_PANEL_LENGTH = 160;
	private static final int BULK_GEN_PANEL_LENGTH = 55;

	private static final int FULL_WIDTH_FIELD = 230;
	private static final int HALF_WIDTH_FIELD = 115;

	private static final String ZIP_FILE_BUTTON = "ZIP File";
	private static final String CENTRAL_OBJECTS_BUTTON = "Central Objects";
	private static final String PACKAGE_BUTTON = "Package";

	private static final String ZIP_FILE_EDIT_HELPTEXT = "Enter ZIP file name.";
	private static final String ZIP_FILE_SELECT_HELPTEXT = "Click to select zip file.";
	private static final String ZIP_FILE_SELECT_COMMAND = "Select ZIP file";
	private static final String CENTRAL_OBJECTS_HELPTEXT = "Enter PathCode name.";
	private static final String PACKAGE_HELPTEXT = "Enter Package name.";
	private static final String DATASOURCE_HELPTEXT = "Enter DataSource name.";

	private static final String PATHCODE_LABEL = "PathCode";
	private static final String PACKAGE_LABEL = "Package";
	private static final String DATASOURCE_LABEL = "DataSource";

	private static final String BULKGENFILE = File.separator + "BulkGen.txt";

	private static final String DEFAULT_SPEC_FILES = "Default Spec Files";

	private static final String DIRECTGEN = "DIRECTGEN";

	// instance variables
	private UpperCaseField mWebServerName;
	private JRadioButton mLocalSpecs;
	private JRadioButton mRemoteTam;
	private JRadioButton mZipFile;
	private JRadioButton mCentralObjects;
	private JRadioButton mPackage;
	private JRadioButton mJASGen;
	private JRadioButton mDirectGen;
	private UpperCaseField mTamFilePath;

	private JFileChooser mFC;
	private JButton mConnectButton;
	private JButton mHelpButton;
	private JTextField mBulkGenPath;
	private JTextField mZipFilePath;
	private JButton mBulkGenSelect;
	private JButton mZipFileSelect;

	private int mYOnPanel = 0;

	private UpperCaseField mCentralObjectsName;
	private UpperCaseField mPackageName;
	private JTextField mDataSourceName;

	/**
	 * InitialView constructor.
	 * 
	 * @param aGenerator
	 * @param aModel
	 * @param aStateBean
	 */
	public InitialView(Generator aGenerator, GeneratorModel aModel, GenStateBean aStateBean)
	{
		// Any exception thrown while building the GUI is only logged, so the view can be left
		// partly built and the constructor still returns normally.
		super(aGenerator, aModel, aStateBean);

		// Create the GUI for InitialView.
		try
		{
			init(aStateBean);
		}
		catch (Exception eX)
		{
			Logger.writeErrorLog(eX);
		}
	}

	/**
	 * Creates frame and panels comprising InitialView.
	 * 
	 * @param aStateBean
	 * @throws Exception
	 */
	private void init(GenStateBean aStateBean) throws Exception
	{
		TitledBorder thisBorder = new TitledBorder(BorderFactory.createEtchedBorder());
		thisBorder.setTitle("  Specify Settings  ");
		thisBorder.setTitleJustification(TitledBorder.LEFT);
		Font thisFont = new Font("Dialog", Font.BOLD, 12);
		thisBorder.setTitleFont(thisFont);

		setBorder(thisBorder);
		setLayout(null);

		mFC = new JFileChooser();
		mFC.setFileSelectionMode(JFileChooser.FILES_ONLY);

		// The panel builders below stack each panel under the previous one by advancing mYOnPanel,
		// so this reset and the order of the add calls set the layout. With these constants the
		// Connection panel spans y 35 to 120, Spec Files 140 to 300 and Bulk Generation 320 to
		// 375.
		mYOnPanel = 0;
		add(createConnectionPanel(aStateBean), null);
		add(createMDPanel(), null);
		add(createBulkGenPanel(), null);
		add(createConnectButton(), null);
		add(createInitHelpButton(), null);
	}

	/**
	 * Create left-justified field label.
	 * 
	 * @param aText The text for the label
	 * @return The label.
	 */
	private JLabel getLabel(String aText)
	{
		JLabel thisLabel = new JLabel(aText);
		thisLabel.setBounds(INNER_X_INITIAL, INNER_Y_INITIAL, 150, 20);
		return thisLabel;
	}

	/**
	 * Create label placed at the Select button position.
	 * 
	 * @param aYPos Y-coordinate
	 * @param aText
	 * @return The label.
	 */
	private JLabel getLabel(int aYPos, String aText)
	{
		JLabel thisLabel = new JLabel(aText);
		thisLabel.setFont(new Font("Arial", Font.PLAIN, 12));
		// Placed at the Select File button's x position (415) and moved down 4 pixels so the
		// 12-pixel text sits in the middle of a 20-pixel row.
		thisLabel.setBounds(getSelectFileButtonXPos(), aYPos + 4, 70, 12);
		return thisLabel;
	}

	/**
	 * Creates a text field.
	 * 
	 * @param aYPos Y-coordinate
	 * @param aToolTip tooltip
	 * @return the field
	 */
	private JTextField createTextField(int aYPos, String aToolTip)
	{
		JTextField thisField = new JTextField();
		// Full-width fields span x 175 to 405, which leaves a 10-pixel gap before the Select File
		// buttons at x 415.
		thisField.setBounds(getTextFieldXPos(), aYPos, FULL_WIDTH_FIELD, 20);
		thisField.setToolTipText(aToolTip);

		return thisField;
	}

	/**
	 * If text field is off, turn it on.
	 * 
	 * @param aField
	 */
	private void turnFieldOn(JTextField aField)
	{
		aField.setEnabled(true);
		aField.setBackground(Color.white);
	}

	/**
	 * If text field is on, turn it off.
	 * 
	 * @param aField
	 */
	private void turnFieldOff(JTextField aField)
	{
		aField.setEnabled(false);
		aField.setBackground(Color.lightGray);
	}

	/**
	 * Calculates the X-coordinate for the text fields in this view.
	 * 
	 * @return the X-coordinate.
	 */
	private int getTextFieldXPos()
	{
		return 175;
	}

	// end getTextFieldXPos

	/**
	 * Creates an upper-case text field, initially turned off.
	 * 
	 * @param aYPos
	 * @param aWidth
	 * @param aToolTip
	 * @return
	 */
	private UpperCaseField createUpperCaseField(int aYPos, int aWidth, String aToolTip)
	{
		UpperCaseField returnTextField = new UpperCaseField();
		returnTextField.setToolTipText(aToolTip);
		returnTextField.setBounds(getTextFieldXPos(), aYPos, aWidth, 20);
		// Upper-case fields start disabled and grey; the button listener enables them when their
		// option is chosen.
		turnFieldOff(returnTextField);
		return returnTextField;
	}

	/**
	 * Creates a radio button.
	 * 
	 * @param aYPos
	 * @param aText
	 * @return the radio button.
	 */
	private JRadioButton createRadioButton(int aYPos, String aText)
	{
		JRadioButton thisButton = new JRadioButton(aText);
		thisButton.setBounds(INNER_X_INITIAL, aYPos, 153, 20);
		// The action command is the button's label text. ButtonsMgmt compares these exact strings,
		// so renaming a button also changes which branch handles it.
		thisButton.setActionCommand(aText);

		ButtonsMgmt testListener = new ButtonsMgmt();
		thisButton.addActionListener(testListener);

		return thisButton;
	}

	/**
	 * Getter for panel borders.
	 * 
	 * @param aText the text for the label
	 * @return the panel border
	 */
	private TitledBorder getPanelBorder(String aText)
	{
		TitledBorder thisBorder = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED));
		thisBorder.setTitle(aText);
		thisBorder.setTitleJustification(TitledBorder.CENTER);
		Font thisFont = new Font("Dialog", Font.PLAIN, 12);
		thisBorder.setTitleFont(thisFont);
		return thisBorder;
	}

	/**
	 * Creates Local Spec Files radio button.
	 * 
	 * @param aYPos
	 * @param aText
	 */
	private void createLocalSpecButton(int aYPos, String aText)
	{
		mLocalSpecs = createRadioButton(aYPos, aText);
		// This choice is selected by default, so a view that was never changed uses the default
		// spec files.
		mLocalSpecs.setSelected(true);
	}

	/**
	 * @return the X-coordinate of the Select File buttons.
	 */
	private int getSelectFileButtonXPos()
	{
		return 415;
	}

	/**
	 * Creates the button for user to select a file.
	 * 
	 * @param aYPos
	 * @param aToolTip
	 * @param aCommand
	 * @return
	 */
	private JButton createSelectFileButton(int aYPos, String aToolTip, String aCommand)
	{
		JButton thisButton;
		// build the button
		thisButton = new JButton("Select File");
		thisButton.setActionCommand(aCommand);
		thisButton.setFont(new Font("Dialog", Font.PLAIN, 11));
		thisButton.setToolTipText(aToolTip);
		thisButton.setHorizontalAlignment(SwingConstants.LEFT);

		thisButton.setMargin(new Insets(0, 0, 0, 0));
		thisButton.setBounds(getSelectFileButtonXPos(), aYPos, 60, 20);
		thisButton.addActionListener(this);
		thisButton.setFocusPainted(false);
		return thisButton;
	}

	/**
	 * Creates Connection panel.
	 * 
	 * @param aStateBean
	 * @return JPanel
	 */
	private JPanel createConnectionPanel(GenStateBean aStateBean)
	{
		JPanel thisPanel = new JPanel();
		ButtonGroup bg1 = new ButtonGroup();

		thisPanel.setBorder(getPanelBorder("  Connection  "));

		// Adds the top gap before the first panel, then advances past this panel's height so the
		// next panel starts below it.
		mYOnPanel += INIT_Y_INITIAL;

		thisPanel.setBounds(new Rectangle(40, mYOnPanel, 500, CONN_PANEL_LENGTH));
		mYOnPanel += CONN_PANEL_LENGTH;

		thisPanel.setLayout(null);

		int initial_y_pos = 20;

		// for Direct Generation
		mDirectGen = createRadioButton(initial_y_pos, "Direct Generation");

		initial_y_pos += 25;

		mJASGen = createRadioButton(initial_y_pos, "Enter JAS Server Name");

		mWebServerName = createUpperCaseField(initial_y_pos, FULL_WIDTH_FIELD, "Enter JAS Server Name");
		TextFieldListener testListener = new TextFieldListener();
		mWebServerName.addKeyListener(testListener);

		mWebServerName.setRequestFocusEnabled(true);
		// Only one of the buttons can be selected
		bg1.add(mDirectGen);
		bg1.add(mJASGen);

		thisPanel.add(mJASGen, null);
		thisPanel.add(mDirectGen, null);
		thisPanel.add(mWebServerName, null);
		String previousWebServerName = null;

		if (null != aStateBean)
		{
			previousWebServerName = aStateBean.getServerName();
		}
		// A blank saved server name, or the DIRECTGEN marker that updateGeneratorModel stores for
		// direct generation, brings the view back in Direct Generation mode with the server field
		// disabled. Any other value re-enables the field and refills it.
		if ((Statics.isNullOrBlank(previousWebServerName)) || (previousWebServerName.equals(DIRECTGEN)))
		{
			mDirectGen.setSelected(true);
			mWebServerName.setEnabled(false);
			mWebServerName.setBackground(Color.lightGray);
		}
		else
		{
			mDirectGen.setSelected(false);
			mWebServerName.setEnabled(true);
			mWebServerName.setBackground(Color.white);
			mWebServerName.setText(previousWebServerName);
		}

		return thisPanel;
	}

	/**
	 * Creates the Spec Files panel.
	 * 
	 * @return
	 */
	private JPanel createMDPanel()
	{
		JPanel thisPanel = new JPanel();

		thisPanel.setBorder(getPanelBorder("  Spec Files  "));
		// Leaves a 20-pixel gap below the previous panel before placing this one.
		mYOnPanel += 20;
		thisPanel.setBounds(new Rectangle(40, mYOnPanel, 500, MD_PANEL_LENGTH));
		mYOnPanel += MD_PANEL_LENGTH;
		thisPanel.setLayout(null);
		int buttonPosition = 20;
		// Create the default spec file button
		ButtonGroup newGroup = new ButtonGroup();
		createLocalSpecButton(buttonPosition, DEFAULT_SPEC_FILES);
		newGroup.add(mLocalSpecs);
		thisPanel.add(mLocalSpecs, null);

		// create 'ZIP' button.
		mZipFile = createRadioButton(buttonPosition, ZIP_FILE_BUTTON);
		mZipFilePath = createTextField(buttonPosition, ZIP_FILE_EDIT_HELPTEXT);
		turnFieldOff(mZipFilePath);
		mZipFileSelect = createSelectFileButton(buttonPosition, ZIP_FILE_SELECT_HELPTEXT, ZIP_FILE_SELECT_COMMAND);

		// Create the 'Central Objects' button
		buttonPosition = buttonPosition + 25;
		mCentralObjects = createRadioButton(buttonPosition, CENTRAL_OBJECTS_BUTTON);
		newGroup.add(mCentralObjects);
		thisPanel.add(mCentralObjects, null);

		mCentralObjectsName = createUpperCaseField(buttonPosition, HALF_WIDTH_FIELD, CENTRAL_OBJECTS_HELPTEXT);
		thisPanel.add(mCentralObjectsName, null);
		thisPanel.add(getLabel(buttonPosition, PATHCODE_LABEL));

		// Create 'Package' button
		buttonPosition = buttonPosition + 25;
		mPackage = createRadioButton(buttonPosition, PACKAGE_BUTTON);
		newGroup.add(mPackage);
		thisPanel.add(mPackage, null);

		// Create the package name
		mPackageName = createUpperCaseField(buttonPosition, HALF_WIDTH_FIELD, PACKAGE_HELPTEXT);
		thisPanel.add(mPackageName, null);
		thisPanel.add(getLabel(buttonPosition, PACKAGE_LABEL));

		// create the datasource name
		buttonPosition = buttonPosition + 25;
		mDataSourceName = createTextField(buttonPosition, DATASOURCE_HELPTEXT);
		turnFieldOff(mDataSourceName);

		thisPanel.add(mDataSourceName, null);
		thisPanel.add(getLabel(buttonPosition, DATASOURCE_LABEL));

		return thisPanel;
	}

	/**
	 * Creates the local/remote Spec Files panel.
	 * 
	 * @return
	 */
	private JPanel createTAMPanel()
	{
		JPanel thisPanel = new JPanel();
		ButtonGroup bg = new ButtonGroup();

		thisPanel.setBorder(getPanelBorder("  Spec Files  "));
		mYOnPanel += 20;
		thisPanel.setBounds(new Rectangle(40, mYOnPanel, 500, TAM_PANEL_LENGTH));
		mYOnPanel += TAM_PANEL_LENGTH;

		thisPanel.setLayout(null);

		int initial_y_pos = INNER_Y_INITIAL;

		createLocalSpecButton(initial_y_pos, "Local Spec Files");

		initial_y_pos += 25;
		mRemoteTam = createRadioButton(initial_y_pos, "Remote Spec Folder");

		mTamFilePath = createUpperCaseField(initial_y_pos, FULL_WIDTH_FIELD, null);

		// Only one of the buttons can be selected
		bg.add(mLocalSpecs);
		bg.add(mRemoteTam);

		thisPanel.add(mLocalSpecs, null);
		thisPanel.add(mRemoteTam, null);
		thisPanel.add(mTamFilePath, null);
		return thisPanel;
	}

	// end createTAMPanel

	/**
	 * Creates Bulk Generation File panel.
	 * 
	 * @return JPanel
	 */
	private JPanel createBulkGenPanel()
	{
		JPanel thisPanel = new JPanel();

		thisPanel.setBorder(getPanelBorder("  Bulk Generation File  "));

		mYOnPanel += 20;

		thisPanel.setBounds(new Rectangle(40, mYOnPanel, 500, BULK_GEN_PANEL_LENGTH));
		mYOnPanel += BULK_GEN_PANEL_LENGTH;
		thisPanel.setLayout(null);
		thisPanel.add(getLabel("Bulk Generation File:"));

		mBulkGenPath = createTextField(INNER_Y_INITIAL, "Bulk Generation File:");
		// The bulk file is filled in only if BulkGen.txt exists in the folder given by the
		// default_path system property; otherwise the field starts empty.
		String defaultPath = System.getProperty("default_path");
		String bulkGenFile = defaultPath + BULKGENFILE;

		if ((new File(bulkGenFile)).exists())
		{
			mBulkGenPath.setText(bulkGenFile);
		}

		// Create the button for bulk generation
		mBulkGenSelect =
				createSelectFileButton(INNER_Y_INITIAL, "Click to Select BulkGen.txt", "Click to Select BulkGen.txt");

		thisPanel.add(mBulkGenPath);
		thisPanel.add(mBulkGenSelect);
		return thisPanel;
	}

	/**
	 * Create the Connect button.
	 * 
	 * @return
	 */
	private JButton createConnectButton()
	{
		mConnectButton = createStartButton();

		mConnectButton.setText("Connect");
		mConnectButton.setToolTipText("Click this button to establish connection.");
		mConnectButton.setActionCommand("Connect");

		mConnectButton.addActionListener(this);
		return mConnectButton;
	}

	/**
	 * Create the Help button.
	 * 
	 * @return
	 */
	private JButton createInitHelpButton()
	{
		mHelpButton = createHelpButton();

		mHelpButton.addActionListener(this);

		return mHelpButton;
	}

	/**
	 * Set focus on InitialView on startup.
	 */
	public void setFocus()
	{
		// Focus is requested on the server field first and then taken by the Connect button, so
		// the Connect button ends up focused.
		mWebServerName.requestFocus();
		mConnectButton.grabFocus();
		getModel().setCurrentAction("Connect");
	}

	/**
	 * Event handler for all action commands generated by InitialView. Connect button launches the view manager.
	 * 
	 * @param aEvent
	 */
	public void actionPerformed(ActionEvent aEvent)
	{
		String actionCommand = aEvent.getActionCommand();

		// Commands are matched by their string values. These must stay equal to the commands set
		// in createConnectButton, createSelectFileButton and the help button.
		if (actionCommand.equals("Connect"))
		{
			// If Connect button is pressed, update the model and
			// start the connection
			startConnection();
		}
		else if (actionCommand.equals("Click to Select BulkGen.txt"))
		{
			// The file chooser is shared with the ZIP selection; the path is replaced only when
			// the user approves a file.
			if (mFC.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
			{
				String fileName = mFC.getSelectedFile().getAbsolutePath();
				mBulkGenPath.setText(fileName);
			}

		}
		else if (actionCommand.equals(ZIP_FILE_SELECT_COMMAND))
		{
			// choose zip file to use for spec files
			if (JFileChooser.APPROVE_OPTION == mFC.showOpenDialog(this))
			{
				String zipFileName = mFC.getSelectedFile().getAbsolutePath();
				mZipFilePath.setText(zipFileName);
			}

		}
		else if (actionCommand.equals("Help"))
		{
			// The help window is shown only if it initialized; otherwise nothing is displayed.
			HelpView thisHelpView = new HelpView("Connect", getGenerator());

			// only show the help if it successfully initialized
			if (thisHelpView.isInitialized())
			{
				thisHelpView.pack();
				thisHelpView.setVisible(true);
			}
		}
	}

	// end actionPerformed

	/**
	 * Start the connection.
	 */
	private void startConnection()
	{
		updateGeneratorModel();
		Logger.writeStatusLog("==User Clicked Connect Button==");

		// A null result means the user cancelled the login dialog. In that case no connection
		// thread starts and the model keeps its previous user info.
		UserLoginInfo info = LoginDialog.promptUserForInfo( this.getGenerator().getFrame() );
		if ( null != info )
		{
			getModel().setUserInfo( info );
			// The connection runs on its own low-priority thread so the dialog is not blocked. The
			// thread starts before it is passed to setThread.
			Thread newThread = new Thread((Runnable) this, "ConectionThread");
			newThread.setPriority(Thread.MIN_PRIORITY);
			newThread.start();
			setThread(newThread);
		}
		else
		{
			Logger.writeStatusLog( "==User Cancelled Login Dialog==" );
		}
	}

	/**
	 * Executes a separate thread to connect to JAS. Once connected, the view switches to AllObjects.
	 */
	public void run()
	{
		// The Connect and Help buttons are disabled for the whole connection attempt so a second
		// attempt cannot start while one is running. They are re-enabled whether or not the
		// connection succeeds.
		mHelpButton.setEnabled(false);
		mConnectButton.setEnabled(false);
		startProcess();

		boolean rtnCode = getGenerator().getGenEngine().makeConnection(getModel());

		mConnectButton.setEnabled(true);
		mHelpButton.setEnabled(true);
		stopProcess();
		// Switches to the All Objects view only on success; on failure the frame's state menu
		// items are turned off.
		if (rtnCode)
			getGenerator().showView("All Objects");
		else
			getGenerator().getFrame().setStateMenuItems(false);

	}

	/**
	 * Update portions of the Generator bean with information from the InitialView.
	 */
	private void updateGeneratorModel()
	{
		GeneratorModel genModel = getModel();

		genModel.setCurrentAction("Connect");

		if (mDirectGen.isSelected())
		{
			genModel.setDirectGen(true);
			// The DIRECTGEN marker is stored as the server name. createConnectionPanel checks for
			// it when it rebuilds the view from a saved state.
			genModel.setWebServerName(DIRECTGEN);
		}
		else
		{
			genModel.setDirectGen(false);
			genModel.setWebServerName(mWebServerName.getText());
		}

		// Each non-default source needs its fields filled in: a ZIP path, a path code, or both a
		// package and a data source name. If the value is blank, or no source button is selected,
		// the model falls back to local spec files instead of receiving an empty value.
		boolean defaultSpecFiles = mLocalSpecs.isSelected();

		if (!defaultSpecFiles) // try and get the selected spec source
		{
			if (mZipFile.isSelected())
			{
				String zipFile = mZipFilePath.getText();

				if (Statics.isNullOrBlank(zipFile))
					defaultSpecFiles = true;
				else
					genModel.setZipFileName(zipFile);
			}

			else if (mCentralObjects.isSelected())
			{
				String centalObjects = mCentralObjectsName.getText();

				if (Statics.isNullOrBlank(centalObjects))
					defaultSpecFiles = true;
				else
					genModel.setCentralObjectsName(centalObjects);
			}

			else if (mPackage.isSelected())
			{
				String packageName = mPackageName.getText();
				String dataSourceName = mDataSourceName.getText();

				// Both names are required together; one blank field is enough to use the default
				// spec files.
				if (Statics.isNullOrBlank(packageName) || Statics.isNullOrBlank(dataSourceName))
				{
					defaultSpecFiles = true;
				}
				else
				{
					genModel.setPackageNames(packageName, dataSourceName);
				}
			}
			else 
			{
				defaultSpecFiles = true;
			}
		}

		// if default spec files, set that up. this can be because
		// the user chose the radio button or left the entered values blank
		if (defaultSpecFiles)
			genModel.setLocalSpecs();

		// get bulk gen file
		genModel.setBulkGenFile(mBulkGenPath.getText());

		// add placeholder language value
		genModel.addLanguage("  ");

	}

	// end updateGeneratorModel

	/**
	 * Key listener class for input fields.
	 */
	private class TextFieldListener extends KeyAdapter
	{
		public void keyPressed(KeyEvent aKeyEvent)
		{
			// connect when Enter is pressed in a non-empty field
			if ((aKeyEvent.getKeyChar() == '\n')
					&& (((JTextField) aKeyEvent.getSource()).getText().length() > 0))
			{
				mConnectButton.grabFocus();
				startConnection();
			}

		}

	}

	/**
	 * ButtonsMgmt class. This listener handle the turn on and turn off
	 */
	private class ButtonsMgmt implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent aActionEvent)
		{
			String thisAction = aActionEvent.getActionCommand();

			// Enables and disables the input fields that belong to the clicked radio button. Each
			// branch turns the fields of the other choices off so only the fields of the selected
			// source can be edited.
			if (thisAction.equals("Enter JAS Server Name"))
				turnFieldOn(mWebServerName);
			else if (thisAction.equals("Direct Generation"))
			{
				turnFieldOff(mWebServerName);
			}
			else if (thisAction.equals("Remote Spec Folder"))
			{
				turnFieldOn(mTamFilePath);
			}
			else if (thisAction.equals("Local Spec Files"))
			{
				turnFieldOff(mTamFilePath);
			}
			else if (thisAction.equals(DEFAULT_SPEC_FILES))
			{
				turnFieldOff(mZipFilePath);
				turnFieldOff(mCentralObjectsName);
				turnFieldOff(mPackageName);
				turnFieldOff(mDataSourceName);
			}
			else if (thisAction.equals(ZIP_FILE_BUTTON))
			{
				turnFieldOff(mCentralObjectsName);
				turnFieldOff(mPackageName);
				turnFieldOff(mDataSourceName);
				turnFieldOn(mZipFilePath);
			}
			else if (thisAction.equals(CENTRAL_OBJECTS_BUTTON))
			{
				turnFieldOff(mZipFilePath);
				turnFieldOff(mPackageName);
				turnFieldOff(mDataSourceName);
				turnFieldOn(mCentralObjectsName);
			}
			else if (thisAction.equals(PACKAGE_BUTTON))
			{
				// The package choice needs two fields, so both its package and data source fields
				// are turned on.
				turnFieldOff(mZipFilePath);
				turnFieldOff(mCentralObjectsName);
				turnFieldOn(mPackageName);
				turnFieldOn(mDataSourceName);
			}
		}
	}

}
