package com.brivoza.runtime.generator.engine.MD;

import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.spec.BusViewInfo;
import com.brivoza.base.spec.CBCObject;
import com.brivoza.base.spec.CDSMemberObject;
import com.brivoza.base.spec.CICObject;
import com.brivoza.base.spec.CSystemValueObject;
import com.brivoza.base.spec.DBRef;
import com.brivoza.base.spec.DSItem;
import com.brivoza.base.spec.DSTemplate2;
import com.brivoza.base.spec.TableInfo;
import com.brivoza.base.util.Statics;
import com.brivoza.runtime.generator.Generator;
import com.brivoza.runtime.generator.JavaGenErrorCode;
import com.brivoza.runtime.generator.JavaGenException;
import com.brivoza.runtime.generator.engine.DDGenEngine;
import com.brivoza.runtime.generator.model.GeneratorModel;
import com.drarirex.pt.e1.base.metadata.dictionary.IDDDict;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCColumn;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCInputTable;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;
import com.drarirex.pt.e1.base.metadata.types.NID;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Static builders for the "available objects" lists shown for reports and table conversions (TCs).
 */
public final class AvailObjs {
	private AvailObjs()
	{}
	
	// Build a Vector of "available" (ie displayable & selectable in Choose Available Objects dialog) objects corresponding 
	// to dsID (Process Options), riID (Report Interconnects), and bvID (Business View Columns)
	public static Vector fetchAOList4Report(Generator gen, 
								            NID dsID, 
								            NID riID, 
								            NID bvID,
								            Vector functions,
								            String DEF_LANG_CODE)
		throws JavaGenException
	{
		Vector list = new Vector();
        
        // Step 1 - Add Process Options to list
        if (null != dsID)
        {
            addDSItems(list
                       , dsID
                       , null
                       , DataStructObject.DataStructObjectRecordType.PROCESSOPTION.getPrefix()
                       , gen);
        }
        
        // Step 2 - Add Report Interconnects to list
        if (null != riID)
        {
            addDSItems(list
                       , riID
                       , null
                       , DataStructObject.DataStructObjectRecordType.REPORTINTCONN.getPrefix()
                       , gen);
        }
        
        // Step 3 - Add Business View Columns to list
        if (null != bvID)
        {
            addBSVWColumnObjects(list
								 , gen
								 , bvID
								 , DEF_LANG_CODE);
        }
        
        // Step 4 - Add the rest of the Functions to list
        list.addAll(functions);
		
		return list;
	}
	
	/**
	 * Appends one CDSMemberObject per item of the data structure. When displayOnlyTag is set, it
	 * replaces the prefix with a trailing " [tag]". For example, tag "PO" gives "ItemName [PO]".
	 * The prefix argument is used only when no tag is given. A structure that cannot be built adds
	 * nothing.
	 */
	private static void addDSItems(Vector v
                                 , NID dsID
                                 , String prefix
                                 , String displayOnlyTag
                                 , Generator gen)
        throws JavaGenException
    {
		DSTemplate2 structure = gen.getDSGenEngine().createDataStructure(gen, dsID.toString());
		
		if (null != structure)
		{
			// Default to the data structure member prefix
			// if we were passed a null value or an empty string
			String myPrefix = DataStructObject.DataStructObjectRecordType.DATASTRUCTMEMBER.getPrefix();
	        
			if (!Statics.isNullOrBlank(prefix))
	        {
	            myPrefix = prefix;
	        }
			
			// Variable used for the start of the display string
	        String sbName = null;
	        
	        // Variable used for any strings at the end of the display string
	        String displayOnly = "";
	        
	        // get the replacement string, if we have one
	        if (!Statics.isNullOrBlank(displayOnlyTag))
	        {
	            displayOnly = " [" + displayOnlyTag + "]";
	            sbName = "";
	        }
	        else
	        {
	            sbName = myPrefix + " ";
	        }
	        
	        DDGenEngineMD ddGenEngine = (DDGenEngineMD) gen.getDDGenEngine();
	        
	        DSItem[] dsItems = structure.dsItem;
			
	        for (int i = 0; i < dsItems.length; i++)
	        {			
				CDSMemberObject o = new CDSMemberObject(dsItems[i].idItem, dsID.toString());
				
	            o.setDisplayString(sbName + dsItems[i].getDataItemName() + displayOnly);
	            
	            // Assumes every item's dictionary entry resolves. A null lookup result would throw
	            // a NullPointerException on the next line.
	            IDDDict dict = ddGenEngine.getDDDict(gen, dsItems[i].szDict);
	            
	            o.setIdEVDT(dict.getEVDT());
                
				v.add(o);
			}
		}
    }
		
	/**
	 * Appends one CBCObject (type 5) per business view column. Display format is "Description
	 * (TABLE) (DICT) [prefix]".
	 */
	private static void addBSVWColumnObjects(Vector v
								 			 , Generator gen
								 			 , NID bvID
								 			 , String DEF_LANG_CODE)
		throws JavaGenException
	{
        // build the busview and get a list of the columns in the view
		BusViewInfo busView = gen.getBSVWGenEngine().createBSVW(gen, gen.getModel(), bvID.toString());	
		Iterator itr = busView.getColumns().iterator();
        
		// convenience variables -- we don't have to keep calling getDDGenEngine
        DDGenEngine ddGenEngine = gen.getDDGenEngine();        
        
        // same as above, don't call getPrefix every time
        String prefix = DataStructObject.DataStructObjectRecordType.BUSVIEWTABLECOLUMN.getPrefix();
        
		// foreach column found in the business view
		while (itr.hasNext())
		{
			DBRef dsItem = (DBRef)itr.next();
				
			Object oDict = dsItem.getDict();
			Object oTable = dsItem.getTable();
	        
			CBCObject o = new CBCObject(bvID.toString()
		        						, oDict.toString()
		        						, oTable.toString());
            
            long instance = dsItem.getIdInstance();
            // Narrowed to int. Instance ids outside the int range would wrap.
            o.setInstance((int)instance);
	        
            String displayString = oDict.toString();
            IDDDict dict = ddGenEngine.getDDDict(gen, displayString);
	        o.setIdEVDT(dict.getEVDT());
	        
	        displayString = dict.getDescription(DEF_LANG_CODE);
	        
	        displayString = displayString + " (" + oTable + ") (" + oDict + ") [" + prefix + "]";
	        
	        o.setDisplayString(displayString);

	        o.setType(5);
	        v.add(o);			
		}
	}	
	
	/**
	 * Adds the two fixed system values that every TC offers, after the data structure items.
	 */
	private static void addSLsToTCs(Vector availObjs)
	{
		// add the two standard system values to the list of available objects for a TC
		CSystemValueObject o = new CSystemValueObject(18);
		CSystemValueObject o2 = new CSystemValueObject(71);
		availObjs.add(o);
		availObjs.add(o2);
	}
	
	/**
	 * Adds a CICObject (type 34) for each column of the physical table that also appears in
	 * rsColumns. Objects follow the table's column order, but take their sequence from the
	 * matching rsColumns entry.
	 */
	private static void getTableObjectsForTC(Generator gen
                                             , GeneratorModel model
                                             , Vector availObjs
                                             , ITCInputTable inputTable
                                             , Collection rsColumns
                                             , String DEF_LANG_CODE)
        throws JavaGenException
    {
		TableInfo table = null;
		Vector tableColumns = null;
		CICObject o = null;
		StringBuilder sb = null;
		
		ITCTable actualTable = inputTable.getTableRef();
		int iSequence = actualTable.getSequence();
		String szTableName = actualTable.getTableName().toString().trim();
		
        table = gen.getTableGenEngine().createTable(gen, model, szTableName);
        
        // convenience variables -- we don't have to keep calling getDDGenEngine
        DDGenEngine ddGenEngine = gen.getDDGenEngine();
        
        // create a hash table of the RS columns to make our lives easier
        HashMap rsColMap = new HashMap(rsColumns.size());
        
        Iterator itr = rsColumns.iterator();
        
        // init the map with all the RS columns for quick lookup
        while (itr.hasNext())
        {
        	Object obj = itr.next();
        	if (obj instanceof ITCColumn)
        	{
        		ITCColumn col = (ITCColumn)obj;
        		String colName = col.getName().toString();
        		
        		// The first occurrence of a column name wins. Later duplicates keep the earlier
        		// sequence.
        		if (!rsColMap.containsKey(colName))
        		{
        			rsColMap.put(colName, col.getSequence());
        		}        		
        	}
        }
    	
    	// get a list of the columns in the certain table
    	tableColumns = table.getColumns();
        
        Iterator i = tableColumns.iterator();
        String columnName;
        
        while (i.hasNext())
        {
            columnName = (String)i.next();
            // The name is trimmed here, but the rsColumns keys are not. A padded rsColumns name
            // will never match.
            columnName = columnName.trim();
            
        	// is this column one that is to be returned as part of the TC?
        	if (rsColMap.containsKey(columnName))
        	{
                Integer iActualSequence = (Integer) rsColMap.get(columnName);
                // create a CICObject to represent this column
                o = new CICObject(iSequence, iActualSequence.intValue(), columnName, szTableName);
                
                // Grab the dictionary item and set it as the data type for this obj
                IDDDict ddItem = ddGenEngine.getDDDict(gen, columnName);
                o.setIdEVDT(ddItem.getEVDT());            
                o.setType(34);
                // create the display string
                sb = new StringBuilder(columnName);
                sb.append(" (");
                sb.append(ddItem.getDescription(DEF_LANG_CODE));
                sb.append(") (");
                sb.append(szTableName);
                sb.append(") [");
                sb.append("IC");
                sb.append("]");
                o.setDisplayString(sb.toString());
                // put the resulting cic object into our list
                availObjs.add(o);
        	}
        }
        
        rsColMap.clear();
    }
	
	/**
	 * The view version of the table case. Matches by dict name concatenated with table name,
	 * because the same dictionary item can come from several tables in a view.
	 */
	private static void getViewObjectsForTC(Generator gen
                                            , GeneratorModel model
                                            , Vector availObjs
                                            , ITCInputTable inputTable
                                            , Collection rsColumns
                                            , String DEF_LANG_CODE)
        throws JavaGenException
    {     
		BusViewInfo view = null;
        DDGenEngine ddGenEngine = null;
        DBRef col = null;
        CICObject o = null;

		ITCTable actualTable = inputTable.getTableRef();
		int iSequence = actualTable.getSequence();
		String szViewName = actualTable.getTableName().toString().trim();
		
        view = gen.getBSVWGenEngine().createBSVW(gen, model, szViewName);
        IDDDict ddItem = null;
        ddGenEngine = gen.getDDGenEngine();
        Iterator i = view.getColumns().iterator();
        
        // create a hash table of the RS columns to make our lives easier
        HashMap rsColMap = new HashMap(rsColumns.size());
        Iterator itr = rsColumns.iterator();
        String dict = null;
        String table = null;
        
        // init the map with all the RS columns for quick lookup
        while (itr.hasNext())
        {
        	Object obj = itr.next();
        	if (obj instanceof ITCColumn)
        	{
        		ITCColumn col_i = (ITCColumn)obj;
        		// The key is concatenated with no separator. It must be built the same way as the
        		// lookup key on the view side.
        		String val = col_i.getName().toString() + col_i.getDBRef().getSzTable().toString();
        		
        		if (!rsColMap.containsKey(val))
        		{
        			rsColMap.put(val, col_i.getSequence());
        		}        		
        	}
        }
        
        while (i.hasNext())
        { 
        	col = (DBRef)i.next();
            
        	dict = col.getDict().toString();
        	table = col.getTable().toString();
        	
        	String val = dict + table;
        	
        	// is this column one that is to be returned as part of the TC?
        	if (rsColMap.containsKey(val))
        	{
                Integer iActualSequence = (Integer) rsColMap.get(val);
                // create a CICObject to represent this column
                o = new CICObject(iSequence, iActualSequence.intValue(), dict, table);
                
        		ddItem = ddGenEngine.getDDDict(gen, dict);
                o.setIdEVDT(ddItem.getEVDT());
                o.setType(34);
                
                // create the display string
                StringBuilder sb = new StringBuilder(dict);
                sb.append(" (");
                sb.append(ddItem.getDescription(DEF_LANG_CODE));
                sb.append(") (");
                sb.append(szViewName);
                sb.append("-");
                sb.append(table);
                sb.append(") [");
                sb.append("IC");
                sb.append("]");
                o.setDisplayString(sb.toString());
                
                // put the resulting cic object into our list
                availObjs.add(o);
        	}
        }
        
        rsColMap.clear();
    }
	
	/**
	 * Dispatches on input table type. Text files are logged as a warning and add nothing. Any
	 * other unknown type throws INTERNAL_ERROR.
	 */
	public static void getTCAvailableObjects(Generator gen
                                             , GeneratorModel model
                                             , Vector availObjs
                                             , ITCInputTable inputTable
                                             , Collection columns
                                             , String DEF_LANG_CODE)
        throws JavaGenException
    {		
		ITCTable.TCTableType actualTableType = inputTable.getTableRef().getTableType();
		
		// place a call to determine how to get the available objects based on table type
		if (ITCTable.TCTableType.eTCOneWorldTable == actualTableType)
		{
			AvailObjs.getTableObjectsForTC(gen, model, availObjs, inputTable, columns, DEF_LANG_CODE);
		}
		else if (ITCTable.TCTableType.eTCOneWorldView == actualTableType)
		{
			AvailObjs.getViewObjectsForTC(gen, model, availObjs, inputTable, columns, DEF_LANG_CODE);
		}
		else if (ITCTable.TCTableType.eTCForeignTable == actualTableType)
		{
			AvailObjs.getForeignTableObjectsForTC(gen, model, availObjs, inputTable, columns, DEF_LANG_CODE);
		}
		else if (ITCTable.TCTableType.eTCTextFile == actualTableType)
		{
            JdeLog.getE1Logger(AvailObjs.class.getName())
                    .warn(37, "AvailObjs::getTCAvailableObjects does not support TCTableType.eTCTextFile", null, null, null);
		}
		else 
		{
			throw new JavaGenException(JavaGenErrorCode.INTERNAL_ERROR,
                                       "Unknown type in AvailObjs::getTCAvailableObjects");
		}
	}
	
	/**
	 * The dsID items are tagged with the report interconnect prefix and the riID items with the
	 * process option prefix. This is the reverse of the fetchAOList4Report pairing. System values
	 * are always appended last.
	 */
	public static void getStandardTCAOs(Generator gen, Vector availObjs, NID dsID, NID riID)
        throws JavaGenException
	{		
		if (null != dsID)
        {
            addDSItems(availObjs
                       , dsID
                       , null
                       , DataStructObject.DataStructObjectRecordType.REPORTINTCONN.getPrefix()
                       , gen);
        }
        if (null != riID)
        {
            addDSItems(availObjs
                       , riID
                       , null
                       , DataStructObject.DataStructObjectRecordType.PROCESSOPTION.getPrefix()
                       , gen);
        }
		addSLsToTCs(availObjs);
	}
	
	/**
	 * A foreign table has no table or dictionary spec, so every rsColumns entry is added. The data
	 * type comes from the column itself, and the dict and table fields are empty.
	 */
	private static void getForeignTableObjectsForTC(Generator gen
                                                    , GeneratorModel model
                                                    , Vector availObjs
                                                    , ITCInputTable inputTable
                                                    , Collection rsColumns
                                                    , String DEF_LANG_CODE)
        throws JavaGenException
    {		
		CICObject o = null;
		
        ITCTable actualTable = inputTable.getTableRef();
        int iSequence = actualTable.getSequence();
        String szTableName = actualTable.getTableName().toString().trim();
        
        // walk all the RS columns
        Iterator itr = rsColumns.iterator();
        
        String columnName;
        int columnSeq;
        
        while (itr.hasNext())
        {
        	// Casts without the instanceof check used by the other variants. A non-ITCColumn
        	// element throws ClassCastException.
        	ITCColumn col = (ITCColumn)itr.next();
        	// we have no dict item reference for a column in a
        	// foreign table.  Use column name
        	columnName = col.getName().toString();
            columnSeq = col.getSequence();
            
            o = new CICObject(iSequence, columnSeq, "", "");
            
            int evdt = col.getDataType().toInt();
            
            o.setIdEVDT(evdt);
            o.setType(34);
            
            // create the display string
            StringBuilder sb = new StringBuilder(columnName);
            sb.append(" (");
            sb.append(columnName);
            sb.append(") (");
            sb.append(szTableName);
            sb.append(") [");
            sb.append("IC");
            sb.append("]");
            o.setDisplayString(sb.toString());
            
            // put the resulting cic object into our list
            availObjs.add(o);
        }
    }
}
