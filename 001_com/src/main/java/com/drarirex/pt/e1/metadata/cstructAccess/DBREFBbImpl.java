/*
 * Wraps a native DBREF record held in a ByteBuffer and maps its table NID, unsigned instance ID
 * and dictionary NID to spec-field objects built on that buffer. The base constructor aligns the
 * buffer first. setupStructureAttributes then builds the fields in layout order and inserts 64-bit
 * padding between groups. The getters and setters delegate to those fields.
 */
package com.drarirex.pt.e1.metadata.cstructAccess;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

public class DBREFBbImpl extends MDObjBbImpl implements IDBREF {

	private SpecFieldNID tableSpec = null;
	private SpecFieldUInt idInstSpec = null;
	private SpecFieldNID dictSpec = null;
	
	private JdeNativeAlignmentMember nativeAlignMember;

	public DBREFBbImpl( ByteBuffer aSpecData ) {
		super( aSpecData );
		// This is called here rather than from the base constructor because the field initializers
		// above run only after super returns, and they would reset any field set earlier back to
		// null.
		setupStructureAttributes();
	}


	protected void setupStructureAttributes() {
		ByteBuffer anSpecData = getSpecData();
		// This is the origin for both padding steps, taken after the base constructor has aligned
		// the position.
		int startPos = anSpecData.position();
		tableSpec = new SpecFieldNID(anSpecData);
		
		calc64BitStructureAlignment( anSpecData, startPos );
		
		idInstSpec = new SpecFieldUInt( anSpecData );
		dictSpec = new SpecFieldNID(anSpecData);
		
		calc64BitStructureAlignment( anSpecData, startPos );
		
		nativeAlignMember = new JdeNativeAlignmentMember( anSpecData );
		
		dumpFieldValues();
	}

	@Override
	public NID getSzTable() {
		return tableSpec.getNID();
	}

	@Override
	public void setSzTable(NID table) {
		tableSpec.setNID( table );
	}

	@Override
	public long getIdInstance() {
		return idInstSpec.getValue();
	}

	@Override
	public void setIdInstance(UnsignedInt idInstance) {
		if ( idInstance == null ){
			throw new IllegalArgumentException( "idInstance cannot be passed in a null." ); 
		}
		idInstSpec.setValue(idInstance.toLong() );
	}

	@Override
	public NID getSzDict() {
		return this.dictSpec.getNID();
	}

	@Override
	public void setSzDict(NID dict) {
		if ( dict == null ){
			throw new IllegalArgumentException( "szDict cannot be null in a DBREF!" ); 
		}
		this.dictSpec.setNID(dict);
	}

	public void clearStructure() {
		// This writes null straight through dictSpec and so skips the null check in setSzDict.
		this.dictSpec.setNID(null);
		this.tableSpec.setNID(null);
		this.idInstSpec.setValue(0L);
	}

	public boolean isValid() {
		boolean yesItsValid = false;
		// Only the dictionary decides validity; the table and the instance ID are not checked.
		if(dictSpec.toString().trim().length() > 0){
			yesItsValid = true;
		}
		return yesItsValid;
	}

	protected Object getFieldValue(Field aField)
    throws IllegalAccessException
  {
    return aField.get(this);
  }

	public void enableIllegalXMLCharacterScrubber() {
		
		dictSpec.enableIllegalXMLCharacterScrubber();
		tableSpec.enableIllegalXMLCharacterScrubber();
	}
	
}
