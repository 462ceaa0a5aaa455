package com.brivoza.runtime.generator.engine.MD;

import com.brivoza.base.datatypes.LogFont;
import com.brivoza.base.spec.DDInfo;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.JavaGenErrorCode;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.Logger;
import com.brivoza.runtime.generator.engine.ControlGenHelper;
import com.brivoza.runtime.generator.engine.GenEngineUtil;
import com.brivoza.runtime.generator.jniinclude.ControlSpec;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.brivoza.runtime.model.JDEBIControlModel;
import com.brivoza.runtime.model.JDETabPageModel;
import com.brivoza.runtime.model.JDETabPaneModel;
import com.brivoza.runtime.model.JDETextBlockModel;
import com.brivoza.runtime.model.form.FormModel;
import com.brivoza.runtime.vtcomponent.VTWizardControl;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecAccess;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecResultSet;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.FDASPECPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.dataAccess.form.FDATEXTPrimarySpecKey;
import com.drarirex.pt.e1.base.metadata.fda.IFDA;
import com.drarirex.pt.e1.base.metadata.fda.IFDACheckBoxControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDAColumn;
import com.drarirex.pt.e1.base.metadata.fda.IFDAControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDAEditControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDAGridControl;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDASubFormProxy;
import com.drarirex.pt.e1.base.metadata.types.Language;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Reads the controls of forms from the form design specs (FDASPEC records and FDATEXT texts) into
 * control specs.
 */
public class ControlGenHelperMD extends ControlGenHelper
{
    /** The language of the texts read. */
    private static final String BASE_LANGUAGE = "  ";

    private GenEngineUtil mUtils = null;

    /** The columns of the grid being built, in sequence, and the next one to read. */
    private List mGridColumns = null;
    private int mNextGridColumn = 0;

    public ControlGenHelperMD()
    {
    }

    public void setGenEngineUtil(GenEngineUtil utils)
    {
        mUtils = utils;
    }

    protected void fetchAllControlInfo(String szApplication, String szForm, int count, ControlSpec[] controlSpec,
                                       LogFont[] controlFont, DDInfo[] ddInfo, String processedFormName,
                                       String appSystemCode, JDESpecAccess controlAccess,
                                       FDASPECPrimarySpecKey keyController, JDESpecAccess textAccess,
                                       FDATEXTPrimarySpecKey keyText, Generator generator, GeneratorModel genModel)
        throws JavaGenException
    {
        List controls = selectRecords(szApplication, szForm, IFDARecord.FDARecordTypes.DR_CONTROL, controlAccess, keyController);
        int i = 0;
        for (Iterator it = controls.iterator(); it.hasNext() && i < count;)
        {
            IFDAControl control = (IFDAControl) it.next();
            controlSpec[i] = toControlSpec(control, szApplication, textAccess, keyText);
            controlFont[i] = new LogFont();
            if (null != controlSpec[i].szDict && controlSpec[i].szDict.length() > 0)
            {
                ddInfo[i] = generator.getDDGenEngine().createDDInfo(generator, genModel, controlSpec[i].szDict, BASE_LANGUAGE);
                controlSpec[i].idEVDTType = ddInfo[i].getType();
            }
            ++i;
        }
    }

    protected ControlSpec[] fetchHyperItems(String szApplication, String szForm, int idObject, String processedFormName,
                                            JDESpecAccess dataAccess, FDASPECPrimarySpecKey specKey,
                                            JDESpecAccess dataAccess1, FDATEXTPrimarySpecKey textKey) throws JavaGenException
    {
        List items = selectRecords(szApplication, szForm, IFDARecord.FDARecordTypes.DR_HYPERITEM, dataAccess, specKey);
        ControlSpec[] specs = new ControlSpec[items.size()];
        for (int i = 0; i < specs.length; i++)
        {
            specs[i] = toControlSpec((IFDAControl) items.get(i), szApplication, dataAccess1, textKey);
        }
        return specs;
    }

    protected JDETabPaneModel fetchTabControl(ControlSpec tabCtrlSpec, String szApplication, String szForm,
                                              String processedFormName, JDESpecAccess dataAccess,
                                              FDASPECPrimarySpecKey specKey, JDESpecAccess dataAccess1,
                                              FDATEXTPrimarySpecKey textKey) throws JavaGenException
    {
        // The pages of the tab control are its page records; the controls of a page are the
        // records of its children, whose window item is the page's id.
        List pages = new ArrayList();
        List pageRecords = selectRecords(szApplication, szForm, IFDARecord.FDARecordTypes.DR_TABPAGE, dataAccess, specKey);
        List childRecords = selectRecords(szApplication, szForm, IFDARecord.FDARecordTypes.DR_TABPAGECHILD, dataAccess, specKey);
        for (Iterator it = pageRecords.iterator(); it.hasNext();)
        {
            IFDAControl page = (IFDAControl) it.next();
            if (tabCtrlSpec.idObject != (int) page.getWindowItemId().toLong())
            {
                continue;
            }
            long pageID = page.getObjectId().toLong();
            Vector controlIDs = new Vector();
            boolean subform = false;
            for (Iterator ic = childRecords.iterator(); ic.hasNext();)
            {
                IFDAControl child = (IFDAControl) ic.next();
                if (pageID == child.getWindowItemId().toLong())
                {
                    controlIDs.add(Long.valueOf(child.getObjectId().toLong()));
                    subform = subform || child instanceof IFDASubFormProxy;
                }
            }
            pages.add(new JDETabPageModel(Long.valueOf(pageID), fetchText(szApplication, page.getTextId(), dataAccess1, textKey),
                                          controlIDs, subform && 1 == controlIDs.size()));
        }
        return new JDETabPaneModel(pages);
    }

    protected JDETextBlockModel fetchTextControl(ControlSpec textControlSpec, String szApplication, String szForm,
                                                 String processedFormName, JDESpecAccess dataAccess,
                                                 FDASPECPrimarySpecKey specKey, JDESpecAccess dataAccess1,
                                                 FDATEXTPrimarySpecKey textKey) throws JavaGenException
    {
        // The segments of a text block are the DR_TEXT records that belong to it.
        List segments = new ArrayList();
        List texts = selectRecords(szApplication, szForm, IFDARecord.FDARecordTypes.DR_TEXT, dataAccess, specKey);
        for (Iterator it = texts.iterator(); it.hasNext();)
        {
            IFDAControl text = (IFDAControl) it.next();
            if (textControlSpec.idObject == (int) text.getWindowItemId().toLong())
            {
                segments.add(fetchText(szApplication, text.getTextId(), dataAccess1, textKey));
            }
        }
        return new JDETextBlockModel(segments);
    }

    protected JDEBIControlModel fetchBIControl(ControlSpec biControlSpec) throws JavaGenException
    {
        return new JDEBIControlModel(biControlSpec.szText);
    }

    protected int getGridColumns(String szApp, String szForm, int idObject, JDESpecAccess specAccess,
                                 FDASPECPrimarySpecKey key) throws JavaGenException
    {
        List columns = new ArrayList();
        for (Iterator it = selectRecords(szApp, szForm, IFDARecord.FDARecordTypes.DR_COLUMN, specAccess, key).iterator(); it.hasNext();)
        {
            IFDAColumn column = (IFDAColumn) it.next();
            if (idObject == (int) column.getGridId().toLong())
            {
                columns.add(column);
            }
        }
        Collections.sort(columns, new Comparator()
        {
            public int compare(Object a, Object b)
            {
                long x = ((IFDAColumn) a).getSequenceNumber().toLong();
                long y = ((IFDAColumn) b).getSequenceNumber().toLong();
                return x < y ? -1 : (x == y ? 0 : 1);
            }
        });
        mGridColumns = columns;
        mNextGridColumn = 0;
        return columns.size();
    }

    protected void freeGridColumns()
    {
        mGridColumns = null;
        mNextGridColumn = 0;
    }

    protected DDInfo getGridColumn(ControlSpec col, String szApp, String szForm, String appSystemCode,
                                   Generator generator, GeneratorModel genModel, JDESpecAccess specAccess,
                                   FDATEXTPrimarySpecKey key) throws JavaGenException
    {
        IFDAColumn column = nextGridColumn();
        fillColumnSpec(col, column, szApp, specAccess, key);
        if (null == col.szDict || col.szDict.length() == 0)
        {
            return null;
        }
        DDInfo ddInfo = generator.getDDGenEngine().createDDInfo(generator, genModel, col.szDict, BASE_LANGUAGE);
        col.idEVDTType = ddInfo.getType();
        return ddInfo;
    }

    protected ControlSpec getGridColumn(String processedFormName, String appSystemCode, String szApplication,
                                        Generator generator, JDESpecAccess specAccess, FDATEXTPrimarySpecKey key)
        throws JavaGenException
    {
        ControlSpec col = new ControlSpec();
        fillColumnSpec(col, nextGridColumn(), szApplication, specAccess, key);
        return col;
    }

    protected HashMap createPCKeySubstitution(String appID, String formID, int idBCV, JDESpecAccess specAccess,
                                              FDASPECPrimarySpecKey key)
    {
        // The parent/child key records (DR_PCKEY) of the control map each child key column to the
        // parent column it takes its value from.
        HashMap substitutions = new HashMap();
        try
        {
            for (Iterator it = selectRecords(appID, formID, IFDARecord.FDARecordTypes.DR_PCKEY, specAccess, key).iterator(); it.hasNext();)
            {
                IFDAControl pcKey = (IFDAControl) it.next();
                if (idBCV == (int) pcKey.getWindowItemId().toLong())
                {
                    IDBREF child = pcKey.getEditAndStaticControlDbref();
                    if (null != child)
                    {
                        substitutions.put(child.getSzDict().toString().trim(), child.getSzTable().toString().trim());
                    }
                }
            }
        }
        catch (JavaGenException e)
        {
            Logger.writeErrorLog("The parent/child keys of " + appID + "_" + formID + " cannot be read: " + e.getMessage());
        }
        return substitutions;
    }

    protected VTWizardControl createWizard(ControlSpec controlSpec, FormModel formModel, String processedFormName,
                                           JDESpecAccess controlAccess, FDASPECPrimarySpecKey keyController)
    {
        // The pages of a wizard are its subforms, in tab order.
        List pages = new ArrayList();
        try
        {
            List proxies = new ArrayList();
            for (Iterator it = selectRecords(formModel.getAppObjKey().getAppID(), formModel.getAppObjKey().getFormID(),
                                             IFDARecord.FDARecordTypes.DR_CONTROL, controlAccess, keyController).iterator(); it.hasNext();)
            {
                Object control = it.next();
                if (control instanceof IFDASubFormProxy)
                {
                    proxies.add(control);
                }
            }
            Collections.sort(proxies, new Comparator()
            {
                public int compare(Object a, Object b)
                {
                    long x = ((IFDAControl) a).getTabOrderIndex().toLong();
                    long y = ((IFDAControl) b).getTabOrderIndex().toLong();
                    return x < y ? -1 : (x == y ? 0 : 1);
                }
            });
            for (Iterator it = proxies.iterator(); it.hasNext();)
            {
                pages.add(String.valueOf(((IFDAControl) it.next()).getObjectId().toLong()));
            }
        }
        catch (JavaGenException e)
        {
            Logger.writeErrorLog("The pages of the wizard of " + formModel.getAppObjKey() + " cannot be read: " + e.getMessage());
        }
        return new VTWizardControl(controlSpec, pages);
    }

    /** @return the records of the type of the form, in spec order. */
    private List selectRecords(String app, String form, IFDARecord.FDARecordTypes type, JDESpecAccess access,
                               FDASPECPrimarySpecKey key) throws JavaGenException
    {
        List records = new ArrayList();
        JDESpecResultSet rs = null;
        key.setApplicationName(new NID(app));
        key.setFormName(new NID(form));
        key.setRecordType(type);
        try
        {
            rs = access.select(key);
            while (rs.hasNext())
            {
                records.add(((IFDA) rs.fetchNext().getMetaDataObject()).getFDARecord());
            }
        }
        catch (JDESpecException e)
        {
            throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e, "FDASPEC " + type + " " + app + "_" + form);
        }
        finally
        {
            if (null != rs)
            {
                try
                {
                    rs.close();
                }
                catch (Exception e)
                {
                    // nothing more to read
                }
            }
        }
        return records;
    }

    private ControlSpec toControlSpec(IFDAControl control, String app, JDESpecAccess textAccess, FDATEXTPrimarySpecKey textKey)
        throws JavaGenException
    {
        ControlSpec spec = new ControlSpec();
        spec.idObject = (int) control.getObjectId().toLong();
        spec.idControl = (int) control.getWindowItemId().toLong();
        spec.nControlType = control.getControlType().toInt();
        spec.nAutoBehavior = null == control.getPushButtonAutoBehavior() ? 0 : control.getPushButtonAutoBehavior().toShort();
        spec.x = (int) control.getLeftCoordinate().toLong();
        spec.y = (int) control.getTopCoordinate().toLong();
        spec.width = (int) control.getWidth().toLong();
        spec.height = (int) control.getHeight().toLong();
        spec.dwStyle = (int) control.getWinStyleFlag().toLong();
        spec.dwCGStyle = (int) control.getCgStyle().toLong();
        spec.dwFlags = (int) control.getStandardFlags().toLong();
        spec.szText = fetchText(app, control.getTextId(), textAccess, textKey);
        spec.szEnglishText = spec.szText;
        spec.isFDAText = control.getOverrideTextFlag() ? '\u0001' : '\0';
        IDBREF dbref = control.getEditAndStaticControlDbref();
        if (null != dbref)
        {
            spec.szDict = dbref.getSzDict().toString().trim();
            spec.szTable = null == dbref.getSzTable() ? "" : dbref.getSzTable().toString().trim();
        }
        if (control instanceof IFDAEditControl)
        {
            spec.idAssocText = (int) ((IFDAEditControl) control).getAssocDescId().toLong();
        }
        if (control instanceof IFDACheckBoxControl)
        {
            spec.onValue = String.valueOf(((IFDACheckBoxControl) control).getControlValue().toLong());
        }
        if (control instanceof IFDAGridControl)
        {
            IFDAGridControl grid = (IFDAGridControl) control;
            spec.szView = null == grid.getBusinessViewName() ? "" : grid.getBusinessViewName().toString().trim();
            spec.nNbrJoinColumns = grid.getNumberJoinColumns();
            spec.iHTMLGridRowCount = null == grid.getHTMLGridRowCount() ? 0 : grid.getHTMLGridRowCount().toInt();
        }
        if (control instanceof IFDASubFormProxy)
        {
            IFDASubFormProxy proxy = (IFDASubFormProxy) control;
            spec.szSubForm = null == proxy.getSubformProxyName() ? null : proxy.getSubformProxyName().toString().trim();
            spec.szSubformApp = null == proxy.getSubformProxyApplicationName() ? null
                                : proxy.getSubformProxyApplicationName().toString().trim();
        }
        return spec;
    }

    private IFDAColumn nextGridColumn() throws JavaGenException
    {
        if (null == mGridColumns || mNextGridColumn >= mGridColumns.size())
        {
            throw new JavaGenException(JavaGenErrorCode.NO_GRID_COLUMNS_PRESENT, Integer.valueOf(mNextGridColumn));
        }
        return (IFDAColumn) mGridColumns.get(mNextGridColumn++);
    }

    private void fillColumnSpec(ControlSpec col, IFDAColumn column, String app, JDESpecAccess textAccess,
                                FDATEXTPrimarySpecKey key) throws JavaGenException
    {
        col.idObject = (int) column.getObjectId().toLong();
        col.bVisible = column.getVisible() ? '\u0001' : '\0';
        col.bDisabled = column.getInputCapable() ? '\0' : '\u0001';
        col.dwStyle = (int) column.getWindowStyle().toLong();
        col.dwCGStyle = (int) column.getCgStyle().toLong();
        col.dwFlags = (int) column.getFlags().toLong();
        col.dwMoreFlags = (int) column.getMoreFlags().toLong();
        col.nSortSeqNo = null == column.getSortSequence() ? 0 : column.getSortSequence().toInt();
        col.cSortOrder = null == column.getSortOrder() ? '\0' : column.getSortOrder().getLabel().charAt(0);
        col.szText = fetchText(app, column.getColumnTitleId(), textAccess, key);
        col.isFDAText = column.getOverrideText() ? '\u0001' : '\0';
        IDBREF dbref = column.getDbref();
        if (null != dbref)
        {
            col.szDict = dbref.getSzDict().toString().trim();
            col.szTable = null == dbref.getSzTable() ? "" : dbref.getSzTable().toString().trim();
        }
    }

    /** @return the form design text of the id, or "" for none. */
    private String fetchText(String app, UnsignedInt textID, JDESpecAccess textAccess, FDATEXTPrimarySpecKey key)
        throws JavaGenException
    {
        if (null == textID || null == textAccess || null == mUtils)
        {
            return "";
        }
        key.setApplicationName(new NID(app));
        key.setTextID(textID);
        key.setLanguage(new Language(BASE_LANGUAGE));
        try
        {
            return mUtils.fetchFdaText(textAccess, key, 3).trim();
        }
        catch (JDESpecException e)
        {
            throw new JavaGenException(JavaGenErrorCode.SPEC_ACCESS_ERROR, e, "FDATEXT " + app + " " + textID);
        }
    }
}
