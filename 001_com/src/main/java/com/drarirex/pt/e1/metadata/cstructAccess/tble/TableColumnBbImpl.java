/*
 * Maps one native table-column spec structure onto a ByteBuffer and exposes it as an ITableColumn.
 * Each constructor walks the buffer once in setupStructureAttributes, creating typed SpecField
 * views in the native field order and padding at fixed points. A nested MainColumnBbImpl covers
 * the leading column block, and the private DDDictImpl reads and writes the dictionary part of the
 * same fields. Six variable-length strings follow the fixed part; their byte counts sit in the
 * size fields. calcNeededBufferSize and the two-argument constructor derive these counts the same
 * way, so the space a caller reserves matches what the constructor walks.
 */
package com.drarirex.pt.e1.metadata.cstructAccess.tble;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.dictionary.IDDDict;
import com.drarirex.pt.e1.base.metadata.dictionary.IDDictSetter;
import com.drarirex.pt.e1.base.metadata.tble.IDDCLMN;
import com.drarirex.pt.e1.base.metadata.tble.ITableColumn;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.SystemCode;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldChar;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class TableColumnBbImpl extends MDObjBbImpl implements
		ITableColumn
{
	/**
	 * Shared by the outer class and both nested classes; every severe or debug call here uses the
	 * same numeric first argument, 25.
	 */
	private static final E1Logger sE1Logger 	  = JdeLog.getE1Logger(TableColumnBbImpl.class.getName());

	// The declaration order of the structure fields below mirrors the layout of the native structure.

	/**
	 * Nested main column structure (SQL name, special flag, column pointer, security flag).
	 */
	private MainColumnBbImpl mMainCol;
	private SpecFieldNID mSzDict;
	private SpecFieldString mSzSystemCode;
	private SpecFieldUInt mIdEverestType;
	private SpecFieldUInt mNLength;
	private SpecFieldUShort mNDecimals;
	private SpecFieldUShort mNDispDecimals;
	private SpecFieldUInt mIdEditBhvr;
	private SpecFieldUInt mIdDispBhvr;
	private SpecFieldUShort mNNextNumberIndex;
	private SpecFieldString mSzNextNumberSystem;
	private SpecFieldUInt 		mIdStyle;
	/**
	 * Only the two-argument constructor sets this; it holds the bytes past the fixed part, which
	 * are the six string data fields plus any padding between them.
	 */
	private SpecFieldUInt 		mLAddedSize;
	/** How many bytes are stored as variable length null-terminated string data. */
	private SpecFieldUShort mCSizeDfltValue;
	/**
	 * Like mCSizeDfltValue, these five hold the byte counts of the matching variable-length data
	 * fields declared further down, in the same order.
	 */
	private SpecFieldUShort mCSizeAS400EditRule;
	private SpecFieldUShort mCSizeAS400EditParm1;
	private SpecFieldUShort mCSizeAS400EditParm2;
	private SpecFieldUShort mCSizeAS400DispRule;
	private SpecFieldUShort mCSizeAS400DispParm;
	/**
	 * Pointer-sized slots with no accessor in this class; they still have to be mapped so the
	 * fields after them land at the right offsets.
	 */
	private SpecFieldLPVOID mSzDfltValue;
	private SpecFieldLPVOID mSzAS400EditRule;
	private SpecFieldLPVOID mSzAS400EditParm1;
	private SpecFieldLPVOID mSzAS400EditParm2;
	private SpecFieldLPVOID mSzAS400DispRule;
	private SpecFieldLPVOID mSzAS400DispParm;
	private SpecFieldLPVOID mHNode;
	private SpecFieldUShort mCCanHaveSecurity;
	private SpecFieldInt mNCopy;
	private SpecFieldInt mNCurrency;	// 0 = not currency
	private SpecFieldChar mCType;
	private SpecFieldNID mSzAS400Class;
	private SpecFieldString mSzLongName; 		// Long Dictionary Name
	private SpecFieldNID mSzSearchFormName;
	private SpecFieldString mSzEditRuleBFName;
	private SpecFieldString mSzDispRuleBFName;
	private SpecFieldChar  mCGlossaryGroup;
	private SpecFieldChar  mCErrorLevel;
	private SpecFieldUShort mNControlType;
	private SpecFieldChar  mCReserved1;			// reserved
	private SpecFieldChar  mCReserved2;			// reserved
	private SpecFieldChar  mCReserved3;			// reserved
	private SpecFieldUInt mIdBehavior;
	private SpecFieldNID mSzDsTmplName;
	/**
	 * These six must be created after the size fields hold their final values, because each one's
	 * character count is derived from its size field.
	 */
	private SpecFieldString mSzDfltValueData;
	private SpecFieldString mSzAS400EditRuleData;
	private SpecFieldString mSzAS400EditParm1Data;
	private SpecFieldString mSzAS400EditParm2Data;
	private SpecFieldString mSzAS400DispRuleData;
	private SpecFieldString mSzAS400DispParmData;
	/**
	 * Inner class used to implement IDDictSetter.
	 */
	private DDDictImpl mDictImpl = new DDDictImpl ();

	/**
	 * Constructor that allows the caller to set the byte buffer.
	 *
	 * @param bb a byte buffer used
	 */
	public TableColumnBbImpl (final ByteBuffer bb)
	{
		// Mapping runs with no source column, so the variable-length string fields take their
		// lengths from the size fields as they stand in the buffer.
		super (bb);
		setupStructureAttributes ();
	}

	/**
	 * This constructor allows a table column to be constructed and the AddedSize
	 * to be calculated based upon the data size of the table column.
	 *
	 * @param bb a byte buffer used
	 * @param aTableColumn {@link ITableColumn} instance that represents the structure
	 */
	public TableColumnBbImpl (final ByteBuffer bb, final ITableColumn aTableColumn)
	{
		// The super call has to come first so the spec data buffer is in place before the fields
		// are mapped onto it.
		super (bb);
		// Setup the structure attributes and having the number of bytes for the
		// array initialized.
		setupStructureAttributes (aTableColumn);

		// The current position() of the byte buffer minus where the structure
		// started in the buffer itself minus the structure size.
		int addedSize = bb.position () - (getByteBufferStartPos () + getDataSize ());

		// Make sure the added size is not negative.
		if (addedSize < 0)
		{
			if (sE1Logger.isDebug ())
			{
				final StringBuffer logMsg = new StringBuffer (286);
				logMsg.append ("TableColumnBbImpl - setting lAddedSize to zero");
				logMsg.append (" because the calculated size is ");
				logMsg.append (addedSize);
				sE1Logger.debug (25,
						logMsg.toString (),
						null,
						null,
						(Throwable)null);
			}
			// A negative result means the buffer position ended inside the fixed part, so storing
			// it would give a meaningless added size.
			addedSize = 0;
		}

		// Worked example: with the structure starting at 64, a data size of 392 and the position
		// at 480 after the string data, the added size is 480 - (64 + 392) = 24.
		mLAddedSize.setValue (addedSize);
	}

	/**
	 * Returns the value of the given field of this object.
	 *
	 * @param aField the field in question
	 * @return object associated with the field from this base byte buffer object
	 * @throws IllegalAccessException thrown if the field is not accessible
	 */
	@Override
	protected Object getFieldValue (final Field aField)
		throws IllegalAccessException
	{
		// Overridden here so the reflective read runs inside this class, whose code may access its
		// own private fields.
		return aField.get (this);
	}

	@Override
	protected void setupStructureAttributes ()
	{
		// The no-argument form is the hook the base class declares; passing null keeps whatever
		// the size fields already hold.
		setupStructureAttributes (null);
	}

	/**
	 * Maps the structure fields onto the spec data buffer. When a table column
	 * is given, the sizes of the variable length strings are taken from its
	 * dictionary item before the string data fields are created.
	 */
	private void setupStructureAttributes (final ITableColumn aTableColumn)
	{
		// Each SpecField constructor below takes its slot at the buffer's current position, so the
		// order of the statements is the native field order and must not be changed.
		final ByteBuffer bb = getSpecData ();

		// This position has to factor into the byte alignment calculation.
		final int initPosition = bb.position ();

		// The nested constructor also pads the buffer to the nested structure's alignment, so
		// mSzDict starts right after that padding.
		mMainCol   = new MainColumnBbImpl (bb);	//SQLName + Special + lpColumn + ColHasSec
		mSzDict      = new SpecFieldNID (bb);
		mSzSystemCode  = new SpecFieldString (4, bb);
		// Padding is computed relative to initPosition, the start of this structure, not the start
		// of the buffer, so the padding is the same wherever the structure sits in the buffer.
		MDObjBbImpl.calc64BitStructureAlignment (bb, initPosition);
		mIdEverestType = new SpecFieldUInt (bb);
		mNLength = new SpecFieldUInt (bb);
		mNDecimals = new SpecFieldUShort (bb);
		mNDispDecimals = new SpecFieldUShort (bb);
		mIdEditBhvr = new SpecFieldUInt (bb);
		mIdDispBhvr = new SpecFieldUInt (bb);
		mNNextNumberIndex = new SpecFieldUShort (bb);
		mSzNextNumberSystem = new SpecFieldString (4, bb);
		mIdStyle = new SpecFieldUInt (bb);
		mLAddedSize = new SpecFieldUInt (bb);
		mCSizeDfltValue = new SpecFieldUShort (bb);
		mCSizeAS400EditRule = new SpecFieldUShort (bb);
		mCSizeAS400EditParm1 = new SpecFieldUShort (bb);
		mCSizeAS400EditParm2 = new SpecFieldUShort (bb);
		mCSizeAS400DispRule = new SpecFieldUShort (bb);
		mCSizeAS400DispParm = new SpecFieldUShort (bb);
		// Padding before the block of pointer-sized fields that starts with mSzDfltValue.
		MDObjBbImpl.calc64BitStructureAlignment (bb, initPosition);
		mSzDfltValue = new SpecFieldLPVOID (bb);
		mSzAS400EditRule = new SpecFieldLPVOID (bb);
		mSzAS400EditParm1 = new SpecFieldLPVOID (bb);
		mSzAS400EditParm2 = new SpecFieldLPVOID (bb);
		mSzAS400DispRule = new SpecFieldLPVOID (bb);
		mSzAS400DispParm = new SpecFieldLPVOID (bb);
		mHNode = new SpecFieldLPVOID (bb);
		mCCanHaveSecurity = new SpecFieldUShort (bb);
		mNCopy = new SpecFieldInt (bb);
		// A third padding point, placed after mNCopy and before mNCurrency.
		MDObjBbImpl.calc64BitStructureAlignment (bb, initPosition);
		mNCurrency = new SpecFieldInt (bb);
		mCType = new SpecFieldChar (bb);
		mSzAS400Class = new SpecFieldNID (bb);
		mSzLongName = new SpecFieldString (40, bb);		// Long Dictionary Name
		mSzSearchFormName = new SpecFieldNID (bb);
		mSzEditRuleBFName = new SpecFieldString (32, bb);
		mSzDispRuleBFName = new SpecFieldString (32, bb);
		mCGlossaryGroup = new SpecFieldChar (bb);
		mCErrorLevel = new SpecFieldChar (bb);
		mNControlType = new SpecFieldUShort (bb);
		mCReserved1 = new SpecFieldChar (bb);
		mCReserved2 = new SpecFieldChar (bb);
		mCReserved3 = new SpecFieldChar (bb);
		mIdBehavior = new SpecFieldUInt (bb);
		mSzDsTmplName = new SpecFieldNID (bb);

		//
		// Align the buffer position to be at the beginning
		// of the next structure.
		//
		MDObjBbImpl.alignBufferPosition (bb, getStructureSizes (getClass ()) [1]);

		// With a source column the six sizes come from its dictionary strings and replace the
		// values just mapped, so the data fields created below get room for those strings.
		if (aTableColumn != null)
		{
			IDDDict ddDict = aTableColumn.getDDict ();

			// The character length goes through SpecFieldString.getNumBytes, the same conversion
			// calcNeededBufferSize uses, so the space reserved and the space walked here agree.
			mCSizeDfltValue.setValue (SpecFieldString.getNumBytes (ddDict.getDefaultValue ().length ()));
			mCSizeAS400EditRule.setValue (SpecFieldString.getNumBytes (ddDict.getEditRule ().length ()));
			mCSizeAS400EditParm1.setValue (SpecFieldString.getNumBytes (ddDict.getEditParm1 ().length ()));
			mCSizeAS400EditParm2.setValue (SpecFieldString.getNumBytes (ddDict.getEditParm2 ().length ()));
			mCSizeAS400DispRule.setValue (SpecFieldString.getNumBytes (ddDict.getDisplayRule ().length ()));
			mCSizeAS400DispParm.setValue (SpecFieldString.getNumBytes (ddDict.getDisplayParm ().length ()));
		}

		// Variable length string data follows the fixed part of the structure.
		mSzDfltValueData        = new SpecFieldString (SpecFieldString.getNumChars (mCSizeDfltValue.getValue ()), bb);
		// Each data field's character count is the size field turned back through getNumChars; an
		// empty dictionary string gives whatever getNumBytes returns for a length of 0.
		mSzAS400EditRuleData    = new SpecFieldString (SpecFieldString.getNumChars (mCSizeAS400EditRule.getValue ()), bb);
		mSzAS400EditParm1Data   = new SpecFieldString (SpecFieldString.getNumChars (mCSizeAS400EditParm1.getValue ()), bb);
		mSzAS400EditParm2Data   = new SpecFieldString (SpecFieldString.getNumChars (mCSizeAS400EditParm2.getValue ()), bb);
		mSzAS400DispRuleData    = new SpecFieldString (SpecFieldString.getNumChars (mCSizeAS400DispRule.getValue ()), bb);
		mSzAS400DispParmData    = new SpecFieldString (SpecFieldString.getNumChars (mCSizeAS400DispParm.getValue ()), bb);
	}

	/**
	 * Computes how many bytes a buffer needs for this structure plus the column's six dictionary
	 * strings. The fixed size comes from the class layout. The strings are then added one at a
	 * time in the same order as the data fields in setupStructureAttributes. Each call is passed
	 * the running total plus byteAlignmentSize as its offset, so each string's padding depends on
	 * the strings added before it.
	 */
	public static int calcNeededBufferSize (final ITableColumn aTableColumn, final int byteAlignmentSize)
	{
		// Fixed part only: the size MDObjBbImpl derives from this class's declared fields for the
		// given alignment.
		int retVal = MDObjBbImpl.getNeededBufferSize (TableColumnBbImpl.class, byteAlignmentSize);
		IDDDict ddDict = aTableColumn.getDDict ();

		// aTableColumn and its dictionary strings are dereferenced without checks, so every one of
		// the six must be non-null.
		retVal += MDObjBbImpl.calcAlignedSize (retVal +  byteAlignmentSize,
				  	  					  		 SpecFieldString.getNumBytes (ddDict.getDefaultValue ().length ()),
				  	  					  		 SpecFieldString.BYTE_ALIGNMENT_SIZE);
		retVal += MDObjBbImpl.calcAlignedSize (retVal +  byteAlignmentSize,
				   				  			 SpecFieldString.getNumBytes (ddDict.getEditRule ().length ()),
				   				  			 SpecFieldString.BYTE_ALIGNMENT_SIZE);
		retVal += MDObjBbImpl.calcAlignedSize (retVal +  byteAlignmentSize,
				   				  			 SpecFieldString.getNumBytes (ddDict.getEditParm1 ().length ()),
				   				  			 SpecFieldString.BYTE_ALIGNMENT_SIZE);
		retVal += MDObjBbImpl.calcAlignedSize (retVal +  byteAlignmentSize,
				   				  			 SpecFieldString.getNumBytes (ddDict.getEditParm2 ().length ()),
				   				  			 SpecFieldString.BYTE_ALIGNMENT_SIZE);
		retVal += MDObjBbImpl.calcAlignedSize (retVal +  byteAlignmentSize,
				   				  			 SpecFieldString.getNumBytes (ddDict.getDisplayRule ().length ()),
				   				  			 SpecFieldString.BYTE_ALIGNMENT_SIZE);
		retVal += MDObjBbImpl.calcAlignedSize (retVal +  byteAlignmentSize,
				   				  			 SpecFieldString.getNumBytes (ddDict.getDisplayParm ().length ()),
				   				  			 SpecFieldString.BYTE_ALIGNMENT_SIZE);
		return retVal;
	}

	/**
	 * Returns the number of bytes used by the fixed length character fields of
	 * this structure; the variable length string data fields report 0.
	 */
	public static int getUnknownFieldSize (final Field aField)
	{
		// Each lookup is by declared field name, so renaming one of these fields without changing
		// its string here ends in the NoSuchFieldException branch.
		try
		{
			if (aField.equals (TableColumnBbImpl.class.getDeclaredField ("mSzSystemCode")))
			{
				// Each nonzero size equals (the character count passed to SpecFieldString in
				// setupStructureAttributes + 1) * 2. Here 4 gives 10; likewise 40 gives 82 and 32
				// gives 66. Keep the two places in step.
				return 10;
			}
			else if (aField.equals (TableColumnBbImpl.class.getDeclaredField ("mSzNextNumberSystem")))
			{
				return 10;
			}
			else if (aField.equals (TableColumnBbImpl.class.getDeclaredField ("mSzLongName")))
			{
				return 82;
			}
			else if (aField.equals (TableColumnBbImpl.class.getDeclaredField ("mSzEditRuleBFName")))
			{
				return 66;
			}
			else if (aField.equals (TableColumnBbImpl.class.getDeclaredField ("mSzDispRuleBFName")))
			{
				return 66;
			}
			else if (aField.equals (TableColumnBbImpl.class.getDeclaredField ("mSzDfltValueData")))
			{
				// The six data fields report 0 because their real size depends on the column;
				// calcNeededBufferSize adds it separately.
				return 0;
			}
			else if (aField.equals (TableColumnBbImpl.class.getDeclaredField ("mSzAS400EditRuleData")))
			{
				return 0;
			}
			else if (aField.equals (TableColumnBbImpl.class.getDeclaredField ("mSzAS400EditParm1Data")))
			{
				return 0;
			}
			else if (aField.equals (TableColumnBbImpl.class.getDeclaredField ("mSzAS400EditParm2Data")))
			{
				return 0;
			}
			else if (aField.equals (TableColumnBbImpl.class.getDeclaredField ("mSzAS400DispRuleData")))
			{
				return 0;
			}
			else if (aField.equals (TableColumnBbImpl.class.getDeclaredField ("mSzAS400DispParmData")))
			{
				return 0;
			}
			else
			{
				// A field of this class that needs a size and is not listed here fails loudly
				// rather than being given a wrong size.
				final AssertionError ae =
					new AssertionError (aField.getName () + " attribute needs to be " +
							"supported by getUnknownFieldSize().");
				throw ae;
			}
		}
		catch (final NoSuchFieldException e)
		{
			// The name strings above no longer match a declared field; the error is logged at
			// severe before it is rethrown.
			final AssertionError ae =
				new AssertionError ("Could not find known attribute name!  " +
					"Name of attribute could have changed.");
			sE1Logger.severe (25, null, null, null, ae);
			throw ae;
		}
	}

	/**
	 * Get the size and alignment size of a complex type field.
	 *
	 * @param aField a field
	 * @return if the field is a complex type - if it is then it returns an array (of 2 int's) representing it's size and alignment size, null otherwise.
	 */
	public static int[] getComplexTypeFieldAndAlignmentSize (final Field aField)
	{
		try
		{
			int[] retVal = null;
			// Only mMainCol counts as a complex field here; its size and alignment come from the
			// nested class's own layout, and every other field gives null.
			if (aField.equals (TableColumnBbImpl.class.getDeclaredField ("mMainCol")))
			{	// SQLName + Special + lpColumn + ColHasSec
				retVal = MDObjBbImpl.getStructureSizes (MainColumnBbImpl.class);
			}
			return retVal;
		}
		catch (final NoSuchFieldException e)
		{
			final AssertionError ae =
				new AssertionError ("Could not find known attribute name!  " +
					"Name of attribute could have changed.");
			sE1Logger.severe (25, null, null, null, ae);
			throw ae;
		}
	}

	/**
	 * Unlike the String overload below, a null name is rejected here with an
	 * IllegalArgumentException.
	 */
	public void setColumnName (ITableColumn.SQLColumnName aSQLColumnName)
	{
		if (aSQLColumnName == null)
		{
			throw new IllegalArgumentException ("sqlColName cannot be null.");
		}

		mMainCol.mSzSQLName.setString (aSQLColumnName.toString ());
 	}

	/**
	 * Any nonzero stored value reads as true; the setter below only ever writes 0 or 1.
	 */
	public boolean isSpecial () {	return (mMainCol.mCSpecial.getValue () != 0); }
	public void setSpecial (boolean aSpecial)
	{
		mMainCol.mCSpecial.setValue ((aSpecial == false) ? 0 : 1);
	}

	public boolean hasSecurity() { 	return (mMainCol.mBColHasSecurity.getValue () != 0); }
	public void setSecurity (boolean aSecurity)
	{
		mMainCol.mBColHasSecurity.setValue ((aSecurity == false) ? 0 : 1);
	}

	/**
	 * The returned object writes straight into this instance's fields, so changes made through it
	 * show up in this column's buffer.
	 */
	public IDDictSetter getDDict () { return (mDictImpl); }
	/**
	 * This structure has no slot for a table name or a sequence number, so the getters and setters
	 * for them throw.
	 */
	public String getTableName () { throw new UnsupportedOperationException ("Not supported in this implementation."); }
	public String getColumnAlias () { return (mSzDict.toString()); }
	public String getColumnName () { return (mMainCol.mSzSQLName.toString()); }
	public int getSequenceNumber() { throw new UnsupportedOperationException ("Not supported in this implementation."); }

	public void setTableName (NID aNID) { throw new UnsupportedOperationException ("Not supported in this implementation."); }
	/**
	 * The column alias and the dictionary name share mSzDict, so this does the same as
	 * DDDictImpl.setDictName but without its null check.
	 */
	public void setColumnAlias (NID aNID) { mSzDict.setNID (aNID); }
	/**
	 * No null check, unlike the SQLColumnName overload.
	 */
	public void setColumnName (String aColumnName) { mMainCol.mSzSQLName.setString (aColumnName); }
	public void setSequenceNumber (short aSequenceNumber) { throw new UnsupportedOperationException ("Not supported in this implementation."); }

	public int compareTo (Object o1)
	{
		final long lseq = ((IDDCLMN) o1).getSequenceNumber ();
		return (int)(getSequenceNumber () - lseq);
	}

	/**
	 * Concrete implementation of IDDictSetter to set and get values.
	 */
	private class DDDictImpl implements IDDictSetter
	{
		/**
		 * mSzDict also backs getColumnAlias, so setting the dictionary name changes the column
		 * alias too.
		 */
		public void setDictName (NID aDictName)
		{
			if (aDictName == null)
			{
				throw new IllegalArgumentException ("dict cannot be null");
			}
			mSzDict.setNID (aDictName);
		}
		public void setLongname (IDDictSetter.DDLongName aDDLongName)
		{
			if (aDDLongName == null)
			{
				throw new IllegalArgumentException ("Long name cannot be null.");
			}
			mSzLongName.setString (aDDLongName.toString ());
		}
		/**
		 * A null system code is passed on to setString as null rather than rejected.
		 */
		public void setSystemCode (SystemCode aSystemCode)
		{
			String sysCode = null;
			if (aSystemCode != null)
			{
				sysCode = aSystemCode.toString ();
			}

			mSzSystemCode.setString (sysCode);
		}
		/**
		 * These setters dereference their argument with no null check, so a null argument throws
		 * NullPointerException.
		 */
		public void setJdeEVDT (JdeEVDT aJdeEVDT) { mIdEverestType.setValue (aJdeEVDT.toInt ()); }
		public void setLength (int aLength) { mNLength.setValue (aLength); }
		public void setDecimals (UnsignedShort aDecimals) { mNDecimals.setValue (aDecimals.toInt ()); }
		public void setDispDecimals (UnsignedShort aDispDecimals)
		{
			mNDispDecimals.setValue (aDispDecimals.toInt ());
		}
		public void setSearchFormName (NID aSearchFormName)
		{
			mSzSearchFormName.setNID (aSearchFormName);
		}
		public void setNextNumberIndex (UnsignedShort aNextNumberIndex)
		{
			mNNextNumberIndex.setValue (aNextNumberIndex.toInt ());
		}
		public void setNextNumberSystem (SystemCode aNextNumberSystem)
		{
			String nextNumberSystemCode = null;
			if (aNextNumberSystem != null)
			{
				nextNumberSystemCode = aNextNumberSystem.toString ();
			}
			mSzNextNumberSystem.setString (nextNumberSystemCode);
		}
		public void setUpperCase (boolean bUpper)
		{
			try
			{
				// Style bit 1 marks upper case.
				if (bUpper) { mIdStyle.setBitValue (1L); }
				else
				{
					// The bit is removed only when it is set, so clearing a bit that is already
					// clear makes no call.
					if (mIdStyle.isBitValueSet (1))
					{
						mIdStyle.removeBitValue (1L);
					}
				}
			}
			catch (final Exception e)
			{
				StringBuffer strb = new StringBuffer (150);
				strb.append ("TableColumnBbImpl.setUpperCase: Exception has Occurred -  DDItem=");
				strb.append (mSzDict);
				strb.append (".  ");
				sE1Logger.severe (25, strb.toString () , null, null, e);
			}
		}
		public void setAllowsBlank (boolean bBlank)
		{
			try
			{
				// Style bit 2 is the blank style bit.
				if (bBlank) { mIdStyle.setBitValue (2L); }
				else
				{
					if (mIdStyle.isBitValueSet (2))
					{
						mIdStyle.removeBitValue (2L);
					}
				}
			}
			catch (final Exception e)
			{
				StringBuffer strb = new StringBuffer (150);
				strb.append ("TableColumnBbImpl.setAllowsBlank: Exception has Occurred -  DDItem=");
				strb.append (mSzDict);
				strb.append (".  ");
				sE1Logger.severe (25, strb.toString () , null, null, e);
			}
		}
		/**
		 * A null default value goes through as null. The text must fit the length this field was
		 * given at construction, which comes from the size fields.
		 */
		public void setDefaultValue (IDdOverrides.DefaultValue aDefaultValue)
		{
			String defaultValueInStringForm = null;
			if (aDefaultValue != null)
			{
				defaultValueInStringForm = aDefaultValue.toString ();
			}

			mSzDfltValueData.setString (defaultValueInStringForm);
		}

		public void setEditRule (IDdOverrides.EditRule aEditRule)
		{
			String editRuleInStringForm = null;
			if (aEditRule != null)
			{
				editRuleInStringForm = aEditRule.toString ();
			}
			mSzAS400EditRuleData.setString (editRuleInStringForm);
		}
		public void setEditParm1 (IDdOverrides.EditParm aEditParm1)
		{
			String editParm1InStringForm = null;
			if (aEditParm1 != null)
			{
				editParm1InStringForm = aEditParm1.toString ();
			}
			mSzAS400EditParm1Data.setString (editParm1InStringForm);
		}
		public void setEditParm2 (IDdOverrides.EditParm aEditParm2)
		{
			String editParm2InStringForm = null;
			if (aEditParm2 != null)
			{
				editParm2InStringForm = aEditParm2.toString ();
			}
			mSzAS400EditParm2Data.setString (editParm2InStringForm);
		}
		public void setEditRuleBFName (FunctionName aEditBF)
		{
			String functionNameInStringForm = null;
			if (aEditBF != null)
			{
				functionNameInStringForm = aEditBF.toString ();
			}
			mSzEditRuleBFName.setString (functionNameInStringForm);
		}
		public void setDisplayRule (IDdOverrides.DispRule aDisplayRule)
		{
			String dispRuleInStringForm = null;
			if (aDisplayRule != null)
			{
				dispRuleInStringForm = aDisplayRule.toString ();
			}
			mSzAS400DispRuleData.setString (dispRuleInStringForm);
		}
		public void setDisplayParm (IDdOverrides.DispParm aDisplayParm)
		{
			String dispParmInStringForm = null;
			if (aDisplayParm != null)
			{
				dispParmInStringForm = aDisplayParm.toString ();
			}
			mSzAS400DispParmData.setString (dispParmInStringForm);
		}
		public void setDisplayRuleBFName (FunctionName aDisplayBF)
		{
			String functionNameInStringForm = null;
			if (aDisplayBF != null)
			{
				functionNameInStringForm = aDisplayBF.toString ();
			}

			mSzDispRuleBFName.setString (functionNameInStringForm);
		}
		/**
		 * Stored as 1 or 0; canHaveSecurity treats any value above zero as true.
		 */
		public void setCanHaveSecurity (boolean bCanHaveSecurity) { mCCanHaveSecurity.setValue ((bCanHaveSecurity == false) ? 0 : 1); }
		public void setType (char aType) { mCType.setChar (aType); }
		public void setClass400 (NID aEverestClassName) { mSzAS400Class.setNID (aEverestClassName); }
		public void setGlossaryClass (char aGlossaryClass) { mCGlossaryGroup.setChar (aGlossaryClass); }
		public void setErrorLevel (char aErrorLevel) { mCErrorLevel.setChar (aErrorLevel); }
		public void setControlType (short aControlType) { mNControlType.setValue (aControlType); }
		/**
		 * Stored as 1 or 0; isCurrency reads any value above zero as true, and 0 means not
		 * currency.
		 */
		public void setCurrency (boolean bCurrency) { mNCurrency.setValue (bCurrency ? 1 : 0); }
		public NID getDictName () { return mSzDict.getNID (); }
		public String getLongname () { return mSzLongName.toString (); }
		public String getSystemCode () { return mSzSystemCode.toString (); }
		public int getEVDT () { return ((int) mIdEverestType.getValue ()); }
		/**
		 * Looks up the enum from the same stored number that getEVDT returns as a plain int.
		 */
		public JdeEVDT getJdeEVDT ()
		{ return JdeEVDT.getEnumFromNum ((int) mIdEverestType.getValue ()); }
		public int getLength () { return ((int) mNLength.getValue ()); }
		public int getDecimals () { return (mNDecimals.getValue ()); }
		public int getDispDecimals () { return (mNDispDecimals.getValue ()); }
		public NID getSearchFormName () { return mSzSearchFormName.getNID (); }

		public int getNextNumberIndex () { return (mNNextNumberIndex.getValue ()); }
		public String getNextNumberSystem () { return (mSzNextNumberSystem.toString ()); }
		public boolean isUpperCase ()
		{
			// Starts as false so that, if the bit check throws, the method logs the failure and
			// reports false instead of failing.
			boolean isUpperCase = false;

			try
			{
				isUpperCase = mIdStyle.isBitValueSet (1);
			}
			catch (final Exception e)
			{
				final StringBuffer strb = new StringBuffer (150);
				strb.append ("TableColumnBbImpl.isUpperCase: ");
				strb.append (" Exception has Occurred - DDItem=");
				strb.append (mSzDict);
				strb.append (".  ");
				sE1Logger.severe (25, strb.toString () , null, null, e);
			}

			return (isUpperCase);
		}
		public boolean allowsBlank ()
		{
			boolean allowsBlank = false;

			try
			{
				allowsBlank = mIdStyle.isBitValueSet (2);
			}
			catch (final Exception e)
			{
				final StringBuffer strb = new StringBuffer (150);
				strb.append ("TableColumnBbImpl.allowsBlank: ");
				strb.append (" Exception has Occurred - DDItem=");
				strb.append (mSzDict);
				strb.append (".  ");
				sE1Logger.severe (25, strb.toString () , null, null, e);
			}

			return (allowsBlank);
		}

		public String getDefaultValue () { return (mSzDfltValueData.toString ()); }
		public String getEditRule () { return (mSzAS400EditRuleData.toString ()); }
		public String getEditParm1 ()
		{
			return (mSzAS400EditParm1Data.toString ());
		}
		public String getEditParm2 ()
		{
			return (mSzAS400EditParm2Data.toString ());
		}
		public String getEditRuleBFName () { return (mSzEditRuleBFName.toString ()); }
		public String getDisplayRule ()
		{
			String displayRule = mSzAS400DispRuleData.toString ();
			// Worked example: a stored rule of "ABCDEFGH" comes back as "ABCDEF"; a rule of six
			// characters or fewer is returned unchanged.
			if (displayRule.length () > 6)
			{	// Only the first six characters are returned.
				displayRule = displayRule.substring (0, 6);
			}

			return displayRule;
		}
		public String getDisplayParm ()
		{
			return (mSzAS400DispParmData.toString ());
		}
		public String getDisplayRuleBFName ()
		{
			return (mSzDispRuleBFName.toString ());
		}
		public boolean canHaveSecurity () { return (mCCanHaveSecurity.getValue () > 0); }
		public char getType ()	{ return (mCType.getChar ()); }
		public NID getClass400 () { return (mSzAS400Class.getNID ()); }
		public char getGlossaryClass () { return (mCGlossaryGroup.getChar ()); }
		public char getErrorLevel () { return (mCErrorLevel.getChar ()); }
		/**
		 * The stored unsigned short is cast back to short, which brings back the value passed to
		 * setControlType.
		 */
		public short getControlType () { return ((short) mNControlType.getValue ()); }
		/**
		 * Descriptions and control text are not held in this structure, so these methods always
		 * throw.
		 */
		public String getDescription (String aDescription)
		{
			throw new UnsupportedOperationException ("Descriptions is not supported by this implementation.");
		}
		public boolean isCurrency () { return (mNCurrency.getValue () > 0); }
		public String getControlText (String aControlText, String aMethodName, int aLineNumber)
		{
			throw new UnsupportedOperationException ("Control text is not supported by this implementation.");
		}
		public String getControlText (String aControlText, String aMethodName, int aLineNumber, boolean bDefaultLanguage)
		{
			throw new UnsupportedOperationException ("Control text is not supported by this implementation.");
		}
	}

	/**
	 * Byte buffer that represents a main column.
	 */
	protected static class MainColumnBbImpl extends MDObjBbImpl
	{
		/**
		 * These four fields are only read and written through the outer class, which reaches them
		 * directly.
		 */
		private SpecFieldString mSzSQLName;
		private SpecFieldUShort mCSpecial;
		/**
		 * Mapped only so that mBColHasSecurity lands after this pointer-sized slot.
		 */
		@SuppressWarnings("unused")
		private SpecFieldLPVOID 		mLpColumn;
		/** 1 if the column has security applied to it.  Otherwise 0. */
		private SpecFieldInt 		mBColHasSecurity;

		/**
		 * Constructor parses the structure into more detailed byte buffers.
		 *
		 * @param bb the source byte buffer
		 */
		MainColumnBbImpl (final ByteBuffer bb)
		{
			super (bb);
			// Runs after the super call, like the outer constructor, so the spec data buffer is
			// set before the fields are mapped onto it.
			setupStructureAttributes ();

			//
			// Align the buffer position to be
			// at the beginning of the next structure.
			//
			MDObjBbImpl.alignBufferPosition (bb, getStructureSizes (getClass ()) [1]);
		}

		/**
		 * Returns the value of the given field of this object.
		 *
		 * @param aField the field in question
		 * @return object associated with the field from this base byte buffer object
		 * @throws IllegalAccessException thrown if the field is not accessible
		 */
		@Override
		protected Object getFieldValue (final Field aField)
			throws IllegalAccessException
		{
			return aField.get (this);
		}

		@Override
		protected void setupStructureAttributes ()
		{
			final ByteBuffer bb = getSpecData ();
			// This position has to factor into the byte alignment calculation.
			final int initPosition = bb.position ();

			// Must stay the first mapping, so the SQL name starts at the structure's initial
			// position.
			mSzSQLName	 = new SpecFieldString (30, bb);
			mCSpecial    = new SpecFieldUShort (bb);
			// Pads relative to this nested structure's own start, before the pointer field.
			MDObjBbImpl.calc64BitStructureAlignment (bb, initPosition);
			mLpColumn		= new SpecFieldLPVOID (bb);
			mBColHasSecurity	= new SpecFieldInt (bb);
		}

		/**
		 * Returns the number of bytes used by the fixed length character field
		 * of this structure.
		 */
		public static int getUnknownFieldSize (final Field aField)
		{
			try
			{
				// Only the SQL name needs a size from here; asking for any other field throws
				// AssertionError.
				if (aField.equals (MainColumnBbImpl.class.getDeclaredField ("mSzSQLName")))
				{
					// (30 + 1) * 2, matching the 30 characters passed to SpecFieldString in
					// setupStructureAttributes, in the same way as the outer class's sizes.
					return 62;
				}
				else
				{
					// The attribute that was requested to be handled is not known.
					final AssertionError ae =
						new AssertionError (aField.getName () + " attribute needs to be " +
								"supported by getUnknownFieldSize().");
					throw ae;
				}
			}
			catch (final NoSuchFieldException e)
			{
				final AssertionError ae =
					new AssertionError ("Could not find known attribute name!  " +
						"Name of attribute could have changed.");
				sE1Logger.severe (25, null, null, null, ae);
				throw ae;
			}
		}
	}
}
