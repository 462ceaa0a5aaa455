/*
 * Describes a GBR link as eight getter and setter pairs. They cover a product type, the
 * application, version and form or section names, three unsigned numeric IDs for object, event and
 * cell, and an event spec key. The ProductType enumeration limits the product type to five fixed
 * constants, which can be looked up by label or number.
 */
package com.drarirex.pt.e1.base.metadata.gbrlink;

import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.types.EventSpecKey;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

public abstract interface IGBRLink extends IMetaDataObject
{
  public abstract IGBRLink.ProductType getProductType();

  public abstract void setProductType(IGBRLink.ProductType productType);

  public abstract NID getApplicationID();

  public abstract void setApplicationID(NID applicationID);

  public abstract NID getVersionID();

  public abstract void setVersionID(NID versionID);

  public abstract NID getFormOrSectionID();

  public abstract void setFormOrSectionID(NID formOrSectionID);

  public abstract UnsignedInt getObjectID();

  public abstract void setObjectID(UnsignedInt objectID);

  public abstract UnsignedInt getEventID();

  public abstract void setEventID(UnsignedInt eventID);

  public abstract UnsignedInt getCellID();

  public abstract void setCellID(UnsignedInt cellID);

  public abstract EventSpecKey getEventSpecKey();

  public abstract void setEventSpecKey(EventSpecKey eventSpecKey);

  /**
   * Product numbers are 1, 2, 4, 5 and 6; no constant has 3. The private constructor keeps these
   * five as the only instances, and lookups go through EnumBase keyed by ProductType.class.
   */
  public static final class ProductType extends EnumBase
  {
    public static final ProductType FDA = new ProductType("FDA", (short)1);
    public static final ProductType RDA = new ProductType("RDA", (short)2);
    public static final ProductType TER = new ProductType("TER", (short)4);
    public static final ProductType TC = new ProductType("TC", (short)5);
    public static final ProductType WF = new ProductType("WF", (short)6);

    private ProductType(String label, short num)
    {
      super(label, ProductType.class, num);
    }

    public static ProductType getEnumFromLabel(String label) {
      return (ProductType)EnumBase.getEnumFromLabel(ProductType.class, label);
    }

    public static ProductType getEnumFromNum(short num) {
      return (ProductType)EnumBase.getEnumFromNum(ProductType.class, num);
    }
  }
}
