/*
 * Maps RDAPrintInfo objects to and from an XML element named RDAPrintInfo for the Castor XML
 * binding framework. The constructor registers one attribute field descriptor for each property of
 * RDAPrintInfo. Each descriptor gets an anonymous handler that reads and writes the property on
 * the target object, and a validator that limits its numeric range or string length. Handlers for
 * primitive properties use the object's has and delete methods, so an unset value reads as null
 * and a null value clears the property. The getter methods at the end return the fixed namespace,
 * element name and Java class that Castor queries when it resolves this descriptor.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo;

import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Describes the element as a whole; every field mapping is built in the constructor, and the
 * getters below only expose the values it fixed.
 */
public class RDAPrintInfoDescriptor extends XMLClassDescriptorImpl {

  /**
   * Set to true in the constructor, so isElementDefinition reports that this descriptor stands for
   * a top-level element definition.
   */
  private boolean _elementDefinition;

  /**
   * Nothing in this class assigns a prefix, so it stays null and getNameSpacePrefix returns null.
   */
  private String _nsPrefix;

  private String _nsURI;

  private String _xmlName;

  /**
   * Never assigned here, so getIdentity returns null and RDAPrintInfo has no identity field.
   */
  private XMLFieldDescriptor _identity;

  /**
   * Each field block follows the same order: create the descriptor, attach a handler, register it,
   * then build and attach a validator.
   */
  public RDAPrintInfoDescriptor() {
    super();
    // Every attribute registered below belongs to an element with this namespace and local name.
    _nsURI = "http://drarirex.com/e1/metadata/v1.0";
    _xmlName = "RDAPrintInfo";
    _elementDefinition = true;
    // The handler, validator and descriptor locals are reused for each field in turn, and each
    // block reassigns them before use.
    org.exolab.castor.xml.XMLFieldHandler handler = null;
    org.exolab.castor.xml.FieldValidator fieldValidator = null;
    // Declares the content model as a sequence; since every field registered below is an
    // attribute, this orders no child elements here.
    this.setCompositorAsSequence();
    XMLFieldDescriptorImpl fieldDescriptor = null;
    org.exolab.castor.xml.TypeValidator typeValidator = null;

    // Declared with the primitive int type; the Java property is "pageSize" and the XML attribute
    // is "PageSize".
    fieldDescriptor = new XMLFieldDescriptorImpl(java.lang.Integer.TYPE,
        "pageSize", "PageSize", NodeType.Attribute);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {

      public java.lang.Object getValue(java.lang.Object object)
          throws IllegalStateException {
        RDAPrintInfo target = (RDAPrintInfo) object;
        // Returning null for an unset property keeps the primitive default 0 from reading as a
        // real value, so an unset attribute can be left out rather than written as 0.
        if (!target.hasPageSize())
          return null;
        return new Integer(target.getPageSize());
      }

      public void setValue(java.lang.Object object, java.lang.Object value)
          throws IllegalStateException, IllegalArgumentException {
        try {
          RDAPrintInfo target = (RDAPrintInfo) object;
          // if null, use delete method for optional primitives
          if (value == null) {
            target.deletePageSize();
            return;
          }
          // The value must be a boxed Integer; any other type raises ClassCastException, which the
          // catch below turns into an IllegalStateException.
          target.setPageSize(((Integer) value).intValue());
        } catch (Exception ex) {
          // Only the text of the original exception is kept; its stack trace and cause are not
          // attached.
          throw new IllegalStateException(ex.toString());
        }
      }

      public java.lang.Object newInstance(java.lang.Object parent) {
        // The attribute value is a simple type, so the handler creates no object for it here.
        return null;
      }
    };
    // The XML Schema type name Castor uses for this field; it matches the int Java type declared
    // above.
    fieldDescriptor.setSchemaType("int");
    fieldDescriptor.setHandler(handler);
    // One value per object, so the handler reads and writes a single Integer rather than a
    // collection.
    fieldDescriptor.setMultivalued(false);
    // Registered before its validator is attached; this still works because setValidator below
    // changes the same descriptor object that was added.
    addFieldDescriptor(fieldDescriptor);

    fieldValidator = new org.exolab.castor.xml.FieldValidator();
    { // -- local scope
      org.exolab.castor.xml.validators.IntValidator typeValidator2 = new org.exolab.castor.xml.validators.IntValidator();
      fieldValidator.setValidator(typeValidator2);
      typeValidator = typeValidator2;
      // The accepted range is 0 to 65535, the unsigned 16-bit range: 100 passes, while -1 or 70000
      // fail validation.
      typeValidator2.setMinInclusive(0);
      typeValidator2.setMaxInclusive(65535);
    }
    // Must run before fieldDescriptor is reassigned on the next line, or this validator would end
    // up on the next field.
    fieldDescriptor.setValidator(fieldValidator);
    // Declared as a primitive long so it can hold values up to the unsigned 32-bit maximum checked
    // below, which is too large for an int.
    fieldDescriptor = new XMLFieldDescriptorImpl(java.lang.Long.TYPE,
        "pageWidth", "PageWidth", NodeType.Attribute);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {

      public java.lang.Object getValue(java.lang.Object object)
          throws IllegalStateException {
        RDAPrintInfo target = (RDAPrintInfo) object;
        if (!target.hasPageWidth())
          return null;
        // Boxed as Long to match the long type and "long" schema type declared for this field.
        return new Long(target.getPageWidth());
      }

      public void setValue(java.lang.Object object, java.lang.Object value)
          throws IllegalStateException, IllegalArgumentException {
        try {
          RDAPrintInfo target = (RDAPrintInfo) object;
          // if null, use delete method for optional primitives
          if (value == null) {
            target.deletePageWidth();
            return;
          }
          // A value that is not a boxed Long, such as an Integer, fails the cast and is rethrown
          // as IllegalStateException.
          target.setPageWidth(((Long) value).longValue());
        } catch (Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }

      public java.lang.Object newInstance(java.lang.Object parent) {
        return null;
      }
    };
    fieldDescriptor.setSchemaType("long");
    fieldDescriptor.setHandler(handler);
    fieldDescriptor.setMultivalued(false);
    addFieldDescriptor(fieldDescriptor);

    fieldValidator = new org.exolab.castor.xml.FieldValidator();
    { // -- local scope
      org.exolab.castor.xml.validators.LongValidator typeValidator2 = new org.exolab.castor.xml.validators.LongValidator();
      fieldValidator.setValidator(typeValidator2);
      typeValidator = typeValidator2;
      typeValidator2.setMinInclusive(0);
      // The range is 0 to 4294967295, which is 2^32 - 1: 4294967295 passes, and 4294967296 fails
      // even though a long can hold it.
      typeValidator2.setMaxInclusive(4294967295L);
    }
    fieldDescriptor.setValidator(fieldValidator);
    // Follows the same long mapping and the same 0 to 4294967295 range as pageWidth.
    fieldDescriptor = new XMLFieldDescriptorImpl(java.lang.Long.TYPE,
        "pageHeight", "PageHeight", NodeType.Attribute);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {

      public java.lang.Object getValue(java.lang.Object object)
          throws IllegalStateException {
        RDAPrintInfo target = (RDAPrintInfo) object;
        // An unset height reads as null rather than 0, following the same has-check pattern as the
        // other primitives.
        if (!target.hasPageHeight())
          return null;
        return new Long(target.getPageHeight());
      }

      public void setValue(java.lang.Object object, java.lang.Object value)
          throws IllegalStateException, IllegalArgumentException {
        try {
          RDAPrintInfo target = (RDAPrintInfo) object;
          // if null, use delete method for optional primitives
          if (value == null) {
            target.deletePageHeight();
            return;
          }
          target.setPageHeight(((Long) value).longValue());
        } catch (Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }

      public java.lang.Object newInstance(java.lang.Object parent) {
        return null;
      }
    };
    fieldDescriptor.setSchemaType("long");
    fieldDescriptor.setHandler(handler);
    fieldDescriptor.setMultivalued(false);
    addFieldDescriptor(fieldDescriptor);

    fieldValidator = new org.exolab.castor.xml.FieldValidator();
    { // -- local scope
      org.exolab.castor.xml.validators.LongValidator typeValidator2 = new org.exolab.castor.xml.validators.LongValidator();
      fieldValidator.setValidator(typeValidator2);
      typeValidator = typeValidator2;
      typeValidator2.setMinInclusive(0);
      typeValidator2.setMaxInclusive(4294967295L);
    }
    fieldDescriptor.setValidator(fieldValidator);
    // Uses the same int mapping and 0 to 65535 range as pageSize.
    fieldDescriptor = new XMLFieldDescriptorImpl(java.lang.Integer.TYPE,
        "pageSource", "PageSource", NodeType.Attribute);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {

      public java.lang.Object getValue(java.lang.Object object)
          throws IllegalStateException {
        RDAPrintInfo target = (RDAPrintInfo) object;
        if (!target.hasPageSource())
          return null;
        return new Integer(target.getPageSource());
      }

      public void setValue(java.lang.Object object, java.lang.Object value)
          throws IllegalStateException, IllegalArgumentException {
        try {
          RDAPrintInfo target = (RDAPrintInfo) object;
          // if null, use delete method for optional primitives
          if (value == null) {
            target.deletePageSource();
            return;
          }
          target.setPageSource(((Integer) value).intValue());
        } catch (Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }

      public java.lang.Object newInstance(java.lang.Object parent) {
        return null;
      }
    };
    fieldDescriptor.setSchemaType("int");
    fieldDescriptor.setHandler(handler);
    fieldDescriptor.setMultivalued(false);
    addFieldDescriptor(fieldDescriptor);

    fieldValidator = new org.exolab.castor.xml.FieldValidator();
    { // -- local scope
      org.exolab.castor.xml.validators.IntValidator typeValidator2 = new org.exolab.castor.xml.validators.IntValidator();
      fieldValidator.setValidator(typeValidator2);
      typeValidator = typeValidator2;
      typeValidator2.setMinInclusive(0);
      typeValidator2.setMaxInclusive(65535);
    }
    fieldDescriptor.setValidator(fieldValidator);
    // Another int attribute limited to 0 to 65535; the handler follows the same has, delete and
    // set pattern.
    fieldDescriptor = new XMLFieldDescriptorImpl(java.lang.Integer.TYPE,
        "pageOrientation", "PageOrientation", NodeType.Attribute);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {

      public java.lang.Object getValue(java.lang.Object object)
          throws IllegalStateException {
        RDAPrintInfo target = (RDAPrintInfo) object;
        if (!target.hasPageOrientation())
          return null;
        return new Integer(target.getPageOrientation());
      }

      public void setValue(java.lang.Object object, java.lang.Object value)
          throws IllegalStateException, IllegalArgumentException {
        try {
          RDAPrintInfo target = (RDAPrintInfo) object;
          // if null, use delete method for optional primitives
          if (value == null) {
            target.deletePageOrientation();
            return;
          }
          target.setPageOrientation(((Integer) value).intValue());
        } catch (Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }

      public java.lang.Object newInstance(java.lang.Object parent) {
        return null;
      }
    };
    fieldDescriptor.setSchemaType("int");
    fieldDescriptor.setHandler(handler);
    fieldDescriptor.setMultivalued(false);
    addFieldDescriptor(fieldDescriptor);

    fieldValidator = new org.exolab.castor.xml.FieldValidator();
    { // -- local scope
      org.exolab.castor.xml.validators.IntValidator typeValidator2 = new org.exolab.castor.xml.validators.IntValidator();
      fieldValidator.setValidator(typeValidator2);
      typeValidator = typeValidator2;
      typeValidator2.setMinInclusive(0);
      typeValidator2.setMaxInclusive(65535);
    }
    fieldDescriptor.setValidator(fieldValidator);
    // A String property, not a primitive, so its handler has no has or delete step: null passes
    // straight through on both read and write.
    fieldDescriptor = new XMLFieldDescriptorImpl(java.lang.String.class,
        "RDAFont", "RDAFont", NodeType.Attribute);
    // Marks the value as immutable, so a new value replaces the whole String rather than changing
    // one in place.
    fieldDescriptor.setImmutable(true);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {

      public java.lang.Object getValue(java.lang.Object object)
          throws IllegalStateException {
        RDAPrintInfo target = (RDAPrintInfo) object;
        // Returns the stored String unchanged, null included, so an unset font reads as null.
        return target.getRDAFont();
      }

      public void setValue(java.lang.Object object, java.lang.Object value)
          throws IllegalStateException, IllegalArgumentException {
        try {
          RDAPrintInfo target = (RDAPrintInfo) object;
          // A null value is passed straight to the setter and clears the font, with no separate
          // delete call.
          target.setRDAFont((String) value);
        } catch (Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }

      public java.lang.Object newInstance(java.lang.Object parent) {
        return null;
      }
    };
    fieldDescriptor.setSchemaType("string");
    fieldDescriptor.setHandler(handler);
    fieldDescriptor.setMultivalued(false);
    addFieldDescriptor(fieldDescriptor);

    fieldValidator = new org.exolab.castor.xml.FieldValidator();
    { // -- local scope
      org.exolab.castor.xml.validators.StringValidator typeValidator2 = new org.exolab.castor.xml.validators.StringValidator();
      fieldValidator.setValidator(typeValidator2);
      typeValidator = typeValidator2;
      // With whitespace kept as-is, leading and trailing spaces count toward the length limits, so
      // " Arial" is 6 characters, not 5.
      typeValidator2.setWhiteSpace("preserve");
      // Accepts 1 to 31 characters: an empty string fails the minimum, and a 32-character name
      // fails the maximum.
      typeValidator2.setMaxLength(31);
      typeValidator2.setMinLength(1);
    }
    fieldDescriptor.setValidator(fieldValidator);
    // A String attribute with the same immutable, pass-through handling as RDAFont.
    fieldDescriptor = new XMLFieldDescriptorImpl(java.lang.String.class,
        "RDACharacterSet", "RDACharacterSet", NodeType.Attribute);
    fieldDescriptor.setImmutable(true);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {

      public java.lang.Object getValue(java.lang.Object object)
          throws IllegalStateException {
        RDAPrintInfo target = (RDAPrintInfo) object;
        return target.getRDACharacterSet();
      }

      public void setValue(java.lang.Object object, java.lang.Object value)
          throws IllegalStateException, IllegalArgumentException {
        try {
          RDAPrintInfo target = (RDAPrintInfo) object;
          target.setRDACharacterSet((String) value);
        } catch (Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }

      public java.lang.Object newInstance(java.lang.Object parent) {
        return null;
      }
    };
    fieldDescriptor.setSchemaType("string");
    fieldDescriptor.setHandler(handler);
    fieldDescriptor.setMultivalued(false);
    addFieldDescriptor(fieldDescriptor);

    fieldValidator = new org.exolab.castor.xml.FieldValidator();
    { // -- local scope
      org.exolab.castor.xml.validators.StringValidator typeValidator2 = new org.exolab.castor.xml.validators.StringValidator();
      fieldValidator.setValidator(typeValidator2);
      typeValidator = typeValidator2;
      typeValidator2.setWhiteSpace("preserve");
      // At most 9 characters after preserved whitespace, and at least 1.
      typeValidator2.setMaxLength(9);
      typeValidator2.setMinLength(1);
    }
    fieldDescriptor.setValidator(fieldValidator);
    // Follows the String pattern, with the tightest length limit of any field here.
    fieldDescriptor = new XMLFieldDescriptorImpl(java.lang.String.class,
        "RDACodePage", "RDACodePage", NodeType.Attribute);
    fieldDescriptor.setImmutable(true);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {

      public java.lang.Object getValue(java.lang.Object object)
          throws IllegalStateException {
        RDAPrintInfo target = (RDAPrintInfo) object;
        return target.getRDACodePage();
      }

      public void setValue(java.lang.Object object, java.lang.Object value)
          throws IllegalStateException, IllegalArgumentException {
        try {
          RDAPrintInfo target = (RDAPrintInfo) object;
          target.setRDACodePage((String) value);
        } catch (Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }

      public java.lang.Object newInstance(java.lang.Object parent) {
        return null;
      }
    };
    fieldDescriptor.setSchemaType("string");
    fieldDescriptor.setHandler(handler);
    fieldDescriptor.setMultivalued(false);
    addFieldDescriptor(fieldDescriptor);

    fieldValidator = new org.exolab.castor.xml.FieldValidator();
    { // -- local scope
      org.exolab.castor.xml.validators.StringValidator typeValidator2 = new org.exolab.castor.xml.validators.StringValidator();
      fieldValidator.setValidator(typeValidator2);
      typeValidator = typeValidator2;
      typeValidator2.setWhiteSpace("preserve");
      // At most 4 characters: "ABCD" passes, "ABCDE" fails, and an empty value fails the minimum
      // of 1.
      typeValidator2.setMaxLength(4);
      typeValidator2.setMinLength(1);
    }
    fieldDescriptor.setValidator(fieldValidator);
    // The first of two String attributes that share the same 1 to 32 character limit.
    fieldDescriptor = new XMLFieldDescriptorImpl(java.lang.String.class,
        "RDAServerString1", "RDAServerString1", NodeType.Attribute);
    fieldDescriptor.setImmutable(true);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {

      public java.lang.Object getValue(java.lang.Object object)
          throws IllegalStateException {
        RDAPrintInfo target = (RDAPrintInfo) object;
        return target.getRDAServerString1();
      }

      public void setValue(java.lang.Object object, java.lang.Object value)
          throws IllegalStateException, IllegalArgumentException {
        try {
          RDAPrintInfo target = (RDAPrintInfo) object;
          target.setRDAServerString1((String) value);
        } catch (Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }

      public java.lang.Object newInstance(java.lang.Object parent) {
        return null;
      }
    };
    fieldDescriptor.setSchemaType("string");
    fieldDescriptor.setHandler(handler);
    fieldDescriptor.setMultivalued(false);
    addFieldDescriptor(fieldDescriptor);

    fieldValidator = new org.exolab.castor.xml.FieldValidator();
    { // -- local scope
      org.exolab.castor.xml.validators.StringValidator typeValidator2 = new org.exolab.castor.xml.validators.StringValidator();
      fieldValidator.setValidator(typeValidator2);
      typeValidator = typeValidator2;
      typeValidator2.setWhiteSpace("preserve");
      // Accepts 1 to 32 characters with whitespace preserved, the longest limit among these string
      // fields.
      typeValidator2.setMaxLength(32);
      typeValidator2.setMinLength(1);
    }
    fieldDescriptor.setValidator(fieldValidator);
    // Mapped exactly like RDAServerString1, with the same length limits.
    fieldDescriptor = new XMLFieldDescriptorImpl(java.lang.String.class,
        "RDAServerString2", "RDAServerString2", NodeType.Attribute);
    fieldDescriptor.setImmutable(true);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {

      public java.lang.Object getValue(java.lang.Object object)
          throws IllegalStateException {
        RDAPrintInfo target = (RDAPrintInfo) object;
        return target.getRDAServerString2();
      }

      public void setValue(java.lang.Object object, java.lang.Object value)
          throws IllegalStateException, IllegalArgumentException {
        try {
          RDAPrintInfo target = (RDAPrintInfo) object;
          target.setRDAServerString2((String) value);
        } catch (Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }

      public java.lang.Object newInstance(java.lang.Object parent) {
        return null;
      }
    };
    fieldDescriptor.setSchemaType("string");
    fieldDescriptor.setHandler(handler);
    fieldDescriptor.setMultivalued(false);
    addFieldDescriptor(fieldDescriptor);

    fieldValidator = new org.exolab.castor.xml.FieldValidator();
    { // -- local scope
      org.exolab.castor.xml.validators.StringValidator typeValidator2 = new org.exolab.castor.xml.validators.StringValidator();
      fieldValidator.setValidator(typeValidator2);
      typeValidator = typeValidator2;
      typeValidator2.setWhiteSpace("preserve");
      typeValidator2.setMaxLength(32);
      typeValidator2.setMinLength(1);
    }
    fieldDescriptor.setValidator(fieldValidator);
    // A long attribute with the has, delete and set handling and the same 0 to 4294967295 range as
    // the page dimensions.
    fieldDescriptor = new XMLFieldDescriptorImpl(java.lang.Long.TYPE,
        "RDAPrinterType", "RDAPrinterType", NodeType.Attribute);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {

      public java.lang.Object getValue(java.lang.Object object)
          throws IllegalStateException {
        RDAPrintInfo target = (RDAPrintInfo) object;
        // An unset printer type reads as null instead of 0, so 0 can still be stored and read back
        // as a real value.
        if (!target.hasRDAPrinterType())
          return null;
        return new Long(target.getRDAPrinterType());
      }

      public void setValue(java.lang.Object object, java.lang.Object value)
          throws IllegalStateException, IllegalArgumentException {
        try {
          RDAPrintInfo target = (RDAPrintInfo) object;
          // if null, use delete method for optional primitives
          if (value == null) {
            target.deleteRDAPrinterType();
            return;
          }
          // Boxed Long values are unboxed here, and a value of any other type fails the cast and
          // surfaces as IllegalStateException.
          target.setRDAPrinterType(((Long) value).longValue());
        } catch (Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }

      public java.lang.Object newInstance(java.lang.Object parent) {
        return null;
      }
    };
    fieldDescriptor.setSchemaType("long");
    fieldDescriptor.setHandler(handler);
    fieldDescriptor.setMultivalued(false);
    addFieldDescriptor(fieldDescriptor);

    fieldValidator = new org.exolab.castor.xml.FieldValidator();
    { // -- local scope
      org.exolab.castor.xml.validators.LongValidator typeValidator2 = new org.exolab.castor.xml.validators.LongValidator();
      fieldValidator.setValidator(typeValidator2);
      typeValidator = typeValidator2;
      typeValidator2.setMinInclusive(0);
      typeValidator2.setMaxInclusive(4294967295L);
    }
    fieldDescriptor.setValidator(fieldValidator);
    // The last registered field, so it is the last attribute in the descriptor's field order.
    fieldDescriptor = new XMLFieldDescriptorImpl(java.lang.String.class,
        "RDAQueueName", "RDAQueueName", NodeType.Attribute);
    fieldDescriptor.setImmutable(true);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {

      public java.lang.Object getValue(java.lang.Object object)
          throws IllegalStateException {
        RDAPrintInfo target = (RDAPrintInfo) object;
        return target.getRDAQueueName();
      }

      public void setValue(java.lang.Object object, java.lang.Object value)
          throws IllegalStateException, IllegalArgumentException {
        try {
          RDAPrintInfo target = (RDAPrintInfo) object;
          target.setRDAQueueName((String) value);
        } catch (Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }

      public java.lang.Object newInstance(java.lang.Object parent) {
        return null;
      }
    };
    fieldDescriptor.setSchemaType("string");
    fieldDescriptor.setHandler(handler);
    fieldDescriptor.setMultivalued(false);
    addFieldDescriptor(fieldDescriptor);

    fieldValidator = new org.exolab.castor.xml.FieldValidator();
    { // -- local scope
      org.exolab.castor.xml.validators.StringValidator typeValidator2 = new org.exolab.castor.xml.validators.StringValidator();
      fieldValidator.setValidator(typeValidator2);
      typeValidator = typeValidator2;
      typeValidator2.setWhiteSpace("preserve");
      // Accepts 1 to 10 characters: an 11-character queue name fails validation.
      typeValidator2.setMaxLength(10);
      typeValidator2.setMinLength(1);
    }
    fieldDescriptor.setValidator(fieldValidator);
  } // -- RDAPrintInfoDescriptor

  /**
   * Returns null, so this descriptor gives Castor no access mode of its own.
   */
  public org.exolab.castor.mapping.AccessMode getAccessMode() {
    return null;
  } // -- org.exolab.castor.mapping.AccessMode getAccessMode() 

  /**
   * Returns the null identity set by default, since no field is marked as the key of RDAPrintInfo.
   */
  public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
    return _identity;
  } // -- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

  /**
   * Ties this descriptor to RDAPrintInfo; the handlers above cast their target to this same class,
   * so the two must stay in step.
   */
  public java.lang.Class getJavaClass() {
    return com.drarirex.pt.e1.metadata.castorAccess.generated.RDAPrintInfo.class;
  } // -- java.lang.Class getJavaClass() 

  /**
   * Always null, because nothing in this class sets a prefix.
   */
  public java.lang.String getNameSpacePrefix() {
    return _nsPrefix;
  } // -- java.lang.String getNameSpacePrefix() 

  /**
   * Returns the namespace fixed in the constructor, which qualifies the RDAPrintInfo element name.
   */
  public java.lang.String getNameSpaceURI() {
    return _nsURI;
  } // -- java.lang.String getNameSpaceURI() 

  /**
   * Returns the descriptor itself as the type validator, which compiles because
   * XMLClassDescriptorImpl is a TypeValidator; validating an RDAPrintInfo then relies on the field
   * validators registered in the constructor.
   */
  public org.exolab.castor.xml.TypeValidator getValidator() {
    return this;
  } // -- org.exolab.castor.xml.TypeValidator getValidator() 

  /**
   * Returns the element name "RDAPrintInfo" set in the constructor.
   */
  public java.lang.String getXMLName() {
    return _xmlName;
  } // -- java.lang.String getXMLName() 

  /**
   * Reports the true value set in the constructor.
   */
  public boolean isElementDefinition() {
    return _elementDefinition;
  } // -- boolean isElementDefinition() 

}
