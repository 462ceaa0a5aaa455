package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import java.util.Collection;

/**
 * A business function call record: the function, its data structure template and the parameter mapping.
 */
public interface IGBRBF extends IGBRRecord
{
   public FunctionName getFunctionName();
   public void setFunctionName(FunctionName functionName);
   /**
    * This names the data structure template that the parameter mapping refers to.
    */
   public NID getTmplName();
   public void setTmplName(NID szTmplName);
   public UnsignedInt getFlags();
   public void setFlags(UnsignedInt flags);
   /**
    * This is a raw Collection, so callers cast each element.
    */
   public Collection getParams();
}
