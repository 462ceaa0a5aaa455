/*
 * Builds and runs the generator's Swing main window: a menu bar, a card panel with one view per
 * generation task, and a status bar holding a message field and a progress bar. Every menu item
 * passes its action command string to the Generator's processCommand, and the card names in
 * initializeViews reuse those same strings so a command can pick its view through showView. The
 * message field and progress bar live in static fields so other code can update the status bar
 * through the static setters without holding the frame. Calls must come in order: the constructor
 * only stores the generator, and init builds everything, so the static setters, showView and the
 * Generate All helpers throw NullPointerException if called before init. Closing the window asks
 * for confirmation, and only a Yes disposes the frame and closes the generator.
 */
package com.brivoza.runtime.generator.GUI;

import com.brivoza.runtime.generator.AdvSetting;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.Languages;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.engine.GenerateAllHelper;
import com.brivoza.runtime.generator.model.GenStateBean;
import com.brivoza.runtime.generator.view.GenerateAllView;
import com.brivoza.runtime.generator.view.GenerateAppsView;
import com.brivoza.runtime.generator.view.GenerateBusvView;
import com.brivoza.runtime.generator.view.GenerateDDView;
import com.brivoza.runtime.generator.view.GenerateDstrView;
import com.brivoza.runtime.generator.view.GenerateNERView;
import com.brivoza.runtime.generator.view.GeneratePortletDeploymentView;
import com.brivoza.runtime.generator.view.GenerateReportsView;
import com.brivoza.runtime.generator.view.GenerateTableView;
import com.brivoza.runtime.generator.view.HelpView;
import com.brivoza.runtime.generator.view.InitialView;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;

/**
 * Generator user interface.
 */
public class GeneratorFrame extends JFrame
{
	/**
	 * Created in createStatusToolBar and shared by every static status method; it stays null until
	 * init runs.
	 */
	private static JTextField sMessageBox = null;
	/**
	 * Created in createStatusToolBar with minimum 0 and JProgressBar's default maximum of 100
	 * until setMaxProgress changes it.
	 */
	private static JProgressBar sProgressBar;

	private static final String GEN_TITLE = "Generator";
	/**
	 * Class name passed to UIManager.setLookAndFeel in setLookFeel; on a platform without it the
	 * exception is logged and the colour defaults that follow are not applied.
	 */
	private static final String WINDOWS_LF =
		"com.sun.java.swing.plaf.windows.WindowsLookAndFeel";
	/**
	 * Used both as the root panel's preferred size and as the explicit frame size in init.
	 */
	private static final int FRAME_WIDTH = 600;
	private static final int FRAME_LENGTH = 520;

	/**
	 * Non-null by the constructor's check; every view, dialog and command goes through it.
	 */
	private Generator mGen;

	// Creates and configures the CardLayout object.
	private MyCardLayout mCard = null;

	// Generator private members.
	private MenuItemListener mMenuList = null;
	private JPanel mRootPanel = null;
	private JPanel mBasePanel = null;
	private JDesktopPane mDesktop = null;
	private JMenuBar mMenuBar = null;

	private JMenu mFile = null;
	private JMenu mGenerate = null;
	private JMenu mLogs = null;
	private JMenu mOptions = null;
	private JMenu mHelp = null;
	private JMenuItem mReconnect = null;
	private JMenuItem mCoreobjects = null;
	private JMenuItem mBulkGen = null;
	private JMenuItem mExit = null;
	private JMenuItem mAllObjects = null;
	private JMenuItem mApps = null;
	private JMenuItem mReps = null;
	private JMenuItem mNers = null;
	private JMenuItem mViews = null;
	private JMenuItem mTabs = null;
	private JMenuItem mDDs = null;
	private JMenuItem mDstrs = null;
	private JMenuItem mPortletDeploymentItem = null;
	private JMenuItem mErrlog = null;
	private JMenuItem mStatlog = null;
	private JMenuItem mAdvSettings = null;
	private JMenuItem mLanguage = null;
	private JMenuItem mAbout = null;
	private JMenuItem mGenManifest = null;

	/**
	 * Built on first use by showLanguageWindow and then reused, so the same window and its state
	 * come back each time it is opened.
	 */
	private Languages mLangWindow = null;

	/**
	 * Each view below is added to mBasePanel under a card name equal to the matching menu action
	 * command.
	 */
	private InitialView mInitView = null;
	private GenerateAllView mGenAllView = null;
	private GenerateAppsView mGenApps = null;
	private GenerateReportsView mGenReps = null;
	private GenerateNERView mGenNERs = null;
	private GenerateBusvView mGenBusv = null;
	private GenerateTableView mGenTabs = null;
	private GenerateDDView mGenDDs = null;
	private GenerateDstrView mGenDstr = null;
	private GeneratePortletDeploymentView mGenPort = null;

	/**
	 * Creates an instance of this class.
	 * @param gen
	 * @throws IllegalArgumentException if gen is null
	 */
	public GeneratorFrame(Generator gen)
		{
		// Rejects null up front so later calls on mGen cannot fail on it.
		if (null == gen)
			{
			throw new IllegalArgumentException("gen is null.");
			}
		
		mGen = gen;
		}
	
	/**
	 * Initializes the GeneratorFrame.  
	 * 
	 * @param gen Generator engine instance.
	 */
	public void init(Generator gen)
		{
		// Create the Panels
		mRootPanel = new JPanel();
		// Title uses the gen parameter's version while the views are built from the stored mGen.
		mDesktop = new JDesktopPane();
		mRootPanel.setBorder(
			BorderFactory.createEmptyBorder(10, 10, 10, 10));
		mRootPanel.setOpaque(true);
		mRootPanel.setBackground(Color.lightGray);
		mRootPanel.setLayout(new BorderLayout());

		// Frame size.
		Dimension dim = new Dimension(FRAME_WIDTH, FRAME_LENGTH);
		mRootPanel.setPreferredSize(dim);
		// Kept hidden while the content, menus and views are assembled; shown again at the end of
		// init.
		this.setVisible(false);
		this.setContentPane(mRootPanel);
		// The menu bar must be built before initializeViews, because that method calls
		// setStateMenuItems, which dereferences the menu items.
		this.setJMenuBar(this.createMenuBar());
		mRootPanel.add(this.createStatusToolBar(), BorderLayout.SOUTH);
		// The card panel fills the centre; the status toolbar added just above sits along the
		// bottom edge.
		mRootPanel.add(
			this.initializeViews(mGen.getGenStateBean()), BorderLayout.CENTER);
		this.setResizable(false);

		this.setTitle(GEN_TITLE + " " + gen.getGenVersion());
		// The icon is looked up at the classpath root; when it is absent only an error log line is
		// written and startup continues.
		URL imgURL = getClass().getResource("/oneworld.gif");
		if (imgURL == null)
			{
			Logger.writeErrorLog("\n\n** Please add images.jar file to the Generator's classpath **\n\n");
			}
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(imgURL));
		this.addWindowListener(new WindowHandler());
		// Leaves the close decision to WindowHandler.windowClosing; without it Swing's default
		// would hide the frame even when the user answers No.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		this.setBackground(Color.lightGray);
		this.setSize(dim);
		GUIUtilities.centerOnScreen(this);
		// pack recomputes the frame size from preferred sizes, here driven by the root panel's 600
		// by 520.
		this.pack();
		this.setVisible(true);
		}

	/**
	 * Creates the Menu Bar items.
	 * 
	 * @return JMenuBar
	 */
	private JMenuBar createMenuBar()
		{
		// Create the menu listener.
		mMenuList = new MenuItemListener();
		
		// Create the menu bar.
		mMenuBar = new JMenuBar();
		
		// Create the menus.
		createFileMenu();
		// mMenuList must exist before these calls because each one registers it on its items; the
		// add order below sets the menus' left-to-right order.
		createGenerateMenu();
		createLogMenu();
		createOptionsMenu();
		createHelpMenu();
		
		// Add the menu's to the menu bar.
		mMenuBar.add(mFile);
		mMenuBar.add(mGenerate);
		mMenuBar.add(mLogs);
		mMenuBar.add(mOptions);
		mMenuBar.add(mHelp);
		mMenuBar.setOpaque(true);
		
		// Create a border with an EtchedBorder inside an EmptyBorder.
		CompoundBorder mbBorder =
			BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(5, 12, 0, 12),
				BorderFactory.createEtchedBorder());
		mMenuBar.setBorder(mbBorder);
		
		return mMenuBar;
		}
	
	/**
	 * Creates the File menu and menu items.
	 */
	private void createFileMenu()
		{
		mFile = new JMenu("File");
		mFile.setMnemonic(KeyEvent.VK_F);

		// Each item's action command equals its label, and that string is what MenuItemListener
		// forwards to the generator.
		mReconnect = new JMenuItem("Connect");
		mReconnect.setActionCommand("Connect");
		mReconnect.setMnemonic(KeyEvent.VK_C);
		mReconnect.addActionListener(mMenuList);
		
		mCoreobjects = new JMenuItem("Core Objects");
		mCoreobjects.setActionCommand("Core Objects");
		mCoreobjects.setMnemonic(KeyEvent.VK_O);
		mCoreobjects.addActionListener(mMenuList);
		
		mBulkGen = new JMenuItem("Bulk Generation");
		mBulkGen.setActionCommand("Bulk Generation");
		mBulkGen.setMnemonic(KeyEvent.VK_B);
		mBulkGen.addActionListener(mMenuList);
		
		mExit = new JMenuItem("Exit");
		mExit.setActionCommand("Exit");
		// Alt+X triggers Exit from anywhere in the frame; the mnemonic X only works while the File
		// menu is open.
		mExit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.ALT_MASK));
		mExit.setMnemonic(KeyEvent.VK_X);
		mExit.addActionListener(mMenuList);
		
		// Add menu items to menu.
		mFile.add(mReconnect);
		mFile.add(mCoreobjects);
		mFile.add(mBulkGen);
		mFile.addSeparator();
		mFile.addSeparator();
		mFile.add(mExit);
		}

	/**
	 * Creates the Generate menu and menu items.
	 */
	private void createGenerateMenu()
		{
		mGenerate = new JMenu("Generate");
		mGenerate.setMnemonic(KeyEvent.VK_G);

		// The first nine Generate action commands match card names in initializeViews; Manifest
		// has no card, so if it reached showView, MyCardLayout.show would log it as unknown.
		mAllObjects = new JMenuItem("All Objects");
		mAllObjects.setActionCommand("All Objects");
		// All Objects uses Alt+Z as its accelerator while its mnemonic is O, since Alt+A is taken
		// by Applications.
		mAllObjects.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.ALT_MASK));
		mAllObjects.setMnemonic(KeyEvent.VK_O);
		mAllObjects.addActionListener(mMenuList);

		mApps = new JMenuItem("Applications");
		mApps.setActionCommand("Applications");
		mApps.setMnemonic(KeyEvent.VK_A);
		mApps.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.ALT_MASK));
		mApps.addActionListener(mMenuList);

		mReps = new JMenuItem("Reports");
		mReps.setActionCommand("Reports");
		mReps.setMnemonic(KeyEvent.VK_R);
		mReps.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.ALT_MASK));
		mReps.addActionListener(mMenuList);

		mNers = new JMenuItem("NERs");
		mNers.setActionCommand("NERs");
		mNers.setMnemonic(KeyEvent.VK_N);
		mNers.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.ALT_MASK));
		mNers.addActionListener(mMenuList);

		mViews = new JMenuItem("Business Views");
		mViews.setActionCommand("Business Views");
		mViews.setMnemonic(KeyEvent.VK_B);
		mViews.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, ActionEvent.ALT_MASK));
		mViews.addActionListener(mMenuList);

		mTabs = new JMenuItem("Tables");
		mTabs.setActionCommand("Tables");
		mTabs.setMnemonic(KeyEvent.VK_T);
		mTabs.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, ActionEvent.ALT_MASK));
		mTabs.addActionListener(mMenuList);

		mDDs = new JMenuItem("Data Dictionary");
		mDDs.setActionCommand("Data Dictionary");
		mDDs.setMnemonic(KeyEvent.VK_D);
		mDDs.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_D, ActionEvent.ALT_MASK));
		mDDs.addActionListener(mMenuList);

		mDstrs = new JMenuItem("Data Structures");
		mDstrs.setActionCommand("Data Structures");
		mDstrs.setMnemonic(KeyEvent.VK_S);
		mDstrs.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, ActionEvent.ALT_MASK));
		mDstrs.addActionListener(mMenuList);

		mPortletDeploymentItem = new JMenuItem("Portlet Deployment");
		mPortletDeploymentItem.setActionCommand("Portlet Deployment");
		mPortletDeploymentItem.setMnemonic(KeyEvent.VK_P);
		mPortletDeploymentItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.ALT_MASK));
		mPortletDeploymentItem.addActionListener(mMenuList);
		
		// Manifest Generation
		mGenManifest = new JMenuItem("Manifest");
		mGenManifest.setActionCommand("Manifest");
		mGenManifest.setMnemonic(KeyEvent.VK_M);
		mGenManifest.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M, ActionEvent.ALT_MASK));
		mGenManifest.addActionListener(mMenuList);
		
		//add the menu items to the menu
		mGenerate.add(mAllObjects);
		mGenerate.add(mApps);
		mGenerate.add(mReps);
		mGenerate.add(mNers);
		mGenerate.add(mViews);
		mGenerate.add(mTabs);
		mGenerate.add(mDDs);
		mGenerate.add(mDstrs);
		mGenerate.add(mPortletDeploymentItem);
		mGenerate.add(mGenManifest);
		}

	/**
	 * Create the Logs menu and menu items.
	 */
	private void createLogMenu()
		{
		mLogs = new JMenu("Logs");
		mLogs.setMnemonic(KeyEvent.VK_L);

		mErrlog = new JMenuItem("Error Log");
		mErrlog.setActionCommand("Error Log");
		mErrlog.setMnemonic(KeyEvent.VK_E);
		mErrlog.addActionListener(mMenuList);

		mStatlog = new JMenuItem("Status Log");
		mStatlog.setActionCommand("Status Log");
		mStatlog.setMnemonic(KeyEvent.VK_S);
		mStatlog.addActionListener(mMenuList);

		// Status Log is listed above Error Log even though Error Log is created first.
		mLogs.add(mStatlog);
		mLogs.add(mErrlog);
		}

	/**
	 * Create the Options menu and menu items.
	 */
	private void createOptionsMenu()
		{
		mOptions = new JMenu("Options");
		mOptions.setMnemonic(KeyEvent.VK_O);

		mAdvSettings = new JMenuItem("Advanced Settings");
		mAdvSettings.setActionCommand("Advanced Settings");
		mAdvSettings.setMnemonic(KeyEvent.VK_A);
		mAdvSettings.addActionListener(mMenuList);

		mLanguage = new JMenuItem("Languages");
		mLanguage.setActionCommand("Languages");
		mLanguage.setMnemonic(KeyEvent.VK_L);
		mLanguage.addActionListener(mMenuList);

		mOptions.add(mAdvSettings);
		mOptions.add(mLanguage);
		}

	/**
	 * Create the Help menu and menu items.
	 */
	private void createHelpMenu()
		{
		mHelp = new JMenu("Help");
		mHelp.setMnemonic(KeyEvent.VK_H);
		mAbout = new JMenuItem("About");
		mAbout.setActionCommand("About");
		mAbout.setMnemonic(KeyEvent.VK_A);
		mAbout.addActionListener(mMenuList);

		mHelp.add(mAbout);
		}

	/**
	 * Initializes all the views.
	 * 
	 * @param gsb GenStateBean instance
	 * 
	 * @return JPanel of Views
	 */
	private JPanel initializeViews(final GenStateBean gsb)
		{
		// Starts with the connection-dependent items disabled; Exit, the two log items, Advanced
		// Settings and About are not touched and stay enabled.
		setStateMenuItems(false);
		mBasePanel = new JPanel();
		mCard = new MyCardLayout();
		mBasePanel.setLayout(mCard);

		// Connect is the first card added, so CardLayout shows the initial view until showView
		// picks another.
		mInitView = new InitialView(mGen, mGen.getModel(), gsb);
		mBasePanel.add(mInitView, "Connect");
		mGenAllView = new GenerateAllView(mGen, mGen.getModel(), gsb);
		mBasePanel.add(mGenAllView, "All Objects");
		// Hands the Generate All view to a static helper so engine code can reach it without a
		// frame reference.
		GenerateAllHelper.setGenAll(mGenAllView);

		mGenApps = new GenerateAppsView(mGen, mGen.getModel(), gsb);
		mBasePanel.add(mGenApps, "Applications");
		mGenReps = new GenerateReportsView(mGen, mGen.getModel(), gsb);
		mBasePanel.add(mGenReps, "Reports");
		mGenNERs = new GenerateNERView(mGen, mGen.getModel(), gsb);
		mBasePanel.add(mGenNERs, "NERs");
		mGenBusv = new GenerateBusvView(mGen, mGen.getModel(), gsb);
		mBasePanel.add(mGenBusv, "Business Views");
		mGenTabs = new GenerateTableView(mGen, mGen.getModel(), gsb);
		mBasePanel.add(mGenTabs, "Tables");
		mGenDDs = new GenerateDDView(mGen, mGen.getModel(), gsb);
		mBasePanel.add(mGenDDs, "Data Dictionary");
		mGenDstr = new GenerateDstrView(mGen, mGen.getModel(), gsb);
		mBasePanel.add(mGenDstr, "Data Structures");
		mGenPort = new GeneratePortletDeploymentView(mGen, mGen.getModel(), gsb);
		mBasePanel.add(mGenPort, "Portlet Deployment");
		
		return mBasePanel;
		}

	/**
	 * Enable or disable various menu items depending on the mode
	 * of the view.
	 * 
	 * @param connect true if connected and false otherwise.
	 */
	public void setStateMenuItems(boolean connect)
		{
		// The Connect item gets the same state as the generation items, so it is disabled while
		// disconnected and enabled once connected.
		mReconnect.setEnabled(connect);
		mCoreobjects.setEnabled(connect);
		mBulkGen.setEnabled(connect);
		mAllObjects.setEnabled(connect);
		mApps.setEnabled(connect);
		mReps.setEnabled(connect);
		mNers.setEnabled(connect);
		mViews.setEnabled(connect);
		mTabs.setEnabled(connect);
		mDDs.setEnabled(connect);
		mDstrs.setEnabled(connect);
		mLanguage.setEnabled(connect);
		mPortletDeploymentItem.setEnabled(connect);
		mGenManifest.setEnabled(connect);
		}

	/**
	 * Creates the status bar at the bottom of the main Generator frame
	 * 
	 * @return JToolBar
	 */
	private JToolBar createStatusToolBar()
		{
		// Bottom status bar: a message field and a progress bar, separated and framed by compound
		// borders.
		JToolBar toolBar = new JToolBar();
		Border etchedBorder = BorderFactory.createEtchedBorder();
		Border lowerBevelBorder = BorderFactory.createLoweredBevelBorder();
		Border emptyBorder1 = BorderFactory.createEmptyBorder(0, 5, 0, 5);
		Border emptyBorder2 = BorderFactory.createEmptyBorder(1, 1, 1, 1);
		CompoundBorder cb1 =
			BorderFactory.createCompoundBorder(lowerBevelBorder, emptyBorder1);
		CompoundBorder cb2 =
			BorderFactory.createCompoundBorder(lowerBevelBorder, emptyBorder2);
		CompoundBorder cb3 =
			BorderFactory.createCompoundBorder(emptyBorder2, etchedBorder);
    // Caps the message field at 100 by 25 so the progress bar takes the remaining toolbar width.
    Dimension deminsion = new Dimension(100,25);
		sMessageBox = new JTextField(27);
		sMessageBox.setBackground(Color.lightGray);
		// Starts with a single space rather than empty; the clear methods later set it to an empty
		// string.
		sMessageBox.setText(" ");
		sMessageBox.setHorizontalAlignment(JTextField.LEFT);
		sMessageBox.setEditable(false);
		sMessageBox.setBorder(cb1);
    sMessageBox.setMaximumSize(deminsion);
		// Moves focus off the read-only field so keyboard focus does not start there.
		sMessageBox.transferFocus();
		
		sProgressBar = new JProgressBar();
		// Paints the percentage text on the bar, for example 50 of the default 100 shows 50%.
		sProgressBar.setStringPainted(true);
		sProgressBar.setMinimum(0);
		sProgressBar.setForeground(Color.blue);
		sProgressBar.setFont(new Font("Dialog", Font.BOLD, 12));
		sProgressBar.setBorder(cb2);

		toolBar.addSeparator();
		toolBar.add(sMessageBox);
		toolBar.addSeparator();
		toolBar.add(sProgressBar);
		toolBar.addSeparator();
		toolBar.setFloatable(false);
		toolBar.setOpaque(true);
		toolBar.setBorder(cb3);

		return toolBar;
		}

	/**
	 * Displays a dialog box.
	 * 
	 * @param message
	 * @param title
	 * @param messageType
	 * @param options
	 * 
	 * @return index of the chosen option
	 */
	public static int showDialog(
		final String message,
		final String title,
		final int messageType,
		final Object[] options)
		{
		// Static, so the dialog has no parent and is centred on screen; the buttons come from
		// options and options[0] is the default, so a null or empty array throws. Returns the
		// chosen index, or JOptionPane.CLOSED_OPTION (-1) if the dialog is dismissed.
		return JOptionPane.showOptionDialog(
			null,
			message,
			title,
			JOptionPane.YES_NO_CANCEL_OPTION,
			messageType,
			null,
			options,
			options[0]);
		}

	/**
	 * Displays a message panel.
	 * 
	 * @param message
	 * @param title
	 * @param messageType
	 */
	public void showMessage(
		final String message,
		final String title,
		final int messageType)
		{
		// Modal and parented on this frame, so it blocks input to the frame until dismissed.
		JOptionPane.showMessageDialog(this, message, title, messageType);
		}

	/**
	 * Displays an option panel.
	 * 
	 * @param message
	 * @param title
	 * @param messageType
	 * @param options
	 * 
	 * @return index of the chosen option
	 */
	public int showOptionMessage(
		final String message,
		final String title,
		final int messageType,
		Object[] options)
		{
		// Same as showDialog but parented on this frame; windowClosing relies on index 0 meaning
		// the first option.
		return JOptionPane.showOptionDialog(
			this,
			message,
			title,
			JOptionPane.YES_NO_CANCEL_OPTION,
			messageType,
			null,
			options,
			options[0]);
		}

	/**
	 * Set the text of the Message Box in the tool bar to 
	 * a given text message.
	 * 
	 * @param message
	 */
	public static void setMessage(final String message)
		{
		// Resets the colour to black, since setError or the coloured setMessage may have left it
		// red or another colour.
		sMessageBox.setForeground(Color.black);
		sMessageBox.setText(message);
		}

	/**
	 * Set the message in the Message Box.
	 * 
	 * @param message message
	 * @param color color
	 */
	public static void setMessage(final String message, final Color color)
		{
		sMessageBox.setForeground(color);
		sMessageBox.setText(message);
		}

	/**
	 * Set an error message.
	 * 
	 * @param message
	 */
	public static void setError(final String message)
		{
		// The red colour stays until a later setMessage sets another one; the clear methods only
		// change the text.
		sMessageBox.setForeground(Color.red);
		sMessageBox.setText(message);
		}

	/**
	 * Set the maximum value of the progress bar.
	 * @param max
	 */
	public static void setMaxProgress(final int max)
		{
		// The progress model keeps the value within range, so with max 200 a setProgress(50) shows
		// 25% and setProgress(300) shows 100%.
		sProgressBar.setMinimum(0);
		sProgressBar.setMaximum(max); 
		}
	
	/**
	 * Sets the progress bar value to zero and clears the Message Box. 
	 */
	public static void clearStatusBar()
		{
		// Empties the text and zeroes the bar but leaves the current foreground colour as it is.
		sMessageBox.setText("");
		sProgressBar.setValue(0);
		}

	/**
	 * Clears the progress bar.
	 */
	public static void clearProgressBar()
		{
		sProgressBar.setValue(0);
		}

	/**
	 * Clears the message box.
	 *
	 */
	public static void clearMessageBox()
		{
		sMessageBox.setText("");
		}

	/**
	 * Sets the value of the progress bar.
	 * 
	 * @param progress
	 */
	public static void setProgress(final int progress)
		{
		// Values outside the current minimum and maximum are clamped by the bar's model rather
		// than rejected.
		sProgressBar.setValue(progress);
		}

	/**
	 * Shows a view of the parent panel.
	 * @param menuName
	 */
	public void showView(final String menuName)
		{
		// Goes through MyCardLayout.show, which gives focus to the target view before switching
		// cards.
		mCard.show(mBasePanel, menuName);
		}

	/**
	 * Closes the main application window.
	 */
	public void closeWindow()
		{
		// Called from windowClosing after the user confirms; the window is released before the
		// generator is closed.
		this.hide();
		this.dispose();
		mGen.close();
		}

	/**
	 * Displays an "About" window.  
	 */
	public void showAboutWindow()
		{
		// A new About window is built on each call and shown only if it reports it initialized.
		HelpView gva = new HelpView("About", mGen);
		if (gva.isInitialized())
			{
			gva.pack();
			gva.setVisible(true);
			}
		}

	/**
	 * Display language window.
	 */
	public void showLanguageWindow()
		{
		if (mLangWindow == null)
			{
			mLangWindow = new Languages(mGen.getModel(), mGen);
			}
		// Packed again on every opening so its size follows its current contents.
		mLangWindow.pack();
		mLangWindow.setVisible(true);
		}

	/**
	 * Display advanced settings window.
	 */
	public void showAdvanceSettingsWindow()
		{
		// A fresh settings window on each call, so nothing from an earlier opening is kept.
		AdvSetting advSettings = new AdvSetting(mGen.getModel(), mGen);
		advSettings.pack();
		advSettings.setVisible(true);
		}

	/**
	 * Set the look and feel of the application.
	 */
	public static void setLookFeel()
		{
		// Static and meant to run before components are created, since Swing applies a look and
		// feel only to components built after it is set.
		try
			{
			// set the look and feel
			UIManager.setLookAndFeel(WINDOWS_LF);
			// White text on the progress bar's filled portion; the other entries give components a
			// light grey background.
			UIManager.put("ProgressBar.selectionForeground", Color.white);
			UIManager.put("Button.background", Color.lightGray);
			UIManager.put("CheckBox.background", Color.lightGray);
			UIManager.put("RadioButton.background", Color.lightGray);
			UIManager.put("CheckBox.background", Color.lightGray);
			UIManager.put("Label.background", Color.lightGray);
			UIManager.put("MenuBar.background", Color.lightGray);
			UIManager.put("MenuItem.background", Color.lightGray);
			UIManager.put("Menu.background", Color.lightGray);
			UIManager.put("OptionPane.background", Color.lightGray);
			UIManager.put("Panel.background", Color.lightGray);
			UIManager.put("ProgressBar.background", Color.lightGray);
			UIManager.put("Panel.background", Color.lightGray);
			UIManager.put("ToolBar.background", Color.lightGray);
			UIManager.put("ScrollPane.background", Color.lightGray);
			}
		catch (UnsupportedLookAndFeelException e)
			{
			Logger.writeErrorLog("Unable to set the desired look and feel");
			Logger.writeErrorLog(e);
			}
		catch (Exception e)
			{
			Logger.writeErrorLog(e);
			}
		}

	/**
	 * Sets selected state to select all definitions on the
	 * Generate All view.
	 * 
	 * @param isSelectAll true to select all definitions.
	 */
	public void setSelectedStateAllOnGenAllView(boolean isSelectAll)
		{
		// Requires init to have run, since mGenAllView is created in initializeViews.
		mGenAllView.setSelectedStateAll(isSelectAll);
		}
	
	/**
	 * Simulate an Start click from the Generate All view menu items.
	 */
	public void onStartClickOnGenAllView()
		{
		// Triggers the Generate All view's start action as if its Start control had been clicked.
		mGenAllView.onStartClick();
		}
	
	/**
	 * Handles the listening to the menu items.
	 */
	private class MenuItemListener implements ActionListener
	{
		/**
		 * Handles the main listening to the menu items.
		 * 
		 * @param e ActionEvent
		 */
		public void actionPerformed(ActionEvent e)
			{
			// The command is the item's label string set in the create*Menu methods; all menu
			// items share this one listener.
			String command = e.getActionCommand();
			
			mGen.processCommand(command);
			}
	}

	/**
	 * Handles the Main Frame's menu bar CardLayout.
	 */
	private class MyCardLayout extends CardLayout
	{
		public MyCardLayout()
			{
			}
		
		/**
		 * Handle the menu items clicked by the user.
		 */
		public void show(Container parent, String  name)
			{
			// Focus is set on the matching view before the card switch below; the names must match
			// those used in initializeViews.
			if (name.equals("All Objects"))
				{
				mGenAllView.setFocus();
				}
			else if (name.equals("Applications"))
				{
				mGenApps.setFocus();
				}
			else if (name.equals("Reports"))
				{
				mGenReps.setFocus();
				}
			else if (name.equals("NERs"))
				{
				mGenNERs.setFocus();
				}
			else if (name.equals("Business Views"))
				{
				mGenBusv.setFocus();
				}
			else if (name.equals("Tables"))
				{
				mGenTabs.setFocus();
				}
			else if (name.equals("Data Dictionary"))
				{
				mGenDDs.setFocus();
				}
			else if (name.equals("Data Structures"))
				{
				mGenDstr.setFocus();
				}
			else if (name.equals("Connect"))
				{
				mInitView.setFocus();
				}
			else if (name.equals("Portlet Deployment"))
				{
				mGenPort.setFocus();
				}
			else
				{
				// Unknown names are logged but still passed to CardLayout, which does nothing when
				// no card has that name.
				Logger.writeErrorLog("Generator.show() Unknown Name: " + name);
				}
			super.show(parent, name);
			}
	}

	/**
	 * Handles the window listening.
	 */
	private class WindowHandler extends WindowAdapter
	{
		/**
		 * Asks for confirmation on loging out. 
		 * 
		 * @param e WindowEvent
		 */
		public void windowClosing(final WindowEvent e)
			{
			final String sConfirm = "Are you sure you want to log out?";
	
			final String sTitle = "Confirmation of Logging out";
	
			final Object[] options = { "Yes, log me out", "No, don't log me out" };
	
			// Index 0 is the Yes option; No (1) or closing the dialog (-1) leaves the window open.
			if (0 == GeneratorFrame.this.showOptionMessage(sConfirm, sTitle, JOptionPane.QUESTION_MESSAGE, options))
				{
				closeWindow();
				}
			}
		
		/**
		 * Forces frame to be displayed. 
		 * 
		 * @param e
		 */
		public void windowActivated(WindowEvent e)
			{
			// Re-shows the frame each time it becomes the active window.
			GeneratorFrame.this.show();
			}
	}
}
