/*
 * Declares the typed get/set pairs for the D4000880 data structure on top of DataObject and
 * DataStructure. Instances come from D4000880Factory, and the pairs appear in the same order,
 * under the same property names, as the index constants in D4000880Metadata.
 */
package com.drarirex.e1.datastructures;

import com.drarirex.e1.appsdk.bsfn.DataStructure;
import com.drarirex.e1.appsdk.dataobject.DataObject;
import com.drarirex.e1.appsdk.datatypes.MathNumeric;

import java.util.Date;

public interface D4000880
	extends DataObject, DataStructure
{
	
	/**
	 * D4000880Metadata lists a MathNumeric built from 0 as the default for this and every other
	 * MathNumeric property here.
	 */
	public MathNumeric getMnAddressNumber();	
	public void setMnAddressNumber(MathNumeric mnAddressNumber);
	public String getSzAlphaName();
	public void setSzAlphaName(String szAlphaName);
	/**
	 * This is the only Date property, and its listed default in D4000880Metadata is new Date(0),
	 * the epoch instant.
	 */
	public Date getJdAddressEffectiveDate();
	public void setJdAddressEffectiveDate(Date jdAddressEffectiveDate);	
	public String getSzTaxCertificate();
	public void setSzTaxCertificate(String szTaxCertificate);
	public String getSzCreditMessage();
	public void setSzCreditMessage(String szCreditMessage);
	/**
	 * The six related-address pairs are separate properties with indexes 5 through 10 in
	 * D4000880Metadata, not an array.
	 */
	public MathNumeric getMnRelatedAddress1();
	public void setMnRelatedAddress1(MathNumeric mnRelatedAddress1);
	public MathNumeric getMnRelatedAddress2();
	public void setMnRelatedAddress2(MathNumeric mnRelatedAddress2);
	public MathNumeric getMnRelatedAddress3();
	public void setMnRelatedAddress3(MathNumeric mnRelatedAddress3);
	public MathNumeric getMnRelatedAddress4();
	public void setMnRelatedAddress4(MathNumeric mnRelatedAddress4);
	public MathNumeric getMnRelatedAddress5();
	public void setMnRelatedAddress5(MathNumeric mnRelatedAddress5);
	public MathNumeric getMnRelatedAddress6();
	public void setMnRelatedAddress6(MathNumeric mnRelatedAddress6);
	public String getSzBranchPlant();
	public void setSzBranchPlant(String szBranchPlant);
	public String getSzLanguagePreference();
	public void setSzLanguagePreference(String szLanguagePreference);
	public String getSzErrorMessage();
	public void setSzErrorMessage(String szErrorMessage);
	public String getCSuppressError();
	public void setCSuppressError(String cSuppressError);
	public String getSzTaxID();
	public void setSzTaxID(String szTaxID);
	public String getCPersonCorporationCode();
	public void setCPersonCorporationCode(String cPersonCorporationCode);
	public MathNumeric getMnSynchronizationStatus();
	public void setMnSynchronizationStatus(MathNumeric mnSynchronizationStatus);
	
	
}
