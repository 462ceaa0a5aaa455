/*
 * Adapts the session's base user preference object to the UserPreference interface. It holds that
 * object and forwards each call to it, so the decimal, date-format and language settings come
 * straight from it.
 */
package com.drarirex.pt.e1.bizcontainer;

import com.brivoza.system.bsfn.IUserSession;
import com.drarirex.e1.appsdk.bizmethod.UserPreference;

import java.io.Serializable;
import java.text.SimpleDateFormat;

class UserPreferenceImpl implements Serializable, UserPreference {

  /*
   * Simple implementation, delegating to private member of object from base.resource.
   */
  private com.brivoza.base.resource.UserPreference mBaseUserPreference;

  UserPreferenceImpl(IUserSession userSession) {
    // The preference object is fetched from the session only once, here. Later calls read from
    // this stored reference and do not ask the session again.
    mBaseUserPreference = userSession.getUserPreference();
  }

  @Override
  public int getDecimalSeparator()
  {
    return mBaseUserPreference.getDecimalSeparator();
  }
  
  @Override
  public String getDecimalFormat()
  {
    return mBaseUserPreference.getDecimalFormat();
  }
  
  @Override
  public String getLanguage()
  {
    return mBaseUserPreference.getLanguagePreference();
  }

  @Override
  public SimpleDateFormat getSimpleDateFormat()
  {
    return mBaseUserPreference.getSimpleDateFormat();
  }
}
