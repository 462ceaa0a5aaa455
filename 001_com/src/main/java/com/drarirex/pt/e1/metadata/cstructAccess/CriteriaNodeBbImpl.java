package com.drarirex.pt.e1.metadata.cstructAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.Platforms;
import com.drarirex.pt.e1.base.metadata.ICriteriaNode;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.DataStructObjectBbFactory;
import com.drarirex.pt.e1.metadata.cstructAccess.dsobj.LiteralContext;
import com.drarirex.pt.e1.metadata.cstructAccess.types.JdeNativeAlignmentMember;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldInt;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldLPVOID;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldShort;
import com.drarirex.pt.e1.metadata.cstructAccess.types.SpecFieldUInt;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * ICriteriaNode implementation that wraps an underlying B blob buffer.
 *
 */
public class CriteriaNodeBbImpl extends MDObjBbImpl implements ICriteriaNode
{

  private static final E1Logger sE1Logger = JdeLog.getE1Logger(CriteriaNodeBbImpl.class.getName());
  
  
  /**
   * Defaults to obtaining literals from blob/primary buffer
   */
  private static final LiteralContext LitContext = LiteralContext.LIT_OFFSET_FROM_BLOB;
  

  /**
   * Callback implemented by the owner of the nodes to set the boolean offsets of a node.
   */
  public interface BooleanSetter
  {
    /**
     * Set the "OR" offsets for the given node.
     * 
     */
    void setOr(CriteriaNodeBbImpl curNode);

    /**
     * Set the "AND" offset for the given node.
     */
    void setAnd(CriteriaNodeBbImpl curNode);


  }

  /**
   * Structure specific format number.
   */
  private SpecFieldUInt idFormatNum = null;

  /**
   * Conjuction: LOGICAL_OP ANDed with next node.  The impl handles the "balancing" of this offset
   * in concert with the updating of the or through the impl's setAnd and setOr(inImpl)
   */
  private SpecFieldShort iNextAndOffset = null;

  /**
   * Conjuction: LOGICAL_OP ORed with next node.
   */
  private SpecFieldShort iNextOrOffset = null;

  /**
   * The subject portion of the subject predicate pair.
   */
  private DataStructObject zSubject = null;

  /**
   * Place holder for a runtime pointer.
   */
  private SpecFieldLPVOID pSubjectRTPointer = null;

  /**
   * Enum of the comparison type.
   */
  private SpecFieldShort eCompType = null;


  /**
   * The type of predicate this is.  It should correspond to the instance of a data structure object
   * that is obtained by calling "getPredicate";
   */
  private SpecFieldUInt idEVDT = null;


  /**
   * The predicate portion of that subject predicate pair.
   */
  private DataStructObject zPredicate = null;

  /**
   * Place holder for a runtime pointer.
   */
  private SpecFieldLPVOID pPredicateRTPointer = null;


  /**
   * Non zero if the node is protected.
   */
  private SpecFieldInt bProtected = null;
  
  
  private BooleanSetter booleanSetter = null;


  private JdeNativeAlignmentMember nativeAlignMember;
  

  /**
   * Only create from an existing buffer.
   * IT MUST HAVE ALREADY BEEN "INITIALIZED"
   *
   * @param criteriaBuffer
   * @param arrayStartOffset
   * @throws SerializationException
   */
  public CriteriaNodeBbImpl(ByteBuffer criteriaBuffer, int arrayStartOffset) throws SerializationException
  {
    super(criteriaBuffer);
    
    //create/initialze super types.
    setupStructureAttributes(null, null, arrayStartOffset);
    
  }


  public CriteriaNodeBbImpl(ByteBuffer primaryBuff, ByteBuffer dataStructBuff, ICriteriaNode createFrom, int varLengthDataOffset, BooleanSetter setter)
  {
    super(primaryBuff);
    
    booleanSetter = setter;
    
    //create/initialze super types.
    try
    {
      setupStructureAttributes(dataStructBuff, createFrom, varLengthDataOffset);
    }
    catch(SerializationException se)
    {
      throw new Error("SerializationException should not be thrown in this situation.  It should only be related to wrapping existing binary.", se);
    }
    
    initBuffer();

  }//end method


  /**
   * Not supported; use the overloaded version.
   *
   */
  protected void setupStructureAttributes()
  {
    throw new Error("Do not call this method - see overloaded version.");
  }
  
  /**
   * Implementation specific method, to setup all of the fields related to the
   * substructure.
   *
   */
  protected void setupStructureAttributes(ByteBuffer dataStructBuff, ICriteriaNode createFrom, int varLengthOffset)
    throws SerializationException
  {
    ByteBuffer specDataBuff = getSpecData();
    
    int origBuffPos = specDataBuff.position();
    
    idFormatNum = new SpecFieldUInt(specDataBuff);

    iNextAndOffset = new SpecFieldShort(specDataBuff);


    iNextOrOffset = new SpecFieldShort(specDataBuff);


    if(null == dataStructBuff && createFrom == null)
    {
      zSubject = DataStructObjectBbFactory.getInstance().wrapDataStructObjectBbImpl(specDataBuff, LitContext);
    }
    else
    {
      zSubject = DataStructObjectBbFactory.getInstance().createDSOBbImpl(createFrom.getSubject().getDSOType(),createFrom.getSubject(), specDataBuff, dataStructBuff, LitContext, varLengthOffset);
    }


    pSubjectRTPointer = new SpecFieldLPVOID(specDataBuff);

    eCompType = new SpecFieldShort(specDataBuff);


    //
    //Needed for 64-bit alignments.
    //
    if(Platforms.is64BitPlatform())
    {
      //skip up two more bytes
      specDataBuff.position(specDataBuff.position() + 2);
    }
 

    idEVDT = new SpecFieldUInt(specDataBuff);

    //align to 8 bytes order to wrap predicate since its of the complex type form.
    //This method will not do anything on 32 bit.
    MDObjBbImpl.calc64BitStructureAlignment(specDataBuff, origBuffPos);
    
    if(null == dataStructBuff && createFrom == null)
    {
      zPredicate = DataStructObjectBbFactory.getInstance().wrapDataStructObjectBbImpl(specDataBuff, LitContext,varLengthOffset);
    }
    else
    {
      zPredicate = DataStructObjectBbFactory.getInstance().createDSOBbImpl(createFrom.getPredicate().getDSOType(), createFrom.getPredicate(), specDataBuff, dataStructBuff, LitContext, varLengthOffset);
    }

    //Again align to 8 bytes order .  This method will not do anything on 32 bit.
    MDObjBbImpl.calc64BitStructureAlignment(specDataBuff, origBuffPos);

    pPredicateRTPointer = new SpecFieldLPVOID(specDataBuff);

    bProtected = new SpecFieldInt(specDataBuff);
    
    //prepare for the next array item.
    nativeAlignMember = new JdeNativeAlignmentMember(specDataBuff);
    
    dumpFieldValues();

  }//end method


  /**
   * Does required buffer initialization.
   * Sets the values of the buffer to defaults.
   */
  public void initBuffer()
  {
    idFormatNum.setValue(0L);
    

  }


  /**
   * Calculates the needed buffer size needed to "back" this object.
   *
   * @return
   */
  private static int calcNeededBufferSize(ICriteriaNode node, int startOffset)
  {
    //the object
    int needSize = calcNeededBufferSizeForHeader(startOffset);

    //the sub objects.
    //pass it startOffset + needSize so it can tell where in the indexing of the buffer it is
    //but then return before needSize accumulation so that this method can control the advancement
    //of the pointer in the buffer pointer.
    needSize += calcNeededBufferSizeForBody(node, startOffset + needSize);

    return needSize;

  }//end method


  /**
   * Calculates the size of just the header.  The size of the header is assumed to have
   * a fixed height and width.  So it should be able to be "cached"
   *
   * @param startOffset  Assumed to passed with the correct math:  total size of header + children obj
   * @return
   */
  public static int calcNeededBufferSizeForHeader(int startOffset)
  {
    //since the header has a fixed size call all of the fields
    //on the class.
    return getNeededBufferSize(CriteriaNodeBbImpl.class, startOffset);
  }

  /**
   * Calculates the size of just the body.  This is calculated from the
   * predicate of the node.
   *
   * @param criteriaNode
   * @param startOffset  Assumed to passed with the correct math:  total size of header + children obj
   * @return
   */
  public static int calcNeededBufferSizeForBody(ICriteriaNode criteriaNode, int startOffset)
  {
    return DataStructObjectBbFactory.getInstance().calcNeededBodyBufferSizeForDSOBJ(criteriaNode.getPredicate(), startOffset);
  }



  /**
   * Returns the size and alignment of the complex type fields, null for any other field.
   *
   * @param field
   * @return
   */
  public static int[] getComplexTypeFieldAndAlignmentSize(Field field)
  {
    try
    {
      //check both complex type fields.
      if(    field.equals(CriteriaNodeBbImpl.class.getDeclaredField("zSubject"))  ||
             field.equals(CriteriaNodeBbImpl.class.getDeclaredField("zPredicate")))
      {
        return DataStructObjectBbFactory.getSizeAndAlignmentForDSOBJ();
      }
      else
      {
        return null;
      }
    }
    catch(NoSuchFieldException nsfe)
    {
      throw new AssertionError("Could not find known attribute name!  Name of attribute could have changed.");
    }
  }//end method


  /**
   * Get membet to peek at the the next opeartor.
   *
   * @return
   * @see ICriteriaNode#getNextOperator()
   */
  public LOGICAL_OP getNextOperator()
  {
    if(iNextAndOffset.getValue() == 1)
    {
      return LOGICAL_OP.AND;
    }


    if(iNextOrOffset.getValue() == 1)
    {
      return LOGICAL_OP.OR;
    }

    //default to AND if the offsets are "funky"
    return LOGICAL_OP.AND;
  }


  /**
   * Indicate the next boolean operator to be used and linked to the next node created.
   * Changing from an AND to an OR should also re-balance the or.
   *
   * @see ICriteriaNode#setNextOpearator(ICriteriaNode.LOGICAL_OP)
   */
  public void setNextOpearator(LOGICAL_OP next)
  {
    if( next == LOGICAL_OP.AND)
    {
      booleanSetter.setAnd(this);
    }
    else if(next == LOGICAL_OP.OR)
    {
      booleanSetter.setOr(this);
    }
    else
    {
      throw new IllegalArgumentException("Bad boolean operator passed in : " + next + ".  Only AND & OR are supported.");
    }

  }


  /**
   * Do NOT edit unless  you know what you are doing.
   * 
   * Sets the "AND" offset to the next node.
   */
  public void setNextAndOffset(short newOffset)
  {
    this.iNextAndOffset.setValue(newOffset);
  } 
  
  
  /**
   * Sets how far forward from this element the next "OR" link is.
   * Normally only set by the owning container through setNextOpearator().
   * 
   * @param newOffset
   */
  public void setNextOrOffset(short newOffset)
  {
    this.iNextOrOffset.setValue(newOffset);
  } 
  
  /**
   * Returns whatever the next offset value is - mostly useful for 
   * edge cases.
   * 
   * @return
   */
  public short getNextOrOffset()
  {
    return this.iNextOrOffset.getValue();
  }


  /**
   * Get the subject.
   *
   * @return
   * @see ICriteriaNode#getSubject()
   */
  public DataStructObject getSubject()
  {
    return zSubject;
  }



  /**
   * Get the Comparison type.
   *
   * @return
   * @see ICriteriaNode#getCompType()
   */
  public CRECOMPREL getCompType()
  {
    return CRECOMPREL.getEnumFromNum(eCompType.getValue());
  }



  /**
   * Set the Comparison TYPE.
   *
   * @see ICriteriaNode#setCompType(ICriteriaNode.CRECOMPREL)
   */
  public void setCompType(CRECOMPREL type)
  {
    eCompType.setValue(type.toShort());
  }



  /**
   * Get the EVDT of of the predicate.
   *
   * @return
   * @see ICriteriaNode#getDataType()
   */
  public JdeEVDT getDataType()
  {
    return JdeEVDT.getEnumFromNum((short)idEVDT.getValue());
  }




  /**
   * Set the EVDT of the predicate.
   *
   * @see ICriteriaNode#setDataType(JdeEVDT)
   */
  public void setDataType(JdeEVDT typeToConvert)
  {
    idEVDT.setValue(typeToConvert.toInt());
  }




  /**
   * Get the predicate.
   *
   * @return
   * @see ICriteriaNode#getPredicate()
   */
  public DataStructObject getPredicate()
  {
    return zPredicate;
  }



  /**
   * Is this a protected node or not.
   *
   * @return
   * @see ICriteriaNode#isProtected()
   */
  public boolean isProtected()
  {
    if(bProtected.getValue() >= 1)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Set the flag of protected
   *
   * @see ICriteriaNode#setProtectedFlag(boolean)
   */
  public void setProtectedFlag(boolean nodeps)
  {
    if(nodeps)
    {
      bProtected.setValue(1);
    }
    else
    {
      bProtected.setValue(0);
    }
  }

  /**
   * Simple forwarding method.
   *
   * @param field
   * @return
   * @throws IllegalAccessException
   */
  protected Object getFieldValue(Field field) throws IllegalAccessException
  {
    return field.get(this);
  }



}
