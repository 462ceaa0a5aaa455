package com.drarirex.pt.e1.metadata.cstructAccess.dsobj;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Platforms;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteral;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.metadata.cstructAccess.MDObjBbImpl;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;

import java.nio.ByteBuffer;
import java.util.Vector;

/**
 * Maps each DSOBJ record type to the factory that wraps or creates it over a ByteBuffer, and holds
 * the shared DSOBJ size and alignment. Every DSOBJ here is laid out as a 2-byte record type
 * followed by a union of all the DSOBJ structures.
 */
public class DataStructObjectBbFactory
{
	private static DataStructObjectBbFactory  instance     = new DataStructObjectBbFactory();
	private static final E1Logger             sE1Logger    = JdeLog.getE1Logger(DataStructObjectBbFactory.class.getName());
	private static final int[]                dsoSizeAndAlignment;
	private static final IByteBufferDSOFactory[]  factories = new IByteBufferDSOFactory[DataStructObject.DataStructObjectRecordType.getNumberOfTypes()];
	
	/**
	 * The size and alignment must be computed in this block before any wrap or create call, since
	 * every position calculation below reads dsoSizeAndAlignment.
	 */
	static
	{
		final Vector  structFields = new Vector();

		//Record type field: 2 bytes with the short alignment
		structFields.add(new int[] { 2, SpecFieldShort.BYTE_ALIGNMENT_SIZE });
		
		// Index 0 holds the size and index 1 the alignment. Each call below keeps the larger value
		// in each slot, so the order of the calls does not matter.
		int[]  sizeAndAlignmentForUnion = { 0, 0 };
		
		//The union of all DSOBJ structures: largest size and strictest alignment.
		addStructToUnionCalculation(DSOBusViewTableColumnBbImpl.class,   sizeAndAlignmentForUnion);
		// Any new DSOBJ structure class must be added here too. Otherwise a larger structure would
		// overflow the computed union size.
		addStructToUnionCalculation(DSOCOMEventParameterBbImpl.class,    sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOConstantBbImpl.class,             sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSODictionaryDefaultBbImpl.class,    sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOFileIOBbImpl.class,               sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOFormatBbImpl.class,               sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOFormControlBbImpl.class,          sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOGridColumnBbImpl.class,           sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOHyperItemBbImpl.class,            sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOInputColumnBbImpl.class,          sizeAndAlignmentForUnion); 
		addStructToUnionCalculation(DSOIntegerBbImpl.class,              sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOMemberBbImpl.class,               sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSONIDBbImpl.class,                  sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOOutputColumnBbImpl.class,         sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOReportConstantBbImpl.class,       sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOReportSectionBbImpl.class,        sizeAndAlignmentForUnion); 
		addStructToUnionCalculation(DSOReportVariableBbImpl.class,       sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOSystemValueBbImpl.class,          sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOSystemVariableBbImpl.class,       sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOTabPageBbImpl.class,              sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOTableColumnBbImpl.class,          sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOTabularCellBbImpl.class,          sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOTabularRowBbImpl.class,           sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOTextSubstitutionBbImpl.class,     sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOTextVariableBbImpl.class,         sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOVariableBbImpl.class,             sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOERRefBbImpl.class,                sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOExpressionBbImpl.class,           sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOStructBbImpl.class,               sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOSpecialValueBbImpl.class,         sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOTextBbImpl.class,                 sizeAndAlignmentForUnion);
		addStructToUnionCalculation(DSOLiteralBbImplBase.class,          sizeAndAlignmentForUnion);

		// The union is added as a single field after the record type, so padding between the two
		// follows the union's strictest alignment.
		structFields.add(sizeAndAlignmentForUnion);	
		
		//For 32 bit, not calculated from JdeNativeAlignmentMember like 64 bit!
		if(Platforms.isUsing32BitESU())
		{
			// Zero size with alignment 1 adds nothing to the layout on 32-bit ESU.
			final int[] minSizeOfESU32bit = { 0, 1 };
						
			structFields.add(minSizeOfESU32bit);	
		}
		else
		{
			//Native alignment member size and alignment
			final int[] strictestAlign = { JdeNativeAlignmentMember.SIZE_BYTES, JdeNativeAlignmentMember.BYTE_ALIGNMENT_SIZE };
			// On 64 bit, this trailing member can raise the overall alignment to the native
			// alignment.
			structFields.add(strictestAlign);	
		}

		//Pass in a zero for leftovers calculation.
		dsoSizeAndAlignment = MDObjBbImpl.calcSizeAndAlignmentFromStructFields(structFields, 0);
		
		if(sE1Logger.isDebug())
		{
			final StringBuffer  msg = new StringBuffer(100+80+100);
			
			msg.append("DSOBJ size = "); 
			msg.append(dsoSizeAndAlignment[0]);
			msg.append(" DSOBJ alignment = "); 
			msg.append(dsoSizeAndAlignment[1]);
			
			sE1Logger.debug(25, msg.toString(), null, null, null);
		}
		
		// Every slot must be filled before first use. getFactory throws an Error for any slot left
		// null.
		factories[DataStructObject.DataStructObjectRecordType.UNDEFINED.getArrayIndex()]      = DSOUndefinedBbImpl.myFactory;
		
		//Do not support DBREF 
		factories[DataStructObject.DataStructObjectRecordType.DBREF.getArrayIndex()]          = DSOUndefinedBbImpl.myFactory;
		
		factories[DataStructObject.DataStructObjectRecordType.FORMCONTROL.getArrayIndex()]    = DSOFormControlBbImpl.myFactory;

		//Grid columns get their own factory instance per record type.
		factories[DataStructObject.DataStructObjectRecordType.GRIDCOLUMN.getArrayIndex()]     = new DSOGridColumnBbImpl.DSOBGridBbFactory(DataStructObject.DataStructObjectRecordType.GRIDCOLUMN);
		
		//Not supported, mapped to the undefined factory
		factories[DataStructObject.DataStructObjectRecordType.STABLECOLUMN.getArrayIndex()]   = DSOUndefinedBbImpl.myFactory;

		//Bus view columns get their own factory instance per record type.
		factories[DataStructObject.DataStructObjectRecordType.BUSVIEWTABLECOLUMN.getArrayIndex()]      = new DSOBusViewTableColumnBbImpl.DSOBusViewTableColBbFactory(DataStructObject.DataStructObjectRecordType.BUSVIEWTABLECOLUMN);

		// Types mapped to the undefined factory are read and written as undefined DSOBJs rather
		// than failing.
		factories[DataStructObject.DataStructObjectRecordType.DATASTRUCTMEMBER.getArrayIndex()]   = DSOMemberBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.SYSTEMPREFERENCE.getArrayIndex()]   = DSOUndefinedBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.USERPREFERENCE.getArrayIndex()]     = DSOUndefinedBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.PROCESSOPTION.getArrayIndex()]      = DSOUndefinedBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.FORMINTCONN.getArrayIndex()]        = DSOUndefinedBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.BHVRCOM.getArrayIndex()]            = DSOUndefinedBbImpl.myFactory;
		
		// LITERAL uses the literal factory. Its wrap and create go through the Main methods with
		// the literal context and base address.
		factories[DataStructObject.DataStructObjectRecordType.LITERAL.getArrayIndex()]            = IBbLiteralDSOFactory.myFactory;
		
		factories[DataStructObject.DataStructObjectRecordType.REPORT.getArrayIndex()]             = DSOUndefinedBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.REPORTSECTION.getArrayIndex()]      = DSOReportSectionBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.REPORTCONST.getArrayIndex()]        = DSOReportConstantBbImpl.myFactory;

		//Report variables get their own factory instance per record type.
		factories[DataStructObject.DataStructObjectRecordType.REPORTVAR.getArrayIndex()]          = new DSOReportVariableBbImpl.DSOReportVariableBbFactory(DataStructObject.DataStructObjectRecordType.REPORTVAR);
		
		factories[DataStructObject.DataStructObjectRecordType.NAMEDCRIT.getArrayIndex()]          = DSOUndefinedBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.EXPRESSION.getArrayIndex()]         = DSOExpressionBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.SYSTEMVARIABLE.getArrayIndex()]     = DSOSystemVariableBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.CONSTANT.getArrayIndex()]           = DSOConstantBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.SYSTEMVALUE.getArrayIndex()]        = DSOSystemValueBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.HYPERITEM.getArrayIndex()]          = DSOHyperItemBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.VARIABLE.getArrayIndex()]           = DSOVariableBbImpl.myFactory;

		factories[DataStructObject.DataStructObjectRecordType.TABULARROW.getArrayIndex()]         = DSOTabularRowBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.TABULARCELL.getArrayIndex()]        = DSOTabularCellBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.REPORTINTCONN.getArrayIndex()]      = DSOUndefinedBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.TABLECOLUMN.getArrayIndex()]        = DSOTableColumnBbImpl.myFactory;
		
		//Grid buffer columns get their own factory instance per record type.
		factories[DataStructObject.DataStructObjectRecordType.GRIDBUFCOLUMN.getArrayIndex()]      = new DSOGridColumnBbImpl.DSOBGridBbFactory(DataStructObject.DataStructObjectRecordType.GRIDBUFCOLUMN);

		// QBE columns reuse the grid column factory class, with their own record type.
		factories[DataStructObject.DataStructObjectRecordType.QBECOLUMN.getArrayIndex()]          = new DSOGridColumnBbImpl.DSOBGridBbFactory(DataStructObject.DataStructObjectRecordType.QBECOLUMN);

		factories[DataStructObject.DataStructObjectRecordType.FILEIO.getArrayIndex()]             = DSOFileIOBbImpl.myFactory;
	
		factories[DataStructObject.DataStructObjectRecordType.ERREF.getArrayIndex()]              = DSOERRefBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.STRUCT.getArrayIndex()]             = DSOStructBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.OUTPUTCOLUMN.getArrayIndex()]       = DSOOutputColumnBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.INPUTCOLUMN.getArrayIndex()]        = DSOInputColumnBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.FORMAT.getArrayIndex()]             = DSOFormatBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.DDEFAULT.getArrayIndex()]           = DSODictionaryDefaultBbImpl.myFactory;
		
		factories[DataStructObject.DataStructObjectRecordType.SPCLVAL.getArrayIndex()]            = DSOSpecialValueBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.TEXTSUB.getArrayIndex()]            = DSOTextSubstitutionBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.TEXTVARIABLE.getArrayIndex()]       = DSOTextVariableBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.TABPAGE.getArrayIndex()]            = DSOTabPageBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.COMEVENTPARAM.getArrayIndex()]      = DSOCOMEventParameterBbImpl.myFactory;
		
		//Bus view columns get their own factory instance per record type.
		factories[DataStructObject.DataStructObjectRecordType.PREVBSTABLECOLUMN.getArrayIndex()] = new DSOBusViewTableColumnBbImpl.DSOBusViewTableColBbFactory(DataStructObject.DataStructObjectRecordType.PREVBSTABLECOLUMN);

		//Report variables get their own factory instance per record type.
		factories[DataStructObject.DataStructObjectRecordType.PREVREPORTVAR.getArrayIndex()]      = new DSOReportVariableBbImpl.DSOReportVariableBbFactory(DataStructObject.DataStructObjectRecordType.PREVREPORTVAR);
		
		factories[DataStructObject.DataStructObjectRecordType.TEXT.getArrayIndex()]               = DSOTextBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.NID.getArrayIndex()]                = DSONIDBbImpl.myFactory;
		factories[DataStructObject.DataStructObjectRecordType.INTEGER.getArrayIndex()]            = DSOIntegerBbImpl.myFactory;
	}
	
	protected DataStructObjectBbFactory() 
	{
	}
	
	/**
	 * Get the instance of the DataStructObjectBbFactory.
	 */
	public static DataStructObjectBbFactory getInstance() 
	{
		return instance;
	}

	/**
	 * Folds one structure's size and alignment into the running union in place. For example,
	 * {40,4} merged with {24,8} gives {40,8}.
	 */
	private static void addStructToUnionCalculation(final Class structClass, final int[] unionSizeAndAlign)
	{
		final int[]  sizeAndAlignment = MDObjBbImpl.getStructureSizes(structClass);

		unionSizeAndAlign[0] = Math.max(unionSizeAndAlign[0], sizeAndAlignment[0]);
		unionSizeAndAlign[1] = Math.max(unionSizeAndAlign[1], sizeAndAlignment[1]);
	}

	/**
	 * Replaces the factory instance; <code>null</code> restores a default instance.
	 */
	protected static void setInstance(final DataStructObjectBbFactory factory) 
	{
		// A non-null factory replaces the shared instance. Null restores a plain instance.
		// Existing callers of getInstance keep any reference they already hold.
		if(factory != null) 
		{
			System.out.println("DataStructObjectBbFactory - Stubbing out the DSOBJ factory.");
			instance = factory;
		}
		else
		{
			System.out.println("DataStructObjectBbFactory - Removing the stubbed out DSOBJ factory.");
			instance = new DataStructObjectBbFactory();
		}
	}

	/**
	 * Steps back over the 2-byte record type, then rounds down to a multiple of the DSOBJ
	 * alignment. With alignment 8, 50 gives 48 and 45 gives 40 (43 - 3). For currPos below 2 the
	 * remainder is zero or negative, so no rounding is applied.
	 */
	public static int getDSOBJStartPos(final int currPos)
	{
		int adjPos = currPos - 2;
		
		final int  diff = adjPos % dsoSizeAndAlignment[1]; 
		
		if(diff > 0)
		{
			adjPos -= diff;
		}
		
		return adjPos;
	}
	
	/**
	 * An unknown record number found in the data does not fail. It is logged as a warning and
	 * wrapped as UNDEFINED.
	 */
	private static IByteBufferDSOFactory getFactory(final short dsoType) 
	{
		DataStructObject.DataStructObjectRecordType recordType = null;
		
		try
		{
			recordType = DataStructObject.DataStructObjectRecordType.getEnumFromNum(dsoType);
		}
		catch(IllegalArgumentException e)
		{
			StringBuffer  msg = new StringBuffer(100+100+100);
			
			msg.append("DataStructObject type value ");
			msg.append(dsoType);
			msg.append(" found in binary blob ");
			msg.append("is not supported.  Creating undefined DSOBJ.  ");
			msg.append("Please send this error to DrariRex support.  ");
			msg.append("Most likely an 'undefined' DSOBJ is correct");
			msg.append(" in this situation but there is a risk of ");
			msg.append("corruption that needs to be investigated.");
			
			sE1Logger.warn(25, msg.toString(), null, null, e);
			
			recordType = DataStructObject.DataStructObjectRecordType.UNDEFINED;
		}
		
		return getFactory(recordType);
	}

	private static IByteBufferDSOFactory getFactory(final DataStructObject.DataStructObjectRecordType dsoType)
	{
		IByteBufferDSOFactory  factory = null;
				
		// An unfilled slot is treated as a programming error and raised as an Error, not a checked
		// exception.
		factory = factories[dsoType.getArrayIndex()];
		
		if(factory == null)
		{
			throw new Error("No DSO factory defined for "+dsoType);
		}
		
		return factory;
	}
	
	/**
	 * Creates an object of the appropriate class based on the
	 * existing data in the data structure.
	 * 
	 * @param headerData A ByteBuffer object containing a data structure
	 * whose type we need to get
	 * @param dsoliteralContext The context that the data was loaded in
	 * @return The instantiated DataStructObject
	 * @exception IllegalArgumentException Thrown if headerData or dsoliteralContext is <code>null</code>
	 * @exception SerializationException Thrown if a serialization exception occurs
	 */
	public DataStructObject wrapDataStructObjectBbImpl(final ByteBuffer headerData, final LiteralContext dsoliteralContext)
	throws SerializationException
	{
		return wrapDataStructObjectBbImpl(headerData, dsoliteralContext, 0);
	}
	
		
	/**
	 * Creates an object of the appropriate class based on the
	 * existing data in the data structure.
	 * 
	 * @param headerData A ByteBuffer object containing a data structure
	 * whose type we need to get
	 * @param dsoliteralContext The context that the data was loaded in
	 * @param baseAddress2Use Base address of the buffer, passed on to the literal factory.
	 * @return The instantiated DataStructObject
	 * @exception IllegalArgumentException Thrown if headerData or dsoliteralContext is <code>null</code>
	 * @exception SerializationException Thrown if a serialization exception occurs
	 */
	public DataStructObject wrapDataStructObjectBbImpl(final ByteBuffer headerData, final LiteralContext dsoliteralContext, final int baseAddress2Use)
	throws SerializationException
	{
		IByteBufferDSOFactory factory = null;
		
		if(headerData == null || dsoliteralContext == null)
		{
			throw new IllegalArgumentException("data and dsoliteralContext all must be non-null");
		}

		DataStructObject  result = null;

		//Align the position
		final int                origPos         = headerData.position();
		// The end position is computed from the original, unaligned position. The buffer is moved
		// there after wrapping, whatever the factory consumed.
		int                      currPos         = origPos + calcNeededHeaderBufferSizeForDSOBJ(origPos);
		
		// On 32-bit ESU the header is always 72 bytes, overriding the calculated size.
		if(Platforms.isUsing32BitESU())
		{
			//Make sure we align the position here as required for 32bitESU build.
			MDObjBbImpl.alignBufferPosition(headerData, 1);
	
			//Fixed header size on 32 bit ESU
			currPos = origPos + 72;
		}
		else
		{
			//Kind of stupid, but make sure we align the position here.
			MDObjBbImpl.alignBufferPosition(headerData, dsoSizeAndAlignment[1]);
		}
		// This reads the 2-byte record type and advances the buffer past it. The alignment calls
		// around it must stay in this order to match the create path.
		final short recordType = new SpecFieldShort(headerData).getValue();

		if(Platforms.isUsing32BitESU())
		{
			MDObjBbImpl.alignBufferPosition(headerData, 1);
		}
		else
		{
			//Kind of stupid, but make sure we align the position here.
			MDObjBbImpl.alignBufferPosition(headerData, dsoSizeAndAlignment[1]);
		}		
	   
		factory = getFactory(recordType);

		// The enum is looked up again here only for the debug message. An unknown number was
		// already warned about in getFactory, so it is not logged twice.
		if (sE1Logger.isDebug())
		{
			DataStructObject.DataStructObjectRecordType rtype;
			try
			{
				rtype = DataStructObject.DataStructObjectRecordType.getEnumFromNum(recordType);
			}
			catch (IllegalArgumentException e)
			{
				//We log this in the get factory above since that logs a warning.
				rtype = DataStructObject.DataStructObjectRecordType.UNDEFINED;
			}
			
			final StringBuffer  msg = new StringBuffer(100+80+100);
			
			msg.append("Wrapping DSOBJ (");
			msg.append(rtype);
			msg.append(") start byte position = " ); 
			msg.append(headerData.position());
			
			sE1Logger.debug(25, msg.toString(), null, null, null);
		}

		try
		{
			// Factories that cannot wrap from the header alone signal this with
			// BaseImplementationNotSupported. The handler then dispatches on the factory's
			// interface.
			result = factory.wrapDataStructObjectBbImpl(headerData);
		}
		catch(IByteBufferDSOFactory.BaseImplementationNotSupported e)
		{
			//Default factory doing main creation.
			if(factory instanceof IBbLiteralDSOFactory)
			{
				result = ((IBbLiteralDSOFactory)factory).wrapDataStructObjectBbImplMain(headerData, dsoliteralContext, baseAddress2Use);
			}
			//Only body data factory
			else if(factory instanceof IBbBodyDataDSOFactory)
			{
				result = ((IBbBodyDataDSOFactory)factory).wrapOnlyDataStructObjectBbImpl(headerData);
			}
			else
			{
				// The message uses getDeclaringClass, which is null for a top-level factory class.
				// In that case building the message itself throws.
				throw new Error("Need to add support for new factory type : "+
						        factory.getClass().getDeclaringClass().getName());
			}
		}

		//Position the buffer
		headerData.position(currPos);
		
		if (result==null)
			throw new AssertionError("result != null");
		
		return result;
	}
	
	
	/**
	 * Creates an object of the given type in the header buffer.
	 * 
	 * @param dsobjType The type of DSO we are processing
	 * @param dsobj  Template object for the new DSOBJ
	 * @param headerData A ByteBuffer object for the header of the DSOBJ
	 * @param bodyData2Use ByteBuffer for the body of the DSOBJ if it stores data in it.
	 * @param dsoliteralContext The context that the data was loaded in
	 * @return The instantiated DataStructObject
	 * @exception IllegalArgumentException Thrown if dsobjType, dsobj, headerData or dsoliteralContext is <code>null</code>
	 * @exception SerializationException Thrown if a serialization exception occurs
	 */
	public DataStructObject createDSOBbImpl(final DataStructObject.DataStructObjectRecordType dsobjType,
									        final DataStructObject           dsobj,
									        final ByteBuffer                 headerData,
									        final ByteBuffer                 bodyData2Use,
									        final LiteralContext             dsoliteralContext)
	throws SerializationException
	{
		return createDSOBbImpl(dsobjType, dsobj, headerData, bodyData2Use, dsoliteralContext, 0);
	}

	
	/**
	 * Creates an object of the given type in the header buffer.
	 * 
	 * @param dsobjType The type of DSO we are processing
	 * @param dsobj  Template object for the new DSOBJ
	 * @param headerData A ByteBuffer object for the header of the DSOBJ
	 * @param bodyData2Use ByteBuffer for the body of the DSOBJ if it stores data in it.
	 * @param dsoliteralContext The context that the data was loaded in
	 * @param baseAddress2Use Base address of the buffer, passed on to the literal factory.
	 * @return The instantiated DataStructObject
	 * @exception IllegalArgumentException Thrown if dsobjType, dsobj, headerData or dsoliteralContext is <code>null</code>
	 * @exception SerializationException Thrown if a serialization exception occurs
	 */
	public DataStructObject createDSOBbImpl(final DataStructObject.DataStructObjectRecordType	dsobjType,
										    final DataStructObject			dsobj,  
										    final ByteBuffer				headerData,
										    final ByteBuffer                bodyData2Use,
										    final LiteralContext			dsoliteralContext,
										    final int                       baseAddress2Use)
	throws SerializationException
	{
		IByteBufferDSOFactory factory = null;
		
		// bodyData2Use may be null; only the literal and body-data factories use it.
		if(dsobjType == null || dsobj == null || headerData == null || dsoliteralContext == null)
		{
			throw new IllegalArgumentException("dsobjType, template, headerData, and dsoliteralContext all must be non-null");
		}

		DataStructObject  result = null;

		//Align the position
		final int         origPos         = headerData.position();
		// Computed before any alignment or write, so the returned buffer position is independent
		// of how far the factory advanced.
		final int         currPos         = origPos + calcNeededHeaderBufferSizeForDSOBJ(origPos);

		//Kind of stupid, but make sure we align the position here.
		MDObjBbImpl.alignBufferPosition(headerData, dsoSizeAndAlignment[1]);
		final SpecFieldShort     dsoType         = new SpecFieldShort(headerData);

		//Set to the DSOBJ type
		dsoType.setValue(dsobjType.toShort());		

		//Kind of stupid, but make sure we align the position here.
		MDObjBbImpl.alignBufferPosition(headerData, dsoSizeAndAlignment[1]);
	   
		if (sE1Logger.isDebug())
		{
			final StringBuffer  msg = new StringBuffer(100+80+100);
			
			msg.append("Creating DSOBJ (");
			msg.append(dsobjType);
			msg.append(") start byte position = " ); 
			msg.append(headerData.position());
			msg.append("literal data byte position = " ); 
			msg.append((bodyData2Use != null) ? Integer.toString(bodyData2Use.position()) : "<NO BODY DATA>");
			
			sE1Logger.debug(25, msg.toString(), null, null, null);
		}

		factory = getFactory(dsobjType);

		try
		{
			result = factory.wrapDataStructObjectBbImpl(headerData);
		}
		catch(IByteBufferDSOFactory.BaseImplementationNotSupported e)
		{
			//Default factory doing main creation.
			if(factory instanceof IBbLiteralDSOFactory)
			{
				// A literal factory requires the template to be a DSOLiteral. Any other template
				// throws ClassCastException here.
				result = ((IBbLiteralDSOFactory)factory).createDSOBbImplMain(headerData, (DSOLiteral)dsobj, bodyData2Use, dsoliteralContext, baseAddress2Use);
			}
			//Only body data factory
			else if(factory instanceof IBbBodyDataDSOFactory)
			{
				result = ((IBbBodyDataDSOFactory)factory).createDSOBbImpl(headerData, bodyData2Use, dsobj);
			}
			else
			{
				throw new Error("Need to add support for new factory type : "+
				        factory.getClass().getDeclaringClass().getName());
			}
		}
		
		headerData.position(currPos);
		
        if (result==null)
			throw new AssertionError("result != null");
		
		return result;
	}	

	/**
	 * Get size and alignment for the DSOBJ.
	 * @return The size and alignment
	 */
	public static int[] getSizeAndAlignmentForDSOBJ()
	{
		// Returns the shared array itself, so writes by a caller change the layout for every later
		// calculation.
		return dsoSizeAndAlignment;
	}

	/**
	 * Calculates the amount of byte buffer needed to create a DSOBJ buffer at the given
	 * buffer position.
	 */
	public int calcNeededHeaderBufferSizeForDSOBJ(final int bbPos2Process)
	{
	   int size;
	   
	   // The result depends on the start position, because the alignment padding changes with it.
	   // The same DSOBJ can therefore need different sizes at different offsets.
	   size = MDObjBbImpl.calcAlignedSize(bbPos2Process, dsoSizeAndAlignment[0], dsoSizeAndAlignment[1]);
	   
	   //On 64 bit with a 32 bit ESU, headers smaller than 104 bytes are padded by the native alignment.
	   if(Platforms.isUsing64Bitwith32BitESU() && size < 104)
	   {
		   size += JdeNativeAlignmentMember.BYTE_ALIGNMENT_SIZE;
	   }
	   
	   return size;
	}
	
	/**
	 * Calculates the amount of byte buffer needed to store the data of this object, as reported
	 * by the factory for its DSOBJ type.
	 * 
	 * @return The amount of memory required to store the data.
	 */
	public int calcNeededBodyBufferSizeForDSOBJ(final DataStructObject template, final int addrOfDSOBJ)
	{
		// A negative address is rejected; zero is accepted.
		if(template == null || addrOfDSOBJ < 0)
		{
			throw new IllegalArgumentException("template must be non-null and/or baseAddress must be greater than zero.");
		}
		
		int neededSize = 0;
		
		// The body size depends on the template's type and on its address, so it must be
		// recomputed if the DSOBJ moves.
		neededSize = getFactory(template.getDSOType()).calcNeededBodyBufferSizeForDSOBJ(template, addrOfDSOBJ);
		
   	    return neededSize;
	}

	
	/**
	 * Translates an array size and a start address into an address where the array data will end.
	 */
	public static int getEndOfDSOBJArray(final int arraySize, final int arrayStartAddress)
	{
        // Zero elements returns the start address unchanged.
        if(arraySize < 0 || arrayStartAddress < 0)
        {
        	throw new IllegalArgumentException("Array size and/or the bodyBufferPosition cannot be less than zero.");
        }
        
        int curAddr = arrayStartAddress;
        
        // Each header is sized at its own running address, since the padding varies with position.
        // The result is not simply arraySize times one fixed size. The sizes come from the current
        // shared instance, which may be a replaced one.
        for(int i = 0; i < arraySize; i++)
        {
        	curAddr += DataStructObjectBbFactory.getInstance().calcNeededHeaderBufferSizeForDSOBJ(curAddr);
        }
        
        return curAddr;
	}
}
