/*
 * Rebuilds a business view from an existing one through a BSVWBuilder. It first creates the
 * header, then walks the source's tables, columns, keys and joins in that order, asking the
 * builder for a fresh object for each entry and setting that object's fields from the source
 * entry. It ends by adding the source's GT data structure names to the new header. All of this
 * happens in one construct call, and nothing is returned, so the builder is where the results are
 * held.
 */
package com.drarirex.pt.e1.base.metadata.factory.bsvw;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVW;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWJoin;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWTable;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.Director;
import com.drarirex.pt.e1.base.metadata.factory.DirectorUtilities;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;

import java.util.Iterator;

/**
 * BSVWDirector.java
 *
 * <pre>
 *
 * Construction Sequence
 *      Header Information (ONE).
 *          Tables  (COLLECTION).
 *          Columns (COLLECTION).
 *          Keys    (COLLECTION).
 *          Joins   (COLLECTION).
 * </pre>
 *
 */
public final class BSVWDirector implements Director
{
    /** Handle to the logging facility.*/
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(BSVWDirector.class.getName());

    public BSVWDirector()
    {
        if(sE1Logger.isDebug()) { sE1Logger.debug(25,"Constructed BSVWDirector.", null, null, null); }
    }

    public void construct(Builder aBuilder, IMetaDataObject aMDO)
    {
        // Both casts below throw ClassCastException if the caller passes a builder or metadata
        // object of another kind.
        BSVWBuilder bsvwBuilder = (BSVWBuilder)aBuilder;

        IBSVW sourceBSVW = (IBSVW)aMDO;

        if (sE1Logger.isDebug()) { sE1Logger.debug(25,
                           "About to construct business view object with ID = "+sourceBSVW.getSzView().toString(), null, null, null);
        }

        // The header comes from the builder, which is given the source view, and the lines after
        // it then set the header fields on it.
        IBSVW targetBSVW = bsvwBuilder.buildHeader(sourceBSVW);

        // copy the header data into the new object
        targetBSVW.setIdStyle(sourceBSVW.getIdStyle());
        targetBSVW.setNType(sourceBSVW.getNType());
        targetBSVW.setSzTable(sourceBSVW.getSzTable());
        targetBSVW.setSzDescription(sourceBSVW.getSzDescription());
        targetBSVW.setSzSystemCode(sourceBSVW.getSzSystemCode());
        targetBSVW.setSzBusinessViewUse(sourceBSVW.getSzBusinessViewUse());
        targetBSVW.setSzView(sourceBSVW.getSzView());

        //collections here...
        if (sE1Logger.isDebug()) { sE1Logger.debug(25,"About to construct tables.", null, null, null); }
        // The source's table, column, key and join collections are iterated directly, so each
        // getter must return a non-null collection or construct fails with a NullPointerException.
        // An empty collection simply adds nothing.
        Iterator<IBSVWTable> tablesIter = sourceBSVW.getTables().iterator();
        IBSVWTable         tempTable;
        IBSVWTable         newTable   = null;
        while (tablesIter.hasNext())
        {
            tempTable = tablesIter.next();

            // A new table object is requested for every source table, so a view with three tables
            // makes three buildTable calls; the variable only refers to the latest one.
            newTable = bsvwBuilder.buildTable();
            // The numeric fields are wrapped in fresh UnsignedInt and UnsignedShort objects, while
            // the table name is passed as returned.
            newTable.setIdPrimaryIndex(new UnsignedInt(tempTable.getIdPrimaryIndex()));
            newTable.setNNumInstances(new UnsignedShort(tempTable.getNNumInstances()));
            newTable.setSzTable(tempTable.getSzTable());
        }

        if (sE1Logger.isDebug()) { sE1Logger.debug(25,"About to construct columns.", null, null, null); }
        Iterator<IBSVWColumn>     colsIter = sourceBSVW.getColumns().iterator();
        IBSVWColumn     tempColumn;
        IBSVWColumn     newColumn = null;
        while (colsIter.hasNext())
        {
            tempColumn = colsIter.next();

            // Each column copies its required flag, flags, instance id, sequence, dictionary item
            // and table name from its source column.
            newColumn = bsvwBuilder.buildColumn();
            newColumn.setBRequired(tempColumn.getBRequired());
            newColumn.setIFlags(tempColumn.getIFlags());
            newColumn.setIdInstance(new UnsignedInt(tempColumn.getIdInstance()));
            newColumn.setNSeq(new UnsignedShort(tempColumn.getNSeq()));
            newColumn.setSzDict(tempColumn.getSzDict());
            newColumn.setSzTable(tempColumn.getSzTable());
        }

        if (sE1Logger.isDebug()) { sE1Logger.debug(25, "About to construct keys.", null, null, null); }
        Iterator<IDBREF>         keysIter = sourceBSVW.getKeys().iterator();
        IDBREF         tempKey;
        while(keysIter.hasNext())
        {
            tempKey = keysIter.next();

            // DirectorUtilities.copyDBREFs receives a newly built key first and the source key
            // second.
            DirectorUtilities.copyDBREFs(bsvwBuilder.buildKey(), tempKey);
        }

        if (sE1Logger.isDebug()) { sE1Logger.debug(25, "About to construct joins.", null, null, null); }
        Iterator<IBSVWJoin>       joinsIter = sourceBSVW.getJoins().iterator();
        IBSVWJoin       tempJoin;
        IBSVWJoin       newJoin  = null;
        while(joinsIter.hasNext())
        {
            tempJoin = joinsIter.next();

            // Each join copies its operator and type, then the instance ids, dictionary items and
            // tables on both sides of the join, one pair per side.
            newJoin = bsvwBuilder.buildJoin();
            newJoin.setChOperator(tempJoin.getChOperator());
            newJoin.setChType(tempJoin.getChType());
            newJoin.setIdFInstance(new UnsignedInt(tempJoin.getIdFInstance()));
            newJoin.setIdPInstance(new UnsignedInt(tempJoin.getIdPInstance()));
            newJoin.setSzFDict(tempJoin.getSzFDict());
            newJoin.setSzFTable(tempJoin.getSzFTable());
            newJoin.setSzPDict(tempJoin.getSzPDict());
            newJoin.setSzPTable(tempJoin.getSzPTable());
        }

        // add the GT data structure names
        String[] gtDSArray = sourceBSVW.getGTDataStructures();
        // A null array of GT data structure names is skipped, leaving the header without any; an
        // empty array adds nothing.
        if (null != gtDSArray)
        {
            int numItems = gtDSArray.length;
            for (int i = 0; i < numItems; i++)
            {
                // Each name is turned into an NID by createNIDNoThrow and added to the header in
                // array order.
                targetBSVW.addGTDataStructure(NID.createNIDNoThrow(gtDSArray[i]));
            }
        }

        if (sE1Logger.isDebug()) { sE1Logger.debug(25,"Finished constructing business view object.", null, null, null); }
    }//construct
}//BSVWDirector
