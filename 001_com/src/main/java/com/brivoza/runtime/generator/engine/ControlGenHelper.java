package com.brivoza.runtime.generator.engine;

import com.brivoza.base.AppObjKey;
import com.brivoza.base.Rectangle;
import com.brivoza.base.datatypes.LogFont;
import com.brivoza.base.spec.BusViewInfo;
import com.brivoza.base.spec.DBRef;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.SpecReference;
import com.brivoza.base.spec.SpecType;
import com.brivoza.base.util.Constants;
import com.brivoza.base.util.IntVector;
import com.brivoza.base.util.Statics;
import com.brivoza.runtime.base.BCItem;
import com.brivoza.runtime.base.FormInfo;
import com.brivoza.runtime.base.Util;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.JavaGenErrorCode;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.jniinclude.ControlSpec;
import com.brivoza.runtime.generator.jniinclude.FormSpec;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.brivoza.runtime.interfac.ISubForm;
import com.brivoza.runtime.interfac.IVTEventListener;
import com.brivoza.runtime.model.BusinessView;
import com.brivoza.runtime.model.JDEBIControlModel;
import com.brivoza.runtime.model.JDEPCControlModel;
import com.brivoza.runtime.model.JDERadioButtonGroupModel;
import com.brivoza.runtime.model.JDETabPageModel;
import com.brivoza.runtime.model.JDETabPaneModel;
import com.brivoza.runtime.model.JDETextBlockModel;
import com.brivoza.runtime.model.JDETreeModel;
import com.brivoza.runtime.model.JDETreeNodeModel;
import com.brivoza.runtime.model.PSYNCModel;
import com.brivoza.runtime.model.form.FormModel;
import com.brivoza.runtime.model.form.HeaderDetailModel;
import com.brivoza.runtime.model.form.HeaderlessDetailModel;
import com.brivoza.runtime.model.form.SubFormModel;
import com.brivoza.runtime.model.form.WizardFormModel;
import com.brivoza.runtime.model.grid.ColumnInfo;
import com.brivoza.runtime.model.grid.FormGridModel;
import com.brivoza.runtime.model.grid.JDEGridModel;
import com.brivoza.runtime.vtcomponent.VTBIControl;
import com.brivoza.runtime.vtcomponent.VTBitmap;
import com.brivoza.runtime.vtcomponent.VTButton;
import com.brivoza.runtime.vtcomponent.VTCalendar;
import com.brivoza.runtime.vtcomponent.VTChart;
import com.brivoza.runtime.vtcomponent.VTCheckBox;
import com.brivoza.runtime.vtcomponent.VTComboBox;
import com.brivoza.runtime.vtcomponent.VTComponent;
import com.brivoza.runtime.vtcomponent.VTFunctionalInterface;
import com.brivoza.runtime.vtcomponent.VTGroupBox;
import com.brivoza.runtime.vtcomponent.VTHyperMenuExit;
import com.brivoza.runtime.vtcomponent.VTLabel;
import com.brivoza.runtime.vtcomponent.VTMediaObject;
import com.brivoza.runtime.vtcomponent.VTRadioButton;
import com.brivoza.runtime.vtcomponent.VTSavedQueryComboBox;
import com.brivoza.runtime.vtcomponent.VTTabPane;
import com.brivoza.runtime.vtcomponent.VTTextBlock;
import com.brivoza.runtime.vtcomponent.VTTextField;
import com.brivoza.runtime.vtcomponent.VTTextSearch;
import com.brivoza.runtime.vtcomponent.VTTree;
import com.brivoza.runtime.vtcomponent.VTWizardControl;
import com.brivoza.runtime.vtcomponent.form.VTFindBrowse;
import com.brivoza.runtime.vtcomponent.form.VTFixInspect;
import com.brivoza.runtime.vtcomponent.form.VTForm;
import com.brivoza.runtime.vtcomponent.form.VTHeaderDetail;
import com.brivoza.runtime.vtcomponent.form.VTHeaderlessDetail;
import com.brivoza.runtime.vtcomponent.form.VTMessage;
import com.brivoza.runtime.vtcomponent.form.VTParentChild;
import com.brivoza.runtime.vtcomponent.form.VTPowerBrowse;
import com.brivoza.runtime.vtcomponent.form.VTPowerEdit;
import com.brivoza.runtime.vtcomponent.form.VTPowerFixInspect;
import com.brivoza.runtime.vtcomponent.form.VTSearchSelect;
import com.brivoza.runtime.vtcomponent.form.VTSubForm;
import com.brivoza.runtime.vtcomponent.grid.VTFormGrid;
import com.brivoza.runtime.vtcomponent.grid.VTGrid;
import com.brivoza.runtime.vtcomponent.grid.VTPCFormGrid;
import com.brivoza.runtime.vtcomponent.grid.VTPCGrid;
import com.brivoza.runtime.vtcomponent.grid.VTPSYNC;
import com.brivoza.runtime.vtcomponent.grid.VTPSYNCFormGrid;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.FDASPECPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.FDATEXTPrimarySpecKey;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Base class that generates all the controls on a form
 */
public abstract class ControlGenHelper {

  /**
   *  Flags used to determine if there are any tests we can perform on a control
   */
  private static final int FLAGS2TEST = 63;


  /**
   * Tab index handed out to tab-stop controls on power forms
   */
  private short mCompensatedTabIndex = 0;

  protected abstract void fetchAllControlInfo(String szApplication, String szForm, int count,
                                              ControlSpec[] controlSpec, LogFont[] controlFont,
                                              DDInfo[] ddInfo, String processedFormName,
                                              String appSystemCode, JDESpecAccess controlAccess,
                                              FDASPECPrimarySpecKey keyController,
                                              JDESpecAccess textAccess, FDATEXTPrimarySpecKey keyText,
                                              Generator generator, GeneratorModel genModel)
                                              throws JavaGenException;

  protected abstract ControlSpec[] fetchHyperItems(String szApplication, String szForm, int idObject,
                                String processedFormName, JDESpecAccess dataAccess,
                                FDASPECPrimarySpecKey specKey, JDESpecAccess dataAccess1,
                                FDATEXTPrimarySpecKey textKey) throws JavaGenException;

  protected abstract JDETabPaneModel fetchTabControl(ControlSpec tabCtrlSpec, String szApplication,
                                        String szForm, String processedFormName,
                                        JDESpecAccess dataAccess,
                                        FDASPECPrimarySpecKey specKey,
                                        JDESpecAccess dataAccess1,
                                        FDATEXTPrimarySpecKey textKey) throws JavaGenException;

  protected abstract JDETextBlockModel fetchTextControl(ControlSpec textControlSpec, String szApplication,
                                          String szForm, String processedFormName,
                                          JDESpecAccess dataAccess,
                                          FDASPECPrimarySpecKey specKey,
                                          JDESpecAccess dataAccess1,
                                          FDATEXTPrimarySpecKey textKey) throws JavaGenException;

  protected abstract JDEBIControlModel fetchBIControl(ControlSpec biControlSpec) throws JavaGenException;

  protected abstract int getGridColumns(String szApp, String szForm, int idObject,
                              JDESpecAccess specAccess, FDASPECPrimarySpecKey key) throws JavaGenException;

  protected abstract void freeGridColumns();

  protected abstract DDInfo getGridColumn(ControlSpec col
                                 ,String szApp
                                 ,String szForm
                                 ,String appSystemCode
                                 ,Generator generator
                                 ,GeneratorModel genModel
                                 ,JDESpecAccess specAccess
                                 ,FDATEXTPrimarySpecKey key) throws JavaGenException;

  protected abstract ControlSpec getGridColumn(
      String processedFormName, String appSystemCode,
      String szApplication, Generator generator,
      JDESpecAccess specAccess, FDATEXTPrimarySpecKey key) throws JavaGenException;

  protected abstract HashMap createPCKeySubstitution(String appID, String formID,
                                                    int idBCV
                                                    ,JDESpecAccess specAccess
                                                    , FDASPECPrimarySpecKey key);

  protected abstract VTWizardControl createWizard(ControlSpec controlSpec, FormModel formModel,
                                                  String processedFormName, JDESpecAccess controlAccess,
                                                  FDASPECPrimarySpecKey keyController);

  /**
   * Sets the tab index handed out to tab-stop controls
   */
  public void setTabIndex(int index) {
    mCompensatedTabIndex = (short) index;
  }



  /**
   * Generates all the controls for a specific form
   */
  public void generateControls(
    Generator generator,
    GeneratorModel genModel,
    FormModel formModel,
    FormSpec formSpec,
    VTForm vtForm,
    int mode,
    String processedFormName,
    DataCache dataCache,
    FormInfo frmInfo,
    String parentID,
    AppGenEngine genEngine,
    Vector reusableSubFormColl,
    String parentFullID,
    JDESpecAccess controlAccess,
    FDASPECPrimarySpecKey keyController,
    JDESpecAccess textAccess,
    FDATEXTPrimarySpecKey keyText) throws JavaGenException {

    // declare variables
    ControlSpec controlSpec[];
    LogFont controlFont[];
    DDInfo ddInfo[];
    Hashtable mapfromIDToVTComponent = new Hashtable();
    Hashtable rbGroups = new Hashtable();
    int rightMostX = 0;
    int lowestY = 0;
    VTFormGrid gridComp = null;
    VTComponent pcComp = null;
    VTTextSearch tsComp = null;
    Vector reqdFields = new Vector();

    Vector tabControls = new Vector();

    VTComponent vtTmp;
    
    // get all the controls on this form
    controlSpec = makeNewControlArray(formSpec.nCount);
    controlFont = new LogFont[formSpec.nCount];
    ddInfo = new DDInfo[formSpec.nCount];
    fetchAllControlInfo(
      formSpec.szApplication,
      formSpec.szForm,
      formSpec.nCount,
      controlSpec,
      controlFont,
      ddInfo,
      processedFormName,
      formModel.getAppSystemCode(),
      controlAccess,
      keyController,
      textAccess,
      keyText,
      generator,
      genModel);
    
    boolean isReusableSubForm = (formModel instanceof SubFormModel) &&
    	(((SubFormModel)formModel).isReusable()) &&
    	(! ((SubFormModel)formModel).hasTitleSpace());
            
    // for each control in the returned array create a VTComponent
    // corresponding to it and add it to the right place in the VTForm Object
    for (int i = 0; i < controlSpec.length; i++) {
      if (! (formModel instanceof SubFormModel) && 
      		controlSpec[i].nControlType != 11) {
        rightMostX = Math.max(rightMostX, controlSpec[i].x + controlSpec[i].width);
        lowestY = Math.max(lowestY, controlSpec[i].y + controlSpec[i].height);
      }
      DDInfo localDDInfo = null;
      localDDInfo = prepControl(controlSpec[i], formSpec.nProcessType, isReusableSubForm, genModel, ddInfo[i]);
      String fullId = Util.constructFullyQualifiedID(parentFullID, (new Long(controlSpec[i].idObject)).toString());
      switch (controlSpec[i].nControlType) {
        case 50: // grid
          vtTmp = gridComp =
            createGrid(
              formModel,
              controlSpec[i],
              dataCache,
              vtForm,
              processedFormName,
              fullId,
              generator,
              genModel,
              controlAccess,
              keyController,
              textAccess,
              keyText);
          break;
        case 62: // parent/child control
          vtTmp = pcComp =
            createPC(
              formModel,
              controlSpec[i],
              dataCache,
              vtForm,
              processedFormName,
              fullId,
              generator,
              genModel,
              controlAccess,
              keyController,
              textAccess,
              keyText
            );
          break;
        case 16: // text variable
          formModel.setTextVariableValue(new Long(controlSpec[i].idObject), controlSpec[i].szText);
          vtTmp = null;
          break;
        case 11: // hyper item
          createHyperItem(
            controlSpec[i],
            formModel,
            vtForm,
            processedFormName,
            parentFullID,
            controlAccess,
            keyController,
            textAccess,
            keyText);
          vtTmp = null;
          break;
        case 73: // text search
          vtTmp = tsComp = new VTTextSearch(controlSpec[i]);
          break;
        default:
          vtTmp =
            theMainSwitch(
              controlSpec[i],
              controlSpec,
              localDDInfo,
              ddInfo[i],
              formSpec,
              formModel,
              frmInfo,
              dataCache,
              processedFormName,
              mode,
              parentID,
              fullId,
              reusableSubFormColl,
              reqdFields,
              tabControls,
              rbGroups,
              genEngine,
              generator,
              genModel,
              controlAccess,
              keyController,
              textAccess,
              keyText);
          break;
      }
      processThisControl(vtTmp, fullId, mode, controlSpec[i], mapfromIDToVTComponent, formModel, vtForm, dataCache);
    }

    if (!(formModel instanceof SubFormModel)) {
      vtForm.setLowerRight(new Point(rightMostX, lowestY));
    }
    
    //process required field indicator list for textfields
    //at this point mapfromIDToVTComponent contains all the static text
    processReqdFldIndicatorList(reqdFields, mapfromIDToVTComponent);

    if (isReusableSubForm) {
    	// re-size reusable subform for removing blank space
    	Rectangle bounds = vtForm.getBounds();
    	int yPos = bounds.height - 15;
        vtForm.setBounds(bounds.x, bounds.y, bounds.width, yPos);
    }


    Hashtable controlHashTable = mapfromIDToVTComponent;
    if (pcComp != null) {
      removeGroupBoxAroundControl(controlHashTable, pcComp);
    }

    //get the text search fields to display
    if(tsComp!=null){
      tsComp.setTextSearchFields(formModel,mapfromIDToVTComponent);
      vtForm.setTextSearch(tsComp);
    }

    if (gridComp != null) {
      // the grid goes above group boxes unless it has a fixed size
      if (!gridComp.isFixedSize()) {
        removeGroupBoxAroundControl(controlHashTable, gridComp);
      }
    }

    //now process tab controls.. they will automatically form a hierarchy
    //of embedded tab controls..
    for (int i = 0; i < tabControls.size(); ++i) {
      processTabControl((VTTabPane) tabControls.get(i), controlHashTable);
    }

    processGroupBoxes(controlHashTable);
    doWizards(formSpec.nProcessType, formModel, vtForm, controlHashTable.elements(), gridComp, pcComp);

  } // generateControls

  /**
   * Prepares the control spec and decides which DD info the control gets,
   * depending on the DD cache flag
   * @param aSpec ControlSpec
   * @param nProcessType int
   * @param isReusableSubForm boolean
   * @param genModel GeneratorModel
   * @param ddInfo DDInfo
   * @return DDInfo
   */
  private DDInfo prepControl(ControlSpec aSpec,
                        int nProcessType,
                        boolean isReusableSubForm,
                        GeneratorModel genModel,
                        DDInfo ddInfo) {
    DDInfo retDDInfo = null;
    //strip off "&" in the text
    if(aSpec.nControlType!=1){
      aSpec.szText = Statics.TrimEscapeChar(aSpec.szText,'&');
    }
      if((nProcessType == Constants.FORM_TYPE_POWER_EDIT ||
          nProcessType == Constants.FORM_TYPE_POWER_BROWSE ||
          nProcessType == Constants.FORM_TYPE_SUBFORM) &&
          Util.BitTest(aSpec.dwStyle,65536)) {
        mCompensatedTabIndex++;
        aSpec.idControl = mCompensatedTabIndex;
      }
      //do necessary logical to physical conversion
      aSpec.x = (int) (aSpec.x * 1.28f);
      aSpec.y = (int) (aSpec.y * 1.875f);
      aSpec.width = (int) (aSpec.width * 1.28f);
      aSpec.height = (int) (aSpec.height * 1.875f);

      // a reusable subform without title space has no toolbar area,
      // so its controls are moved up by 15
      if (isReusableSubForm) {
      	aSpec.y -= 15;
      }
      
      if(null!=ddInfo && aSpec.nControlType==7){
        retDDInfo = ddInfo;
      }

      // the cached DD entry is used unless the control needs its own DD info
      boolean cacheDDT = (aSpec.dwCGStyle & 0x2000) <= 0 &&
                    (aSpec.dwFlags & FLAGS2TEST) <= 0;

      if (genModel.getUseDDCache() && cacheDDT) {
          //check if we need to add this DD entry to the set of all
          //processed DDs in one application
          if ( null!= ddInfo && BaseGenEngine.shouldAddItemtoSet(genModel.getCurrentAction() 
        		  				,genModel.getIsWebJITIObjectDependency())){
            genModel.addItemIntoDDSet(ddInfo.getDDict());
          }
      }
      else{
          retDDInfo= ddInfo;
      }
      return retDDInfo;
  }

  /**
   * theMainSwitch
   */
  private VTComponent theMainSwitch(
      ControlSpec controlSpec,
      ControlSpec allControls[],
      DDInfo ddInfo,
      DDInfo ddSnapShot,
      FormSpec formSpec,
      FormModel formModel,
      FormInfo frmInfo,
      DataCache dataCache,
      String processedFormName,
      int mode,
      String parentID,
      String fullyQualifiedID,
      Vector reusableSubFormColl,
      Vector reqdFields,
      Vector tabControls,
      Hashtable rbGroups,
      AppGenEngine genEngine,
      Generator generator,
      GeneratorModel genModel,
      JDESpecAccess controlAccess,
      FDASPECPrimarySpecKey keyController,
      JDESpecAccess textAccess,
      FDATEXTPrimarySpecKey keyText
    ) throws JavaGenException {
    VTComponent tmp = null;
    switch (controlSpec.nControlType) {
      case 1: // push button
        tmp = createPushButton(controlSpec, formSpec, formModel);
        break;
      case 8: // group box
        tmp = new VTGroupBox(controlSpec);
        if (Util.BitTest(controlSpec.dwFlags, 2)) {
          ((VTGroupBox) tmp).setCollapsible(true);
        }
        break;
      case 3: // radio button
        tmp = makeRadioButton(controlSpec, rbGroups, ddInfo, dataCache.getEVDTs());
        break;
      case 2: // check box
        tmp = createCheckBox(controlSpec, ddInfo, dataCache);
        break;
      case 5: // static text
        tmp = createStatic(controlSpec, allControls, ddInfo, dataCache);
        break;
      case 4: // edit
      case 10: // multi-line edit
        tmp = createEdit(controlSpec, allControls, ddSnapShot, ddInfo, dataCache, reqdFields);
        break;
      case 7: // combo box
        tmp = createComboBox(controlSpec, allControls, ddInfo, dataCache, reqdFields);
        break;

      case 13: // bitmap
        tmp = createBitmap(controlSpec, formSpec, formModel);
        break;

      case 18: // tree
        tmp = createTree(controlSpec);
        break;

      case 66: // subforms
      case 67:
        tmp =
          createSubForm(
            controlSpec,
            formSpec,
            mode,
            reusableSubFormColl,
            genEngine,
            generator,
            genModel,
            processedFormName,
            frmInfo,
            parentID,
            formModel.getAppSystemCode(),
            fullyQualifiedID);
        break;

      case 69: // calendar
        tmp = createCalendar(controlSpec, dataCache, formModel);
        break;

      case 15: // tab control
        tmp = createTabControl(
        controlSpec,
        formModel,
        tabControls,
        processedFormName,
        controlAccess,
        keyController,
        textAccess,
        keyText);
      break;

    case 72: // wizard
      tmp = createWizardControl(controlSpec, formModel, processedFormName, controlAccess, keyController);
      break;

      case 63: // media object
        tmp = createMediaObject(controlSpec, formModel);
        break;

      case 71: // functional interface
        tmp = new VTFunctionalInterface(controlSpec);
        break;

      case 68: // saved query
          tmp = new VTSavedQueryComboBox(controlSpec);
          break;
      case 75: // business instance
            tmp = makeBIControlLang(formModel, controlSpec, processedFormName, controlAccess, keyController, textAccess, keyText);
        break;
        
      case 74: // chart
          tmp = new VTChart(controlSpec);
          break;
          
      case 65: // text block
          tmp = makeTextBlockLang(formModel, controlSpec, processedFormName, controlAccess, keyController, textAccess, keyText);
          break;

      default:
        break;
    }
    return tmp;
  }

  /**
   * createSubForm
   */
  private VTForm createSubForm(
      ControlSpec controlSpec,
      FormSpec formSpec,
      int mode,
      Vector reusableSubFormColl,
      AppGenEngine genEngine,
      Generator generator,
      GeneratorModel genModel,
      String processedFormName,
      FormInfo frmInfo,
      String parentID,
      String appSystemCode,
      String fullyQualifiedID) {
    VTForm tmp = null;
    String tmpAppName = null;
    String szSubForm = controlSpec.szSubForm;
    // a subform of the form's own application
    if (controlSpec.nControlType == 66) {
      tmpAppName = formSpec.szApplication;
    }
    // reusable subforms are registered as references
    else {
      tmpAppName = controlSpec.szSubformApp;

      AppObjKey key = new AppObjKey(tmpAppName, szSubForm);
      key.setType((byte) 2);
      key.setMode((short) mode);
      if (reusableSubFormColl == null) {
        Logger.writeErrorLog(
          "Could not generate reusable subform:"
          + buildAppFormName(tmpAppName, szSubForm)
          + "on form:"
          + formSpec.szForm
          + " reusable subform vector is null");
      } else {
        reusableSubFormColl.add(new SpecReference(key.getOID(), SpecType.APPLICATION));
      }
    }

    try {
      Logger.writeStatusLog("Attempting to generate SubForm: " + buildAppFormName(tmpAppName, szSubForm));
      tmp =
        genEngine.createForm(
          generator,
          genModel,
          tmpAppName,
          szSubForm,
          mode,
          processedFormName,
          frmInfo,
          parentID,
          controlSpec,
          reusableSubFormColl,
          appSystemCode,
          fullyQualifiedID);

      if(null!=tmp){
      Logger.writeStatusLog(
              "Generated: " + buildAppFormName(tmpAppName, szSubForm));
      }else{
          Logger.writeErrorLog(
          "Could not generate: " +buildAppFormName(tmpAppName, szSubForm));
      }
    }
    catch (JavaGenException ex) {
        String suffix =
            "Error Generating SubForm " +
            buildAppFormName(tmpAppName, szSubForm) +
            " due to :" + ex.getMessage();
        if (JavaGenErrorCode.ER_BLOCKING_FAILURE == ex.getErrorCode()) {
            Logger.writeErrorLog(suffix);
        } else {
            Logger.writeErrorLog(suffix,ex);
        }
    } catch (Exception e) {
        Logger.writeErrorLog(
            "Error Generating SubForm " +
            buildAppFormName(tmpAppName, szSubForm) + " due to :" + e.getMessage(), e);
     }

    return tmp;
  }

  /**
   * createPushButton
   */
  private VTButton createPushButton(
      ControlSpec controlSpec,
      FormSpec formSpec,
      FormModel formModel) {

    final short autoBehavior = controlSpec.nAutoBehavior;
    String displayText = "PushButton";

    if (Constants.FORM_TYPE_MESSAGE_FORM == formSpec.nProcessType) { //dialog
      switch (autoBehavior) {
        case 1 :
        case 11 :
          displayText = "OK";
          break;
        case 2 :
        case 12 :
          displayText = "Cancel";
          break;
        default :
          break;
      }
    }

    VTButton vtButton = new VTButton(controlSpec, displayText);

    // If the hot keys existing, put the button into hot key list
    if (null != vtButton.getHotkeyCharacter()) {
      formModel.getHotkeyControls().add(vtButton);
    }

    // Set the action commands for subform buttons
    if (Constants.FORM_TYPE_SUBFORM == formSpec.nProcessType) {
      switch (autoBehavior) {
      case 0 :
    	   vtButton.getModel().setDefaultActionOnSubForm(false);
    	  break; 
      case 17 :
    	  vtButton.getModel().setCustomizedOnSubForm(true);
    	  break;
      default:
    	  vtButton.getModel().setDefaultActionOnSubForm(true); 	  
	      switch (autoBehavior) {
	        case 1 :
	          vtButton.setActionCommand("OK");
	          break;
	        case 2 :
	          vtButton.setActionCommand("Cancel");
	          break;
	        case 3 :
	          vtButton.setActionCommand("Add");
	          break;
	        case 4 :
	          vtButton.setActionCommand("Copy");
	          break;
	        case 6 :
	          vtButton.setActionCommand("Delete");
	          break;
	        case 13 :
	          vtButton.setActionCommand("Find");
	          break;
	        case 14 :
	          vtButton.setActionCommand("Clear");
	          break;
	        case 15 :
	          vtButton.setActionCommand("Save");
	          ((SubFormModel)formModel).setSaveButtonIDObject(vtButton.getIDObject());
	          break;
	        case 16 :
	          vtButton.setActionCommand("Select");
	          break;
	        default :
	          Logger.writeErrorLog("AutoBehaviour "+autoBehavior+" not supported in Web Runtime PushButtons");
	          break;
	      }
	      break;
      }
    }

      return vtButton;

  }

  /**
   * createCheckBox
   */
  private VTCheckBox createCheckBox(ControlSpec controlSpec, DDInfo ddInfo, DataCache dataCache) {
    VTCheckBox vtControl = new VTCheckBox(controlSpec, ddInfo);
    vtControl.setIsFDAText(controlSpec.isFDAText != '\0');
    dataCache.getEVDTs().put(vtControl.getIDObject(), new Integer(controlSpec.idEVDTType));
    return vtControl;
  }

  /**
   * createEdit
   */
  private VTTextField createEdit(
      ControlSpec controlSpec,
      ControlSpec allControlSpec[],
      DDInfo snapShot,
      DDInfo ddInfo,
      DataCache dataCache,
      Vector reqdFields) {

    controlSpec.idStaticText = getIdStaticText(allControlSpec, controlSpec.nDbGroup);

    String sFormName = "";
     // there are two possible ddinfos the snapshot one and the cached one,
     // either one may be null
     if(null!=snapShot){
         sFormName = snapShot.getSearchFormName();        
     }else if(null!=ddInfo){
         sFormName = ddInfo.getSearchFormName();
     }
     if(null==sFormName){
         sFormName = "";
     }
    VTTextField vtTextField = new VTTextField(controlSpec, ddInfo, sFormName);

    dataCache.getEVDTs().put(vtTextField.getIDObject(), new Integer(controlSpec.idEVDTType));

    //add to list
    addToReqdFldIndicatorList(reqdFields, controlSpec.idStaticText, vtTextField.isRequiredEntry());

    return vtTextField;
  }

  /**
   * createBitmap
   */
  private VTBitmap createBitmap(
    ControlSpec controlSpec,
    FormSpec formSpec,
    FormModel formModel) {
    VTBitmap vtBitmap = new VTBitmap(controlSpec);
    // a bitmap with the same width/height as the form is used
    // as the background picture of the whole form
    if (controlSpec.width == formSpec.width && controlSpec.height == formSpec.height)
      formModel.setBackGroundImage(vtBitmap.getImageName());
    return vtBitmap;
  }

  /**
   * createStatic
   */
  private VTLabel createStatic(ControlSpec controlSpec, ControlSpec allControlSpec[], DDInfo ddInfo, DataCache dataCache) {
    if (Util.BitTest(controlSpec.dwCGStyle, 64)) {
      controlSpec.szText = "";
    }
    VTLabel vtStatic =
      new VTLabel(
         controlSpec,
         isAssociateDescription(controlSpec.idObject, allControlSpec),
         ddInfo);
    vtStatic.setIsFDAText(controlSpec.isFDAText != '\0');
    dataCache.getEVDTs().put(vtStatic.getIDObject(), new Integer(controlSpec.idEVDTType));
    return vtStatic;
  }

  /**
   * createTree
   */
  private VTTree createTree(ControlSpec controlSpec) {

    JDETreeNodeModel root = JDETreeNodeModel.createNewNodeModel("", null, true);
    JDETreeModel model = new JDETreeModel(root, (byte) 0, controlSpec, controlSpec.szText);
    VTTree tree = new VTTree(controlSpec, model);
    return tree;
  }

  /**
   * Creates a parent/child or PSYNC form grid
   */
  private VTComponent createPC( 
    FormModel formModel,
    ControlSpec controlSpec,
    DataCache dataCache,
    VTForm vtForm,
    String processedFormName,
    String fullyQualifiedID,
    Generator generator,
    GeneratorModel genModel,
    JDESpecAccess controlAccess,
    FDASPECPrimarySpecKey keyController,
    JDESpecAccess textAccess,
    FDATEXTPrimarySpecKey keyText) throws JavaGenException{
    
    VTFormGrid vtPCFormGrid = null;
    
    if( !(Util.BitTest(controlSpec.dwFlags, 16384L )) ){
    	// Update the Cache with the PC column and all other required information
        VTPCFormGrid vtPcGrid = createPCFormGrid(generator, genModel, controlSpec, formModel, vtForm ,dataCache ,processedFormName, false, fullyQualifiedID,
        						 controlAccess, keyController, textAccess , keyText);
		
        if (vtPcGrid != null) {
            setGridToForm(vtPcGrid, vtForm);
            dataCache.setFormGrid(vtPcGrid);
            vtPCFormGrid = vtPcGrid;
        }
	}
	else {
    	// Update the Cache with the PC column and all other required information
       
		VTPSYNCFormGrid vtPSyncFormGrid = createPSYNCFormGrid(generator, genModel, controlSpec, formModel, vtForm ,dataCache ,processedFormName, false, fullyQualifiedID,
        						 controlAccess, keyController, textAccess , keyText);
		
		if (vtPSyncFormGrid != null) {
			setGridToForm(vtPSyncFormGrid, vtForm);
			dataCache.setFormGrid(vtPSyncFormGrid);
			vtPCFormGrid = vtPSyncFormGrid;
        }
	}
	
	return vtPCFormGrid;
}


  /**
   * createGrid
   */
  private VTFormGrid createGrid(
      FormModel formModel,
      ControlSpec controlSpec,
      DataCache dataCache,
      VTForm vtForm,
      String processedFormName,
      String fullyQualifiedID,
      Generator generator,
      GeneratorModel genModel,
      JDESpecAccess controlAccess,
      FDASPECPrimarySpecKey keyController,
      JDESpecAccess textAccess,
      FDATEXTPrimarySpecKey keyText) throws JavaGenException {

          // the detail business view is filled here
          if (formModel instanceof HeaderDetailModel) {  
              generateDetailBusinessView(((HeaderDetailModel) formModel),
                                          controlSpec, dataCache,
                                          generator, genModel);
                                          
                          
            if(BaseGenEngine.shouldAddItemtoSet(genModel.getCurrentAction() , genModel.getIsWebJITIObjectDependency()) 
                  && !Statics.isNullOrBlank(controlSpec.szView)){              
                  genModel.addItemIntoBSVWSet(controlSpec.szView.trim());
            }      
          }

    if ((formModel instanceof HeaderDetailModel) ||
        (formModel instanceof HeaderlessDetailModel)) 
        processJoinedColumns(formModel, controlSpec, dataCache);

    //create the JDEGridModel which is a unique object per grid
    VTFormGrid vtFormGrid = createGrid(generator, genModel, controlSpec, formModel, vtForm ,dataCache, processedFormName, false, fullyQualifiedID,
            						 controlAccess, keyController, textAccess, keyText);

    dataCache.setFormGrid(vtFormGrid);

    setGridToForm(vtFormGrid, vtForm);

    return vtFormGrid;

  }

  /**
   * createComboBox
   */
  private VTComponent createComboBox(
      ControlSpec controlSpec,
      ControlSpec allControlSpec[],
      DDInfo ddInfo,
      DataCache dataCache,
      Vector reqdFields) {

    controlSpec.idStaticText = getIdStaticText(allControlSpec, controlSpec.nDbGroup);

    VTComponent vtComboBox = new VTComboBox(controlSpec, ddInfo);
    dataCache.getEVDTs().put(vtComboBox.getIDObject(), new Integer(controlSpec.idEVDTType));
    //for required or not trailing * indicator
    addToReqdFldIndicatorList(reqdFields, controlSpec.idStaticText, ((VTComboBox) vtComboBox).isRequiredEntry());

    return vtComboBox;
  }


  /**
   * createCalendar
   */
  private VTComponent createCalendar(ControlSpec controlSpec, DataCache dataCache, FormModel model) {
    VTComponent jdeCalendar = new VTCalendar(controlSpec);
    dataCache.getEVDTs().put(jdeCalendar.getIDObject(), new Integer(controlSpec.idEVDTType));
    model.addControlsToInitializeAfterPostDialog(jdeCalendar.getIDObject(), (VTCalendar) jdeCalendar);
    return jdeCalendar;
  }

  /**
   * processThisControl
   */
  private void processThisControl(VTComponent VTComponent, String fullyQualifiedID, int mode, ControlSpec controlSpec, Hashtable idToControlSpec, FormModel formModel, VTForm vtForm, DataCache dataCache) {
    if (null != VTComponent) {
      VTComponent.setFullyQualifiedId(fullyQualifiedID);
      switch (mode) {
        case 0 : // default mode
          if (controlSpec.bVisible == '\0') {
            VTComponent.setVisible(false);
          }
          if (controlSpec.bDisabled != '\0') {
            VTComponent.setEnabled(false);
          }
          break;
        case 1 : // add mode
          if ((controlSpec.dwFlags & 0x40000L) > 0L) {
            VTComponent.setVisible(false);
          }
          if ((controlSpec.dwFlags & 0x1000000L) > 0L) {
            VTComponent.setEnabled(false);
          }
          break;
        case 2 : // update mode
          if ((controlSpec.dwFlags & 0x80000L) > 0L) {
            VTComponent.setVisible(false);
          }
          if ((controlSpec.dwFlags & 0x2000000L) > 0L) {
            VTComponent.setEnabled(false);
          }
          break;
        default :
          break;
      }

      if ('\0' != controlSpec.bReadOnly) {
        VTComponent.setEnabled(false);
      }

      if (!VTComponent.isEnabled()) {
        int option = VTComponent.getControlOption();
        VTComponent.setControlOption(option | 0x8000);
      }

      if (VTComponent instanceof VTTabPane) {
        VTTabPane tp = (VTTabPane) VTComponent;
        tp.initPageProperties();
      }
      idToControlSpec.put(VTComponent.getIDObject(), VTComponent);

      formModel.addControl(fullyQualifiedID, VTComponent);
      VTComponent.setFormOwner(vtForm);
      // Add the VT Event Listener
      formModel.addVTEventListener(fullyQualifiedID, VTComponent);

      if ((controlSpec.nControlType == 66) ||
            (controlSpec.nControlType == 67)) {
            //get HashMap of all VTEventListeners
            HashMap m = ((VTForm) VTComponent).getVTEventListeners();
            //populate the form with these listners
            if(null!=m){
                Iterator iter = null;
                Object key =null;
                for (iter = m.keySet().iterator(); iter.hasNext(); ) {
                    key = iter.next();                    
                    formModel.addVTEventListener(key, (IVTEventListener) m.get(key));
                }
            }
      }

      if (isDBControl(controlSpec)) {
        DBRef dbRef = new DBRef(controlSpec.szDict, controlSpec.szTable);
        BCItem bcitem = (BCItem) dataCache.getBVTables().get(dbRef);
        if (null != bcitem) {
          bcitem.setFCControl(VTComponent);
          formModel.getBusinessView().addColumn(bcitem, dbRef);
        }
      }
      if(VTComponent.isDefaultFind()){
        vtForm.setDefaultFindId(fullyQualifiedID);
      }
    }
  }

  /**
   * doWizards
   */
  private void doWizards(
      int processType,
      FormModel formModel,
      VTForm vtForm,
      Enumeration enumeration,
      VTFormGrid gridComp,
      VTComponent pcComp) {
    if (1206 == processType) { // wizard form
      processWizardControl((WizardFormModel) formModel, vtForm);
    } else { //handle grid..
      if (gridComp == null && pcComp == null) {
        while (enumeration.hasMoreElements()) {
          vtForm.addControlsAboveGrid((VTComponent) enumeration.nextElement());
        }
      }
      else {
        if (isPowerForm(processType)||pcComp != null && Util.BitTest(pcComp.getControlOption(), 128)){
          VTComponent anyVTComponent = null;
          // iterate over controls and sub forms
          // and add them to appropriate lists
          while (enumeration.hasMoreElements()) {
            anyVTComponent = (VTComponent) enumeration.nextElement();
            vtForm.addControlsAboveGrid(anyVTComponent);
          }
        }
        //make the controls left of grid
        else {
          doLeftGrid(gridComp, pcComp, enumeration, vtForm);
        } //else
      }
    }
  }

  /**
   * doLeftGrid
   */
  private void doLeftGrid(VTFormGrid gridComp, VTComponent pcComp, Enumeration enumeration, VTForm vtForm) {
    int upperLeftY;
    boolean mayNeedToMove = false;

    VTComponent anyVTComponent = null;
    VTComponent gsefc = gridComp;
    if (null == gridComp) {
      gsefc = pcComp;
    }
    upperLeftY = (int) (gsefc.getBounds().getY());
    int lowerRightY = (int) (gsefc.getBounds().getY() + gsefc.getBounds().getHeight());
    int lowerRightX = (int) (gsefc.getBounds().getX() + gsefc.getBounds().getWidth());
    int bottomY = upperLeftY;

    while (enumeration.hasMoreElements()) {
      anyVTComponent = (VTComponent) enumeration.nextElement();
      // controls below the grid (eg. grid actions) go to their own list
      if (anyVTComponent.getBounds().getY() > lowerRightY - 3) {
        vtForm.addControlsBelowGrid(anyVTComponent);
      } else {
        vtForm.addControlsAboveGrid(anyVTComponent);
      }

      int toTestY = (int) (anyVTComponent.getBounds().getY() + anyVTComponent.getBounds().getHeight());

      // visible controls to the right of the grid push the grid down
      if (anyVTComponent.isVisible()) {
        if (anyVTComponent.getBounds().getX() > lowerRightX) {
          if (anyVTComponent.getBounds().getY() < lowerRightY && toTestY > gsefc.getBounds().getY()) {
            mayNeedToMove = true;
            if (toTestY > bottomY) {
              bottomY = toTestY;
            }
          }
        }
      }
    }
    doLeftGrid(mayNeedToMove, gsefc, bottomY, upperLeftY, vtForm);
  }

  /**
   * doLeftGrid
   */
  private void doLeftGrid(
      boolean mayNeedToMove,
      VTComponent gsefc,
      int bottomY,
      int upperLeftY,
      VTForm vtForm) {

    if (mayNeedToMove) {

      //MAKE CONTROLS BELOW GRID
      int moveYTo = bottomY + 5;
      int deltaY = moveYTo - upperLeftY;
      gsefc.setBounds(
        (int) gsefc.getBounds().getX(),
        moveYTo,
        (int) gsefc.getBounds().getWidth(),
        (int) gsefc.getBounds().getHeight());
      ArrayList tmpList = vtForm.getControlsBelowGrid();
      VTComponent anyVTComponent;
      for (int i = 0; i < tmpList.size(); ++i) {
        anyVTComponent = (VTComponent) tmpList.get(i);
        anyVTComponent.setBounds(
          (int) anyVTComponent.getBounds().getX(),
          (int) anyVTComponent.getBounds().getY() + deltaY,
          (int) anyVTComponent.getBounds().getWidth(),
          (int) anyVTComponent.getBounds().getHeight());
        if (anyVTComponent instanceof VTGroupBox) {
          ArrayList subControls = ((VTGroupBox) anyVTComponent).getSubControls();
          VTComponent subControl;
          for (int j = 0; j < subControls.size(); ++j) {
            subControl = (VTComponent) subControls.get(j);
            subControl.setBounds(
              (int) subControl.getBounds().getX(),
              (int) subControl.getBounds().getY() + deltaY,
              (int) subControl.getBounds().getWidth(),
              (int) subControl.getBounds().getHeight());
          }
        }
      }
    }

  }

  /**
   * isPowerForm
   */
  private boolean isPowerForm(int processType) {
    return
      processType == 1202 ||
      processType == 1203 ||
      processType == 1204;
  }

  /**
   * Creates a radio button; buttons bound to the same dictionary item share one group model
   */
  private VTComponent makeRadioButton(ControlSpec controlSpec, Hashtable cache, DDInfo ddInfo, Hashtable evdts) {
    JDERadioButtonGroupModel rbGroup;
    if (!Statics.isNullOrBlank(controlSpec.szDict)) {
      DBRef key = new DBRef(controlSpec.szDict, controlSpec.szTable);
      rbGroup = (JDERadioButtonGroupModel) cache.get(key);

      if (rbGroup == null) {
        rbGroup = new JDERadioButtonGroupModel(controlSpec, ddInfo);
        cache.put(key, rbGroup);
      }
    } else {
      rbGroup = new JDERadioButtonGroupModel();
    }

    VTRadioButton component = new VTRadioButton(controlSpec, rbGroup);
    component.setIsFDAText(controlSpec.isFDAText != '\0');

    evdts.put(component.getIDObject(), new Integer(controlSpec.idEVDTType));

    return component;

  }

  /**
   * 
   * @param allControlSpec
   * @param dbGroup
   * @return the id of the static text of the db group, or -1
   */
  private int getIdStaticText(ControlSpec allControlSpec[], int dbGroup) {
    if (dbGroup > 0) {
      ControlSpec spec;
      for (int i = 0; i < allControlSpec.length; ++i) {
        spec = allControlSpec[i];
        if ( (5 == spec.nControlType)
            && (spec.nDbGroup == dbGroup)
            && !this.isAssociateDescription(spec.idObject, allControlSpec)) {
          return spec.idObject;
        }
      }
    }
    return -1;
  }

  /**
   * 
   * @param idObject
   * @param allControlSpec
   * @return whether an edit control uses the object as associated description
   */
  private boolean isAssociateDescription(int idObject, ControlSpec allControlSpec[]) {
    for (int i = 0; i < allControlSpec.length; ++i) {
      ControlSpec spec = allControlSpec[i];
      if (spec.idAssocText == idObject) {
        if ((4 == spec.nControlType) || (10 == spec.nControlType)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * createHyperItem
   */
  private void createHyperItem(
      ControlSpec controlSpec,
      FormModel formModel,
      VTForm vtForm,
      String processedFormName,
      String parentID,
      JDESpecAccess controlAccess,
      FDASPECPrimarySpecKey keyController,
      JDESpecAccess textAccess,
      FDATEXTPrimarySpecKey keyText) throws JavaGenException {
    AppObjKey appObjKey = formModel.getAppObjKey();
        ControlSpec hyperItems[] = fetchHyperItems(appObjKey.getAppID(), appObjKey.getFormID(),
        						   controlSpec.idObject, processedFormName, controlAccess, keyController, 
        						   textAccess, keyText);
		if(null == hyperItems) {
			throw new JavaGenException(JavaGenErrorCode.METADATA_NOT_FOUND, 
						new Object[]{"DR_HYPERITEM", appObjKey.getFormID() });
		}

    VTHyperMenuExit rootMenuExit = new VTHyperMenuExit();
    rootMenuExit.setFormOwner(vtForm);

    VTHyperMenuExit fileMenuExit = null;
    VTHyperMenuExit formExit = null;
    VTHyperMenuExit rowExit = null;
    VTHyperMenuExit current = rootMenuExit;
    String defForAction = null;
    String actionCommand = null;

    for (int hc = 0; hc < hyperItems.length; ++hc) {
      ControlSpec csItem = hyperItems[hc];
      if( null ==csItem){
          Logger.writeStatusLog("Hyperitem #"+hc+" on form "+appObjKey.getFormID()+" is null!");
          continue;
      }
      if (csItem.nControlType == 200) { // file menu
        fileMenuExit = createFormMenu(csItem, appObjKey.getMode(), vtForm, parentID);
        rootMenuExit.insert(fileMenuExit);
        defForAction = "File_Exit";
        current = fileMenuExit;
        continue;
      }

      VTHyperMenuExit vtHME = new VTHyperMenuExit(csItem, appObjKey.getMode());

      String fullyQualifiedID = Util.constructFullyQualifiedID(parentID, vtHME.getIDObject().toString());
      vtHME.setFormOwner(vtForm);

      if (vtHME.isDefaultFind()) {
        vtForm.setDefaultFindId(fullyQualifiedID);
      }

      switch (csItem.nControlType) {
        case 1 : //OK
        case 2 : //Cancel
        case 950 :
        case 951 :
        case 952 :
        case 953 :
        case 960 :
          current = regularItemType(csItem, vtHME, vtForm, fullyQualifiedID, formModel, fileMenuExit, current, rootMenuExit);
          break;
        default :
          if ((csItem.dwStyle & 1L) > 0L) {
            actionCommand = getActionCommand(csItem, vtForm);
            vtHME.setActionCommand(actionCommand);
            if ("Row_Exit".equalsIgnoreCase(actionCommand)) {
              defForAction = "Row_Exit";
              rowExit = vtHME;
              vtHME.setHotkeyCharecter('r');
            } else if ("Form_Exit".equalsIgnoreCase(actionCommand)) {
              formExit = vtHME;
              defForAction = "Form_Exit";
              vtHME.setHotkeyCharecter('f');
            } else if ("Report_Exit".equalsIgnoreCase(actionCommand)) {
              defForAction = "Report_Exit";
              vtHME.setHotkeyCharecter('p');
            } else if ("View_Exit".equalsIgnoreCase(actionCommand)) {
              defForAction = "View_Exit";
            }
            current.insert(vtHME);
            if ((csItem.dwStyle & 2L) > 0L) {
              vtHME.setEnabled(false);
            } else {
              current = vtHME;
            }
            vtHME.setFullyQualifiedId(fullyQualifiedID);
            break;
          }
          current = getRegularMenuItem(vtHME, defForAction, current, csItem.dwStyle, rootMenuExit, fullyQualifiedID, formModel);
          break;
      } // switch
    } // for (int items)

    hackEndClose(formExit, rowExit, rootMenuExit);

    if (null == formExit && formModel.getMoHeaderStructDefined()) {
      formExit = new VTHyperMenuExit();
      formExit.setFormOwner(vtForm);
      formExit.setActionCommand("Form_Exit");
      formExit.setTitle("Form");
    }
    if (null == rowExit && formModel.getMoDetailStructDefined()) {
      rowExit = new VTHyperMenuExit();
      rowExit.setFormOwner(vtForm);
      rowExit.setActionCommand("Row_Exit");
      rowExit.setTitle("Row");
    }

    vtForm.setRootMenuExit(rootMenuExit);

  }

  /**
   * Makes sure the form and row exits are attached to the root menu
   */
  private void hackEndClose(VTHyperMenuExit formExit, VTHyperMenuExit rowExit, VTHyperMenuExit root) {
    if ((null != formExit) && !root.containsChild(formExit)) {
      root.insert(formExit);
    }
    if ((null != rowExit) && !root.containsChild(rowExit)) {
      root.insert(rowExit);
    }
  }

  /**
   * getRegularMenuItem
   */
  private VTHyperMenuExit getRegularMenuItem(
      VTHyperMenuExit entry,
      String defForAction,
      VTHyperMenuExit current,
      int dwStyle,
      VTHyperMenuExit rootMenuExit,
      String fullyQualifiedID,
      FormModel formModel) {
    VTHyperMenuExit tmp = current;
    entry.setActionCommand(defForAction);
    current.insert(entry);
    if ((dwStyle & 2L) > 0L) {
      tmp = current.getParent();
    }
    if ((dwStyle & 8L) > 0L) {
      tmp = rootMenuExit;
    }
    entry.setFullyQualifiedId(fullyQualifiedID);
    entry.processSysDefinedHotKeys();
    if (entry.getAccCharacter() != null) {
      formModel.getHotkeyControls().add(entry);
    }

    formModel.addControl(fullyQualifiedID, entry);
    formModel.addVTEventListener(fullyQualifiedID, entry);
    return tmp;
  }

  /**
   * Adds a standard menu item (OK, Cancel, Add, Copy, Delete, Find, Close) to the file menu
   */
  private VTHyperMenuExit regularItemType(
      ControlSpec csItem,
      VTHyperMenuExit vtHME,
      VTForm vtForm,
      String fullyQualifiedID,
      FormModel formModel,
      VTHyperMenuExit fileMenuExit,
      VTHyperMenuExit current,
      VTHyperMenuExit rootMenuExit) {
    VTHyperMenuExit tmp = current;
    if (csItem.szEnglishText == null) {
      csItem.szEnglishText = csItem.szText;
    }
    vtHME.setActionCommand(getActionCommand(csItem, vtForm));
    if (csItem.nControlType == 1) {
      hyperItemType1(vtForm, vtHME);
    } else if (csItem.nControlType == 2) {
      hyperItemType2(vtForm, vtHME);
    }
    vtHME.setFullyQualifiedId(fullyQualifiedID);
    formModel.addControl(fullyQualifiedID, vtHME);
    formModel.addVTEventListener(fullyQualifiedID, vtHME);
    fileMenuExit.insert(vtHME);
    if ((vtHME.getAccCharacter() != null) && Util.BitTest(csItem.dwStyle, 1024L)) {
      formModel.getHotkeyControls().add(vtHME);
    }
    if ((csItem.dwStyle & 2L) > 0L) {
      tmp = current.getParent();
    }
    if ((csItem.dwStyle & 8L) > 0L) {
      tmp = rootMenuExit;
    }
    return tmp;
  }

  /**
   * hyperItemType1
   */
  private void hyperItemType1(VTForm vtForm, VTHyperMenuExit vtHME) {
    if ((vtForm instanceof VTFixInspect) ||
        (vtForm instanceof VTHeaderDetail) ||
        (vtForm instanceof VTHeaderlessDetail) ||
        (vtForm instanceof VTMessage) || 
        (vtForm instanceof VTPowerEdit) || 
        (vtForm instanceof VTPowerFixInspect)
        ) {
    	// these forms show the title "OK"
        vtHME.setTitle("OK");
        vtHME.processSysDefinedHotKeys();
    }
  }

  /**
   * hyperItemType2
   */
  private void hyperItemType2(VTForm vtForm, VTHyperMenuExit vtHME) {
	if ((vtForm instanceof VTFixInspect) ||
		(vtForm instanceof VTHeaderDetail) ||
		(vtForm instanceof VTHeaderlessDetail) ||
		(vtForm instanceof VTMessage) ||
		(vtForm instanceof VTPowerEdit) ||
		(vtForm instanceof VTPowerFixInspect)   
	   )
	{
		//special display name of "Cancel", overriding the task name
        vtHME.setTitle("Cancel");
		vtHME.processSysDefinedHotKeys();
    }
  }

  /**
   * createFormMenu
   */
  private VTHyperMenuExit createFormMenu(ControlSpec csItem, short mode, VTForm vtForm, String parentID) {
    VTHyperMenuExit vtHME = new VTHyperMenuExit(csItem, mode);
    vtHME.setFormOwner(vtForm);

    vtHME.setTitle("File");

    vtHME.setActionCommand("File_Exit");

    vtHME.setFullyQualifiedId(Util.constructFullyQualifiedID(parentID, vtHME.getIDObject().toString()));

    return vtHME;
  }

  /**
   * getActionCommand
   */
  private String getActionCommand(ControlSpec csItem, VTForm vtForm) {
    String actionCommand = "UnknownCommand";
    switch (csItem.nControlType) {
      case 1 : //OK
        if ( (vtForm instanceof VTFindBrowse)
              || (vtForm instanceof VTSearchSelect)
              || (vtForm instanceof VTParentChild)
              || (vtForm instanceof VTPowerBrowse)) {
          actionCommand = "Select";
        } else {
          actionCommand = "OK";
        }
        break;
      case 2 : //Cancel
      case 960 :
        if ( (vtForm instanceof VTFindBrowse)
              || (vtForm instanceof VTSearchSelect)
              || (vtForm instanceof VTParentChild)
              || (vtForm instanceof VTPowerBrowse)) {
          actionCommand = "Close";
        } else {
          actionCommand = "Cancel";
        }
        break;
      case 953 :
        actionCommand = "Find";
        break;
      case 950 :
        actionCommand = "Add";
        break;
      case 951 :
        actionCommand = "Copy";
        break;
      case 952 :
        actionCommand = "Delete";
        break;
      default :
        actionCommand = defaultActionCommand(csItem);
        break;
    }

    return actionCommand;
  }

  /**
   * Derives the action command from the english menu text or the item type
   */
  private String defaultActionCommand(ControlSpec csItem) {
    String actionCommand;
    String menuItem = null;
    String szEnglishText = null;

    int indexOf = csItem.szEnglishText.indexOf('\t');
    if (indexOf >= 0) {
      szEnglishText = csItem.szEnglishText.substring(0, indexOf);
    } else {
      szEnglishText = csItem.szEnglishText;
    }

    menuItem = szEnglishText.trim();
    menuItem = menuItem.toLowerCase();
    menuItem = Statics.TrimEscapeChar(menuItem, '&');

    actionCommand = menuItem;

    if("row".equals(menuItem)
        || 144 == csItem.nControlType){
        actionCommand = "Row_Exit";
    }else if("form".equals(menuItem)
        || 143 == csItem.nControlType){
        actionCommand = "Form_Exit";
    }else if("view".equals(menuItem)
        || 141 == csItem.nControlType){
        actionCommand = "View_Exit";
    }else if("report".equals(menuItem)
        || 142 == csItem.nControlType
    	|| "reports".equals(menuItem)){
        actionCommand = "Report_Exit";
    }   

    return actionCommand;
  }



  /**
   * createTabControl
   */
  private VTComponent createTabControl(
      ControlSpec controlSpec,
      FormModel formModel,
      Vector filledTabControls,
      String processedFormName,
      JDESpecAccess controlAccess,
      FDASPECPrimarySpecKey keyController,
      JDESpecAccess textAccess,
      FDATEXTPrimarySpecKey keyText) throws JavaGenException {
    VTComponent tab = makeTabLang(formModel, controlSpec, processedFormName, controlAccess, keyController, textAccess, keyText);
    formModel.addControlsToInitializeAfterPostDialog(tab.getIDObject(), (VTTabPane) tab);
    filledTabControls.add(tab);
    return tab;
  }

  /**
   * createWizardControl
   */
  private VTWizardControl createWizardControl(
      ControlSpec controlSpec,
      FormModel formModel,
      String processedFormName,
      JDESpecAccess controlAccess,
      FDASPECPrimarySpecKey keyController)  {
   
     VTWizardControl wizardControl = createWizard(controlSpec, formModel,
                                                  processedFormName,controlAccess, keyController);
    WizardFormModel wizardModel = (WizardFormModel) formModel;
    wizardModel.setWizardControl(wizardControl);
    return wizardControl;
  }
  

  /**
   * createMediaObject
   */
  private VTComponent createMediaObject(ControlSpec controlSpec, FormModel formModel) {
    VTMediaObject vtMO = new VTMediaObject(controlSpec);
    formModel.addMO(vtMO);
    return vtMO;
  }

  /**
   * Moves the controls of each tab page from the form into the tab pane
   */
  private void processTabControl(VTTabPane tabPane, Hashtable controls) {

    JDETabPaneModel model = tabPane.getModel();

    VTComponent current = null;

    Object id_Object = null;

    int noPages = model.getNoOfPages();

    JDETabPageModel page = null;
    Vector pageIDs = null;
    Hashtable pageControls = new Hashtable();

    for (int i = 0; i < noPages; ++i) {
      page = model.getPageByIndex(i);
      pageIDs = page.getControls();

      pageControls.clear();

      // a subform page takes the subform's title
      if (page.isSubform()) {
        VTComponent subform = (VTComponent) controls.get(pageIDs.elementAt(0));
        if(null!=subform && subform instanceof ISubForm){
            page.setTitle(subform.getTitle());
            ((VTSubForm)subform).setHasTitleSpace(false);
        }
      }

      for (int a = 0; a < pageIDs.size(); ++a) {
        id_Object = pageIDs.elementAt(a);
        if (null != id_Object) {
          current = (VTComponent) controls.get(id_Object);
          if (null != current) {
            pageControls.put(id_Object, current);
            setTabInfoOnControl(current, tabPane, i);
            if (!tabPane.isVisible()) {
              current.setVisible(false);
            }
          }
          controls.remove(id_Object);
        }
      }

      processGroupBoxes(pageControls);
      for (Enumeration pageControlsEnum = pageControls.elements(); pageControlsEnum.hasMoreElements();) {
        tabPane.addSubControl((VTComponent) pageControlsEnum.nextElement(), (Long) page.getIDObject());
      }
    }

  }

  /**
   * setTabInfoOnControl
   */
  private void setTabInfoOnControl(VTComponent current, VTComponent parent, int tabControlPageNumber) {
    current.setParentTabControl(parent);
    current.setTabPageNumber(tabControlPageNumber);
    //If sub-form need to set on controls contained inside
    if(current instanceof VTSubForm){
        VTSubForm subForm = (VTSubForm) current;
        Collection tabCtrls = subForm.getControls();
        
        VTComponent subFormTabCtrl = null;
        for (Iterator iter = tabCtrls.iterator(); iter.hasNext(); ) {
            subFormTabCtrl = (VTComponent) iter.next();
            subFormTabCtrl.setParentTabControl(parent);
            subFormTabCtrl.setTabPageNumber(tabControlPageNumber);
        }
    }
  }

  /**
   * processWizardControl
   */

  private static void processWizardControl(WizardFormModel model, VTForm vtForm) {

    VTWizardControl wizardControl = model.getWizardControl();
    wizardControl.setupSubformReference();
    vtForm.addControlsAboveGrid(wizardControl);
  }
  

  
  /**
   * Moves controls lying inside group boxes into those group boxes
   */
  private void processGroupBoxes(Hashtable controls) {
    Vector groupBoxes = new Vector();
    Enumeration groupBoxesE;
    
    VTComponent current = null;
    VTGroupBox eGroup = null;
    Vector nestedGroupBoxes = new Vector(controls.size());

    //iterate over enumeration
    for (groupBoxesE = controls.elements(); groupBoxesE.hasMoreElements();) {
      current = (VTComponent) groupBoxesE.nextElement();
      if (current instanceof VTGroupBox) {
        insertControl(groupBoxes, current);
      }
    }
    for (int i = groupBoxes.size() - 1; i >= 0; --i) {
      eGroup = (VTGroupBox) groupBoxes.elementAt(i);
      if (!nestedGroupBoxes.contains(eGroup)) {
        for (groupBoxesE = controls.elements(); groupBoxesE.hasMoreElements();) {
          current = (VTComponent) groupBoxesE.nextElement();
          if ((current != eGroup) && groupBoxContainsControl(eGroup, current)) {
            controls.remove(current.getIDObject());
            eGroup.addSubControl(current);

            if (current instanceof VTGroupBox && sameSize(eGroup, (VTGroupBox) current)) {
              nestedGroupBoxes.addElement(current);
            }
          }
        }
      }
    }
  }

  /**
   * sameSize
   */
  private boolean sameSize(VTGroupBox big, VTGroupBox small) {
    return big.getBounds().equals(small.getBounds());
  }

  /**
   * Inserts the control sorted by y, then x, then width
   */
  private void insertControl(Vector v, VTComponent t2i) {
    Rectangle t2iB = t2i.getBounds();
    int x = 0;
    Rectangle xB = null;
    for (x = 0; x < v.size(); ++x) {
      xB = ((VTComponent) v.elementAt(x)).getBounds();
      if ((t2iB.getY() < xB.getY())
            || (t2iB.getY() == xB.getY() && t2iB.getX() < xB.getX())
            || (t2iB.getY() == xB.getY() && t2iB.getX() == xB.getX() && t2iB.getWidth() < xB.getWidth())) {
        v.insertElementAt(t2i, x);
        return;
      }
    }
    v.addElement(t2i);
  }

  /**
   * removeGroupBoxAroundControl
   */
  private void removeGroupBoxAroundControl(Hashtable table, VTComponent gridComp) {
    Vector killmes = new Vector();
    VTComponent current = null;

    Enumeration groupIds;
    Enumeration iEnum;
    for (iEnum = table.keys(), groupIds = table.elements(); iEnum.hasMoreElements();) {
      Object id_Object = iEnum.nextElement();
      current = (VTComponent) groupIds.nextElement();
      if (current instanceof VTGroupBox) {
        if (groupBoxContainsControl((VTGroupBox) current, gridComp)) {
          killmes.addElement(id_Object);
        }
      }
    }
    for (int a = killmes.size() - 1; a >= 0; --a) {
      table.remove(killmes.elementAt(a));
    }
  }

  /**
   * groupBoxContainsControl
   */
  private boolean groupBoxContainsControl(VTGroupBox group, VTComponent potentialInternalControl) {
    boolean val = false;
    int x = (int) potentialInternalControl.getBounds().getX();
    int y = (int) potentialInternalControl.getBounds().getY();
    Rectangle gbB = group.getBounds();
    if (potentialInternalControl instanceof VTGroupBox &&
        (x == gbB.getX() &&
        y == gbB.getY())) {
      // a group box at the same position is contained if it is not larger
      val =
        ! (potentialInternalControl.getBounds().getWidth() > gbB.getWidth()
            || potentialInternalControl.getBounds().getHeight() > gbB.getHeight());
    } else {
      val = gbB.contains(x, y);
    }
    return val;
  }

  /**
   * createGridModel
   */
  private JDEGridModel createGridModel(
      Generator generator,
      GeneratorModel genModel,
      ControlSpec controlSpec,
      FormModel formModel,
      DataCache dataCache,
      String processedFormName,
      JDESpecAccess controlAccess,
      FDASPECPrimarySpecKey keyController,
      JDESpecAccess textAccess,
      FDATEXTPrimarySpecKey keyText) throws JavaGenException {
    
    AppObjKey appObjKey = formModel.getAppObjKey();
    int colsNo = getGridColumns(
                appObjKey.getAppID(),
                appObjKey.getFormID(),
                controlSpec.idObject,
                controlAccess,
                keyController);
    ColumnInfo[] colModels = new ColumnInfo[colsNo];

    for (int i = 0; i < colModels.length; ++i) {
    	
      colModels[i] = createColumnInfo(
                       generator,
                       genModel,
                       i,
                       formModel,
                       dataCache,
                       processedFormName,
                       appObjKey.getAppID(),
                       textAccess,
                       keyText);
                       
                    
    }    
  
    this.freeGridColumns();
	JDEGridModel gridModel = new JDEGridModel(controlSpec, colModels);
	
    if ((formModel instanceof HeaderDetailModel) ||
        (formModel instanceof HeaderlessDetailModel) ) {
        gridModel.setEditable(true);
    } else {
        gridModel.setEditable(false);
    }
    return gridModel;
  }

  /**
   * createGrid
   */
  private VTFormGrid createGrid(
        Generator generator,
        GeneratorModel genModel,
        ControlSpec spec,
        FormModel formModel,
        VTForm vtForm,
        DataCache dataCache,
        String processedFormName,
        boolean isMLF,
        String fullyQualifiedID,
        JDESpecAccess controlAccess,
        FDASPECPrimarySpecKey keyController,
        JDESpecAccess textAccess,
        FDATEXTPrimarySpecKey keyText) throws JavaGenException{
    JDEGridModel model = null;
    if(isMLF){
        model = createGridModelForSpecificLanguage(spec, formModel, dataCache,
                                                   processedFormName, generator,
                                                   controlAccess, keyController,
                                                   textAccess, keyText);
    }else{
        model = createGridModel(generator, genModel, spec, formModel, dataCache, processedFormName, controlAccess, keyController, 
							textAccess, keyText);
    }

    // if model is null throw an exception.
    if (model == null) {
	throw new JavaGenException(JavaGenErrorCode.NO_GRID_COLUMNS_PRESENT, 
		formModel.getAppObjKey().getAppFormOID());
    }
    
    //create the VTGrid
    VTGrid vtGrid = new VTGrid(spec, model, vtForm);
    
    // Grid page size in display rows
    if(spec.iHTMLGridRowCount>0){
        vtGrid.setPageSize(spec.iHTMLGridRowCount);
    }
    
    vtGrid.setFormOwner(vtForm);
    vtGrid.setFullyQualifiedId(fullyQualifiedID);
    // create the grid model
    FormGridModel fgModel = new FormGridModel();
    // create the form grid..
    VTFormGrid vtFormGrid = new VTFormGrid(fgModel, vtGrid, spec);
    vtFormGrid.setFormOwner(vtForm);
    return vtFormGrid;
  }

  /**
   * createColumnInfo
   */
  private ColumnInfo createColumnInfo(
      Generator generator,
      GeneratorModel genModel,
      int colNumber,
      FormModel formModel,
      DataCache dataCache,
      String processedFormName,
      String szApplication,
      JDESpecAccess textAccess,
      FDATEXTPrimarySpecKey keyText) throws JavaGenException{
    ControlSpec rc = new ControlSpec();
    DDInfo ddInfo = null;
    DDInfo ddEffInfo = null;
    
    ddInfo = getGridColumn(rc, szApplication, processedFormName, formModel.getAppSystemCode(), generator, genModel,
		    	textAccess, keyText);
    String qbeFormName = null;
    if(null!=ddInfo){
        qbeFormName = ddInfo.getSearchFormName();
        // the cached DD entry is used unless the column needs its own DD info
        if (genModel.getUseDDCache() && (rc.dwCGStyle & 0x2000) <= 0) {
                          if (BaseGenEngine.shouldAddItemtoSet(genModel.getCurrentAction(), genModel.getIsWebJITIObjectDependency())) {
                            genModel.addItemIntoDDSet(ddInfo.getDDict());
                          }
      } 
      
      else {
                      ddEffInfo = ddInfo;
      }        
      
        
    }
        
    // create a new one for each column
    ColumnInfo cm = new ColumnInfo(rc, ddEffInfo, getColumnTitle(rc.szText, colNumber), qbeFormName);

    cm.setOnValue(rc.onValue);
    cm.setOffValue(rc.offValue);
    if ((rc.idEVDTType == Constants.EVDT_JDEUTIME) && (!Util.BitTest(cm.getColumnOption(), 131072))) {
      cm.setColumnOption(cm.getColumnOption() | 0x20000);
    }
    cm.setIsFDAText(rc.isFDAText != '\0');

    dataCache.getEVDTs().put(cm.getIDObject(), new Integer(rc.idEVDTType));
      if(rc.dwMoreFlags != 0){
          dataCache.getMoreFlags().put(new Integer(colNumber), new Integer(rc.dwMoreFlags));
      }
    // Justification
      if(ddInfo != null) {   
          if( ddInfo.getType()!=Constants.EVDT_CHAR
              && ddInfo.getType()!=Constants.EVDT_STRING
              && ddInfo.getType()!=Constants.EVDT_VARSTRING ) {
              cm.setJustification( 4 );
          }
          else if( ddInfo.getAS400DisplayRule().startsWith("*RA") ) {
              cm.setJustification( 4 );
          }else
              cm.setJustification( 1 );
          
      }

    setDbref(rc, cm.getDBRef(), formModel, dataCache);

        boolean isPowerEdit = !( (formModel instanceof HeaderDetailModel) ||
                (formModel instanceof HeaderlessDetailModel) ||
                (formModel instanceof SubFormModel) );
        setColumnInfoModeData(formModel.getAppObjKey().getMode(),
                            rc,
                            cm,
                            isPowerEdit);
    if((rc.dwFlags & 0x40) > 0){ // tree node text column
        if((rc.dwFlags & 0x80) > 0){ // hidden tree node column
            cm.setVisible(false);
        }
        dataCache.setTreeNodeColumnID(cm.getIDObject());
    }
    if((rc.dwCGStyle & 0x100000) > 0){ // tree node id column
        dataCache.setNodeIDColumn(cm.getIDObject());
    }
    return cm;
  }

  /**
   * setDbref
   */
  private void setDbref(ControlSpec columnSpec, DBRef dbRef, FormModel formModel, DataCache dataCache) {
    if(null!=columnSpec.szTable && columnSpec.szTable.trim().length()>0){
        BCItem bcItem = null;
        if ((formModel instanceof HeaderDetailModel)) {
          HeaderDetailModel hdModel = (HeaderDetailModel) formModel;
          BusinessView bv = hdModel.getDetailBusinessView();
          bcItem = bv.getBCItem(dbRef);
          if (null != bcItem) {
            bcItem.setSortSeqNo(columnSpec.nSortSeqNo);
            bcItem.setSortOrder(columnSpec.cSortOrder);
          }
        } else {
          bcItem = (BCItem) dataCache.getBVTables().get(dbRef);
          if (null != bcItem) {
            bcItem.setSortSeqNo(columnSpec.nSortSeqNo);
            bcItem.setSortOrder(columnSpec.cSortOrder);
            formModel.getBusinessView().addColumn(bcItem, dbRef);
          }

        }
    }
  }

  /**
   * setColumnInfoModeData
   */
  private void setColumnInfoModeData(short nMode, ControlSpec controlSpec, ColumnInfo cm, boolean isPower) {

    switch (nMode) {

      case 0 : // default mode
        if (controlSpec.bVisible == '\0') {
          cm.setVisible(false);
        }
    
        if ( (controlSpec.bDisabled == '\u0001') || isPower)
        {
          cm.setEditable(false);
        }
    
        break;
    
      case 1 : // add mode
        if ((controlSpec.dwFlags & 0x40000L) > 0L) {
          cm.setVisible(false);
        }
        if ((controlSpec.dwFlags & 0x1000000L) > 0L || isPower) {
          cm.setEditable(false);
        }
        break;
    
      case 2 : // update mode
        if ((controlSpec.dwFlags & 0x80000L) > 0L) {
          cm.setVisible(false);
        }
        if ((controlSpec.dwFlags & 0x2000000L) > 0L || isPower) {
          cm.setEditable(false);
        }
        break;
    
      default :
        break;
    } //switch

  }

  /**
   * Untitled columns are named with letters derived from the column number
   */
  private String getColumnTitle(String szText, int pos) {
    String title = szText;
    if (Statics.isNullOrBlank(szText)) {
    	String s = "";
      int temp = pos;
      
      while (temp / 26 > 0) {
        s = (char) (temp % 26 + 65) + s;
        temp = temp / 26;
      }
      s = (char) (temp % 26 + 65) + s;
      title = s;
    }
    return title;
  }



  /**
   * generateDetailBusinessView
   */
  private void generateDetailBusinessView(
    HeaderDetailModel formModel,
    ControlSpec controlSpec,
    DataCache dataCache, 
    Generator generator,
    GeneratorModel genModel) {

        if(Statics.isNullOrBlank(controlSpec.szView)){
           AppObjKey key = formModel.getAppObjKey();
           Logger.writeErrorLog("Form "+key.getAppID()+"_"+key.getFormID()+
              ": No business view is specified on grid for header detail form");
        }else{
          final String bvName = controlSpec.szView.trim();

          BusinessView detailBV = (formModel).getDetailBusinessView();
          detailBV.setName(bvName);

          dataCache.getBVKeys().clear();

          HashMap table = createBCHashtable(bvName, dataCache.getBVKeys(), generator, genModel);
          DBRef dbref;
          BCItem item;
          Iterator it = table.keySet().iterator();
          while (it.hasNext()) {
            dbref = (DBRef) it.next();
            item = (BCItem) table.get(dbref);
            detailBV.addColumn(item, dbref);
          }

    }
  }

  /**
   * processJoinedColumns
   */
  private void processJoinedColumns(FormModel formModel, ControlSpec controlSpec, DataCache dataCache) {
    DBRef dict;
    ArrayList joinedColumnKeys = new ArrayList();

    Vector bvKeys = dataCache.getBVKeys();
    int totaldict = bvKeys.size();

    for (int i = 0; i < controlSpec.nNbrJoinColumns; ++i) {
      if (i < totaldict) {
        dict = (DBRef) bvKeys.elementAt(i);
        if (dict != null) {
          joinedColumnKeys.add(dict);
        }
      }
    }

    if ((formModel instanceof HeaderDetailModel)) {
      HeaderDetailModel hdModel = (HeaderDetailModel) formModel;
      hdModel.setJoinedHeaderColumns(joinedColumnKeys);
    }
    else if (formModel instanceof HeaderlessDetailModel) {
      HeaderlessDetailModel hdModel = (HeaderlessDetailModel) formModel;
      hdModel.setJoinedHeaderColumns(joinedColumnKeys);
    }// headerless

  }

  /**
   * setGridToForm
   */
  private void setGridToForm(VTFormGrid vtFormGrid, VTForm vtForm) {
    if (vtFormGrid != null && vtForm != null) {
      if (vtForm instanceof VTParentChild) {
        ((VTParentChild) vtForm).setFormGrid(vtFormGrid);
      }

      else if (vtForm instanceof VTFindBrowse) {
        ((VTFindBrowse) vtForm).setFormGrid(vtFormGrid);
      }

      else if (vtForm instanceof VTHeaderDetail) {
        ((VTHeaderDetail) vtForm).setFormGrid(vtFormGrid);
      }

      else if (vtForm instanceof VTHeaderlessDetail) {
        ((VTHeaderlessDetail) vtForm).setFormGrid(vtFormGrid);
      }
      else if (vtForm instanceof VTPowerEdit) {
        ((VTPowerEdit) vtForm).setFormGrid(vtFormGrid);
        vtFormGrid.setFixedSize(true);
      }
      else if (vtForm instanceof VTPowerBrowse) {
        ((VTPowerBrowse) (vtForm)).setFormGrid(vtFormGrid);
        vtFormGrid.setFixedSize(true);
      }
      //mega form or mega subform...
      else if (vtForm instanceof VTSubForm) {
        ((VTSubForm) vtForm).setFormGrid(vtFormGrid);
        vtFormGrid.setFixedSize(true);
      }
    }

  }

  /**
   * createPCFormGrid
   */
  private VTPCFormGrid createPCFormGrid(
        Generator generator,
        GeneratorModel genModel,
        ControlSpec spec,
        FormModel formModel,
        VTForm vtForm,
        DataCache dataCache,
        String processedFormName,
        boolean isMLF,
        String fullyQualifiedID,
        JDESpecAccess controlAccess,
        FDASPECPrimarySpecKey keyController,
        JDESpecAccess textAccess,
        FDATEXTPrimarySpecKey keyText) throws JavaGenException{
	JDEGridModel model;
	if(isMLF){
		model = createGridModelForSpecificLanguage(spec, formModel, dataCache, processedFormName, generator, controlAccess,
											keyController, textAccess, keyText);
	}
	else {
		model = createGridModel(generator, genModel, spec, formModel, dataCache, processedFormName, controlAccess, keyController, 
						textAccess, keyText);        
	}
	
    JDETreeNodeModel root;
    
    int pcControlType1 = 2;
    if (Util.BitTest(spec.dwCGStyle, 128)) {
      pcControlType1 = 1;
    } 
        
    root = JDETreeNodeModel.createNewNodeModel("", null, true);
        
    // this style takes the tree node column header as root title
    String Root = null;
    if(pcControlType1 == 1){
      JDEGridModel gModel = model;
      int colIndex = gModel.getColumnIndexByIDObject(dataCache.getTreeNodeColumnID());
      ColumnInfo valCol = gModel.getColumnInfo(colIndex);
      Root = Statics.replace(valCol.getColumnTitle(), "\n", " ");
    }
    final JDETreeModel treeModel = new JDETreeModel(root, (byte) pcControlType1, spec,Root);
    
    treeModel.setTitle(Root);
    treeModel.setMultiSelect(model.isMultiSelect());

    //create the PC model
    
    JDEPCControlModel pcModel = new JDEPCControlModel(spec, treeModel, model);
    if (! isMLF ) {
        pcModel.setKeySubstitutionMap(createPCKeySubstitution(formModel.getAppObjKey().getAppID(),
                                        formModel.getAppObjKey().getFormID(),
                                        spec.idObject,controlAccess,keyController));
        int [] pcKeyColNbrs = getPCKeyColNumbers(pcModel);                                
        disablePCKeyColumns(pcModel , pcKeyColNbrs);
    	}
    
    VTPCGrid vtPcGrid = new VTPCGrid(spec, pcModel, vtForm);
        vtPcGrid.setFullyQualifiedId(fullyQualifiedID);
	// create the grid model
	FormGridModel fgModel = new FormGridModel();
	// create the PC form grid 
	VTPCFormGrid vtPCFormGrid = new VTPCFormGrid(fgModel, vtPcGrid, spec);
	vtPCFormGrid.setFormOwner(vtForm);
	// Update the Cache with other required information
        if (dataCache.getTreeNodeColumnID() != null)
	  pcModel.setNodeTextColIDObj(dataCache.getTreeNodeColumnID());
        if (dataCache.getNodeIDColumn() != null) {
          int idIdx = model.getColumnIndexByIDObject(dataCache.getNodeIDColumn());
          pcModel.setNodeIDColIndex(idIdx);
        }
 	return vtPCFormGrid;
  }

	/**
	 *
	 * @param formModel
	 * @param spec
	 * @param dataCache
	 * @param vtForm
	 * @param processedFormName
	 * @param isMLF
	 * @param fullyQualifiedID
	 * @param controlAccess
	 * @param keyController
	 * @param textAccess
	 * @param keyText
	 * @return the PSYNC form grid
	 * @throws JavaGenException
	 */
	private VTPSYNCFormGrid createPSYNCFormGrid(Generator generator, GeneratorModel genModel, ControlSpec spec,
	FormModel formModel, VTForm vtForm, DataCache dataCache, String processedFormName, boolean isMLF, String fullyQualifiedID, JDESpecAccess controlAccess,
	FDASPECPrimarySpecKey keyController, JDESpecAccess textAccess, FDATEXTPrimarySpecKey keyText) throws JavaGenException{

		JDEGridModel model;
		if(isMLF){
			model = createGridModelForSpecificLanguage(spec, formModel, dataCache, processedFormName, generator, controlAccess, keyController,
													   textAccess, keyText);
		}
		else {
			model = createGridModel(generator, genModel, spec, formModel, dataCache, processedFormName, controlAccess, keyController,
			textAccess, keyText);
		}

		int pcControlType = 2;
		JDETreeNodeModel root = JDETreeNodeModel.createNewNodeModel("", null, true);
		final JDETreeModel treeModel = new JDETreeModel(root, (byte) pcControlType, spec, "");
		treeModel.setMultiSelect(true);

		//create the PSYNC model
		PSYNCModel pSyncModel = buildPSync(model, dataCache.getMoreFlags(), spec, treeModel);

		VTPSYNC vtPSyncGrid = new VTPSYNC(spec, pSyncModel, vtForm);
		vtPSyncGrid.setFormOwner(vtForm);
		vtPSyncGrid.setFullyQualifiedId(fullyQualifiedID);
		// create the grid model
		FormGridModel fgModel = new FormGridModel();
		// create the PSYNC form grid
		VTPSYNCFormGrid vtPSyncFormGrid = new VTPSYNCFormGrid(fgModel, vtPSyncGrid, spec);
		vtPSyncFormGrid.setFormOwner(vtForm);
		// Update the Cache with other required information
		if (dataCache.getTreeNodeColumnID() != null)
			pSyncModel.setNodeTextColIDObj(dataCache.getTreeNodeColumnID());
		if (dataCache.getNodeIDColumn() != null) {
			int idIdx = model.getColumnIndexByIDObject(dataCache.getNodeIDColumn());
			pSyncModel.setNodeIDColIndex(idIdx);
		}

		return vtPSyncFormGrid;
	}

	/**
	 * Create SyncModel; the columns are mapped by the low byte of their more flags
	 *
	 * @param gridModel
	 * @param moreFlags
	 * @param controlSpec
	 * @param treeModel
	 * @return the PSYNC model
	 * @throws JavaGenException if a column mapping is missing
	 */
	private PSYNCModel buildPSync(JDEGridModel gridModel, Hashtable moreFlags, ControlSpec controlSpec, JDETreeModel treeModel) throws JavaGenException {
		int colCat1 = -1;
		int colAmount1 = -1;
		int colMinStock = -1;
		int colPayAmt = -1;
		int colCat2 = -1;
		int colNodeAmount = -1;
		int colNodeQuantity = -1;
		int colNodeDescription = -1;
		int colSL1 = -1;
		int colSL2 = -1;
		int colSerial = -1;

		for (int i = 0; i < gridModel.getColumnCount(); i++) {
			Integer flag = (Integer)moreFlags.get(new Integer(i));
			if (null != flag) {
				int morFlag_column = flag.intValue() & 0x00FF;
				if (1 == morFlag_column) {
					colCat1 = i;
				} else if (2 == morFlag_column) {
					colAmount1 = i;
				} else if (10 == morFlag_column) {
					colMinStock = i;
				} else if (6 == morFlag_column) {
					colPayAmt = i;
				} else if (9 == morFlag_column) {
					colNodeAmount = i;
				} else if (7 == morFlag_column) {
					colCat2 = i;
				} else if (8 == morFlag_column) {
					colNodeQuantity = i;
				} else if (3 == morFlag_column) {
					colSL1 = i;
				} else if (5 == morFlag_column) {
					colSL2 = i;
				} else if (4 == morFlag_column) {
					colNodeDescription = i;
				} else if (11 == morFlag_column) {
					colSerial = i;
				}
			}
		}

		if (isIncompleteSyncNode1(colCat1, colAmount1, colMinStock, colPayAmt, colNodeAmount, colCat2) ||
		isIncompleteSyncNode2(colNodeQuantity, colSL1, colSL2, colNodeDescription, colSerial)) {
			throw new JavaGenException(JavaGenErrorCode.INVALID_PSYNC_MAPPING);
		}
		return new PSYNCModel(controlSpec, treeModel, gridModel, colCat1, colAmount1, colMinStock, colPayAmt,
		colNodeAmount, colCat2, colNodeQuantity, colSL1, colSL2, colNodeDescription, colSerial);
	}

  private boolean isIncompleteSyncNode1(int col1, int col2, int col3, int col4, int col5, int col6) {
    return col1 == -1 || col2 == -1 || col3 == -1 || col4 == -1 || col5 == -1 || col6 == -1 ? true : false;
  }

  private boolean isIncompleteSyncNode2(int col1, int col2, int col3, int col4, int col5) {
    return col1 == -1 || col2 == -1 || col3 == -1 || col4 == -1 || col5 == -1 ? true : false;
  }

  /**
   * Check whether the control passed in parameters is DB related control
   * @param ce
   * @return whether the control is bound to a table column
   */
  private boolean isDBControl(ControlSpec ce) {
    boolean flag = false;
    if (null != ce && !Statics.isNullOrBlank(ce.szTable)) {
      switch (ce.nControlType) {
        case 4:
        case 10:
        case 7:
        case 3:
        case 2:
          flag = true;
          break;
        default:
          //nothing
      }
    }
    return flag;
  }

    /**
     * Returns an array of newly created ControlSpec objects
     *
     * @param count
     * @return the array
     */
    private ControlSpec[] makeNewControlArray(int count) {

    ControlSpec[] retArr = new ControlSpec[count];
    for (int i = 0; i < retArr.length; ++i) {
      retArr[i] = new ControlSpec();
    }

    return retArr;
  }

  /**
   * Generates the controls of a form for a specific language
   *
   * @param generator
   * @param model
   * @param formModel
   * @param formSpec
   * @param vtForm
   * @param mode
   * @param processedFormName
   * @param dataCache
   * @param frmInfo
   * @param parentID
   * @param genEngine
   * @param parentFullID
   * @throws JavaGenException
   */
  public void  generateControlsForSpecificLanguage(
    Generator generator,
    GeneratorModel model,
    FormModel formModel,
    FormSpec formSpec,
    VTForm vtForm,
    int mode,
    String processedFormName,
    DataCache dataCache,
    FormInfo frmInfo,
    String parentID,
    AppGenEngine genEngine,
    String parentFullID,
    JDESpecAccess controlAccess,
    FDASPECPrimarySpecKey keyController,
    JDESpecAccess textAccess,
    FDATEXTPrimarySpecKey keyText) throws JavaGenException {

    // declare variables
    ControlSpec controlSpec[];
    VTComponent vtComp;
    Hashtable mapfromIDToVTComponent = new Hashtable();
    Vector tabControls = null;//Tab needs to be done dynamically
    Hashtable rbGroups = new Hashtable();
    // get all the controls on this form
    controlSpec = makeNewControlArray(formSpec.nCount);
    fetchAllControlInfo(
      formSpec.szApplication,
      formSpec.szForm,
      formSpec.nCount,
      controlSpec,
      null,  //for controlFont
      null,  //for ddInfo
      processedFormName,
      formModel.getAppSystemCode(),
      controlAccess,
      keyController,
      textAccess,
      keyText,
      generator,
      model);

    // for each control in the returned array create a VTComponent
    // corresponding to it and add it to the form model

    for (int i = 0; i < controlSpec.length; i++) {

      //strip off "&" in the text
      controlSpec[i].szText = Statics.TrimEscapeChar(controlSpec[i].szText.trim(), '&');
      String fullyQualifiedID = Util.constructFullyQualifiedID(parentFullID, (new Long(controlSpec[i].idObject)).toString());
      switch (controlSpec[i].nControlType) {
        case 1: // push button
          vtComp = new VTButton(controlSpec[i], "PushButton");
          break;
        case 8: // group box
          vtComp = new VTGroupBox(controlSpec[i]);
          break;
        case 3: // radio button
          vtComp = makeRadioButtonLang(controlSpec[i], rbGroups);
          break;
        case 2: // check box
          vtComp = new VTCheckBox(controlSpec[i], null);
          vtComp.setIsFDAText(controlSpec[i].isFDAText != '\0');
          break;
        case 5: // static text
          vtComp = makeStaticControl(controlSpec[i], controlSpec);
          break;
        case 13: // bitmap
          vtComp = new VTBitmap(controlSpec[i]);
          // a bitmap with the same width/height as the form
          // is used as the background picture of the whole form
          if (controlSpec[i].width == formSpec.width && controlSpec[i].height == formSpec.height)
            formModel.setBackGroundImage(((VTBitmap) vtComp).getImageName());
          break;
        case 15: // tab control
          vtComp = makeTabLang(formModel, controlSpec[i], processedFormName
                          ,controlAccess ,keyController ,textAccess ,keyText);
          if(null==tabControls){
            tabControls = new Vector();
          }
          tabControls.add(vtComp);
          break;

        case 18: // tree
          JDETreeNodeModel root = JDETreeNodeModel.createNewNodeModel("", null, true);
          final JDETreeModel treeModel = new JDETreeModel(root, (byte) 0, controlSpec[i], controlSpec[i].szText);
          vtComp = new VTTree(controlSpec[i], treeModel);
          break;
        case 16: // text variable
          formModel.setTextVariableValue(new Long(controlSpec[i].idObject), controlSpec[i].szText);
          continue;// This takes the iteration to the next control
        case 11: // hyper item
          createHyperItem(
            controlSpec[i],
            formModel,
            vtForm,
            processedFormName,
            parentFullID,
            controlAccess,
            keyController,
            textAccess,
            keyText);
          continue;
        case 50: // grid
          vtComp = createGrid(
              generator,
              model,
              controlSpec[i],
              formModel,
              vtForm,
              dataCache,
              processedFormName,
              true,
              fullyQualifiedID,
              controlAccess,
              keyController,
              textAccess,
              keyText
            );
          setGridToForm((VTFormGrid) vtComp, vtForm);
          break;
        case 62: // parent/child control
          vtComp = makePCLang(controlSpec[i], generator, model, formModel, vtForm, dataCache,
                              processedFormName, fullyQualifiedID, controlAccess, keyController,
                              textAccess, keyText);
          break;
        case 66: // subforms
        case 67:
                      vtComp = makeSubformLang(controlSpec[i],formSpec,genEngine,generator,model,mode
                                  ,processedFormName,frmInfo,parentID,formModel
                                  ,fullyQualifiedID);
                      break;
        case 65: // text block
        	vtComp = makeTextBlockLang(formModel, controlSpec[i], processedFormName, controlAccess, keyController, textAccess, keyText);
            break;
        default:
          continue;
      }
      if (null != vtComp) {
        vtComp.setFullyQualifiedId(fullyQualifiedID);
        formModel.addControl(fullyQualifiedID, vtComp);
        mapfromIDToVTComponent.put(vtComp.getIDObject(), vtComp);
      }

    }

    if (null != tabControls && tabControls.size() > 0){
      //now process tab controls.. they will automatically form a hierarchy
      //of embedded tab controls..
      for (int i = 0; i < tabControls.size(); ++i) {
        processTabControl((VTTabPane) tabControls.get(i), mapfromIDToVTComponent);
      }
    }
  }//generateControlsForSpecificLanguage

  /**
   *
   * @param controlSpec
   * @param allControlSpec
   * @return the label
   */
  private VTComponent makeStaticControl(ControlSpec controlSpec, ControlSpec allControlSpec[]){
    if(Util.BitTest(controlSpec.dwCGStyle, 64)){
            controlSpec.szText = "";
    }
    VTLabel vtStatic =
      new VTLabel(
         controlSpec,
         isAssociateDescription(controlSpec.idObject, allControlSpec),null);
    vtStatic.setIsFDAText('\0'!=controlSpec.isFDAText);
    return vtStatic;
  }

  /**
   *
   * @param controlSpec
   * @param formSpec
   * @param engine
   * @param generator
   * @param model
   * @param mode
   * @param processedFormName
   * @param frmInfo
   * @param parentID
   * @param formModel
   * @param fullyQualifiedID
   * @return the subform, or null if it could not be generated
   */
  private VTComponent makeSubformLang(
    ControlSpec controlSpec,
    FormSpec formSpec,
    AppGenEngine engine,
    Generator generator,
    GeneratorModel model,
    int mode,
    String processedFormName,
    FormInfo frmInfo,
    String parentID,
    FormModel formModel,
    String fullyQualifiedID ) {

    VTForm vtForm = null;
    String tmpAppName = null;
    if (controlSpec.nControlType == 66) {
         tmpAppName = formSpec.szApplication;
    }
    else
         tmpAppName  = controlSpec.szSubformApp;
                   
    try {

        Logger.writeStatusLog("Attempting to generate Language SubForm: " + tmpAppName + "-" + controlSpec.szSubForm);
        vtForm =
        engine.createFormForSpecificLanguage(
          generator,
          model,
          tmpAppName,
          controlSpec.szSubForm,
          mode,
          processedFormName,//MLF
          frmInfo,
          parentID,
          controlSpec,
          formModel.getAppSystemCode(),
          fullyQualifiedID );
        if(null!=vtForm){
            Logger.writeStatusLog("Generated: " + tmpAppName + "-" + controlSpec.szSubForm);
        }
        else{
            Logger.writeErrorLog("Could not generate: " + tmpAppName + "-" + controlSpec.szText);
        }
    }
    catch(Exception ex) {
        String suffix =
            "Error Generating Language SubForm :"
            + tmpAppName + "-" + controlSpec.szText;
        Logger.writeErrorLog(suffix + "\n\r" +ex.getMessage(),ex);
    }
    return vtForm;
  }

  /**
   *
   * @param controlSpec
   * @param cache
   * @return the radio button
   */
  private VTComponent makeRadioButtonLang(ControlSpec controlSpec, Hashtable cache) {
    JDERadioButtonGroupModel rbGroup;

    if (!Statics.isNullOrBlank(controlSpec.szDict)) {
    	
      DBRef key = new DBRef(controlSpec.szDict, controlSpec.szTable);
      rbGroup = (JDERadioButtonGroupModel) cache.get(key);

      if (rbGroup == null) {
        rbGroup = new JDERadioButtonGroupModel(controlSpec, null);
        cache.put(key, rbGroup);
      }
    } else {
      rbGroup = new JDERadioButtonGroupModel();
    }

    VTRadioButton component = new VTRadioButton(controlSpec, rbGroup);
    component.setIsFDAText(controlSpec.isFDAText != '\0');

    return component;
  }

  /**
   *
   * @param controlSpec
   * @param generator
   * @param model
   * @param formModel
   * @param vtForm
   * @param dataCache
   * @param processedFormName
   * @param fullyQualifiedID
   * @return the parent/child or PSYNC form grid
   */
  private VTComponent makePCLang(
      ControlSpec controlSpec,
      Generator generator,
      GeneratorModel model,
      FormModel formModel,
      VTForm vtForm,
      DataCache dataCache,
      String processedFormName,
      String fullyQualifiedID,
      JDESpecAccess controlAccess,
      FDASPECPrimarySpecKey keyController,
      JDESpecAccess textAccess,
      FDATEXTPrimarySpecKey keyText
  ) throws JavaGenException{
        VTFormGrid vtPcFormGrid = null;
        if(!Util.BitTest(controlSpec.dwFlags, 16384L)) {
            vtPcFormGrid = createPCFormGrid(generator, model, controlSpec, formModel, vtForm, 
                        dataCache, processedFormName, true, fullyQualifiedID, controlAccess,
                            keyController, textAccess, keyText);
            if (vtPcFormGrid != null) {
                 setGridToForm((VTPCFormGrid) vtPcFormGrid, vtForm);
            }
        }
            // For PSYNC.
        else {
             vtPcFormGrid = createPSYNCFormGrid(generator, model, controlSpec, formModel, vtForm, 
                             dataCache, processedFormName, true, fullyQualifiedID, controlAccess,
                             keyController, textAccess, keyText);
             if (vtPcFormGrid != null) {
                setGridToForm((VTPSYNCFormGrid) vtPcFormGrid, vtForm);
            }
        }

            return vtPcFormGrid;
  }

  /**
   *
   * @param formModel
   * @param controlSpec
   * @return the tab pane
   */
private VTComponent makeTabLang(FormModel formModel, ControlSpec controlSpec,
                                String processedFormName,
                                JDESpecAccess controlAccess,
                                FDASPECPrimarySpecKey keyController,
                                JDESpecAccess textAccess,
                                FDATEXTPrimarySpecKey keyText) throws JavaGenException {
	AppObjKey key = formModel.getAppObjKey();
    VTTabPane tab = new VTTabPane(controlSpec);
        tab.setModel(fetchTabControl(controlSpec, key.getAppID(), key.getFormID(),
                processedFormName, controlAccess,
                keyController, textAccess,
                keyText));
    VTComponent tabC = tab;
    formModel.addTabPane(tabC.getIDObject(), tab);
    return tabC;
  }

  /**
   * Creates a text block control
   */
  private VTComponent makeTextBlockLang(FormModel formModel, ControlSpec controlSpec,
                                String processedFormName,
                                JDESpecAccess controlAccess,
                                FDASPECPrimarySpecKey keyController,
                                JDESpecAccess textAccess,
                                FDATEXTPrimarySpecKey keyText) throws JavaGenException {
    AppObjKey key = formModel.getAppObjKey();
    VTTextBlock textBlock = new VTTextBlock(controlSpec);
    textBlock.setModel(fetchTextControl(controlSpec, key.getAppID(), key.getFormID(),
                processedFormName, controlAccess,
                keyController, textAccess,
                keyText));
    return textBlock;
  }

  /**
   * Creates a business instance control
   */
  private VTComponent makeBIControlLang(FormModel formModel, ControlSpec controlSpec,
                                String processedFormName,
                                JDESpecAccess controlAccess,
                                FDASPECPrimarySpecKey keyController,
                                JDESpecAccess textAccess,
                                FDATEXTPrimarySpecKey keyText) throws JavaGenException {
    formModel.getAppObjKey();
    VTBIControl biControl = new VTBIControl(controlSpec);
    biControl.setModel(fetchBIControl(controlSpec));
    return biControl;
  }

  /**
   * Creates the grid model for a specific language
   */
  private JDEGridModel createGridModelForSpecificLanguage(
      ControlSpec controlSpec,
      FormModel formModel,
      DataCache dataCache,
      String processedFormName,
      Generator generator,
      JDESpecAccess controlAccess,
      FDASPECPrimarySpecKey keyController,
      JDESpecAccess textAccess,
      FDATEXTPrimarySpecKey keyText) throws JavaGenException {
    AppObjKey appObjKey = formModel.getAppObjKey();
    int colsNo = getGridColumns(
                appObjKey.getAppID(),
                appObjKey.getFormID(),
                controlSpec.idObject,
                controlAccess,
                keyController);
    ColumnInfo[] colModels = new ColumnInfo[colsNo];
    for (int i = 0; i < colsNo; ++i) {
      colModels[i] = createColumnInfoForSpecificLanguage(formModel, dataCache, processedFormName,
                                                         generator, textAccess, keyText);
    }
    this.freeGridColumns();
    return new JDEGridModel(controlSpec, colModels);
  }

  /**
   * Creates a column for a specific language
   */
  private ColumnInfo createColumnInfoForSpecificLanguage(
      FormModel formModel,
      DataCache dataCache,
      String processedFormName,
      Generator generator,
      JDESpecAccess textAccess,
      FDATEXTPrimarySpecKey keyText) throws JavaGenException {
    AppObjKey appObjKey = formModel.getAppObjKey();
    ControlSpec rc = getGridColumn(processedFormName, formModel.getAppSystemCode(), appObjKey.getAppID(),
                                   generator, textAccess, keyText);
    ColumnInfo cm = new ColumnInfo(rc, null, rc.szText, null);
    if((rc.dwFlags & 0x40) > 0){ // tree node text column
        if((rc.dwFlags & 0x80) > 0){ // hidden tree node column
            cm.setVisible(false);
        }
        dataCache.setTreeNodeColumnID(cm.getIDObject());
    }
    cm.setIsFDAText(rc.isFDAText != '\0');
    return cm;
  }

  /**
   * Collects the grid column indices of the PC key substitution columns
   *
   * @param model
   * @return the column indices
   */
    private int[] getPCKeyColNumbers (JDEPCControlModel model)
    {
        HashMap pcKeySubstHashMap = model.getKeySubstitutionMap();
        DBRef dbRefRKE =null;
        Object keyRKE = null;
        Iterator it = pcKeySubstHashMap.keySet().iterator();
        int colIndices [] ;
        IntVector intVector = new IntVector(4);
        int columnIndex = -1;
        int i;
        Object idObjectRKE = null;
        Object idObjectRKF = null;
        


        while(it.hasNext())
        {
            keyRKE = it.next();
            dbRefRKE =(DBRef)(pcKeySubstHashMap.get(keyRKE));
            //RKE
            idObjectRKE = model.getGridModel().getIDObjectByDBRef (dbRefRKE);
            if (idObjectRKE != null)
            {
               columnIndex = model.getGridModel().getColumnIndexByIDObject(idObjectRKE);
               intVector.addElement(columnIndex);
            }
            //RKF
            idObjectRKF = model.getGridModel().getIDObjectByDBRef((DBRef)keyRKE);
            if (idObjectRKF != null)
            {
                columnIndex = model.getGridModel().getColumnIndexByIDObject(idObjectRKF);
                intVector.addElement(columnIndex);
            }
            
       }
       //Storing it in an int array
       colIndices = new int[intVector.size()];
       for (i=0; i<colIndices.length;++i) {
        colIndices[i] = intVector.elementAt(i);
       }
        return colIndices;
    }

    /**
     *
     * @param model
     * @param pcKeyColnos
     */
public void disablePCKeyColumns(JDEPCControlModel model , int [] pcKeyColnos)
    {
        ColumnInfo colInfo = null;
        for (int i=0;i<pcKeyColnos.length; ++i)
        {
            colInfo = model.getGridModel().getColumnInfo(pcKeyColnos[i]);
            colInfo.setEditable(false);

        }

    }

    /* Takes the business view name and a vector that, if given, is
       filled with the DBRefs of the primary keys of the view. Returns
       a HashMap from DBRef to BCItem for all columns of the view.  */
 
    /**
     *
     * @param bv_name
     * @param keys
     * @param generator
     * @param genModel
     * @return the columns of the business view
     */
    public static HashMap createBCHashtable(String bv_name, Vector keys
                                                          , Generator generator
                                                          , GeneratorModel genModel) {

       HashMap result = new HashMap();

        if (!Statics.isNullOrBlank(bv_name)) {
                BusViewInfo bvInfo = null;
                try {
                	
                    bvInfo = generator.getBSVWGenEngine().createBSVW(generator, genModel, bv_name);
                    if (null != bvInfo) {
                        DDGenEngine ddgen = generator.getDDGenEngine();
                        Vector columns = bvInfo.getColumns(); 
                        Vector keysBusinessVIEW = bvInfo.getPrimaryKeys(); //keys vector
                        BCItem item;
                        DBRef dbRef;
                        DDInfo ddInfo ;
                        int i;
                        for (i = 0; i < columns.size(); ++i) {
                                dbRef =(DBRef) columns.elementAt(i);
                                boolean isRequired = bvInfo.isColRequired(i);
                                item = getItem(dbRef, keysBusinessVIEW, isRequired);
                                ddInfo = ddgen.createDDInfo(generator,genModel,dbRef.getDict().toString(), "  ");
                                item.setDataType(ddInfo.getType());
                                item.setDataTypeLength(ddInfo.getLength());
                                item.setDictName(dbRef.getDict().toString());
                                result.put(dbRef, item);
                    	}
                        for (i=0;i<keysBusinessVIEW.size();++i){
                        	dbRef = (DBRef)keysBusinessVIEW.elementAt(i);
                        	if(null!=keys){
                        		keys.addElement(dbRef);
                        		
                        	}
                        }
                    }
                }catch(JavaGenException e){
                		Logger.writeErrorLog(e.getMessage());
                }
        }
        return result;
    }

    /**
     *
     * @param dbRef
     * @param primaryKeys
     * @param isColRequired
     * @return the business column item
     */
    private static BCItem getItem(DBRef dbRef,Vector primaryKeys,boolean isColRequired){
        BCItem item = null;
        if (primaryKeys.contains(dbRef)) {
        	item = new BCItem(true, null, null);
        }
        else{
            item = new BCItem(false, null, null);
            if(isColRequired){
            	item.setIsPrimaryKeyNonPrimaryTable(true);
            }
         }
        return item;
    }

    /**
     * Registers a static text for the trailing required-field indicator
     *
     * @param reqdFields
     * @param idStaticText
     * @param isRequiredEntry
     */
    private static void addToReqdFldIndicatorList(Vector reqdFields, int idStaticText, boolean isRequiredEntry) {
      if (idStaticText >= 1 && isRequiredEntry) {
            reqdFields.add(new Integer(idStaticText));
      }
    }

    /**
     *
     * @param reqdFields
     * @param controls
     */
    private static void processReqdFldIndicatorList(Vector reqdFields, Hashtable controls) {
          VTLabel tmpStatic;
          for (int i = 0; i < reqdFields.size(); ++i) {
            try {
 				tmpStatic = (VTLabel) controls.get(new Long(((Integer)reqdFields.get(i)).longValue()));

                boolean valid = ((null!=tmpStatic) & (!tmpStatic.getModel().isAssocDescription()));
 				if (valid) {   						
 					tmpStatic.setDispReqdFldIndicator(true);
                }
            } catch (Exception e) {
            	//prevents the exception in case of a missing static or assocDescription
               tmpStatic = null;
            }
        }
    }

    /**
     *
     * @param appName
     * @param formName
     * @return the application and form name joined by an underscore
     */
    private String buildAppFormName(String appName, String formName) {
        return appName+'_'+formName;
    }

}  // ControlGenHelper
