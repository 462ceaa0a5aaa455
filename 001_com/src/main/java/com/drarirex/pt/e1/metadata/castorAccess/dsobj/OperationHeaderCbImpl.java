/*
 * Wraps a Castor DSOBJOperationHeader for the OperationHeader interface. It converts the operation
 * type and return data type between their interface types and the stored string and EVDT values.
 * Construction makes sure the header has an ArgumentCollection, then pairs that collection's item
 * list with a list of CalcArgumentCbImpl wrappers inside the AggregateCollection that getArguments
 * returns. Both the header and that collection are handed to callers directly, not copied.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.OperationHeaderType;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ArgumentCollection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ArgumentCollectionItem;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOperationHeader;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.EVDT;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class OperationHeaderCbImpl implements OperationHeader, ICastorWrapper{
  private final static E1Logger sE1Logger = JdeLog.getE1Logger(OperationHeaderCbImpl.class.getName());
  /**
   * The DSOBJOperationHeader handled by this wrapper class
   */
  private DSOBJOperationHeader castorObject;
  /**
   * The AggregateCollection instance wrapping the arguments of the
   * DSOBJOperationHeader handled by this wrapper class
   */
  private AggregateCollection aggregatedArguments;


  /**
   * Constructs a wrapper class around a new DSOBJOperationHeader.
   */
  public OperationHeaderCbImpl() {
    // Delegating to the other constructor gives a new header the same argument-collection setup as
    // one that was read from a document.
    this(new DSOBJOperationHeader());
  }

  /**
   * Constructs a wrapper class with callers DSOBJOperationHeader instance.
   *
   * @param field The DSOBJOperationHeader instance
   */
  public OperationHeaderCbImpl(final DSOBJOperationHeader field) {
    if (field == null) {
      throw new IllegalArgumentException("DSOBJOperationHeader can not be null");
    }
    castorObject = field;
    
    // This list goes into the AggregateCollection before it is filled, and it is populated
    // afterwards through this same reference.
    final List arguments = new ArrayList();

    // A header with no arguments gets an empty collection, so the AggregateCollection always has a
    // Castor list to pair with.
    if (null == castorObject.getArgumentCollection()){
      ArgumentCollection ac = new ArgumentCollection();
      castorObject.setArgumentCollection(ac);
    }
    
    
    aggregatedArguments = 
      new AggregateCollection(CalcArgumentCbImpl.class, arguments, castorObject.getArgumentCollection().getArgumentCollectionItemAsReference());
    
    
    //Add all the argument objects to the aggregated collection from the
    //collection that was unmarshalled by Castor

    
    if (null != castorObject && null != castorObject.getArgumentCollection()) {
      if (sE1Logger.isDebug()){
        sE1Logger.debug(25, "populating DataStructObject Arguments in wrapper classes", null, null, null);
      }
      Iterator iter = castorObject.getArgumentCollection().getArgumentCollectionItemAsReference().iterator();
   
      ArgumentCollectionItem ac = null;
   
      while (iter.hasNext()) {
        ac = (ArgumentCollectionItem)iter.next();
        // The wrappers follow the Castor list order. For example, three unmarshalled arguments
        // yield three wrappers at positions 0 to 2.
        arguments.add(new CalcArgumentCbImpl(ac));
      }
    }
  }   
 
  public OperationHeaderType getOperationType() {
    // The stored string is wrapped as it is, and the setter writes aValue.toString() back.
    return new OperationHeaderType(castorObject.getSzOperationType());
  }
  
  public void setOperationType(OperationHeaderType aValue) {
    castorObject.setSzOperationType(aValue.toString());
  }
  
  public JdeEVDT getReturnDataType() {
    // The label lookup here is the reverse of EVDT.fromValue in the setter.
    return JdeEVDT.getEnumFromLabel(castorObject.getIdReturnDataType().toString());
  }
  
  public void setReturnDataType(JdeEVDT aValue){
    castorObject.setIdReturnDataType(EVDT.fromValue(aValue.toString()));
  }
  
  public Collection getArguments() {
    return aggregatedArguments;
  }
 
  public Object getCastorObject() {
    return castorObject;
  }

}
