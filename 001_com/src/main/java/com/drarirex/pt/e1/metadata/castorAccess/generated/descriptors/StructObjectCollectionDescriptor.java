/*
 * Tells the Castor XML framework how a StructObjectCollection object maps to and from its XML
 * element, whose content is three optional, repeatable lists of DSOBJ, GBRParam and ERPARAM items.
 * The constructor calls addField0, addField1 and addField2 in turn. Each builds a field descriptor
 * whose XMLFieldHandler reads the whole array through a getter, adds one item per setValue call
 * and clears the list on resetValue, then registers it on this descriptor. During unmarshalling,
 * Castor asks newInstance for an empty item, fills it from a child element and passes it to
 * setValue.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam;
import com.drarirex.pt.e1.metadata.castorAccess.generated.StructObjectCollection;

public class StructObjectCollectionDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
	/**
	 * Set to true in the constructor, so Castor treats this descriptor as defining an element.
	 */
	private boolean _elementDefinition;
	/**
	 * Never assigned, so getNameSpacePrefix returns null and no fixed prefix is requested.
	 */
	private String _nsPrefix;
	private String _nsURI = "http://drarirex.com/e1/metadata/v1.0";
	private String _xmlName = "StructObjectCollection";
	/**
	 * Never assigned, so getIdentity returns null and StructObjectCollection has no identity
	 * field.
	 */
	private org.exolab.castor.xml.XMLFieldDescriptor _identity;

	/**
	 * Builds the descriptor for the DSOBJ list. Unlike the other two lists, it is a container
	 * field carrying its own DSOBJDescriptor for the items.
	 */
	private static org.exolab.castor.xml.util.XMLFieldDescriptorImpl addField0(String fieldName,
			StructObjectCollectionDescriptor classDesc) {
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl memberDesc;
		org.exolab.castor.xml.FieldValidator validator;

		org.exolab.castor.xml.XMLFieldHandler handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				DSOBJ[] retValue = null;
				StructObjectCollection target = (StructObjectCollection) object;

				retValue = target.getDSOBJ();
				return retValue;
			}

			// Called once per DSOBJ item read, so each call appends one item instead of replacing
			// the list.
			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					StructObjectCollection target = (StructObjectCollection) object;
					target.addDSOBJ((DSOBJ) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			// Empties the whole list, letting Castor clear earlier contents before adding items
			// again.
			public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
				try {
					StructObjectCollection target = (StructObjectCollection) object;
					target.removeAllDSOBJ();
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			// Supplies a fresh DSOBJ for Castor to populate from the XML before setValue appends
			// it.
			public Object newInstance(Object parent) {
				return new DSOBJ();
			}
		};
		memberDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(DSOBJ.class, fieldName, "-error-if-this-is-used-",
				org.exolab.castor.xml.NodeType.Element);
		// Schema type list together with the component type marks the field as a collection whose
		// items are DSOBJ objects.
		memberDesc.setSchemaType("list");
		memberDesc.setComponentType("com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJ");
		memberDesc.setHandler(handler);
		// Marks the field as a container and attaches a DSOBJDescriptor, so Castor consults that
		// descriptor for each item's own fields.
		memberDesc.setContainer(true);
		memberDesc.setClassDescriptor(new DSOBJDescriptor());
		memberDesc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
		memberDesc.setMultivalued(true);
		classDesc.addFieldDescriptor(memberDesc);
		classDesc.addSequenceElement(memberDesc);

		// validation code for: DSOBJList
		validator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			// minOccurs 0 lets a document contain no DSOBJ items at all.
			validator.setMinOccurs(0);
		}
		memberDesc.setValidator(validator);
		return memberDesc;
	}

	/**
	 * Builds the descriptor for GBRParam items, which appear as repeated GBRParam child elements.
	 * Its handler follows the same append-and-clear pattern as the DSOBJ list.
	 */
	private static org.exolab.castor.xml.util.XMLFieldDescriptorImpl addField1(String fieldName,
			StructObjectCollectionDescriptor classDesc) {
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl memberDesc;
		org.exolab.castor.xml.FieldValidator validator;

		org.exolab.castor.xml.XMLFieldHandler handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				GBRParam[] retValue = null;
				StructObjectCollection target = (StructObjectCollection) object;

				retValue = target.getGBRParam();
				return retValue;
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					StructObjectCollection target = (StructObjectCollection) object;
					target.addGBRParam((GBRParam) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
				try {
					StructObjectCollection target = (StructObjectCollection) object;
					target.removeAllGBRParam();
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			// Supplies a fresh GBRParam for Castor to fill before setValue appends it.
			public Object newInstance(Object parent) {
				return new GBRParam();
			}
		};
		memberDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(GBRParam.class, fieldName, "GBRParam",
				org.exolab.castor.xml.NodeType.Element);
		memberDesc.setSchemaType("list");
		memberDesc.setComponentType("com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam");
		memberDesc.setHandler(handler);
		memberDesc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
		memberDesc.setMultivalued(true);
		classDesc.addFieldDescriptor(memberDesc);
		classDesc.addSequenceElement(memberDesc);

		// validation code for: GBRParamList
		validator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			validator.setMinOccurs(0);
		}
		memberDesc.setValidator(validator);
		return memberDesc;
	}

	/**
	 * Builds the descriptor for repeated ERPARAM child elements in the same way, with minOccurs 0
	 * so that none are required.
	 */
	private static org.exolab.castor.xml.util.XMLFieldDescriptorImpl addField2(String fieldName,
			StructObjectCollectionDescriptor classDesc) {
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl memberDesc;
		org.exolab.castor.xml.FieldValidator validator;

		org.exolab.castor.xml.XMLFieldHandler handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				ERPARAM[] retValue = null;
				StructObjectCollection target = (StructObjectCollection) object;

				retValue = target.getERPARAM();
				return retValue;
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					StructObjectCollection target = (StructObjectCollection) object;
					target.addERPARAM((ERPARAM) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
				try {
					StructObjectCollection target = (StructObjectCollection) object;
					target.removeAllERPARAM();
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			public Object newInstance(Object parent) {
				return new ERPARAM();
			}
		};
		memberDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(ERPARAM.class, fieldName, "ERPARAM",
				org.exolab.castor.xml.NodeType.Element);
		memberDesc.setSchemaType("list");
		memberDesc.setComponentType("com.drarirex.pt.e1.metadata.castorAccess.generated.ERPARAM");
		memberDesc.setHandler(handler);
		memberDesc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
		memberDesc.setMultivalued(true);
		classDesc.addFieldDescriptor(memberDesc);
		classDesc.addSequenceElement(memberDesc);

		// validation code for: ERPARAMList
		validator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			validator.setMinOccurs(0);
		}
		memberDesc.setValidator(validator);
		return memberDesc;
	}

	public StructObjectCollectionDescriptor() {
		super();
		_elementDefinition = true;
		// Declares the content model as a choice, not a fixed sequence.
		setCompositorAsChoice();
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
		org.exolab.castor.xml.XMLFieldHandler handler = null;
		org.exolab.castor.xml.FieldValidator fieldValidator = null;
		// -- initialize element descriptors

		desc = addField0("DSOBJList", this);
		desc = addField1("GBRParamList", this);
		desc = addField2("ERPARAMList", this);
	}

	public Class getJavaClass() {
		return com.drarirex.pt.e1.metadata.castorAccess.generated.StructObjectCollection.class;
	}

	public String getNameSpacePrefix() {
		return _nsPrefix;
	}

	public String getNameSpaceURI() {
		return _nsURI;
	}

	public String getXMLName() {
		return _xmlName;
	}

	public boolean isElementDefinition() {
		return _elementDefinition;
	}

	/**
	 * Returns the descriptor itself as the validator for StructObjectCollection instances, which
	 * applies the field validators built above.
	 */
	public org.exolab.castor.xml.TypeValidator getValidator() {
		return this;
	}

	/**
	 * No access mode is specified for this class.
	 */
	public org.exolab.castor.mapping.AccessMode getAccessMode() {
		return null;
	}

	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
		return _identity;
	}

}
