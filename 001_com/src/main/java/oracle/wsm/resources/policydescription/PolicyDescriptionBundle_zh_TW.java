/*
 * Supplies a fixed table of localized text for web-service policy descriptions, looked up by
 * string key through the WsmMessageBundle superclass. Three public constants build the key prefix,
 * and every row of the static CONTENTS table pairs a key (prefix, an underscore, an item name, and
 * a suffix naming what kind of text it is) with its translated string. getContents hands that
 * table to the superclass, so adding a string means adding one two-element row with a key that
 * follows the same pattern. No state changes after class initialization, and there is no call
 * order to follow.
 */
package oracle.wsm.resources.policydescription;

import oracle.wsm.common.logging.WsmMessageBundle;

/**
 * Holds no instance fields and no constructor logic; all of its content is the static CONTENTS
 * table returned by getContents. Its public constants are compile-time constants because they are
 * static final Strings set from literals or from concatenations of them. Code that builds lookup
 * keys can therefore reuse localeString, bundleName and prefix instead of repeating the literal
 * text.
 */
public  class  PolicyDescriptionBundle_zh_TW
 extends WsmMessageBundle
{
  /**
   * Marker that starts every resource key of this bundle
   */
  public static final String localeString = "i18n:";

  /**
   * Base Bundle name
   */
  public static final String bundleName = "oracle.wsm.resources.policydescription.PolicyDescriptionBundle";
  
  /**
   * Prefix shared by all keys in this bundle
   */
  public static final String prefix = localeString + bundleName;
  
  /**
   * Each inner array is one {key, value} pair, so a row must have exactly two elements in that
   * order. Keys take the form prefix + "_" + item + suffix. For example, item "oracle/log_policy"
   * with suffix "_PolyDispNameKey" gives
   * "i18n:oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/log_policy_PolyDispNameKey".
   * The suffixes used here are _PolyDescKey, _PolyDispNameKey, _ATDescKey, _ATDispNameKey,
   * _IntentDescKey, _IntentDispNameKey, _PolicySetDescKey, _PolicySetDispNameKey and
   * _RMAssertion_AssertionDescKey. Every key and value is a constant expression, so the compiler
   * joins the pieces ahead of time. The trailing + "" does not change a value, but the rows ending
   * in + " " keep a final space in the stored string. The commas after the last element of a row
   * and after the last row add no elements.
   */
  static final Object[][] CONTENTS =
  {
      {
        prefix + "_" + "oracle/wss_oam_token_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u6703\u5c07 Oracle Access Manager \u8b49\u660e\u8cc7\u6599\u63d2\u5165 W" +
        "S-Security \u6a19\u982d\u4e2d, \u7576\u4f5c\u4e8c\u9032\u4f4d\u5b89\u5168\u8a18\u865f\u7684\u4e00\u90e8\u5206" +
        ". \u6b64\u8b49\u660e\u8cc7\u6599\u7531\u5f9e\u5c6c\u7aef\u4ee5\u7a0b\u5f0f\u63a7\u5236\u65b9\u5f0f\u63d0\u4f9b, " +
        "\u6216\u8005\u900f\u904e\u76ee\u524d\u7684\u300cJava \u8a8d\u8b49\u8207\u6388\u6b0a\u670d\u52d9 (JAAS)\u300d\u4e3b\u9ad4\u63d0\u4f9b" +
        ". \u6b64\u539f\u5247\u53ef\u5957\u7528\u81f3\u6240\u6709\u61c9\u7528 SOAP \u7684\u5f9e\u5c6c\u7aef. " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_oam_token_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u4f7f\u7528 WS-Security \u6a19\u982d\u4e4b\u4e8c\u9032\u4f4d\u5b89\u5168\u8a18\u865f\u4e2d\u7684\u8b49\u660e\u8cc7\u6599, " +
        "\u5c0d\u7167 Oracle Access Manager \u8b58\u5225\u5b58\u653e\u5340\u8a8d\u8b49\u4f7f\u7528\u8005. \u6b64\u539f" +
        "\u5247\u53ef\u9644\u52a0\u81f3\u4efb\u4f55\u7684 SOAP \u7aef\u9ede." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_http_token_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u6703\u5728\u5916\u9001\u5f9e\u5c6c\u7aef\u8981\u6c42\u7684 HTTP \u6a19\u982d\u4e2d" +
        "\u5305\u62ec\u8b49\u660e\u8cc7\u6599.  \u6b64\u8b49\u660e\u8cc7\u6599\u53ef\u4ee5\u7a0b\u5f0f\u63a7\u5236\u65b9" +
        "\u5f0f\u63d0\u4f9b, \u6216\u8005\u900f\u904e\u76ee\u524d\u7684\u300cJava \u8a8d\u8b49\u8207\u6388\u6b0a\u670d\u52d9" +
        " (JAAS)\u300d\u4e3b\u9ad4\u63d0\u4f9b. \u6b64\u539f\u5247\u53ef\u5957\u7528\u81f3\u6240\u6709\u61c9\u7528 HT" +
        "TP \u7684\u5f9e\u5c6c\u7aef. \u6ce8\u610f, \u76ee\u524d\u53ea\u652f\u63f4 HTTP \u57fa\u672c\u8a8d\u8b49." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_http_token_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u4f7f\u7528 HTTP \u6a19\u982d\u4e2d\u7684\u8b49\u660e\u8cc7\u6599, \u5c0d\u7167\u5df2" +
        "\u8a2d\u5b9a\u7684\u8b58\u5225\u5b58\u653e\u5340\u8a8d\u8b49\u4f7f\u7528\u8005. \u6b64\u8b49\u660e\u8cc7\u6599" +
        "\u4e3b\u8981\u900f\u904e HTTP \u7684\u57fa\u672c, \u6587\u6458\u6216\u6191\u8b49\u6a5f\u5236\u53d6\u5f97. \u6b64\u539f" +
        "\u5247\u53ef\u5957\u7528\u81f3\u6240\u6709\u61c9\u7528 HTTP \u7684\u7aef\u9ede. \u6ce8\u610f, \u76ee\u524d\u53ea" +
        "\u652f\u63f4 HTTP \u57fa\u672c\u8a8d\u8b49." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_http_token_over_ssl_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u6703\u64f7\u53d6 HTTP \u6a19\u982d\u4e2d\u7684\u8b49\u660e\u8cc7\u6599, \u4e26\u5c0d" +
        "\u7167\u5df2\u8a2d\u5b9a\u7684\u8b58\u5225\u5b58\u653e\u5340\u8a8d\u8b49\u4f7f\u7528\u8005. \u6b64\u5916, " +
        "\u5b83\u4e5f\u6703\u6aa2\u67e5\u50b3\u8f38\u5354\u5b9a\u662f\u5426\u70ba HTTPS. \u900f\u904e\u975e HTTPS " +
        "\u50b3\u8f38\u5354\u5b9a\u9001\u51fa\u7684\u8981\u6c42\u5c07\u6703\u88ab\u62d2\u7d55. \u6b64\u539f\u5247\u53ef\u5957\u7528\u81f3" +
        "\u6240\u6709\u61c9\u7528 HTTP \u7684\u7aef\u9ede. \u6ce8\u610f, \u76ee\u524d\u53ea\u652f\u63f4 HTTP \u57fa" +
        "\u672c\u8a8d\u8b49." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_http_token_over_ssl_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u6703\u5728\u5916\u9001\u5f9e\u5c6c\u7aef\u8981\u6c42\u7684 HTTP \u6a19\u982d\u4e2d" +
        "\u5305\u62ec\u8b49\u660e\u8cc7\u6599.  \u6b64\u8b49\u660e\u8cc7\u6599\u53ef\u4ee5\u7a0b\u5f0f\u63a7\u5236\u65b9" +
        "\u5f0f\u63d0\u4f9b, \u6216\u8005\u900f\u904e\u300cJava \u8a8d\u8b49\u8207\u6388\u6b0a\u670d\u52d9 (JA" +
        "AS)\u300d\u4e3b\u9ad4\u63d0\u4f9b. \u6b64\u5916, \u5b83\u4e5f\u6703\u6aa2\u67e5\u5916\u9001\u50b3\u8f38\u5354" +
        "\u5b9a\u662f\u5426\u70ba HTTPS. \u5982\u679c\u4f7f\u7528\u975e HTTPS \u50b3\u8f38\u5354\u5b9a, \u8981\u6c42" +
        "\u5c07\u88ab\u62d2\u7d55. \u6b64\u539f\u5247\u53ef\u5957\u7528\u81f3\u6240\u6709\u61c9\u7528 HTTP \u7684" +
        "\u5f9e\u5c6c\u7aef." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_kerberos_token_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u6703\u5728 WS-Security \u6a19\u982d\u4e2d\u5305\u62ec\u4e00\u500b Kerberos \u8a18" +
        "\u865f (\u6839\u64da WS-Security Kerberos Token Profile v1.1 \u6a19\u6e96). \u6b64 Kerbero" +
        "s \u8a18\u865f\u7531\u4f5c\u696d\u7cfb\u7d71\u81ea\u52d5\u63d0\u4f9b, \u6216\u8005\u4f7f\u7528 JRE \u7684 kini" +
        "t \u5de5\u5177\u624b\u52d5\u53d6\u5f97. \u6b64\u539f\u5247\u53ef\u5957\u7528\u81f3\u6240\u6709\u61c9\u7528 SOAP" +
        " \u7684\u5f9e\u5c6c\u7aef. \u6b64\u539f\u5247\u8207 MIT KDC \u548c Active Directory KDC \u76f8\u5bb9." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_kerberos_token_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u6839\u64da WS-Security Kerberos Token Profile v1.1 \u6a19\u6e96\u5f37\u5236" +
        "\u5be6\u884c. \u5b83\u6703\u5f9e SOAP \u6a19\u982d\u64f7\u53d6 Kerberos \u8a18\u865f\u4e26\u8a8d\u8b49\u4f7f\u7528" +
        "\u8005. \u60a8\u5fc5\u9808\u5728\u5bb9\u5668\u8a2d\u5b9a Kerberos \u5b89\u5168\u57fa\u790e\u67b6\u69cb.  \u6b64" +
        "\u539f\u5247\u53ef\u9644\u52a0\u81f3\u4efb\u4f55\u7684 SOAP \u7aef\u9ede. \u6b64\u539f\u5247\u8207 MIT " +
        "KDC \u548c Active Directory KDC \u76f8\u5bb9." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_kerberos_token_with_message_protection_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u6703\u5728 WS-Security \u6a19\u982d\u4e2d\u5305\u62ec\u4e00\u500b Kerberos \u8a18" +
        "\u865f, \u800c\u4e14\u4f7f\u7528 Kerberos \u91d1\u9470\u4fdd\u8b49\u8a0a\u606f\u7684\u5b8c\u6574\u6027\u8207\u6a5f" +
        "\u5bc6\u6027 (\u6839\u64da WS-Security Kerberos Token Profile v1.1 \u6a19\u6e96). \u6b64 " +
        "Kerberos \u8a18\u865f\u7531\u4f5c\u696d\u7cfb\u7d71\u81ea\u52d5\u63d0\u4f9b, \u6216\u8005\u4f7f\u7528 JRE " +
        "\u7684 kinit \u5de5\u5177\u624b\u52d5\u53d6\u5f97. \u6b64\u539f\u5247\u53ef\u5957\u7528\u81f3\u6240\u6709\u61c9" +
        "\u7528 SOAP \u7684\u5f9e\u5c6c\u7aef. \u6b64\u539f\u5247\u53ea\u8207 MIT KDC \u76f8\u5bb9." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_kerberos_token_with_message_protection_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u6839\u64da WS-Security Kerberos Token Profile v1.1 \u6a19\u6e96\u5f37\u5236" +
        "\u5be6\u884c. \u5b83\u6703\u5f9e SOAP \u6a19\u982d\u64f7\u53d6 Kerberos \u8a18\u865f\u4e26\u8a8d\u8b49\u4f7f" +
        "\u7528\u8005, \u800c\u4e14\u4f7f\u7528 Kerberos \u91d1\u9470\u5f37\u5236\u8a0a\u606f\u7684\u5b8c\u6574\u6027\u8207" +
        "\u6a5f\u5bc6\u6027. \u60a8\u5fc5\u9808\u5728\u5bb9\u5668\u8a2d\u5b9a Kerberos \u5b89\u5168\u57fa\u790e\u67b6" +
        "\u69cb.  \u6b64\u539f\u5247\u53ef\u9644\u52a0\u81f3\u4efb\u4f55\u7684 SOAP \u7aef\u9ede. \u6b64\u539f" +
        "\u5247\u53ea\u8207 MIT KDC \u76f8\u5bb9." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_username_token_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u6703\u5728\u6240\u6709\u5916\u9001 SOAP \u8981\u6c42\u8a0a\u606f\u7684 WS-Security " +
        "UsernameToken \u6a19\u982d\u4e2d\u5305\u62ec\u8b49\u660e\u8cc7\u6599. \u53ea\u652f\u63f4\u7d14" +
        "\u6587\u5b57\u6a5f\u5236. \u6b64\u8b49\u660e\u8cc7\u6599\u53ef\u900f\u904e\u300cJava \u8a8d\u8b49\u8207\u6388\u6b0a" +
        "\u670d\u52d9 (JAAS)\u300d\u4ee5\u7a0b\u5f0f\u63a7\u5236\u65b9\u5f0f\u63d0\u4f9b, \u6216\u8005\u900f\u904e" +
        "\u539f\u5247\u4e2d\u5df2\u8a2d\u5b9a\u4e4b\u8b49\u660e\u8cc7\u6599\u5b58\u653e\u5340\u7684\u53c3\u7167\u63d0" +
        "\u4f9b. \u6b64\u539f\u5247\u53ef\u9644\u52a0\u81f3\u6240\u6709\u61c9\u7528 SOAP \u7684\u5f9e\u5c6c\u7aef." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_username_token_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u4f7f\u7528 UsernameToken WS-Security SOAP \u6a19\u982d\u4e2d\u7684\u8b49\u660e" +
        "\u8cc7\u6599\u4f86\u8a8d\u8b49\u4f7f\u7528\u8005. \u53ea\u652f\u63f4\u7d14\u6587\u5b57\u6a5f\u5236. \u7cfb" +
        "\u7d71\u6703\u5c0d\u7167\u5df2\u8a2d\u5b9a\u7684\u8b58\u5225\u5b58\u653e\u5340\u8a8d\u8b49\u8b49\u660e\u8cc7\u6599. " +
        "\u6b64\u539f\u5247\u53ef\u9644\u52a0\u81f3\u6240\u6709\u61c9\u7528 SOAP \u7684\u7aef\u9ede." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_username_token_with_digestpassword_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u6703\u5728\u6240\u6709\u5916\u9001 SOAP \u8981\u6c42\u8a0a\u606f\u7684 WS-Secu" +
        "rity UsernameToken \u6a19\u982d\u4e2d\u5305\u62ec\u8b49\u660e\u8cc7\u6599. \u5b83\u4f7f\u7528\u6587\u6458" +
        "\u6a5f\u5236\u4f86\u4fdd\u8b77\u5bc6\u78bc. \u6b64\u8b49\u660e\u8cc7\u6599\u53ef\u900f\u904e\u300cJava \u8a8d\u8b49" +
        "\u8207\u6388\u6b0a\u670d\u52d9 (JAAS)\u300d\u4ee5\u7a0b\u5f0f\u63a7\u5236\u65b9\u5f0f\u63d0\u4f9b, \u6216\u8005" +
        "\u900f\u904e\u539f\u5247\u4e2d\u5df2\u8a2d\u5b9a\u4e4b\u8b49\u660e\u8cc7\u6599\u5b58\u653e\u5340\u7684\u53c3" +
        "\u7167\u63d0\u4f9b. \u6b64\u539f\u5247\u53ef\u9644\u52a0\u81f3\u6240\u6709\u61c9\u7528 SOAP \u7684\u5f9e" +
        "\u5c6c\u7aef." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_username_token_with_digestpassword_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u4f7f\u7528 UsernameToken WS-Security SOAP \u6a19\u982d\u4e2d\u7684\u8b49\u660e" +
        "\u8cc7\u6599\u4f86\u8a8d\u8b49\u4f7f\u7528\u8005. \u5b83\u4f7f\u7528\u6587\u6458\u6a5f\u5236\u4f86\u4fdd\u8b77" +
        "\u5bc6\u78bc. \u7cfb\u7d71\u6703\u5c0d\u7167\u5df2\u8a2d\u5b9a\u7684\u8b58\u5225\u5b58\u653e\u5340\u8a8d\u8b49" +
        "\u8b49\u660e\u8cc7\u6599. \u6b64\u539f\u5247\u53ef\u9644\u52a0\u81f3\u6240\u6709\u61c9\u7528 SOAP " +
        "\u7684\u7aef\u9ede." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_username_token_over_ssl_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u6703\u5728\u5916\u9001 SOAP \u8981\u6c42\u8a0a\u606f\u7684 WS-Security " +
        "UsernameToken \u6a19\u982d\u4e2d\u5305\u62ec\u8b49\u660e\u8cc7\u6599. \u53ea\u652f\u63f4\u7d14\u6587" +
        "\u5b57\u6a5f\u5236. \u6b64\u8b49\u660e\u8cc7\u6599\u53ef\u900f\u904e\u300cJava \u8a8d\u8b49\u8207\u6388\u6b0a\u670d" +
        "\u52d9 (JAAS)\u300d\u4e3b\u9ad4\u4ee5\u7a0b\u5f0f\u63a7\u5236\u65b9\u5f0f\u63d0\u4f9b, \u6216\u8005\u900f" +
        "\u904e\u539f\u5247\u4e2d\u5df2\u8a2d\u5b9a\u4e4b\u8b49\u660e\u8cc7\u6599\u5b58\u653e\u5340\u7684\u53c3\u7167" +
        "\u63d0\u4f9b. \u6b64\u539f\u5247\u6703\u540c\u6642\u6aa2\u67e5\u50b3\u8f38\u5354\u5b9a\u662f\u5426\u63d0" +
        "\u4f9b SSL \u8a0a\u606f\u4fdd\u8b77. \u6b64\u539f\u5247\u53ef\u9644\u52a0\u81f3\u6240\u6709\u61c9\u7528 " +
        "SOAP \u7684\u5f9e\u5c6c\u7aef." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_username_token_over_ssl_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u4f7f\u7528 UsernameToken WS-Security SOAP \u6a19\u982d\u4e2d\u7684\u8b49\u660e" +
        "\u8cc7\u6599, \u5c0d\u7167\u5df2\u8a2d\u5b9a\u7684\u8b58\u5225\u5b58\u653e\u5340\u4f86\u8a8d\u8b49\u4f7f\u7528" +
        "\u8005. \u53ea\u652f\u63f4\u7d14\u6587\u5b57\u6a5f\u5236. \u6b64\u539f\u5247\u6703\u6aa2\u67e5\u50b3\u8f38\u5354" +
        "\u5b9a\u662f\u5426\u63d0\u4f9b SSL \u8a0a\u606f\u4fdd\u8b77. \u6b64\u539f\u5247\u53ef\u9644\u52a0\u81f3\u6240" +
        "\u6709\u61c9\u7528 SOAP \u7684\u7aef\u9ede." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_message_protection_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u63d0\u4f9b\u5916\u9001 SOAP \u8981\u6c42\u7684\u8a0a\u606f\u5b8c\u6574\u6027\u8207\u6a5f\u5bc6\u6027 (\u6839" +
        "\u64da WS-Security v1.0 \u6a19\u6e96). \u5b83\u4f7f\u7528 WS-Security \u7684 Basic 128 \u975e" +
        "\u5c0d\u7a31\u5f0f\u91d1\u9470\u6280\u8853; \u66f4\u660e\u78ba\u5730\u8aaa, \u8a0a\u606f\u6a5f\u5bc6\u6027\u63a1\u7528 RSA \u91d1" +
        "\u9470\u6a5f\u5236, \u8a0a\u606f\u5b8c\u6574\u6027\u63a1\u7528 SHA-1 \u96dc\u6e4a\u6f14\u7b97\u6cd5, \u4ee5\u53ca AES-1" +
        "28 \u4f4d\u5143\u52a0\u5bc6. \u5f9e\u5c6c\u7aef\u7684\u91d1\u9470\u5b58\u653e\u5340\u662f\u6839\u64da\u8981\u6c42\u6216\u900f\u904e" +
        "\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a. \u6b64\u539f\u5247\u4e0d\u6703\u8a8d\u8b49\u6216\u6388\u6b0a\u8981\u6c42\u8005." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_message_protection_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u5f37\u5236\u5be6\u884c\u5167\u9001 SOAP \u8981\u6c42\u7684\u8a0a\u606f\u5b8c\u6574\u6027\u8207\u6a5f" +
        "\u5bc6\u6027 (\u6839\u64da WS-Security v1.0 \u6a19\u6e96). \u5b83\u4f7f\u7528 WS-Security \u7684" +
        " Basic 128 \u975e\u5c0d\u7a31\u5f0f\u91d1\u9470\u6280\u8853; \u66f4\u660e\u78ba\u5730\u8aaa, \u8a0a\u606f\u6a5f\u5bc6\u6027\u63a1\u7528" +
        " RSA \u91d1\u9470\u6a5f\u5236, \u8a0a\u606f\u5b8c\u6574\u6027\u63a1\u7528 SHA-1 \u96dc\u6e4a\u6f14\u7b97\u6cd5, \u4ee5\u53ca AES-12" +
        "8 \u4f4d\u5143\u52a0\u5bc6. \u91d1\u9470\u5b58\u653e\u5340\u4e3b\u8981\u900f\u904e\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a. \u6b64\u539f" +
        "\u5247\u4e0d\u6703\u8a8d\u8b49\u6216\u6388\u6b0a\u8981\u6c42\u8005." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_username_token_with_message_protection_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u63d0\u4f9b\u5916\u9001 SOAP \u8981\u6c42\u7684\u8a0a\u606f\u5c64\u6b21\u4fdd\u8b77 (\u8a0a\u606f\u5b8c" +
        "\u6574\u6027\u8207\u6a5f\u5bc6\u6027) \u4ee5\u53ca\u8a8d\u8b49 (\u6839\u64da WS-Security v1.0 \u6a19\u6e96). " +
        "\u5b83\u4f7f\u7528 WS-Security \u7684 Basic 128 \u975e\u5c0d\u7a31\u5f0f\u91d1\u9470\u6280\u8853; \u66f4\u660e" +
        "\u78ba\u5730\u8aaa, \u8a0a\u606f\u6a5f\u5bc6\u6027\u63a1\u7528 RSA \u91d1\u9470\u6a5f\u5236, \u8a0a\u606f\u5b8c\u6574\u6027\u63a1" +
        "\u7528 SHA-1 \u96dc\u6e4a\u6f14\u7b97\u6cd5, \u4ee5\u53ca AES-128 \u4f4d\u5143\u52a0\u5bc6. \u5f9e\u5c6c\u7aef\u7684\u91d1" +
        "\u9470\u5b58\u653e\u5340\u4e3b\u8981\u6839\u64da\u8981\u6c42\u6216\u900f\u904e\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a. \u8b49\u660e\u8cc7\u6599" +
        "\u5167\u542b\u5728\u5916\u9001 SOAP \u8a0a\u606f\u7684 WS-Security UsernameToken \u6a19\u982d\u4e2d. " +
        "\u53ea\u652f\u63f4\u7d14\u6587\u5b57\u6a5f\u5236. \u8b49\u660e\u8cc7\u6599\u53ef\u900f\u904e\u76ee\u524d\u7684\u300cJava \u8a8d" +
        "\u8b49\u8207\u6388\u6b0a\u670d\u52d9 (JAAS)\u300d\u4e3b\u9ad4\u4ee5\u7a0b\u5f0f\u63a7\u5236\u65b9\u5f0f\u63d0\u4f9b, \u6216" +
        "\u8005\u900f\u904e\u539f\u5247\u4e2d\u5df2\u8a2d\u5b9a\u4e4b\u8b49\u660e\u8cc7\u6599\u5b58\u653e\u5340\u7684\u53c3\u7167\u63d0" +
        "\u4f9b. \u6b64\u539f\u5247\u53ef\u9644\u52a0\u81f3\u6240\u6709\u61c9\u7528 SOAP \u7684\u5f9e\u5c6c\u7aef." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_username_token_with_message_protection_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u5f37\u5236\u5728\u5167\u9001 SOAP \u8981\u6c42\u5be6\u884c\u8a0a\u606f\u5c64\u6b21\u4fdd\u8b77 (" +
        "\u8a0a\u606f\u5b8c\u6574\u6027\u8207\u6a5f\u5bc6\u6027) \u4ee5\u53ca\u8a8d\u8b49 (\u6839\u64da WS-Secur" +
        "ity v1.0 \u6a19\u6e96). \u5b83\u4f7f\u7528 WS-Security \u7684 Basic 128 \u975e\u5c0d\u7a31\u5f0f\u91d1\u9470" +
        "\u6280\u8853; \u66f4\u660e\u78ba\u5730\u8aaa, \u8a0a\u606f\u6a5f\u5bc6\u6027\u63a1\u7528 RSA \u91d1\u9470\u6a5f\u5236, \u8a0a\u606f\u5b8c" +
        "\u6574\u6027\u63a1\u7528 SHA-1 \u96dc\u6e4a\u6f14\u7b97\u6cd5, \u4ee5\u53ca AES-128 \u4f4d\u5143\u52a0\u5bc6. \u91d1\u9470" +
        "\u5b58\u653e\u5340\u4e3b\u8981\u900f\u904e\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a. \u5b83\u4f7f\u7528 WS-Security UsernameT" +
        "oken SOAP \u6a19\u982d\u4e2d\u7684\u8b49\u660e\u8cc7\u6599\u5f37\u5236\u5be6\u884c\u8a8d\u8b49. \u53ea\u652f\u63f4\u7d14\u6587" +
        "\u5b57\u6a5f\u5236. \u5b83\u6703\u5c0d\u7167\u5df2\u8a2d\u5b9a\u7684\u8b49\u660e\u8cc7\u6599\u5b58\u653e\u5340\u8a8d" +
        "\u8b49\u8b49\u660e\u8cc7\u6599. \u6b64\u539f\u5247\u53ef\u9644\u52a0\u81f3\u6240\u6709\u61c9\u7528 SOAP" +
        " \u7684\u7aef\u9ede." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_username_token_with_message_protection_ski_basic256_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u63d0\u4f9b\u5916\u9001 SOAP \u8981\u6c42\u7684\u8a0a\u606f\u5c64\u6b21\u4fdd\u8b77 (\u8a0a\u606f\u5b8c" +
        "\u6574\u6027\u8207\u6a5f\u5bc6\u6027) \u4ee5\u53ca\u8a8d\u8b49 (\u6839\u64da WS-Security v1.0 \u6a19\u6e96). " +
        "\u5b83\u4f7f\u7528 WS-Security \u7684 Basic 256 \u975e\u5c0d\u7a31\u5f0f\u91d1\u9470\u6280\u8853; \u66f4\u660e" +
        "\u78ba\u5730\u8aaa, \u8a0a\u606f\u6a5f\u5bc6\u6027\u63a1\u7528 RSA \u91d1\u9470\u6a5f\u5236, \u8a0a\u606f\u5b8c\u6574\u6027\u63a1" +
        "\u7528 SHA-1 \u96dc\u6e4a\u6f14\u7b97\u6cd5, \u4ee5\u53ca AES-256 \u4f4d\u5143\u52a0\u5bc6. \u6b64\u539f\u5247\u5728" +
        "\u8981\u6c42\u7684\u52a0\u5bc6\u91d1\u9470\u4ee5\u53ca\u56de\u61c9\u7684\u7c3d\u7ae0\u548c\u52a0\u5bc6\u91d1\u9470\u4f7f\u7528\u300c\u4e3b" +
        "\u9ad4\u91d1\u9470 ID (ski)\u300d\u53c3\u7167\u6a5f\u5236. \u5f9e\u5c6c\u7aef\u7684\u91d1\u9470\u5b58\u653e\u5340\u4e3b" +
        "\u8981\u6839\u64da\u8981\u6c42\u6216\u900f\u904e\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a. \u8b49\u660e\u8cc7\u6599\u5167\u542b\u5728\u5916\u9001" +
        " SOAP \u8a0a\u606f\u7684 WS-Security UsernameToken \u6a19\u982d\u4e2d. \u53ea\u652f\u63f4\u7d14\u6587" +
        "\u5b57\u6a5f\u5236. \u8b49\u660e\u8cc7\u6599\u53ef\u900f\u904e\u76ee\u524d\u7684\u300cJava \u8a8d\u8b49\u8207\u6388\u6b0a" +
        "\u670d\u52d9 (JAAS)\u300d\u4e3b\u9ad4\u4ee5\u7a0b\u5f0f\u63a7\u5236\u65b9\u5f0f\u63d0\u4f9b, \u6216\u8005\u900f\u904e" +
        "\u539f\u5247\u4e2d\u5df2\u8a2d\u5b9a\u4e4b\u8b49\u660e\u8cc7\u6599\u5b58\u653e\u5340\u7684\u53c3\u7167\u63d0\u4f9b." +
        " \u6b64\u539f\u5247\u53ef\u9644\u52a0\u81f3\u6240\u6709\u61c9\u7528 SOAP \u7684\u5f9e\u5c6c\u7aef." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_username_token_with_message_protection_ski_basic256_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u5f37\u5236\u5728\u5167\u9001 SOAP \u8981\u6c42\u5be6\u884c\u8a0a\u606f\u5c64\u6b21\u4fdd\u8b77 (" +
        "\u8a0a\u606f\u5b8c\u6574\u6027\u8207\u6a5f\u5bc6\u6027) \u4ee5\u53ca\u8a8d\u8b49 (\u6839\u64da WS-Secur" +
        "ity v1.0 \u6a19\u6e96). \u5b83\u4f7f\u7528 WS-Security \u7684 Basic 256 \u975e\u5c0d\u7a31\u5f0f\u91d1\u9470" +
        "\u6280\u8853; \u66f4\u660e\u78ba\u5730\u8aaa, \u8a0a\u606f\u6a5f\u5bc6\u6027\u63a1\u7528 RSA \u91d1\u9470\u6a5f\u5236, \u8a0a\u606f\u5b8c" +
        "\u6574\u6027\u63a1\u7528 SHA-1 \u96dc\u6e4a\u6f14\u7b97\u6cd5, \u4ee5\u53ca AES-256 \u4f4d\u5143\u52a0\u5bc6. \u6b64" +
        "\u539f\u5247\u5728\u8981\u6c42\u7684\u52a0\u5bc6\u91d1\u9470\u4ee5\u53ca\u56de\u61c9\u7684\u7c3d\u7ae0\u548c\u52a0\u5bc6\u91d1\u9470\u4f7f" +
        "\u7528\u300c\u4e3b\u9ad4\u91d1\u9470 ID (ski)\u300d\u53c3\u7167\u6a5f\u5236. \u91d1\u9470\u5b58\u653e\u5340\u4e3b\u8981\u900f" +
        "\u904e\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a. \u5b83\u4f7f\u7528 WS-Security UsernameToken SOAP \u6a19\u982d" +
        "\u4e2d\u7684\u8b49\u660e\u8cc7\u6599\u5f37\u5236\u5be6\u884c\u8a8d\u8b49. \u53ea\u652f\u63f4\u7d14\u6587\u5b57\u6a5f\u5236" +
        ". \u5b83\u6703\u5c0d\u7167\u5df2\u8a2d\u5b9a\u7684\u8b49\u660e\u8cc7\u6599\u5b58\u653e\u5340\u8a8d\u8b49\u8b49\u660e\u8cc7\u6599" +
        ". \u6b64\u539f\u5247\u53ef\u9644\u52a0\u81f3\u6240\u6709\u61c9\u7528 SOAP \u7684\u7aef\u9ede." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_username_id_propagation_with_msg_protection_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u5728\u5916\u9001 SOAP \u8981\u6c42\u555f\u7528\u8a0a\u606f\u5c64\u6b21\u4fdd\u8b77 (\u4f8b\u5982\u5b8c\u6574" +
        "\u6027\u8207\u6a5f\u5bc6\u6027) \u4ee5\u53ca\u8b58\u5225\u50b3\u8f38 (\u4f7f\u7528 WS-Security 1.0 \u63cf" +
        "\u8ff0\u7684\u6a5f\u5236). \u5b83\u4f7f\u7528 WS-Security \u7684 Basic 128 \u975e\u5c0d\u7a31\u5f0f\u91d1" +
        "\u9470\u6280\u8853\u4fdd\u8b77\u8a0a\u606f. \u66f4\u660e\u78ba\u5730\u8aaa, \u6a5f\u5bc6\u6027\u63a1\u7528 RSA \u91d1\u9470" +
        "\u6a5f\u5236, \u5b8c\u6574\u6027\u63a1\u7528 SHA-1 \u96dc\u6e4a\u6f14\u7b97\u6cd5, \u4ee5\u53ca AES-128 \u4f4d\u5143" +
        "\u52a0\u5bc6. \u5f9e\u5c6c\u7aef\u7684\u91d1\u9470\u5b58\u653e\u5340\u4e3b\u8981\u6839\u64da\u8981\u6c42\u6216\u900f\u904e\u5b89\u5168\u7d44" +
        "\u614b\u8a2d\u5b9a. \u8b49\u660e\u8cc7\u6599 (\u53ea\u6709\u4f7f\u7528\u8005\u540d\u7a31) \u4e3b\u8981\u5229\u7528 WS-" +
        "Security UsernameToken \u6a19\u982d, \u5167\u542b\u5728\u5916\u9001 SOAP \u8981\u6c42\u8a0a\u606f" +
        "\u4e2d. \u5176\u4e2d\u4e26\u4e0d\u5305\u542b\u5bc6\u78bc. \u5167\u542b\u7684\u4f7f\u7528\u8005\u540d\u7a31\u53ef\u900f\u904e\u76ee" +
        "\u524d\u7684\u300cJAAS \u4e3b\u9ad4\u300d\u4ee5\u7a0b\u5f0f\u63a7\u5236\u65b9\u5f0f\u63d0\u4f9b, \u6216\u8005\u900f" +
        "\u904e\u539f\u5247\u4e2d\u5df2\u8a2d\u5b9a\u4e4b\u8b49\u660e\u8cc7\u6599\u5b58\u653e\u5340\u7684\u53c3\u7167\u63d0" +
        "\u4f9b. \u6b64\u539f\u5247\u53ef\u5957\u7528\u81f3\u6240\u6709\u61c9\u7528 SOAP \u7684\u5f9e\u5c6c\u7aef" +
        ". " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_username_id_propagation_with_msg_protection_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u5f37\u5236\u5728\u5167\u9001 SOAP \u8981\u6c42\u5be6\u884c\u8a0a\u606f\u5c64\u6b21\u4fdd\u8b77 (\u4f8b" +
        "\u5982\u5b8c\u6574\u6027\u8207\u6a5f\u5bc6\u6027) \u4ee5\u53ca\u8b58\u5225\u50b3\u8f38 (\u4f7f\u7528 WS-Secu" +
        "rity 1.0 \u63cf\u8ff0\u7684\u6a5f\u5236). \u5b83\u4f7f\u7528 WS-Security 1.0 \u7684 Basic 128 \u975e" +
        "\u5c0d\u7a31\u5f0f\u91d1\u9470\u6280\u8853\u4fdd\u8b77\u8a0a\u606f. \u66f4\u660e\u78ba\u5730\u8aaa, \u6a5f\u5bc6\u6027\u63a1\u7528" +
        " RSA \u91d1\u9470\u6a5f\u5236, \u5b8c\u6574\u6027\u63a1\u7528 SHA-1 \u96dc\u6e4a\u6f14\u7b97\u6cd5, \u4ee5\u53ca A" +
        "ES-128 \u4f4d\u5143\u52a0\u5bc6. \u91d1\u9470\u5b58\u653e\u5340\u4e3b\u8981\u900f\u904e\u5b89\u5168\u7d44\u614b\u8a2d" +
        "\u5b9a. \u5b83\u4f7f\u7528 UsernameToken WS-Security SOAP \u6a19\u982d\u63d0\u4f9b\u7684\u4f7f\u7528\u8005\u540d" +
        "\u7a31\u8a2d\u5b9a\u8b58\u5225. \u540c\u6642, \u5c0d\u7167\u76ee\u524d\u8a2d\u5b9a\u7684\u8b58\u5225\u5b58\u653e\u5340" +
        "\u5efa\u7acb\u300c\u4e3b\u9ad4\u300d. \u6b64\u539f\u5247\u53ef\u5957\u7528\u81f3\u6240\u6709\u61c9\u7528 SO" +
        "AP \u7684\u7aef\u9ede." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_x509_token_with_message_protection_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u63d0\u4f9b\u5916\u9001 SOAP \u8981\u6c42\u7684\u8a0a\u606f\u5c64\u6b21\u4fdd\u8b77\u4ee5\u53ca\u586b\u5165\u6191" +
        "\u8b49\u8b49\u660e\u8cc7\u6599 (\u6839\u64da WS-Security 1.0 \u6a19\u6e96). \u5b83\u4f7f\u7528 WS-Se" +
        "curity \u7684 Basic 128 \u975e\u5c0d\u7a31\u5f0f\u91d1\u9470\u6280\u8853; \u66f4\u660e\u78ba\u5730\u8aaa, \u8a0a\u606f\u6a5f\u5bc6" +
        "\u6027\u63a1\u7528 RSA \u91d1\u9470\u6a5f\u5236, \u8a0a\u606f\u5b8c\u6574\u6027\u63a1\u7528 SHA-1 \u96dc\u6e4a\u6f14\u7b97\u6cd5, \u4ee5" +
        "\u53ca AES-128 \u4f4d\u5143\u52a0\u5bc6. \u5f9e\u5c6c\u7aef\u7684\u91d1\u9470\u5b58\u653e\u5340\u4e3b\u8981\u6839\u64da\u8981\u6c42" +
        "\u6216\u900f\u904e\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a. \u8a8d\u8b49\u8b49\u660e\u8cc7\u6599\u900f\u904e WS-Security " +
        "\u4e8c\u9032\u4f4d\u5b89\u5168\u8a18\u865f\u65b9\u5f0f\u5167\u542b\u5728 SOAP \u8a0a\u606f\u4e2d. \u9019\u4e9b\u8b49" +
        "\u660e\u8cc7\u6599\u4e3b\u8981\u4ee5\u7a0b\u5f0f\u63a7\u5236\u65b9\u5f0f\u63d0\u4f9b, \u6216\u8005\u900f\u904e\u5b89\u5168" +
        "\u7d44\u614b\u63d0\u4f9b." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_x509_token_with_message_protection_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u5f37\u5236\u5728\u5167\u9001 SOAP \u8981\u6c42\u5be6\u884c\u8a0a\u606f\u5c64\u6b21\u4fdd\u8b77\u4ee5" +
        "\u53ca\u6191\u8b49\u5f0f\u8a8d\u8b49 (\u6839\u64da WS-Security 1.0 \u6a19\u6e96). \u5b83\u4f7f\u7528 " +
        "WS-Security \u7684 Basic 128 \u975e\u5c0d\u7a31\u5f0f\u91d1\u9470\u6280\u8853; \u66f4\u660e\u78ba\u5730\u8aaa, \u8a0a" +
        "\u606f\u6a5f\u5bc6\u6027\u63a1\u7528 RSA \u91d1\u9470\u6a5f\u5236, \u8a0a\u606f\u5b8c\u6574\u6027\u63a1\u7528 SHA-1 \u96dc" +
        "\u6e4a\u6f14\u7b97\u6cd5, \u4ee5\u53ca AES-128 \u4f4d\u5143\u52a0\u5bc6. \u91d1\u9470\u5b58\u653e\u5340\u4e3b\u8981\u900f\u904e" +
        "\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a. \u5b83\u6703\u5f9e WS-Security \u4e8c\u9032\u4f4d\u5b89\u5168\u8a18\u865f\u64f7\u53d6" +
        "\u6191\u8b49, \u7136\u5f8c\u5c0d\u7167\u5df2\u8a2d\u5b9a\u7684\u8b58\u5225\u5b58\u653e\u5340\u9a57\u8b49\u9019\u4e9b\u8b49" +
        "\u660e\u8cc7\u6599, \u4ee5\u8a8d\u8b49\u4f7f\u7528\u8005. " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_with_message_protection_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u63d0\u4f9b\u5916\u9001 SOAP \u8a0a\u606f\u7684\u8a0a\u606f\u5c64\u6b21\u4fdd\u8b77\u4ee5\u53ca" +
        " SAML \u5f0f\u8a8d\u8b49 (\u6839\u64da WS-Security 1.0 \u6a19\u6e96). \u5b83\u4f7f\u7528 W" +
        "S-Security \u7684 Basic 128 \u975e\u5c0d\u7a31\u5f0f\u91d1\u9470\u6280\u8853; \u66f4\u660e\u78ba\u5730\u8aaa, \u8a0a" +
        "\u606f\u6a5f\u5bc6\u6027\u63a1\u7528 RSA \u91d1\u9470\u6a5f\u5236, \u8a0a\u606f\u5b8c\u6574\u6027\u63a1\u7528 SHA-1 \u96dc\u6e4a" +
        "\u6f14\u7b97\u6cd5, \u4ee5\u53ca AES-128 \u4f4d\u5143\u52a0\u5bc6. \u5f9e\u5c6c\u7aef\u7684\u91d1\u9470\u5b58\u653e\u5340\u4e3b" +
        "\u8981\u6839\u64da\u8981\u6c42\u6216\u900f\u904e\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a. SAML \u5f0f\u8a8d\u8b49\u4f7f\u7528 SO" +
        "AP \u8a0a\u606f\u4e2d\u6240\u542b\u7684 SAML \u8a18\u865f\u8207\u50b3\u9001\u8005\u8b49\u660e\u78ba\u8a8d. \u9019" +
        "\u4e9b\u8b49\u660e\u8cc7\u6599\u4e3b\u8981\u4ee5\u7a0b\u5f0f\u63a7\u5236\u65b9\u5f0f\u63d0\u4f9b, \u6216\u8005\u900f" +
        "\u904e\u5b89\u5168\u7d44\u614b\u63d0\u4f9b." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_with_message_protection_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u5f37\u5236\u5728\u5167\u9001 SOAP \u8981\u6c42\u5be6\u884c\u8a0a\u606f\u5c64\u6b21\u4fdd\u8b77" +
        "\u4ee5\u53ca SAML \u5f0f\u8a8d\u8b49 (\u6839\u64da WS-Security 1.0 \u6a19\u6e96). \u5b83\u4f7f\u7528 W" +
        "S-Security \u7684 Basic 128 \u975e\u5c0d\u7a31\u5f0f\u91d1\u9470\u6280\u8853; \u66f4\u660e\u78ba\u5730\u8aaa, \u8a0a" +
        "\u606f\u6a5f\u5bc6\u6027\u63a1\u7528 RSA \u91d1\u9470\u6a5f\u5236, \u8a0a\u606f\u5b8c\u6574\u6027\u63a1\u7528 SHA-1 \u96dc\u6e4a" +
        "\u6f14\u7b97\u6cd5, \u4ee5\u53ca AES-128 \u4f4d\u5143\u52a0\u5bc6. \u6b64\u539f\u5247\u5728\u8981\u6c42\u7684\u52a0\u5bc6" +
        "\u91d1\u9470\u4e2d\u53ca\u56de\u61c9\u7684\u7c3d\u7ae0\u548c\u52a0\u5bc6\u91d1\u9470\u4e2d\u4f7f\u7528\u300c\u4e3b\u9ad4\u91d1\u9470 ID (ski)" +
        "\u300d\u53c3\u7167\u6a5f\u5236. \u91d1\u9470\u5b58\u653e\u5340\u4e3b\u8981\u900f\u904e\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a." +
        " \u5b83\u6703\u5f9e WS-Security \u4e8c\u9032\u4f4d\u5b89\u5168\u8a18\u865f\u64f7\u53d6 SAML \u8a18\u865f" +
        ", \u7136\u5f8c\u4f7f\u7528\u9019\u4e9b\u8b49\u660e\u8cc7\u6599, \u5c0d\u7167\u5df2\u8a2d\u5b9a\u7684\u8b58\u5225\u5b58\u653e" +
        "\u5340\u9a57\u8b49\u4f7f\u7528\u8005. " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_with_message_protection_ski_basic256_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u63d0\u4f9b\u5916\u9001 SOAP \u8a0a\u606f\u7684\u8a0a\u606f\u5c64\u6b21\u4fdd\u8b77\u4ee5\u53ca" +
        " SAML \u5f0f\u8a8d\u8b49 (\u6839\u64da WS-Security 1.0 \u6a19\u6e96). \u5b83\u4f7f\u7528 W" +
        "S-Security \u7684 Basic 256 \u975e\u5c0d\u7a31\u5f0f\u91d1\u9470\u6280\u8853; \u66f4\u660e\u78ba\u5730\u8aaa, \u8a0a" +
        "\u606f\u6a5f\u5bc6\u6027\u63a1\u7528 RSA \u91d1\u9470\u6a5f\u5236, \u8a0a\u606f\u5b8c\u6574\u6027\u63a1\u7528 SHA-1 \u96dc\u6e4a" +
        "\u6f14\u7b97\u6cd5, \u4ee5\u53ca AES-256 \u4f4d\u5143\u52a0\u5bc6. \u6b64\u539f\u5247\u5728\u8981\u6c42\u7684\u52a0\u5bc6" +
        "\u91d1\u9470\u4e2d\u53ca\u56de\u61c9\u7684\u7c3d\u7ae0\u548c\u52a0\u5bc6\u91d1\u9470\u4e2d\u4f7f\u7528\u300c\u4e3b\u9ad4\u91d1\u9470 ID (ski)" +
        "\u300d\u53c3\u7167\u6a5f\u5236. \u5f9e\u5c6c\u7aef\u7684\u91d1\u9470\u5b58\u653e\u5340\u4e3b\u8981\u6839\u64da\u8981\u6c42\u6216" +
        "\u900f\u904e\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a. SOAP \u8a0a\u606f\u4e2d\u6240\u542b\u7684 SAML \u8a18\u865f\u7528" +
        "\u65bc SAML \u5f0f\u8a8d\u8b49\u8207\u50b3\u9001\u8005\u8b49\u660e\u78ba\u8a8d. \u9019\u4e9b\u8b49\u660e\u8cc7\u6599\u4e3b" +
        "\u8981\u4ee5\u7a0b\u5f0f\u63a7\u5236\u65b9\u5f0f\u63d0\u4f9b, \u6216\u8005\u900f\u904e\u5b89\u5168\u7d44\u614b\u63d0" +
        "\u4f9b." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_with_message_protection_ski_basic256_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u5f37\u5236\u5728\u5167\u9001 SOAP \u8981\u6c42\u5be6\u884c\u8a0a\u606f\u5c64\u6b21\u4fdd\u8b77" +
        "\u4ee5\u53ca SAML \u5f0f\u8a8d\u8b49 (\u6839\u64da WS-Security 1.0 \u6a19\u6e96). \u5b83\u4f7f\u7528 W" +
        "S-Security \u7684 Basic 256 \u975e\u5c0d\u7a31\u5f0f\u91d1\u9470\u6280\u8853; \u66f4\u660e\u78ba\u5730\u8aaa, \u8a0a" +
        "\u606f\u6a5f\u5bc6\u6027\u63a1\u7528 RSA \u91d1\u9470\u6a5f\u5236, \u8a0a\u606f\u5b8c\u6574\u6027\u63a1\u7528 SHA-1 \u96dc\u6e4a" +
        "\u6f14\u7b97\u6cd5, \u4ee5\u53ca AES-256 \u4f4d\u5143\u52a0\u5bc6. \u91d1\u9470\u5b58\u653e\u5340\u4e3b\u8981\u900f\u904e" +
        "\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a. \u5b83\u6703\u5f9e WS-Security \u4e8c\u9032\u4f4d\u5b89\u5168\u8a18\u865f\u64f7\u53d6" +
        " SAML \u8a18\u865f, \u7136\u5f8c\u4f7f\u7528\u9019\u4e9b\u8b49\u660e\u8cc7\u6599, \u5c0d\u7167\u5df2\u8a2d\u5b9a\u7684\u8b58" +
        "\u5225\u5b58\u653e\u5340\u9a57\u8b49\u4f7f\u7528\u8005. " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_hok_token_with_message_protection_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u63d0\u4f9b\u5916\u9001 SOAP \u8a0a\u606f\u7684\u8a0a\u606f\u5c64\u6b21\u4fdd\u8b77\u4ee5\u53ca\u4ee5\u91d1\u9470" +
        "\u70ba\u57fa\u790e\u7684 SAML \u4fdd\u7559\u4f4d\u7f6e\u8a8d\u8b49 (\u6839\u64da WS-Security 1.0" +
        " \u6a19\u6e96). \u5b83\u4f7f\u7528 WS-Security \u7684 Basic 128 \u975e\u5c0d\u7a31\u5f0f\u91d1\u9470\u6280" +
        "\u8853; \u66f4\u660e\u78ba\u5730\u8aaa, \u8a0a\u606f\u6a5f\u5bc6\u6027\u63a1\u7528 RSA \u91d1\u9470\u6a5f\u5236, \u8a0a\u606f\u5b8c" +
        "\u6574\u6027\u63a1\u7528 SHA-1 \u96dc\u6e4a\u6f14\u7b97\u6cd5, \u4ee5\u53ca AES-128 \u4f4d\u5143\u52a0\u5bc6. \u5f9e\u5c6c" +
        "\u7aef\u7684\u91d1\u9470\u5b58\u653e\u5340\u4e3b\u8981\u6839\u64da\u8981\u6c42\u6216\u900f\u904e\u5b89\u5168\u7d44\u614b\u8a2d" +
        "\u5b9a. SAML \u5f0f\u8a8d\u8b49\u4f7f\u7528 SOAP \u8a0a\u606f\u4e2d\u6240\u542b\u7684 SAML \u8a18\u865f\u8207" +
        "\u50b3\u9001\u8005\u8b49\u660e\u78ba\u8a8d. \u9019\u4e9b\u8b49\u660e\u8cc7\u6599\u4e3b\u8981\u4ee5\u7a0b\u5f0f\u63a7" +
        "\u5236\u65b9\u5f0f\u63d0\u4f9b, \u6216\u8005\u900f\u904e\u5b89\u5168\u7d44\u614b\u63d0\u4f9b." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_hok_token_with_message_protection_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u5f37\u5236\u5728\u5167\u9001 SOAP \u8981\u6c42\u5be6\u884c\u8a0a\u606f\u5c64\u6b21\u4fdd\u8b77" +
        "\u4ee5\u53ca\u4ee5\u91d1\u9470\u70ba\u57fa\u790e\u7684 SAML \u4fdd\u7559\u4f4d\u7f6e\u8a8d\u8b49 (\u6839" +
        "\u64da WS-Security 1.0 \u6a19\u6e96). \u5b83\u4f7f\u7528 WS-Security \u7684 Basic 128 \u975e\u5c0d" +
        "\u7a31\u5f0f\u91d1\u9470\u6280\u8853; \u66f4\u660e\u78ba\u5730\u8aaa, \u8a0a\u606f\u6a5f\u5bc6\u6027\u63a1\u7528 RSA \u91d1\u9470" +
        "\u6a5f\u5236, \u8a0a\u606f\u5b8c\u6574\u6027\u63a1\u7528 SHA-1 \u96dc\u6e4a\u6f14\u7b97\u6cd5, \u4ee5\u53ca AES-128 " +
        "\u4f4d\u5143\u52a0\u5bc6. \u91d1\u9470\u5b58\u653e\u5340\u4e3b\u8981\u900f\u904e\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a. \u5b83\u6703\u5f9e " +
        "WS-Security \u4e8c\u9032\u4f4d\u5b89\u5168\u8a18\u865f\u64f7\u53d6 SAML \u8a18\u865f, \u7136\u5f8c\u4f7f\u7528\u9019" +
        "\u4e9b\u8b49\u660e\u8cc7\u6599, \u5c0d\u7167\u5df2\u8a2d\u5b9a\u7684\u8b58\u5225\u5b58\u653e\u5340\u9a57\u8b49\u4f7f\u7528\u8005" +
        ". " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_with_message_integrity_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u63d0\u4f9b\u5916\u9001 SOAP \u8a0a\u606f\u7684\u8a0a\u606f\u5c64\u6b21\u5b8c\u6574\u6027\u4fdd" +
        "\u8b77\u4ee5\u53ca SAML \u5f0f\u8a8d\u8b49 (\u6839\u64da WS-Security 1.0 \u6a19\u6e96). \u5b83\u4f7f" +
        "\u7528 WS-Security \u7684 Basic 128 \u975e\u5c0d\u7a31\u5f0f\u91d1\u9470\u6280\u8853, \u8a0a\u606f\u5b8c\u6574\u6027" +
        "\u63a1\u7528 SHA-1 \u96dc\u6e4a\u6f14\u7b97\u6cd5. \u5f9e\u5c6c\u7aef\u7684\u91d1\u9470\u5b58\u653e\u5340\u4e3b\u8981\u6839\u64da\u8981" +
        "\u6c42\u6216\u900f\u904e\u5b89\u5168\u7d44\u614b\u4f86\u8a2d\u5b9a. SAML \u5f0f\u8a8d\u8b49\u4f7f\u7528 SOAP \u8a0a" +
        "\u606f\u4e2d\u6240\u542b\u7684 SAML \u8a18\u865f\u8207\u50b3\u9001\u8005\u8b49\u660e\u78ba\u8a8d. \u9019\u4e9b\u8b49" +
        "\u660e\u8cc7\u6599\u4e3b\u8981\u4ee5\u7a0b\u5f0f\u63a7\u5236\u65b9\u5f0f\u63d0\u4f9b, \u6216\u8005\u900f\u904e\u5b89\u5168" +
        "\u7d44\u614b\u63d0\u4f9b." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_with_message_integrity_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u5f37\u5236\u5728\u5167\u9001 SOAP \u8981\u6c42\u5be6\u884c\u8a0a\u606f\u5c64\u6b21\u5b8c\u6574\u6027\u4fdd" +
        "\u8b77\u4ee5\u53ca SAML \u5f0f\u8a8d\u8b49 (\u6839\u64da WS-Security 1.0 \u6a19\u6e96). \u5b83\u4f7f" +
        "\u7528 WS-Security \u7684 Basic 128 \u975e\u5c0d\u7a31\u5f0f\u91d1\u9470\u6280\u8853, \u8a0a\u606f\u5b8c\u6574\u6027" +
        "\u63a1\u7528 SHA-1 \u96dc\u6e4a\u6f14\u7b97\u6cd5. \u91d1\u9470\u5b58\u653e\u5340\u4e3b\u8981\u900f\u904e\u5b89\u5168\u7d44\u614b\u8a2d" +
        "\u5b9a. \u5b83\u6703\u5f9e WS-Security \u4e8c\u9032\u4f4d\u5b89\u5168\u8a18\u865f\u64f7\u53d6 SAML \u8a18\u865f, \u7136" +
        "\u5f8c\u4f7f\u7528\u9019\u4e9b\u8b49\u660e\u8cc7\u6599, \u5c0d\u7167\u5df2\u8a2d\u5b9a\u7684\u8b58\u5225\u5b58\u653e\u5340\u9a57\u8b49" +
        "\u4f7f\u7528\u8005. " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u6703\u5728\u5916\u9001 SOAP \u8981\u6c42\u8a0a\u606f\u4e2d\u5305\u62ec SAML \u8a18\u865f." +
        " \u6b64 SAML \u8a18\u865f\u7531\u7cfb\u7d71\u81ea\u52d5\u5efa\u7acb. \u767c\u51fa\u8005\u540d\u7a31\u548c\u4e3b\u9ad4\u540d\u7a31" +
        "\u4e3b\u8981\u4ee5\u7a0b\u5f0f\u63a7\u5236\u65b9\u5f0f\u6216\u900f\u904e\u76ee\u524d\u7684\u300cJava \u8a8d\u8b49\u8207\u6388\u6b0a" +
        "\u670d\u52d9 (JAAS)\u300d\u4e3b\u9ad4\u63d0\u4f9b." +
      
        " ",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u4f7f\u7528 WS-Security SOAP \u6a19\u982d\u4e4b SAML \u8a18\u865f\u4e2d\u7684\u8b49" +
        "\u660e\u8cc7\u6599\u8a8d\u8b49\u4f7f\u7528\u8005. \u5b83\u6703\u91dd\u5c0d SAML \u767b\u5165\u6a21\u7d44, \u8a8d" +
        "\u8b49 SAML \u8a18\u865f\u4e2d\u7684\u8b49\u660e\u8cc7\u6599. \u6b64\u539f\u5247\u53ef\u5957\u7528\u81f3\u6240" +
        "\u6709\u61c9\u7528 SOAP \u7684\u7aef\u9ede." +
      
        " ",
      },
      
      
      {
        prefix + "_" + "oracle/wss_saml_token_over_ssl_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u6703\u5728\u5916\u9001 SOAP \u8981\u6c42\u8a0a\u606f\u4e2d\u5305\u62ec SAML \u8a18" +
        "\u865f. \u6b64 SAML \u8a18\u865f\u7531\u7cfb\u7d71\u81ea\u52d5\u5efa\u7acb. \u767c\u51fa\u8005\u540d\u7a31\u548c\u4e3b" +
        "\u9ad4\u540d\u7a31\u4e3b\u8981\u4ee5\u7a0b\u5f0f\u63a7\u5236\u65b9\u5f0f\u6216\u900f\u904e\u76ee\u524d\u7684\u300cJava " +
        "\u8a8d\u8b49\u8207\u6388\u6b0a\u670d\u52d9 (JAAS)\u300d\u4e3b\u9ad4\u63d0\u4f9b. \u6b64\u539f\u5247\u6703\u540c" +
        "\u6642\u6aa2\u67e5\u50b3\u8f38\u5354\u5b9a\u662f\u5426\u63d0\u4f9b SSL \u8a0a\u606f\u4fdd\u8b77. \u6b64\u539f\u5247" +
        "\u53ef\u9644\u52a0\u81f3\u6240\u6709\u61c9\u7528 SOAP \u7684\u5f9e\u5c6c\u7aef. " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_saml_token_over_ssl_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u4f7f\u7528 WS-Security SOAP \u6a19\u982d\u4e4b SAML \u8a18\u865f\u4e2d\u7684\u8b49" +
        "\u660e\u8cc7\u6599\u8a8d\u8b49\u4f7f\u7528\u8005. \u5b83\u6703\u91dd\u5c0d SAML \u767b\u5165\u6a21\u7d44, \u8a8d" +
        "\u8b49 SAML \u8a18\u865f\u4e2d\u7684\u8b49\u660e\u8cc7\u6599. \u6b64\u539f\u5247\u6703\u6aa2\u67e5\u50b3\u8f38\u5354" +
        "\u5b9a\u662f\u5426\u63d0\u4f9b SSL \u8a0a\u606f\u4fdd\u8b77. \u6b64\u539f\u5247\u53ef\u5957\u7528\u81f3\u6240" +
        "\u6709\u61c9\u7528 SOAP \u7684\u7aef\u9ede. " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_saml_token_bearer_over_ssl_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u6703\u5728\u5916\u9001 SOAP \u8981\u6c42\u8a0a\u606f\u4e2d\u5305\u62ec SAML \u8a18" +
        "\u865f. \u7cfb\u7d71\u6703\u81ea\u52d5\u5efa\u7acb\u6b64 SAML \u8a18\u865f\u8207 'Bearer' \u78ba\u8a8d" +
        "\u65b9\u6cd5. \u767c\u51fa\u8005\u540d\u7a31\u548c\u4e3b\u9ad4\u540d\u7a31\u4e3b\u8981\u4ee5\u7a0b\u5f0f\u63a7\u5236\u65b9" +
        "\u5f0f\u6216\u900f\u904e\u76ee\u524d\u7684\u300cJava \u8a8d\u8b49\u8207\u6388\u6b0a\u670d\u52d9 (JAAS)\u300d" +
        "\u4e3b\u9ad4\u63d0\u4f9b. \u6b64\u539f\u5247\u6703\u540c\u6642\u6aa2\u67e5\u50b3\u8f38\u5354\u5b9a\u662f\u5426\u63d0" +
        "\u4f9b SSL \u8a0a\u606f\u4fdd\u8b77. \u6b64\u539f\u5247\u53ef\u9644\u52a0\u81f3\u6240\u6709\u61c9\u7528 SO" +
        "AP \u7684\u5f9e\u5c6c\u7aef. " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_saml_token_bearer_over_ssl_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u4f7f\u7528 WS-Security SOAP \u6a19\u982d\u4e4b SAML \u8a18\u865f\u4e2d\u7684\u8b49" +
        "\u660e\u8cc7\u6599\u8207 'Bearer' \u78ba\u8a8d\u65b9\u6cd5\u8a8d\u8b49\u4f7f\u7528\u8005. \u5b83\u6703\u91dd" +
        "\u5c0d SAML \u767b\u5165\u6a21\u7d44, \u8a8d\u8b49 SAML \u8a18\u865f\u4e2d\u7684\u8b49\u660e\u8cc7\u6599. \u6b64" +
        "\u539f\u5247\u6703\u6aa2\u67e5\u50b3\u8f38\u5354\u5b9a\u662f\u5426\u63d0\u4f9b SSL \u8a0a\u606f\u4fdd\u8b77. " +
        "\u6b64\u539f\u5247\u53ef\u5957\u7528\u81f3\u6240\u6709\u61c9\u7528 SOAP \u7684\u7aef\u9ede. " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_saml_token_with_message_protection_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u63d0\u4f9b\u5916\u9001 SOAP \u8981\u6c42\u7684\u8a0a\u606f\u5c64\u6b21\u4fdd\u8b77\u4ee5" +
        "\u53ca SAML \u5f0f\u8a8d\u8b49 (\u6839\u64da WS-Security 1.1 \u6a19\u6e96). \u8a0a\u606f\u4e3b\u8981\u4f7f" +
        "\u7528 WS-Security \u7684 Basic 128 \u975e\u5c0d\u7a31\u5f0f\u91d1\u9470\u6280\u8853\u4fdd\u8b77; \u66f4\u660e" +
        "\u78ba\u5730\u8aaa, \u8a0a\u606f\u6a5f\u5bc6\u6027\u63a1\u7528 RSA \u91d1\u9470\u6a5f\u5236, \u8a0a\u606f\u5b8c\u6574\u6027\u63a1" +
        "\u7528 SHA-1 \u96dc\u6e4a\u6f14\u7b97\u6cd5, \u4ee5\u53ca AES-128 \u4f4d\u5143\u52a0\u5bc6. \u5f9e\u5c6c\u7aef\u7684\u91d1" +
        "\u9470\u5b58\u653e\u5340\u4e3b\u8981\u6839\u64da\u8981\u6c42\u6216\u900f\u904e\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a. SAML " +
        "\u5f0f\u8a8d\u8b49\u4f7f\u7528 SOAP \u8a0a\u606f\u4e2d\u6240\u542b\u7684 SAML \u8a18\u865f\u8207\u50b3\u9001\u8005" +
        "\u8b49\u660e\u78ba\u8a8d. \u9019\u4e9b\u8b49\u660e\u8cc7\u6599\u4e3b\u8981\u4ee5\u7a0b\u5f0f\u63a7\u5236\u65b9\u5f0f\u63d0" +
        "\u4f9b, \u6216\u8005\u900f\u904e\u5b89\u5168\u7d44\u614b\u63d0\u4f9b. \u6b64\u539f\u5247\u53ef\u9644\u52a0\u81f3\u6240" +
        "\u6709\u61c9\u7528 SOAP \u7684\u5f9e\u5c6c\u7aef. " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_saml_token_with_message_protection_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u5f37\u5236\u5728\u5167\u9001 SOAP \u8981\u6c42\u5be6\u884c\u8a0a\u606f\u5c64\u6b21\u4fdd\u8b77" +
        " (\u4ea6\u5373, \u8a0a\u606f\u5b8c\u6574\u6027\u8207\u8a0a\u606f\u6a5f\u5bc6\u6027) \u4ee5\u53ca SAML \u5f0f\u8a8d\u8b49 (\u6839\u64da WS-Security 1.1 \u6a19\u6e96). \u8a0a\u606f\u4e3b\u8981\u4f7f\u7528 " +
        "WS-Security \u7684 Basic 128 \u5c0d\u7a31\u5f0f\u91d1\u9470\u6280\u8853\u4fdd\u8b77; \u66f4\u660e\u78ba\u5730\u8aaa, \u8a0a" +
        "\u606f\u6a5f\u5bc6\u6027\u63a1\u7528 RSA \u91d1\u9470\u6a5f\u5236, \u8a0a\u606f\u5b8c\u6574\u6027\u63a1\u7528 SHA-1 \u96dc" +
        "\u6e4a\u6f14\u7b97\u6cd5, \u4ee5\u53ca AES-128 \u4f4d\u5143\u52a0\u5bc6. \u91d1\u9470\u5b58\u653e\u5340\u4e3b\u8981\u900f\u904e" +
        "\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a. \u5b83\u6703\u5f9e WS-Security \u4e8c\u9032\u4f4d\u5b89\u5168\u8a18\u865f\u64f7\u53d6" +
        " SAML \u8a18\u865f, \u7136\u5f8c\u4f7f\u7528\u9019\u4e9b\u8b49\u660e\u8cc7\u6599, \u5c0d\u7167\u5df2\u8a2d\u5b9a\u7684\u8b58" +
        "\u5225\u5b58\u653e\u5340\u9a57\u8b49\u4f7f\u7528\u8005.  \u6b64\u539f\u5247\u53ef\u9644\u52a0\u81f3\u6240\u6709\u61c9\u7528" +
        " SOAP \u7684\u7aef\u9ede." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_saml_token_identity_switch_with_message_protection_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u63d0\u4f9b\u5916\u9001 SOAP \u8981\u6c42\u7684\u8a0a\u606f\u5c64\u6b21\u4fdd\u8b77\u4ee5\u53ca" +
        " SAML \u5f0f\u8a8d\u8b49 (\u6839\u64da WS-Security 1.1 \u6a19\u6e96). \u4e3b\u8981\u4f7f\u7528 W" +
        "S-Security \u7684 Basic 128 \u975e\u5c0d\u7a31\u5f0f\u91d1\u9470\u6280\u8853\u4fdd\u8b77\u8a0a\u606f; \u66f4\u660e\u78ba" +
        "\u5730\u8aaa, \u8a0a\u606f\u6a5f\u5bc6\u6027\u63a1\u7528 RSA \u91d1\u9470\u6a5f\u5236\u3001\u8a0a\u606f\u5b8c\u6574\u6027" +
        "\u63a1\u7528 SHA-1 \u96dc\u6e4a\u6f14\u7b97\u6cd5 \u4ee5\u53ca AES-128 \u4f4d\u5143\u52a0\u5bc6. " +
        "\u4e3b\u8981\u6839\u64da\u8981\u6c42\u6216\u900f\u904e\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a\u5f9e\u5c6c\u7aef\u7684\u91d1" +
        "\u9470\u5b58\u653e\u5340. SAML \u5f0f\u8a8d\u8b49\u4f7f\u7528 SOAP \u8a0a\u606f\u4e2d\u6240\u542b\u7684 SA" +
        "ML \u8a18\u865f\u8207\u50b3\u9001\u8005\u8b49\u660e\u78ba\u8a8d. \u9019\u4e9b\u8b49\u660e\u8cc7\u6599\u4e3b\u8981\u4ee5\u7a0b" +
        "\u5f0f\u63a7\u5236\u65b9\u5f0f\u63d0\u4f9b, \u6216\u8005\u900f\u904e\u5b89\u5168\u7d44\u614b\u63d0\u4f9b. " +
        "\u6b64\u539f\u5247\u6703\u4f9d\u64da\u8a8d\u8b49\u904e\u4e4b\u300c\u4e3b\u9ad4\u300d\u7684\u8b58\u5225\u4f86\u50b3\u8f38" +
        "\u4e0d\u540c\u7684\u8b58\u5225, \u4ee5\u57f7\u884c\u52d5\u614b\u8b58\u5225\u5207\u63db. \u6b64\u539f\u5247\u53ef" +
        "\u9644\u52a0\u81f3\u6240\u6709\u61c9\u7528 SOAP \u7684\u5f9e\u5c6c\u7aef. " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_message_protection_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u63d0\u4f9b\u5916\u9001 SOAP \u8981\u6c42\u7684\u8a0a\u606f\u5b8c\u6574\u6027\u8207\u6a5f\u5bc6\u6027 (\u6839" +
        "\u64da WS-Security 1.1 \u6a19\u6e96). \u5b83\u4f7f\u7528 WS-Security \u7684 Basic 128 \u5c0d\u7a31" +
        "\u5f0f\u91d1\u9470\u6280\u8853; \u66f4\u660e\u78ba\u5730\u8aaa, \u8a0a\u606f\u6a5f\u5bc6\u6027\u63a1\u7528 RSA \u91d1\u9470" +
        "\u6a5f\u5236, \u8a0a\u606f\u5b8c\u6574\u6027\u63a1\u7528 SHA-1 \u96dc\u6e4a\u6f14\u7b97\u6cd5, \u4ee5\u53ca AES-128" +
        " \u4f4d\u5143\u52a0\u5bc6. \u5f9e\u5c6c\u7aef\u7684\u91d1\u9470\u5b58\u653e\u5340\u4e3b\u8981\u6839\u64da\u8981\u6c42\u6216\u900f" +
        "\u904e\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a. \u6b64\u539f\u5247\u4e0d\u6703\u8a8d\u8b49\u6216\u6388\u6b0a\u8981\u6c42\u8005" +
        "." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_message_protection_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u5f37\u5236\u5728\u5167\u9001 SOAP \u8981\u6c42\u5be6\u884c\u8a0a\u606f\u5b8c\u6574\u6027\u8207\u6a5f" +
        "\u5bc6\u6027 (\u6839\u64da WS-Security 1.1 \u6a19\u6e96). \u8a0a\u606f\u4e3b\u8981\u4f7f\u7528 W" +
        "S-Security \u7684 Basic 128 \u5c0d\u7a31\u5f0f\u91d1\u9470\u6280\u8853\u4fdd\u8b77; \u66f4\u660e\u78ba\u5730\u8aaa, \u8a0a" +
        "\u606f\u6a5f\u5bc6\u6027\u63a1\u7528 RSA \u91d1\u9470\u6a5f\u5236, \u8a0a\u606f\u5b8c\u6574\u6027\u63a1\u7528 SHA-1 \u96dc" +
        "\u6e4a\u6f14\u7b97\u6cd5, \u4ee5\u53ca AES-128 \u4f4d\u5143\u52a0\u5bc6. \u91d1\u9470\u5b58\u653e\u5340\u4e3b\u8981\u900f" +
        "\u904e\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a. " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_username_token_with_message_protection_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u63d0\u4f9b\u5916\u9001 SOAP \u8981\u6c42\u7684\u8a0a\u606f\u5c64\u6b21\u4fdd\u8b77\u4ee5\u53ca\u8a8d" +
        "\u8b49 (\u6839\u64da WS-Security 1.1 \u6a19\u6e96). \u8a0a\u606f\u4e3b\u8981\u4f7f\u7528 WS-Securi" +
        "ty \u7684 Basic 128 \u5c0d\u7a31\u5f0f\u91d1\u9470\u6280\u8853\u4fdd\u8b77; \u66f4\u660e\u78ba\u5730\u8aaa, \u8a0a\u606f\u6a5f" +
        "\u5bc6\u6027\u63a1\u7528 RSA \u91d1\u9470\u6a5f\u5236, \u8a0a\u606f\u5b8c\u6574\u6027\u63a1\u7528 SHA-1 \u96dc\u6e4a\u6f14\u7b97\u6cd5" +
        ", \u4ee5\u53ca AES-128 \u4f4d\u5143\u52a0\u5bc6. \u5f9e\u5c6c\u7aef\u7684\u91d1\u9470\u5b58\u653e\u5340\u4e3b\u8981\u6839" +
        "\u64da\u8981\u6c42\u6216\u900f\u904e\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a. \u8b49\u660e\u8cc7\u6599\u5167\u542b\u5728\u5916\u9001" +
        " SOAP \u8981\u6c42\u8a0a\u606f\u7684 WS-Security UsernameToken \u6a19\u982d\u4e2d. \u53ea\u652f\u63f4" +
        "\u7d14\u6587\u5b57\u6a5f\u5236. \u8b49\u660e\u8cc7\u6599\u4e3b\u8981\u900f\u904e\u76ee\u524d\u7684\u300cJava \u8a8d\u8b49\u8207" +
        "\u6388\u6b0a\u670d\u52d9 (JAAS)\u300d\u4e3b\u9ad4\u4ee5\u7a0b\u5f0f\u63a7\u5236\u65b9\u5f0f\u63d0\u4f9b, \u6216\u8005\u900f" +
        "\u904e\u539f\u5247\u4e2d\u5df2\u8a2d\u5b9a\u4e4b\u8b49\u660e\u8cc7\u6599\u5b58\u653e\u5340\u7684\u53c3\u7167\u63d0\u4f9b" +
        ". \u6b64\u539f\u5247\u53ef\u9644\u52a0\u81f3\u6240\u6709\u61c9\u7528 SOAP \u7684\u5f9e\u5c6c\u7aef. " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_username_token_with_message_protection_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u5f37\u5236\u5728\u5167\u9001 SOAP \u8981\u6c42\u5be6\u884c\u8a0a\u606f\u5c64\u6b21\u4fdd\u8b77 (" +
        "\u4ea6\u5373, \u8a0a\u606f\u5b8c\u6574\u6027\u8207\u8a0a\u606f\u6a5f\u5bc6\u6027) \u4ee5\u53ca\u8a8d\u8b49 (\u6839\u64da WS-S" +
        "ecurity 1.1 \u6a19\u6e96). \u8a0a\u606f\u4e3b\u8981\u4f7f\u7528 WS-Security \u7684 Basic 128 \u5c0d" +
        "\u7a31\u5f0f\u91d1\u9470\u6280\u8853\u4fdd\u8b77; \u66f4\u660e\u78ba\u5730\u8aaa, \u8a0a\u606f\u6a5f\u5bc6\u6027\u63a1\u7528 RS" +
        "A \u91d1\u9470\u6a5f\u5236, \u8a0a\u606f\u5b8c\u6574\u6027\u63a1\u7528 SHA-1 \u96dc\u6e4a\u6f14\u7b97\u6cd5, \u4ee5\u53ca AE" +
        "S-128 \u4f4d\u5143\u52a0\u5bc6. \u91d1\u9470\u5b58\u653e\u5340\u4e3b\u8981\u900f\u904e\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a." +
        "  \u8b49\u660e\u8cc7\u6599\u5247\u900f\u904e UsernameToken WS-Security SOAP \u6a19\u982d\u63d0\u4f9b" +
        ". \u53ea\u652f\u63f4\u7d14\u6587\u5b57\u6a5f\u5236. \u5b83\u6703\u5c0d\u7167\u5df2\u8a2d\u5b9a\u7684\u8b58\u5225\u5b58" +
        "\u653e\u5340\u8a8d\u8b49\u8b49\u660e\u8cc7\u6599. \u6b64\u539f\u5247\u53ef\u9644\u52a0\u81f3\u6240\u6709\u61c9" +
        "\u7528 SOAP \u7684\u7aef\u9ede." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_x509_token_with_message_protection_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u63d0\u4f9b\u5916\u9001 SOAP \u8981\u6c42\u7684\u8a0a\u606f\u5c64\u6b21\u4fdd\u8b77\u4ee5\u53ca\u6191" +
        "\u8b49\u5f0f\u8a8d\u8b49 (\u6839\u64da WS-Security 1.1 \u6a19\u6e96). \u8a0a\u606f\u4e3b\u8981\u4f7f" +
        "\u7528 WS-Security \u7684 Basic 128 \u5c0d\u7a31\u5f0f\u91d1\u9470\u6280\u8853\u4fdd\u8b77; \u66f4\u660e" +
        "\u78ba\u5730\u8aaa, \u8a0a\u606f\u6a5f\u5bc6\u6027\u63a1\u7528 RSA \u91d1\u9470\u6a5f\u5236, \u8a0a\u606f\u5b8c\u6574\u6027\u63a1" +
        "\u7528 SHA-1 \u96dc\u6e4a\u6f14\u7b97\u6cd5, \u4ee5\u53ca AES-128 \u4f4d\u5143\u52a0\u5bc6. \u5f9e\u5c6c\u7aef\u7684\u91d1" +
        "\u9470\u5b58\u653e\u5340\u4e3b\u8981\u6839\u64da\u8981\u6c42\u6216\u900f\u904e\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a. \u8b49" +
        "\u660e\u8cc7\u6599\u5167\u542b\u5728 SOAP \u8a0a\u606f\u7684 WS-Security \u4e8c\u9032\u4f4d\u5b89\u5168\u8a18\u865f\u4e2d" +
        ". \u9019\u4e9b\u8b49\u660e\u8cc7\u6599\u4e3b\u8981\u4ee5\u7a0b\u5f0f\u63a7\u5236\u65b9\u5f0f\u63d0\u4f9b, \u6216\u8005\u900f" +
        "\u904e\u5b89\u5168\u7d44\u614b\u63d0\u4f9b. " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_x509_token_with_message_protection_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u5f37\u5236\u5728\u5167\u9001 SOAP \u8981\u6c42\u5be6\u884c\u8a0a\u606f\u5c64\u6b21\u4fdd\u8b77\u4ee5" +
        "\u53ca\u6191\u8b49\u5f0f\u8a8d\u8b49 (\u6839\u64da WS-Security 1.1 \u6a19\u6e96). \u8a0a\u606f\u4e3b\u8981" +
        "\u4f7f\u7528 WS-Security \u7684 Basic 128 \u5c0d\u7a31\u5f0f\u91d1\u9470\u6280\u8853\u4fdd\u8b77; \u66f4\u660e\u78ba\u5730" +
        "\u8aaa, \u8a0a\u606f\u6a5f\u5bc6\u6027\u63a1\u7528 RSA \u91d1\u9470\u6a5f\u5236, \u8a0a\u606f\u5b8c\u6574\u6027\u63a1\u7528 SH" +
        "A-1 \u96dc\u6e4a\u6f14\u7b97\u6cd5, \u4ee5\u53ca AES-128 \u4f4d\u5143\u52a0\u5bc6. \u91d1\u9470\u5b58\u653e\u5340\u4e3b\u8981" +
        "\u900f\u904e\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a. \u5b83\u6703\u5f9e WS-Security \u4e8c\u9032\u4f4d\u5b89\u5168\u8a18" +
        "\u865f\u6a19\u982d\u64f7\u53d6\u6191\u8b49, \u7136\u5f8c\u5c0d\u7167\u5df2\u8a2d\u5b9a\u7684\u8b58\u5225\u5b58\u653e\u5340" +
        "\u9a57\u8b49\u6191\u8b49\u4e2d\u7684\u8b49\u660e\u8cc7\u6599." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/binding_authorization_permitall_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u662f\u7d14\u7cb9\u4ee5\u89d2\u8272\u70ba\u57fa\u790e\u4e4b\u6388\u6b0a\u539f\u5247 (\u6839\u64da" +
        "\u7d93\u904e\u8a8d\u8b49\u7684\u300c\u4e3b\u9ad4\u300d) \u7684\u7279\u6b8a\u6848\u4f8b. \u6b64\u539f\u5247\u5141\u8a31" +
        "\u5177\u5099\u4efb\u4f55\u89d2\u8272\u7684\u6240\u6709\u4f7f\u7528\u8005. \u6b64\u539f\u5247\u5fc5\u9808\u4f9d" +
        "\u5faa\u5176\u4e2d\u5df2\u5efa\u7acb\u300c\u4e3b\u9ad4\u300d\u7684\u8a8d\u8b49\u539f\u5247. \u6b64\u539f\u5247" +
        "\u53ef\u9644\u52a0\u81f3\u6240\u6709\u61c9\u7528 SOAP \u7684\u7aef\u9ede. " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/binding_authorization_denyall_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u662f\u7d14\u7cb9\u4ee5\u89d2\u8272\u70ba\u57fa\u790e\u4e4b\u6388\u6b0a\u539f\u5247 (\u6839\u64da" +
        "\u7d93\u904e\u8a8d\u8b49\u7684\u300c\u4e3b\u9ad4\u300d) \u7684\u7279\u6b8a\u6848\u4f8b. \u6b64\u539f\u5247\u62d2\u7d55" +
        "\u5177\u5099\u4efb\u4f55\u89d2\u8272\u7684\u6240\u6709\u4f7f\u7528\u8005. \u6b64\u539f\u5247\u5fc5\u9808\u4f9d" +
        "\u5faa\u5176\u4e2d\u5df2\u5efa\u7acb\u300c\u4e3b\u9ad4\u300d\u7684\u8a8d\u8b49\u539f\u5247. \u6b64\u539f\u5247" +
        "\u53ef\u9644\u52a0\u81f3\u6240\u6709\u61c9\u7528 SOAP \u7684\u7aef\u9ede. " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/binding_permission_authorization_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u662f\u7d14\u7cb9\u4ee5\u6b0a\u9650\u70ba\u57fa\u790e\u4e4b\u6388\u6b0a\u539f\u5247 (\u6839\u64da" +
        "\u7d93\u904e\u8a8d\u8b49\u7684\u300c\u4e3b\u9ad4\u300d) \u7684\u7279\u6b8a\u6848\u4f8b. \u6b64\u539f\u5247\u6703\u6aa2" +
        "\u67e5\u4e3b\u9ad4\u662f\u5426\u6709\u5728 Web \u670d\u52d9\u547c\u53eb\u4f5c\u696d\u7684\u6b0a\u9650. \u6b64\u539f" +
        "\u5247\u5fc5\u9808\u4f9d\u5faa\u5176\u4e2d\u5df2\u5efa\u7acb\u300c\u4e3b\u9ad4\u300d\u7684\u8a8d\u8b49\u539f\u5247. " +
        "\u6b64\u539f\u5247\u53ef\u9644\u52a0\u81f3\u6240\u6709\u61c9\u7528 SOAP \u7684\u7aef\u9ede. " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/component_authorization_permitall_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u662f\u7d14\u7cb9\u4ee5\u89d2\u8272\u70ba\u57fa\u790e\u4e4b\u6388\u6b0a\u539f\u5247 (\u6839\u64da" +
        "\u7d93\u904e\u8a8d\u8b49\u7684\u300c\u4e3b\u9ad4\u300d) \u7684\u7279\u6b8a\u6848\u4f8b. \u6b64\u539f\u5247\u6703\u6aa2" +
        "\u67e5\u4e3b\u9ad4\u662f\u5426\u6709\u5728\u8cc7\u6e90\u547c\u53eb\u6307\u5b9a\u52d5\u4f5c\u7684\u6b0a\u9650. \u6b64\u539f" +
        "\u5247\u5fc5\u9808\u4f9d\u5faa\u5176\u4e2d\u5df2\u5efa\u7acb\u300c\u4e3b\u9ad4\u300d\u7684\u8a8d\u8b49\u539f\u5247. " +
        "\u6b64\u539f\u5247\u53ef\u9644\u52a0\u81f3\u4efb\u4f55\u7684 SCA \u5143\u4ef6." +
      
        " ",
      },
      
      
      {
        prefix + "_" + "oracle/component_permission_authorization_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u662f\u7d14\u7cb9\u4ee5\u6b0a\u9650\u70ba\u57fa\u790e\u4e4b\u6388\u6b0a\u539f\u5247 (\u6839\u64da" +
        "\u7d93\u904e\u8a8d\u8b49\u7684\u300c\u4e3b\u9ad4\u300d) \u7684\u7279\u6b8a\u6848\u4f8b. \u6b64\u539f\u5247\u6703\u6aa2" +
        "\u67e5\u4e3b\u9ad4\u662f\u5426\u6709\u5728 Web \u670d\u52d9\u547c\u53eb\u4f5c\u696d\u7684\u6b0a\u9650. \u6b64\u539f" +
        "\u5247\u5fc5\u9808\u4f9d\u5faa\u5176\u4e2d\u5df2\u5efa\u7acb\u300c\u4e3b\u9ad4\u300d\u7684\u8a8d\u8b49\u539f\u5247. " +
        "\u6b64\u539f\u5247\u53ef\u9644\u52a0\u81f3\u4efb\u4f55\u7684 SCA \u5143\u4ef6." +
      
        " ",
      },
      
      
      {
        prefix + "_" + "oracle/component_authorization_denyall_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u662f\u7d14\u7cb9\u4ee5\u89d2\u8272\u70ba\u57fa\u790e\u4e4b\u6388\u6b0a\u539f\u5247 (\u6839\u64da" +
        "\u7d93\u904e\u8a8d\u8b49\u7684\u300c\u4e3b\u9ad4\u300d) \u7684\u7279\u6b8a\u6848\u4f8b. \u6b64\u539f\u5247\u62d2\u7d55" +
        "\u5177\u5099\u4efb\u4f55\u89d2\u8272\u7684\u6240\u6709\u4f7f\u7528\u8005. \u6b64\u539f\u5247\u5fc5\u9808\u4f9d" +
        "\u5faa\u5176\u4e2d\u5df2\u5efa\u7acb\u300c\u4e3b\u9ad4\u300d\u7684\u8a8d\u8b49\u539f\u5247. \u6b64\u539f\u5247" +
        "\u53ef\u9644\u52a0\u81f3\u4efb\u4f55\u7684 SCA \u5143\u4ef6." +
      
        " ",
      },
      
      
      {
        prefix + "_" + "oracle/wsaddr_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u6703\u8b93\u5e73\u53f0\u6aa2\u67e5\u5167\u9001\u8a0a\u606f\u7684 Web \u670d\u52d9\u5b9a" +
        "\u5740\u6a19\u982d, \u662f\u5426\u7b26\u5408 W3C 2005 \u6700\u7d42 Web \u670d\u52d9\u5b9a\u5740\u539f\u5247" +
        "\u6a19\u6e96. \u6b64\u5916, \u5b83\u4e5f\u6703\u8b93\u5e73\u53f0\u5728\u5916\u9001 SOAP \u8a0a\u606f\u4e2d" +
        "\u5305\u542b\u4e00\u500b Web \u670d\u52d9\u5b9a\u5740\u6a19\u982d." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/log_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u6703\u5c07\u8981\u6c42, \u56de\u61c9\u548c\u932f\u8aa4\u8a0a\u606f\u8a18\u9304\u5230\u8a0a\u606f" +
        "\u65e5\u8a8c." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wsmtom_policy" + "_PolyDescKey",
        "\u6b64\u300c\u8a0a\u606f\u50b3\u8f38\u6700\u4f73\u5316\u6a5f\u5236 (MTOM)\u300d\u539f\u5247\u6703\u62d2" +
        "\u7d55\u4e0d\u662f MTOM \u683c\u5f0f\u7684\u5167\u9001\u8a0a\u606f, \u4ee5\u53ca\u6aa2\u67e5\u5916" +
        "\u9001\u8a0a\u606f\u662f\u4e0d\u662f MTOM \u683c\u5f0f. \u5c0d SOAP 1.2 \u8207 SOAP 1.1" +
        " \u9023\u7d50, MTOM \u5206\u5225\u53c3\u8003 http://www.w3.org/TR/2005/REC-soap12-mto" +
        "m-20050125/ \u4ee5\u53ca http://www.w3.org/Submission/2006/SUBM-soap11mtom10-200604" +
        "05/ \u7684\u898f\u683c. " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wsrm10_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u63d0\u4f9b\u7248\u672c 1.0 \u7684\u300cWeb Services \u53ef\u9760\u8a0a\u606f\u50b3\u905e (We" +
        "b Services Reliable Messaging)\u300d\u5354\u5b9a\u652f\u63f4. \u6b64\u539f\u5247\u53ef\u9644" +
        "\u52a0\u81f3\u6240\u6709\u61c9\u7528 SOAP \u7684\u5f9e\u5c6c\u7aef\u6216\u7aef\u9ede. \u5982\u9700\u7372\u5f97" +
        "\u9019\u9805\u529f\u80fd\u7684\u5b8c\u6574\u652f\u63f4, \u53ef\u80fd\u9700\u8981\u984d\u5916\u7684\u7a0b\u5f0f" +
        "\u8a2d\u8a08. " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wsrm11_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u63d0\u4f9b\u7248\u672c 1.1 \u7684\u300cWeb Services \u53ef\u9760\u8a0a\u606f\u50b3\u905e (We" +
        "b Services Reliable Messaging)\u300d\u5354\u5b9a\u652f\u63f4. \u6b64\u539f\u5247\u53ef\u9644" +
        "\u52a0\u81f3\u6240\u6709\u61c9\u7528 SOAP \u7684\u5f9e\u5c6c\u7aef\u6216\u7aef\u9ede. \u5982\u9700\u7372\u5f97" +
        "\u9019\u9805\u529f\u80fd\u7684\u5b8c\u6574\u652f\u63f4, \u53ef\u80fd\u9700\u8981\u984d\u5916\u7684\u7a0b\u5f0f" +
        "\u8a2d\u8a08. " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_saml_or_username_token_with_message_protection_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u5f37\u5236\u5728\u5167\u9001 SOAP \u8981\u6c42\u5be6\u884c\u8a0a\u606f\u5c64\u6b21\u4fdd\u8b77 (" +
        "\u4ea6\u5373, \u8a0a\u606f\u5b8c\u6574\u6027\u8207\u8a0a\u606f\u6a5f\u5bc6\u6027) \u4ee5\u53ca\u8a8d\u8b49 (\u6839\u64da WS-" +
        "Security 1.1 \u6a19\u6e96). \u8a0a\u606f\u4e3b\u8981\u4f7f\u7528 WS-Security \u7684 Basic 128 \u5c0d" +
        "\u7a31\u5f0f\u91d1\u9470\u6280\u8853\u4fdd\u8b77; \u66f4\u660e\u78ba\u5730\u8aaa, \u8a0a\u606f\u6a5f\u5bc6\u6027\u63a1\u7528 RS" +
        "A \u91d1\u9470\u6a5f\u5236, \u8a0a\u606f\u5b8c\u6574\u6027\u63a1\u7528 SHA-1 \u96dc\u6e4a\u6f14\u7b97\u6cd5, \u4ee5\u53ca AE" +
        "S-128 \u4f4d\u5143\u52a0\u5bc6. \u91d1\u9470\u5b58\u653e\u5340\u4e3b\u8981\u900f\u904e\u5b89\u5168\u7d44\u614b\u8a2d\u5b9a." +
        " \u5b83\u6703\u5f9e WS-Security \u4e8c\u9032\u4f4d\u5b89\u5168\u8a18\u865f\u6216 UsernameToken WS-Secur" +
        "ity SOAP \u6a19\u982d\u63d0\u4f9b\u7684\u8b49\u660e\u8cc7\u6599\u64f7\u53d6 SAML \u8a18\u865f, \u7136\u5f8c\u4f7f" +
        "\u7528\u9019\u4e9b\u8b49\u660e\u8cc7\u6599, \u5c0d\u7167\u5df2\u8a2d\u5b9a\u7684\u8b58\u5225\u5b58\u653e\u5340" +
        "\u4f86\u9a57\u8b49\u4f7f\u7528\u8005.  UsernameToken \u53ea\u652f\u63f4\u7d14\u6587\u5b57\u6a5f\u5236" +
        ". \u6b64\u539f\u5247\u53ef\u9644\u52a0\u81f3\u6240\u6709\u61c9\u7528 SOAP \u7684\u7aef\u9ede." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_saml_or_username_token_over_ssl_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u4f7f\u7528 WS-Security SOAP \u6a19\u982d\u4e4b SAML \u8a18\u865f\u4e2d\u6216" +
        " UsernameToken WS-Security SOAP \u6a19\u982d\u4e2d\u7684\u8b49\u660e\u8cc7\u6599\u4f86\u8a8d" +
        "\u8b49\u4f7f\u7528\u8005. SAML \u8a18\u865f\u4e2d\u7684\u8b49\u660e\u8cc7\u6599\u6703\u5c0d\u7167 SAML \u767b" +
        "\u5165\u6a21\u7d44\u8a8d\u8b49, \u800c UsernameToken \u4e2d\u7684\u8b49\u660e\u8cc7\u6599\u5247\u662f\u5c0d\u7167\u5df2" +
        "\u8a2d\u5b9a\u7684\u8b58\u5225\u5b58\u653e\u5340\u8a8d\u8b49. UsernameToken \u53ea\u652f\u63f4\u7d14\u6587" +
        "\u5b57\u6a5f\u5236. \u6b64\u539f\u5247\u6703\u6aa2\u67e5\u50b3\u8f38\u5354\u5b9a\u662f\u5426\u63d0\u4f9b SS" +
        "L \u8a0a\u606f\u4fdd\u8b77. \u6b64\u539f\u5247\u53ef\u5957\u7528\u81f3\u6240\u6709\u61c9\u7528 SOAP \u7684" +
        "\u7aef\u9ede. " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/no_addressing_policy" + "_PolyDescKey",
        " \u6b64\u539f\u5247\u53ef\u5e6b\u52a9\u505c\u7528\u5168\u57df\u9644\u52a0\u7684 WS Addressing \u539f\u5247." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/no_authentication_service_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u53ef\u5e6b\u52a9\u505c\u7528\u5168\u57df\u9644\u52a0\u7684\u8a8d\u8b49\u539f\u5247.  \u9019\u5305" +
        "\u62ec\u505c\u7528\u5305\u542b\u8a8d\u8b49\u5ba3\u544a\u4ee5\u5916\u4e4b\u5176\u4ed6\u5ba3\u544a\u7684\u6574\u500b\u5168\u57df" +
        "\u539f\u5247." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/no_authentication_client_policy" + "_PolyDescKey",
        "\u6b64\u539f\u5247\u53ef\u5e6b\u52a9\u505c\u7528\u5168\u57df\u9644\u52a0\u7684\u8a8d\u8b49\u539f\u5247.  \u9019\u5305" +
        "\u62ec\u505c\u7528\u5305\u542b\u8a8d\u8b49\u5ba3\u544a\u4ee5\u5916\u4e4b\u5176\u4ed6\u5ba3\u544a\u7684\u6574\u500b\u5168\u57df" +
        "\u539f\u5247." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/no_authorization_component_policy" + "_PolyDescKey",
        " \u6b64\u539f\u5247\u53ef\u5e6b\u52a9\u505c\u7528\u5168\u57df\u9644\u52a0\u7684\u6388\u6b0a\u539f\u5247.  \u9019\u5305" +
        "\u62ec\u505c\u7528\u5305\u542b\u6388\u6b0a\u5ba3\u544a\u4ee5\u5916\u4e4b\u5176\u4ed6\u5ba3\u544a\u7684\u6574\u500b\u5168\u57df" +
        "\u539f\u5247." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/no_authorization_service_policy" + "_PolyDescKey",
        " \u6b64\u539f\u5247\u53ef\u5e6b\u52a9\u505c\u7528\u5168\u57df\u9644\u52a0\u7684\u6388\u6b0a\u539f\u5247.  \u9019\u5305" +
        "\u62ec\u505c\u7528\u5305\u542b\u6388\u6b0a\u5ba3\u544a\u4ee5\u5916\u4e4b\u5176\u4ed6\u5ba3\u544a\u7684\u6574\u500b\u5168\u57df" +
        "\u539f\u5247." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/no_messageprotection_service_policy" + "_PolyDescKey",
        " \u6b64\u539f\u5247\u53ef\u5e6b\u52a9\u505c\u7528\u5168\u57df\u9644\u52a0\u7684\u8a0a\u606f\u4fdd\u8b77\u539f\u5247.  " +
        "\u9019\u5305\u62ec\u505c\u7528\u5305\u542b\u8a0a\u606f\u4fdd\u8b77\u5ba3\u544a\u4ee5\u5916\u4e4b\u5176\u4ed6\u5ba3\u544a" +
        "\u7684\u6574\u500b\u5168\u57df\u539f\u5247." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/no_messageprotection_client_policy" + "_PolyDescKey",
        " \u6b64\u539f\u5247\u53ef\u5e6b\u52a9\u505c\u7528\u5168\u57df\u9644\u52a0\u7684\u8a0a\u606f\u4fdd\u8b77\u539f\u5247.  " +
        "\u9019\u5305\u62ec\u505c\u7528\u5305\u542b\u8a0a\u606f\u4fdd\u8b77\u5ba3\u544a\u4ee5\u5916\u4e4b\u5176\u4ed6\u5ba3\u544a" +
        "\u7684\u6574\u500b\u5168\u57df\u539f\u5247." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/no_mtom_policy" + "_PolyDescKey",
        " \u6b64\u539f\u5247\u53ef\u5e6b\u52a9\u505c\u7528\u5168\u57df\u9644\u52a0\u7684 WS MTOM \u539f\u5247. " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/no_wsrm_policy" + "_PolyDescKey",
        " \u6b64\u539f\u5247\u53ef\u5e6b\u52a9\u505c\u7528\u5168\u57df\u9644\u52a0\u7684 WS RM \u539f\u5247." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wsrm10_policy" + "_RMAssertion_AssertionDescKey",
        "\u6b64\u5ba3\u544a\u555f\u7528\u7248\u672c 1.0 \u7684\u300cWeb Services \u53ef\u9760\u8a0a\u606f\u50b3\u905e (We" +
        "b Services Reliable Messaging)\u300d\u5354\u5b9a." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wsrm11_policy" + "_RMAssertion_AssertionDescKey",
        "\u6b64\u5ba3\u544a\u555f\u7528\u7248\u672c 1.1 \u7684\u300cWeb Services \u53ef\u9760\u8a0a\u606f\u50b3\u905e (We" +
        "b Services Reliable Messaging)\u300d\u5354\u5b9a." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/binding_authorization_template" + "_ATDescKey",
        "\u6838\u5fc3 Web \u670d\u52d9\u5143\u4ef6\u7684\u4ee5\u89d2\u8272\u70ba\u57fa\u790e\u7684\u6388\u6b0a" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/binding_permission_authorization_template" + "_ATDescKey",
        "\u6838\u5fc3 Web \u670d\u52d9\u5143\u4ef6\u7684\u4ee5\u6b0a\u9650\u70ba\u57fa\u790e\u7684\u6388\u6b0a" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/component_authorization_template" + "_ATDescKey",
        "\u4ee5\u89d2\u8272\u70ba\u57fa\u790e\u7684\u7d50\u69cb\u5143\u4ef6\u6388\u6b0a" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/component_permission_authorization_template" + "_ATDescKey",
        "\u4ee5\u6b0a\u9650\u70ba\u57fa\u790e\u7684\u7d50\u69cb\u5143\u4ef6\u6388\u6b0a" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_oam_token_client_template" + "_ATDescKey",
        "OAM \u8a8d\u8b49\u7684 SOAP \u9023\u7d50\u5c64\u6b21\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_oam_token_service_template" + "_ATDescKey",
        "OAM \u8a8d\u8b49\u7684 SOAP \u9023\u7d50\u5c64\u6b21\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_http_token_client_template" + "_ATDescKey",
        "http \u8a8d\u8b49\u7684 SOAP \u9023\u7d50\u5c64\u6b21\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_http_token_service_template" + "_ATDescKey",
        "http \u8a8d\u8b49\u7684 SOAP \u9023\u7d50\u5c64\u6b21\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_http_token_over_ssl_client_template" + "_ATDescKey",
        "http \u8a8d\u8b49\u7684 SOAP \u9023\u7d50\u5c64\u6b21\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_http_token_over_ssl_service_template" + "_ATDescKey",
        "http \u8a8d\u8b49\u7684 SOAP \u9023\u7d50\u5c64\u6b21\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_kerberos_token_client_template" + "_ATDescKey",
        "Kerberos \u8a8d\u8b49\u7684 SOAP \u9023\u7d50\u5c64\u6b21\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_kerberos_token_service_template" + "_ATDescKey",
        "Kerberos \u8a8d\u8b49\u7684 SOAP \u9023\u7d50\u5c64\u6b21\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_kerberos_token_with_message_protection_client_template" + "_ATDescKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u4e4b Kerberos \u8a8d\u8b49\u7684 SOAP \u9023\u7d50\u5c64\u6b21\u670d\u52d9" +
        "\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_kerberos_token_with_message_protection_service_template" + "_ATDescKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u4e4b Kerberos \u8a8d\u8b49\u7684 SOAP \u9023\u7d50\u5c64\u6b21\u670d\u52d9" +
        "\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/security_log_policy" + "_ATDescKey",
        "\u53ef\u9644\u52a0\u81f3\u9023\u7d50\u6216\u5143\u4ef6\u7684\u5b89\u5168\u8a18\u9304\u65e5\u8a8c\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_username_token_client_template" + "_ATDescKey",
        "\u4f7f\u7528\u8005\u540d\u7a31\u8a8d\u8b49\u7684 SOAP \u9023\u7d50\u5c64\u6b21\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_username_token_service_template" + "_ATDescKey",
        "\u4f7f\u7528\u8005\u540d\u7a31\u8a8d\u8b49\u7684\u670d\u52d9 SOAP \u9023\u7d50\u5c64\u6b21\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_username_token_over_ssl_client_template" + "_ATDescKey",
        "\u542b SSL \u8a0a\u606f\u4fdd\u8b77\u4e4b\u7c21\u55ae\u4f7f\u7528\u8005\u540d\u7a31\u8a8d\u8b49\u7684 SOAP \u9023" +
        "\u7d50\u5c64\u6b21\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_username_token_over_ssl_service_template" + "_ATDescKey",
        "\u542b SSL \u8a0a\u606f\u4fdd\u8b77\u4e4b\u7c21\u55ae\u4f7f\u7528\u8005\u540d\u7a31\u8a8d\u8b49\u7684 SOAP \u9023" +
        "\u7d50\u5c64\u6b21\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_message_protection_client_template" + "_ATDescKey",
        "WS-Security 1.0 \u533f\u540d\u8207\u6191\u8b49. \u4f7f\u7528 Basic128 \u63d0\u4f9b\u8a0a\u606f\u4fdd" +
        "\u8b77." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_message_protection_service_template" + "_ATDescKey",
        "WS-Security 1.0 \u533f\u540d\u8207\u6191\u8b49. \u4f7f\u7528 Basic128 \u63d0\u4f9b\u8a0a\u606f\u4fdd" +
        "\u8b77." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_username_token_with_message_protection_client_template" + "_ATDescKey",
        "WS-Security 1.0 \u4f7f\u7528\u8005\u540d\u7a31\u8207\u6191\u8b49. \u4f7f\u7528 Basic128 \u63d0\u4f9b" +
        "\u8a8d\u8b49\u548c\u8a0a\u606f\u4fdd\u8b77." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_username_token_with_message_protection_service_template" + "_ATDescKey",
        "WS-Security 1.0 \u4f7f\u7528\u8005\u540d\u7a31\u8207\u6191\u8b49. \u4f7f\u7528 Basic128 \u63d0\u4f9b" +
        "\u8a8d\u8b49\u548c\u8a0a\u606f\u4fdd\u8b77." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_x509_token_with_message_protection_client_template" + "_ATDescKey",
        "WS-Security 1.0 \u76f8\u4e92\u8a8d\u8b49\u8207\u6191\u8b49. \u4f7f\u7528 Basic128 \u63d0\u4f9b\u8a0a\u606f" +
        "\u4fdd\u8b77." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_x509_token_with_message_protection_service_template" + "_ATDescKey",
        "WS-Security 1.0 \u76f8\u4e92\u8a8d\u8b49\u8207\u6191\u8b49. \u4f7f\u7528 Basic128 \u63d0\u4f9b\u8a0a\u606f" +
        "\u4fdd\u8b77." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_with_message_protection_client_template" + "_ATDescKey",
        "WS-Security 1.0 SAML \u8207\u6191\u8b49. \u4f7f\u7528 Basic128 \u63d0\u4f9b\u8a8d\u8b49\u548c" +
        "\u8a0a\u606f\u4fdd\u8b77." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_with_message_protection_service_template" + "_ATDescKey",
        "WS-Security 1.0 SAML \u8207\u6191\u8b49. \u4f7f\u7528 Basic128 \u63d0\u4f9b\u8a8d\u8b49\u548c" +
        "\u8a0a\u606f\u4fdd\u8b77." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_client_template" + "_ATDescKey",
        "SAML \u8a8d\u8b49\u7684 SOAP \u9023\u7d50\u5c64\u6b21\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_service_template" + "_ATDescKey",
        "SAML \u8a8d\u8b49\u7684 SOAP \u9023\u7d50\u5c64\u6b21\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_hok_token_with_message_protection_client_template" + "_ATDescKey",
        "WS-Security 1.0 SAML Holer-Of-Key \u8207\u6191\u8b49. \u4f7f\u7528 Basic128 \u63d0\u4f9b\u8a8d" +
        "\u8b49\u8207\u8a0a\u606f\u4fdd\u8b77." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_hok_token_with_message_protection_service_template" + "_ATDescKey",
        "WS-Security 1.0 SAML Holer-Of-Key \u8207\u6191\u8b49. \u4f7f\u7528 Basic128 \u63d0\u4f9b\u8a8d" +
        "\u8b49\u8207\u8a0a\u606f\u4fdd\u8b77." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_saml_token_over_ssl_client_template" + "_ATDescKey",
        "\u542b SSL \u8a0a\u606f\u4fdd\u8b77\u4e4b SAML \u8a8d\u8b49\u7684 SOAP \u9023\u7d50\u5c64\u6b21\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_saml_token_over_ssl_service_template" + "_ATDescKey",
        "\u542b SSL \u8a0a\u606f\u4fdd\u8b77\u4e4b SAML \u8a8d\u8b49\u7684 SOAP \u9023\u7d50\u5c64\u6b21\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_saml_token_bearer_over_ssl_client_template" + "_ATDescKey",
        "\u542b SSL \u8a0a\u606f\u4fdd\u8b77\u4e4b SAML \u8a8d\u8b49 (\u78ba\u8a8d\u65b9\u6cd5\u70ba bearer) \u7684 S" +
        "OAP \u9023\u7d50\u5c64\u6b21\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_saml_token_bearer_over_ssl_service_template" + "_ATDescKey",
        "\u542b SSL \u8a0a\u606f\u4fdd\u8b77\u4e4b SAML \u8a8d\u8b49 (\u78ba\u8a8d\u65b9\u6cd5\u70ba bearer) \u7684 S" +
        "OAP \u9023\u7d50\u5c64\u6b21\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_saml_token_with_message_protection_client_template" + "_ATDescKey",
        "WS-Security 1.1 SAML \u8207\u6191\u8b49. \u4f7f\u7528 Basic128 \u63d0\u4f9b SAML \u5f0f\u8a8d\u8b49" +
        "\u548c\u8a0a\u606f\u4fdd\u8b77." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_saml_token_with_message_protection_service_template" + "_ATDescKey",
        "WS-Security 1.1 SAML \u8207\u6191\u8b49. \u4f7f\u7528 Basic128 \u63d0\u4f9b SAML \u5f0f\u8a8d\u8b49" +
        "\u548c\u8a0a\u606f\u4fdd\u8b77." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_message_protection_client_template" + "_ATDescKey",
        "WS-Security 1.1 \u533f\u540d\u8207\u6191\u8b49. \u4f7f\u7528 Basic256 \u63d0\u4f9b\u8a0a\u606f\u4fdd" +
        "\u8b77." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_message_protection_service_template" + "_ATDescKey",
        "WS-Security 1.1 \u533f\u540d\u8207\u6191\u8b49. \u4f7f\u7528 Basic128 \u63d0\u4f9b\u8a0a\u606f\u4fdd" +
        "\u8b77." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_username_token_with_message_protection_client_template" + "_ATDescKey",
        "WS-Security 1.1 \u4f7f\u7528\u8005\u540d\u7a31\u8207\u6191\u8b49. \u4f7f\u7528 Basic256 \u63d0\u4f9b" +
        "\u8a8d\u8b49\u548c\u8a0a\u606f\u4fdd\u8b77." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_username_token_with_message_protection_service_template" + "_ATDescKey",
        "WS-Security 1.1 \u4f7f\u7528\u8005\u540d\u7a31\u8207\u6191\u8b49. \u4f7f\u7528 Basic128 \u63d0\u4f9b" +
        "\u8a8d\u8b49\u548c\u8a0a\u606f\u4fdd\u8b77." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_x509_token_with_message_protection_client_template" + "_ATDescKey",
        "WS-Security 1.1 \u76f8\u4e92\u8a8d\u8b49\u8207\u6191\u8b49. \u4f7f\u7528 Basic128 \u63d0\u4f9b\u8a0a\u606f" +
        "\u4fdd\u8b77." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_x509_token_with_message_protection_service_template" + "_ATDescKey",
        "WS-Security 1.1 \u76f8\u4e92\u8a8d\u8b49\u8207\u6191\u8b49. \u4f7f\u7528 Basic128 \u63d0\u4f9b\u8a0a\u606f" +
        "\u4fdd\u8b77." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/log_template" + "_ATDescKey",
        "\u53ef\u4ee5\u9644\u52a0\u81f3\u9023\u7d50\u6216\u5143\u4ef6\u7684\u8a18\u9304\u65e5\u8a8c\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/security_log_template" + "_ATDescKey",
        "\u53ef\u4ee5\u9644\u52a0\u81f3\u9023\u7d50\u6216\u5143\u4ef6\u7684\u8a18\u9304\u65e5\u8a8c\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "anonymous" + "_IntentDescKey",
        "\u900f\u904e\u9023\u7d50\u7684\u901a\u8a0a\u8981\u6c42\u4e0d\u9700\u8981\u8a8d\u8b49\u4f3a\u670d\u5668\u548c\u5f9e\u5c6c" +
        "\u7aef" +
      
        "",
      },
      
      
      {
        prefix + "_" + "asyncInvocation" + "_IntentDescKey",
        "\u6307\u793a\u6b64\u901a\u8a0a\u7dda\u4e4b\u4ecb\u9762\u7684\u8981\u6c42/\u56de\u61c9\u4f5c\u696d\u70ba\u300c\u9577\u6642\u9593" +
        "\u57f7\u884c\u300d\u4f5c\u696d, \u4e14\u5fc5\u9808\u5c07\u5b83\u5011\u8996\u70ba\u5169\u500b\u500b\u5225\u7684\u8a0a\u606f" +
        "\u50b3\u8f38." +
      
        "",
      },
      
      
      {
        prefix + "_" + "atLeastOnce" + "_IntentDescKey",
        "\u6b64\u8a2d\u8a08\u610f\u5716\u662f\u7528\u4f86\u6307\u793a\u4e00\u5f8b\u6703\u5c07\u5f9e\u5c6c\u7aef\u50b3\u9001\u7684\u8a0a" +
        "\u606f\u50b3\u905e\u81f3\u5143\u4ef6." +
      
        "",
      },
      
      
      {
        prefix + "_" + "atMostOnce" + "_IntentDescKey",
        "\u6b64\u8a2d\u8a08\u610f\u5716\u662f\u7528\u4f86\u6307\u793a\u4e0d\u6703\u5c07\u5f9e\u5c6c\u7aef\u5df2\u9806\u5229\u50b3\u9001\u7684\u8a0a" +
        "\u606f\u518d\u6b21\u50b3\u905e\u81f3\u5143\u4ef6." +
      
        "",
      },
      
      
      {
        prefix + "_" + "authentication" + "_IntentDescKey",
        "\u7528\u4ee5\u5354\u52a9\u79fb\u8f49\u4f5c\u696d\u7684\u4fbf\u5229\u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "authorization" + "_IntentDescKey",
        "\u78ba\u5b9a\u5df2\u6388\u6b0a\u5f9e\u5c6c\u7aef\u4f7f\u7528\u670d\u52d9." +
      
        "",
      },
      
      
      {
        prefix + "_" + "clientAuthentication" + "_IntentDescKey",
        "\u900f\u904e\u9023\u7d50\u7684\u901a\u8a0a\u8981\u6c42\u5f9e\u5c6c\u7aef\u5fc5\u9808\u7d93\u904e\u4f3a\u670d\u5668\u8a8d" +
        "\u8b49" +
      
        "",
      },
      
      
      {
        prefix + "_" + "confidentiality" + "_IntentDescKey",
        "\u900f\u904e\u9023\u7d50\u7684\u901a\u8a0a\u53ef\u9632\u6b62\u672a\u7d93\u6388\u6b0a\u7684\u4f7f\u7528\u8005\u8b80\u53d6\u8a0a" +
        "\u606f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "exactlyOnce" + "_IntentDescKey",
        "\u6b64\u8a2d\u5b9a\u6a94\u8a2d\u8a08\u610f\u5716\u662f\u7528\u4f86\u6307\u793a\u4e00\u5f8b\u6703\u5c07\u5f9e\u5c6c\u7aef\u50b3\u9001\u7684" +
        "\u8a0a\u606f\u50b3\u905e\u81f3\u5143\u4ef6.  \u540c\u6642\u4e5f\u6307\u793a\u4e0d\u6703\u5c07\u91cd\u8907\u7684\u8a0a\u606f" +
        "\u50b3\u905e\u81f3\u5143\u4ef6." +
      
        "",
      },
      
      
      {
        prefix + "_" + "immediateOneWay" + "_IntentDescKey",
        "\u82e5\u70ba\u53c3\u7167, \u6307\u793a\u4e0d\u7ba1\u662f\u5426\u6709\u4efb\u4f55\u5f9e\u5c6c\u7aef\u4ea4\u6613, \u5747\u7acb" +
        "\u5373\u50b3\u9001 OneWay \u547c\u53eb\u8a0a\u606f.  \u82e5\u70ba\u670d\u52d9, \u6307\u793a\u4e0d\u7ba1\u662f\u5426\u6709" +
        "\u4efb\u4f55\u76ee\u6a19\u670d\u52d9\u4ea4\u6613, \u5747\u7acb\u5373\u63a5\u6536 OneWay \u547c\u53eb." +
      
        "",
      },
      
      
      {
        prefix + "_" + "integrity" + "_IntentDescKey",
        "\u900f\u904e\u9023\u7d50\u7684\u901a\u8a0a\u53ef\u9632\u6b62\u7ac4\u6539\u5f9e\u5c6c\u7aef\u8207\u670d\u52d9\u4e4b\u9593\u50b3" +
        "\u9001\u7684\u8a0a\u606f." +
      
        "",
      },
      
      
      {
        prefix + "_" + "JMS" + "_IntentDescKey",
        "\u8981\u6c42\u5fc5\u9808\u900f\u904e JMS API \u50b3\u905e\u53ca\u63a5\u6536\u8a0a\u606f." +
      
        "",
      },
      
      
      {
        prefix + "_" + "managedSharedTransaction" + "_IntentDescKey",
        "\u7528\u4f86\u6307\u793a\u5143\u4ef6\u540c\u6642\u9700\u8981 managedTransaction.global \u548c pro" +
        "pagatesTransactions \u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "managedTransaction" + "_IntentDescKey",
        "\u5fc5\u9808\u5728\u53d7\u7ba1\u7406\u4ea4\u6613\u74b0\u5883\u57f7\u884c\u5143\u4ef6.  \u4f46\u672a\u9650\u5236\u9700\u8981\u4e4b" +
        "\u7279\u5b9a\u985e\u578b\u7684\u53d7\u7ba1\u7406\u4ea4\u6613." +
      
        "",
      },
      
      
      {
        prefix + "_" + "managedTransaction.global" + "_IntentDescKey",
        "\u5c0d\u65bc\u6a19\u793a\u70ba managedTransaction.global \u7684\u5143\u4ef6, \u5fc5\u9808\u8981\u5148" +
        "\u6709\u5168\u57df\u4ea4\u6613, \u624d\u80fd\u91dd\u5c0d\u5143\u4ef6\u5206\u914d\u65b9\u6cd5 - \u4f7f\u7528\u5f9e\u5f9e\u5c6c\u7aef" +
        "\u50b3\u8f38\u7684\u4efb\u4f55\u4ea4\u6613, \u6216\u958b\u59cb\u4e26\u5b8c\u6210\u65b0\u7684\u4ea4\u6613." +
      
        "",
      },
      
      
      {
        prefix + "_" + "managedTransaction.local" + "_IntentDescKey",
        "\u5c0d\u65bc\u6a19\u793a\u70ba managedTransaction.local \u7684\u5143\u4ef6, \u5fc5\u9808\u5728\u7531 " +
        "SCA \u7a0b\u5f0f\u5be6\u969b\u57f7\u884c\u958b\u59cb\u53ca\u7d50\u675f\u7684\u672c\u6a5f\u4ea4\u6613\u5167\u5bb9 (L" +
        "TC) \u5167\u57f7\u884c." +
      
        "",
      },
      
      
      {
        prefix + "_" + "messageProtection" + "_IntentDescKey",
        "\u4fdd\u8b77\u8a0a\u606f\u4e0d\u81f4\u53d7\u5230\u672a\u7d93\u6388\u6b0a\u7684\u8b80\u53d6\u6216\u4fee\u6539." +
      
        "",
      },
      
      
      {
        prefix + "_" + "mutualAuthentication" + "_IntentDescKey",
        "\u900f\u904e\u9023\u7d50\u7684\u901a\u8a0a\u8981\u6c42\u5f9e\u5c6c\u7aef\u8207\u4f3a\u670d\u5668\u5fc5\u9808\u76f8\u4e92\u8a8d" +
        "\u8b49" +
      
        "",
      },
      
      
      {
        prefix + "_" + "noListener" + "_IntentDescKey",
        "\u6b64\u8a2d\u8a08\u610f\u5716\u53ea\u80fd\u7528\u65bc\u53c3\u7167. \u6307\u793a\u5f9e\u5c6c\u7aef\u7121\u6cd5\u8655\u7406\u65b0\u7684" +
        "\u8f38\u5165\u9023\u7dda.  \u9019\u6703\u8a2d\u5b9a\u9023\u7d50\u548c\u56de\u547c\u9023\u7d50, \u4ee5\u4fbf\u900f\u904e\u5f9e" +
        "\u5c6c\u7aef\u81f3\u4f3a\u670d\u5668\u4e4b\u9023\u7dda\u7684\u56de\u8fd4\u901a\u9053, \u6216\u85c9\u7531\u8b93\u5f9e\u5c6c\u7aef" +
        "\u8f2a\u8a62\u4f3a\u670d\u5668\u4ee5\u53d6\u5f97\u8a0a\u606f\u7684\u65b9\u5f0f, \u4f86\u63a5\u6536\u6240\u6709\u56de\u61c9" +
        "\u6216\u56de\u547c." +
      
        "",
      },
      
      
      {
        prefix + "_" + "noManagedTransaction" + "_IntentDescKey",
        "\u6a19\u793a\u70ba noManagedTransaction \u7684\u5143\u4ef6\u9700\u8981\u5728\u6c92\u6709\u53d7\u7ba1\u7406\u4ea4\u6613" +
        " (\u5373\u65e2\u975e\u5168\u57df\u4ea4\u6613\u4ea6\u975e LTC) \u7684\u60c5\u6cc1\u4e0b\u57f7\u884c.  " +
        "\u50b3\u8f38\u81f3\u4e3b\u63a7 SCA \u7a0b\u5f0f\u5be6\u969b\u57f7\u884c\u7684\u4ea4\u6613\u4e0d\u6703\u7531\u4e3b\u63a7\u7a0b" +
        "\u5f0f\u5be6\u969b\u57f7\u884c\u4ee3\u66ff\u6a19\u793a\u70ba noManagedtransaction \u7684\u5143\u4ef6" +
        "\u9032\u884c\u7d50\u5408." +
      
        "",
      },
      
      
      {
        prefix + "_" + "ordered" + "_IntentDescKey",
        "\u6b64\u8a2d\u8a08\u610f\u5716\u662f\u7528\u4f86\u6307\u793a\u6703\u6309\u7167\u5f9e\u5c6c\u7aef\u50b3\u9001\u8a0a\u606f\u7684" +
        "\u9806\u5e8f, \u5c07\u6240\u6709\u8a0a\u606f\u50b3\u905e\u81f3\u5143\u4ef6." +
      
        "",
      },
      
      
      {
        prefix + "_" + "propagatesTransaction" + "_IntentDescKey",
        "\u6a19\u793a\u70ba propagatesTransaction \u7684\u670d\u52d9\u6703\u5728\u4efb\u4f55\u50b3\u8f38\u7684 (\u5f9e" +
        "\u5c6c\u7aef) \u4ea4\u6613\u9032\u884c\u5206\u914d, \u4e14\u670d\u52d9\u9023\u7d50\u5fc5\u9808\u80fd\u5920\u63a5\u6536" +
        "\u4ea4\u6613\u76f8\u95dc\u8cc7\u8a0a\u74b0\u5883.  \u8981\u6c42-\u56de\u61c9\u4ea4\u4e92\u4f5c\u7528\u4f7f\u7528\u53c3" +
        "\u7167\u6642, \u6a19\u793a\u70ba propagatesTransaction \u7684\u53c3\u7167\u6703\u50b3\u8f38\u57f7\u884c\u5f9e" +
        "\u5c6c\u7aef\u7684\u4efb\u4f55\u4ea4\u6613\u76f8\u95dc\u8cc7\u8a0a\u74b0\u5883, \u4e14\u6a19\u793a\u70ba propag" +
        "atesTransaction \u4e4b\u53c3\u7167\u7684\u9023\u7d50\u5fc5\u9808\u80fd\u5920\u50b3\u8f38\u4ea4\u6613\u76f8\u95dc" +
        "\u8cc7\u8a0a\u74b0\u5883." +
      
        "",
      },
      
      
      {
        prefix + "_" + "serverAuthentication" + "_IntentDescKey",
        "\u900f\u904e\u9023\u7d50\u7684\u901a\u8a0a\u8981\u6c42\u4f3a\u670d\u5668\u5fc5\u9808\u7d93\u904e\u5f9e\u5c6c\u7aef\u8a8d" +
        "\u8b49" +
      
        "",
      },
      
      
      {
        prefix + "_" + "SOAP" + "_IntentDescKey",
        "\u6307\u5b9a\u4f7f\u7528 SOAP \u8a0a\u606f\u6a21\u578b\u50b3\u905e\u8a0a\u606f." +
      
        "",
      },
      
      
      {
        prefix + "_" + "suspendsTransaction" + "_IntentDescKey",
        "\u6a19\u793a\u70ba suspendsTransaction \u7684\u670d\u52d9\u4e0d\u6703\u5728\u4efb\u4f55\u50b3\u8f38\u7684 (" +
        "\u5f9e\u5c6c\u7aef) \u4ea4\u6613\u9032\u884c\u5206\u914d.  \u4f7f\u7528\u53c3\u7167\u6642, \u6a19\u793a\u70ba sus" +
        "pendsTransaction \u7684\u53c3\u7167\u4e0d\u6703\u50b3\u8f38\u57f7\u884c\u5f9e\u5c6c\u7aef\u7684\u4efb\u4f55\u4ea4\u6613" +
        "\u76f8\u95dc\u8cc7\u8a0a\u74b0\u5883." +
      
        "",
      },
      
      
      {
        prefix + "_" + "token" + "_IntentDescKey",
        "\u6307\u793a\u5fc5\u9808\u63d0\u4f9b\u8a18\u865f\u7d66\u8a8d\u8b49." +
      
        "",
      },
      
      
      {
        prefix + "_" + "token.custom" + "_IntentDescKey",
        "\u6307\u793a\u5fc5\u9808\u4f7f\u7528\u81ea\u8a02\u8a18\u865f\u9032\u884c\u8a8d\u8b49." +
      
        "",
      },
      
      
      {
        prefix + "_" + "token.kerberos" + "_IntentDescKey",
        "\u6307\u793a\u5fc5\u9808\u4f7f\u7528 Kerberos \u8a18\u865f\u9032\u884c\u8a8d\u8b49." +
      
        "",
      },
      
      
      {
        prefix + "_" + "token.samlBearer" + "_IntentDescKey",
        "\u6307\u793a\u5fc5\u9808\u4f7f\u7528\u78ba\u8a8d\u65b9\u6cd5\u70ba bearer \u7684 SAML \u8a18\u865f\u9032\u884c\u8a8d" +
        "\u8b49." +
      
        "",
      },
      
      
      {
        prefix + "_" + "token.samlHolderOfKey" + "_IntentDescKey",
        "\u6307\u793a\u5fc5\u9808\u4f7f\u7528\u78ba\u8a8d\u65b9\u6cd5\u70ba\u91d1\u9470\u4fdd\u7559\u4f4d\u7f6e\u7684 SAML \u8a18\u865f" +
        "\u9032\u884c\u8a8d\u8b49." +
      
        "",
      },
      
      
      {
        prefix + "_" + "token.samlSenderVouches" + "_IntentDescKey",
        "\u6307\u793a\u5fc5\u9808\u4f7f\u7528\u78ba\u8a8d\u65b9\u6cd5\u70ba\u50b3\u9001\u8005\u8b49\u660e\u7684 SAML " +
        "\u8a18\u865f\u9032\u884c\u8a8d\u8b49." +
      
        "",
      },
      
      
      {
        prefix + "_" + "token.usernameNoPassword" + "_IntentDescKey",
        "\u6307\u793a\u5fc5\u9808\u4f7f\u7528\u4e0d\u542b\u5bc6\u78bc\u7684\u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u9032\u884c" +
        "\u8a8d\u8b49." +
      
        "",
      },
      
      
      {
        prefix + "_" + "token.usernamePassword" + "_IntentDescKey",
        "\u6307\u793a\u5fc5\u9808\u4f7f\u7528\u5305\u542b\u5bc6\u78bc\u7684\u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u9032\u884c" +
        "\u8a8d\u8b49." +
      
        "",
      },
      
      
      {
        prefix + "_" + "token.x509" + "_IntentDescKey",
        "\u6307\u793a\u5fc5\u9808\u63d0\u4f9b X.509 \u8a18\u865f\u7d66\u8a8d\u8b49." +
      
        "",
      },
      
      
      {
        prefix + "_" + "transactedOneWay" + "_IntentDescKey",
        "\u5c0d\u65bc\u6a19\u793a\u70ba transactedOneWay \u7684\u53c3\u7167, \u6240\u6709 OneWay \u547c\u53eb\u8a0a" +
        "\u606f\u5747\u6703\u7576\u4f5c\u5f9e\u5c6c\u7aef\u5168\u57df\u4ea4\u6613\u7684\u4e00\u90e8\u5206\u9032\u884c\u4ea4\u6613.  " +
        "\u5c0d\u65bc\u6a19\u793a\u70ba transactedOneWay \u7684\u670d\u52d9, \u5247\u6703\u5728\u670d\u52d9" +
        "\u7684\u5168\u57df\u4ea4\u6613\u4e0b, \u4ee5\u4ea4\u6613\u65b9\u5f0f\u5f9e\u50b3\u8f38\u9023\u7d50\u63a5\u6536\u6240" +
        "\u6709 OneWay \u547c\u53eb\u8a0a\u606f." +
      
        "",
      },
      
      
      {
        prefix + "_" + "sca_component" + "_PolicySetDescKey",
        "\u5168\u57df\u9644\u52a0\u81f3\u6240\u6709 SCA \u5143\u4ef6\u7684\u539f\u5247\u96c6." +
      
        "",
      },
      
      
      {
        prefix + "_" + "sca_service" + "_PolicySetDescKey",
        "\u5168\u57df\u9644\u52a0\u81f3\u6240\u6709 SCA \u670d\u52d9\u7684\u539f\u5247\u96c6." +
      
        "",
      },
      
      
      {
        prefix + "_" + "sca_reference" + "_PolicySetDescKey",
        "\u5168\u57df\u9644\u52a0\u81f3\u6240\u6709 SCA \u53c3\u7167\u7684\u539f\u5247\u96c6." +
      
        "",
      },
      
      
      {
        prefix + "_" + "ws_service" + "_PolicySetDescKey",
        "\u5168\u57df\u9644\u52a0\u81f3\u6240\u6709\u975e SCA \u670d\u52d9\u7684\u539f\u5247\u96c6." +
      
        "",
      },
      
      
      {
        prefix + "_" + "ws_reference" + "_PolicySetDescKey",
        "\u5168\u57df\u9644\u52a0\u81f3\u6240\u6709\u975e SCA \u53c3\u7167\u7684\u539f\u5247\u96c6." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_oam_token_client_policy" + "_PolyDispNameKey",
        "Wss OAM \u8a18\u865f\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_oam_token_service_policy" + "_PolyDispNameKey",
        "Wss OAM \u8a18\u865f\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_http_token_client_policy" + "_PolyDispNameKey",
        "Wss HTTP \u8a18\u865f\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_http_token_service_policy" + "_PolyDispNameKey",
        "Wss HTTP \u8a18\u865f\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_http_token_over_ssl_service_policy" + "_PolyDispNameKey",
        "\u900f\u904e SSL \u7684 Wss HTTP \u8a18\u865f\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_http_token_over_ssl_client_policy" + "_PolyDispNameKey",
        "\u900f\u904e SSL \u7684 Wss HTTP \u8a18\u865f\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_kerberos_token_client_policy" + "_PolyDispNameKey",
        "Wss11 Kerberos \u8a18\u865f\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_kerberos_token_service_policy" + "_PolyDispNameKey",
        "Wss11 Kerberos \u8a18\u865f\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_kerberos_token_with_message_protection_client_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss11 Kerberos \u8a18\u865f\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_kerberos_token_with_message_protection_service_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss11 Kerberos \u8a18\u865f\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_username_token_client_policy" + "_PolyDispNameKey",
        "Wss \u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_username_token_service_policy" + "_PolyDispNameKey",
        "Wss \u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_username_token_with_digestpassword_client_policy" + "_PolyDispNameKey",
        "\u542b Digestpassword \u7684 Wss \u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_username_token_with_digestpassword_service_policy" + "_PolyDispNameKey",
        "\u542b Digestpassword \u7684 Wss \u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_username_token_over_ssl_client_policy" + "_PolyDispNameKey",
        "\u900f\u904e SSL \u7684 Wss \u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_username_token_over_ssl_service_policy" + "_PolyDispNameKey",
        "\u900f\u904e SSL \u7684 Wss \u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_message_protection_client_policy" + "_PolyDispNameKey",
        "Wss10 \u8a0a\u606f\u4fdd\u8b77\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_message_protection_service_policy" + "_PolyDispNameKey",
        "Wss10 \u8a0a\u606f\u4fdd\u8b77\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_username_token_with_message_protection_client_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss10 \u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_username_token_with_message_protection_service_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss10 \u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_username_token_with_message_protection_ski_basic256_client_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss10 \u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_username_token_with_message_protection_ski_basic256_service_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss10 \u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_username_id_propagation_with_msg_protection_client_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss10 \u4f7f\u7528\u8005\u540d\u7a31 ID \u50b3\u8f38\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_username_id_propagation_with_msg_protection_service_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss10 \u4f7f\u7528\u8005\u540d\u7a31 ID \u50b3\u8f38\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_x509_token_with_message_protection_client_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss10 X509 \u8a18\u865f\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_x509_token_with_message_protection_service_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss10 X509 \u8a18\u865f\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_with_message_protection_client_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss10 SAML \u8a18\u865f\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_with_message_protection_service_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss10 SAML \u8a18\u865f\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_with_message_protection_ski_basic256_client_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss10 SAML \u8a18\u865f\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_with_message_protection_ski_basic256_service_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss10 SAML \u8a18\u865f\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_with_message_integrity_client_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u5b8c\u6574\u6027\u7684 Wss10 SAML \u8a18\u865f\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_with_message_integrity_service_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u5b8c\u6574\u6027\u7684 Wss10 SAML \u8a18\u865f\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_hok_token_with_message_protection_client_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss10 SAML Holder-Of-Key \u8a18\u865f\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_hok_token_with_message_protection_service_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss10 SAML Holder-Of-Key \u8a18\u865f\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_client_policy" + "_PolyDispNameKey",
        "Wss10 SAML \u8a18\u865f\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_service_policy" + "_PolyDispNameKey",
        "Wss10 SAML \u8a18\u865f\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_saml_token_over_ssl_client_policy" + "_PolyDispNameKey",
        "\u900f\u904e SSL \u7684 Wss SAML \u8a18\u865f\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_saml_token_over_ssl_service_policy" + "_PolyDispNameKey",
        "\u900f\u904e SSL \u7684 Wss SAML \u8a18\u865f\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_saml_token_bearer_over_ssl_client_policy" + "_PolyDispNameKey",
        "\u900f\u904e SSL \u7684 Wss SAML \u8a18\u865f (\u78ba\u8a8d\u65b9\u6cd5\u70ba bearer) \u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_saml_token_bearer_over_ssl_service_policy" + "_PolyDispNameKey",
        "\u900f\u904e SSL \u7684 Wss SAML \u8a18\u865f (\u78ba\u8a8d\u65b9\u6cd5\u70ba bearer) \u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_saml_token_with_message_protection_client_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss11 SAML \u8a18\u865f\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_saml_token_with_message_protection_service_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss11 SAML \u8a18\u865f\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_saml_token_identity_switch_with_message_protection_client_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss11 \u52d5\u614b SAML \u8a18\u865f\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_message_protection_client_policy" + "_PolyDispNameKey",
        "Wss11 \u8a0a\u606f\u4fdd\u8b77\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_message_protection_service_policy" + "_PolyDispNameKey",
        "Wss11 \u8a0a\u606f\u4fdd\u8b77\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_username_token_with_message_protection_client_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss11 \u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_username_token_with_message_protection_service_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss11 \u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_x509_token_with_message_protection_client_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss11 X509 \u8a18\u865f\u5f9e\u5c6c\u7aef\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_x509_token_with_message_protection_service_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss11 X509 \u8a18\u865f\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/binding_authorization_permitall_policy" + "_PolyDispNameKey",
        "\u9023\u7d50\u6388\u6b0a PermitAll \u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/binding_authorization_denyall_policy" + "_PolyDispNameKey",
        "\u9023\u7d50\u6388\u6b0a DenyAll \u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/binding_permission_authorization_policy" + "_PolyDispNameKey",
        "\u9023\u7d50\u6b0a\u9650\u5f0f\u6388\u6b0a\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/component_authorization_permitall_policy" + "_PolyDispNameKey",
        "\u5143\u4ef6\u6388\u6b0a PermitAll \u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/component_authorization_denyall_policy" + "_PolyDispNameKey",
        "\u5143\u4ef6\u6388\u6b0a DenyAll \u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/component_permission_authorization_policy" + "_PolyDispNameKey",
        "\u5143\u4ef6\u6b0a\u9650\u5f0f\u6388\u6b0a\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wsaddr_policy" + "_PolyDispNameKey",
        "WS \u4f4d\u5740\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/log_policy" + "_PolyDispNameKey",
        "\u65e5\u8a8c\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wsmtom_policy" + "_PolyDispNameKey",
        "WS MTOM \u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wsrm10_policy" + "_PolyDispNameKey",
        "WS RM10 \u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wsrm11_policy" + "_PolyDispNameKey",
        "WS RM11 \u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_saml_or_username_token_with_message_protection_service_policy" + "_PolyDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss11 Saml \u8a18\u865f\u6216 Wss11 \u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f" +
        "\u670d\u52d9\u539f\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_saml_or_username_token_over_ssl_service_policy" + "_PolyDispNameKey",
        "\u900f\u904e SSL \u7684 Wss SAML \u8a18\u865f\u6216 Wss \u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u670d\u52d9\u539f" +
        "\u5247" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/no_addressing_policy" + "_PolyDispNameKey",
        "\u6c92\u6709\u884c\u70ba\u5b9a\u5740\u539f\u5247." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/no_authentication_service_policy" + "_PolyDispNameKey",
        "\u6c92\u6709\u884c\u70ba\u8a8d\u8b49\u670d\u52d9\u539f\u5247." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/no_authentication_client_policy" + "_PolyDispNameKey",
        "\u6c92\u6709\u884c\u70ba\u8a8d\u8b49\u5f9e\u5c6c\u7aef\u539f\u5247." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/no_authorization_component_policy" + "_PolyDispNameKey",
        "\u6c92\u6709\u884c\u70ba\u6388\u6b0a\u5143\u4ef6\u539f\u5247." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/no_authorization_service_policy" + "_PolyDispNameKey",
        "\u6c92\u6709\u884c\u70ba\u6388\u6b0a\u670d\u52d9\u539f\u5247." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/no_messageprotection_service_policy" + "_PolyDispNameKey",
        "\u6c92\u6709\u884c\u70ba\u8a0a\u606f\u4fdd\u8b77\u670d\u52d9\u539f\u5247." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/no_messageprotection_client_policy" + "_PolyDispNameKey",
        "\u6c92\u6709\u884c\u70ba\u8a0a\u606f\u4fdd\u8b77\u5f9e\u5c6c\u7aef\u539f\u5247." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/no_mtom_policy" + "_PolyDispNameKey",
        "\u6c92\u6709\u884c\u70ba MTOM \u539f\u5247." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/no_wsrm_policy" + "_PolyDispNameKey",
        "\u6c92\u6709\u884c\u70ba RM \u539f\u5247." +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/binding_authorization_template" + "_ATDispNameKey",
        "\u9023\u7d50\u6388\u6b0a\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/binding_permission_authorization_template" + "_ATDispNameKey",
        "\u9023\u7d50\u6b0a\u9650\u5f0f\u6388\u6b0a\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/component_authorization_template" + "_ATDispNameKey",
        "\u5143\u4ef6\u6388\u6b0a\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/component_permission_authorization_template" + "_ATDispNameKey",
        "\u5143\u4ef6\u6b0a\u9650\u5f0f\u6388\u6b0a\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_oam_token_client_template" + "_ATDispNameKey",
        "Wss OAM \u8a18\u865f\u5f9e\u5c6c\u7aef\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_oam_token_service_template" + "_ATDispNameKey",
        "Wss OAM \u8a18\u865f\u670d\u52d9\u5ba3\u544a\u6a23\u677f " +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_http_token_client_template" + "_ATDispNameKey",
        "Wss HTTP \u8a18\u865f\u5f9e\u5c6c\u7aef\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_http_token_service_template" + "_ATDispNameKey",
        "Wss HTTP \u8a18\u865f\u670d\u52d9\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_http_token_over_ssl_client_template" + "_ATDispNameKey",
        "\u900f\u904e SSL \u7684 Wss HTTP \u8a18\u865f\u5f9e\u5c6c\u7aef\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_http_token_over_ssl_service_template" + "_ATDispNameKey",
        "\u900f\u904e SSL \u7684 Wss HTTP \u8a18\u865f\u670d\u52d9\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_kerberos_token_client_template" + "_ATDispNameKey",
        "Wss11 Kerberos \u8a18\u865f\u5f9e\u5c6c\u7aef\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_kerberos_token_service_template" + "_ATDispNameKey",
        "Wss11 Kerberos \u8a18\u865f\u670d\u52d9\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_kerberos_token_with_message_protection_client_template" + "_ATDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss11 Kerberos \u8a18\u865f\u5f9e\u5c6c\u7aef\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_kerberos_token_with_message_protection_service_template" + "_ATDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss11 Kerberos \u8a18\u865f\u670d\u52d9\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/security_log_policy" + "_ATDispNameKey",
        "\u5b89\u5168\u65e5\u8a8c\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_username_token_client_template" + "_ATDispNameKey",
        "Wss \u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u5f9e\u5c6c\u7aef\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_username_token_service_template" + "_ATDispNameKey",
        "Wss \u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u670d\u52d9\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_username_token_over_ssl_client_template" + "_ATDispNameKey",
        "\u900f\u904e SSL \u7684 Wss \u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u5f9e\u5c6c\u7aef\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_username_token_over_ssl_service_template" + "_ATDispNameKey",
        "\u900f\u904e SSL \u7684 Wss \u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u670d\u52d9\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_message_protection_client_template" + "_ATDispNameKey",
        "Wss10 \u8a0a\u606f\u4fdd\u8b77\u5f9e\u5c6c\u7aef\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_message_protection_service_template" + "_ATDispNameKey",
        "Wss10 \u8a0a\u606f\u4fdd\u8b77\u670d\u52d9\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_username_token_with_message_protection_client_template" + "_ATDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss10 \u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u5f9e\u5c6c\u7aef\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_username_token_with_message_protection_service_template" + "_ATDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss10 \u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u670d\u52d9\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_x509_token_with_message_protection_client_template" + "_ATDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss10 X509 \u8a18\u865f\u5f9e\u5c6c\u7aef\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_x509_token_with_message_protection_service_template" + "_ATDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss10 X509 \u8a18\u865f\u670d\u52d9\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_with_message_protection_client_template" + "_ATDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss10 SAML \u8a18\u865f\u5f9e\u5c6c\u7aef\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_with_message_protection_service_template" + "_ATDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss10 SAML \u8a18\u865f\u670d\u52d9\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_client_template" + "_ATDispNameKey",
        "Wss10 SAML \u8a18\u865f\u5f9e\u5c6c\u7aef\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_token_service_template" + "_ATDispNameKey",
        "Wss10 SAML \u8a18\u865f\u670d\u52d9\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_hok_token_with_message_protection_client_template" + "_ATDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss10 SAML Holder-Of-Key \u8a18\u865f\u5f9e\u5c6c\u7aef\u5ba3\u544a\u6a23" +
        "\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss10_saml_hok_token_with_message_protection_service_template" + "_ATDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss10 SAML Holder-Of-Key \u8a18\u865f\u670d\u52d9\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_saml_token_over_ssl_client_template" + "_ATDispNameKey",
        "\u900f\u904e SSL \u7684 Wss SAML \u8a18\u865f\u5f9e\u5c6c\u7aef\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_saml_token_over_ssl_service_template" + "_ATDispNameKey",
        "\u900f\u904e SSL \u7684 Wss SAML \u8a18\u865f\u670d\u52d9\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_saml_token_bearer_over_ssl_client_template" + "_ATDispNameKey",
        "\u900f\u904e SSL \u7684 Wss SAML \u8a18\u865f (\u78ba\u8a8d\u65b9\u6cd5\u70ba bearer) \u5f9e\u5c6c\u7aef\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss_saml_token_bearer_over_ssl_service_template" + "_ATDispNameKey",
        "\u900f\u904e SSL \u7684 Wss SAML \u8a18\u865f (\u78ba\u8a8d\u65b9\u6cd5\u70ba bearer) \u670d\u52d9\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_saml_token_with_message_protection_client_template" + "_ATDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss11 SAML \u8a18\u865f\u5f9e\u5c6c\u7aef\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_saml_token_with_message_protection_service_template" + "_ATDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss11 SAML \u8a18\u865f\u670d\u52d9\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_message_protection_client_template" + "_ATDispNameKey",
        "Wss11 \u8a0a\u606f\u4fdd\u8b77\u5f9e\u5c6c\u7aef\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_message_protection_service_template" + "_ATDispNameKey",
        "Wss11 \u8a0a\u606f\u4fdd\u8b77\u670d\u52d9\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_username_token_with_message_protection_client_template" + "_ATDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss11 \u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u5f9e\u5c6c\u7aef\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_username_token_with_message_protection_service_template" + "_ATDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss11 \u4f7f\u7528\u8005\u540d\u7a31\u8a18\u865f\u670d\u52d9\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_x509_token_with_message_protection_client_template" + "_ATDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss11 X509 \u8a18\u865f\u5f9e\u5c6c\u7aef\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/wss11_x509_token_with_message_protection_service_template" + "_ATDispNameKey",
        "\u542b\u8a0a\u606f\u4fdd\u8b77\u7684 Wss11 X509 \u8a18\u865f\u670d\u52d9\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/log_template" + "_ATDispNameKey",
        "\u65e5\u8a8c\u5ba3\u544a\u6a23\u677f" +
      
        "",
      },
      
      
      {
        prefix + "_" + "oracle/security_log_template" + "_ATDispNameKey",
        "\u5b89\u5168\u65e5\u8a8c\u5ba3\u544a\u6a23\u677f " +
      
        "",
      },
      
      
      {
        prefix + "_" + "anonymous" + "_IntentDispNameKey",
        "\u533f\u540d\u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "asyncInvocation" + "_IntentDispNameKey",
        "\u975e\u540c\u6b65\u547c\u53eb " +
      
        "",
      },
      
      
      {
        prefix + "_" + "atLeastOnce" + "_IntentDispNameKey",
        "\u81f3\u5c11\u4e00\u6b21\u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "atMostOnce" + "_IntentDispNameKey",
        "\u6700\u591a\u4e00\u6b21\u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "authentication" + "_IntentDispNameKey",
        "\u8a8d\u8b49\u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "authorization" + "_IntentDispNameKey",
        "\u6388\u6b0a\u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "clientAuthentication" + "_IntentDispNameKey",
        "\u5f9e\u5c6c\u7aef\u8a8d\u8b49\u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "confidentiality" + "_IntentDispNameKey",
        "\u6a5f\u5bc6\u6027\u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "exactlyOnce" + "_IntentDispNameKey",
        "\u50c5\u53ea\u4e00\u6b21\u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "immediateOneWay" + "_IntentDispNameKey",
        "\u7acb\u5373\u55ae\u5411\u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "integrity" + "_IntentDispNameKey",
        "\u5b8c\u6574\u6027\u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "JMS" + "_IntentDispNameKey",
        "JMS \u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "managedSharedTransaction" + "_IntentDispNameKey",
        "\u53d7\u7ba1\u7406\u7684\u5171\u7528\u4ea4\u6613\u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "managedTransaction" + "_IntentDispNameKey",
        "\u53d7\u7ba1\u7406\u7684\u4ea4\u6613\u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "messageProtection" + "_IntentDispNameKey",
        "\u8a0a\u606f\u4fdd\u8b77\u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "mutualAuthentication" + "_IntentDispNameKey",
        "\u76f8\u4e92\u8a8d\u8b49\u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "noListener" + "_IntentDispNameKey",
        "\u6c92\u6709\u76e3\u807d\u5668\u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "noManagedTransaction" + "_IntentDispNameKey",
        "\u6c92\u6709\u53d7\u7ba1\u7406\u7684\u4ea4\u6613\u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "ordered" + "_IntentDispNameKey",
        "\u6309\u6392\u5e8f\u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "propagatesTransaction" + "_IntentDispNameKey",
        "\u50b3\u8f38\u4ea4\u6613\u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "serverAuthentication" + "_IntentDispNameKey",
        "\u4f3a\u670d\u5668\u8a8d\u8b49" +
      
        "",
      },
      
      
      {
        prefix + "_" + "SOAP" + "_IntentDispNameKey",
        "SOAP \u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "suspendsTransaction" + "_IntentDispNameKey",
        "\u66ab\u505c\u4ea4\u6613\u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "token" + "_IntentDispNameKey",
        "\u8a8d\u8b49\u8a18\u865f\u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "transactedOneWay" + "_IntentDispNameKey",
        "\u4ea4\u6613\u55ae\u5411\u8a2d\u8a08\u610f\u5716" +
      
        "",
      },
      
      
      {
        prefix + "_" + "sca_component" + "_PolicySetDispNameKey",
        "SCA \u5143\u4ef6\u5168\u57df\u539f\u5247\u9644\u4ef6" +
      
        "",
      },
      
      
      {
        prefix + "_" + "sca_service" + "_PolicySetDispNameKey",
        "SCA \u670d\u52d9\u5168\u57df\u539f\u5247\u9644\u4ef6" +
      
        "",
      },
      
      
      {
        prefix + "_" + "sca_reference" + "_PolicySetDispNameKey",
        "SCA \u53c3\u7167\u5168\u57df\u539f\u5247\u9644\u4ef6" +
      
        "",
      },
      
      
      {
        prefix + "_" + "ws_service" + "_PolicySetDispNameKey",
        "\u975e SCA \u670d\u52d9\u5168\u57df\u539f\u5247\u9644\u4ef6" +
      
        "",
      },
      
      
      {
        prefix + "_" + "ws_reference" + "_PolicySetDispNameKey",
        "\u975e SCA \u53c3\u7167\u5168\u57df\u539f\u5247\u9644\u4ef6" +
      
        "",
      },
      
      
  };
  
  /**
   * Overrides the superclass method that supplies key/value pairs, which is the only way this
   * bundle's rows reach the superclass.
   */
  @Override
  protected Object[][] getContents()
  {
    // Returns the static table itself rather than a copy, so callers see the rows exactly as
    // declared and in declaration order.
    return CONTENTS;
  }
}
