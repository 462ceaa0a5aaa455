/*
 * Reads application form metadata through four spec access objects and turns it into generator
 * inputs: form and subform specs, control counts, form data structures, mapping links, entry
 * forms, processing option template names and lists of form and portlet IDs. initialize must run
 * first, because the access objects are null until it assigns them. The key objects are created
 * once in the constructor and reused by every read. Each method writes the application, form and
 * record type it needs onto a shared key just before querying, so a field one method leaves set is
 * still set for the next call. buildFormSpecLists can cache every form and portlet name per
 * application; fetchFormIDs then uses that cache instead of direct reads until releaseFormLists
 * drops it.
 */
package com.brivoza.runtime.generator.engine.MD;

import com.brivoza.base.spec.DSItem;
import com.brivoza.base.spec.DSTemplate2;
import com.brivoza.base.util.BitFlags;
import com.brivoza.base.util.Statics;
import com.brivoza.runtime.base.FormInfo;
import com.brivoza.runtime.er.erobjects.ERObject;
import com.brivoza.runtime.er.erobjects.LIERObject;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.GeneratorSpecAccess;
import com.brivoza.runtime.generator.JavaGenErrorCode;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.engine.AppGenEngine;
import com.brivoza.runtime.generator.engine.BaseGenEngine;
import com.brivoza.runtime.generator.engine.DataCache;
import com.brivoza.runtime.generator.engine.GenEngineUtil;
import com.brivoza.runtime.generator.engine.ObjectMangler;
import com.brivoza.runtime.generator.jniinclude.FormSpec;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.brivoza.runtime.interfac.IExpression;
import com.brivoza.runtime.model.FormDS;
import com.brivoza.runtime.model.MappingLink;
import com.brivoza.runtime.model.form.FormModel;
import com.brivoza.runtime.vtcomponent.form.VTForm;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecKeyFactory;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecResultSet;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.FDASPECPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.FDASpecKey2;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.FDATEXTPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.SVRDTLPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.SVRDTLSpecKey2;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.SVRHDRPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOBusViewTableColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOGridColumn;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.fda.IASVRDetail;
import com.drarirex.pt.e1.base.metadata.fda.IASVRHeader;
import com.drarirex.pt.e1.base.metadata.fda.IFDA;
import com.drarirex.pt.e1.base.metadata.fda.IFDADSTemplateExtension;
import com.drarirex.pt.e1.base.metadata.fda.IFDAForm;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDASubForm;
import com.drarirex.pt.e1.base.metadata.gbrspec.IDSItem;
import com.drarirex.pt.e1.base.metadata.types.COPYWORD;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Application generation engine whose metadata reads use the spec access objects obtained in
 * initialize (FDASPEC, FDATEXT, SVRDTL and SVRHDR) together with the reusable keys below.
 */
public class AppGenEngineMD extends AppGenEngine {
  //////////
  // Constants
  private static final UnsignedShort MAPPING_LINK_EVENT = new UnsignedShort(0x8003);
  ///////////
  // Local variables

  private JDESpecAccess mFdaSpecAccess = null;
  /**
   * Like mFdaSpecAccess above, these stay null until initialize assigns them, and every spec read
   * below dereferences one of them.
   */
  private JDESpecAccess mFdaTextAccess = null;
  private JDESpecAccess mSvrDtlAccess  = null;
  private JDESpecAccess mSvrHdrAccess  = null;

  /**
   * Reusable keys created once in the constructor. They are mutable and shared by all methods, so
   * each query must set every key field it depends on. mKeySvrDtl1 is primed with an application
   * name and mKeySvrDtl2 with a form name.
   */
  private FDASPECPrimarySpecKey mKeyFdaSpec  = null;
  private FDATEXTPrimarySpecKey mKeyFdaText  = null;
  private SVRDTLPrimarySpecKey  mKeySvrDtl1  = null;
  private SVRDTLSpecKey2        mKeySvrDtl2  = null;
  private SVRHDRPrimarySpecKey  mKeySvrHdr   = null;

  /**
   * Cache built by buildFormSpecLists that maps an application NID to a Vector of form NIDs. Null
   * means no cache, in which case fetchFormIDs reads DR_FORM records directly.
   */
  private HashMap mFormList    = null;
  /**
   * Same shape for subforms, holding only subforms whose state flags pass the 128 bit test that
   * the code treats as portlets. Null means portlet IDs are read directly.
   */
  private HashMap mSubformList = null;

  ///////////
  // Constructor
  public AppGenEngineMD() {
    // The helper passed up is a ControlGenHelperMD, which setUtils relies on when it casts
    // getCGH().
    super(new ControlGenHelperMD());
    // A key-creation failure is logged and turned into an Error, so no engine is built with null
    // keys.
    try {
      mKeyFdaSpec = (FDASPECPrimarySpecKey)JDESpecKeyFactory.create(JdeSpecType.FDASPEC, 1);
      mKeyFdaText = (FDATEXTPrimarySpecKey)JDESpecKeyFactory.create(JdeSpecType.FDATEXT, 1);
      mKeySvrDtl1 = (SVRDTLPrimarySpecKey)JDESpecKeyFactory.create(JdeSpecType.SVRDTL, 1);
      mKeySvrDtl2 = (SVRDTLSpecKey2)JDESpecKeyFactory.create(JdeSpecType.SVRDTL, 2);
      mKeySvrHdr  = (SVRHDRPrimarySpecKey)JDESpecKeyFactory.create(JdeSpecType.SVRHDR, 1);
    } catch (JDESpecException jdese) {
      Logger.writeErrorLog("Failed to create the keys for metadata access for applications!");
      Logger.writeErrorLog(jdese);
      // We're not expecting this to throw an exception
      throw new Error("Constructor failure - AppGenEngineMD");
    }
  }

  ////////////
  // Public Methods

  // Control Generation Helper Methods
  protected void generateControls(
      Generator generator, GeneratorModel genModel, FormModel formModel,
      FormSpec formSpec, VTForm vtForm,
      int nParentFormID, String szFormID,
      DataCache pDataCache,
      FormInfo fInfo,
      String szCTLJavaGen,
      Vector controls,
      String szLang)
          throws JavaGenException {
    // Delegates to the helper, passing this engine's form spec and form text access objects
    // together with their shared keys, so the helper reads through the same key objects this class
    // uses.
    getCGH().generateControls(
        generator, genModel, formModel, formSpec, vtForm, nParentFormID, szFormID, pDataCache, fInfo,
        szCTLJavaGen, this, controls, szLang,
        mFdaSpecAccess, mKeyFdaSpec, mFdaTextAccess, mKeyFdaText);

  }

  protected void generateControlsForSpecificLanguage(
      Generator generator, GeneratorModel genModel, FormModel formModel,
      FormSpec formSpec, VTForm vtForm,
      int nParentFormID, String szFormID,
      DataCache pDataCache,
      FormInfo fInfo,
      String szCTLJavaGen,
      String szLang)
      throws JavaGenException {
    // Same delegation as generateControls, restricted to the one language szLang.
    getCGH().generateControlsForSpecificLanguage(
        generator, genModel, formModel, formSpec, vtForm, nParentFormID, szFormID, pDataCache, fInfo,
        szCTLJavaGen, this, szLang,
        mFdaSpecAccess, mKeyFdaSpec, mFdaTextAccess, mKeyFdaText);
  }


  // Form spec fetching (for form processing type and subforms)
  protected FormSpec fetchFormSpec(
      String szAppID, String szFormID, String szLang, boolean bIsSubform)
      throws JavaGenException {

    FormSpec formSpec = null;

    // Application and form go on the spec key, and application and language go on the text key.
    // The private readers set only the record type and text ID, so both keys must be primed here
    // before either reader runs.
    mKeyFdaSpec.setApplicationName(new NID(szAppID));
    mKeyFdaSpec.setFormName(new NID(szFormID));

    mKeyFdaText.setApplicationName(new NID(szAppID));
    mKeyFdaText.setLanguage(new Language(szLang));

    // Fetch the specs.
    if (bIsSubform) {
      formSpec = fetchSubFormSpec();
    } else {
      formSpec = fetchFormSpec();
    }

    return formSpec;
  }

  // Reads the DR_FORM record for the application/form currently set on the keys.
  private FormSpec fetchFormSpec() throws JavaGenException {
    // Read back from the key because the key carries the identifiers the caller set; the record
    // type is then switched to DR_FORM for the lookup.
    String szAppID = mKeyFdaSpec.getApplicationName();
    String szFormID = mKeyFdaSpec.getFormName();
    mKeyFdaSpec.setRecordType(IFDARecord.FDARecordTypes.DR_FORM);

    try {
      // A missing DR_FORM record is an error here, unlike fetchSubFormSpec, which returns null.
      JDESpecData data = mFdaSpecAccess.selectSingle(mKeyFdaSpec, 3);
      if (null == data) {
        throw new JavaGenException(JavaGenErrorCode.METADATA_NOT_FOUND, new Object[] {"DR_FORM", mKeyFdaSpec});
      }

      FormSpec formSpec = new FormSpec();
      formSpec.szApplication = szAppID;
      formSpec.szForm = szFormID;

      IFDAForm fdaForm = (IFDAForm)((IFDA)data.getMetaDataObject()).getFDARecord();
      NID bvName = fdaForm.getBusinessViewName();
      // The view defaults to an empty string when the form has no business view name.
      formSpec.szView = "";
      if (null != bvName) {
        formSpec.szView = bvName.toString();
      }
      // Counting controls switches mKeyFdaSpec to DR_CONTROL while keeping application and form,
      // so the count belongs to this form. Anything that reuses the key afterwards sees
      // DR_CONTROL.
      formSpec.nCount = fetchControlCount();
      formSpec.nMode = 0;
      // The process type comes from the form type; subforms are always given 0.
      formSpec.nProcessType = fdaForm.getFormType().toInt();
      formSpec.idObject = 0;
      formSpec.idObjectPersistent = 0;

      // Retrieve the form title
      mKeyFdaText.setTextID(fdaForm.getFormTitleId());
      // The text ID comes from the form record, while application and language were set on the
      // text key by the public fetchFormSpec. The text is trimmed, so a padded title is stored
      // without its surrounding spaces.
      formSpec.szText = getUtils().fetchFdaText(mFdaTextAccess, mKeyFdaText, 3);
      formSpec.szText = formSpec.szText.trim();
      formSpec.szOvrHelpText = null;

      // The style flags arrive as longs and are narrowed to int, keeping only their low 32 bits.
      formSpec.dwStyle = (int)fdaForm.getGUIStyleFlag().toLong();
      formSpec.dwCGStyle = (int)fdaForm.getCgStyle().toLong();
      formSpec.bStateFlags = 0;
      formSpec.x = 0;
      formSpec.y = 0;
      formSpec.width = (int)fdaForm.getWidth().toLong();
      formSpec.height = (int)fdaForm.getHeight().toLong();
      return formSpec;
    } catch (JDESpecException e) {
      // Spec failures are logged and rethrown as SPEC_ACCESS_ERROR with the original exception
      // attached.
      Logger.writeErrorLog(e.getMessage());
      Logger.writeErrorLog("Spec failure while accessing DR_FORM record for "
          + szAppID + "/" + szFormID + "!");
      throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e,
          "Failed fetching from FDASPEC - key : DR_FORM, " + mKeyFdaSpec);
    }
  }

  // Reads the DR_SUBFORM record for the application/form currently set on the keys.
  // Returns null if the record cannot be read.
  private FormSpec fetchSubFormSpec() throws JavaGenException {
    // Stays null unless a DR_SUBFORM record is found, so callers must handle a null result.
    FormSpec formSpec = null;
    String szAppID = mKeyFdaSpec.getApplicationName();
    String szFormID = mKeyFdaSpec.getFormName();
    mKeyFdaSpec.setRecordType(IFDARecord.FDARecordTypes.DR_SUBFORM);

    try {
      JDESpecData data = mFdaSpecAccess.selectSingle(mKeyFdaSpec, 3);
      if (null != data) {
        formSpec = new FormSpec();
        formSpec.szApplication = szAppID;
        formSpec.szForm = szFormID;

        IFDASubForm subform = (IFDASubForm)((IFDA)data.getMetaDataObject()).getFDARecord();
        formSpec.szView = "";
        NID bvName = subform.getBusinessViewName();
        if (null != bvName) {
          formSpec.szView = bvName.toString();
        }
        // As in fetchFormSpec, this leaves mKeyFdaSpec set to DR_CONTROL for the same application
        // and form.
        formSpec.nCount = fetchControlCount();
        formSpec.nMode = 0;
        formSpec.nProcessType = 0;
        formSpec.idObject = 0;
        formSpec.idObjectPersistent = 0;

        // Retrieve the subform caption
        mKeyFdaText.setTextID(subform.getCaptionTextID());
        formSpec.szText = getUtils().fetchFdaText(mFdaTextAccess, mKeyFdaText, 3);
        formSpec.szText = formSpec.szText.trim();
        formSpec.szOvrHelpText = null;

        // Subforms get no style flags or process type here. Their state flags are kept instead,
        // and the portlet checks in this class test those flags.
        formSpec.dwStyle = 0;
        formSpec.dwCGStyle = 0;
        formSpec.bStateFlags = subform.getStateFlags().toInt();
        formSpec.x = 0;
        formSpec.y = 0;
        formSpec.width = (int)subform.getWidth().toLong();
        formSpec.height = (int)subform.getHeight().toLong();

        // A data structure template name, when present, is trimmed and stored; otherwise
        // mSubformDSName keeps whatever FormSpec starts with.
        NID dsTmplName = subform.getDSTemplateName();
        if (null != dsTmplName) {
          formSpec.mSubformDSName = dsTmplName.toString().trim();
        }
      } else {
        Logger.writeErrorLog("DR_SUBFORM record does not exist in FDASPEC for "
            + szAppID + "/" + szFormID + "!");
      }
    } catch (JDESpecException e) {
      // Unlike fetchFormSpec, a spec failure here is only logged and null is returned. A
      // JavaGenException from the control count still propagates.
      Logger.writeErrorLog(e.getMessage());
      Logger.writeErrorLog("Spec failure while accessing DR_FORM record for "
          + szAppID + "/" + szFormID + "!");
    }
    return formSpec;
  }

  // Counts the DR_CONTROL records for the application/form currently set on the key.
  private int fetchControlCount() throws JavaGenException {
    // Counts the DR_CONTROL records matching the key's current application and form, which the
    // caller must set beforehand.
    long nCount = 0;
    mKeyFdaSpec.setRecordType(IFDARecord.FDARecordTypes.DR_CONTROL);
    try {
      nCount = mFdaSpecAccess.count(mKeyFdaSpec, 3);
    } catch (JDESpecException e) {
      throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e, e.getMessage());
    }
    // The long count is narrowed to int for FormSpec.nCount and for getControlCount's callers.
    return (int)nCount;
  }

  // Returns the control count from the database.
  protected int getControlCount(String szAppID, String szFormID)
      throws JavaGenException {
    // The record type is set inside fetchControlCount, so only application and form are set here.
    mKeyFdaSpec.setApplicationName(new NID(szAppID));
    mKeyFdaSpec.setFormName(new NID(szFormID));
    return fetchControlCount();
  }

  /**
   * Scans every DR_DS record of the model's form. For each record carrying MAPPING_LINK_EVENT, it
   * builds a MappingLink from the record's data structure items and hands it to
   * locateSubFormControls with that record's control ID and child subform proxy ID.
   */
  protected void buildMappingLink(Generator generator, FormModel model, VTForm form, DataCache pDataCache)
      throws JavaGenException {

    JDESpecData data = null;
    IFDA ifda = null;
    IFDADSTemplateExtension fdaDST = null;
    MappingLink mappingLink = null;
    IDSItem item = null;
    Iterator itemIterator = null;
    int nControlID = 0;
    int nChildSubformProxyID = 0;
    int nDirection = 0;
    Object objFrom = null;
    Object objTo = null;

    // Initialize the keys
    String appName = model.getAppObjKey().getAppID();
    // Application and form come from the form model's key, not from a FormSpec.
    String formName = model.getAppObjKey().getFormID();
    mKeyFdaSpec.setApplicationName(new NID(appName));
    mKeyFdaSpec.setFormName(new NID(formName));
    mKeyFdaSpec.setRecordType(IFDARecord.FDARecordTypes.DR_DS);

    JDESpecResultSet results = null;
    try{

      // A multi-record select, unlike getDRDSdata, which reads only a single DR_DS record.
      results = mFdaSpecAccess.select(mKeyFdaSpec, 3);
      while (results.hasNext()) {
        data = results.fetchNext();
        ifda = (IFDA) data.getMetaDataObject();
        fdaDST = (IFDADSTemplateExtension) ifda.getFDARecord();
        // Records with any other event ID are skipped without building a link.
        if (MAPPING_LINK_EVENT.equals(fdaDST.getEventId())) {

          // A new link is built for each mapping record and passed to locateSubFormControls once,
          // after all of its items are added.
          mappingLink = new MappingLink();
          nControlID = (int)(fdaDST.getControlId().toLong());
          nChildSubformProxyID = (int)(fdaDST.getChildSubformProxyId().toLong());

          // Loop through all of the mapping items
          itemIterator = (fdaDST.getDSItems()).iterator();
          while (itemIterator.hasNext()) {
            item = (IDSItem)itemIterator.next();
            // Retrieve the mapping direction
            nDirection = getMapLinkDirection(item.getCopyWord());
            // Items whose copy word maps to 0, meaning anything other than IN, OUT or INANDOUT,
            // are dropped before any expression is built.
            if (0 != nDirection) {
              // No need to add it if there is no direction
              // Retrieve the from and to objects
              objFrom = ObjectMangler.createExpr(generator, model, pDataCache, item.getDsObjFrom());
              objTo = ObjectMangler.createExpr(generator, model, pDataCache, item.getDsObjTo());
              // Both expressions are cast to ERObject, so createExpr must return an ERObject for
              // the source and target of each mapped item; any other type ends the scan with a
              // ClassCastException.
              mappingLink.addMapping((com.brivoza.runtime.er.erobjects.ERObject) objFrom,
                                     (com.brivoza.runtime.er.erobjects.ERObject) objTo,
                                     nDirection);
            }
          }// while (itemIterator.hasNext())

          locateSubFormControls(model, form, nControlID, nChildSubformProxyID, mappingLink);

        } // if (MAPPING_LINK_EVENT.equals(fdaDST.getEventId()))
      }// while (results.hasNext())
    } catch (JDESpecException e) {
      // A spec failure ends the scan after logging, and no exception reaches the caller. Links
      // already located for earlier records stay in place.
      Logger.writeErrorLog(e.getMessage());
      Logger.writeErrorLog("Spec failure while accessing DR_DS record for "
          + appName + "/" + formName + "!");
    } finally {
      // The result set is closed on every path, including when an exception escapes the loop.
      if (null != results) {
        results.close();
      }
    }
  }

  /**
   * Maps a copy word to a direction: IN gives 1, OUT gives 2, and INANDOUT gives 3, which is 1
   * plus 2. Any other value, including null, gives 0.
   */
  private int getMapLinkDirection(COPYWORD copyWord) {
    int nDirection = 0;
    if (COPYWORD.IN == copyWord) {
      nDirection = 1;
    } else if (COPYWORD.OUT == copyWord) {
      nDirection = 2;
    } else if (COPYWORD.INANDOUT == copyWord) {
      nDirection = 3;
    }
    return nDirection;
  }

  // Data structure generation
  protected void generateFormDS(Generator generator, GeneratorModel model, FormModel formModel,
      FormSpec spec, String szDSTemplateName, DataCache pDataCache)
          throws JavaGenException {

    DSTemplate2 tmpl = null;
    JNIBVCol bvCol = null;
    DataStructObject dso = null;
    HashMap map = null;
    HashMap itemMap = null;  // HashMap storing the disp. seq. as the key and the
                             // item ID as the value
    FormDS formDS = null;
    // Used to store the item IDs.
    Vector itemIds = null;
    IExpression expr = null;
    int itemID = 0;
    Long itemIDL = null;
    Hashtable evdTs = null;

    // Calculate the template name that we need to look up.
    if (Statics.isNullOrBlank(szDSTemplateName)) {
      // With no template name from the caller, the form's ASVRDTL record supplies one. getTmplName
      // may return null, which skips all of the work below.
      szDSTemplateName = getTmplName(spec.szForm);
    }

    // Fill the formDS object if the template name is not null or blank
    if (!Statics.isNullOrBlank(szDSTemplateName)) {
      // If the template is missing or has size 0, nothing is set on formModel, so the form keeps
      // whatever data structure it already had.
      tmpl = generator.getDSGenEngine().createDataStructure(generator, szDSTemplateName);
      if (null != tmpl) {
        if (tmpl.size > 0) {
          itemMap = new HashMap();
          formDS = new FormDS();
          itemIds = new Vector();

          int i = 0;
          // The loop bound comes from the item array's length, not from tmpl.size, which only
          // gates entry.
          int nItems = tmpl.dsItem.length;

          // Grid column data types are recorded in the cache's EVDT table
          evdTs = pDataCache.getEVDTs();
          // One JNIBVCol is reused for every business view column item, and its dbref is replaced
          // before each createExpr call.
          bvCol = new JNIBVCol();

          // Map from Long item ID to its DSO for this form's single DR_DS record. This call resets
          // mKeyFdaSpec's application, form and record type.
          map = getDRDSdata(spec);

          // Process each of the data structure items
          DSItem[] dsItems = tmpl.dsItem;
          // Items are processed in template order, and that order becomes the ordered IDs. Display
          // order is kept separately in itemMap.
          for (i = 0; i < nItems; i++) {
            itemID = dsItems[i].idItem;
            // The Long key matches the Long keys built in getDRDSdata, because map lookup compares
            // Long values, not identities.
            itemIDL = new Long(itemID);
            itemIds.add(itemIDL);
            // Add the item to the display order hash map
            itemMap.put(new Integer(dsItems[i].getDisplaySequence()), itemIDL);
            // Determine what data structure object (DSO) is associated
            // with the data structure item and add it to the form data structure
            dso = (DataStructObject)map.get(itemIDL);
            // IDs absent from the DR_DS map fall to the else branch and get a long-zero literal
            // typed with the item's data type. The else cast below holds because getDRDSdata
            // stores only grid columns and business view columns.
            if (null != dso) {
              // Depending on the type of the dso we need to create the expression
              // (grid, bus view column)
              if (DataStructObject.DataStructObjectRecordType.GRIDCOLUMN == dso.getDSOType()) {
                // A grid column records the item's data type in the cache's EVDT table under the
                // grid column ID. If two items point at the same column, the later item's type
                // wins.
                DSOGridColumn gc = (DSOGridColumn)dso;

                // We need to put the grid column id as the key to the map
                evdTs.put(new Long(gc.getGridColumnID().toLong()), new Integer(dsItems[i].getDataType()));
              } else {
                // Set the database reference on the dso
                bvCol.setDbref(((DSOBusViewTableColumn)dso).getDbref());
              }
              // Create the new expression
              expr = ObjectMangler.createExpr(generator, formModel, pDataCache,
                  (DataStructObject.DataStructObjectRecordType.GRIDCOLUMN == dso.getDSOType()) ? dso : bvCol);
              // Set the data type on business view column expressions
              if (DataStructObject.DataStructObjectRecordType.BUSVIEWTABLECOLUMN == dso.getDSOType()
                  && expr instanceof com.brivoza.runtime.er.erobjects.ERObject) {
                ((ERObject)expr).setDataType(dsItems[i].getDataType());
              }
            } else {
              // no dso associated with this ID, just make it a long zero
              expr = new LIERObject(GenEngineUtil.LONG_ZERO);
              ((LIERObject)expr).setDataType(dsItems[i].getDataType());
              ((LIERObject)expr).setValue(null, 0, null);
            }
            // expr is assigned on every path of this iteration, so an earlier item's value is
            // never reused. A null from createExpr leaves the item out of formDS, but its ID stays
            // in the ordered list.
            if (null != expr) {
              // Add the expression to the formDS
              formDS.addElement(itemIDL, expr, dsItems[i].szDict, dsItems[i].szDataItem);
            }
            // The dictionary item is added to the model's DD set whether or not a DSO or
            // expression was found.
            if (BaseGenEngine.shouldAddItemtoSet(model.getCurrentAction(), model.getIsWebJITIObjectDependency())) {
              model.addItemIntoDDSet(dsItems[i].szDict);
            }
          } // for (i = 0; i < nItems; i++)
          // We've processed all the item IDs - store them into the formDS.
          formDS.setOrderedIds((Long[])itemIds.toArray(new Long[1]));
          // Store the display order
          formDS.setDispIdItems(getDisplayOrder(itemMap));
          // The form model gets its data structure only after every item is processed, so an
          // exception mid-loop leaves the model's data structure untouched. EVDT entries and DD
          // set additions already made remain.
          formModel.setFormDataStructure(formDS);
        } // if (tmpl.size > 0)
      } // if (null != tmpl)
    } // if (!Statics.isNullOrBlank(szDSTemplateName))
  }

  private HashMap getDRDSdata(FormSpec spec) {

    HashMap map = new HashMap();

    mKeyFdaSpec.setApplicationName(new NID(spec.szApplication));
    mKeyFdaSpec.setFormName(new NID(spec.szForm));
    mKeyFdaSpec.setRecordType(IFDARecord.FDARecordTypes.DR_DS);

    try{
      // Only a single DR_DS record is read here, whereas buildMappingLink walks all of them.
      JDESpecData data = mFdaSpecAccess.selectSingle(mKeyFdaSpec, 3);
      if (null != data) {
        IFDA ifda = (IFDA) data.getMetaDataObject();
        if (null != ifda) {
          DSOBusViewTableColumn bvc = null;
          Long itemID = null;
          DataStructObject dso = null;
          IFDADSTemplateExtension dst = (IFDADSTemplateExtension)ifda.getFDARecord();
          Iterator iterItems =  dst.getDSItems().iterator();
          IDSItem item = null;
          while (iterItems.hasNext()) {
            item = (IDSItem) iterItems.next();
            itemID = new Long(item.getItemId().toLong());
            dso = item.getDsObjTo();
            // A business view column gets the item's dictionary ID written onto its dbref before
            // being stored. Grid columns are stored as they are, and other DSO types are left out,
            // so generateFormDS sees only these two types.
            if (DataStructObject.DataStructObjectRecordType.BUSVIEWTABLECOLUMN == dso.getDSOType()) {
              bvc = (DSOBusViewTableColumn)dso;
              bvc.getDbref().setSzDict(item.getDictionaryId());
              map.put(itemID, bvc);
            } else {
              if (DataStructObject.DataStructObjectRecordType.GRIDCOLUMN == dso.getDSOType()) {
                map.put(itemID, dso);
              }
            }
          }// while (iterItems.hasNext())
        }// if (null != ifda)
      }// if (null != data)
    } catch (JDESpecException e) {
      // A spec failure returns the entries gathered so far, or an empty map. generateFormDS then
      // turns the missing items into long-zero literals.
      Logger.writeErrorLog(e.getMessage());
      Logger.writeErrorLog("Spec failure while accessing DR_DS record for "
          + spec.szApplication + "/" + spec.szForm + "!");
    }
    return map;
  }

  /**
   * Looks up the form's ASVRDTL record by form name alone through mKeySvrDtl2. It returns the form
   * interconnect template name untrimmed, or null when the record, the detail object or the name
   * is missing, or when the read fails.
   */
  private String getTmplName(String formID) {
    String tmplName = null;

    mKeySvrDtl2.setFormName(new NID(formID));
    // This value is used to hold the specs read from the database
    JDESpecData data = null;
    IASVRDetail asvrdtl = null;

    try{
      // retrieve the specs from the database for the ASVRDTL table
      data = mSvrDtlAccess.selectSingle(mKeySvrDtl2);
      if (null != data) {
        // Cast to an ASVRDtl
        asvrdtl = (IASVRDetail) data.getMetaDataObject();
        if (null != asvrdtl) {
          // Get the template name
          NID nid = asvrdtl.getFormInterconnectTemplateName();
          if (null != nid) {
            tmplName = nid.toString();
          }
        }
      }
    } catch (JDESpecException e) {
      Logger.writeErrorLog(e.getMessage());
      Logger.writeErrorLog("Spec failure while accessing ASVRDTL record for " + formID.toString() + "!");
    }
    return tmplName;
  }

  /**
   * Returns the item IDs sorted by display sequence. The keys are Integers, so the sort is
   * numeric: for {3: 40, 1: 12, 2: 25} the result is [12, 25, 40]. generateFormDS stores one entry
   * per sequence, so two items sharing a sequence keep only the later item's ID.
   */
  private List getDisplayOrder(HashMap map) {
    Object[] iK = (map.keySet()).toArray( );
    Arrays.sort(iK);

    List displayedIDs = new ArrayList();
    for (int i = 0; i < iK.length; i++) {
      displayedIDs.add((Long)map.get(iK[i]));
    }
    return displayedIDs;
  }

  /**
   * Fills vcAppIDs and vcSysCodes in parallel, adding one entry to each for every application
   * whose system code can be fetched.
   */
  protected int getAppIDs(
      Generator generator,
      java.util.Vector vcAppIDs,
      java.util.Vector vcSysCodes)
      throws JavaGenException {

    // Declare the appNames array to be returned from the metadata access class
    // which was initialized from the INITIALIZE function
    String appName = "";
    // The returned count is the number of names fetched, skipped ones included. With 5 names and 1
    // missing from F9860, it returns 5 while each vector gains 4 entries.
    NID[] appNames = GenEngineUtil.fetchAllAppNames(mFdaSpecAccess, generator);
    for (int i = 0; i < appNames.length; i++) {
      appName = appNames[i].toString();
      // The system code is fetched before either vector changes, so a failed lookup adds to
      // neither and the two vectors stay index-aligned.
      try {
        // Get the system code for the application and add it to the list.
        vcSysCodes.add(GenEngineUtil.fetchSystemCodeForApp(generator, appName));
        vcAppIDs.add(appName);
      } catch (JavaGenException jge) {
        // Applications missing from F9860 are logged and skipped. Any other error stops the scan,
        // and the entries already added stay in the vectors.
        if (jge.getErrorCode() == JavaGenErrorCode.OBJECT_DOES_NOT_EXIST_IN_F9860 ) {
          Logger.writeErrorLog("The application, " + appName + ", will not be included in the generation because "
                        + "it does not exist in the F9860 (Object Librarian).");
        } else {
          // Re-throw the exception
          throw jge;
        }
      }
    }

    // Return the length of the the appNames collection
    return appNames.length;
  }

  /**
   * Appends the form IDs and portlet subform IDs of one application. They come from the caches
   * when buildFormSpecLists has built them and from direct reads otherwise. An application absent
   * from a cache adds nothing and still returns true.
   */
  protected boolean fetchFormIDs(String szAppID, Vector vcFormIDs, Vector vcPortletIDs) {
    boolean bResult = true;

    NID nAppID = null;
    NID formName = null;
    // build list if appropriate
    nAppID = new NID(szAppID);

    if (null == mFormList) {
      bResult = fetchFormIDs(nAppID, vcFormIDs);
    } else {
      Vector vec = (Vector)mFormList.get(nAppID);
      if (null != vec) {
        Iterator i = vec.iterator();
        while (i.hasNext()) {
          formName = (NID)i.next();
          vcFormIDs.add(formName.toString());
        }
      }
    }

    // bResult is false if either direct read fails.
    if (null == mSubformList) {
      // The direct subform read is written before the && so it runs even when the form read
      // failed; the result is false if either read failed.
      bResult = fetchSubformIDs(nAppID, vcPortletIDs) && bResult;
    } else {
      Vector vec = (Vector)mSubformList.get(nAppID);
      if (null != vec) {
        Iterator i = vec.iterator();
        while (i.hasNext()) {
          formName = (NID)i.next();
          vcPortletIDs.add(formName.toString());
        }
      }
    }

    return bResult;
  }

  /**
   * Reads every DR_FORM record of the application. On a spec failure, IDs added before the failure
   * stay in vcFormIDs and false is returned.
   */
  private boolean fetchFormIDs(NID nAppID, Vector vcFormIDs) {
    boolean bResult = true;
    JDESpecData mData= null;
    JDESpecResultSet rs = null;
    mKeyFdaSpec.setApplicationName(nAppID);
    mKeyFdaSpec.setRecordType(IFDARecord.FDARecordTypes.DR_FORM);

    try {
      rs = mFdaSpecAccess.select(mKeyFdaSpec, 2);

      while (rs.hasNext()) {
        mData = rs.fetchNext();
        IFDA ridFDA = (IFDA) mData.getMetaDataObject();
        IFDAForm ridFDAForm = (IFDAForm) ridFDA.getFDARecord();
        NID nid = ridFDAForm.getFormName();
        vcFormIDs.addElement(nid.toString());
      }
    } catch (JDESpecException e) {
      Logger.writeErrorLog(e.getMessage());
      Logger.writeErrorLog("Spec failure while accessing DR_FORM record for " + nAppID + "!");
      bResult = false;
    } finally {
      // The result set is closed on success and on failure alike.
      if (null != rs) {
        rs.close();
        rs = null;
      }
    }

    return bResult;
  }

  /**
   * Reads every DR_SUBFORM record of the application but keeps only those passing the 128
   * state-flag test. Partial results stay in vcPfIDs on failure, and false is returned.
   */
  private boolean fetchSubformIDs(NID nAppID, Vector vcPfIDs) {
    boolean bResult = true;
    NID formPID = null;
    JDESpecData  mData = null;
    JDESpecResultSet rs = null;
    mKeyFdaSpec.setApplicationName(nAppID);
    mKeyFdaSpec.setRecordType(IFDARecord.FDARecordTypes.DR_SUBFORM);

    try {
      rs = mFdaSpecAccess.select(mKeyFdaSpec, 2);
      while (rs.hasNext()) {
        mData = rs.fetchNext();
        IFDA ifda = (IFDA) mData.getMetaDataObject();
        IFDASubForm subform = (IFDASubForm)ifda.getFDARecord();

        // Only portlet subforms are listed
        if (BitFlags.test(128,
            subform.getStateFlags().toInt())) {
          formPID = subform.getFormName();
          vcPfIDs.addElement(formPID.toString());
        }

      }
    } catch (JDESpecException e) {
      Logger.writeErrorLog(e.getMessage());
      Logger.writeErrorLog("Spec failure while accessing DR_SUBFORM record for " + nAppID + "!");
      bResult = false;
    } finally {
      if (null != rs) {
        rs.close();
        rs = null;
      }
    }
    return bResult;
  }

  // Returns 1 for a form, 2 for a portlet subform and 0 for a subform that is not a portlet.
  protected int formOrPortletNameExistsEx(String szAppID, String szFormID) throws JavaGenException {
    JDESpecData mData = null;
    long nReturnCount = 0;
    // DR_FORM is checked first, so a name that has both a form record and a subform record reports
    // 1.
    mKeyFdaSpec.setApplicationName(new NID(szAppID));
    mKeyFdaSpec.setFormName(new NID(szFormID));
    mKeyFdaSpec.setRecordType(IFDARecord.FDARecordTypes.DR_FORM);

    try {
      nReturnCount = mFdaSpecAccess.count(mKeyFdaSpec, 3);

      if (nReturnCount > 0) {

        // If it is a DR_FORM record, the form exists
        return 1;
      }
    } catch (JDESpecException e) {
      throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e, e.getMessage());
    }

    // Reached only when no DR_FORM record exists. A missing DR_SUBFORM record is then an error,
    // not a 0 result.
    mKeyFdaSpec.setRecordType(IFDARecord.FDARecordTypes.DR_SUBFORM);
    try {
      // Check to see if the object is a form or a portlet
      mData = mFdaSpecAccess.selectSingle(mKeyFdaSpec, 3);
      if (null == mData) {
        throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, "The object with the key, " + mKeyFdaSpec + ", does not exist.");
      }

      IFDA ifda = (IFDA) mData.getMetaDataObject();
      IFDASubForm subform = (IFDASubForm)ifda.getFDARecord();
      // Subforms passing the 128 state-flag test report 2; every other subform falls through to 0.
      if (BitFlags.test(128, subform.getStateFlags().toInt())) {
        return 2;
      }
    } catch (JDESpecException e) {
      throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e, e.getMessage());
    }
    return 0;
  }


  /**
   * Scans every ASVRDTL record of the application and keeps the form name of the last one flagged
   * as an entry point. It returns null if none is flagged or the read fails.
   */
  protected String getEntryForm(String szAppID) {
    JDESpecData mdo = null;
    String szEntryFormID = null;
    mKeySvrDtl1.setApplicationName(new NID(szAppID));

    IASVRDetail section = null;
    JDESpecResultSet res = null;
    try {
      res = mSvrDtlAccess.select(
          mKeySvrDtl1,
          1);

      while (res.hasNext()) {
        mdo = res.fetchNext();
        section = (IASVRDetail)mdo.getMetaDataObject();
        if (section.getIsEntryPoint()) {
          szEntryFormID = section.getFormName().toString();
        }
      }// while (res.hasNext())
      res.close();
    } catch (JDESpecException e) {
      Logger.writeErrorLog(e.getMessage());
      Logger.writeErrorLog("Spec failure while accessing ASVRDTL record for " + szAppID + "!");
    } finally {
      // The finally block closes the result set when the loop throws before the close inside the
      // try.
      if (null != res) {
        res.close();
      }
    }

    return szEntryFormID;

  }

  /**
   * Returns the application's processing option template name, trimmed. It returns null when there
   * is no ASVRHDR record, no template name, or a spec failure; failures are only logged.
   */
  protected  String getPOName(String szAppID) {
    String szPOName = null;
    mKeySvrHdr.setApplicationName(new NID(szAppID));
    JDESpecData mData = null;
    // Declare the serverside application detail
    IASVRHeader serverSide = null;
    try{
      mData = mSvrHdrAccess.selectSingle(mKeySvrHdr);
      if (null != mData) {
        serverSide = (IASVRHeader)mData.getMetaDataObject();
        if (null != serverSide.getProcessingOptionTemplateName()) {
          szPOName = serverSide.getProcessingOptionTemplateName().toString().trim();
        }
      } else {
        Logger.writeErrorLog("The application, " + szAppID + ", does not have an ASVRHDR spec.");
      }
    } catch (JDESpecException e) {
      Logger.writeErrorLog(e.getMessage());
      Logger.writeErrorLog("Spec failure while accessing ASVRHDR record for " + szAppID + "!");
    }//try - catch
    return szPOName;
  }

  /**
   * This engine reports an empty root folder.
   */
  protected String getRootFolder() {
    return "";
  }

  /**
   * Must run before any spec read in this class. It fetches the four access objects and then
   * initializes the ER engine with the same spec access. If a fetch fails, the fields after it are
   * not assigned by this call, and a SPEC_ACCESS_ERROR is thrown.
   */
  public void initialize(GeneratorSpecAccess specAccess) throws JavaGenException {
    try {
      // Instantiate the helper classes we need
      mFdaSpecAccess = specAccess.getJavaSpecAccess(JdeSpecType.FDASPEC);
      mFdaTextAccess = specAccess.getJavaSpecAccess(JdeSpecType.FDATEXT);
      mSvrDtlAccess  = specAccess.getJavaSpecAccess(JdeSpecType.SVRDTL);
      mSvrHdrAccess  = specAccess.getJavaSpecAccess(JdeSpecType.SVRHDR);

      // Initialize the ER generation engine
      getERGenEngine().initialize(specAccess);
    } catch (JDESpecException jdese) {
      Logger.writeErrorLog(jdese);
      Logger.writeErrorLog("Failed to access metadata for applications!");
      throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, jdese, jdese.getMessage());
    }
  }

  ///////////
  // Protected methods

  protected void buildFormSpecLists() throws JavaGenException {
    // Builds both caches in two passes: form records first, then subform records. Each pass counts
    // first to set the progress maximum.
    Generator.setMessage("Building form list.");

    int nPartCount = 0;
    int i = 0;
    JDESpecData mData = null;
    JDESpecResultSet rs = null;
    FDASpecKey2 keyForms = null;
    NID applicationName = null;

    try {
      // A separate key created per call, so the shared mKeyFdaSpec is left unchanged; only the
      // record type is set on this key.
      keyForms = (FDASpecKey2)JDESpecKeyFactory.create(JdeSpecType.FDASPEC, 2);
    } catch (JDESpecException e2) {
      throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e2, "Failed to construct FDAKey2.");
    }
    IFDA specFDA = null;
    IFDAForm ridFDAForm = null;
    NID nid = null;
    rs = null;
    Vector vTmp = null;
    keyForms.setRecordType(IFDARecord.FDARecordTypes.DR_FORM);

    try {
      nPartCount = (int)mFdaSpecAccess.count(keyForms, 1);
      Generator.setMaxProgress(nPartCount);

      i = 0;
      rs = mFdaSpecAccess.select(keyForms, 1);

      // The form map starts with a capacity of 5003.
      mFormList = new HashMap(5003);

      while (rs.hasNext()) {
        // i counts every record fetched, including those skipped below.
        i++;
        Generator.setProgress(i);

        mData = rs.fetchNext();
        specFDA = (IFDA) mData.getMetaDataObject();
        applicationName = specFDA.getApplicationName();
        ridFDAForm = (IFDAForm) specFDA.getFDARecord();
        nid = ridFDAForm.getFormName();

        // Records lacking an application or form name are skipped.
        if (null == applicationName || null == nid) {
          continue;
        }

        // Check to see if we have added the application to the list
        // of applications already
        vTmp = (Vector)mFormList.get(applicationName);
        if (null == vTmp) {
          // The application is not in the list - add it.
          vTmp = new Vector();
          vTmp.add(nid);

          mFormList.put(applicationName, vTmp);
        } else {
          // The application exists in the list - append the new nid
          // to the existing list
          vTmp.add(nid);
        }// if (null == vTmp)

        vTmp = null;
      }
    } catch (JDESpecException e) {
      // On failure the form cache is dropped to null, so fetchFormIDs falls back to direct reads.
      // The subform pass below never runs in that case.
      if (null != mFormList) {
        mFormList.clear();
      }
      mFormList = null;
      throw new JavaGenException(
          JavaGenErrorCode.SPEC_ACCESS_ERROR, e,
          "Failed to build form list in AppGenEngineMD.buildFormSpecLists.");
    } finally {
      if (null != rs) {
        rs.close();
      }
    }

    Generator.setMessage("Building subform list.");

    keyForms.setRecordType(IFDARecord.FDARecordTypes.DR_SUBFORM);

    try {
      nPartCount = (int)mFdaSpecAccess.count(keyForms, 1);
      Generator.setMaxProgress(nPartCount);

      i = 0;
      rs = mFdaSpecAccess.select(keyForms, 1);
      // A new subform map replaces any earlier one, using the default capacity.
      mSubformList = new HashMap();

      while (rs.hasNext()) {
        i++;
        Generator.setProgress(i);

        mData = rs.fetchNext();
        specFDA = (IFDA) mData.getMetaDataObject();
        applicationName = specFDA.getApplicationName();
        IFDASubForm ridFDASubForm = (IFDASubForm)specFDA.getFDARecord();
        nid = ridFDASubForm.getFormName();

        if (null == applicationName || null == nid) {
          continue;
        }

        // Check to see if it is a portlet - If it is not a portlet do not add it
        // the list
        if (!BitFlags.test(128,ridFDASubForm.getStateFlags().toInt())) {
          // Non-portlet subforms are left out of the cache, matching the filter in
          // fetchSubformIDs.
          continue;
        }

        // Check to see if we have added the application to the list
        // of applications already
        vTmp = (Vector)mSubformList.get(applicationName);
        if (null == vTmp) {
          vTmp = new Vector();
          vTmp.add(nid);
          // The application is not in the list - add it.
          mSubformList.put(applicationName, vTmp);
        } else {
          // The application exists in the list - append the new nid
          // to the existing list
          vTmp.add(nid);
        }// if (null == vTmp)
      }// while (rs.hasNext()

    } catch (JDESpecException e) {
      // A subform failure drops only the subform cache; the form cache built above is kept.
      if (null != mSubformList) {
        mSubformList.clear();
      }
      mSubformList = null;
      throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e,
          "Failed to build subform list in AppGenEngineMD.buildFormSpecLists.");
    } finally {
      if (null != rs) {
        rs.close();
      }
    }
  }

  /**
   * Expects both caches to have been built. Afterwards, fetchFormIDs reads form and portlet IDs
   * directly again.
   */
  protected void releaseFormLists() {
    mFormList.clear();
    mFormList = null;
    mSubformList.clear();
    mSubformList = null;
  }

  /**
   * Passes the same utils object on to the control helper so both use one GenEngineUtil. The cast
   * holds because the constructor supplies a ControlGenHelperMD.
   */
  public void setUtils(GenEngineUtil utils) {
    super.setUtils(utils);
    ((ControlGenHelperMD)getCGH()).setGenEngineUtil(getUtils());
  }

  ///////////
  // Inner class
  private class JNIBVCol implements DSOBusViewTableColumn{

    /**
     * The only state of this carrier: the dbref that generateFormDS sets before each createExpr
     * call. The view is never stored, since getView returns null and setView does nothing.
     */
    private IDBREF mDbRef = null;
    public NID getView() {
      return null;
    }

    public void setView(NID nid) {

    }

    public IDBREF getDbref() {
      return mDbRef;
    }

    public void setDbref(IDBREF dbref) {
      mDbRef = dbref;
    }

    /**
     * Always BUSVIEWTABLECOLUMN, whatever dbref is set.
     */
    public DataStructObject.DataStructObjectRecordType getDSOType() {
      return DataStructObject.DataStructObjectRecordType.BUSVIEWTABLECOLUMN;
    }
  }
}
