package com.drarirex.pt.e1.metadata.castorAccess.dstemplate;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate;
import com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplateOLInfo;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.DbAccessFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSComment;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSComments;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSPageTitle;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSPageTitles;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplate;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplateDetail;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSTemplateDetails;
import com.drarirex.pt.e1.metadata.castorAccess.generated.types.DSTemplateTemplateTypeType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.exolab.castor.xml.Marshaller;

/**
 * Information object responsible for data storage / retrieval functionality
 * regarding the JdeSpecType.DSTMPL spec type.
 * <p>
 * This class delegates to a Castor generated object, which serves as the back-end for
 * all data storage / retrieval and marshalling utility functionality.
 * This Java object is a façade for that back-end generated object.
 * <p>
 */
public class DSTemplateCbImpl implements IDSTemplate, IMarshaler {
  /** 
   * The ICastorSpecTypeFactory instance used to construct instances of Metadata objects.
   */
  public static final ICastorSpecTypeFactory myFactory = 
    new ICastorSpecTypeFactory() {
      // The factory builds a template from an XML reader and hands out a builder.
      @Override
	public IMetaDataObject createMetadataObject(Reader aDocReader) throws SerializationException {
        return new DSTemplateCbImpl(aDocReader);
      }
  
      @Override
	public Builder createMetadataBuilder() {
        return new DSTemplateBuilderCbImpl();
      }
  
    };

  /**
   * Cache of OL info by template name, shared by all instances and synchronized for use across
   * threads; a null result is cached too.
   */
  private static Map olInfoMap = Collections.synchronizedMap(new HashMap());
  
  private final static E1Logger sE1Logger = JdeLog.getE1Logger(DSTemplateCbImpl.class.getName());
  /**
   * The DSTemplate delegated to generated back-end
   */
  private DSTemplate theDSTemplate;
  /**
   * The AggregateCollection instances wrapping the DSTemplate's details,
   * comments and page titles handled by this wrapper class
   */
  private AggregateCollection aggregateDSTemplateDetails;
  private AggregateCollection aggregateDSComments;
  private AggregateCollection aggregateDSPageTitles;

  /**
   * The constructor for this Java wrapper object.
   * This construction method creates empty underlying generated
   * objects.
   */
  public DSTemplateCbImpl() {
    if (sE1Logger.isDebug()){
      sE1Logger.debug(25, "DSTemplateCbImpl called", null, null, null);
    }
    theDSTemplate = new DSTemplate();
    // The generated collection holders must exist before the aggregates are built, because each
    // aggregate takes the holder's backing list by reference.
    initCastorCollectionMembers();
    initAggregateCollections();
  }
  /**
   * The constructor for this Java wrapper object.
   * This construction method creates the underlying generated
   * objects to back-up and populate this wrapper.
   *
   * @param aDocReader - must be a valid Reader containing a valid
   *   XML document of SpecType JdeSpecType.DSTMPL
   * @throws SerializationException when a jave.io.Reader of an invalid
   *   XML Object and SpecType combination is passed in.
   */
  public DSTemplateCbImpl(Reader aDocReader) throws SerializationException {
    if (sE1Logger.isDebug()){
      sE1Logger.debug(25, "DSTemplateCbImpl(Reader) called", null, null, null);
    }
    // The reader constructor gets all of its state from unmarshal, including the three aggregate
    // collections.
    this.unmarshal(aDocReader);
  }

  /**
   * Override from com.drarirex.pt.e1.base.metadata.IMetaDataObject
   * {@inheritDoc}
   * @return {@inheritDoc}
   */
  public JdeSpecType getSpecType() {
    return JdeSpecType.DSTMPL;
  }

  /**
   * Override from com.drarirex.pt.e1.base.metadata.IMetaDataObject
   * The ID of this object is obtained from {@link TypeUtils#getObjectID}.
   * @return {@inheritDoc}
   */
  public String getID() {
    return TypeUtils.getObjectID(this);
  }

  /**
   * Accessor method for the following underlying data member of type NID.
   * <BR>name:DS Template name
   * <BR>description:Specifies the name of this data structure definition.
   * 
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getDsTemplateName()
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setDsTemplateName(NID)
   */
  public NID getDsTemplateName() {
    return NID.createNIDNoThrow(theDSTemplate.getDsTemplateName());
  }
  /**
   * Mutator method for the following underlying data member of type NID.
   * <BR>name:DS Template name
   * <BR>description:Specifies the name of this data structure definition.
   * 
   *
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getDsTemplateName()
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setDsTemplateName(NID)
   */
  public void setDsTemplateName(NID aDsTemplateName) {
    // The name is required; null is rejected rather than clearing it.
    if(aDsTemplateName != null) {
      theDSTemplate.setDsTemplateName(aDsTemplateName.toString());
    } else {
        throw new IllegalArgumentException("ds template name should not be null");
    }
  }
  /**
   * Accessor method for the following underlying data member of type TemplateType.
   * <BR>name:Template Type
   * 
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getTemplateType()
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setTemplateType(TemplateType)
   */
  public TemplateType getTemplateType() {
    // Reads the stored type by its label.
    return TemplateType.getEnumFromLabel(theDSTemplate.getTemplateType().toString());
  }
  /**
   * Mutator method for the following underlying data member of type TemplateType.
   * <BR>name:Template Type
   * 
   *
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getTemplateType()
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setTemplateType(TemplateType)
   */
  public void setTemplateType(TemplateType aTemplateType) {
    if(aTemplateType != null) {
      theDSTemplate.setTemplateType(DSTemplateTemplateTypeType.fromValue(aTemplateType.toString()));
    } else {
      throw new IllegalArgumentException("template type should not be null");
    }
  }
  /**
   * Accessor method for the following underlying data member of type ShortTemplateName.
   * <BR>name:Short Template Name
   * 
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getShortTemplateName()
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setShortTemplateName(ShortTemplateName)
   */
  public ShortTemplateName getShortTemplateName() {
    if(theDSTemplate.getShortTemplateName() != null) {
      return new ShortTemplateName(theDSTemplate.getShortTemplateName());
    } else {
      return null;
    }
  }
  /**
   * Mutator method for the following underlying data member of type ShortTemplateName.
   * <BR>name:Short Template Name
   * 
   *
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getShortTemplateName()
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setShortTemplateName(ShortTemplateName)
   */
  public void setShortTemplateName(ShortTemplateName aShortTemplateName) {
    // A null or empty short name is stored as null, so the element is left out rather than written
    // empty.
    if (aShortTemplateName != null && aShortTemplateName.toString().length() > 0) {
      theDSTemplate.setShortTemplateName(aShortTemplateName.toString());
    }
    else {
      theDSTemplate.setShortTemplateName(null);
    }
  }
  /**
   * Accessor method for the following underlying data member of type FullTemplateName.
   * <BR>name:Full Template Name
   * 
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getFullTemplateName()
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setFullTemplateName(FullTemplateName)
   */
  public FullTemplateName getFullTemplateName() {
    if(theDSTemplate.getFullTemplateName() != null) {
      return new FullTemplateName(theDSTemplate.getFullTemplateName());
    } else {
      return null;
    }
  }
  /**
   * Mutator method for the following underlying data member of type FullTemplateName.
   * <BR>name:Full Template Name
   * 
   *
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getFullTemplateName()
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setFullTemplateName(FullTemplateName)
   */
  public void setFullTemplateName(FullTemplateName aFullTemplateName) {
    // Unlike the short name, the full name is trimmed before it is stored; the length check is
    // made before trimming, so an all-blank name is stored as an empty string.
    if (aFullTemplateName != null && aFullTemplateName.toString().length() > 0) {
      theDSTemplate.setFullTemplateName(aFullTemplateName.toString().trim());
    }
    else {
      theDSTemplate.setFullTemplateName(null);
    }
  }
  /**
   * Accessor method for the following underlying data member of type SystemCode.
   * <BR>name:System Code
   * 
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getSystemCode()
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setSystemCode(SystemCode)
   */
  public SystemCode getSystemCode() {
    if(theDSTemplate.getSystemCode() != null) {
      return new SystemCode(theDSTemplate.getSystemCode());
    } else {
      return null;
    }
  }
  /**
   * Mutator method for the following underlying data member of type SystemCode.
   * <BR>name:System Code
   * 
   *
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getSystemCode()
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setSystemCode(SystemCode)
   */
  public void setSystemCode(SystemCode aSystemCode) {
    // A null or empty system code clears the field; other values are trimmed, with the same check
    // before trimming as the full name.
    if (aSystemCode != null && aSystemCode.toString().length() > 0) {
      theDSTemplate.setSystemCode(aSystemCode.toString().trim());
    }
    else {
      theDSTemplate.setSystemCode(null);
    }
  }
  /**
   * Accessor method for the following underlying data member of type NID.
   * <BR>name:Owner
   * 
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getOwner()
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setOwner(NID)
   */
  public NID getOwner() {
    return NID.createNIDNoThrow(theDSTemplate.getOwner());
  }
  /**
   * Mutator method for the following underlying data member of type NID.
   * <BR>name:Owner
   * 
   *
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getOwner()
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setOwner(NID)
   */
  public void setOwner(NID aOwner) {
    // Unlike the template name, a null owner is allowed and clears the field.
    if (aOwner != null) {
      theDSTemplate.setOwner(aOwner.toString());
    } else {
      theDSTemplate.setOwner(null);
    }
  }
  /**
   * Accessor method for the following underlying data member of type UnsignedInt.
   * <BR>name:Next Item ID
   * <BR>description:Internal attribute (required)
   * 
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getNextItemID()
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setNextItemID(UnsignedInt)
   */
  public UnsignedInt getNextItemID() {
    return new UnsignedInt(theDSTemplate.getNextItemID());
  }
  /**
   * Mutator method for the following underlying data member of type UnsignedInt.
   * <BR>name:Next Item ID
   * <BR>description:Internal attribute (required)
   * 
   *
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getNextItemID()
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setNextItemID(UnsignedInt)
   */
  public void setNextItemID(UnsignedInt aNextItemID) {
    // The next item ID is required; null is rejected.
    if (aNextItemID != null) {
      theDSTemplate.setNextItemID(aNextItemID.toLong());
    } else {
        throw new IllegalArgumentException("ID of the next item should not be null");  
    }
  }
  /**
   * Accessor method for the following underlying data member of type UnsignedInt.
   * <BR>name:Length in version's data
   * 
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getLengthInVersData()
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setLengthInVersData(UnsignedInt)
   */
  public UnsignedInt getLengthInVersData() {
    return new UnsignedInt(theDSTemplate.getLengthInVersData());
  }
  /**
   * Mutator method for the following underlying data member of type UnsignedInt.
   * <BR>name:Length in version's data
   * 
   *
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getLengthInVersData()
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#setLengthInVersData(UnsignedInt)
   */
  public void setLengthInVersData(UnsignedInt aLengthInVersData) {
    // The length is required; null is rejected.
    if (aLengthInVersData != null) {
      theDSTemplate.setLengthInVersData(aLengthInVersData.toLong());
    } else {
        throw new IllegalArgumentException("length should not be null");
    }
  }
  /**
   * Accessor method for the following underlying data member of type Collection.
   * <BR>name:DS Template Detail collection
   * 
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getDSTemplateDetails()
   */
  public Collection getDSTemplateDetails() {
    // The returned collection is live: adding a wrapper here also changes the generated details
    // list.
    return this.aggregateDSTemplateDetails;
  }
  /**
   * Accessor method for the following underlying data member of type Collection.
   * <BR>name:DS Comment collection
   * 
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getDSComments()
   */
  public Collection getDSComments() {
    return this.aggregateDSComments;
  }
  /**
   * Accessor method for the following underlying data member of type Collection.
   * <BR>name:DS Page Title collection
   * 
   * @see com.drarirex.pt.e1.base.metadata.dstemplate.IDSTemplate#getDSPageTitles()
   */
  public Collection getDSPageTitles() {
    return this.aggregateDSPageTitles;
  }

  /**
   * Method signature taken from class com.drarirex.pt.e1.metadata.castorAccess.IMarshaler
   * This method prepares this object to be marshaled and then marshals it.  This method employs the
   *   generated objects to perform this marshaling.
   * @param aWriter - the java.io.Writer to which the marshaled document is to be written.
   * @throws SerializationException thrown when there is a problem marshalling this object
   */
  public void marshal(Writer aWriter) throws SerializationException{
    if (sE1Logger.isDebug()){
      sE1Logger.debug(25, "DSTemplate begin marshal", null, null, null);
    }
    // Empty collections are removed from the generated template and the aggregate is set to null
    // so that no empty container element is written.
    if (this.aggregateDSTemplateDetails != null) {
      if (this.aggregateDSTemplateDetails.size() == 0){
        if (sE1Logger.isDebug()){
          sE1Logger.debug(25, "DSTemplateDetail collection is empty, deleting for marshal", null, null, null);
        }
        this.theDSTemplate.setDSTemplateDetails(null);
        // After this, getDSTemplateDetails() returns null on this instance until it is
        // unmarshalled again, so the collection should not be used after an empty marshal.
        this.aggregateDSTemplateDetails = null;
      }
    }
    if (this.aggregateDSComments != null) {
      if (this.aggregateDSComments.size() == 0){
        if (sE1Logger.isDebug()){
          sE1Logger.debug(25, "DSComment collection is empty, deleting for marshal", null, null, null);
        }
        this.theDSTemplate.setDSComments(null);
        this.aggregateDSComments = null;
      }
    }
    if (this.aggregateDSPageTitles != null) {
      if (this.aggregateDSPageTitles.size() == 0){
        if (sE1Logger.isDebug()){
          sE1Logger.debug(25, "DSPageTitle collection is empty, deleting for marshal", null, null, null);
        }
        this.theDSTemplate.setDSPageTitles(null);
        this.aggregateDSPageTitles = null;
      }
    }
    Marshaller marshaller = MarshallingUtility.getMarshaller(aWriter);
    
    // Writes a full document with its XML declaration, not a fragment.
    marshaller.setMarshalAsDocument(true);
    
    MarshallingUtility.marshalObject(theDSTemplate, marshaller);
    if (sE1Logger.isDebug()){
      sE1Logger.debug(25, "DSTemplate end marshal", null, null, null);
    }
  }
  
  /**
   * Gives each collection an empty holder so the aggregates have lists to wrap.
   */
  private void initCastorCollectionMembers() {
     theDSTemplate.setDSTemplateDetails(new DSTemplateDetails());
     theDSTemplate.setDSComments(new DSComments());
     theDSTemplate.setDSPageTitles(new DSPageTitles());
  }
  /**
   * Method used internally to initialize any/all AggregateCollections used to implement
   * collection wrapper member variables.
   */
  private void initAggregateCollections() {
    initDetailAggregateCollection();
    initCommentAggregateCollection();
    initPageTitleAggregateCollection();
  }
  
  private void initPageTitleAggregateCollection() {
    // The guard keeps an existing aggregate and its wrappers from being replaced when the method
    // is called more than once.
    if (this.aggregateDSPageTitles == null) {
      List wrapperDSPageTitles = new ArrayList();
      this.aggregateDSPageTitles = new AggregateCollection(DSPageTitleCbImpl.class, wrapperDSPageTitles,theDSTemplate.getDSPageTitles().getDSPageTitleAsReference());
    }
  }
  
  private void initCommentAggregateCollection() {
    if (this.aggregateDSComments == null) {
      List wrapperDSComments = new ArrayList();
      this.aggregateDSComments = new AggregateCollection(DSCommentCbImpl.class, wrapperDSComments,theDSTemplate.getDSComments().getDSCommentAsReference());
    }
  }
  
  private void initDetailAggregateCollection() {
    if (this.aggregateDSTemplateDetails == null) {
      List wrapperDSTemplateDetails = new ArrayList();
      this.aggregateDSTemplateDetails = new AggregateCollection(DSTemplateDetailCbImpl.class, wrapperDSTemplateDetails,theDSTemplate.getDSTemplateDetails().getDSTemplateDetailAsReference());
    }
  }
  
  /**
   * This method unmarshals the parameter java.io.Reader which must contain a valid XML document of this
   *   object's spec type.  Unmarshalling employs the generated-property fields underneath this object.
   * @param aReader - the java.io.Reader from which the unmarshaled document is to be read from.
   * @throws SerializationException thrown when there is a problem unmarshalling this object
   */
  private void unmarshal(Reader aReader) throws SerializationException {
    
    if (sE1Logger.isDebug()){
      sE1Logger.debug(25, "begin unmarshal", null, null, null);
    }
    // Replaces the backing template; all three aggregates are then rebuilt from the new generated
    // lists.
    this.theDSTemplate = (DSTemplate)MarshallingUtility.unmarshalObject(aReader, DSTemplate.class);
    if (this.theDSTemplate.getDSTemplateDetails() != null) {
      if (sE1Logger.isDebug()){
        sE1Logger.debug(25, "populate DSTemplateDetails in wrapper classes", null, null, null);
      }
      // The aggregate must be made from the generated list before the loop, since adding through
      // it writes to that list as well.
      initDetailAggregateCollection();
      Iterator iter = this.theDSTemplate.getDSTemplateDetails().getDSTemplateDetailAsReference().iterator();
      while (iter.hasNext()) {
        DSTemplateDetail castorDetail = (DSTemplateDetail)iter.next();
        DSTemplateDetailCbImpl detailWrapper = new DSTemplateDetailCbImpl(castorDetail);
        // Adding each wrapper through the aggregate is meant to match the generated item it wraps;
        // the order of the generated list is kept.
        this.getDSTemplateDetails().add(detailWrapper);
      }
    }
    else {
      // A document with no details section gets an empty holder so later additions have a list to
      // go into.
      this.theDSTemplate.setDSTemplateDetails(new DSTemplateDetails());
      initDetailAggregateCollection();
    }
    if (this.theDSTemplate.getDSComments() != null) {
      if (sE1Logger.isDebug()){
        sE1Logger.debug(25, "populate DSComments in wrapper classes", null, null, null);
      }
      initCommentAggregateCollection();
      Iterator iter = this.theDSTemplate.getDSComments().getDSCommentAsReference().iterator();
      while (iter.hasNext()) {
        DSComment castorDetail = (DSComment)iter.next();
        DSCommentCbImpl commentWrapper = new DSCommentCbImpl(castorDetail);
        this.getDSComments().add(commentWrapper);
      }
    }
    else {
      // A document with no comments section gets an empty holder as well.
      this.theDSTemplate.setDSComments(new DSComments());
      initCommentAggregateCollection();
    }
    if (this.theDSTemplate.getDSPageTitles() != null) {
      if (sE1Logger.isDebug()){
        sE1Logger.debug(25, "populate DSPageTitles in wrapper classes", null, null, null);
      }
      initPageTitleAggregateCollection();
      Iterator iter = this.theDSTemplate.getDSPageTitles().getDSPageTitleAsReference().iterator();
      while (iter.hasNext()) {
        DSPageTitle castorDetail = (DSPageTitle)iter.next();
        DSPageTitleCbImpl pageTitleWrapper = new DSPageTitleCbImpl(castorDetail);
        this.getDSPageTitles().add(pageTitleWrapper);
      }
    }
    else {
      // A document with no page titles section gets an empty holder as well.
      this.theDSTemplate.setDSPageTitles(new DSPageTitles());
      initPageTitleAggregateCollection();
    }

    if (sE1Logger.isDebug()){
      sE1Logger.debug(25, "Existing unmarshal", null, null, null);
    }
  }

  public String toString() {
    return ReflectionBasedToStringHelper.toString("IDSTemplate", this);
    
  }

  public IDSTemplateOLInfo getOLInfo(UserLoginInfo uli, String processingOption) {
    // The template name is the cache key; a cached null is returned without querying the database
    // again.
    if(olInfoMap.containsKey(getDsTemplateName().toString())) {
      return (IDSTemplateOLInfo)olInfoMap.get(getDsTemplateName().toString());
    } else {
      IDSTemplateOLInfo info = DbAccessFactory.createDSTemplateOLInfo(getDsTemplateName().toString(), uli, processingOption);
      // OL info that lacks a system code or a description is treated as not found and cached as
      // null.
      if(info != null && (info.getSystemCode() == null || info.getTemplateDescription() == null))
        	info = null;
      olInfoMap.put(getDsTemplateName().toString(), info);
      return info;
    }
  }
}
