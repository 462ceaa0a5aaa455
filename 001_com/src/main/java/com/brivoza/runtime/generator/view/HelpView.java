/*
 * A Swing help frame that shows fixed HTML help text for one named generator topic, along with a
 * Close button. The static sMutex flag allows only one built window at a time. init sets the flag,
 * and closeWindow, reached from either the Close button or the window's close box, clears it. A
 * HelpView constructed while another is open stays an empty, unbuilt frame, which callers can
 * detect through isInitialized.
 */
package com.brivoza.runtime.generator.view;

import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.Logger;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;

/**
 * Special Help window for the Generator
 * 
 */
public class HelpView extends JFrame 
                      implements ActionListener
{

  /**
   * Used for the version line of the About topic and repainted on close; assigned only when
   * construction actually builds the window.
   */
  private Generator       mGen              = null;
  /**
   * Shared by all instances: set in init and cleared in closeWindow, so it is true exactly while a
   * built help window is open.
   */
  private static boolean  sMutex            = false;
  /**
   * Becomes true only after init runs to its end; it stays false when sMutex blocked construction
   * or init threw.
   */
  private boolean         mInitialized      = false;
  private JButton         mCloseButton      = null;

  /**
   * Constructor used to create the help window.
   * 
   * @param obj name of the topic to show help for.
   * @param gen Generator instance.
   */
  public HelpView ( String obj,  Generator gen )
  {
    // When another help window is already open, nothing is built: the frame gets no title or
    // content, and mGen stays null.
    if ( !sMutex ) {
      this.setTitle( obj +" Help");
      mGen = gen;
      try {
        init ( obj );
      }
      catch ( Exception e ) {
        Logger.writeErrorLog ( e );
      }
    }
  }

  /**
   * Method used to initialize this view.
   */
  private void init ( String obj )
  {
    JPanel panel;
    panel = new JPanel ();
    Dimension d;
    // The flag is taken before any component is built, so a second HelpView created during this
    // window's life skips init.
    sMutex = true;
    
    panel.setOpaque ( true );
    panel.setBackground ( Color.lightGray );
    // With a null layout every child is placed by setBounds, so the help panel (10,10,430x190) and
    // the button (365,210,75x25) are placed to fit inside the 450x245 content area.
    panel.setLayout ( null );
    // Create the overall panel for the help window.
    d = new Dimension ( 450, 245 );
    panel.setPreferredSize ( d );
    this.setContentPane ( panel );
    panel.setLayout ( null );
    panel.add ( createHelpPanel( obj ) );
    panel.add ( createButton () );
    this.setResizable ( false );    
    // The frame is sized directly from the same Dimension rather than packed, and centerOnScreen
    // then reads this size.
    this.setSize ( d );
    centerOnScreen ();
    // Routing the close box through closeWindow ensures the shared flag is cleared however the
    // window is dismissed.
    this.addWindowListener ( new WindowAdapter () {
      public void windowClosing ( WindowEvent e ) {
        closeWindow ();
      }
    } );
    // Without this the frame would hide by default, skipping closeWindow and leaving sMutex set so
    // no later help window could open.
    this.setDefaultCloseOperation ( WindowConstants.DO_NOTHING_ON_CLOSE );
    this.setIconImage ( new ImageIcon ( "oneworld.gif" ).getImage() );
    mInitialized = true;
  }

  /**
   * When the user presses the Close button.
   */
  public void actionPerformed ( ActionEvent a )
  {
    // Only the Close button is registered with this listener, and its action command is "Close".
    if ( a.getActionCommand ( ).equals ( "Close" ) ) {
      closeWindow ();
    } 
  }

  /**
   * Creates a panel containing the help text
   * for the given topic.
   * 
   * @return {@link JPanel} containing the help text
   */

  private JPanel createHelpPanel( String obj )
  {
    // For a topic with no matching text this is null, and the label then shows nothing.
    String data = getHelpText( obj );
    JPanel panel2 = new JPanel ();
    panel2.setBounds ( new Rectangle ( 10, 10, 430, 190 ) );
    panel2.setLayout ( null );
    panel2.setBorder (  new EtchedBorder (  EtchedBorder.RAISED ));
    panel2.setBackground (  Color.lightGray );
    JLabel displayPane = new JLabel( data);
    displayPane.setBounds ( new Rectangle ( 10,10,410, 170 ) );
    displayPane.setHorizontalTextPosition (JLabel.LEFT);
    displayPane.setVerticalTextPosition (JLabel.TOP);
    // Top alignment starts the text at the top of the 170-pixel label instead of centering it
    // vertically.
    displayPane.setVerticalAlignment(JLabel.TOP) ;
    panel2.add ( displayPane );
    return panel2;
  }
   
  /**
   * Create the Close button.
   * 
   * @return {@link JButton}.
   */
  private JButton createButton ()
  {
    mCloseButton = new JButton ( "Close" );
    mCloseButton.setFocusPainted ( false );
    mCloseButton.setActionCommand ( "Close" );
    mCloseButton.setBounds ( new Rectangle ( 365, 210, 75, 25) );
    mCloseButton.addActionListener ( this);
    return mCloseButton;
  }
  
  /**
   * Matches obj by exact, case-sensitive equality against each known topic and returns null when
   * none match; a null obj throws on the first equals call.
   */
  private String getHelpText( String obj )
   {
      String data = null;
      if(obj.equals( "All Objects"))
      {
         // The leading <html> makes JLabel render the string as HTML, so the list items wrap
         // within the label's width.
         data="<html>\n<font color=black  SIZE=-1 face=\"DIALOG\" ><ul><li>Select the objects you want to generate all by checking them.\n<li>You can generate the objects in Parallel(default) or Sequentially.\n<li>To select either options, goto Advanced Settings.<li>The blue progress bar represents the generation progess.<li>The green progress bar indicates the database insertion progress.</font></ul>";
          
      }
    else  if(obj.equals( "Applications"))
       {
          data="<html>\n<font SIZE=-1 face=\"DIALOG\"><ul><li>To generate a Form, type the Application and Form name.\n<li>To generate all Forms for an Application, type the Application name only.<li>To generate all Applications for a System code, type the System code.<li>To generate in any mode- 1, 2 or 3 , click the apropriate Radio Button<li>App Entry Point should be checked only the first time and on change<li>To generate the footer menu, type its name in the given textfield.</font></ul>";
      }
      else  if(obj.equals( "Reports"))
       {
          data="<html>\n<font SIZE=-1 face=\"DIALOG\"><ul><li>To generate a Report-Version, type Report and Version name.\n<li>To generate all Versions for a Report name, type Report name only<li>Report Licensing should be checked only the first time and on change<li>To generate all Reports for a System code, type System code.</font></ul>";
      }
     else if ( obj.equals ( "NERs" ) ) {
        data = "<html>\n<font SIZE=-1 face=\"DIALOG\"><ul><li>To generate a NER, type the NER name.</font></ul>";
     }     
     else if ( obj.equals ( "Business Views" ) ) {
        data = "<html>\n<font SIZE=-1 face=\"DIALOG\"><ul><li>To generate a Business View, type the Business View name.</font></ul>";
     }     
     else if ( obj.equals ( "Tables" ) ) {
        data = "<html>\n<font SIZE=-1 face=\"DIALOG\"><ul><li>To generate a Table, type the Table name.</font></ul>";
     }     
     else if ( obj.equals ( "Data Dictionary" ) ) {
        data = "<html>\n<font SIZE=-1 face=\"DIALOG\"><ul><li>To generate a Data Dictionary Alias, type the DD name.</font></ul>";
     }     
     else if ( obj.equals ( "Data Structures" ) ) {
        data = "<html>\n<font SIZE=-1 face=\"DIALOG\"><ul><li>To generate a Data Structure, type the Data Structure name.</font></ul>";
     } 
     else if ( obj.equals ( "Portlet Deployment" ) ) {
        data = "<html>\n<font SIZE=-1 face=\"DIALOG\"><ul><li>To generate the portlet deployment, select the war (web application archive) file containing the portlet's implementation and click start.</font></ul>";
     } 
     else if ( obj.equals("About") ) {
        // This is the only topic that dereferences mGen, so it needs a non-null generator.
        data = "<html>\n<font SIZE=-1 face=\"DIALOG\">" + 
          "Generator Version: " + mGen.getGenVersion () + "<br>" +
          "Release: " + "GeneratorFactoryJNI.getGenServicePack()" +
          "<br><br>This product contains confidential information " +
          "from Sample Vendor Corp, 100 Example Street, Sampletown, "+
          "Samplestate 00000-0000, USA.  This information may not be " +
          "copied or distributed without express prior written " +
          "permission.<BR>Subject to patent protection under one or more of " +
          "the following U.S. patents:  5,781,908; 5,828,376; "+
          "5,950,010; 5,960,204; 5,987,497; 5,995,972; 5,987,497;and "+
          "6,223,345.  Other patents pending.";
     }
     else if ( obj.equals ( "Connect" ) ) {
          data="<html><font SIZE=-1 face=\"DIALOG\"><ul><li>Establish Connection by either typing a JAS Server name or by choosing Direct Generation<li>In Direct Generation you directly connect to the Database by specifying 'jas.ini' in 'gen.bat' file <li>By typing a JAS Server name you connect to that Server.<li>Select the 'BulkGeneration' file if you want to generate a group of objects at once.<li>Select the 'HTMLOverrides' file if you want to generate the Overrides for desired applications.</ul></font>";
     }  
     return data;
   } 


  /**
   * Center the dialog in the screen.
   */
  private void centerOnScreen ()
  {
    Dimension screen;
    Dimension sz;
    
    // Example: a 1280x1024 screen and a 450x245 frame give the location ((1280-450)/2,
    // (1024-245)/2) = (415, 389); a frame larger than the screen is first clamped to the screen
    // size, giving offset 0.
    screen = Toolkit.getDefaultToolkit ().getScreenSize ();
    sz = this.getSize ();
    if ( sz.width > screen.width ) {
      sz.width = screen.width;
    }
    if ( sz.height > screen.height ) {
      sz.height = screen.height;
    }
    this.setSize ( sz );
    setLocation ( ( screen.width - sz.width )/ 2, 
                  ( screen.height - sz.height ) / 2 ); 
  }
  
  // Method used to close the help window
  //
  private void closeWindow ()
  {
    // The flag is cleared before disposing so the next HelpView constructed can build itself.
    sMutex = false;
    this.hide ();
    this.dispose ();
    // mGen is non-null here because closeWindow is reachable only from a window whose init ran,
    // and init runs only after mGen is assigned.
    mGen.repaint ();
  }
  /**
   * Return initialization status.
   * 
   * @return true if correctly initialized, otherwise false.
   */
  public boolean isInitialized ()
  {
    // Lets the creator tell a usable window from one skipped because another help window was open
    // or whose init failed.
    return mInitialized;
  }
}
