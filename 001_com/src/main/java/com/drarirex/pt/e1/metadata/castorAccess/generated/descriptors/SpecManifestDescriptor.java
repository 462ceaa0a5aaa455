/*
 * Tells the Castor XML framework how a SpecManifest object maps to and from XML, with a required
 * Name attribute and a required PackageManifest child element. The constructor builds one field
 * descriptor per property through addField0 and addField1 and registers each on this class
 * descriptor. Each field descriptor pairs an XMLFieldHandler, which calls the SpecManifest getter
 * or setter, with a FieldValidator. The remaining getters report the fixed element name, namespace
 * and Java class that marshalling and unmarshalling look up.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated.descriptors;

import com.drarirex.pt.e1.metadata.castorAccess.generated.PackageManifest;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SpecManifest;

public class SpecManifestDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
	/**
	 * Set to true in the constructor, so Castor treats this descriptor as defining an element and
	 * not only a type.
	 */
	private boolean _elementDefinition;
	/**
	 * Never assigned, so getNameSpacePrefix returns null and no fixed prefix is requested.
	 */
	private String _nsPrefix;
	private String _nsURI = "http://drarirex.com/e1/metadata/v1.0";
	private String _xmlName = "SpecManifest";
	/**
	 * Never assigned, so getIdentity returns null and SpecManifest has no identity field.
	 */
	private org.exolab.castor.xml.XMLFieldDescriptor _identity;

	/**
	 * Builds the descriptor for the Name attribute, registers it with classDesc and returns it.
	 * fieldName is the Java property name and Name is the XML attribute name.
	 */
	private static org.exolab.castor.xml.util.XMLFieldDescriptorImpl addField0(String fieldName,
			SpecManifestDescriptor classDesc) {
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl memberDesc;
		org.exolab.castor.xml.FieldValidator validator;
		org.exolab.castor.xml.validators.StringValidator stringValidator;

		org.exolab.castor.xml.XMLFieldHandler handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				String retValue = null;
				SpecManifest target = (SpecManifest) object;

				retValue = target.getName();
				return retValue;
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					SpecManifest target = (SpecManifest) object;
					target.setName((String) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			// Returns null because a string attribute needs no object created before setValue
			// receives its value.
			public Object newInstance(Object parent) {
				return null;
			}
		};
		memberDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, fieldName, "Name",
				org.exolab.castor.xml.NodeType.Attribute);
		// Marked immutable because a String value is replaced through setValue, not changed in
		// place.
		memberDesc.setImmutable(true);
		memberDesc.setSchemaType("string");
		memberDesc.setHandler(handler);
		memberDesc.setRequired(true);
		memberDesc.setMultivalued(false);
		classDesc.addFieldDescriptor(memberDesc);

		// validation code for: name
		validator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			// The attribute must occur once, keep its whitespace as written and be 1 to 10
			// characters long. For example, an empty string or an 11-character name fails
			// validation.
			validator.setMinOccurs(1);
			stringValidator = new org.exolab.castor.xml.validators.StringValidator();
			validator.setValidator(stringValidator);
			stringValidator.setWhiteSpace("preserve");
			stringValidator.setMaxLength(10);
			stringValidator.setMinLength(1);
		}
		memberDesc.setValidator(validator);
		return memberDesc;
	}

	/**
	 * Builds the descriptor for the required PackageManifest child element, placed in the same
	 * namespace as SpecManifest itself.
	 */
	private static org.exolab.castor.xml.util.XMLFieldDescriptorImpl addField1(String fieldName,
			SpecManifestDescriptor classDesc) {
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl memberDesc;
		org.exolab.castor.xml.FieldValidator validator;

		org.exolab.castor.xml.XMLFieldHandler handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public Object getValue(Object object) throws IllegalStateException {
				PackageManifest retValue = null;
				SpecManifest target = (SpecManifest) object;

				retValue = target.getPackageManifest();
				return retValue;
			}

			public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					SpecManifest target = (SpecManifest) object;
					target.setPackageManifest((PackageManifest) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}

			// Gives Castor an empty PackageManifest to fill from the child element before setValue
			// attaches it to the target.
			public Object newInstance(Object parent) {
				return new PackageManifest();
			}
		};
		memberDesc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(PackageManifest.class, fieldName,
				"PackageManifest", org.exolab.castor.xml.NodeType.Element);
		memberDesc.setSchemaType("com.drarirex.pt.e1.metadata.castorAccess.generated.PackageManifest");
		memberDesc.setHandler(handler);
		memberDesc.setNameSpaceURI("http://drarirex.com/e1/metadata/v1.0");
		memberDesc.setRequired(true);
		memberDesc.setMultivalued(false);
		classDesc.addFieldDescriptor(memberDesc);
		// Besides registering the field, also records it in this descriptor's list of sequence
		// elements.
		classDesc.addSequenceElement(memberDesc);

		// validation code for: packageManifest
		validator = new org.exolab.castor.xml.FieldValidator();
		{ // -- local scope
			validator.setMinOccurs(1);
		}
		memberDesc.setValidator(validator);
		return memberDesc;
	}

	public SpecManifestDescriptor() {
		super();
		_elementDefinition = true;
		// Declares the element's content model as a choice, not a sequence.
		setCompositorAsChoice();
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
		org.exolab.castor.xml.XMLFieldHandler handler = null;
		org.exolab.castor.xml.FieldValidator fieldValidator = null;
		// -- initialize attribute descriptors

		desc = addField0("name", this);
		// -- initialize element descriptors

		desc = addField1("packageManifest", this);
	}

	public Class getJavaClass() {
		return com.drarirex.pt.e1.metadata.castorAccess.generated.SpecManifest.class;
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
	 * Returns the descriptor itself, which Castor then uses to validate SpecManifest instances
	 * against the field validators built above.
	 */
	public org.exolab.castor.xml.TypeValidator getValidator() {
		return this;
	}

	public org.exolab.castor.mapping.AccessMode getAccessMode() {
		return null;
	}

	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
		return _identity;
	}

}
