/*
 * Supplies Korean display text for policy, assertion template, intent and policy set entries, kept
 * as a fixed table of key and text pairs. Each key is the shared "i18n:" marker joined to the
 * bundle's qualified name, an underscore, an entry name and a suffix such as PolyDescKey,
 * PolyDispNameKey, ATDescKey, ATDispNameKey, IntentDescKey, IntentDispNameKey, PolicySetDescKey,
 * PolicySetDispNameKey or AssertionDescKey. The table is built once, when the class initializes,
 * and getContents hands that same table to the WsmMessageBundle base type. Nothing changes the
 * table after it is built, and no method call has to come before another.
 */
package oracle.wsm.resources.policydescription;

import oracle.wsm.common.logging.WsmMessageBundle;

/**
 * Subclasses WsmMessageBundle and adds no state of its own. Its only instance member is the
 * getContents override, so all of its behaviour is the table it returns plus whatever the base
 * type does with that table.
 */
public class PolicyDescriptionBundle_ko extends WsmMessageBundle
{
  /**
   * This marker starts every key in CONTENTS. A lookup key without it will not match any row, even
   * if the rest of the key is spelled correctly. Because the field is a static final String set to
   * a literal, each localeString+literal key below is a compile-time constant and is interned.
   */
  public static final String localeString =  "i18n:";
  /**
   * Holds the qualified bundle name with no locale suffix. Every key literal in CONTENTS starts
   * with this same text, followed by an underscore and the entry name. If the package or class is
   * renamed, those literals still contain the old text unless they are edited one by one.
   */
  public static final String bundleName =  "oracle.wsm.resources.policydescription.PolicyDescriptionBundle";
  /**
   * Equals "i18n:" followed by the bundle name. Each key in CONTENTS is this prefix plus an
   * underscore plus the entry name and suffix. For example, the first row's key is prefix +
   * "_oracle/wss_oam_token_client_policy_PolyDescKey". A caller that holds this prefix can build a
   * key from an entry name and a suffix without knowing how the table is laid out.
   */
  public static final String prefix =  localeString+bundleName;
  /**
   * Each inner array has exactly two elements: the key at index 0 and the Korean text at index 1.
   * The rows are grouped by purpose. Policy descriptions come first, then assertion, template,
   * intent and policy set descriptions, then display names in the same order of kinds. Different
   * keys can hold identical text; for example, the ski_basic256 and plain username token display
   * names match, so a key cannot be recovered from its text. Values are used exactly as written,
   * including any leading or trailing spaces. The field is package-private, so other classes in
   * this package can read the array directly.
   */
  static final Object[][] CONTENTS =
  {
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_oam_token_client_policy_PolyDescKey",
          "이 정책은 Oracle Access Manager 인증서를 WS-Security 헤더에 이진 보안 토큰의 일부로 삽입합니다. 인증서는 클라이언트에 의해 프로그램적으로 제공되거나 현재 JAAS(Java Authentication and Authorization Service) 주체를 통해 제공됩니다. 이 정책은 모든 SOAP 기반 클라이언트에 적용할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_oam_token_service_policy_PolyDescKey",
          "이 정책은 WS-Security 헤더의 이진 보안 토큰의 인증서를 사용하여 Oracle Access Manager ID 저장소에 대해 사용자를 인증합니다. 이 정책은 모든 SOAP 끝점에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_http_token_client_policy_PolyDescKey",
          "이 정책은 아웃바운드 클라이언트 요청의 HTTP 헤더에 인증서를 포함합니다. 인증서는 프로그램적으로 제공되거나 현재 JAAS(Java Authentication and Authorization Service) 주체를 통해 제공될 수 있습니다. 이 정책은 모든 HTTP 기반 클라이언트에 적용할 수 있습니다. 참고: 현재는 HTTP 기본 인증만 지원됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_http_token_service_policy_PolyDescKey",
          "이 정책은 HTTP 헤더의 인증서를 사용하여 구성된 ID 저장소에 대해 사용자를 인증합니다. 인증서는 HTTP의 기본, Digest 또는 인증서 방식을 통해 얻을 수 있습니다. 이 정책은 모든 HTTP 기반 끝점에 적용할 수 있습니다. 참고: 현재는 HTTP 기본 인증만 지원됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_http_token_over_ssl_service_policy_PolyDescKey",
          "이 정책은 HTTP 헤더의 인증서를 추출한 다음 구성된 ID 저장소에 대해 사용자를 인증합니다. 또한 전송 프로토콜이 HTTPS인지 확인합니다. HTTPS 이외의 전송 프로토콜로 전송된 요청은 거부됩니다. 이 정책은 모든 HTTP 기반 끝점에 적용할 수 있습니다. 참고: 현재는 HTTP 기본 인증만 지원됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_http_token_over_ssl_client_policy_PolyDescKey",
          "이 정책은 아웃바운드 클라이언트 요청의 HTTP 헤더에 인증서를 포함합니다. 인증서는 프로그램적으로 제공되거나 현재 JAAS(Java Authentication and Authorization Service) 주체를 통해 제공됩니다. 또한 아웃바운드 전송 프로토콜이 HTTPS인지도 확인하여 HTTPS가 아닌 전송 프로토콜이 사용된 경우 요청이 거부됩니다. 이 정책은 모든 HTTP 기반 클라이언트에 적용할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_kerberos_token_client_policy_PolyDescKey",
          "이 정책은 WS-Security Kerberos Token Profile v1.1 표준에 따라 WS-Security 헤더에 Kerberos 토큰을 포함합니다. Kerberos 토큰은 운영 체제에 의해 자동으로 제공되거나 JRE kinit 툴을 사용하여 수동으로 제공됩니다. 이 정책은 모든 SOAP 기반 클라이언트에 적용할 수 있으며, MIT 및 Active Directory KDC와 호환됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_kerberos_token_service_policy_PolyDescKey",
          "이 정책은 WS-Security Kerberos Token Profile v1.1 표준에 따라 수행되며, SOAP 헤더에서 Kerberos 토큰을 추출한 다음 사용자를 인증합니다. 컨테이너에 Kerberos 보안 기반 구조가 구성되어 있어야 합니다. 이 정책은 모든 SOAP 끝점에 첨부할 수 있으며, MIT 및 Active Directory KDC와 호환됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_kerberos_token_with_message_protection_client_policy_PolyDescKey",
          "이 정책은 WS-Security Kerberos Token Profile v1.1 표준에 따라 WS-Security 헤더에 Kerberos 토큰을 포함하며 Kerberos 키를 사용하여 메시지 무결성과 기밀성을 보장합니다. Kerberos 토큰은 운영 체제에 의해 자동으로 제공되거나 JRE kinit 툴을 사용하여 수동으로 제공됩니다. 이 정책은 모든 SOAP 기반 클라이언트에 적용할 수 있으며, MIT KDC와만 호환됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_kerberos_token_with_message_protection_service_policy_PolyDescKey",
          "이 정책은 WS-Security Kerberos Token Profile v1.1 표준에 따라 수행되며, SOAP 헤더에서 Kerberos 토큰을 추출한 다음 사용자를 인증하고 Kerberos 키를 사용하여 메시지 무결성과 기밀성을 보장합니다. 컨테이너에 Kerberos 보안 기반 구조가 구성되어 있어야 합니다. 이 정책은 모든 SOAP 끝점에 첨부할 수 있으며, MIT KDC와만 호환됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_username_token_client_policy_PolyDescKey",
          "이 정책은 모든 아웃바운드 SOAP 요청 메시지의 WS-Security UsernameToken 헤더에 인증서를 포함합니다. 일반 텍스트 방식만 지원됩니다. 인증서는 JAAS(Java Authentication and Authorization Service)를 통해 프로그램적으로 제공되거나 구성된 인증서 저장소에 대한 정책 참조에 의해 제공될 수 있습니다. 이 정책은 모든 SOAP 기반 클라이언트에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_username_token_service_policy_PolyDescKey",
          "이 정책은 UsernameToken WS-Security SOAP 헤더의 인증서를 사용하여 사용자를 인증합니다. 일반 텍스트 방식만 지원됩니다. 인증서는 구성된 ID 저장소에 대해 인증됩니다. 이 정책은 모든 SOAP 기반 끝점에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_username_token_with_digestpassword_client_policy_PolyDescKey",
          "이 정책은 모든 아웃바운드 SOAP 요청 메시지의 WS-Security UsernameToken 헤더에 인증서를 포함하며, Digest 방식을 사용하여 비밀번호 보안을 유지합니다. 인증서는 JAAS(Java Authentication and Authorization Service)를 통해 프로그램적으로 제공되거나 구성된 인증서 저장소에 대한 정책 참조에 의해 제공될 수 있습니다. 이 정책은 모든 SOAP 기반 클라이언트에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_username_token_with_digestpassword_service_policy_PolyDescKey",
          "이 정책은 UsernameToken WS-Security SOAP 헤더의 인증서를 사용하여 사용자를 인증하며, Digest 방식을 통해 비밀번호 보안을 유지합니다. 인증서는 구성된 ID 저장소에 대해 인증됩니다. 이 정책은 모든 SOAP 기반 끝점에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_username_token_over_ssl_client_policy_PolyDescKey",
          "이 정책은 아웃바운드 SOAP 요청 메시지의 WS-Security UsernameToken 헤더에 인증서를 포함합니다. 일반 텍스트 방식만 지원됩니다. 인증서는 현재 JAAS(Java Authentication and Authorization Service) 주체를 통해 프로그램적으로 제공되거나 구성된 인증서 저장소에 대한 정책 참조에 의해 제공될 수 있습니다. 이 정책은 또한 전송 프로토콜이 SSL 메시지 보호를 제공하는지도 확인하며, 모든 SOAP 기반 클라이언트에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_username_token_over_ssl_service_policy_PolyDescKey",
          "이 정책은 UsernameToken WS-Security SOAP 헤더의 인증서를 사용하여 구성된 ID 저장소에 대해 사용자를 인증합니다. 일반 텍스트 방식만 지원됩니다. 이 정책은 또한 전송 프로토콜이 SSL 메시지 보호를 제공하는지도 확인하며, 모든 SOAP 기반 끝점에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_message_protection_client_policy_PolyDescKey",
          "이 정책은 WS-Security v1.0 표준에 따라 아웃바운드 SOAP 요청에 대해 메시지 무결성과 기밀성을 제공합니다. WS-Security의 기본 128 비대칭 키 기술을 사용하는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 128비트 암호화를 사용합니다. 클라이언트측 키 저장소는 요청이 있을 때마다 구성되거나 보안 구성을 통해 구성됩니다. 이 정책은 요청자를 인증하거나 요청자에게 권한을 부여하지 않습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_message_protection_service_policy_PolyDescKey",
          "이 정책은 WS-Security v1.0 표준에 따라 인바운드 SOAP 요청에 대해 메시지 무결성과 기밀성을 제공합니다. 메시지는 WS-Security의 기본 128 비대칭 키 기술을 사용하여 보호되는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 128비트 암호화를 사용합니다. 키 저장소는 보안 구성을 통해 구성됩니다. 이 정책은 요청자를 인증하거나 요청자에게 권한을 부여하지 않습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_username_token_with_message_protection_client_policy_PolyDescKey",
          "이 정책은 WS-Security v1.0 표준에 따라 아웃바운드 SOAP 요청에 대해 메시지 레벨 보호(메시지 무결성 및 기밀성)와 인증을 제공합니다. WS-Security의 기본 128 비대칭 키 기술을 사용하는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 128비트 암호화를 사용합니다. 클라이언트측 키 저장소는 요청이 있을 때마다 구성되거나 보안 구성을 통해 구성됩니다. 인증서는 아웃바운드 SOAP 메시지의 WS-Security UsernameToken 헤더에 포함됩니다. 일반 텍스트 방식만 지원됩니다. 인증서는 현재 JAAS(Java Authentication and Authorization Service) 주체를 통해 프로그램적으로 제공되거나 구성된 인증서 저장소에 대한 정책 참조에 의해 제공될 수 있습니다. 이 정책은 모든 SOAP 기반 클라이언트에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_username_token_with_message_protection_service_policy_PolyDescKey",
          "이 정책은 WS-Security v1.0 표준에 따라 인바운드 SOAP 요청에 대해 메시지 레벨 보호(메시지 무결성 및 기밀성)와 인증을 수행합니다. WS-Security의 기본 128 비대칭 키 기술을 사용하는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 128비트 암호화를 사용합니다. 키 저장소는 보안 구성을 통해 구성되며, 인증은 WS-Security UsernameToken SOAP 헤더의 인증서를 사용하여 수행됩니다. 일반 텍스트 방식만 지원됩니다. 인증서는 구성된 JPS(Java 플랫폼 보안) 인증서 저장소에 대해 인증됩니다. 이 정책은 모든 SOAP 기반 끝점에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_username_token_with_message_protection_ski_basic256_client_policy_PolyDescKey",
          "이 정책은 WS-Security v1.0 표준에 따라 아웃바운드 SOAP 요청에 대해 메시지 레벨 보호(메시지 무결성 및 기밀성)와 인증을 제공합니다. WS-Security의 기본 256 비대칭 키 기술을 사용하는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 256비트 암호화를 사용합니다. 이 정책은 요청의 암호화 키와 응답의 서명 및 암호화 키에 대해 주체 키 식별자(ski) 참조 방식을 사용합니다. 클라이언트측 키 저장소는 요청이 있을 때마다 구성되거나 보안 구성을 통해 구성됩니다. 인증서는 아웃바운드 SOAP 메시지의 WS-Security UsernameToken 헤더에 포함됩니다. 일반 텍스트 방식만 지원됩니다. 인증서는 현재 JAAS(Java Authentication and Authorization Service) 주체를 통해 프로그램적으로 제공되거나 구성된 인증서 저장소에 대한 정책 참조에 의해 제공될 수 있습니다. 이 정책은 모든 SOAP 기반 클라이언트에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_username_token_with_message_protection_ski_basic256_service_policy_PolyDescKey",
          "이 정책은 WS-Security v1.0 표준에 따라 인바운드 SOAP 요청에 대해 메시지 레벨 보호(메시지 무결성 및 기밀성)와 인증을 수행합니다. WS-Security의 기본 256 비대칭 키 기술을 사용하는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 256비트 암호화를 사용합니다. 이 정책은 요청의 암호화 키와 응답의 서명 및 암호화 키에 대해 주체 키 식별자(ski) 참조 방식을 사용합니다. 키 저장소는 보안 구성을 통해 구성되며, 인증은 WS-Security UsernameToken SOAP 헤더의 인증서를 사용하여 수행됩니다. 일반 텍스트 방식만 지원됩니다. 인증서는 구성된 인증서 저장소에 대해 인증됩니다. 이 정책은 모든 SOAP 기반 끝점에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_username_id_propagation_with_msg_protection_client_policy_PolyDescKey",
          "이 정책은 WS-Security 1.0에 기술된 방식을 사용하여 아웃바운드 SOAP 요청에 대해 메시지 레벨 보호(예: 무결성 및 기밀성)와 ID 전달을 사용합니다. 메시지 보호는 WS-Security의 기본 128 비대칭 키 기술을 사용하여 제공되는데, 특히 기밀성을 위한 RSA 키 방식, 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 128비트 암호화를 사용합니다. 클라이언트측 키 저장소는 요청이 있을 때마다 구성되거나 보안 구성을 통해 구성됩니다. 인증서(사용자 이름만)는 WS-Security UsernameToken 헤더를 통해 아웃바운드 SOAP 요청 메시지에 포함되며 비밀번호는 포함되지 않습니다. 포함된 사용자 이름은 현재 JAAS 주체를 통해 프로그램적으로 제공되거나, 구성된 인증서 저장소에 대한 정책 참조에 의해 제공됩니다. 이 정책은 모든 SOAP 기반 클라이언트에 적용할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_username_id_propagation_with_msg_protection_service_policy_PolyDescKey",
          "이 정책은 WS-Security 1.0에 기술된 방식을 사용하여 인바운드 SOAP 요청에 대해 메시지 레벨 보호(예: 무결성 및 기밀성)와 ID 전달을 사용합니다. 메시지 보호는 WS-Security의 기본 128 비대칭 키 기술을 사용하여 제공되는데, 특히 기밀성을 위한 RSA 키 방식, 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 128비트 암호화를 사용합니다. 키 저장소는 보안 구성을 통해 구성됩니다. ID는 UsernameToken WS-Security SOAP 헤더를 통해 제공된 사용자 이름을 사용하여 설정됩니다. 주체는 현재 구성된 JPS 인증서 저장소에 대해 설정됩니다. 이 정책은 모든 SOAP 기반 끝점에 적용할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_x509_token_with_message_protection_client_policy_PolyDescKey",
          "이 정책은 WS-보안 1.0 표준에 따라 아웃바운드 SOAP 요청에 대해 메시지 레벨 보호 및 인증서 비밀번호 정보 생성을 제공합니다. WS-보안의 기본 128 비대칭 키 기술을 사용하는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 128비트 암호화를 사용합니다. 클라이언트측 키 저장소는 요청이 있을 때마다 구성되거나 보안 구성을 통해 구성됩니다. 인증서는 아웃바운드 SOAP 메시지의 WS-보안 이진 보안 토큰을 통해 SOAP 메시지에 포함됩니다. 이러한 인증서는 프로그램적으로 제공되거나 보안 구성을 통해 제공됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_x509_token_with_message_protection_service_policy_PolyDescKey",
          "이 정책은 WS-Security 1.0 표준에 따라 인바운드 SOAP 요청에 대해 메시지 레벨 보호 및 인증서 기반 인증을 수행합니다. WS-Security의 기본 128 비대칭 키 기술을 사용하는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 128비트 암호화를 사용합니다. 키 저장소는 보안 구성을 통해 구성됩니다. 사용자 인증은 WS-Security 이진 보안 토큰에서 인증서를 추출한 다음 해당 인증서를 구성된 ID 저장소에 대해 검증하는 방식으로 이루어집니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_with_message_protection_client_policy_PolyDescKey",
          "이 정책은 WS-Security 1.0 표준에 따라 아웃바운드 SOAP 메시지에 대해 메시지 레벨 보호 및 SAML 기반 인증을 제공합니다. WS-Security의 기본 128 비대칭 키 기술을 사용하는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 128비트 암호화를 사용합니다. 클라이언트의 키 저장소는 요청이 있을 때마다 구성되거나 보안 구성을 통해 구성됩니다. SOAP 메시지에 포함된 SAML 토큰은 발신자 보증 확인을 사용하는 SAML 기반 인증에 사용됩니다. 이러한 인증서는 프로그램적으로 제공되거나 보안 구성을 통해 제공됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_with_message_protection_service_policy_PolyDescKey",
          "이 정책은 WS-Security 1.0 표준에 따라 인바운드 SOAP 요청에 대해 메시지 레벨 보호 및 SAML 기반 인증을 수행합니다. WS-Security의 기본 128 비대칭 키 기술을 사용하는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 128비트 암호화를 사용합니다. 이 정책은 요청의 암호화 키와 응답의 서명 및 암호화 키에 대해 주체 키 식별자(ski) 참조 방식을 사용합니다. 키 저장소는 보안 구성을 통해 구성됩니다. 이 정책은 WS-Security 이진 보안 토큰에서 SAML 토큰을 추출한 다음 해당 인증서를 사용하여 구성된 ID 저장소에 대해 사용자를 검증합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_with_message_protection_ski_basic256_client_policy_PolyDescKey",
          "이 정책은 WS-Security 1.0 표준에 따라 아웃바운드 SOAP 메시지에 대해 메시지 레벨 보호 및 SAML 기반 인증을 제공합니다. WS-Security의 기본 256 비대칭 키 기술을 사용하는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 256비트 암호화를 사용합니다. 이 정책은 요청의 암호화 키와 응답의 서명 및 암호화 키에 대해 주체 키 식별자(ski) 참조 방식을 사용합니다. 클라이언트의 키 저장소는 요청이 있을 때마다 구성되거나 보안 구성을 통해 구성됩니다. SOAP 메시지에 포함된 SAML 토큰은 발신자 보증 확인을 사용하는 SAML 기반 인증에 사용됩니다. 이러한 인증서는 프로그램적으로 제공되거나 보안 구성을 통해 제공됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_with_message_protection_ski_basic256_service_policy_PolyDescKey",
          "이 정책은 WS-Security 1.0 표준에 따라 인바운드 SOAP 요청에 대해 메시지 레벨 보호 및 SAML 기반 인증을 수행합니다. WS-Security의 기본 256 비대칭 키 기술을 사용하는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 256비트 암호화를 사용합니다. 키 저장소는 보안 구성을 통해 구성됩니다. 이 정책은 WS-Security 이진 보안 토큰에서 SAML 토큰을 추출한 다음 해당 인증서를 사용하여 구성된 ID 저장소에 대해 사용자를 검증합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_hok_token_with_message_protection_client_policy_PolyDescKey",
          "이 정책은 WS-Security 1.0 표준에 따라 아웃바운드 SOAP 메시지에 대해 메시지 레벨 보호 및 SAML 키 소유자 기반 인증을 제공합니다. WS-Security의 기본 128 비대칭 키 기술을 사용하는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 128비트 암호화를 사용합니다. 클라이언트측 키 저장소는 요청이 있을 때마다 구성되거나 보안 구성을 통해 구성됩니다. SOAP 메시지에 포함된 SAML 토큰은 발신자 보증 확인을 사용하는 SAML 기반 인증에 사용됩니다. 이러한 인증서는 프로그램적으로 제공되거나 보안 구성을 통해 제공됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_hok_token_with_message_protection_service_policy_PolyDescKey",
          "이 정책은 WS-Security 1.0 표준에 따라 인바운드 SOAP 요청에 대해 메시지 레벨 보호 및 SAML 키 소유자 기반 인증을 수행합니다. WS-Security의 기본 128 비대칭 키 기술을 사용하는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 128비트 암호화를 사용합니다. 키 저장소는 보안 구성을 통해 구성됩니다. 이 정책은 WS-Security 이진 보안 토큰에서 SAML 토큰을 추출한 다음 해당 인증서를 사용하여 구성된 ID 저장소에 대해 사용자를 검증합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_with_message_integrity_client_policy_PolyDescKey",
          "이 정책은 WS-Security 1.0 표준에 따라 아웃바운드 SOAP 메시지에 대해 메시지 레벨 무결성 보호 및 SAML 기반 인증을 제공합니다. WS-Security의 기본 128 비대칭 키 기술을 사용하며 메시지 무결성을 위한 SHA-1 해싱 알고리즘을 사용합니다. 클라이언트측 키 저장소는 요청이 있을 때마다 구성되거나 보안 구성을 통해 구성됩니다. SOAP 메시지에 포함된 SAML 토큰은 발신자 보증 확인을 사용하는 SAML 기반 인증에 사용됩니다. 이러한 인증서는 프로그램적으로 제공되거나 보안 구성을 통해 제공됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_with_message_integrity_service_policy_PolyDescKey",
          "이 정책은 WS-Security 1.0 표준에 따라 인바운드 SOAP 요청에 대해 메시지 레벨 무결성 보호 및 SAML 기반 인증을 제공합니다. WS-Security의 기본 128 비대칭 키 기술을 사용하며 메시지 무결성을 위한 SHA-1 해싱 알고리즘을 사용합니다. 키 저장소는 보안 구성을 통해 구성됩니다. 이 정책은 WS-Security 이진 보안 토큰에서 SAML 토큰을 추출한 다음 해당 인증서를 사용하여 구성된 ID 저장소에 대해 사용자를 검증합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_client_policy_PolyDescKey",
          "이 정책은 아웃바운드 SOAP 요청 메시지에 SAML 토큰을 포함합니다. SAML 토큰은 자동으로 생성됩니다. 발행자 이름과 주체 이름은 프로그램적으로 제공되거나 현재 JAAS(Java Authentication and Authorization Service) 주체를 통해 제공됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_service_policy_PolyDescKey",
          "이 정책은 WS-Security SOAP 헤더의 SAML 토큰에 제공된 인증서를 사용하여 사용자를 인증합니다. SAML 토큰의 인증서는 SAML 로그인 모듈에 대해 인증됩니다. 이 정책은 모든 SOAP 기반 끝점에 적용할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_saml_token_over_ssl_client_policy_PolyDescKey",
          "이 정책은 아웃바운드 SOAP 요청 메시지에 SAML 토큰을 포함합니다. SAML 토큰은 자동으로 생성됩니다. 발행자 이름과 주체 이름은 프로그램적으로 제공되거나 현재 JAAS(Java Authentication and Authorization Service) 주체를 통해 제공됩니다. 이 정책은 또한 전송 프로토콜이 SSL 메시지 보호를 제공하는지도 확인하며, 모든 SOAP 기반 클라이언트에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_saml_token_over_ssl_service_policy_PolyDescKey",
          "이 정책은 WS-Security SOAP 헤더의 SAML 토큰에 제공된 인증서를 사용하여 사용자를 인증합니다. SAML 토큰의 인증서는 SAML 로그인 모듈에 대해 인증됩니다. 이 정책은 전송 프로토콜이 SSL 메시지 보호를 제공하는지 확인하며, 모든 SOAP 기반 끝점에 적용할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_saml_token_bearer_over_ssl_client_policy_PolyDescKey",
          "이 정책은 아웃바운드 SOAP 요청 메시지에 SAML 토큰을 포함합니다. 확인 메소드 'Bearer'를 사용하는 SAML 토큰이 자동으로 생성됩니다. 발행자 이름과 주체 이름은 프로그램적으로 제공되거나 현재 JAAS(Java Authentication and Authorization Service) 주체를 통해 제공됩니다. 이 정책은 또한 전송 프로토콜이 SSL 메시지 보호를 제공하는지도 확인하며, 모든 SOAP 기반 클라이언트에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_saml_token_bearer_over_ssl_service_policy_PolyDescKey",
          "이 정책은 WS-Security SOAP 헤더의 확인 메소드 'Bearer'를 사용하는 SAML 토큰에 제공된 인증서를 사용하여 사용자를 인증합니다. SAML 토큰의 인증서는 SAML 로그인 모듈에 대해 인증됩니다. 이 정책은 전송 프로토콜이 SSL 메시지 보호를 제공하는지 확인하며, 모든 SOAP 기반 끝점에 적용할 수 있습니다. "
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_saml_token_with_message_protection_client_policy_PolyDescKey",
          "이 정책은 WS-Security 1.1 표준에 따라 아웃바운드 SOAP 요청에 대해 메시지 레벨 보호 및 SAML 기반 인증을 제공합니다. 메시지는 WS-Security의 기본 128 대칭 키 기술을 사용하여 보호되는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 128비트 암호화를 사용합니다. 클라이언트의 키 저장소는 요청이 있을 때마다 구성되거나 보안 구성을 통해 구성됩니다. SOAP 메시지에 포함된 SAML 토큰은 발신자 보증 확인을 사용하는 SAML 기반 인증에 사용됩니다. 이러한 인증서는 프로그램적으로 제공되거나 보안 구성을 통해 제공됩니다. 이 정책은 모든 SOAP 기반 클라이언트에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_saml_token_with_message_protection_service_policy_PolyDescKey",
          "이 정책은 WS-Security 1.1 표준에 따라 인바운드 SOAP 요청에 대해 메시지 레벨 보호(예: 메시지 무결성 및 메시지 기밀성) 및 SAML 기반 인증을 수행합니다. 메시지는 WS-Security의 기본 128 대칭 키 기술을 사용하여 보호되는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 128비트 암호화를 사용합니다. 키 저장소는 보안 구성을 통해 구성됩니다. 이 정책은 WS-Security 이진 보안 토큰에서 SAML 토큰을 추출한 다음 해당 인증서를 사용하여 구성된 ID 저장소에 대해 사용자를 검증합니다. 이 정책은 모든 SOAP 기반 끝점에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_saml_token_identity_switch_with_message_protection_client_policy_PolyDescKey",
          "이 정책은 WS-Security 1.1 표준에 따라 아웃바운드 SOAP 요청에 대해 메시지 레벨 보호 및 SAML 기반 인증을 제공합니다. 메시지는 WS-Security의 기본 128 대칭 키 기술을 사용하여 보호되는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 128비트 암호화를 사용합니다. 클라이언트의 키 저장소는 요청이 있을 때마다 구성되거나 보안 구성을 통해 구성됩니다. SOAP 메시지에 포함된 SAML 토큰은 발신자 보증 확인을 사용하는 SAML 기반 인증에 사용됩니다. 이러한 인증서는 프로그램적으로 제공되거나 보안 구성을 통해 제공됩니다. 이 정책은 인증된 주체를 기반으로 하는 ID가 아닌 다른 ID를 전달하여 동적 ID 전환을 수행합니다. 이 정책은 모든 SOAP 기반 클라이언트에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_message_protection_client_policy_PolyDescKey",
          "이 정책은 WS-Security 1.1 표준에 따라 아웃바운드 SOAP 요청에 대해 메시지 무결성과 기밀성을 제공합니다. WS-Security의 기본 128 대칭 키 기술을 사용하여 보호되는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 128비트 암호화를 사용합니다. 클라이언트측 키 저장소는 요청이 있을 때마다 구성되거나 보안 구성을 통해 구성됩니다. 이 정책은 요청자를 인증하거나 요청자에게 권한을 부여하지 않습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_message_protection_service_policy_PolyDescKey",
          "이 정책은 WS-Security 1.1 표준에 따라 인바운드 SOAP 요청에 대해 메시지 무결성과 기밀성을 제공합니다. 메시지는 WS-Security의 기본 128 대칭 키 기술을 사용하여 보호되는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 128비트 암호화를 사용합니다. 키 저장소는 보안 구성을 통해 구성됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_username_token_with_message_protection_client_policy_PolyDescKey",
          "이 정책은 WS-Security 1.1 표준에 따라 아웃바운드 SOAP 요청에 대해 메시지 레벨 보호 및 인증을 제공합니다. 메시지는 WS-Security의 기본 128 대칭 키 기술을 사용하여 보호되는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 128비트 암호화를 사용합니다. 클라이언트측 키 저장소는 요청이 있을 때마다 구성되거나 보안 구성을 통해 구성됩니다. 인증서는 아웃바운드 SOAP 요청 메시지의 WS-Security UsernameToken 헤더에 포함됩니다. 일반 텍스트 방식만 지원됩니다. 인증서는 현재 JAAS(Java Authentication and Authorization Service) 주체를 통해 프로그램적으로 제공되거나 구성된 인증서 저장소에 대한 정책 참조에 의해 제공됩니다. 이 정책은 모든 SOAP 기반 클라이언트에 첨부할 수 있습니다. "
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_username_token_with_message_protection_service_policy_PolyDescKey",
          "이 정책은 WS-Security 1.1 표준에 따라 인바운드 SOAP 요청에 대해 메시지 레벨 보호(예: 메시지 무결성 및 메시지 기밀성) 및 인증을 수행합니다. 메시지는 WS-Security의 기본 128 대칭 키 기술을 사용하여 보호되는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 128비트 암호화를 사용합니다. 키 저장소는 보안 구성을 통해 구성됩니다. 인증서는 UsernameToken WS-Security SOAP 헤더를 통해 제공됩니다. 일반 텍스트 방식만 지원됩니다. 인증서는 구성된 JPS(Java 플랫폼 보안) ID 저장소에 대해 인증됩니다. 이 정책은 모든 SOAP 기반 끝점에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_x509_token_with_message_protection_client_policy_PolyDescKey",
          "이 정책은 WS-Security 1.1 표준에 따라 아웃바운드 SOAP 요청에 대해 메시지 레벨 보호 및 인증서 기반 인증을 제공합니다. 메시지는 WS-Security의 기본 128 대칭 키 기술을 사용하여 보호되는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 128비트 암호화를 사용합니다. 클라이언트측 키 저장소는 요청이 있을 때마다 구성되거나 보안 구성을 통해 구성됩니다. 인증서는 SOAP 메시지의 WS-Security 이진 보안 토큰에 포함됩니다. 이러한 인증서는 프로그램적으로 제공되거나 보안 구성을 통해 제공됩니다. "
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_x509_token_with_message_protection_service_policy_PolyDescKey",
          "이 정책은 WS-Security 1.1 표준에 따라 인바운드 SOAP 요청에 대해 메시지 레벨 보호 및 인증서 기반 인증을 수행합니다. 메시지는 WS-Security의 기본 128 대칭 키 기술을 사용하여 보호되는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 128비트 암호화를 사용합니다. 키 저장소는 보안 구성을 통해 구성됩니다. 인증서는 WS-Security 이진 보안 토큰 헤더에서 추출되며, 구성된 ID 저장소에 대해 검증됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/binding_authorization_permitall_policy_PolyDescKey",
          "이 정책은 인증된 주체를 기반으로 하는 단순 롤 기반 권한 부여 정책의 특별한 사례로서, 롤이 있는 모든 사용자를 허용합니다. 이 정책은 주체가 설정되어 있는 인증 정책을 따라야 하며, 모든 SOAP 기반 끝점에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/binding_authorization_denyall_policy_PolyDescKey",
          "이 정책은 인증된 주체를 기반으로 하는 단순 롤 기반 권한 부여 정책의 특별한 사례로서, 롤이 있는 모든 사용자를 거부합니다. 이 정책은 주체가 설정되어 있는 인증 정책을 따라야 하며, 모든 SOAP 기반 끝점에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/binding_permission_authorization_policy_PolyDescKey",
          "이 정책은 인증된 주체를 기반으로 하는 단순 권한 기반 권한 부여 정책의 특별한 사례로서, 주체가 웹 서비스에 대한 작업을 호출할 수 있는 권한을 가지고 있는지 확인합니다. 이 정책은 주체가 설정되어 있는 인증 정책을 따라야 하며, 모든 SOAP 기반 끝점에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/component_authorization_permitall_policy_PolyDescKey",
          "이 정책은 인증된 주체를 기반으로 하는 단순 롤 기반 권한 부여 정책의 특별한 사례로서, 주체가 리소스에 대해 지정된 작업을 호출할 수 있는 권한을 가지고 있는지 확인합니다. 이 정책은 주체가 설정되어 있는 인증 정책을 따라야 하며, 모든 SCA 구성 요소에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/component_permission_authorization_policy_PolyDescKey",
          "이 정책은 인증된 주체를 기반으로 하는 단순 권한 기반 권한 부여 정책의 특별한 사례로서, 주체가 웹 서비스에 대한 작업을 호출할 수 있는 권한을 가지고 있는지 확인합니다. 이 정책은 주체가 설정되어 있는 인증 정책을 따라야 하며, 모든 SCA 구성 요소에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/component_authorization_denyall_policy_PolyDescKey",
          "이 정책은 인증된 주체를 기반으로 하는 단순 롤 기반 권한 부여 정책의 특별한 사례로서, 롤이 있는 모든 사용자를 거부합니다. 이 정책은 주체가 설정되어 있는 인증 정책을 따라야 하며, 모든 SCA 구성 요소에 첨부할 수 있습니다. "
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wsaddr_policy_PolyDescKey",
          "이 정책은 플랫폼에서 W3C 2005 Final WS-Addressing Policy 표준을 따르는 WS-Addressing 헤더가 인바운드 메시지에 있는지 확인하도록 합니다. 또한 아웃바운드 SOAP 메시지에 WS-Addressing 헤더가 포함되도록 합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/log_policy_PolyDescKey",
          "이 정책은 요청, 응답 및 오류 메시지가 메시지 로그로 전송되도록 합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wsmtom_policy_PolyDescKey",
          "이 MTOM(Message Transmission Optimization Mechanism) 정책은 MTOM 형식이 아닌 인바운드 메시지를 거부하고 아웃바운드 메시지가 MTOM 형식인지 확인합니다. MTOM은 SOAP 1.2 및 SOAP 1.1 바인딩 각각에 대해 http://www.w3.org/TR/2005/REC-soap12-mtom-20050125/ 및 http://www.w3.org/Submission/2006/SUBM-soap11mtom10-20060405/ 사양을 참조합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wsrm10_policy_PolyDescKey",
          "이 정책은 Web Services Reliable Messaging 프로토콜 버전 1.0을 지원하며, 모든 SOAP 기반 클라이언트나 끝점에 첨부할 수 있습니다. 이 기능을 완전히 지원하려면 추가로 프로그래밍해야 합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wsrm11_policy_PolyDescKey",
          "이 정책은 Web Services Reliable Messaging 프로토콜 버전 1.1을 지원하며, 모든 SOAP 기반 클라이언트나 끝점에 첨부할 수 있습니다. 이 기능을 완전히 지원하려면 추가로 프로그래밍해야 합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_saml_or_username_token_with_message_protection_service_policy_PolyDescKey",
          "이 정책은 WS-Security 1.1 표준에 따라 인바운드 SOAP 요청에 대해 메시지 레벨 보호(예: 메시지 무결성 및 메시지 기밀성) 및 인증을 수행합니다. 메시지는 WS-Security의 기본 128 대칭 키 기술을 사용하여 보호되는데, 특히 메시지 기밀성을 위한 RSA 키 방식, 메시지 무결성을 위한 SHA-1 해싱 알고리즘 및 AES 128비트 암호화를 사용합니다. 키 저장소는 보안 구성을 통해 구성됩니다. 이 정책은 WS-Security 이진 보안 토큰에서 SAML 토큰을 추출하거나 UsernameToken WS-Security SOAP 헤더를 통해 제공된 인증서를 추출한 다음 해당 인증서를 사용하여 구성된 ID 저장소에 대해 사용자를 검증합니다. UsernameToken에 대해서는 일반 텍스트 방식만 지원됩니다. 이 정책은 모든 SOAP 기반 끝점에 첨부할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_saml_or_username_token_over_ssl_service_policy_PolyDescKey",
          "이 정책은 WS-Security SOAP 헤더의 SAML 토큰 또는 UsernameToken WS-Security SOAP 헤더에 제공된 인증서를 사용하여 사용자를 인증합니다. SAML 토큰의 인증서는 SAML 로그인 모듈에 대해 인증되지만, UsernameToken의 인증서는 구성된 ID 저장소에 대해 인증됩니다. UsernameToken에 대해서는 일반 텍스트 방식만 지원됩니다. 이 정책은 전송 프로토콜이 SSL 메시지 보호를 제공하는지 확인하며, 모든 SOAP 기반 끝점에 적용할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/no_addressing_policy_PolyDescKey",
          " 이 정책을 통해 전역적으로 첨부된 WS 어드레싱 정책을 손쉽게 사용 안함으로 설정할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/no_authentication_service_policy_PolyDescKey",
          "이 정책을 통해 전역적으로 첨부된 인증 정책을 손쉽게 사용 안함으로 설정할 수 있습니다. 여기에는 인증 검증과 기타 검증을 포함하는 전역 정책을 사용 안함으로 설정하는 것이 포함됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/no_authentication_client_policy_PolyDescKey",
          "이 정책을 통해 전역적으로 첨부된 인증 정책을 손쉽게 사용 안함으로 설정할 수 있습니다. 여기에는 인증 검증과 기타 검증을 포함하는 전역 정책을 사용 안함으로 설정하는 것이 포함됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/no_authorization_component_policy_PolyDescKey",
          " 이 정책을 통해 전역적으로 첨부된 권한 부여 정책을 손쉽게 사용 안함으로 설정할 수 있습니다. 여기에는 권한 부여 검증과 기타 검증을 포함하는 전역 정책을 사용 안함으로 설정하는 것이 포함됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/no_authorization_service_policy_PolyDescKey",
          " 이 정책을 통해 전역적으로 첨부된 권한 부여 정책을 손쉽게 사용 안함으로 설정할 수 있습니다. 여기에는 권한 부여 검증과 기타 검증을 포함하는 전역 정책을 사용 안함으로 설정하는 것이 포함됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/no_messageprotection_service_policy_PolyDescKey",
          " 이 정책을 통해 전역적으로 첨부된 메시지 보호 정책을 손쉽게 사용 안함으로 설정할 수 있습니다. 여기에는 메시지 보호 검증과 기타 검증을 포함하는 전역 정책을 사용 안함으로 설정하는 것이 포함됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/no_messageprotection_client_policy_PolyDescKey",
          " 이 정책을 통해 전역적으로 첨부된 메시지 보호 정책을 손쉽게 사용 안함으로 설정할 수 있습니다. 여기에는 메시지 보호 검증과 기타 검증을 포함하는 전역 정책을 사용 안함으로 설정하는 것이 포함됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/no_mtom_policy_PolyDescKey",
          " 이 정책을 통해 전역적으로 첨부된 WS Mtom 정책을 손쉽게 사용 안함으로 설정할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/no_wsrm_policy_PolyDescKey",
          " 이 정책을 통해 전역적으로 첨부된 WS RM 정책을 손쉽게 사용 안함으로 설정할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wsrm10_policy_RMAssertion_AssertionDescKey",
          "이 검증은 Web Services Reliable Messaging 프로토콜 버전 1.0을 사용할 수 있도록 합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wsrm11_policy_RMAssertion_AssertionDescKey",
          "이 검증은 Web Services Reliable Messaging 프로토콜 버전 1.1을 사용할 수 있도록 합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/binding_authorization_template_ATDescKey",
          "핵심 웹 서비스 구성 요소에 대한 롤 기반 권한 부여입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/binding_permission_authorization_template_ATDescKey",
          "핵심 웹 서비스 구성 요소에 대한 권한 기반 권한 부여입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/component_authorization_template_ATDescKey",
          "패브릭 구성 요소에 대한 롤 기반 권한 부여입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/component_permission_authorization_template_ATDescKey",
          "패브릭 구성 요소에 대한 권한 기반 권한 부여입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_oam_token_client_template_ATDescKey",
          "OAM 인증을 위한 SOAP 바인딩 레벨 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_oam_token_service_template_ATDescKey",
          "OAM 인증을 위한 SOAP 바인딩 레벨 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_http_token_client_template_ATDescKey",
          "HTTP 인증을 위한 SOAP 바인딩 레벨 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_http_token_service_template_ATDescKey",
          "HTTP 인증을 위한 SOAP 바인딩 레벨 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_http_token_over_ssl_client_template_ATDescKey",
          "HTTP 인증을 위한 SOAP 바인딩 레벨 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_http_token_over_ssl_service_template_ATDescKey",
          "HTTP 인증을 위한 SOAP 바인딩 레벨 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_kerberos_token_client_template_ATDescKey",
          "Kerberos 인증을 위한 SOAP 바인딩 레벨 서비스 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_kerberos_token_service_template_ATDescKey",
          "Kerberos 인증을 위한 SOAP 바인딩 레벨 서비스 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_kerberos_token_with_message_protection_client_template_ATDescKey",
          "메시지 보호를 사용하는 Kerberos 인증을 위한 SOAP 바인딩 레벨 서비스 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_kerberos_token_with_message_protection_service_template_ATDescKey",
          "메시지 보호를 사용하는 Kerberos 인증을 위한 SOAP 바인딩 레벨 서비스 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/security_log_policy_ATDescKey",
          "바인딩 또는 구성 요소에 첨부할 수 있는 보안 로깅 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_username_token_client_template_ATDescKey",
          "사용자 이름 인증을 위한 SOAP 바인딩 레벨 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_username_token_service_template_ATDescKey",
          "사용자 이름 인증을 위한 서비스 SOAP 바인딩 레벨 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_username_token_over_ssl_client_template_ATDescKey",
          "SSL 메시지 보호를 사용하는 단순 사용자 이름 인증을 위한 SOAP 바인딩 레벨 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_username_token_over_ssl_service_template_ATDescKey",
          "SSL 메시지 보호를 사용하는 단순 사용자 이름 인증을 위한 SOAP 바인딩 레벨 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_message_protection_client_template_ATDescKey",
          "WS-Security 1.0 인증서 사용(익명)입니다. Basic128을 사용하여 메시지 보호를 제공합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_message_protection_service_template_ATDescKey",
          "WS-Security 1.0 인증서 사용(익명)입니다. Basic128을 사용하여 메시지 보호를 제공합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_username_token_with_message_protection_client_template_ATDescKey",
          "WS-Security 1.0 인증서 사용(사용자 이름)입니다. Basic128을 사용하여 인증 및 메시지 보호를 제공합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_username_token_with_message_protection_service_template_ATDescKey",
          "WS-Security 1.0 인증서 사용(사용자 이름)입니다. Basic128을 사용하여 인증 및 메시지 보호를 제공합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_x509_token_with_message_protection_client_template_ATDescKey",
          "WS-Security 1.0 인증서 사용(상호 인증)입니다. Basic128을 사용하여 메시지 보호를 제공합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_x509_token_with_message_protection_service_template_ATDescKey",
          "WS-Security 1.0 인증서 사용(상호 인증)입니다. Basic128을 사용하여 메시지 보호를 제공합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_with_message_protection_client_template_ATDescKey",
          "WS-Security 1.0 인증서 사용(SAML)입니다. Basic128을 사용하여 인증 및 메시지 보호를 제공합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_with_message_protection_service_template_ATDescKey",
          "WS-Security 1.0 인증서 사용(SAML)입니다. Basic128을 사용하여 인증 및 메시지 보호를 제공합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_client_template_ATDescKey",
          "SAML 인증을 위한 SOAP 바인딩 레벨 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_service_template_ATDescKey",
          "SAML 인증을 위한 SOAP 바인딩 레벨 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_hok_token_with_message_protection_client_template_ATDescKey",
          "WS-보안 1.0 인증서 사용(SAML Holer-Of-Key)입니다. Basic128을 사용하여 인증 및 메시지 보호를 제공합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_hok_token_with_message_protection_service_template_ATDescKey",
          "WS-보안 1.0 인증서 사용(SAML Holer-Of-Key)입니다. Basic128을 사용하여 인증 및 메시지 보호를 제공합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_saml_token_over_ssl_client_template_ATDescKey",
          "SSL 메시지 보호를 사용하는 SAML 인증을 위한 SOAP 바인딩 레벨 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_saml_token_over_ssl_service_template_ATDescKey",
          "SSL 메시지 보호를 사용하는 SAML 인증을 위한 SOAP 바인딩 레벨 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_saml_token_bearer_over_ssl_client_template_ATDescKey",
          "SSL 메시지 보호를 사용하는 SAML 인증(확인 메소드: bearer)을 위한 SOAP 바인딩 레벨 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_saml_token_bearer_over_ssl_service_template_ATDescKey",
          "SSL 메시지 보호를 사용하는 SAML 인증(확인 메소드: bearer)을 위한 SOAP 바인딩 레벨 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_saml_token_with_message_protection_client_template_ATDescKey",
          "WS-Security 1.1 인증서 사용(SAML)입니다. Basic128을 사용하여 SAML 기반 인증 및 메시지 보호를 제공합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_saml_token_with_message_protection_service_template_ATDescKey",
          "WS-Security 1.1 인증서 사용(SAML)입니다. Basic128을 사용하여 SAML 기반 인증 및 메시지 보호를 제공합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_message_protection_client_template_ATDescKey",
          "WS-Security 1.1 인증서 사용(익명)입니다. Basic256을 사용하여 메시지 보호를 제공합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_message_protection_service_template_ATDescKey",
          "WS-Security 1.1 인증서 사용(익명)입니다. Basic128을 사용하여 메시지 보호를 제공합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_username_token_with_message_protection_client_template_ATDescKey",
          "WS-Security 1.1 인증서 사용(사용자 이름)입니다. Basic256을 사용하여 인증 및 메시지 보호를 제공합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_username_token_with_message_protection_service_template_ATDescKey",
          "WS-Security 1.1 인증서 사용(사용자 이름)입니다. Basic128을 사용하여 인증 및 메시지 보호를 제공합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_x509_token_with_message_protection_client_template_ATDescKey",
          "WS-Security 1.1 인증서 사용(상호 인증)입니다. Basic128을 사용하여 메시지 보호를 제공합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_x509_token_with_message_protection_service_template_ATDescKey",
          "WS-Security 1.1 인증서 사용(상호 인증)입니다. Basic128을 사용하여 메시지 보호를 제공합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/log_template_ATDescKey",
          "바인딩 또는 구성 요소에 첨부할 수 있는 로깅 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/security_log_template_ATDescKey",
          "바인딩 또는 구성 요소에 첨부할 수 있는 로깅 정책입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_anonymous_IntentDescKey",
          "바인딩을 통한 통신의 경우 서버 또는 클라이언트 인증이 필요하지 않습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_asyncInvocation_IntentDescKey",
          "지금 전송 중인 인터페이스에 대한 요청/응답 작업이 \"장기 실행 중\"이므로 두 개의 개별 메시지 전송으로 처리해야 됨을 나타냅니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_atLeastOnce_IntentDescKey",
          "이 인텐트는 클라이언트에서 보낸 메시지가 항상 구성 요소에 전달된다는 것을 나타내는 데 사용됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_atMostOnce_IntentDescKey",
          "이 인텐트는 클라이언트에서 성공적으로 보낸 메시지가 두 번 이상 구성 요소에 전달되지 않았음을 나타내는 데 사용됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_authentication_IntentDescKey",
          "이전을 지원하기 위한 편의적인 인텐트입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_authorization_IntentDescKey",
          "클라이언트가 서비스를 사용할 수 있도록 보장합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_clientAuthentication_IntentDescKey",
          "바인딩을 통한 통신을 수행하려면 서버에서 클라이언트를 인증해야 합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_confidentiality_IntentDescKey",
          "바인딩을 통한 통신을 수행하면 인증되지 않은 사용자가 메시지를 읽을 수 없습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_exactlyOnce_IntentDescKey",
          "이 프로파일 인텐트는 클라이언트에서 보낸 메시지가 항상 구성 요소에 전달된다는 것을 나타내는 데 사용됩니다. 또한 중복된 메시지는 구성 요소에 전달되지 않음을 나타냅니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_immediateOneWay_IntentDescKey",
          "참조의 경우 클라이언트 트랜잭션에 관계없이 단방향 호출 메시지가 즉시 전송됨을 나타냅니다. 서비스의 경우 대상 서비스 트랜잭션에 관계없이 단방향 호출이 즉시 수신됨을 나타냅니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_integrity_IntentDescKey",
          "바인딩을 통한 통신을 수행하면 클라이언트와 서비스 간에 전송된 메시지의 변조를 방지할 수 있습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_JMS_IntentDescKey",
          "메시지가 JMS API를 통해 전달 및 수신되도록 합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_managedSharedTransaction_IntentDescKey",
          "구성 요소에 managedTransaction.global 및 propagatesTransactions 인텐트가 필요함을 나타내는 데 사용됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_managedTransaction_IntentDescKey",
          "구성 요소를 실행하려면 관리 트랜잭션 환경이 필요합니다. 필요한 관리 트랜잭션의 특정 유형에는 제한이 없습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_managedTransaction.global_IntentDescKey",
          "managedTransaction.global로 표시된 구성 요소의 경우 클라이언트에서 전달된 트랜잭션을 사용하거나 새 트랜잭션을 시작한 다음 완료하여 구성 요소에 메소드를 할당하기 전에 전역 트랜잭션이 존재해야 합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_managedTransaction.local_IntentDescKey",
          "managedTransaction.local로 표시된 구성 요소는 SCA 런타임에 의해 시작 및 종료되는 LTC(Local Transaction Containment) 내에서 실행되어야 합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_messageProtection_IntentDescKey",
          "메시지를 무단으로 읽거나 수정하지 못하도록 보호합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_mutualAuthentication_IntentDescKey",
          "바인딩을 통한 통신을 수행하려면 클라이언트와 서버가 서로를 인증해야 합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_noListener_IntentDescKey",
          "이 인텐트는 참조에만 사용할 수 있으며, 클라이언트가 새로운 인바운드 접속을 처리할 수 없음을 나타냅니다. 응답 또는 콜백이 클라이언트와 서버 간 접속의 백엔드를 통과하도록 또는 클라이언트가 메시지가 있는지 서버를 폴링하도록 바인딩 및 콜백 바인딩이 구성됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_noManagedTransaction_IntentDescKey",
          "noManagedTransaction으로 표시된 구성 요소는 관리 트랜잭션 없이 실행되어야 하며, 이때 전역 트랜잭션 또는 LTC에서도 실행되어서는 안됩니다. 호스팅 SCA 런타임에 전달되는 트랜잭션은 noManagedtransaction으로 표시된 구성 요소 대신 호스팅 런타임에 의해 조인되지 않습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_ordered_IntentDescKey",
          "이 인텐트는 모든 메시지가 클라이언트에서 전송한 순서대로 구성 요소에 전달된다는 것을 나타내는 데 사용됩니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_propagatesTransaction_IntentDescKey",
          "propagatesTransaction으로 표시된 서비스는 전달된 (클라이언트) 트랜잭션에서 할당되므로 서비스 바인딩은 트랜잭션 컨텍스트를 수신할 수 있어야 합니다. propagatesTransaction으로 표시된 참조는 해당 참조가 요청-응답 상호 작용에 사용될 때 클라이언트가 실행되는 트랜잭션 컨텍스트를 전달하므로 propagatesTransaction으로 표시된 참조의 바인딩은 트랜잭션 컨텍스트를 전달할 수 있어야 합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_serverAuthentication_IntentDescKey",
          "바인딩을 통한 통신을 수행하려면 클라이언트에서 서버를 인증해야 합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_SOAP_IntentDescKey",
          "SOAP 메시징 모델이 메시지 전달에 사용되도록 지정합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_suspendsTransaction_IntentDescKey",
          "suspendsTransaction으로 표시된 서비스는 전달된 (클라이언트) 트랜잭션에서 할당되지 않습니다. suspendsTransaction로 표시된 참조는 해당 참조가 사용될 때 클라이언트가 실행되는 트랜잭션 컨텍스트를 전달하지 않습니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_token_IntentDescKey",
          "인증 시 토큰을 제공해야 함을 나타냅니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_token.custom_IntentDescKey",
          "인증 시 사용자 정의 토큰을 제공해야 함을 나타냅니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_token.kerberos_IntentDescKey",
          "인증 시 Kerberos 토큰을 제공해야 함을 나타냅니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_token.samlBearer_IntentDescKey",
          "인증 시 bearer 확인을 사용하는 SAML 토큰을 사용해야 함을 나타냅니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_token.samlHolderOfKey_IntentDescKey",
          "인증 시 Holder-Of-Key 확인을 사용하는 SAML 토큰을 사용해야 함을 나타냅니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_token.samlSenderVouches_IntentDescKey",
          "인증 시 발신자 보증 확인을 사용하는 SAML 토큰을 사용해야 함을 나타냅니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_token.usernameNoPassword_IntentDescKey",
          "인증 시 비밀번호 없이 사용자 이름 토큰을 사용해야 함을 나타냅니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_token.usernamePassword_IntentDescKey",
          "인증 시 비밀번호와 함께 사용자 이름 토큰을 사용해야 함을 나타냅니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_token.x509_IntentDescKey",
          "인증 시 X.509 토큰을 제공해야 함을 나타냅니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_transactedOneWay_IntentDescKey",
          "transactedOneWay로 표시된 참조의 경우 단방향 호출 메시지가 클라이언트 전역 트랜잭션의 일부로 트랜잭션됩니다. transactedOneWay로 표시된 서비스의 경우 서비스의 전역 트랜잭션에서 트랜잭션 방식으로 전송 바인딩에서 단방향 호출 메시지를 수신합니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_sca_component_PolicySetDescKey",
          "모든 SCA 구성 요소에 전역적으로 첨부된 정책 집합입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_sca_service_PolicySetDescKey",
          "모든 SCA 서비스에 전역적으로 첨부된 정책 집합입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_sca_reference_PolicySetDescKey",
          "모든 SCA 참조에 전역적으로 첨부된 정책 집합입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_ws_service_PolicySetDescKey",
          "모든 비SCA 서비스에 전역적으로 첨부된 정책 집합입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_ws_reference_PolicySetDescKey",
          "모든 비SCA 참조에 전역적으로 첨부된 정책 집합입니다."
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_oam_token_client_policy_PolyDispNameKey",
          "Wss OAM 토큰 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_oam_token_service_policy_PolyDispNameKey",
          "Wss OAM 토큰 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_http_token_client_policy_PolyDispNameKey",
          "Wss HTTP 토큰 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_http_token_service_policy_PolyDispNameKey",
          "Wss HTTP 토큰 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_http_token_over_ssl_service_policy_PolyDispNameKey",
          "SSL을 통한 Wss HTTP 토큰 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_http_token_over_ssl_client_policy_PolyDispNameKey",
          "SSL을 통한 Wss HTTP 토큰 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_kerberos_token_client_policy_PolyDispNameKey",
          "Wss11 Kerberos 토큰 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_kerberos_token_service_policy_PolyDispNameKey",
          "Wss11 Kerberos 토큰 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_kerberos_token_with_message_protection_client_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss11 Kerberos 토큰 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_kerberos_token_with_message_protection_service_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss11 Kerberos 토큰 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_username_token_client_policy_PolyDispNameKey",
          "Wss 사용자 이름 토큰 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_username_token_service_policy_PolyDispNameKey",
          "Wss 사용자 이름 토큰 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_username_token_with_digestpassword_client_policy_PolyDispNameKey",
          "Digestpassword를 사용하는 Wss 사용자 이름 토큰 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_username_token_with_digestpassword_service_policy_PolyDispNameKey",
          "Digestpassword를 사용하는 Wss 사용자 이름 토큰 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_username_token_over_ssl_client_policy_PolyDispNameKey",
          "SSL을 통한 Wss 사용자 이름 토큰 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_username_token_over_ssl_service_policy_PolyDispNameKey",
          "SSL을 통한 Wss 사용자 이름 토큰 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_message_protection_client_policy_PolyDispNameKey",
          "Wss10 메시지 보호 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_message_protection_service_policy_PolyDispNameKey",
          "Wss10 메시지 보호 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_username_token_with_message_protection_client_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss10 사용자 이름 토큰 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_username_token_with_message_protection_service_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss10 사용자 이름 토큰 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_username_token_with_message_protection_ski_basic256_client_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss10 사용자 이름 토큰 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_username_token_with_message_protection_ski_basic256_service_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss10 사용자 이름 토큰 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_username_id_propagation_with_msg_protection_client_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss10 사용자 이름 ID 전달 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_username_id_propagation_with_msg_protection_service_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss10 사용자 이름 ID 전달 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_x509_token_with_message_protection_client_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss10 X509 토큰 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_x509_token_with_message_protection_service_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss10 X509 토큰 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_with_message_protection_client_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss10 SAML 토큰 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_with_message_protection_service_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss10 SAML 토큰 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_with_message_protection_ski_basic256_client_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss10 SAML 토큰 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_with_message_protection_ski_basic256_service_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss10 SAML 토큰 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_with_message_integrity_client_policy_PolyDispNameKey",
          "메시지 무결성을 사용하는 Wss10 SAML 토큰 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_with_message_integrity_service_policy_PolyDispNameKey",
          "메시지 무결성을 사용하는 Wss10 SAML 토큰 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_hok_token_with_message_protection_client_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss10 SAML Holder-Of-Key 토큰 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_hok_token_with_message_protection_service_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss10 SAML Holder-Of-Key 토큰 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_client_policy_PolyDispNameKey",
          "Wss10 SAML 토큰 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_service_policy_PolyDispNameKey",
          "Wss10 SAML 토큰 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_saml_token_over_ssl_client_policy_PolyDispNameKey",
          "SSL을 통한 Wss SAML 토큰 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_saml_token_over_ssl_service_policy_PolyDispNameKey",
          "SSL을 통한 Wss SAML 토큰 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_saml_token_bearer_over_ssl_client_policy_PolyDispNameKey",
          "SSL을 통한 Wss SAML 토큰(확인 메소드: bearer) 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_saml_token_bearer_over_ssl_service_policy_PolyDispNameKey",
          "SSL을 통한 Wss SAML 토큰(확인 메소드: bearer) 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_saml_token_with_message_protection_client_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss11 SAML 토큰 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_saml_token_with_message_protection_service_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss11 SAML 토큰 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_saml_token_identity_switch_with_message_protection_client_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss11 동적 SAML 토큰 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_message_protection_client_policy_PolyDispNameKey",
          "Wss11 메시지 보호 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_message_protection_service_policy_PolyDispNameKey",
          "Wss11 메시지 보호 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_username_token_with_message_protection_client_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss11 사용자 이름 토큰 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_username_token_with_message_protection_service_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss11 사용자 이름 토큰 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_x509_token_with_message_protection_client_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss11 X509 토큰 클라이언트 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_x509_token_with_message_protection_service_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss11 X509 토큰 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/binding_authorization_permitall_policy_PolyDispNameKey",
          "바인딩 권한 부여 PermitAll 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/binding_authorization_denyall_policy_PolyDispNameKey",
          "바인딩 권한 부여 DenyAll 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/binding_permission_authorization_policy_PolyDispNameKey",
          "바인딩 권한 기반 권한 부여 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/component_authorization_permitall_policy_PolyDispNameKey",
          "구성 요소 권한 부여 PermitAll 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/component_authorization_denyall_policy_PolyDispNameKey",
          "구성 요소 권한 부여 DenyAll 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/component_permission_authorization_policy_PolyDispNameKey",
          "구성 요소 권한 기반 권한 부여 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wsaddr_policy_PolyDispNameKey",
          "WS 어드레싱 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/log_policy_PolyDispNameKey",
          "로그 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wsmtom_policy_PolyDispNameKey",
          "WS Mtom 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wsrm10_policy_PolyDispNameKey",
          "WS RM10 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wsrm11_policy_PolyDispNameKey",
          "WS RM11 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_saml_or_username_token_with_message_protection_service_policy_PolyDispNameKey",
          "메시지 보호를 사용하는 Wss11 SAML 토큰 또는 Wss11 사용자 이름 토큰 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_saml_or_username_token_over_ssl_service_policy_PolyDispNameKey",
          "SSL을 통한 Wss SAML 토큰 또는 Wss 사용자 이름 토큰 서비스 정책"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/no_addressing_policy_PolyDispNameKey",
          "어드레싱 정책 동작 안함"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/no_authentication_service_policy_PolyDispNameKey",
          "인증 서비스 정책 동작 안함"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/no_authentication_client_policy_PolyDispNameKey",
          "인증 클라이언트 정책 동작 안함"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/no_authorization_component_policy_PolyDispNameKey",
          "권한 부여 구성 요소 정책 동작 안함"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/no_authorization_service_policy_PolyDispNameKey",
          "권한 부여 서비스 정책 동작 안함"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/no_messageprotection_service_policy_PolyDispNameKey",
          "메시지 보호 서비스 정책 동작 안함"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/no_messageprotection_client_policy_PolyDispNameKey",
          "메시지 보호 클라이언트 정책 동작 안함"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/no_mtom_policy_PolyDispNameKey",
          "MTOM 정책 동작 안함"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/no_wsrm_policy_PolyDispNameKey",
          "RM 정책 동작 안함"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/binding_authorization_template_ATDispNameKey",
          "바인딩 권한 부여 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/binding_permission_authorization_template_ATDispNameKey",
          "바인딩 권한 기반 권한 부여 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/component_authorization_template_ATDispNameKey",
          "구성 요소 권한 부여 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/component_permission_authorization_template_ATDispNameKey",
          "구성 요소 권한 기반 권한 부여 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_oam_token_client_template_ATDispNameKey",
          "Wss OAM 토큰 클라이언트 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_oam_token_service_template_ATDispNameKey",
          "Wss OAM 토큰 서비스 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_http_token_client_template_ATDispNameKey",
          "Wss HTTP 토큰 클라이언트 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_http_token_service_template_ATDispNameKey",
          "Wss HTTP 토큰 서비스 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_http_token_over_ssl_client_template_ATDispNameKey",
          "SSL을 통한 Wss HTTP 토큰 클라이언트 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_http_token_over_ssl_service_template_ATDispNameKey",
          "SSL을 통한 Wss HTTP 토큰 서비스 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_kerberos_token_client_template_ATDispNameKey",
          "Wss11 Kerberos 토큰 클라이언트 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_kerberos_token_service_template_ATDispNameKey",
          "Wss11 Kerberos 토큰 서비스 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_kerberos_token_with_message_protection_client_template_ATDispNameKey",
          "메시지 보호를 사용하는 Wss11 Kerberos 토큰 클라이언트 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_kerberos_token_with_message_protection_service_template_ATDispNameKey",
          "메시지 보호를 사용하는 Wss11 Kerberos 토큰 서비스 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/security_log_policy_ATDispNameKey",
          "보안 로그 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_username_token_client_template_ATDispNameKey",
          "Wss 사용자 이름 토큰 클라이언트 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_username_token_service_template_ATDispNameKey",
          "Wss 사용자 이름 토큰 서비스 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_username_token_over_ssl_client_template_ATDispNameKey",
          "SSL을 통한 Wss 사용자 이름 토큰 클라이언트 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_username_token_over_ssl_service_template_ATDispNameKey",
          "SSL을 통한 Wss 사용자 이름 토큰 서비스 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_message_protection_client_template_ATDispNameKey",
          "Wss10 메시지 보호 클라이언트 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_message_protection_service_template_ATDispNameKey",
          "Wss10 메시지 보호 서비스 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_username_token_with_message_protection_client_template_ATDispNameKey",
          "메시지 보호를 사용하는 Wss10 사용자 이름 토큰 클라이언트 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_username_token_with_message_protection_service_template_ATDispNameKey",
          "메시지 보호를 사용하는 Wss10 사용자 이름 토큰 서비스 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_x509_token_with_message_protection_client_template_ATDispNameKey",
          "메시지 보호를 사용하는 Wss10 X509 토큰 클라이언트 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_x509_token_with_message_protection_service_template_ATDispNameKey",
          "메시지 보호를 사용하는 Wss10 X509 토큰 서비스 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_with_message_protection_client_template_ATDispNameKey",
          "메시지 보호를 사용하는 Wss10 SAML 토큰 클라이언트 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_with_message_protection_service_template_ATDispNameKey",
          "메시지 보호를 사용하는 Wss10 SAML 토큰 서비스 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_client_template_ATDispNameKey",
          "Wss10 SAML 토큰 클라이언트 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_token_service_template_ATDispNameKey",
          "Wss10 SAML 토큰 서비스 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_hok_token_with_message_protection_client_template_ATDispNameKey",
          "메시지 보호를 사용하는 Wss10 SAML Holder-Of-Key 토큰 클라이언트 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss10_saml_hok_token_with_message_protection_service_template_ATDispNameKey",
          "메시지 보호를 사용하는 Wss10 SAML Holder-Of-Key 토큰 서비스 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_saml_token_over_ssl_client_template_ATDispNameKey",
          "SSL을 통한 Wss SAML 토큰 클라이언트 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_saml_token_over_ssl_service_template_ATDispNameKey",
          "SSL을 통한 Wss SAML 토큰 서비스 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_saml_token_bearer_over_ssl_client_template_ATDispNameKey",
          "SSL을 통한 Wss SAML 토큰(확인 메소드: bearer) 클라이언트 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss_saml_token_bearer_over_ssl_service_template_ATDispNameKey",
          "SSL을 통한 Wss SAML 토큰(확인 메소드: bearer) 서비스 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_saml_token_with_message_protection_client_template_ATDispNameKey",
          "메시지 보호를 사용하는 Wss11 SAML 토큰 클라이언트 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_saml_token_with_message_protection_service_template_ATDispNameKey",
          "메시지 보호를 사용하는 Wss11 SAML 토큰 서비스 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_message_protection_client_template_ATDispNameKey",
          "Wss11 메시지 보호 클라이언트 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_message_protection_service_template_ATDispNameKey",
          "Wss11 메시지 보호 서비스 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_username_token_with_message_protection_client_template_ATDispNameKey",
          "메시지 보호를 사용하는 Wss11 사용자 이름 토큰 클라이언트 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_username_token_with_message_protection_service_template_ATDispNameKey",
          "메시지 보호를 사용하는 Wss11 사용자 이름 토큰 서비스 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_x509_token_with_message_protection_client_template_ATDispNameKey",
          "메시지 보호를 사용하는 Wss11 X509 토큰 클라이언트 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/wss11_x509_token_with_message_protection_service_template_ATDispNameKey",
          "메시지 보호를 사용하는 Wss11 X509 토큰 서비스 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/log_template_ATDispNameKey",
          "로그 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/security_log_template_ATDispNameKey",
          "보안 로그 검증 템플리트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_anonymous_IntentDispNameKey",
          "익명 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_asyncInvocation_IntentDispNameKey",
          "비동기 호출"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_atLeastOnce_IntentDispNameKey",
          "최소 한 번 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_atMostOnce_IntentDispNameKey",
          "최대 한 번 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_authentication_IntentDispNameKey",
          "인증 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_authorization_IntentDispNameKey",
          "권한 부여 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_clientAuthentication_IntentDispNameKey",
          "클라이언트 인증 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_confidentiality_IntentDispNameKey",
          "기밀성 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_exactlyOnce_IntentDispNameKey",
          "정확히 한 번 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_immediateOneWay_IntentDispNameKey",
          "즉시 단방향 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_integrity_IntentDispNameKey",
          "무결성 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_JMS_IntentDispNameKey",
          "JMS 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_managedSharedTransaction_IntentDispNameKey",
          "관리 공유 트랜잭션 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_managedTransaction_IntentDispNameKey",
          "관리 트랜잭션 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_messageProtection_IntentDispNameKey",
          "메시지 보호 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_mutualAuthentication_IntentDispNameKey",
          "상호 인증 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_noListener_IntentDispNameKey",
          "리스너 없음 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_noManagedTransaction_IntentDispNameKey",
          "관리 트랜잭션 없음 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_ordered_IntentDispNameKey",
          "순서 지정된 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_propagatesTransaction_IntentDispNameKey",
          "트랜잭션 전달 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_serverAuthentication_IntentDispNameKey",
          "서버 인증"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_SOAP_IntentDispNameKey",
          "SOAP 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_suspendsTransaction_IntentDispNameKey",
          "트랜잭션 일시 중지 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_token_IntentDispNameKey",
          "인증 토큰 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_transactedOneWay_IntentDispNameKey",
          "단방향 트랜잭션 인텐트"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_sca_component_PolicySetDispNameKey",
          "SCA 구성 요소 전역 정책 첨부"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_sca_service_PolicySetDispNameKey",
          "SCA 서비스 전역 정책 첨부"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_sca_reference_PolicySetDispNameKey",
          "SCA 참조 전역 정책 첨부"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_ws_service_PolicySetDispNameKey",
          "비SCA 서비스 전역 정책 첨부"
    },
    {
   localeString+
"oracle.wsm.resources.policydescription.PolicyDescriptionBundle_ws_reference_PolicySetDispNameKey",
          "비SCA 참조 전역 정책 첨부"
    }
  };

  /**
   * Override that gives the base bundle its key and text table. It takes no arguments and has no
   * side effects, and it returns the same result however many times it is called.
   */
  protected Object[][] getContents()
  {
    // Returns the static CONTENTS array itself, not a copy. Every call, on any instance, yields
    // the same array object, so all instances share one table built once when the class
    // initialized.
    return CONTENTS;
  }
}
