/*
 * Declares a data structure object that names a system variable together with its data type, and
 * defines the variable identifiers as numbered EnumBase constants. getEnumFromNum turns a short
 * back into a SystemVariableID.
 */
package com.drarirex.pt.e1.base.metadata.dsobj;

import com.brivoza.base.util.EnumBase;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;

/**
 * This is the interface for the data structure object System Variable (DSOSystemVariable).
 */
public interface DSOSystemVariable extends DataStructObject {

  /** Accessor for the VariableID property of this data structure object. */
  SystemVariableID getVariableID();
  /**
   * VariableID and EverestDataTypeID are set separately, and this interface does not tie an
   * identifier to a data type.
   */
  void setVariableID(SystemVariableID variableID);

  /** Accessor for the EverestDataTypeID property of this data structure object. */
  JdeEVDT getEverestDataTypeID();
  void setEverestDataTypeID(JdeEVDT everestDataTypeID);

  /**
   * smart-data type for DSO System Variable SystemVariableID.
   */
  public static final class SystemVariableID extends EnumBase {
    /**
     * Numbers run from 101 to 111 with 107 unused, then jump to 125 and 126. Display names mix
     * spaced words with upper-case identifiers.
     */
    public static final SystemVariableID BSFNReturnCode = new SystemVariableID("Business Function Return Code", 	(short) 101    );
    public static final SystemVariableID CurrentFormMode = new SystemVariableID("Current Form Mode", 	(short) 102    );
    public static final SystemVariableID TableIOReturnCode = new SystemVariableID("Table IO return Code", 	(short) 103    );
    public static final SystemVariableID DragMode = new SystemVariableID("DRAG_MODE", 	(short) 104    );
    public static final SystemVariableID StartProcessStatus = new SystemVariableID("STARTPROCSTATUS", 	(short) 105    );
    public static final SystemVariableID ComReturnStatus = new SystemVariableID("COM_HRESULT", 	(short) 106    );
    public static final SystemVariableID ApplicationMode = new SystemVariableID("APPLICATION_MODE", 	(short) 108    );
    public static final SystemVariableID EngineType = new SystemVariableID("ENGINE_TYPE", 	(short) 109    );
    public static final SystemVariableID TPCommitStatus = new SystemVariableID("TP_COMMIT_STATUS", 	(short) 110    );
    public static final SystemVariableID TPFormStatus = new SystemVariableID("TP_FORM_STATUS", 	(short) 111    );
    public static final SystemVariableID ClientType = new SystemVariableID("CLIENT_TYPE", 	(short) 125    );
    public static final SystemVariableID CurrWizardAction = new SystemVariableID("CURR_WIZARD_ACTION", 	(short) 126    );

    /**
     * The constructor is private and the class is final, so these twelve fields are the only
     * SystemVariableID values.
     */
    private SystemVariableID(String name, short num) {
      super(name, SystemVariableID.class, num);
    }

    /**
     * Looks up by the same class token the constructor passes, then casts the result. The numbers
     * 107 and 112 to 124 match none of the fields above.
     */
    public static SystemVariableID getEnumFromNum(short num) {
      return (SystemVariableID) EnumBase.getEnumFromNum(SystemVariableID.class, num);
    }
  }
}
