/*
 * Wraps a generated DSOBJ whose DSOBJLiteral holds one DSOBJLiteralItem, and exposes that item's
 * value through typed getters and setters. Each typed accessor first reads the item's EVDT data
 * type and throws IllegalCallException if the type does not match, so setDataType has to be called
 * before a value is written. String and char literals go through a wrapping step: values with
 * leading or trailing whitespace, or that already start and end with '!', are stored wrapped in
 * '!' and unwrapped on read. Struct literals are kept twice, as the wrapper object in
 * mStructWrapper and as the matching castor child, and setStructLiteral updates both together.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.IllegalCallException;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteral;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJLiteralItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOLiteralItemCbImpl implements DSOLiteralItem, ICastorWrapper {

    /**
     * The generated tree that every accessor reads and writes through chained getters;
     * getCastorObject returns this same instance, so changes made through either side show on the
     * other.
     */
    private DSOBJ mCastorObject; // base object

    /**
     * Wrapper returned by getStructLiteral, either an EventRuleDdOverridesCbImpl or an
     * EventRuleLogFontCbImpl; it stays null until setStructLiteral stores one or the loading
     * constructor finds a struct child.
     */
    private Object mStructWrapper; // structure wrapper

    // literals with leading or trailing whitespace are stored wrapped in this char
	private static final char LIT_WRAP_CHAR = '!'; // wrapping char for literal
    /**
     * String form of the wrap char, so startsWith and endsWith can test for it.
     */
    private static final String LIT_WRAP_CHAR_STR = String.valueOf(LIT_WRAP_CHAR);
	
    /**
     * Constructor used for create new DSOBJLiteralItem.
     */
    public DSOLiteralItemCbImpl() {
	// Builds the full DSOBJ, DSOBJLiteral, DSOBJLiteralItem chain so the accessors' chained
	// getters reach the item; no data type is set here.
	mCastorObject = new DSOBJ();
	DSOBJLiteral literal = new DSOBJLiteral();
	DSOBJLiteralItem literalItem = new DSOBJLiteralItem();
	literal.setDSOBJLiteralItem(literalItem);
	mCastorObject.setDSOBJLiteral(literal);
    }

    /**
     * Constructor used for with existing DSOBJ DSOBJLiteralItem.
     */
    public DSOLiteralItemCbImpl(DSOBJ dsobj) {
	// Checks each level of the chain, so no later accessor can fail on a missing level.
	if (dsobj == null ||
            dsobj.getDSOBJLiteral() == null ||
		dsobj.getDSOBJLiteral().getDSOBJLiteralItem() == null) {
	    throw new IllegalArgumentException(
		    "DSOBJ must contain DSOBJLiteralItem");
	}

	mCastorObject = dsobj;

	// create struct wrapper class per structLiteral data type
	try {           
	    // The log font child is checked first, so if both children are present only a log font
	    // wrapper is created.
	    if (dsobj.getDSOBJLiteral().getDSOBJLiteralItem().getERLogFont() != null) {
		setStructLiteral(new EventRuleLogFontCbImpl(dsobj.getDSOBJLiteral().getDSOBJLiteralItem().getERLogFont()));
	    } else if (dsobj.getDSOBJLiteral().getDSOBJLiteralItem().getERDDOverrides() != null) {
		setStructLiteral(new EventRuleDdOverridesCbImpl(dsobj.getDSOBJLiteral().getDSOBJLiteralItem().getERDDOverrides()));
	    }
	} catch (IllegalCallException e) {
	    // setStructLiteral throws IllegalCallException when the item's data type is not
	    // StructType, so a struct child stored under any other type ends here as an Error.
	    throw new Error("Data type must be EVDT.StructType.");
	}
    }

    /*****************************************************************************************
     * DSOLiteralItem interface methods
     *****************************************************************************************/

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#getStringLiteral()
     */
    @Override
    public String getStringLiteral() throws IllegalCallException {
        // Char and string literals share the same literal string field.
        if (getDataType().equals(JdeEVDT.StringType) || getDataType().equals(JdeEVDT.CharType)) {
            String literalVal = mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem()
			.getLiteralString();
            /*
             * Clean up any special leading or trailing spaces literal
             */
            literalVal = handleLeadingAndTrailingSpacesOnGet(literalVal);
            
            return literalVal;
        } else {
            throw new IllegalCallException(
            	"Literal value is not a string type");
        }
    }

    /**
     * Undoes the wrapping done on set by removing one '!' from each end, and only when both ends
     * carry it; for example "! a !" becomes " a ", while "!x" is returned as is. The input must be
     * non-null.
     */
    static String handleLeadingAndTrailingSpacesOnGet(String literalVal) {
	// remove the wrapping char from the wrapped literal
	    if (literalVal.startsWith(LIT_WRAP_CHAR_STR) && literalVal.endsWith(LIT_WRAP_CHAR_STR)) {
            // Strips exactly one char from each side, so "!!x!!" comes back as "!x!".
            literalVal = literalVal.substring(1, literalVal.length() - 1);
    }
	return literalVal;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#setStringLiteral(java.lang.String)
     */
    @Override
    public void setStringLiteral(String value) throws IllegalCallException {
	// Same type rule as getStringLiteral: only StringType and CharType items hold a string.
	if (getDataType().equals(JdeEVDT.StringType)
		|| getDataType().equals(JdeEVDT.CharType)) {
	    /*
	     * Handle special leading and trailing spaces · Wrap with special character
	     */
	    String literalVal = handleLeadingAndTrailingSpacesOnSet(value);
	    mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem()
		    .setLiteralString(literalVal);
	} else {
	    throw new IllegalCallException("Literal value is not a string type");
	}
    }

    /**
     * Wraps the value in '!' when its first or last char is a space, tab, CR or LF, or when it
     * already starts and ends with '!'. That last case keeps a round trip exact: "!x!" is stored
     * as "!!x!!" and read back as "!x!". Example: " a" becomes "! a!". Other values, and the empty
     * string, are returned unchanged.
     */
    static String handleLeadingAndTrailingSpacesOnSet(String literalVal) {
        int len = literalVal.length();

        // Guards the charAt calls, which would throw on an empty string.
        if (len > 0) {
            char firstChar = literalVal.charAt(0);
            char lastChar = literalVal.charAt(len - 1);

            if (firstChar == ' ' || firstChar == '\t' || firstChar == '\r'
                    || firstChar == '\n' || lastChar == ' '
                    || lastChar == '\t' || lastChar == '\r' || lastChar == '\n'
                    || (firstChar == LIT_WRAP_CHAR && lastChar == LIT_WRAP_CHAR) ) {
		// wrap the literalVal
                literalVal = LIT_WRAP_CHAR + literalVal + LIT_WRAP_CHAR;
            }
        }

	return literalVal;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#getIntLiteral()
     */
    @Override
    public int getIntLiteral() throws IllegalCallException {
	// Only IntType items hold an int; every other type throws instead of returning a default.
	if (getDataType().equals(JdeEVDT.IntType)) {
	    return mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem()
		    .getLiteralInt();
	} else {
	    throw new IllegalCallException(
		    "Literal value is not an Integer type");
	}
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#setIntLiteral(int)
     */
    @Override
    public void setIntLiteral(int value) throws IllegalCallException {
	if (getDataType().equals(JdeEVDT.IntType)) {
	    mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem()
		    .setLiteralInt(value);
	} else {
	    throw new IllegalCallException(
		    "Literal value is not an Integer type");
	}
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#getIDLiteral()
     */
    @Override
    public UnsignedInt getIDLiteral() throws IllegalCallException {
	if (getDataType().equals(JdeEVDT.IDType)) {
	    // The stored ID is a long, and it is wrapped in a new UnsignedInt on each call.
	    return new UnsignedInt(mCastorObject.getDSOBJLiteral()
		    .getDSOBJLiteralItem().getLiteralID());
	} else {
	    throw new IllegalCallException(
		    "Literal value is not a EVDT.IDType type");
	}
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#setIDLiteral(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setIDLiteral(UnsignedInt value) throws IllegalCallException {
	if (getDataType().equals(JdeEVDT.IDType)) {
	    // Stores the UnsignedInt as its long value, the reverse of getIDLiteral.
	    mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setLiteralID(
		    value.toLong());
	} else {
	    throw new IllegalCallException(
		    "Literal value is not a  EVDT.IDType type");
	}
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOLiteralItem#getStructLiteral()
     */
    @Override
    public Object getStructLiteral() throws IllegalCallException {
       if (getDataType().equals(JdeEVDT.StructType)) {
            // May be null even for a StructType item when no struct was set or found at
            // construction.
            return mStructWrapper;
        } else {
            throw new IllegalCallException("Literal value is not a  EVDT.StructType type");
        }        
    }

    /**
     * Sets the struct literal wrapper and the matching castor object.
     */
    public void setStructLiteral(Object value) throws IllegalCallException {
        // A null value clears both castor children. A typed value replaces the wrapper and sets
        // only its own castor child, leaving the other child as it was. Any other class is
        // rejected with IllegalArgumentException, even when the data type is StructType.
        if (getDataType().equals(JdeEVDT.StructType)) {
            if (value == null) {
                mStructWrapper = null;
                mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setERDDOverrides(null);
                mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setERLogFont(null);
            } else if (value instanceof EventRuleDdOverridesCbImpl) {
                mStructWrapper = value;
                mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem()
                    .setERDDOverrides(((EventRuleDdOverridesCbImpl) value).getCastorDdOverrides());
            } else if (value instanceof EventRuleLogFontCbImpl) {
                mStructWrapper = value;
                mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem()
                    .setERLogFont(((EventRuleLogFontCbImpl) value).getCastorLogFont());
            } else {
		throw new IllegalArgumentException(
		    "structLiteral must be null or of type DdOverridesCbImpl or JdeLogFontCbImpl.  Not, "
			+ value.getClass().getName());
	    }
	} else {
            throw new IllegalCallException(
		    "Literal value is not a  EVDT.StructType type");
        }
    }

    /*****************************************************************************************
     * DSOItem interface methods
     *****************************************************************************************/

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOItem#getDataType()
     */
    @Override
    public JdeEVDT getDataType() {
	// Converts between the generated EVDT and JdeEVDT by label text; setDataType converts back
	// with EVDT.fromValue(toString()), so the two enums must share labels.
	return JdeEVDT.getEnumFromLabel(mCastorObject.getDSOBJLiteral()
		.getDSOBJLiteralItem().getIdEVDT().toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DSOItem#setDataType(com.drarirex.pt.e1.base.metadata.types.JdeEVDT)
     */
    @Override
    public void setDataType(JdeEVDT dataType) {
	mCastorObject.getDSOBJLiteral().getDSOBJLiteralItem().setIdEVDT(
		EVDT.fromValue(dataType.toString()));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject#getDSOType()
     */
    @Override
    public DataStructObject.DataStructObjectRecordType getDSOType() {
	// The record type is LITERAL whatever the literal's data type.
	return DataStructObject.DataStructObjectRecordType.LITERAL;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
     */
    @Override
    public Object getCastorObject() {
	// Returns the live tree, not a copy.
	return mCastorObject;
    }

    /*****************************************************************************************
     * Overridden Object methods
     *****************************************************************************************/

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
	return ReflectionBasedToStringHelper.toString("DSOLiteralItem", this);
    }

}
