/*
 * Maps a fixed-layout numeric record onto a ByteBuffer: a 33-byte zero-terminated digit string,
 * sign and edit-code bytes, several shorts, an unsigned flags short and a 4-byte currency code,
 * carved from the spec data in that order. getValue and setValue convert between a Java long and
 * the ASCII digits in place, and clearStructure zeroes every member.
 */
package com.drarirex.pt.e1.metadata.cstructAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUByte;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class MathNumericBbImpl extends MDObjBbImpl {
    
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(MathNumericBbImpl.class.getName());

	private java.nio.ByteBuffer mString;
        private static final int STRING_MAX_LEN = 32;
	private SpecFieldUByte mSign;
	private SpecFieldUByte mEditCode;
	private SpecFieldShort mNDecimalPosition;
	private SpecFieldShort mNLength;
	private SpecFieldUShort mWFlags;
	private java.nio.ByteBuffer mSzCurrency;
        private static final int CUR_CODE_MAX_LEN = 3;
	private SpecFieldShort mNCurrencyDecimals;
	private SpecFieldShort mNPrecision;


    public MathNumericBbImpl(java.nio.ByteBuffer data) {
        super(data);
		setupStructureAttributes();
    }


	protected void setupStructureAttributes()
    {
		java.nio.ByteBuffer specData = getSpecData();

		// createZChar advances specData by each string view's size, so specData has moved 33 bytes
		// on by the time mSign is created; the order of these lines fixes where each member sits.
		mString = createZChar(STRING_MAX_LEN + 1, specData);

		mSign = new SpecFieldUByte(specData);
		mEditCode = new SpecFieldUByte(specData);

		mNDecimalPosition = new SpecFieldShort(specData);
		mNLength = new SpecFieldShort(specData);
		mWFlags = new SpecFieldUShort(specData);
		mSzCurrency = createZChar(CUR_CODE_MAX_LEN + 1, specData);
		mNCurrencyDecimals = new SpecFieldShort(specData);
		mNPrecision = new SpecFieldShort(specData);
    }
	
	
	/**
	 * @param length The length of the numeric string
	 */
	public void setNLength(SpecFieldShort length){
		// Replaces the accessor object itself rather than writing into the buffer, so later reads
		// and clearStructure use the new field's storage.
		this.mNLength = length;
	}
	/**
	 * @return The length of the numeric string
	 */
	public SpecFieldShort getNLength(){
		return mNLength;
	}

	
	/**
	 * @param alignedTof The field we are interested in knowing size & alignment for
	 * @return The field size and alignment size [0]  [1]
	 */
	public static int[] getComplexTypeFieldAndAlignmentSize(Field alignedTof)
	{

		// Returns {size, alignment} only for the two slice members, {33, 1} for mString and {4, 1}
		// for mSzCurrency, and null for any other field. The lookups use literal member names, so
		// renaming either member leads to the AssertionError.
		try {
			if( alignedTof.equals(MathNumericBbImpl.class.getDeclaredField("mString"))  ) {
				return new int[] {STRING_MAX_LEN + 1, 1};
			}

			if (alignedTof.equals(MathNumericBbImpl.class.getDeclaredField("mSzCurrency"))) {
				return new int[] {CUR_CODE_MAX_LEN + 1, 1};
			}

		} catch( NoSuchFieldException nsfe) {
			throw new java.lang.AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
		}

		return null;
	}	


    /**
     * Creates a basic ZChar or char* object
     * @param dataSize length of the string
     * @param data Buffer holding the string data
     * @return a slice of the buffer holding the string
     */
	private java.nio.ByteBuffer createZChar(int dataSize, java.nio.ByteBuffer data) {
		// The slice starts at data's current position and is capped at dataSize bytes, then data's
		// position moves past them; at position 0 with dataSize 33 the view covers bytes 0 to 32
		// and data resumes at 33.
		java.nio.ByteBuffer specData = data;

		java.nio.ByteBuffer retBuffer = specData.slice();
		retBuffer.limit(dataSize);
		specData.position( specData.position()+dataSize);
		return retBuffer;
    }


	@Override
	protected Object getFieldValue(Field field) throws IllegalAccessException {
		return field.get(this);
	}

	public void clearStructure() {
		// Only the first byte of each string is zeroed, which is enough to make it read as empty.
		mString.put(0,(byte)0);
		mSign.setValue((short) 0);
		mEditCode.setValue((short) 0);
		mNDecimalPosition.setValue((short) 0);
		mNLength.setValue((short) 0);
		mWFlags.setValue(0);
		mSzCurrency.put(0,(byte)0);
		mNCurrencyDecimals.setValue((short) 0);
		mNPrecision.setValue((short) 0);
	}
	

	public long getValue() {
		// Collects at most STRING_MAX_LEN characters up to the first zero byte and parses them as
		// a decimal long. An empty or non-numeric string is logged and yields 0, so callers cannot
		// tell it from a stored zero.
		StringBuffer sBuf = new StringBuffer(STRING_MAX_LEN);
		for( int ii=0; ii < STRING_MAX_LEN; ++ii) {
			byte aByte = mString.get(ii);
			// the string is null terminated
			if (aByte == 0 ) {
				break;
			}
			sBuf.append((char)aByte);
		}
		long retValue = 0;

		try {
			retValue = Long.parseLong(sBuf.toString());
		} catch( NumberFormatException nfe) {
			sE1Logger.severe(25, "Failed to parse the numeric string : "+sBuf.toString()+"   Will return zero.", null, null, nfe);
		}

		return retValue;
	}

	
	public void setValue( long longNum) {
		// The digits of 1234 become four ASCII bytes at indexes 0 to 3 with a zero at index 4;
		// bytes past the terminator are left as they were.
		String longStr = String.valueOf(longNum);
                String JDENum_DefaultEncoding = "US-ASCII";
		byte[] strBytes = null;

		try {
			strBytes = longStr.getBytes( JDENum_DefaultEncoding);

			for( int ii=0; ii < strBytes.length; ++ii) {
				mString.put(ii, strBytes[ii]);
			}

			mString.put(strBytes.length, (byte)0);

		} catch( IndexOutOfBoundsException ibe) {
			sE1Logger.warn(25, "String to big - "+longStr+".  Truncating.",null, null, ibe);
			mString.put(STRING_MAX_LEN, (byte)0);

		}  catch( UnsupportedEncodingException ue) {
			sE1Logger.severe(25, "Unsupported encoding - "+JDENum_DefaultEncoding, null, null, ue);
		}
	}
	
}
