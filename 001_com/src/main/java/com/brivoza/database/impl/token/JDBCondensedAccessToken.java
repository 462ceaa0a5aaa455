package com.brivoza.database.impl.token;

import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.impl.condensed.JDBCondensedAccess;
import com.brivoza.database.impl.condensed.JDBCondensedAccessDelegate;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;
import com.brivoza.system.security.SecurityToken;

/**
 * The layer of an access chain that holds the security token of the signed on user; the layers
 * above it get the token from here.
 */
public class JDBCondensedAccessToken extends JDBCondensedAccessDelegate
{
   private final SecurityToken mToken;

   public JDBCondensedAccessToken(JDBCondensedAccessHandle handle, JDBCondensedAccess delegate, SecurityToken token)
      throws JDBException
   {
      super(handle, delegate);
      // A null token, or one whose token string is null or empty, is refused with
      // NO_TOKEN_AVAILABLE. Construction therefore fails and getToken never returns null.
      if (token == null || token.getToken() == null || token.getToken().length() == 0)
      {
         throw new JDBException(JDBErrorCode.NO_TOKEN_AVAILABLE);
      }
      mToken = token;
   }

   public SecurityToken getToken()
   {
      return mToken;
   }
}
