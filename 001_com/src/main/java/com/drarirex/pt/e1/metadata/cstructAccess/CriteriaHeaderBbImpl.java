package com.drarirex.pt.e1.metadata.cstructAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Platforms;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.ICriteriaNode;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.types.JDEDate;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldJDEDate;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLVARLEN;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldNID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldString;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUShort;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * ICriteriaHeader implementation that should wrap and underlying B blob interface.
 *
 */
public class CriteriaHeaderBbImpl extends MDObjBbImpl implements ICriteriaHeader, CriteriaNodeBbImpl.BooleanSetter
{
  //The category code is three bytes.  THIS DOES NOT INCLUDE AN EXTRA BYTE FOR THE NULL BYTE
  private static final int CATEGORY_CODE_LENGTH = 3;
  
  /**
   * Used only to record a renamed field found by getUnknownFieldSize.
   */
  private static final E1Logger sE1Logger = JdeLog.getE1Logger(CriteriaHeaderBbImpl.class.getName());
  

  /**
   * Number of bytes taken up by the header and entire body.  It does NOT include the size of
   * this attribute.
   */
   private SpecFieldLVARLEN lTAMVarLength = null;

  
  
  //Format Number
  private SpecFieldUInt idFormatNum = null;

  //The  object ID of a fetch criteria
  private SpecFieldUInt idCriterion = null;

  //The View ID of this object.
  private SpecFieldNID  szView = null;

  /**
   * Place holder field.
   */
   private SpecFieldUShort hJunk = null;

  //The description of this fetch criteria
  private SpecFieldString szDescription = null;


  //The number of criteria lines (nodes) in this fetch criteria
  private SpecFieldUShort iNumberOfNodes = null;

  //The Category Code 1
  private SpecFieldString szCategoryCode1 = null;

  
  //The Category Code 2
  private SpecFieldString szCategoryCode2 = null;


  //The Category Code 3
  private SpecFieldString szCategoryCode3 = null;


  //The Category Code 4
  private SpecFieldString szCategoryCode4 = null;


  //The Category Code 5
  private SpecFieldString szCategoryCode5 = null;


  //The date last changed
  private SpecFieldJDEDate szLastChangeDate = null;


  //Time Spec field
  private SpecFieldString  szlastChangeTime = null;


  //The name of the person who last changed this criteria
  private SpecFieldString szlastChangeUser = null;

  //Array of native objects.  
  //Index 0 is the root node.
  //The last node should be last returned in the iterator.
  private CriteriaNodeBbImpl creNodeImpls[] = null;


  //
  //The JdeNativeAlignmentMember pads the native struct until it is 64 bit aligned.
  //
  private JdeNativeAlignmentMember nativeAlignMember;


  /**
   * Creates this wrapper object.  Assumes that the byte buffer size is equal to or greater
   * than the size needed for this object.
   *
   * The position of the buffer will be left at the position right after this object.
   *
   * @param criteriaBuffer
   * @param createFrom
   */
  public CriteriaHeaderBbImpl(ByteBuffer criteriaBuffer, ICriteriaHeader createFrom)
  {
    super(criteriaBuffer);

    //create/initialze super types.
    setupStructureAttributes();

    //now set stuff up.
    setupEmptyCollections(createFrom);

  }//end method

  /**
   * init from binary version
   * @param buff
   * @throws SerializationException
   */
  public CriteriaHeaderBbImpl(ByteBuffer buff) throws SerializationException
  {
    super(buff);
    
    //create/initialze super types.
    setupStructureAttributes();

    //now set stuff up.
    setupPopulatedCollections();

    //It should be placed at the end of the inner structure.
    buff.position(getByteBufferStartPos() + lTAMVarLength.getValue());

  }//end method


  /**
   * Implementation specific method, to setup all of the fields related to the
   * substructure.
   *
   */
  protected void setupStructureAttributes()
  {
    ByteBuffer criteriaBuffer = getSpecData();
    
    int orginalBufferPos = criteriaBuffer.position();
    // The order of these constructors is the native struct layout; each one reads its field at the
    // current position and advances it, so reordering or resizing any field shifts every later
    // offset.
    lTAMVarLength = new SpecFieldLVARLEN(criteriaBuffer);
    idFormatNum = new SpecFieldUInt(criteriaBuffer);
    idCriterion = new SpecFieldUInt(criteriaBuffer);
    szView = new SpecFieldNID(criteriaBuffer);
    hJunk = new SpecFieldUShort(criteriaBuffer);
    // Forty characters; getUnknownFieldSize reserves 40 * 2 + 2 = 82 bytes for it, two bytes per
    // character plus a two byte terminator.
    szDescription = new SpecFieldString(40, criteriaBuffer);
    iNumberOfNodes = new SpecFieldUShort(criteriaBuffer);
    szCategoryCode1 = new SpecFieldString(CATEGORY_CODE_LENGTH, criteriaBuffer);
    szCategoryCode2 = new SpecFieldString(CATEGORY_CODE_LENGTH, criteriaBuffer);
    szCategoryCode3 = new SpecFieldString(CATEGORY_CODE_LENGTH, criteriaBuffer);
    szCategoryCode4 = new SpecFieldString(CATEGORY_CODE_LENGTH, criteriaBuffer);
    szCategoryCode5 = new SpecFieldString(CATEGORY_CODE_LENGTH, criteriaBuffer);
    szLastChangeDate = new SpecFieldJDEDate(criteriaBuffer);
    szlastChangeTime = new SpecFieldString(6, criteriaBuffer);
    szlastChangeUser = new SpecFieldString(10, criteriaBuffer);

    //align to 8 bytes since the array is of a object that needs to be aligned.
    MDObjBbImpl.calc64BitStructureAlignment(criteriaBuffer, orginalBufferPos);
    nativeAlignMember = new JdeNativeAlignmentMember(criteriaBuffer);
 
    // The header fields are dumped before the node array is built.
    dumpFieldValues();

  }//end method


  /**
   * Reads objects out of buffer and populates collections.  This method assumes that the buffer has been
   * initialized to the proper start point.
   *
   * @throws SerializationException
   */
  private void setupPopulatedCollections() throws SerializationException
  {
    ByteBuffer criteriaBuffer = getSpecData();
    int orginalBufferPos = criteriaBuffer.position();
    
    
    int numNodes = iNumberOfNodes.getValue();


    //if array then must align at 8 bytes.
    if(numNodes > 0)
    {
      // With no nodes there is no array, so no padding is added.
      MDObjBbImpl.calc64BitStructureAlignment(criteriaBuffer, orginalBufferPos);
    }

    //Calculate the spec buffer offset for where the aligned start point for the array would be.
    int specBufferArrayStartPos = criteriaBuffer.position();
    
    int specDataOffset = 0;
    // The node size is fixed at 256 bytes and 170 bytes on these two runtimes. For example, 3
    // nodes on a 32 bit runtime start the variable data at 3 * 170 = 510 bytes past the array
    // start. On other runtimes the size is computed from the field layout.
    if(Platforms.isUsing64Bitwith32BitESU())
    {
      // These constants must agree with the matching branches in setupEmptyCollections, or written
      // data and read data land at different offsets.
      specDataOffset= specBufferArrayStartPos + (256 * numNodes);    
    }
    else if(Platforms.isUsing32BitESU())
    {
      specDataOffset = specBufferArrayStartPos + (170 * numNodes);
    }
    else
    {
      specDataOffset= specBufferArrayStartPos +  getNeededBufferSizeForArray(numNodes, CriteriaNodeBbImpl.class, criteriaBuffer.position()); 
    }
    
    creNodeImpls = new CriteriaNodeBbImpl[ numNodes ];

    for(int curNode = 0; curNode < numNodes; curNode++)
    {
      

      //now use it to wrap and create the object
      creNodeImpls[curNode] = new CriteriaNodeBbImpl(criteriaBuffer, specDataOffset);
    }


  }//end method

  
  
  
  /**
    * Set up method that populates the fields for the generated structures based off of the passed in criteria header.
    * 
    * @param createFrom
    */
   private void setupEmptyCollections(ICriteriaHeader createFrom)
   {
     // The node count comes from the source header; every node is copied in the order its iterator
     // returns them.
     int numNodes = createFrom.getNodes().size();
     
     //The structure buffer
     ByteBuffer criteriaSpecBuffer = getSpecData();
     
     //The node wrappers
     creNodeImpls = new CriteriaNodeBbImpl[ numNodes ];
     
     //this is the variable information buffer.
     ByteBuffer criteriaDSBuffer = ByteBuffUtilities.DuplicateBuffer(criteriaSpecBuffer);
     
     //set this position to the offset after the node array

     //---get fixed offset
     
     //Offset to start putting data.  This is an offset from the dataBuffer start position
     int dsOffset = 0;
     
     //Calculate the spec buffer offset for where the aligned start point for the array would be.
     int specBufferArrayStartPos = criteriaSpecBuffer.position();
     
     
     
     if(Platforms.isUsing64Bitwith32BitESU())
     {
       dsOffset = specBufferArrayStartPos + (256 * numNodes);    
     }
     else if(Platforms.isUsing32BitESU())
     {
       dsOffset = specBufferArrayStartPos + (170 * numNodes);
     }
     else
     {
       dsOffset = specBufferArrayStartPos +  getNeededBufferSizeForArray(numNodes, CriteriaNodeBbImpl.class, criteriaSpecBuffer.position());  
     }
     
     //Move the position offset to the spec data buffer.
     criteriaDSBuffer.position(dsOffset);

     // Every node receives the same base, the end of the node array, from which its variable data
     // offsets are measured.
     int curOffFirstNode = criteriaDSBuffer.position();
      
     //pass in this objects booleanSetter and the current pos used to calculate offsets
     //into the spec buffer.
     //
     
     int curNodeInd = 0;
     
     Iterator iter = createFrom.getNodes().iterator();
     while(iter.hasNext())
     {
       ICriteriaNode curCriteriaNode = (ICriteriaNode)iter.next();
       
       
       //use it to create the implementation object attached to these buffers at the current data start pos
       creNodeImpls[curNodeInd++] = new CriteriaNodeBbImpl(criteriaSpecBuffer, criteriaDSBuffer, curCriteriaNode, curOffFirstNode, this);
       
     }
     

     //just set the NATIVE pointer and not the rest of the buffer.  This is the size of the entire s structure.
     lTAMVarLength.setValue(criteriaDSBuffer.position() - getByteBufferStartPos());

     iNumberOfNodes.setValue(createFrom.getNodes().size());
     
     //
     //advance spec data by the spec field size
     //this is really a pointer arithemitc operation:  &(specBuff + structSize)
     //
     criteriaSpecBuffer.position(criteriaDSBuffer.position()); 
     
   }//end method


   
   /**
    * Sets the "OR" offsets of the given node and of the preceding nodes that have no "OR" offset yet.
    * 
    */
   public void setOr(CriteriaNodeBbImpl impl)
   {
     
     //find the current node
     int curNodeIndex=0;
     // No bounds check: the node must already be in the array, as it is when called back from a
     // node built by this header.
     while(creNodeImpls[curNodeIndex] != impl)
     {
       ++curNodeIndex;
     }
     
     // The walk goes backwards. The given node gets 1, the one before it 2, and so on, stopping at
     // the first node that already has an OR offset or at index 0.
     int orInOrderNum = 1;
     
     //only do so if the "OR" offset of the previous node has yet to be set. 
     while(curNodeIndex >= 0 && creNodeImpls[curNodeIndex].getNextOrOffset() == 0)
     {
       creNodeImpls[curNodeIndex--].setNextOrOffset((short)orInOrderNum++);
     }
      
   }
   
   
   
   /**
    * Sets the "AND" offset of the given node: 1 when another node follows it,
    * 0 when it is the last (or only) node.
    */
   public void setAnd(CriteriaNodeBbImpl impl)
   {
 
     // Only the last node has no successor to AND with; any other node links to the next one, one
     // step ahead.
     if(creNodeImpls.length == 1 || creNodeImpls[creNodeImpls.length-1] == impl)
     {
       impl.setNextAndOffset((short)0);
     }
     else
     {
       impl.setNextAndOffset((short)1); 
     }
 
   }
  
  /**
   * Calculates the needed buffer size needed to "back" this object.
   *
   * @return
   */
  public static int calcNeededBufferSize(ICriteriaHeader criteraHeader, int startOffset)
  {
    //the object
    int needSize = calcNeededBufferSizeForHeader(startOffset);

    //the sub objects.
    //pass it startOffset + needSize so it can tell where in the indexing of the buffer it is
    //but then return before needSize accumulation so that this method can control the advancement
    //of the pointer in the buffer pointer.
    needSize += calcNeededBufferSizeForBody(criteraHeader, startOffset + needSize);


    return needSize;

  }//end method


  /**
   * Calculates the size of just the header.
   * 
   * @param startOffset  Assumed to passed with the correct math:  total size of header + children obj
   * @return
   */
  public static int calcNeededBufferSizeForHeader(int startOffset)
  {
    return getNeededBufferSize(CriteriaHeaderBbImpl.class, startOffset);
  }


  /**
   * Calculates the size of just the body (array contents).
   * The formula is simple.  Calculate the size of the array.  Then calculate
   * the items in it.
   * 
   * The difference between this and the nodes calculate...Body() and
   * the nodes calculate...header() is that the array can have orphan items
   * during alignment.  The items inside the array will have no data outside
   * of their own.
   * 
   * @param criteriaHeader
   * @param startOffset  Assumed to passed with the correct math:  total size of header + children obj
   * @return
   */
  public static int calcNeededBufferSizeForBody(ICriteriaHeader criteriaHeader, int startOffset)
  {
    //This calculation will get the size of the array IMPL class instances that will REFERENCE the item in the array.
    int needSize = getNeededBufferSizeForArray(criteriaHeader.getNodes().size(), CriteriaNodeBbImpl.class, startOffset);

    //now the items within the array.
    for(Iterator iter = criteriaHeader.getNodes().iterator(); iter.hasNext();)
    {
      ICriteriaNode curNode = (ICriteriaNode)iter.next();

      //accumulate this rquired size.  This is the size of this element only.
      //THE OFFSET MUST INCLUDE THE START OFFSET + THE ACCUMULATIVE SIZE OF PREVIOUS ARRAY ITEM SIZES.
      needSize += CriteriaNodeBbImpl.calcNeededBufferSizeForBody(curNode, needSize + startOffset);
    }

    return needSize;

  }//end method


  /**
   * Get the fetch criteria's view.
   *
   * @return
   * @see ICriteriaHeader#getView()
   */
  public NID getView()
  {
    return szView.getNID();
  }



  /**
   * Set the view for this object.
   *
   * @param nid
   */
  public void setView(NID nid)
  {
    szView.setNID(nid);
  }


  /**
   * Get the description.
   *
   * @return
   * @see ICriteriaHeader#getDescription()
   */
  public CRE_Description getDescription()
  {
    return new CRE_Description(szDescription.toString());
  }


  /**
   * Set the description
   *
   * @see ICriteriaHeader#setDescription(ICriteriaHeader.CRE_Description)
   */
  public void setDescription(CRE_Description cDesc)
  {
    szDescription.setString(cDesc.toString());
  }



  /**
   * Get the entire array of critera nodes.
   *
   * @return
   * @see ICriteriaHeader#getNodes()
   */
  public Collection getNodes()
  {
    return Arrays.asList(creNodeImpls);
  }



  /**
   * Get the "last change date".
   *
   * @return
   * @see ICriteriaHeader#getLastChangeDate()
   */
  public JDEDate getLastChangeDate()
  {
    return szLastChangeDate.getValue();
  }


  /**
   * Set the "last change date"
   *
   * @see ICriteriaHeader#setLastChangeDate(JDEDate)
   */
  public void setLastChangeDate(JDEDate lcDate)
  {
    szLastChangeDate.setValue(lcDate);
  }


  /**
   * Get the "last change time".
   *
   * @return
   * @see ICriteriaHeader#getLastChangeTime()
   */
  public LastChangeTime getLastChangeTime()
  {
    return new LastChangeTime(szlastChangeTime.toString());
  }



  /**
   * Set the "last change time".
   *
   * @see ICriteriaHeader#setLastChangeTime(ICriteriaHeader.LastChangeTime)
   */
  public void setLastChangeTime(LastChangeTime lcTime)
  {
    szlastChangeTime.setString(lcTime.toString());
  }



  /**
   * Get the "last change user".
   *
   * @return
   * @see ICriteriaHeader#getLastChangeUser()
   */
  public LastChangeUser getLastChangeUser()
  {
    return new LastChangeUser(szlastChangeUser.toString());
  }


  /**
   * Set the "last change user".
   *
   * @see ICriteriaHeader#setLastChangeUser(ICriteriaHeader.LastChangeUser)
   */
  public void setLastChangeUser(LastChangeUser lcUser)
  {
    szlastChangeUser.setString(lcUser.toString());
  }



  /**
   * Get the size for the string.
   *
   * @param field
   * @return
   */
  public static int getUnknownFieldSize(Field field)
  {
    try
    {

      //If the field is description then return the one relevant size
      if(field.equals(CriteriaHeaderBbImpl.class.getDeclaredField("szDescription")))
      {
        // Two bytes per character plus a two byte terminator, matching the 40 character field
        // built in setupStructureAttributes.
        return 40*2 + 2;
      }

      //3 * 2 + 2 = 8
      if(field.equals(CriteriaHeaderBbImpl.class.getDeclaredField("szCategoryCode1")))
      {
        return (3 * 2) + 2;
      }

      //3 * 2 + 2 = 8
      if(field.equals(CriteriaHeaderBbImpl.class.getDeclaredField("szCategoryCode2")))
      {
        return (3 * 2) + 2;
      }


      //3 * 2 + 2 = 8
      if(field.equals(CriteriaHeaderBbImpl.class.getDeclaredField("szCategoryCode3")))
      {
        return (3 * 2) + 2;
      }


      //3 * 2 + 2 = 8
      if(field.equals(CriteriaHeaderBbImpl.class.getDeclaredField("szCategoryCode4")))
      {
        return (3 * 2) + 2;
      }


      //3 * 2 + 2 = 8
      if(field.equals(CriteriaHeaderBbImpl.class.getDeclaredField("szCategoryCode5")))
      {
        return (3 * 2) + 2;
      }


      //6 * 2 + 2 = 14
      if(field.equals(CriteriaHeaderBbImpl.class.getDeclaredField("szlastChangeTime")))
      {
        return (6 * 2) + 2;
      }


      //10 * 2 + 2 = 22
      if(field.equals(CriteriaHeaderBbImpl.class.getDeclaredField("szlastChangeUser")))
      {
        return (10 * 2) + 2;
      }

      // Any other field reaching this method is a programming error, so the method fails hard
      // instead of guessing a size.
      throw new AssertionError(field.getName() + " attribute needs to be supported by getUnknownFieldSize().");

    }
    catch(NoSuchFieldException nsfe)
    {
     // The field names above are looked up by string, so renaming a field without updating them
     // ends up here; it is logged before being thrown.
     AssertionError err = new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
     
     sE1Logger.severe(25,null, null, null, err);

     //rethrow exception.
     throw err;

    }

  }//end method


  /* (non-Javadoc)
   * @see MDObjBbImpl#getFieldValue(java.lang.reflect.Field)
   */
  protected Object getFieldValue(Field field) throws IllegalAccessException
  {
    //the values are read directly from the fields of this instance.
    return field.get(this);
  }


  /* (non-Javadoc)
   * This object has no complex type fields.
   */
  public static int[] getComplexTypeFieldAndAlignmentSize(Field field)
  {
    // Null tells the size calculation that no field of the header is complex.
    return null;
  }

}
