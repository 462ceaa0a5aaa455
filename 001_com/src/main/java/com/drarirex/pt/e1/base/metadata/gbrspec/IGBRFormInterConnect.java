/*
 * Describes a form interconnect record: names of the target application, template and form, a
 * version description and an unsigned flag word, with read-only access to a version object and to
 * a raw collection of parameters.
 */
package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.VersionDesc;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

import java.util.Collection;

public abstract interface IGBRFormInterConnect extends IGBRRecord
{
  /**
   * Each flag is a single bit, so flags combine by OR; async processing plus popup gives 1 | 64 =
   * 65.
   */
  public static final long THREAD_PROCESS_ASYNC = 1L;
  public static final long TRXN_PROC_INCLUDE_IN_PARENT = 8L;
  public static final long MODELESS_FORM_INTERCONNECT = 16L;
  public static final long POPUP_FORM_INTERCONNECT = 64L;

  public abstract NID getApplicationName();

  public abstract void setApplicationName(NID applicationName);

  public abstract NID getTmplName();

  public abstract void setTmplName(NID tmplName);

  public abstract NID getFormName();

  public abstract void setFormName(NID formName);

  public abstract VersionDesc getVersionDesc();

  public abstract void setVersionDesc(VersionDesc versionDesc);

  public abstract DataStructObject getVersionObject();

  public abstract UnsignedInt getFlagWord();

  public abstract void setFlagWord(UnsignedInt flagWord);

  public abstract Collection getParams();
}
