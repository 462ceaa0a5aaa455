package com.drarirex.pt.e1.metadata.cstructAccess.bsvw;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVW;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWOLInfo;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.DBREFBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.IByteBufferSpecTypeFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferAccess;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.BitSet;

/**
 * The ByteBuffer-based implementation of <code>IBSVW</code>.
 */
public class BSVWBbImpl extends MDObjBbImpl implements IBSVW {

    /**
     * Used to create instances of this class from a specific start position of a ByteBuffer.
     */
    public final static IByteBufferSpecTypeFactory myFactory = new IByteBufferSpecTypeFactory()
    {
        public IMetaDataObject createMetadataObject(final ByteBuffer bb)
        {
            return new BSVWBbImpl(bb);
        }

        public Builder createMetadataBuilder(ByteBufferAccess bb)
        {
            return new BSVWBuilderBbImpl(bb);
        }
    };

    private static final int BSVW_USE_LENGTH = 4;
    private static final int ID_BOB_HEADER_B9_SP4 = 1;

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(BSVWBbImpl.class.getName());

	private SpecFieldLVARLEN lVarLen = null;
	private SpecFieldUInt idFormatNum = null;
	private SpecFieldNID szView = null;
	private SpecFieldString szDescription = null;
	private SpecFieldUShort nTableCount = null;
	private SpecFieldUShort nPrimaryKeyColumnCount = null;
	private SpecFieldUShort nColumnCount = null;
	private SpecFieldUShort nJoinCount = null;
	private SpecFieldString szSystemCode = null;
	private SpecFieldString szBusinessViewUse = null;
	private SpecFieldInt idStyle = null;
	private SpecFieldShort nType = null;
	private SpecFieldNID szTable  = null;
	private JdeNativeAlignmentMember nativeAlignMember;
	
    private BSVWColumnBbImpl[] colWrappers = null;
    private BSVWTableBbImpl[] tableWrappers = null;
    private DBREFBbImpl[] keyWrappers = null;
    private BSVWJoinBbImpl[] joinWrappers = null;
    private BSVWGTHeaderBbImpl mGTWrapper;

    /**
     * Creates a new business view c-structure object with space for the given number of data structures, columns, keys, and joins.
     * @param tableCount The number of data structures.
     * @param colCount The number of columns.
     * @param keyCount The number of keys.
     * @param joinCount The number of join definitions.
     * @param gtCount The number of GT data structures.
     */
    public BSVWBbImpl(final ByteBufferAccess access, final int tableCount, final int keyCount, final int colCount, final int joinCount,
                             final int gtCount)
    {
		// The buffer is sized before the superclass sees it; the size calculation is static
		// because it must run inside the super call.
		super(calcAndInitByteBuffer(tableCount, colCount, keyCount, joinCount, gtCount, access));

		// Cleared before the fields are wrapped, so every field not set afterwards starts zeroed.
		clearBuffer();
		
		if (sE1Logger.isDebug()) {
		    StringBuffer message = new StringBuffer(286);
		    message.append("new BSVWBbImpl. tables = ");
		    message.append(tableCount);
		    message.append(" columns = ");
		    message.append(colCount);
		    message.append(" keys = ");
		    message.append(keyCount);
		    message.append(" joins = ");
		    message.append(joinCount);
		    message.append(" GTs = ");
		    message.append(gtCount);
		    
		    sE1Logger.debug(25, message.toString(), null, null, null);
		}
		
		setupStructureAttributes();

	    setupCollections(tableCount, keyCount, colCount, joinCount);

	    // Created after setupCollections because its data follows the joins in the buffer.
	    mGTWrapper = new BSVWGTHeaderBbImpl(getSpecData(), gtCount);
	    
	    initBuffer();
    }

    /**
     * Creates a new business view c-structure object from a specific start position of a ByteBuffer.
     * @param bb The ByteBuffer from which to create this class.
     */
    public BSVWBbImpl(final ByteBuffer bb)
    {
        super(bb);

        setupStructureAttributes();

        // Counts come from the buffer itself, so the header fields must already be wrapped.
        setupCollections(nTableCount.getValue(), nPrimaryKeyColumnCount.getValue(), nColumnCount.getValue(), nJoinCount.getValue());
		
		// The GT count is taken from the buffer here rather than passed in.
		mGTWrapper = new BSVWGTHeaderBbImpl(getSpecData());

		if(sE1Logger.isDebug()) {
		    StringBuffer message = new StringBuffer(286);
		    message.append("new existing BSVWBbImpl. tables = ");
		    message.append(nTableCount.getValue());
		    message.append(" columns = ");
		    message.append(nColumnCount.getValue());
		    message.append(" keys = ");
		    message.append(nPrimaryKeyColumnCount.getValue());
		    message.append(" joins = ");
		    message.append(nJoinCount.getValue());
		    message.append(" GTs = ");
		    message.append(mGTWrapper.getNumOfGTs());

		    sE1Logger.debug(25, message.toString(), null, null, null);
		}
    }

    private static ByteBuffer calcAndInitByteBuffer(final int tableCount, final int colCount, final int keyCount, final int joinCount,
                                                           final int gtCount, ByteBufferAccess access)
	{
		int memNeeded = calcNeededBufferSize(tableCount, colCount, keyCount, joinCount, gtCount);

		return access.getByteBuffer(memNeeded);
	}

	private void setupCollections(int tableCount, int keyCount, int colCount, int joinCount)
	{
		ByteBuffer specData = getSpecData();
		
		// Wrappers are built in the order tables, keys, columns, joins, which is the same order
		// calcNeededBufferSize sums their sizes; the two must stay aligned.
		tableWrappers = new BSVWTableBbImpl[tableCount];
		int i = 0;
		for (i = 0; i < tableCount; i++)
		{
			tableWrappers[i] = new BSVWTableBbImpl(specData);
		}

		keyWrappers = new DBREFBbImpl[keyCount];
		for (i = 0; i < keyCount; i++)
		{
			keyWrappers[i] = new DBREFBbImpl(specData);
		}

		colWrappers = new BSVWColumnBbImpl[colCount];
		for (i = 0; i < colCount; i++)
		{
			colWrappers[i] = new BSVWColumnBbImpl(specData);
		}

		joinWrappers = new BSVWJoinBbImpl[joinCount];
		for (i = 0; i < joinCount; i++)
		{
			joinWrappers[i] = new BSVWJoinBbImpl(specData);
		}		
	}
	
     protected void setupStructureAttributes()
     {
         ByteBuffer specData = getSpecData();
 
         // The header fields are built in a fixed order from the same buffer, and the constructor
         // that reads an existing buffer takes its counts from them, so this must run before
         // setupCollections.
         lVarLen = new SpecFieldLVARLEN(specData);
 		idFormatNum = new SpecFieldUInt(specData);
 		szView = new SpecFieldNID(specData);
 		szDescription = new SpecFieldString(60, specData);
 		nTableCount = new SpecFieldUShort(specData);
 		nPrimaryKeyColumnCount = new SpecFieldUShort(specData);
 		nColumnCount = new SpecFieldUShort(specData);
 		nJoinCount = new SpecFieldUShort(specData);
 		szSystemCode = new SpecFieldString(4, specData);
 		szBusinessViewUse = new SpecFieldString(BSVW_USE_LENGTH, specData);
 		idStyle = new SpecFieldInt(specData);
 		nType = new SpecFieldShort(specData);
 		szTable  = new SpecFieldNID(specData);
 		nativeAlignMember = new JdeNativeAlignmentMember(specData);

		super.dumpFieldValues();
    }

    /**
     * Returns the name of the business view.
     * @return The name of the business view.
     */
    public NID getSzView()
    {
        return szView.getNID();
    }

    /**
     * Sets the business view name property.
     * @param o The object to set as the business view name.
     */
    public void setSzView(NID o)
    {
        szView.setNID(o);
    }

    /**
     * Returns the style of this business view.
     * @return The style of this business view.
     */
    public int getIdStyle()
    {
        return idStyle.getValue();
    }

    public BitSet getIdStyleBitSet()
    {
        // Style bits are not decoded by this implementation; always empty.
        BitSet aReturn = new BitSet(32);

        return aReturn;
    }

    /**
     * Sets the style property of this business view.
     * @param i The style to set for this business view.
     */
    public void setIdStyle(int i)
    {
        idStyle.setValue(i);
    }

    public void setIdStyle(BitSet bs)
    {
        // Bit set styles are not stored by this implementation.
    }

    /**
     * Returns the type of this business view.
     * @return The type of this business view.
     */
    public IBSVW.Types getNType()
    {
        return IBSVW.Types.getEnumFromNum(nType.getValue());
    }

    /**
     * Sets the type of this business view object.
     * @param i The type of this business view.
     */
    public void setNType(IBSVW.Types i)
    {
        nType.setValue(i.toShort());
    }

    /**
     * Returns a value for internal E1 metadata usage that correlates to this business view.
     * @return A value for internal E1 metadata usage that correlates to this business view.
     */
    public NID getSzTable()
    {
        return szTable.getNID();
    }

    /**
     * Returns the descriptive name of this business view.
     * @return The descriptive name of this business view.
     */
    public String getSzDescription()
    {
        return szDescription.toString();
    }

    /**
     * Returns the E1 system code.
     * @return The E1 system code.
     */
    public String getSzSystemCode()
    {
        return szSystemCode.toString();
    }

    /**
     * Returns the current business view usage.
     * @return The current business view usage.
     */
    public String getSzBusinessViewUse()
    {
        return szBusinessViewUse.toString();
    }

    /**
     * Sets the value used to correlate with other internal metadata.
     * @param s The value used to correlate with other internal metadata.
     */
    public void setSzTable(NID s)
    {
        szTable.setNID(s);
    }

    /**
     * Sets the descriptive name of this business view.
     * @param s The descriptive name of this business view.
     */
    public void setSzDescription(String s)
    {
        szDescription.setString(s);
    }

    /**
     * Set the E1 system code.
     * @param s The E1 system code.
     */
    public void setSzSystemCode(String s)
    {
        szSystemCode.setString(s);
    }

    /**
     * Set the business view usage.
     * @param s The business view usage.
     */
    public void setSzBusinessViewUse(String s)
    {
        szBusinessViewUse.setString(s);
    }

    /**
     * Returns the collection of available tables for this business view.
     * @return The collection of available tables for this business view.
     */
    public java.util.Collection getTables()
    {
        // The list is a fixed-size view over the wrapper array: add and remove throw, and a zero
        // count gives an empty list, never null.
        return Arrays.asList(tableWrappers);
    }

    /**
     * Returns the collection of available columns for this business view.
     * @return The collection of available columns for this business view.
     */
    public java.util.Collection getColumns()
    {
        // Fixed-size view over the column wrappers; the size always equals the column count.
        return Arrays.asList(colWrappers);
    }

    /**
     * Returns the collection of available joins for this business view.
     * @return The collection of available joins for this business view.
     */
    public java.util.Collection getJoins()
    {
        // Fixed-size view over the join wrappers.
        return Arrays.asList(joinWrappers);
    }

    public String[] getGTDataStructures()
    {
        return mGTWrapper.getGTDataStructures();
    }

    /**
     * Adds a data structure to the list of data structures used from business logic to
     * aid in the transfer of data required by the service.
     * @param ds The name of the data structure to add.
     */
    public void addGTDataStructure(NID ds)
    {
        mGTWrapper.addGTDataStructure(ds);
    }

    /**
     * Removes a data structure from the list of data structures used from business logic to
     * aid in the transfer of data required by the service.
     * @param ds The name of the data structure to remove.
     */
    public void removeGTDataStructure(NID ds)
    {
        // Always throws; entries can only be added, never removed.
        throw new UnsupportedOperationException("removeGTDataStructure is not supported for c-structure wrappers.");
    }

    /**
     * Returns a collection of primary key definitions.
     * @return A collection of primary key definitions.
     */
    public java.util.Collection getKeys()
    {
        // Fixed-size view over the key wrappers.
        return Arrays.asList(keyWrappers);
    }

    private static int calcNeededBufferSize(final int tableCount, final int colCount, final int keyCount, final int joinCount,
                                                final int gtCount)
    {
		int returnLen = 0;
		
		// The running total is passed for each array so its size can depend on the offset where
		// the array begins.
		returnLen += getNeededBufferSize(BSVWBbImpl.class);

		// Each count is stored in a 16-bit field through a short cast, so a count must be at most
		// 65535 to read back as the same number the arrays were sized with.
		returnLen += getNeededBufferSizeForArray(tableCount, BSVWTableBbImpl.class, returnLen);

		returnLen += getNeededBufferSizeForArray(keyCount, DBREFBbImpl.class, returnLen);

		returnLen += getNeededBufferSizeForArray(colCount, BSVWColumnBbImpl.class, returnLen);

		returnLen += getNeededBufferSizeForArray(joinCount, BSVWJoinBbImpl.class, returnLen);

		// The GT header and its entries come after the joins, matching the point where the
		// constructors create mGTWrapper.
		returnLen += getNeededBufferSize(BSVWGTHeaderBbImpl.class);
		
		returnLen += getNeededBufferSizeForArray(gtCount, BSVWGTBbImpl.class, returnLen);
		
		return returnLen;
	}

    public static int getUnknownFieldSize(Field f)
    {
        int returnSize = 0;

        try
        {
            if(f.equals(BSVWBbImpl.class.getDeclaredField("szDescription")))
            {
                // 122 is 2 × 60 + 2, matching the 60-character length given to szDescription in
                // setupStructureAttributes; the two must change together.
                returnSize = 122;
            }
            else if(f.equals(BSVWBbImpl.class.getDeclaredField("szSystemCode")))
            {
                // 10 is 2 × 4 + 2 for the 4-character system code.
                returnSize = 10;
            }
            else if(f.equals(BSVWBbImpl.class.getDeclaredField("szBusinessViewUse")))
            {
                // 10 is 2 × BSVW_USE_LENGTH + 2; a change to that constant needs a change here.
                returnSize = 10;
            }
            else
            {
                // Any field not listed here stops size calculation with an error rather than
                // guessing a size.
                throw new AssertionError(f.getName() + " attribute needs to be supported by getUnknownFieldSize()." );
            }
        }
        catch(NoSuchFieldException nsfe)
        {
            // Raised when one of the fields named above is renamed or removed; it is logged and
            // rethrown, so it is never silently ignored.
            AssertionError ae = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");

            sE1Logger.severe(25, null, null, null, ae);

            throw ae;
        }

        return returnSize;
    }

	private void initBuffer()
	{
		// Records the full buffer length; this relies on getByteBuffer returning a buffer whose
		// limit is exactly the size computed by calcNeededBufferSize.
		lVarLen.setValue(getSpecData().limit());
		// Every newly built object gets this format number; objects read from an existing buffer
		// keep whatever value the buffer holds.
		idFormatNum.setValue(ID_BOB_HEADER_B9_SP4);
		// Runs last in the constructor because it reads the wrapper array lengths, which exist
		// only after setupCollections.
		nColumnCount.setValue((short)colWrappers.length);
		nJoinCount.setValue((short)joinWrappers.length);
		nTableCount.setValue((short)tableWrappers.length);
		nPrimaryKeyColumnCount.setValue((short)keyWrappers.length);
	}

    @Override
    protected Object getFieldValue(Field i_field) throws IllegalAccessException
    {
        // Runs inside this class so that reflective reads of its private fields pass Java's access
        // check.
        return i_field.get(this);
    }

    /**{@inheritDoc}*/
    public JdeSpecType getSpecType() 
    {
        return JdeSpecType.BUSVIEW;
    }

    /**{@inheritDoc}*/
    public String getID() 
    {
        return TypeUtils.getObjectID(this);
    }

    /**
     * This method is present to allow access to the general metadata interface.  It is not
     * supported by this implementation.
     * 
     * @param i_userLogin user login information
     * @param i_key business view id
     * @return <code>null</code>.  Not supported by this implementation.
     */
    public IBSVWOLInfo getOLInfo(final UserLoginInfo i_userLogin, final String i_key) 
    {
        // Always returns null, whatever the arguments.
        return null;
    }

}
