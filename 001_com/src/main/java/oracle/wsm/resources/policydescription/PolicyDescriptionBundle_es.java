/*
 * Supplies Spanish display names and descriptions for web-service security policies, assertion
 * templates, intents and policy sets, held as a fixed table of key/text pairs. The table is built
 * once, when the class is initialized, from the three string constants below plus a suffix for
 * each entry. Its one behavior is getContents handing that table to the WsmMessageBundle base
 * class. Each key joins the "i18n:" marker, the base bundle name and an underscore-led suffix
 * naming the artifact and the kind of text, so a caller must spell that whole string to get the
 * text back.
 */
package oracle.wsm.resources.policydescription;

import oracle.wsm.common.logging.WsmMessageBundle;

/**
 * The "_es" ending follows the Java resource-bundle naming convention for the Spanish locale,
 * while the keys inside embed the base name without that ending. Only getContents is overridden,
 * so storage, search and the handling of a missing key are left to WsmMessageBundle.
 */
public class PolicyDescriptionBundle_es extends WsmMessageBundle
{
  /**
   * Leading part of every key in CONTENTS, so a change here renames every entry at once. As a
   * static final String set from a literal, it is a constant variable whose value is copied into
   * any class compiled against it, so changing it also requires recompiling those classes.
   */
  public static final String localeString = "i18n:";
  /**
   * Fully qualified base bundle name, placed right after localeString in each key; it is this
   * class's package plus the class name without "_es". Example: localeString + bundleName +
   * "_oracle/log_policy_PolyDescKey" gives
   * "i18n:oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/log_policy_PolyDescKey",
   * whose value is the Spanish description of the log policy.
   */
  public static final String bundleName = "oracle.wsm.resources.policydescription.PolicyDescriptionBundle";
  /**
   * Equal to localeString + bundleName, so every key in CONTENTS is prefix followed by its suffix.
   * It repeats the two literals instead of referring to those fields, so editing localeString or
   * bundleName without editing this line leaves prefix out of step with the keys.
   */
  public static final String prefix = "i18n:" + 
   "oracle.wsm.resources.policydescription.PolicyDescriptionBundle";

  static final Object[][] CONTENTS =
    {    // WS Security Policy Descriptions
         {
            //Description for wss_oam_token_client_policy
            localeString + bundleName +
              "_oracle/wss_oam_token_client_policy_PolyDescKey",
            "Esta pol\u00edtica inserta credenciales de Oracle Access Manager en la " +
            "cabecera de WS-Security como parte del elemento de seguridad binario. " +
            "Las credenciales las proporciona mediante programaci\u00f3n el cliente o " +
            "a trav\u00e9s del asunto actual de Java Authentication and " + 
            "Authorization Service (JAAS). Esta pol\u00edtica se puede " +
            "aplicar a cualquier cliente basado en SOAP. "
         },
        {
            //Description for wss_oam_token_service_policy
           localeString + bundleName +
        "_oracle/wss_oam_token_service_policy_PolyDescKey",
            "Esta pol\u00edtica utiliza las credenciales del elemento de seguridad " + 
            "binario de la cabecera de WS-Security para autenticar los usuarios " + 
            "en el almac\u00e9n de identidades de Oracle Access Manager. Esta pol\u00edtica se " + 
            "puede asociar a cualquier punto final de SOAP."
          },
         // WSS HTTP Token Policies 
           {
            //Description for wss_http_token_client_policy
            localeString + bundleName +
              "_oracle/wss_http_token_client_policy_PolyDescKey",
            "Esta pol\u00edtica incluye credenciales de la cabecera HTTP para solicitudes de " +
            "clientes salientes. Las credenciales se pueden proporcionar " + 
            "mediante programaci\u00f3n o a trav\u00e9s del asunto actual de Java Authentication " + 
            "and Authorization Service (JAAS). Esta pol\u00edtica se puede aplicar " +
            "a cualquier cliente basado en HTTP. Nota: Actualmente s\u00f3lo se soporta " +
            "autenticaci\u00f3n HTTP b\u00e1sica."
         },
        {
            //Description for wss_http_token_service_policy
           localeString + bundleName +
        "_oracle/wss_http_token_service_policy_PolyDescKey",
            "Esta pol\u00edtica incluye la credencial de la cabecera HTTP para " +
            "autenticar los usuarios en el almac\u00e9n de identidad configurado. Las " +
            "credenciales se obtienen mediante el mecanismo de certificado, " + 
            "resumen o b\u00e1sico de HTTP. Esta pol\u00edtica se puede aplicar a cualquier " +
            "punto final basado en HTTP. Nota: Actualmente s\u00f3lo se soporta " +
            "autenticaci\u00f3n HTTP b\u00e1sica."
          },
          // wss_http_token_over_ssl
          {
            //Description for wss_http_token_over_ssl_service_policy
           localeString + bundleName +
        "_oracle/wss_http_token_over_ssl_service_policy_PolyDescKey",
            "Esta pol\u00edtica extrae las credenciales de la cabecera HTTP y " +
            "autentica los usuarios en el almac\u00e9n de identidades configurado. " +  
            "Tambi\u00e9n verifica que el protocolo de transporte es HTTPS. Las " +
            "solicitudes mediante un protocolo de transporte que no sea HTTPS " +
            "se rechazan. Esta pol\u00edtica se puede aplicar a cualquier punto " +
            "final basado en HTTP. Nota: Actualmente s\u00f3lo se soporta autenticaci\u00f3n " +
            "HTTP b\u00e1sica."
          },
          {
            //Description for wss_http_token_over_ssl_client_policy
           localeString + bundleName +
        "_oracle/wss_http_token_over_ssl_client_policy_PolyDescKey",
            "Esta pol\u00edtica incluye las credenciales de la cabecera HTTP para " +
            "solicitudes de clientes salientes. Las credenciales se proporcionan " +
            "mediante programaci\u00f3n o a trav\u00e9s del asunto actual de Java Authentication " +
            "and Authorization Service (JAAS). Tambi\u00e9n verifica que el protocolo " +
            "de transporte saliente es HTTPS. Si se utiliza un protocolo de transporte " +
            "que no sea HTTPS, la solicitud se rechaza. Esta pol\u00edtica se puede " +
            "aplicar a cualquier cliente basado en HTTP."
          },         
           // wss11_kerberos_token_client_policy
           {
            //Description for wss11_kerberos_token_client_policy
            localeString + bundleName +
              "_oracle/wss11_kerberos_token_client_policy_PolyDescKey",
            "Esta pol\u00edtica incluye un elemento Kerberos en la cabecera de WS-Security," +  
            " de acuerdo con el est\u00e1ndar WS-Security Kerberos Token Profile v1.1. El " +  
            "elemento Kerberos se incluye autom\u00e1ticamente mediante el sistema operativo " +  
            "o manualmente mediante la herramienta kinit de JRE. Esta pol\u00edtica se " +  
            "puede aplicar a cualquier cliente basado en SOAP. Esta pol\u00edtica es " +  
            "compatible con KDC de MIT y Active Directory."
         },
        {
            //Description for wss11_kerberos_token_service_policy
           localeString + bundleName +
        "_oracle/wss11_kerberos_token_service_policy_PolyDescKey",
            "Esta pol\u00edtica se aplica de acuerdo con el est\u00e1ndar WS-Security Kerberos " +  
            "Token Profile v1.1. Extrae el elemento Kerberos de la cabecera SOAP y " +  
            "autentica al usuario. La infraestructura de seguridad Kerberos del contenedor " +  
            "debe estar configurada. Esta pol\u00edtica se puede asociar a cualquier punto final " +  
            "de SOAP. Esta pol\u00edtica es compatible con KDC de MIT y Active Directory."
          },
           // wss11_kerberos_token_with_message_protection_client_policy
           {
            //Description for wss11_kerberos_token_with_message_protection_client_policy
            localeString + bundleName +
              "_oracle/wss11_kerberos_token_with_message_protection_client_policy_PolyDescKey",
            "Esta pol\u00edtica incluye un elemento Kerberos en la cabecera de WS-Security " +  
            "y utiliza las claves de Kerberos para garantizar la integridad y " +  
            "confidencialidad del mensaje, de acuerdo con el est\u00e1ndar WS-Security " +  
            "Kerberos Token Profile v1.1. El elemento Kerberos se incluye " +  
            "autom\u00e1ticamente mediante el sistema operativo o manualmente mediante " +  
            "la herramienta kinit de JRE. Esta pol\u00edtica se puede aplicar a cualquier " +  
            "cliente basado en SOAP. Esta pol\u00edtica s\u00f3lo es compatible " +  
            "con KDC de MIT."
         },
        {
            //Description for wss11_kerberos_token_with_message_protection_service_policy
           localeString + bundleName +
        "_oracle/wss11_kerberos_token_with_message_protection_service_policy_PolyDescKey",
            "Esta pol\u00edtica se aplica de acuerdo con el est\u00e1ndar WS-Security Kerberos " +  
            "Token Profile v1.1. Extrae el elemento Kerberos de la cabecera SOAP y " +  
            "autentica al usuario, y aplica la integridad y confidencialidad del " +  
            "mensaje mediante las claves de Kerberos. La infraestructura de seguridad Kerberos " +  
            "del contenedor debe estar configurada. Esta pol\u00edtica se puede asociar a " +  
            "cualquier punto final de SOAP. Esta pol\u00edtica s\u00f3lo " + 
            "es compatible con KDC de MIT."
          },
         {
            //Description for wss_username_token_client_policy
            localeString + bundleName +
              "_oracle/wss_username_token_client_policy_PolyDescKey",
            "Esta pol\u00edtica incluye credenciales de la cabecera de " + 
            "WS-Security UsernameToken para todos los mensajes de solicitud de SOAP " +
            "salientes. S\u00f3lo se soporta el mecanismo de texto sin formato. " +
            "Las credenciales se pueden proporcionar " + 
            "mediante programaci\u00f3n, a trav\u00e9s de Java Authentication and " + 
            "Authorization Service (JAAS) o mediante una referencia en la pol\u00edtica " + 
            "al almac\u00e9n de credenciales configurado. Esta pol\u00edtica se puede asociar " + 
            "a cualquier cliente basado en SOAP."
          },
         {
            //Description for wss_username_token_service_policy
           localeString + bundleName +
        "_oracle/wss_username_token_service_policy_PolyDescKey",
            "Esta pol\u00edtica utiliza las credenciales de la cabecera " +
            "de SOAP WS-Security UsernameToken para autenticar " +
            "a los usuarios. S\u00f3lo se soporta el mecanismo de " + 
            "texto sin formato. Las credenciales se autentican en el " + 
            "almac\u00e9n de identidades configurado. Esta pol\u00edtica " + 
            "se puede asociar a cualquier punto final basado en SOAP."
          },
           {
            //Description for wss_username_token_with_digestpassword_client_policy
            localeString + bundleName +
              "_oracle/wss_username_token_with_digestpassword_client_policy_PolyDescKey",
              "Esta pol\u00edtica incluye credenciales de la cabecera " + 
              "de WS-Security UsernameToken para todos los mensajes de " +
              "solicitud de SOAP salientes. Utiliza los mecanismos de " + 
              "resumen para proteger la contrase\u00f1a. Las credenciales " + 
              "se pueden proporcionar mediante programaci\u00f3n, a trav\u00e9s " + 
              "de Java Authentication and Authorization Service (JAAS) o " + 
              "mediante una referencia en la pol\u00edtica al almac\u00e9n de " + 
              "credenciales configurado. Esta pol\u00edtica se puede asociar " + 
              "a cualquier cliente basado en SOAP."
            },
          {
            //Description for wss_username_token_with_digestpassword_service_policy
           localeString + bundleName +
        "_oracle/wss_username_token_with_digestpassword_service_policy_PolyDescKey",
            "Esta pol\u00edtica utiliza las credenciales de la cabecera de " +
            "SOAP WS-Security UsernameToken para autenticar a los usuarios. " +
            "Espera que la contrase\u00f1a est\u00e9 protegida mediante un " +  
            "mecanismo de resumen. Las credenciales se autentican en el almac\u00e9n " +
            "de identidades configurado. Esta pol\u00edtica se puede asociar a cualquier " +  
            "punto final basado en SOAP."
          },
         // wss_username_token_over_ssl
         {
            //Description for wss_username_token_over_ssl_client_policy
           localeString + bundleName +
            "_oracle/wss_username_token_over_ssl_client_policy_PolyDescKey",
              "Esta pol\u00edtica incluye credenciales de la cabecera de " +
              "WS-Security UsernameToken en los mensajes de solicitud de " + 
              "SOAP salientes. S\u00f3lo se soporta el mecanismo de texto " + 
              "sin formato. Las credenciales se pueden proporcionar " + 
              "mediante programaci\u00f3n, a trav\u00e9s del asunto de Java " + 
              "Authentication and Authorization Service (JAAS) o mediante " +
              "una referencia en la pol\u00edtica al almac\u00e9n de credenciales configurado. " + 
              "La pol\u00edtica tambi\u00e9n verifica que el protocolo de transporte " +
              "proporciona protecci\u00f3n de mensajes SSL. Esta pol\u00edtica se puede " +
              "asociar a cualquier cliente basado en SOAP."
          },
          {
            //Description for wss_username_token_over_ssl_service_policy
           localeString + bundleName +
        "_oracle/wss_username_token_over_ssl_service_policy_PolyDescKey",
            "Esta pol\u00edtica utiliza las credenciales de la cabecera de " + 
            "SOAP WS-Security UsernameToken para autenticar a los usuarios " + 
            "en el almac\u00e9n de identidades configurado. S\u00f3lo se soporta " + 
            "el mecanismo de texto sin formato. La pol\u00edtica verifica que " + 
            "el protocolo de transporte proporciona protecci\u00f3n de mensajes SSL. " + 
            "Esta pol\u00edtica se puede asociar a cualquier punto final basado en SOAP."
          },
         // Message Protection Policies 
         {
            //Description for wss10_message_protection_client_policy
           localeString + bundleName +
              "_oracle/wss10_message_protection_client_policy_PolyDescKey",
            "Esta pol\u00edtica proporciona integridad y confidencialidad de " + 
            "mensaje para solicitudes de SOAP salientes de acuerdo con el " +
            "est\u00e1ndar WS-Security v1.0. Utiliza la serie Basic 128 de " +
            "tecnolog\u00edas de clave asim\u00e9trica de WS-Security, en " +  
            "concreto el mecanismo de clave RSA para la confidencialidad del " +
            "mensaje, el algoritmo hash SHA-1 para la integridad del mensaje " +
            "y el cifrado AES de 128 bits. El almac\u00e9n de claves en el cliente " + 
            "se configura por solicitud o mediante la configuraci\u00f3n de " + 
            "seguridad. Esta pol\u00edtica no autentica ni autoriza al solicitante."
         },
        {
            //Description for wss10_message_protection_service_policy
          localeString + bundleName +
            "_oracle/wss10_message_protection_service_policy_PolyDescKey",
            "Esta pol\u00edtica proporciona integridad y confidencialidad de " + 
            "mensaje para solicitudes de SOAP entrantes de acuerdo con el " + 
            "est\u00e1ndar WS-Security v1.0. Los mensajes se protegen mediante " + 
            "la serie Basic 128 de tecnolog\u00edas de clave asim\u00e9trica de WS-Security, " + 
            "en concreto el mecanismo de clave RSA para la confidencialidad del " + 
            "mensaje, el algoritmo hash SHA-1 para la integridad del mensaje y " + 
            "el cifrado AES de 128 bits. El almac\u00e9n de claves se configura " + 
            "mediante la configuraci\u00f3n de seguridad. Esta pol\u00edtica no autentica " + 
            "ni autoriza al solicitante."
          },
            // wss10_username_token_with_message_protection
         {
            //Description for wss10_username_token_with_message_protection_client_policy
           localeString + bundleName +
              "_oracle/wss10_username_token_with_message_protection_client_policy_PolyDescKey",
            "Esta pol\u00edtica proporciona protecci\u00f3n a nivel de mensaje " + 
            "(integridad y confidencialidad de mensaje) y autenticaci\u00f3n para " + 
            "solicitudes de SOAP salientes de acuerdo con el est\u00e1ndar WS-Security v1.0. " + 
            "Utiliza la serie Basic 128 de tecnolog\u00edas de clave asim\u00e9trica de " + 
            "WS-Security, en concreto el mecanismo de clave RSA para la confidencialidad " + 
            "del mensaje, el algoritmo hash SHA-1 para la integridad del mensaje y el " + 
            "cifrado AES de 128 bits. El almac\u00e9n de claves en el cliente se configura por " + 
            "solicitud o mediante la configuraci\u00f3n de seguridad. Las credenciales " + 
            "se incluyen en la cabecera de WS-Security UsernameToken en el mensaje SOAP " + 
            "saliente. S\u00f3lo se soporta el mecanismo de texto sin formato. Las credenciales " + 
            "se pueden proporcionar mediante programaci\u00f3n, a trav\u00e9s del asunto de " + 
            "Java Authentication and Authorization Service (JAAS) o mediante una referencia " + 
            "en la pol\u00edtica al almac\u00e9n de credenciales configurado. Esta pol\u00edtica se " + 
            "puede asociar a cualquier cliente basado en SOAP."
         },
         {
            //Description for wss10_username_token_with_message_protection_service_policy
           localeString + bundleName +
              "_oracle/wss10_username_token_with_message_protection_service_policy_PolyDescKey",
              "Esta pol\u00edtica aplica protecci\u00f3n a nivel de mensaje (integridad y " + 
              "confidencialidad de mensaje) y autenticaci\u00f3n para solicitudes de SOAP " + 
              "entrantes de acuerdo con el est\u00e1ndar WS-Security v1.0. Utiliza la serie " + 
              "Basic 128 de tecnolog\u00edas de clave asim\u00e9trica de WS-Security, en concreto " + 
              "el mecanismo de clave RSA para la confidencialidad del mensaje, el algoritmo " + 
              "hash SHA-1 para la integridad del mensaje y el cifrado AES de 128 bits. El " + 
              "almac\u00e9n se configura mediante la configuraci\u00f3n de seguridad. La " + 
              "autenticaci\u00f3n se aplica mediante las credenciales de la cabecera de SOAP " + 
              "WS-Security UsernameToken. S\u00f3lo se soporta el mecanismo de texto sin formato. " + 
              "Las credenciales se autentican en el almac\u00e9n de credenciales configurado. " + 
              "Esta pol\u00edtica se puede asociar a cualquier punto final basado en SOAP."
          }, 
         // WSS Message Protection 256 bit with ski
         {
            //Description for wss10_username_token_with_message_protection_ski_basic256_client_policy
           localeString + bundleName +
             "_oracle/wss10_username_token_with_message_protection_ski_basic256_client_policy_PolyDescKey",  
            "Esta pol\u00edtica aplica protecci\u00f3n a nivel de mensaje " + 
            "(integridad y confidencialidad de mensaje) y autenticaci\u00f3n para " + 
            "solicitudes de SOAP salientes de acuerdo con el est\u00e1ndar WS-Security v1.0. " + 
            "Utiliza la serie Basic 256 de tecnolog\u00edas de clave asim\u00e9trica de " + 
            "WS-Security, en concreto el mecanismo de clave RSA para la confidencialidad del " + 
            "mensaje, el algoritmo hash SHA-1 para la integridad del mensaje y el cifrado " + 
            "AES de 256 bits. Esta pol\u00edtica utiliza mecanismos de referencia de identificador " + 
            "de la clave del asunto (ski) para la clave de cifrado de la solicitud y para las " + 
            "claves de firma y cifrado de la respuesta. El almac\u00e9n de claves en el cliente " + 
            "se configura por solicitud o mediante la configuraci\u00f3n de seguridad. Las " + 
            "credenciales se incluyen en la cabecera WS-Security UsernameToken del mensaje SOAP " + 
            "saliente. S\u00f3lo se soporta el mecanismo de texto sin formato. Las credenciales " + 
            "se pueden proporcionar mediante programaci\u00f3n con el asunto de " + 
            "Java Authentication and Authorization Service (JAAS) o mediante una referencia " + 
            "en la pol\u00edtica al almac\u00e9n de credenciales configurado. Esta pol\u00edtica se " + 
            "puede asociar a cualquier cliente basado en SOAP."
          },
         {
            //Description for wss10_username_token_with_message_protection_ski_basic256_service_policy
           localeString + bundleName +
              "_oracle/wss10_username_token_with_message_protection_ski_basic256_service_policy_PolyDescKey",
            "Esta pol\u00edtica aplica protecci\u00f3n a nivel de mensaje (integridad y " + 
            "confidencialidad de mensaje) y autenticaci\u00f3n para solicitudes de SOAP " + 
            "entrantes de acuerdo con el est\u00e1ndar WS-Security v1.0. Utiliza la serie " + 
            "Basic 256 de tecnolog\u00edas de clave asim\u00e9trica de WS-Security, en " + 
            "concreto el mecanismo de clave RSA para la confidencialidad del mensaje, el " + 
            "algoritmo hash SHA-1 para la integridad del mensaje y el cifrado AES de " + 
            "256 bits. Esta pol\u00edtica utiliza mecanismos de referencia de identificador " + 
            "de la clave del asunto (ski) para la clave de cifrado de la solicitud y para las " + 
            "claves de firma y cifrado de la respuesta. El almac\u00e9n de claves se configura " + 
            "mediante la configuraci\u00f3n de seguridad. La autenticaci\u00f3n se aplica mediante " + 
            "las credenciales de la cabecera de SOAP UsernameToken de WS-Security. " + 
            "S\u00f3lo se soporta el mecanismo de texto sin formato. Las credenciales se " + 
            "autentican en el almac\u00e9n de credenciales configurado. Esta pol\u00edtica se " + 
            "puede asociar a cualquier punto final basado en SOAP."
          },
           {
            //Description for wss10_username_id_propagation_with_msg_protection_client_policy
           localeString + bundleName +
              "_oracle/wss10_username_id_propagation_with_msg_protection_client_policy_PolyDescKey",  
              "Esta pol\u00edtica activa la protecci\u00f3n a nivel de mensaje " + 
              "(integridad y confidencialidad de mensaje) y la propagaci\u00f3n " + 
              "de identidades para solicitudes de SOAP salientes mediante los " + 
              "mecanismos descritos en WS-Security v1.0. La protecci\u00f3n " + 
              "de mensajes se proporciona mediante la serie Basic 128 de " + 
              "tecnolog\u00edas de clave asim\u00e9trica de WS-Security, en " + 
              "concreto mecanismos de clave RSA para la confidencialidad, el " + 
              "algoritmo hash SHA-1 para la integridad y el cifrado AES de " + 
              "128 bits. El almac\u00e9n de claves en el cliente se configura " + 
              "por solicitud o mediante la configuraci\u00f3n de seguridad. " + 
              "Las credenciales (s\u00f3lo nombre de usuario) se incluyen en " + 
              "los mensajes de solicitud de SOAP salientes mediante la cabecera " + 
              "de WS-Security UsernameToken. No se incluye contrase\u00f1a. El " + 
              "nombre de usuario incluido se puede proporcionar mediante programaci\u00f3n, " + 
              "a trav\u00e9s del asunto actual de JAAS o mediante una referencia en la propia " + 
              "pol\u00edtica al almac\u00e9n de credenciales configurado. Esta pol\u00edtica se puede " + 
              "aplicar a cualquier cliente basado en SOAP. "
          },
          {
            //Description for wss10_username_id_propagation_with_msg_protection_service_policy
           localeString + bundleName +
              "_oracle/wss10_username_id_propagation_with_msg_protection_service_policy_PolyDescKey",  
          "Esta pol\u00edtica aplica protecci\u00f3n a nivel de mensaje (integridad y " + 
          "confidencialidad) y propagaci\u00f3n de identidades para solicitudes de " + 
          "SOAP entrantes mediante los mecanismos descritos en WS-Security v1.0. " + 
          "La protecci\u00f3n de mensajes se proporciona mediante la serie Basic 128 " + 
          "de tecnolog\u00edas de clave asim\u00e9trica de WS-Security 1.0, en concreto " + 
          "los mecanismos de clave RSA para la confidencialidad, el algoritmo hash " + 
          "SHA-1 para la integridad y el cifrado AES de 128 bits. El almac\u00e9n de claves " + 
          "se configura mediante la configuraci\u00f3n de seguridad. La identidad se define " + 
          "utilizando el nombre de usuario proporcionado mediante la cabecera de SOAP " + 
          "WS-Security UsernameToken. El asunto se establece en el almac\u00e9n de identidades " + 
          "actualmente configurado. Esta pol\u00edtica se puede aplicar a cualquier punto final " + 
          "basado en SOAP."
          },
          // WSS x509 Certificate Policies 
          {
            //Description for wss10_x509_token_with_message_protection_client_policy
           localeString + bundleName +
              "_oracle/wss10_x509_token_with_message_protection_client_policy_PolyDescKey",
              "Esta pol\u00edtica proporciona protecci\u00f3n a nivel de mensaje " + 
              "y relleno de credenciales de certificado para solicitudes de SOAP " + 
              "salientes de acuerdo con el est\u00e1ndar WS-Security v1.0. Utiliza " + 
              "la serie Basic 128 de tecnolog\u00edas de clave asim\u00e9trica de " + 
              "WS-Security, en concreto los mecanismos de clave RSA para la " + 
              "confidencialidad del mensaje, el algoritmo hash SHA-1 para la " + 
              "integridad del mensaje y el cifrado AES de 128 bits. El almac\u00e9n " + 
              "de claves en el cliente se configura por solicitud o mediante la " + 
              "configuraci\u00f3n de seguridad. Las credenciales de autenticaci\u00f3n " + 
              "se incluyen en el mensaje de SOAP mediante el elemento de seguridad " + 
              "binario de WS-Security. Estas credenciales se proporcionan mediante programaci\u00f3n o a " +
              "trav\u00e9s de la configuraci\u00f3n de seguridad."
          },
          {
            //Description for wss10_x509_token_with_message_protection_service_policy
           localeString + bundleName +
              "_oracle/wss10_x509_token_with_message_protection_service_policy_PolyDescKey",
              "Esta pol\u00edtica aplica protecci\u00f3n a nivel de mensaje y " + 
              "autenticaci\u00f3n basada en certificado para solicitudes de " + 
              "SOAP entrantes de acuerdo con el est\u00e1ndar WS-Security v1.0. " + 
              "Utiliza la serie Basic 128 de tecnolog\u00edas de clave asim\u00e9trica " + 
              "de WS-Security, en concreto los mecanismos de clave RSA para la " + 
              "confidencialidad del mensaje, el algoritmo hash SHA-1 para la " + 
              "integridad del mensaje y el cifrado AES de 128 bits. El almac\u00e9n " + 
              "de claves se configura mediante la configuraci\u00f3n de seguridad. " + 
              "El usuario se autentica extrayendo el certificado del elemento de " + 
              "seguridad binario de WS-Security y validando dichas credenciales " + 
              "en el almac\u00e9n de identidades configurado."
          },
          // WSS SAML Policies 
           {
            //Description for wss10_saml_token_with_message_protection_client_policy
           localeString + bundleName +
              "_oracle/wss10_saml_token_with_message_protection_client_policy_PolyDescKey",
              "Esta pol\u00edtica proporciona protecci\u00f3n a nivel de mensaje " + 
              "y autenticaci\u00f3n basada en SAML para mensajes de SOAP salientes " + 
              "de acuerdo con el est\u00e1ndar WS-Security v1.0. Utiliza la serie " + 
              "Basic 128 de tecnolog\u00edas de clave asim\u00e9trica de WS-Security, " + 
              "en concreto los mecanismos de clave RSA para la confidencialidad del " + 
              "mensaje, el algoritmo hash SHA-1 para la integridad del mensaje y el " + 
              "cifrado AES de 128 bits. El almac\u00e9n de claves en el cliente se " + 
              "configura por solicitud o mediante la configuraci\u00f3n de seguridad. " + 
              "Se utiliza un elemento SAML, incluido en el mensaje de SOAP, en la " + 
              "autenticaci\u00f3n basada en SAML con confirmaci\u00f3n de credenciales " + 
              "del remitente. Estas credenciales se proporcionan mediante programaci\u00f3n " +
              "o a trav\u00e9s de la configuraci\u00f3n de seguridad."
          },
          {
            //Description for wss10_saml_token_with_message_protection_service_policy
           localeString + bundleName +
              "_oracle/wss10_saml_token_with_message_protection_service_policy_PolyDescKey",
          "Esta pol\u00edtica aplica protecci\u00f3n a nivel de mensaje y " + 
          "autenticaci\u00f3n para solicitudes de SOAP entrantes de acuerdo con el " + 
          "est\u00e1ndar WS-Security v1.0. Utiliza la serie Basic 128 de tecnolog\u00edas " + 
          "de clave asim\u00e9trica de WS-Security, en concreto el mecanismo de clave " + 
          "RSA para la confidencialidad del mensaje, el algoritmo hash SHA-1 para la " + 
          "integridad del mensaje y el cifrado AES de 128 bits. Esta pol\u00edtica " + 
          "utiliza mecanismos de referencia de identificador clave del asunto (ski) " + 
          "de la solicitud y claves de firma y cifrado de la respuesta. El almac\u00e9n " + 
          "de claves se configura mediante la configuraci\u00f3n de seguridad. plataforma " + 
          "de la seguridad de la plataforma Java (JPS). Extrae el elemento SAML del " + 
          "elemento de seguridad binario de WS-Security y utiliza dichas credenciales " + 
          "para validar los usuarios en el almac\u00e9n de identidades configurado."
          },
          {
            //Description for wss10_saml_token_with_message_protection_ski_basic256_client_policy
           localeString + bundleName +
              "_oracle/wss10_saml_token_with_message_protection_ski_basic256_client_policy_PolyDescKey",
            "Esta pol\u00edtica aplica protecci\u00f3n a nivel de mensaje y " + 
            "autenticaci\u00f3n basada en SAML para solicitudes de SOAP entrantes de " + 
            "acuerdo con el est\u00e1ndar WS-Security v1.0. Utiliza la serie Basic " + 
            "256 de tecnolog\u00edas de clave asim\u00e9trica de WS-Security, en " + 
            "concreto el mecanismo de clave RSA para la confidencialidad del mensaje, " + 
            "el algoritmo hash SHA-1 para la integridad del mensaje y el cifrado AES " + 
            "de 256 bits. Esta pol\u00edtica utiliza mecanismos de referencia de identificador clave " + 
            "del asunto (ski) de la solicitud y claves de firma y cifrado de la respuesta. " + 
            "la integridad del mensaje y el cifrado AES de 256 bits. El almac\u00e9n de " + 
            "claves en el cliente se configura por solicitud o mediante la configuraci\u00f3n " + 
            "de seguridad. Se utiliza un elemento SAML, incluido en el mensaje de SOAP, en la " + 
            "autenticaci\u00f3n basada en SAML con confirmaci\u00f3n de credenciales del remitente. " + 
            "Estas credenciales se proporcionan mediante programaci\u00f3n o a trav\u00e9s " +
            "de la configuraci\u00f3n de la seguridad."
            },
          {
            //Description for wss10_saml_token_with_message_protection_ski_basic256_service_policy
           localeString + bundleName +
              "_oracle/wss10_saml_token_with_message_protection_ski_basic256_service_policy_PolyDescKey",
              "Esta pol\u00edtica aplica protecci\u00f3n a nivel de mensaje y " +  
              "autenticaci\u00f3n basada en SAML para solicitudes de SOAP entrantes " + 
              "de acuerdo con el est\u00e1ndar WS-Security v1.0. Utiliza la serie " + 
              "Basic 256 de tecnolog\u00edas de clave asim\u00e9trica de WS-Security, " + 
              "en concreto el mecanismo de clave RSA para la confidencialidad del " + 
              "mensaje, el algoritmo hash SHA-1 para la integridad del mensaje y el " + 
              "cifrado AES de 256 bits. El almac\u00e9n de claves se configura mediante " + 
              "la configuraci\u00f3n de seguridad. Extrae el elemento SAML del elemento " + 
              "de seguridad binario de WS-Security y utiliza dichas credenciales para " + 
              "validar los usuarios en el almac\u00e9n de identidades configurado."
          },
          // WSS 1.0 SAML Holder of Key Policies 
          {
            //Description for wss10_saml_hok_token_with_message_protection_client_policy
           localeString + bundleName +
              "_oracle/wss10_saml_hok_token_with_message_protection_client_policy_PolyDescKey",
            "Esta pol\u00edtica proporciona protecci\u00f3n a nivel de mensaje y propietario de SAML " + 
            "de autenticaci\u00f3n basada en clave para mensajes de SOAP salientes de acuerdo con el " + 
            "est\u00e1ndar WS-Security v1.0. Utiliza la serie Basic 128 de tecnolog\u00edas de clave " + 
            "asim\u00e9trica de WS-Security, en concreto los mecanismos de clave RSA para la " + 
            "confidencialidad del mensaje, el algoritmo hash SHA-1 para la integridad del mensaje " + 
            "y el cifrado AES de 128 bits. El almac\u00e9n de claves en el cliente se configura por " + 
            "solicitud o mediante la configuraci\u00f3n de seguridad. Se utiliza un elemento SAML, " + 
            "incluido en el mensaje de SOAP, en la autenticaci\u00f3n basada en SAML con confirmaci\u00f3n " + 
            "de credenciales del remitente. Estas credenciales se proporcionan mediante programaci\u00f3n " +
            "o a trav\u00e9s de la configuraci\u00f3n de seguridad."
          },
          {
            //Description for wss10_saml_hok_token_with_message_protection_service_policy
           localeString + bundleName +
              "_oracle/wss10_saml_hok_token_with_message_protection_service_policy_PolyDescKey",
            "Esta pol\u00edtica aplica protecci\u00f3n a nivel de mensaje y propietario de SAML de " + 
            "autenticaci\u00f3n basada en clave para solicitudes de SOAP entrantes de acuerdo con " + 
            "el est\u00e1ndar WS-Security v1.0. Utiliza la serie Basic 128 de tecnolog\u00edas de " + 
            "clave asim\u00e9trica de WS-Security, en concreto los mecanismos de clave RSA para la " + 
            "confidencialidad del mensaje, el algoritmo hash SHA-1 para la integridad del mensaje y " + 
            "el cifrado AES de 128 bits. El almac\u00e9n de claves se configura mediante la " + 
            "configuraci\u00f3n de seguridad. Extrae el elemento SAML del elemento de seguridad binario " + 
            "de WS-Security y utiliza dichas credenciales para validar los usuarios en el almac\u00e9n " + 
            "de identidades configurado."
          },
          // WSS 1.0 SAML Message Integrity Policies 
          {
            //Description for wss10_saml_token_with_message_integrity_client_policy
           localeString + bundleName +
              "_oracle/wss10_saml_token_with_message_integrity_client_policy_PolyDescKey",
            "Esta pol\u00edtica proporciona protecci\u00f3n de integridad a nivel " + 
            "de mensaje y autenticaci\u00f3n basada en SAML para mensajes de SOAP " + 
            "salientes de acuerdo con el est\u00e1ndar WS-Security v1.0. Utiliza " + 
            "la serie Basic 128 de tecnolog\u00edas de clave asim\u00e9trica de " + 
            "WS-Security y el algoritmo hash SHA-1 para la integridad del mensaje. " + 
            "El almac\u00e9n de claves en el cliente se configura por solicitud o " + 
            "mediante la configuraci\u00f3n de seguridad. Se utiliza un elemento " + 
            "SAML, incluido en el mensaje de SOAP, en la autenticaci\u00f3n " + 
            "basada en SAML con confirmaci\u00f3n de credenciales del remitente. " + 
            "Estas credenciales se proporcionan mediante programaci\u00f3n o a trav\u00e9s de la configuraci\u00f3n de " +
            "seguridad."
          },
          {
            //Description for wss10_saml_token_with_message_integrity_service_policy
           localeString + bundleName +
              "_oracle/wss10_saml_token_with_message_integrity_service_policy_PolyDescKey",
            "Esta pol\u00edtica aplica protecci\u00f3n de integridad a nivel de mensaje y " + 
            "autenticaci\u00f3n basada en SAML para solicitudes de SOAP entrantes de acuerdo " + 
            "con el est\u00e1ndar WS-Security v1.0. Utiliza la serie Basic 128 de tecnolog\u00edas " + 
            "de clave asim\u00e9trica de WS-Security y el algoritmo hash SHA-1 para la integridad " + 
            "del mensaje. El almac\u00e9n de claves se configura mediante la configuraci\u00f3n " + 
            "de seguridad. Extrae el elemento SAML del elemento de seguridad binario de WS-Security " + 
            "y utiliza dichas credenciales para validar los usuarios en el almac\u00e9n de identidades " + 
            "configurado. "
          },
          // WSS 1.0 SAML Policies without message protection
          {
            //Description for wss10_saml_token_client_policy
           localeString + bundleName +
              "_oracle/wss10_saml_token_client_policy_PolyDescKey",
            "Esta pol\u00edtica incluye elementos SAML en mensajes de solicitud de " + 
            "SOAP salientes. El elemento SAML se crea autom\u00e1ticamente. El nombre " + 
            "del emisor y del asunto se proporcionan mediante programaci\u00f3n o a " + 
            "trav\u00e9s del asunto actual de Java Authentication and Authorization " + 
            "Service (JAAS). "
          },
          {
            //Description for wss10_saml_token_service_policy
           localeString + bundleName +
              "_oracle/wss10_saml_token_service_policy_PolyDescKey",
            "Esta pol\u00edtica autentica a los usuarios mediante credenciales " + 
            "proporcionadas en elementos SAML en la cabecera de SOAP de WS-Security. " + 
            "Las credenciales del elemento SAML se autentican en un m\u00f3dulo de " + 
            "conexi\u00f3n de SAML. Esta pol\u00edtica se puede aplicar a cualquier " + 
            "punto final basado en SOAP. "
          },
          // WSS SAML over SSL Policies
          {
            //Description for wss_saml_token_over_ssl_client_policy
           localeString + bundleName +
              "_oracle/wss_saml_token_over_ssl_client_policy_PolyDescKey",
            "Esta pol\u00edtica incluye elementos SAML en mensajes de solicitud de " + 
            "SOAP salientes. El elemento SAML se crea autom\u00e1ticamente. El nombre " + 
            "del emisor y del asunto se proporcionan mediante programaci\u00f3n o a " + 
            "trav\u00e9s del asunto actual de Java Authentication and Authorization " + 
            "Service (JAAS). La pol\u00edtica tambi\u00e9n verifica que el protocolo de " + 
            "transporte proporciona protecci\u00f3n de mensajes SSL. Esta pol\u00edtica " + 
            "se puede asociar a cualquier cliente basado en SOAP. "
          },
          {
            //Description for wss_saml_token_over_ssl_service_policy
           localeString + bundleName +
              "_oracle/wss_saml_token_over_ssl_service_policy_PolyDescKey",
            "Esta pol\u00edtica autentica a los usuarios mediante credenciales " + 
            "proporcionadas en elementos SAML en la cabecera de SOAP de WS-Security. " + 
            "Las credenciales del elemento SAML se autentican en un m\u00f3dulo de " + 
            "conexi\u00f3n de SAML. La pol\u00edtica verifica que el protocolo de " + 
            "transporte proporciona protecci\u00f3n de mensajes SSL. Esta pol\u00edtica " + 
            "se puede aplicar a cualquier punto final basado en SOAP. "
          },
          {
            //Description for wss_saml_token_bearer_over_ssl_client_policy
           localeString + bundleName +
              "_oracle/wss_saml_token_bearer_over_ssl_client_policy_PolyDescKey",
            "Esta pol\u00edtica incluye elementos SAML en mensajes de solicitud de " + 
            "SOAP salientes. El elemento SAML con m\u00e9todo de confirmaci\u00f3n " + 
            "''Portador'' se crea autom\u00e1ticamente. El nombre del emisor y del " + 
            "asunto se proporcionan mediante programaci\u00f3n o a trav\u00e9s del " + 
            "asunto actual de Java Authentication and Authorization Service (JAAS). " + 
            "La pol\u00edtica tambi\u00e9n verifica que el protocolo de transporte " + 
            "proporciona protecci\u00f3n de mensajes SSL. Esta pol\u00edtica se puede " + 
            "asociar a cualquier cliente basado en SOAP. "
          },
          {
            //Description for wss_saml_token_bearer_over_ssl_service_policy
           localeString + bundleName +
              "_oracle/wss_saml_token_bearer_over_ssl_service_policy_PolyDescKey",
            "Esta pol\u00edtica autentica a los usuarios mediante credenciales " + 
            "proporcionadas en elementos SAML con el m\u00e9todo de confirmaci\u00f3n " + 
            "''Portador'' en la cabecera de SOAP de WS-Security. Las credenciales del " + 
            "elemento SAML se autentican en un m\u00f3dulo de conexi\u00f3n de SAML. " + 
            "La pol\u00edtica verifica que el protocolo de transporte proporciona " + 
            "protecci\u00f3n de mensajes SSL. Esta pol\u00edtica se puede aplicar a " + 
            "cualquier punto final basado en SOAP. "
          },
          // WSS11 SAML Policies 
           {
            //Description for wss11_saml_token_with_message_protection_client_policy
           localeString + bundleName +
              "_oracle/wss11_saml_token_with_message_protection_client_policy_PolyDescKey",
            "Esta pol\u00edtica proporciona protecci\u00f3n a nivel de mensaje " + 
            "y autenticaci\u00f3n basada en SAML para solicitudes de SOAP " + 
            "salientes de acuerdo con el est\u00e1ndar WS-Security v1.1. Los " + 
            "mensajes est\u00e1n protegidos mediante la serie Basic 128 de " + 
            "tecnolog\u00edas de clave sim\u00e9trica de WS-Security, en concreto " + 
            "los mecanismos de clave RSA para la confidencialidad del mensaje, " + 
            "el algoritmo hash SHA-1 para la integridad del mensaje y el cifrado " + 
            "AES de 128 bits. El almac\u00e9n de claves en el cliente se configura " + 
            "por solicitud o mediante la configuraci\u00f3n de seguridad. Se " + 
            "utiliza un elemento SAML, incluido en el mensaje de SOAP, en la " + 
            "autenticaci\u00f3n basada en SAML con confirmaci\u00f3n de " + 
            "credenciales del remitente. Estas credenciales se proporcionan mediante " +
            "programaci\u00f3n o a trav\u00e9s de la configuraci\u00f3n de seguridad. " + 
            "Esta pol\u00edtica se puede asociar a cualquier cliente basado en SOAP. "
          },
          {
            //Description for wss11_saml_token_with_message_protection_service_policy
           localeString + bundleName +
              "_oracle/wss11_saml_token_with_message_protection_service_policy_PolyDescKey",
            "Esta pol\u00edtica aplica protecci\u00f3n a nivel de mensaje (integridad " + 
            "y confidencialidad de mensaje) y autenticaci\u00f3n basada en SAML para " + 
            "solicitudes de SOAP entrantes de acuerdo con el est\u00e1ndar WS-Security v1.1. " + 
            "Los mensajes est\u00e1n protegidos mediante la serie Basic 128 de tecnolog\u00edas " + 
            "de clave sim\u00e9trica de WS-Security, en concreto los mecanismos de clave RSA " + 
            "para la confidencialidad del mensaje, el algoritmo hash SHA-1 para la integridad " + 
            "del mensaje y el cifrado AES de 128 bits. El almac\u00e9n de claves se " + 
            "proporciona mediante la configuraci\u00f3n de seguridad. Extrae el elemento " + 
            "SAML del elemento de seguridad binario de WS-Security y utiliza dichas " + 
            "credenciales para validar los usuarios en el almac\u00e9n de identidades " + 
            "configurado. Esta pol\u00edtica se puede asociar a cualquier punto final " + 
            "basado en SOAP."
         },
         {
            //Description for wss11_saml_token_identity_switch_with_message_protection_client_policy
           localeString + bundleName +
            "_oracle/wss11_saml_token_identity_switch_with_message_protection_client_policy_PolyDescKey",
            "Esta pol\u00edtica proporciona protecci\u00f3n de nivel de mensaje y " + 
            "autenticaci\u00f3n basada en SAML para solicitudes de SOAP salientes " + 
            "de acuerdo con el est\u00e1ndar WS-Security v1.1. Los mensajes est\u00e1n " + 
            "protegidos mediante la serie Basic 128 de tecnolog\u00edas de clave " + 
            "sim\u00e9trica de WS-Security, en concreto los mecanismos de clave RSA " + 
            "para la confidencialidad del mensaje, el algoritmo hash SHA-1 para la " + 
            "integridad del mensaje y el cifrado AES de 128 bits. El almac\u00e9n " + 
            "de claves en el cliente se configura por solicitud o mediante la " + 
            "configuraci\u00f3n de seguridad. Se utiliza un elemento SAML, incluido en " + 
            "el mensaje de SOAP, en la autenticaci\u00f3n basada en SAML con " + 
            "confirmaci\u00f3n de credenciales del remitente. Estas credenciales se " + 
            "proporcionan mediante programaci\u00f3n o a trav\u00e9s de la configuraci\u00f3n " + 
            "de seguridad. Esta pol\u00edtica realiza cambios de identidades din\u00e1micas, " + 
            "mediante la propagaci\u00f3n de una identidad diferente a la que est\u00e1 basada " + 
            "en un sujeto autenticado. Esta pol\u00edtica se puede asociar a cualquier " + 
            "cliente basado en SOAP. "
            },
           
            // WSS11 Message Protection 128 bit 
            {
            //Description for wss11_message_protection_client_policy
           localeString + bundleName +
              "_oracle/wss11_message_protection_client_policy_PolyDescKey",  
            "Esta pol\u00edtica proporciona integridad y confidencialidad " + 
            "de mensaje para solicitudes de SOAP salientes de acuerdo con el " + 
            "est\u00e1ndar WS-Security v1.1. Utiliza la serie Basic 128 de " + 
            "tecnolog\u00edas de clave sim\u00e9trica de WS-Security, en " + 
            "concreto los mecanismos de clave RSA para la confidencialidad del " + 
            "mensaje, el algoritmo hash SHA-1 para la integridad del mensaje " + 
            "y el cifrado AES de 128 bits. El almac\u00e9n de claves en el cliente " + 
            "se configura por solicitud o mediante la configuraci\u00f3n de " + 
            "seguridad. Esta pol\u00edtica no autentica ni autoriza al solicitante."
             },   
           {
            //Description for wss11_message_protection_service_policy
           localeString + bundleName +
              "_oracle/wss11_message_protection_service_policy_PolyDescKey",  
            "Esta pol\u00edtica aplica integridad y confidencialidad de " + 
            "mensaje para solicitudes de SOAP entrantes de acuerdo con el " + 
            "est\u00e1ndar WS-Security v1.1. Los mensajes est\u00e1n " +
            "protegidos mediante la serie Basic 128 de tecnolog\u00edas de " + 
            "clave sim\u00e9trica de WS-Security, en concreto los mecanismos " + 
            "de clave RSA para la confidencialidad del mensaje, el algoritmo " + 
            "hash SHA-1 para la integridad del mensaje y el cifrado AES de 128 " + 
            "bits. El almac\u00e9n de claves se configura mediante la " + 
            "configuraci\u00f3n de seguridad."
           },
           // WSS11 Username Token Policies 
            {
            //Description for wss11_username_token_with_message_protection_client_policy
           localeString + bundleName +
              "_oracle/wss11_username_token_with_message_protection_client_policy_PolyDescKey",
           "Esta pol\u00edtica aplica protecci\u00f3n a nivel de mensaje y " + 
           "autenticaci\u00f3n para solicitudes de SOAP salientes de " + 
           "acuerdo con el est\u00e1ndar WS-Security v1.1. Los mensajes est\u00e1n " + 
           "protegidos mediante la serie Basic 128 de tecnolog\u00edas de clave " + 
           "sim\u00e9trica de WS-Security, en concreto los mecanismos de clave " + 
           "RSA para la confidencialidad del mensaje, el algoritmo hash SHA-1 " + 
           "para la integridad del mensaje y el cifrado AES de 128 bits. El " + 
           "almac\u00e9n de claves en el cliente se configura por solicitud o " + 
           "mediante la configuraci\u00f3n de seguridad. Las credenciales se " + 
           "incluyen en la cabecera de WS-Security UsernameToken para los " + 
           "mensajes de solicitud de SOAP salientes. S\u00f3lo se soporta " + 
           "el mecanismo de texto sin formato. Las credenciales se proporcionan " + 
           "mediante programaci\u00f3n a trav\u00e9s del asunto actual de Java " + 
           "Authentication and Authorization Service (JAAS) o mediante una " + 
           "referencia en la pol\u00edtica al almac\u00e9n de credenciales configurado. Esta " + 
           "pol\u00edtica se puede asociar a cualquier cliente basado en SOAP. "
           },
           {
            //Description for wss11_username_token_with_message_protection_service_policy
           localeString + bundleName +
              "_oracle/wss11_username_token_with_message_protection_service_policy_PolyDescKey",
            "Esta pol\u00edtica aplica protecci\u00f3n a nivel de mensaje " + 
            "(integridad y confidencialidad de mensaje) y autenticaci\u00f3n " + 
            "para solicitudes de SOAP entrantes de acuerdo con el est\u00e1ndar " + 
            "WS-Security v1.1. Los mensajes est\u00e1n protegidos mediante la " + 
            "serie Basic 128 de tecnolog\u00edas de clave sim\u00e9trica de " + 
            "WS-Security, en concreto los mecanismos de clave RSA para la " + 
            "confidencialidad del mensaje, el algoritmo hash SHA-1 para la " + 
            "integridad del mensaje y el cifrado AES de 128 bits. El almac\u00e9n " + 
            "de claves se configura mediante la configuraci\u00f3n de seguridad. " + 
            "Las credenciales se proporcionan mediante la cabecera de SOAP " + 
            "UsernameToken. de WS-Security S\u00f3lo se soporta el mecanismo " + 
            "de texto sin formato. Las credenciales se autentican en el almac\u00e9n " + 
            "de identidades configurado. Esta pol\u00edtica se puede asociar a " + 
            "cualquier punto final basado en SOAP."
          },
          // WSS11 x509 Policies 
          {
            //Description for wss11_x509_token_with_message_protection_client_policy
           localeString + bundleName +
              "_oracle/wss11_x509_token_with_message_protection_client_policy_PolyDescKey",
          "Esta pol\u00edtica proporciona protecci\u00f3n a nivel de mensaje " + 
          "y autenticaci\u00f3n basada en certificado para solicitudes de " + 
          "SOAP salientes de acuerdo con el est\u00e1ndar WS-Security v1.1. " + 
          "Los mensajes est\u00e1n protegidos mediante la serie Basic 128 de " + 
          "tecnolog\u00edas de clave sim\u00e9trica de WS-Security, en concreto " + 
          "los mecanismos de clave RSA para la confidencialidad del mensaje, " + 
          "el algoritmo hash SHA-1 para la integridad del mensaje y el " + 
          "cifrado AES de 128 bits. El almac\u00e9n de claves en el cliente " + 
          "se configura por solicitud o mediante la configuraci\u00f3n de " + 
          "seguridad. Las credenciales se incluyen en el elemento de seguridad " + 
          "binario de WS-Security del mensaje de SOAP. Las credenciales se " +
          "proporcionan mediante programaci\u00f3n o a trav\u00e9s de la configuraci\u00f3n de seguridad."
          },
          {
            //Description for wss11_x509_token_with_message_protection_service_policy
           localeString + bundleName +
              "_oracle/wss11_x509_token_with_message_protection_service_policy_PolyDescKey",
            "Esta pol\u00edtica aplica protecci\u00f3n a nivel de mensaje y " + 
          "autenticaci\u00f3n basada en certificado para solicitudes de " + 
          "SOAP entrantes de acuerdo con el est\u00e1ndar WS-Security v1.1. " + 
          "Los mensajes est\u00e1n protegidos mediante la serie Basic 128 " + 
          "de tecnolog\u00edas de clave sim\u00e9trica de WS-Security, en " + 
          "concreto los mecanismos de clave RSA para la confidencialidad " + 
          "del mensaje, el algoritmo hash SHA-1 para la integridad del " + 
          "mensaje y el cifrado AES de 128 bits. El almac\u00e9n de claves " + 
          "se configura mediante la configuraci\u00f3n de seguridad. El " + 
          "certificado se extrae de la cabecera del elemento de seguridad " + 
          "binario de WS-Security y las credenciales del certificado se " + 
          "validan en el almac\u00e9n de identidades configurado."
           },
                      
         // Binding Authorization Policies 
           {
            //Description for binding_authorization_permitall_policy
           localeString + bundleName +
              "_oracle/binding_authorization_permitall_policy_PolyDescKey",
            "Esta pol\u00edtica es un caso especial de pol\u00edtica de " + 
            "autorizaci\u00f3n de rol simple basada en el asunto " + 
            "autenticado. Da permiso a todos los usuarios con cualquier " + 
            "rol, debe seguir una pol\u00edtica de autenticaci\u00f3n donde " + 
            "se establezca el asunto y se puede asociar a cualquier punto " + 
            "final basado en SOAP. "
         },
        {
            //Description for binding_authorization_denyall_policy
           localeString + bundleName +
        "_oracle/binding_authorization_denyall_policy_PolyDescKey",
            "Esta pol\u00edtica es un caso especial de pol\u00edtica de " + 
            "autorizaci\u00f3n de rol simple basada en el asunto " + 
            "autenticado. Deniega el permiso a todos los usuarios con " + 
            "cualquier rol, debe seguir una pol\u00edtica de " + 
            "autenticaci\u00f3n donde se establezca el asunto y se puede " + 
            "asociar a cualquier punto final basado en SOAP. "
          },
         {
            //Description for binding_permission_authorization_policy
           localeString + bundleName +
        "_oracle/binding_permission_authorization_policy_PolyDescKey",
            "Esta pol\u00edtica es un caso especial de pol\u00edtica de " + 
            "autorizaci\u00f3n de permiso simple basada en el asunto " + 
            "autenticado. Comprueba si el asunto tiene permiso para llamar " + 
            "a cualquier operaci\u00f3n en un servicio web, debe seguir una " + 
            "pol\u00edtica de autenticaci\u00f3n donde se establezca el asunto " + 
            "y se puede asociar a cualquier punto final basado en SOAP. "
          },
           // Component Policies
           {
            //Description for component_authorization_permitall_policy
           localeString + bundleName +
              "_oracle/component_authorization_permitall_policy_PolyDescKey",
            "Esta pol\u00edtica es un caso especial de pol\u00edtica " + 
            "de autorizaci\u00f3n de rol simple basada en el asunto " + 
            "autenticado. Comprueba si el asunto tiene permiso para " + 
            "llamar a una acci\u00f3n determinada en un recurso, " + 
            "debe seguir una pol\u00edtica de autenticaci\u00f3n donde " + 
            "se establezca el asunto y se puede asociar a cualquier " + 
            "componente SCA. "
         },
         {
            //Description for component_permission_authorization_policy
           localeString + bundleName +
        "_oracle/component_permission_authorization_policy_PolyDescKey",
            "Esta pol\u00edtica es un caso especial de pol\u00edtica de" + 
            " autorizaci\u00f3n de permiso simple basada en el asunto " + 
            "autenticado. Comprueba si el asunto tiene permiso para llamar " + 
            "a cualquier operaci\u00f3n en un servicio web, debe seguir una " + 
            "pol\u00edtica de autenticaci\u00f3n donde se establezca el asunto " + 
            "y se puede asociar a cualquier componente SCA. "
          },
        {
            //Description for component_authorization_denyall_policy
           localeString + bundleName +
        "_oracle/component_authorization_denyall_policy_PolyDescKey",
            "Esta pol\u00edtica es un caso especial de pol\u00edtica " + 
            "de autorizaci\u00f3n de rol simple basada en el " + 
            "asunto autenticado. Deniega el permiso a todos los " + 
            "usuarios con cualquier rol, debe seguir una pol\u00edtica " + 
            "de autenticaci\u00f3n donde se establezca el asunto y se " + 
            "puede asociar a cualquier componente SCA. "
          },
            // Addressing Policies
           {
             //Description for wsaddr_policy
            localeString + bundleName +
              "_oracle/wsaddr_policy_PolyDescKey",
              "Esta pol\u00edtica hace que la plataforma compruebe en los " + 
              "mensajes entrantes la presencia de cabeceras WS-Addressing " + 
              "conforme al est\u00e1ndar de pol\u00edtica W3C 2005 Final " + 
              "WS-Addressing. Tambi\u00e9n hace que la plataforma incluya " + 
              "una cabecera de WS-Addressing en los mensajes de SOAP salientes."
           },
            // Logging Policies
           {
             //Description for log_policy
            localeString + bundleName +
              "_oracle/log_policy_PolyDescKey",
            "Esta pol\u00edtica hace que los mensajes de solicitud, respuesta " + 
            "y de fallo se env\u00eden a un log de mensajes."
           },
            // MTOM Policies
           {
             //Description for wsmtom_policy
            localeString + bundleName +
              "_oracle/wsmtom_policy_PolyDescKey",
            "Esta pol\u00edtica de mecanismo de optimizaci\u00f3n de " + 
            "transmisi\u00f3n de mensajes (MTOM) rechaza los mensajes entrantes " + 
            "que no est\u00e1n en formato MTOM y verifica que los mensajes salientes " + 
            "est\u00e9n en formato MTOM. MTOM hace referencia a las especificaciones " + 
            "http://www.w3.org/TR/2005/REC-soap12-mtom-20050125/ y " + 
            "http://www.w3.org/Submission/2006/SUBM-soap11mtom10-20060405/ para " + 
            "los enlaces SOAP 1.2 y SOAP 1.1 respectivamente. "
            },
            // ReliableMessaging Policies
           {
             //Description for wsrm10_policy
            localeString + bundleName +
              "_oracle/wsrm10_policy_PolyDescKey",        
              "Esta pol\u00edtica proporciona soporte para la versi\u00f3n " + 
              "1.0 del protocolo de mensajes fiables de servicios Web. " + 
              "Esta pol\u00edtica se puede asociar a cualquier cliente o " +
              "punto final basado en SOAP. Un soporte completo para esta " + 
              "funci\u00f3n puede necesitar programaci\u00f3n adicional. "
            },
           {
             //Description for wsrm11_policy
            localeString + bundleName +
              "_oracle/wsrm11_policy_PolyDescKey",        
              "Esta pol\u00edtica proporciona soporte para la versi\u00f3n 1.1 " +    
              "del protocolo de mensajes fiables de servicios Web. Esta " +
              "pol\u00edtica se puede asociar a cualquier cliente o punto final " +
              "basado en SOAP. Un soporte completo para esta funci\u00f3n " +
              "puede necesitar programaci\u00f3n adicional. "
           },
              // Oracle extension SAML-Or-UserNameToken Policies 
         {
            //Description for wss11_saml_or_username_token_with_message_protection_service_policy
           localeString + bundleName +
              "_oracle/wss11_saml_or_username_token_with_message_protection_service_policy_PolyDescKey",  
            "Esta pol\u00edtica aplica protecci\u00f3n a nivel de mensaje " + 
            "(integridad y confidencialidad de mensaje) y autenticaci\u00f3n " + 
            "para solicitudes de SOAP entrantes de acuerdo con el est\u00e1ndar " + 
            "WS-Security v1.1. Los mensajes est\u00e1n protegidos mediante la serie " + 
            "Basic 128 de tecnolog\u00edas de clave sim\u00e9trica de WS-Security, " + 
            "en concreto los mecanismos de clave RSA para la confidencialidad del " + 
            "mensaje, el algoritmo hash SHA-1 para la integridad del mensaje y el " + 
            "cifrado AES de 128 bits. El almac\u00e9n de claves se configura mediante " + 
            "la configuraci\u00f3n de seguridad. Extrae el elemento SAML del elemento " + 
            "de seguridad binario de WS-Security o las credenciales proporcionadas a" + 
            " trav\u00e9s de la cabecera SOAP UsernameToken de WS-Security y " + 
            "utiliza dichas credenciales para validar los usuarios en el almac\u00e9n " + 
            "de identidades configurado. UsernameToken s\u00f3lo soporta el " + 
            "mecanismo de texto sin formato. Esta pol\u00edtica se puede asociar a " + 
            "cualquier punto final basado en SOAP."
            },
            {
            //Description for Wss_saml_or_Username_token_over_ssl_service_policy
           localeString + bundleName +
              "_oracle/wss_saml_or_username_token_over_ssl_service_policy_PolyDescKey",
           "Esta pol\u00edtica autentica a los usuarios mediante credenciales " + 
            "proporcionadas en elementos SAML en la cabecera de SOAP de WS-Security " + 
            "o en la cabecera de SOAP UsernameToken de WS-Security. Las credenciales " + 
            "del elemento SAML se autentican en un m\u00f3dulo de conexi\u00f3n de SAML, " + 
            "mientras que las credenciales de UsernameToken se autentican a partir del " + 
            "almac\u00e9n de identidades configurado. UsernameToken s\u00f3lo soporta " + 
            "el mecanismo de texto sin formato. La pol\u00edtica verifica que el protocolo " + 
            "de transporte proporciona protecci\u00f3n de mensajes SSL. Esta pol\u00edtica " + 
            "se puede aplicar a cualquier punto final basado en SOAP. "
         },
         {
            //Description for no_addressing_policy
           localeString + bundleName +
              "_oracle/no_addressing_policy_PolyDescKey",
            " Esta pol\u00edtica facilita la desactivaci\u00f3n de una pol\u00edtica " + 
            "de WS-Addressing asociada de forma global."
           },
         // Translation for "no_authentication" 
       {
            //Description for no_authentication_service_policy
           localeString + bundleName +
        "_oracle/no_authentication_service_policy_PolyDescKey",
            "Esta pol\u00edtica facilita la desactivaci\u00f3n de una pol\u00edtica " + 
            "de autenticaci\u00f3n asociada de forma global. Esto incluye la " + 
            "desactivaci\u00f3n de la pol\u00edtica global completa que contiene " + 
            "cualquier otra afirmaci\u00f3n adem\u00e1s de la afirmaci\u00f3n " +
            "de autenticaci\u00f3n."
           },
          {
            //Description for no_authentication_client_policy
           localeString + bundleName +
        "_oracle/no_authentication_client_policy_PolyDescKey",
            "Esta pol\u00edtica facilita la desactivaci\u00f3n de una pol\u00edtica " + 
            "de autenticaci\u00f3n asociada de forma global. Esto incluye la " + 
            "desactivaci\u00f3n de la pol\u00edtica global completa que contiene " + 
            "cualquier otra afirmaci\u00f3n adem\u00e1s de la afirmaci\u00f3n " +
            "de autenticaci\u00f3n."
            },
            // Translation for "no_authorization_component" and "no_authorization_service" 
          {
            //Description for no_authorization_component_policy
           localeString + bundleName +
              "_oracle/no_authorization_component_policy_PolyDescKey",
            " Esta pol\u00edtica facilita la desactivaci\u00f3n de una pol\u00edtica " + 
            "de autorizaci\u00f3n asociada de forma global. Esto incluye la " + 
            "desactivaci\u00f3n de la pol\u00edtica global completa que contiene " + 
            "cualquier otra afirmaci\u00f3n adem\u00e1s de la afirmaci\u00f3n de autorizaci\u00f3n."
           },
         {
            //Description for no_authorization_service_policy
           localeString + bundleName +
              "_oracle/no_authorization_service_policy_PolyDescKey",
             " Esta pol\u00edtica facilita la desactivaci\u00f3n de una pol\u00edtica " + 
             "de autorizaci\u00f3n asociada de forma global. Esto incluye la " + 
             "desactivaci\u00f3n de la pol\u00edtica global completa que contiene " + 
             "cualquier otra afirmaci\u00f3n adem\u00e1s de la afirmaci\u00f3n de autorizaci\u00f3n."
           },
          // Translation for "no_messageprotection" 
           {
            //Description for no_messageprotection_service_policy
           localeString + bundleName +
        "_oracle/no_messageprotection_service_policy_PolyDescKey",
             " Esta pol\u00edtica facilita la desactivaci\u00f3n de una pol\u00edtica " + 
             "de protecci\u00f3n de mensajes asociada de forma global. Esto incluye la " + 
             "desactivaci\u00f3n de la pol\u00edtica global completa que contiene " +
             "cualquier otra afirmaci\u00f3n adem\u00e1s de la afirmaci\u00f3n de " + 
             "protecci\u00f3n de mensajes."
            },
          {
            //Description for no_messageprotection_client_policy
           localeString + bundleName +
        "_oracle/no_messageprotection_client_policy_PolyDescKey",
            " Esta pol\u00edtica facilita la desactivaci\u00f3n de una pol\u00edtica " + 
            "de protecci\u00f3n de mensajes asociada de forma global. Esto incluye la " + 
            "desactivaci\u00f3n de la pol\u00edtica global completa que contiene " +
            "cualquier otra afirmaci\u00f3n adem\u00e1s de la afirmaci\u00f3n de " + 
            "protecci\u00f3n de mensajes."
           },
        // Translation for "no_mtom_policy" 
        {
            //Description for no_mtom_policy
           localeString + bundleName +
              "_oracle/no_mtom_policy_PolyDescKey",
            " Esta pol\u00edtica facilita la desactivaci\u00f3n de una pol\u00edtica MTOM de " + 
            "WS asociada de forma global. "
          },
         // Translation for "no_wsrm" 
        {
            //Description for no_wsrm_policy
           localeString + bundleName +
              "_oracle/no_wsrm_policy_PolyDescKey",
             " Esta pol\u00edtica facilita la desactivaci\u00f3n de una pol\u00edtica RM de " + 
             "WS asociada de forma global. "
           },
          {
             //Description for wsrm10_policy RMAssertion
            localeString + bundleName +
              "_oracle/wsrm10_policy_RMAssertion_AssertionDescKey",
            "Esta afirmaci\u00f3n activa la versi\u00f3n 1.0 del protocolo " + 
            "de mensajes fiables de servicios Web."
            },
          {
             //Description for wsrm11_policy RMAssertion
            localeString + bundleName +
              "_oracle/wsrm11_policy_RMAssertion_AssertionDescKey",
            "Esta afirmaci\u00f3n activa la versi\u00f3n 1.1 del protocolo " + 
            "de mensajes fiables de servicios Web."
           },
          
      //Policy Templates
      {
          //Description for binding_authorization_template
          localeString + bundleName +
              "_oracle/binding_authorization_template_ATDescKey",
          "Autorizaci\u00f3n basada en rol para el componente de " + 
          "servicios Web principal" 
        },
      {
          //Description for binding_permission_authorization_template
          localeString + bundleName +
              "_oracle/binding_permission_authorization_template_ATDescKey",
          "Autorizaci\u00f3n basada en permiso para el componente de " + 
          "servicios Web principal" 
        },
      {
          //Description for component_authorization_template
          localeString + bundleName +
              "_oracle/component_authorization_template_ATDescKey",
          "Autorizaci\u00f3n basada en rol para el componente Fabric" 
        },
      {
          //Description for component_permission_authorization_template
          localeString + bundleName +
              "_oracle/component_permission_authorization_template_ATDescKey",
          "Autorizaci\u00f3n basada en permiso para el componente Fabric"
        },
       {
          //Description for wss_oam_token_client_template
          localeString + bundleName +
              "_oracle/wss_oam_token_client_template_ATDescKey",
          "Pol\u00edtica de nivel de enlace de SOAP para " + 
          "autenticaci\u00f3n de OAM"
        },
       {
          //Description for wss_oam_token_service_template
          localeString + bundleName +
              "_oracle/wss_oam_token_service_template_ATDescKey",
          "Pol\u00edtica de nivel de enlace de SOAP para " + 
          "autenticaci\u00f3n de OAM"
        },
         {
          //Description for wss_http_token_client_template
          localeString + bundleName +
              "_oracle/wss_http_token_client_template_ATDescKey",
          "Pol\u00edtica de nivel de enlace de SOAP para " + 
          "autenticaci\u00f3n http"
         },
         {
          //Description for wss_http_token_service_template
          localeString + bundleName +
              "_oracle/wss_http_token_service_template_ATDescKey",
          "Pol\u00edtica de nivel de enlace de SOAP para " + 
          "autenticaci\u00f3n http"
        },
         {
          //Description for wss_http_token_over_ssl_client_template
          localeString + bundleName +
              "_oracle/wss_http_token_over_ssl_client_template_ATDescKey",
          "Pol\u00edtica de nivel de enlace de SOAP para " + 
          "autenticaci\u00f3n http"
         },
         {
          //Description for wss_http_token_over_ssl_service_template
          localeString + bundleName +
              "_oracle/wss_http_token_over_ssl_service_template_ATDescKey",
          "Pol\u00edtica de nivel de enlace de SOAP para " + 
          "autenticaci\u00f3n http"
        },
       {
          //Description for wss11_kerberos_token_client_template
          localeString + bundleName +
              "_oracle/wss11_kerberos_token_client_template_ATDescKey",
          "Pol\u00edtica de servicio de nivel de enlace de SOAP para " + 
          "autenticaci\u00f3n kerberos"
        },
       {
          //Description for wss11_kerberos_token_service_template
          localeString + bundleName +
              "_oracle/wss11_kerberos_token_service_template_ATDescKey",
          "Pol\u00edtica de servicio de nivel de enlace de SOAP para autenticaci\u00f3n kerberos"
        },
        {
          //Description for wss11_kerberos_token_with_message_protection_client_template
          localeString + bundleName +
              "_oracle/wss11_kerberos_token_with_message_protection_client_template_ATDescKey",
          "Pol\u00edtica de servicio de nivel de enlace de SOAP para " + 
          "autenticaci\u00f3n kerberos con protecci\u00f3n de mensaje"
        },
        {
          //Description for wss11_kerberos_token_with_message_protection_service_template
          localeString + bundleName +
              "_oracle/wss11_kerberos_token_with_message_protection_service_template_ATDescKey",
          "Pol\u00edtica de servicio de nivel de enlace de SOAP para " + 
          "autenticaci\u00f3n kerberos con protecci\u00f3n de mensaje"
        },
         {
          //Description for security_log_policy
          localeString + bundleName +
              "_oracle/security_log_policy_ATDescKey",
          "Pol\u00edtica de conexi\u00f3n de seguridad que se " + 
          "puede asociar a enlaces o componentes"
         },
          {
          //Description for wss_username_token_client_template
          localeString + bundleName +
              "_oracle/wss_username_token_client_template_ATDescKey",
          "Pol\u00edtica de nivel de enlace de SOAP para " + 
          "autenticaci\u00f3n de nombre de usuario"
        },
         {
          //Description for wss_username_token_service_template
          localeString + bundleName +
              "_oracle/wss_username_token_service_template_ATDescKey",
          "Pol\u00edtica de nivel de enlace de SOAP de servicio " + 
          "para autenticaci\u00f3n de nombre de usuario" 
        },
         {
          //Description for wss_username_token_over_ssl_client_template
          localeString + bundleName +
              "_oracle/wss_username_token_over_ssl_client_template_ATDescKey",
          "Pol\u00edtica de nivel de enlace de SOAP para " + 
          "autenticaci\u00f3n de nombre de usuario con " +
          "protecci\u00f3n de mensajes SSL" 
        },
         {
          //Description for wss_username_token_over_ssl_service_template
          localeString + bundleName +
              "_oracle/wss_username_token_over_ssl_service_template_ATDescKey",
          "Pol\u00edtica de nivel de enlace de SOAP para " + 
          "autenticaci\u00f3n de nombre de usuario con " +
          "protecci\u00f3n de mensajes SSL" 
        },
         {
          //Description for wss10_message_protection_client_template
          localeString + bundleName +
              "_oracle/wss10_message_protection_client_template_ATDescKey",
          "WS-Security 1.0 an\u00f3nimo con certificados. " +
          "Proporciona protecci\u00f3n de mensajes mediante " +
          "Basic128" 
        },
         {
          //Description for wss10_message_protection_service_template
          localeString + bundleName +
              "_oracle/wss10_message_protection_service_template_ATDescKey",
          "WS-Security 1.0 an\u00f3nimo con certificados." + 
          " Proporciona protecci\u00f3n de mensajes mediante "  
          +"Basic128"
        },
         {
          //Description for wss10_username_token_with_message_protection_client_template
          localeString + bundleName +
              "_oracle/wss10_username_token_with_message_protection_client_template_ATDescKey",
          "Nombre de usuario de WS-Security 1.0 con certificados. " +
          "Proporciona autenticaci\u00f3n y protecci\u00f3n de " +
          "mensajes mediante Basic128" 
        },
         {
          //Description for wss10_username_token_with_message_protection_service_template
          localeString + bundleName +
              "_oracle/wss10_username_token_with_message_protection_service_template_ATDescKey",
          "Nombre de usuario de WS-Security 1.0 con certificados." + 
          " Proporciona autenticaci\u00f3n y protecci\u00f3n de" + 
          " mensajes mediante "  
          + "Basic128"
        },
         {
          //Description for wss10_x509_token_with_message_protection_client_template
          localeString + bundleName +
              "_oracle/wss10_x509_token_with_message_protection_client_template_ATDescKey",
          "Autenticaci\u00f3n mutua de WS-Security 1.0 con certificados." + 
          " Proporciona protecci\u00f3n de mensajes mediante "  
          + "Basic128"
        },
         {
          //Description for wss10_x509_token_with_message_protection_service_template
          localeString + bundleName +
              "_oracle/wss10_x509_token_with_message_protection_service_template_ATDescKey",
          "Autenticaci\u00f3n mutua de WS-Security 1.0 con " + 
          "certificados. Proporciona protecci\u00f3n de mensajes" + 
          " mediante "  
          + "Basic128"
        },
        {
          //Description for wss10_saml_token_with_message_protection_client_template
          localeString + bundleName +
              "_oracle/wss10_saml_token_with_message_protection_client_template_ATDescKey",
          "SAML de WS-Security 1.0 con certificados." + 
          " Proporciona autenticaci\u00f3n y protecci\u00f3n de mensajes " + 
          "con "  
          + "Basic128"
        },
         {
          //Description for wss10_saml_token_with_message_protection_service_template
          localeString + bundleName +
              "_oracle/wss10_saml_token_with_message_protection_service_template_ATDescKey",
          "SAML de WS-Security 1.0 con certificados. Proporciona autenticaci\u00f3n y" + 
          " protecci\u00f3n de mensajes con "
           + "Basic128"
        },
        {
          //Description for wss10_saml_token_client_template
          localeString + bundleName +
              "_oracle/wss10_saml_token_client_template_ATDescKey",
          "Pol\u00edtica de nivel de enlace de SOAP para autenticaci\u00f3n SAML"
         },
        {
          //Description for wss10_saml_token_service_template
          localeString + bundleName +
              "_oracle/wss10_saml_token_service_template_ATDescKey",
          "Pol\u00edtica de nivel de enlace de SOAP para autenticaci\u00f3n SAML"
         },
         
        {
          //Description for wss10_saml_hok_token_with_message_protection_client_template
          localeString + bundleName +
              "_oracle/wss10_saml_hok_token_with_message_protection_client_template_ATDescKey",
          "Propietario de clave de SAML de WS-Security 1.0 con" + 
          " certificados. " + 
          "Proporciona autenticaci\u00f3n y protecci\u00f3n de mensajes con "  
          + "Basic128"
        },
         {
          //Description for wss10_saml_hok_token_with_message_protection_service_template
          localeString + bundleName +
              "_oracle/wss10_saml_hok_token_with_message_protection_service_template_ATDescKey",
          "Propietario de clave de SAML de WS-Security 1.0 con " + 
          "certificados. Proporciona autenticaci\u00f3n y protecci\u00f3n de mensajes con " + 
           "Basic128"
        },
        {
          //Description for wss_saml_token_over_ssl_client_template
          localeString + bundleName +
              "_oracle/wss_saml_token_over_ssl_client_template_ATDescKey",
          "Pol\u00edtica de nivel de enlace de SOAP para autenticaci\u00f3n SAML con protecci\u00f3n de mensajes SSL"
         },
          {
          //Description for wss_saml_token_over_ssl_service_template
          localeString + bundleName +
              "_oracle/wss_saml_token_over_ssl_service_template_ATDescKey",
          "Pol\u00edtica de nivel de enlace de SOAP para autenticaci\u00f3n SAML con protecci\u00f3n de mensajes SSL"
         },
         
         {
          //Description for wss_saml_token_bearer_over_ssl_client_template
          localeString + bundleName +
              "_oracle/wss_saml_token_bearer_over_ssl_client_template_ATDescKey",
          "Pol\u00edtica de nivel de enlace de SOAP para autenticaci\u00f3n " + 
          "SAML (m\u00e9todo de confirmaci\u00f3n como portador) " + 
          "con protecci\u00f3n de mensajes SSL"  
         },
        {
          //Description for wss_saml_token_bearer_over_ssl_service_template
          localeString + bundleName +
              "_oracle/wss_saml_token_bearer_over_ssl_service_template_ATDescKey",
          "Pol\u00edtica de nivel de enlace de SOAP para autenticaci\u00f3n " + 
          "SAML (m\u00e9todo de confirmaci\u00f3n como portador) " + 
          "con protecci\u00f3n de mensajes SSL" 
         },
         // WSS11 Policies 
         
         {
          //Description for wss11_saml_token_with_message_protection_client_template
          localeString + bundleName +
              "_oracle/wss11_saml_token_with_message_protection_client_template_ATDescKey",
          "SAML de WS-Security 1.1 con certificados. " + 
          "Proporciona autenticaci\u00f3n basada en SAML y " + 
          "protecci\u00f3n de mensajes mediante "  
          + "Basic128"
         },
         {
          //Description for wss11_saml_token_with_message_protection_service_template
          localeString + bundleName +
              "_oracle/wss11_saml_token_with_message_protection_service_template_ATDescKey",
          "SAML de WS-Security 1.1 con certificados. Proporciona " + 
          "autenticaci\u00f3n basada en SAML y protecci\u00f3n de mensajes mediante "  
          + "Basic128"
        },
         {
          //Description for wss11_message_protection_client_template
          localeString + bundleName +
              "_oracle/wss11_message_protection_client_template_ATDescKey",
          "WS-Security 1.1 an\u00f3nimo con certificados. " + 
          "Proporciona protecci\u00f3n de mensajes mediante "  
          + "Basic256"
        },
         {
          //Description for wss11_message_protection_service_template
          localeString + bundleName +
              "_oracle/wss11_message_protection_service_template_ATDescKey",
          "WS-Security 1.1 an\u00f3nimo con certificados." + 
          " Proporciona protecci\u00f3n de mensajes mediante "  
          + "Basic128"
        },
         {
          //Description for wss11_username_token_with_message_protection_client_template
          localeString + bundleName +
              "_oracle/wss11_username_token_with_message_protection_client_template_ATDescKey",
          "Nombre de usuario de WS-Security 1.1 con certificados. " + 
          "Proporciona autenticaci\u00f3n y protecci\u00f3n de mensajes mediante "  
          + "Basic256"
        },
         {
          //Description for wss11_username_token_with_message_protection_service_template
          localeString + bundleName +
              "_oracle/wss11_username_token_with_message_protection_service_template_ATDescKey",
          "Nombre de usuario de WS-Security 1.1 con certificados." + 
          " Proporciona autenticaci\u00f3n y protecci\u00f3n de mensajes mediante "  
          + "Basic128"
        },
         {
          //Description for wss11_x509_token_with_message_protection_client_template
          localeString + bundleName +
              "_oracle/wss11_x509_token_with_message_protection_client_template_ATDescKey",
          "Autenticaci\u00f3n mutua de WS-Security 1.1 con " + 
          "certificados. Proporciona protecci\u00f3n de mensajes mediante "  
          + "Basic128"
        },
         {
          //Description for wss11_x509_token_with_message_protection_service_template
          localeString + bundleName +
              "_oracle/wss11_x509_token_with_message_protection_service_template_ATDescKey",
          "Autenticaci\u00f3n mutua de WS-Security 1.1 con " + 
          "certificados. Proporciona protecci\u00f3n de mensajes mediante "  
          + "Basic128"
        },
          
         // Logging policy
         {
          //Description for log_template
          localeString + bundleName +
              "_oracle/log_template_ATDescKey",
          "Pol\u00edtica de conexi\u00f3n que se puede asociar a" + 
          " enlaces o componentes" 
        },
         {
          //Description for security_log_template
          localeString + bundleName +
              "_oracle/security_log_template_ATDescKey",
          "Pol\u00edtica de conexi\u00f3n que se puede asociar a " +
          "enlaces o componentes" 
        },
       
       //Intents
       
      {
         //Description for anonymous
         localeString + bundleName +
             "_anonymous_IntentDescKey",
         "La comunicaci\u00f3n a trav\u00e9s del enlace " + 
         "necesita que no se autentique ni el servidor ni " +
         "el cliente" 
       },
      {
         //Description for asyncInvocation
         localeString + bundleName +
             "_asyncInvocation_IntentDescKey",
         "Indica que las operaciones de petici\u00f3n/respuesta" + 
         " para la interfaz de esta transmisi\u00f3n son de \"larga "+
         "ejecuci\u00f3n\" y deben tratarse como dos transmisiones de " +
         "mensaje independientes" 
       },
      {
         //Description for atLeastOnce
         localeString + bundleName +
             "_atLeastOnce_IntentDescKey",
      "Este intento se utiliza para indicar que un mensaje " +
      "enviado por un cliente siempre se entrega al componente."
       },
      {
         //Description for atMostOnce
         localeString + bundleName +
             "_atMostOnce_IntentDescKey",
         "Este intento se utiliza para indicar que un mensaje " +
         "enviado correctamente por un cliente no se entrega m\u00e1s " + 
         "de una vez al componente." 
       },
      { 
        //Description for authentication
        localeString + bundleName +
            "_authentication_IntentDescKey",
        "Intento \u00fatil para facilitar la migraci\u00f3n"
       },
      { 
        //Description for authorization
        localeString + bundleName +
            "_authorization_IntentDescKey",
        "Garantiza que los clientes est\u00e1n autorizados " + 
        "a utilizar los servicios."
       },
      {
        //Description for clientAuthentication
        localeString + bundleName +
            "_clientAuthentication_IntentDescKey",
        "La comunicaci\u00f3n a trav\u00e9s del enlace necesita "+
        "que el servidor autentique al cliente" 
       },
      {
        //Description for confidentiality
        localeString + bundleName +
            "_confidentiality_IntentDescKey",
       "La comunicaci\u00f3n a trav\u00e9s del enlace " +
       "impide que los usuarios no autorizados lean los mensajes" 
       },
      {  
        //Description for exactlyOnce
        localeString + bundleName +
            "_exactlyOnce_IntentDescKey",
        "Este intento de perfil se utiliza para indicar que un " +            
        "mensaje enviado por un cliente siempre se entrega al componente. " + 
        "Tambi\u00e9n indica que los mensajes duplicados no se entregan al componente."
       },
      {
        //Description for immediateOneWay
        localeString + bundleName +
            "_immediateOneWay_IntentDescKey",
        "En el caso de una referencia, indica que cualquier mensaje " + 
        "de llamada unidireccional se env\u00eda inmediatamente, " + 
        "independientemente de cualquier transacci\u00f3n del cliente. " + 
        "En el caso de un servicio, indica que cualquier llamada " + 
        "unidireccional se recibe inmediatamente, " + 
        "independientemente de cualquier transacci\u00f3n del servicio de destino." 
       },
      {
        //Description for integrity
        localeString + bundleName +
            "_integrity_IntentDescKey",
        "La comunicaci\u00f3n a trav\u00e9s del enlace " + 
        "impide que se puedan manipular los mensajes enviados entre " + 
        "el cliente y el servicio." 
       },
      {
        //Description for JMS
        localeString + bundleName +
            "_JMS_IntentDescKey",
        "Requiere que los mensajes se entreguen y reciban a " + 
        "trav\u00e9s de la API de JMS." 
       },
      {
        //Description for managedSharedTransaction
        localeString + bundleName +
            "_managedSharedTransaction_IntentDescKey",
        "Se utiliza para indicar que el componente necesita los " +
        "intentos managedTransaction.global y propagatesTransactions" 
       },
      {
        //Description for managedTransaction
        localeString + bundleName +
            "_managedTransaction_IntentDescKey",
          "Es necesario un entorno de transacciones gestionadas " +
          "para ejecutar el componente. No se restringe el tipo " +
          "espec\u00edfico de transacci\u00f3n gestionada necesaria." 
       },
      {
        //Description for managedTransaction.global
        localeString + bundleName +
            "_managedTransaction.global_IntentDescKey",
        "En el caso de un componente marcado con " + 
        "managedTransaction.global, es necesario que exista una " + 
        "transacci\u00f3n global antes de distribuir cualquier " + 
        "m\u00e9todo al componente (utilizar una transacci\u00f3n " + 
        "propagada desde el cliente o bien empezar y terminar una " + 
        "transacci\u00f3n nueva)." 
       },
      {
        //Description for managedTransaction.local
        localeString + bundleName +
            "_managedTransaction.local_IntentDescKey",
        "Un componente marcado con managedTransaction.local necesita " + 
        "ejecutarse dentro de una contenci\u00f3n de transacci\u00f3n local " + 
        "(LTC) iniciada y terminada por el tiempo de ejecuci\u00f3n de SCA." 
       },
     
       {
        //Description for messageProtection
        localeString + bundleName +
            "_messageProtection_IntentDescKey",
        "Protege los mensajes contra la lectura o modificaci\u00f3n no autorizados." 
       },
      {
        //Description for mutualAuthentication
        localeString + bundleName +
            "_mutualAuthentication_IntentDescKey",
        "La comunicaci\u00f3n a trav\u00e9s del enlace " + 
        "necesita que el cliente y el servidor se autentiquen entre s\u00ed" 
       },
      {
        //Description for noListener
        localeString + bundleName +
            "_noListener_IntentDescKey",
        "Este intento s\u00f3lo puede utilizarse en una referencia. Indica " + 
        "que el cliente no puede manejar nuevas conexiones entrantes. El " + 
        "enlace y el enlace de devoluci\u00f3n de llamada est\u00e1n " + 
        "configurados de forma que cualquier respuesta o devoluci\u00f3n " + 
        "de llamada llega, bien a trav\u00e9s de una canal de devoluci\u00f3n " + 
        "de la conexi\u00f3n del cliente al servidor, o bien haciendo que el " + 
        "cliente sondee los mensajes en el servidor." 
       },
      {
        //Description for noManagedTransaction
        localeString + bundleName +
            "_noManagedTransaction_IntentDescKey",
        "Un componente marcado con noManagedTransaction necesita " + 
        "ejecutarse sin transacciones gestionadas, ni bajo una " + 
        "transacci\u00f3n global ni bajo una LTC. Una transacci\u00f3n " + 
        "propagada al tiempo de ejecuci\u00f3n de SCA de alojamiento " + 
        "no se une al tiempo de ejecuci\u00f3n de alojamiento en nombre " + 
        "de un componente marcado con noManagedtransaction." 
       },
      {
        //Description for ordered
        localeString + bundleName +
            "_ordered_IntentDescKey",
        "Este intento se utiliza para indicar que todos los mensajes " + 
        "se entregan al componente en el orden en el que los ha enviado " + 
        "el cliente." 
       },
      {
        //Description for propagatesTransaction
        localeString + bundleName +
            "_propagatesTransaction_IntentDescKey",
        "Un servicio marcado con propagatesTransaction se distribuye bajo " + 
        "cualquier transacci\u00f3n propagada (cliente) y el enlace del " + 
        "servicio necesita poder recibir un contexto de transacci\u00f3n. " + 
        "Una referencia marcada con propagatesTransaction propaga cualquier " + 
        "contexto de transacci\u00f3n bajo el que se ejecuta el cliente cuando " + 
        "la referencia se utiliza para una interacci\u00f3n petici\u00f3n-" + 
        "respuesta y el enlace de una referencia marcada con " + 
        "propagatesTransaction necesita poder propagar un contexto de " + 
        "transacci\u00f3n." 
       },
      {
        //Description for serverAuthentication
        localeString + bundleName +
            "_serverAuthentication_IntentDescKey",
        "La comunicaci\u00f3n a trav\u00e9s del enlace " + 
        "necesita que el cliente autentique al servidor" 
       },
      {
        //Description for SOAP
        localeString + bundleName +
            "_SOAP_IntentDescKey",
        "Especifica que se utiliza el modelo de mensajes de " + 
        "SOAP para entregar mensajes." 
       },
      {
        //Description for suspendsTransaction
        localeString + bundleName +
            "_suspendsTransaction_IntentDescKey",
      "Un servicio marcado con suspendsTransaction no se distribuye " + 
      "bajo ninguna transacci\u00f3n propagada (cliente). Una referencia " + 
      "marcada con suspendsTransaction no propaga ning\u00fan contexto de " + 
      "transacci\u00f3n bajo el que se ejecuta el cliente cuando se " + 
      "utiliza la referencia." 
       },
      {
        //Description for token
        localeString + bundleName +
            "_token_IntentDescKey",
            "Indica que se debe proporcionar un elemento para la " + 
            "autenticaci\u00f3n."
       },
       {
        //Description for token.custom
        localeString + bundleName +
            "_token.custom_IntentDescKey",
        "Indica que se debe utilizar un elemento personalizado para " + 
        "la autenticaci\u00f3n."
       },
      { 
        //Description for token.kerberos
        localeString + bundleName +
            "_token.kerberos_IntentDescKey",
        "Indica que se debe utilizar un elemento Kerberos para la " + 
        "autenticaci\u00f3n."
       }, 
       {
        //Description for token.samlBearer
        localeString + bundleName +
            "_token.samlBearer_IntentDescKey",
        "Indica que se debe utilizar un elemento SAML con confirmaci\u00f3n " + 
        "de portador para la autenticaci\u00f3n."
       },
       {
        //Description for token.samlHolderOfKey
        localeString + bundleName +
            "_token.samlHolderOfKey_IntentDescKey",
        "Indica que se debe utilizar un elemento SAML con confirmaci\u00f3n " + 
        "de propietario de clave para la autenticaci\u00f3n."
       },
       {
        //Description for token.samlSenderVouches
        localeString + bundleName +
            "_token.samlSenderVouches_IntentDescKey",
        "Indica que se debe utilizar un elemento SAML con confirmaci\u00f3n " + 
        "de credenciales de remitente para la autenticaci\u00f3n."
       },
       {
        //Description for token.usernameNoPassword
        localeString + bundleName +
            "_token.usernameNoPassword_IntentDescKey",
        "Indica que se debe utilizar un elemento de nombre de usuario " + 
        "sin una contrase\u00f1a para la autenticaci\u00f3n."
       },
       {
        //Description for token.usernamePassword
        localeString + bundleName +
            "_token.usernamePassword_IntentDescKey",
        "Indica que se debe utilizar un elemento de nombre de usuario " + 
        "con una contrase\u00f1a para la autenticaci\u00f3n."
       },
       {
        //Description for token.x509
        localeString + bundleName +
            "_token.x509_IntentDescKey",
        "Indica que se debe proporcionar un elemento X.509 para la " + 
        "autenticaci\u00f3n."
       },
      {
        //Description for transactedOneWay
        localeString + bundleName +
            "_transactedOneWay_IntentDescKey",
      "En el caso de una referencia marcada como transactedOneWay, cualquier " + 
      "mensaje con llamada unidireccional se transfiere como parte de una " + 
      "transacci\u00f3n global del cliente. En el caso de un servicio marcado " + 
      "como transactedOneWay, cualquier mensaje con llamada unidireccional se " + 
      "recibe del enlace de transporte de forma transferida, bajo la transacci\u00f3n " + 
      "global del servicio." 
       },
    
      { 
        //Description for sca_component_PolicySet 
        localeString + bundleName +
            "_sca_component_PolicySetDescKey",  
      "Juego de pol\u00edticas asociadas de forma global a todos los componentes de SCA."  
       },
       { 
         // Description for sca_service_PolicySet 
         localeString + bundleName +
            "_sca_service_PolicySetDescKey",
       "El juego de pol\u00edticas asociadas de forma global a todos los servicios de SCA."  
       },
       { 
        //Description for sca_reference_PolicySets
        localeString + bundleName +
            "_sca_reference_PolicySetDescKey",   
       "Juego de pol\u00edticas asociadas de forma global a todas las referencias de SCA." 
       },
      { 
        //Description for ws_service_PolicySets
        localeString + bundleName +
            "_ws_service_PolicySetDescKey", 
        "Juego de pol\u00edticas asociadas de forma global a todos " + 
        "los servicios que no son de SCA." 
       },
      { 
       //Description for ws_reference_PolicySets
        localeString + bundleName +
            "_ws_reference_PolicySetDescKey",     
        "Juego de pol\u00edticas asociadas de forma global a todas " + 
      "las referencias que no son de SCA." 
       },
       
      // Display Information 
           {
        //Display Name for wss_oam_token_client_policy
        localeString + bundleName +
              "_oracle/wss_oam_token_client_policy_PolyDispNameKey",
            "Pol\u00edtica de Cliente del Elemento OAM de WSS"
         },
       
       {
        //Display Name for wss_oam_token_service_policy
        localeString + bundleName +
              "_oracle/wss_oam_token_service_policy_PolyDispNameKey",
            "Pol\u00edtica de Servicio del Elemento OAM de WSS"
         },
         // Display Information for wss_http  
        
        {
        //Display Name for wss_http_token_client_policy
        localeString + bundleName +
              "_oracle/wss_http_token_client_policy_PolyDispNameKey",
            "Pol\u00edtica de Cliente del Elemento HTTP de WSS"
         },
       
       {
        //Display Name for wss_http_token_service_policy
        localeString + bundleName +
              "_oracle/wss_http_token_service_policy_PolyDispNameKey",
            "Pol\u00edtica de Servicio del Elemento HTTP de WSS"
         },
         // Display Information for wss_http_token_over_ssl  
        
        {
        //Display Name for wss_http_token_over_ssl_service_policy
        localeString + bundleName +
              "_oracle/wss_http_token_over_ssl_service_policy_PolyDispNameKey",
            "Pol\u00edtica de Servicio del Elemento HTTP en SSL de WSS"
         },
       
       {
        //Display Name for wss_http_token_over_ssl_client_policy
        localeString + bundleName +
              "_oracle/wss_http_token_over_ssl_client_policy_PolyDispNameKey",
            "Pol\u00edtica de Cliente del Elemento HTTP en SSL de WSS"
         },
        // Display Information for wss11_kerberos_token_client_policy and wss11_kerberos_token_service_policy
        
        {
        //Display Name for wss11_kerberos_token_client_policy
        localeString + bundleName +
              "_oracle/wss11_kerberos_token_client_policy_PolyDispNameKey",
            "Pol\u00edtica de Cliente del Elemento Kerberos de WSS11"
         },
       
       {
        //Display Name for wss11_kerberos_token_service_policy
        localeString + bundleName +
              "_oracle/wss11_kerberos_token_service_policy_PolyDispNameKey",
            "Pol\u00edtica de Servicio del Elemento Kerberos de WSS11"
         },
         // Display Information for wss11_kerberos_token_with_message_protection_client_policy and wss11_kerberos_token_with_message_protection_service_policy
        
        {
        //Display Name for wss11_kerberos_token_with_message_protection_client_policy
        localeString + bundleName +
              "_oracle/wss11_kerberos_token_with_message_protection_client_policy_PolyDispNameKey",
            "Pol\u00edtica de Cliente del Elemento Kerberos con " + 
            "Protecci\u00f3n de Mensajes de WSS11"
         },
       
       {
        //Display Name for wss11_kerberos_token_with_message_protection_service_policy
        localeString + bundleName +
              "_oracle/wss11_kerberos_token_with_message_protection_service_policy_PolyDispNameKey",
            "Pol\u00edtica de Servicio del Elemento Kerberos con Protecci\u00f3n " + 
            "de Mensajes de WSS11"
         },
       
       // Display Information for  wss_username_token_client_policy  
       
       {
        //Display Name for wss_username_token_client_policy
        localeString + bundleName +
              "_oracle/wss_username_token_client_policy_PolyDispNameKey",
            "Pol\u00edtica de Cliente del Elemento de Nombre de Usuario " + 
            "de WSS"
         },
       
       {
        //Display Name for wss_username_token_service_policy
        localeString + bundleName +
              "_oracle/wss_username_token_service_policy_PolyDispNameKey",
            "Pol\u00edtica de Servicio del Elemento de Nombre de Usuario " + 
            "de WSS"
         },
       
      // Display Information for  wss_username_token_with_digestpassword_client_policy  
       
       {
        //Display Name for wss_username_token_with_digestpassword_client_policy
        localeString + bundleName +
              "_oracle/wss_username_token_with_digestpassword_client_policy_PolyDispNameKey",
            "Pol\u00edtica de Cliente del Elemento de Nombre de Usuario con " + 
            "Digestpassword de WSS"
         },
       
       {
        //Display Name for wss_username_token_with_digestpassword_service_policy
        localeString + bundleName +
              "_oracle/wss_username_token_with_digestpassword_service_policy_PolyDispNameKey",
            "Pol\u00edtica de Servicio del Elemento de Nombre de Usuario con " + 
            "Digestpassword de WSS"
         },
       
       // Display Information for  wss_username_token_over_ssl_client_policy  
       {
        //Display Name for wss_username_token_over_ssl_client_policy
        localeString + bundleName +
              "_oracle/wss_username_token_over_ssl_client_policy_PolyDispNameKey",
            "Pol\u00edtica de Cliente del Elemento de Nombre de Usuario en " + 
            "SSL de WSS"
         },
       
       {
        //Display Name for wss_username_token_over_ssl_service_policy
        localeString + bundleName +
              "_oracle/wss_username_token_over_ssl_service_policy_PolyDispNameKey",
            "Pol\u00edtica de Servicio del Elemento de Nombre de Usuario en " + 
            "SSL de WSS"    
         },
       
       
       // Display Information for  wss10_message_protection_client_policy 
       {
        //Display Name for wss10_message_protection_client_policy
        localeString + bundleName +
              "_oracle/wss10_message_protection_client_policy_PolyDispNameKey",
            "Pol\u00edtica de Cliente de Protecci\u00f3n de Mensajes " + 
            "de WSS10"  
         },
       
         {
        //Display Name for wss10_message_protection_service_policy
        localeString + bundleName +
              "_oracle/wss10_message_protection_service_policy_PolyDispNameKey",
            "Pol\u00edtica de Servicio de Protecci\u00f3n de Mensajes de WSS10"  
         },
      
        // Display Information for wss10_username_token_with_message_protection_client_policy   
       
       {
        //Display Name for wss10_username_token_with_message_protection_client_policy
        localeString + bundleName +
              "_oracle/wss10_username_token_with_message_protection_client_policy_PolyDispNameKey",
            "Pol\u00edtica de Cliente del Elemento de Nombre de Usuario con " + 
            "Protecci\u00f3n de Mensajes de WSS10"
         },
      
         {
        //Display Name for wss10_username_token_with_message_protection_service_policy
        localeString + bundleName +
              "_oracle/wss10_username_token_with_message_protection_service_policy_PolyDispNameKey",
            "Pol\u00edtica de Servicio del Elemento de Nombre de Usuario con " + 
            "Protecci\u00f3n de Mensajes de WSS10"
         },
       
      // WSS10 Message Protection 256 bit with ski
       
       {
        //Display Name for wss10_username_token_with_message_protection_ski_basic256_client_policy
        localeString + bundleName +
              "_oracle/wss10_username_token_with_message_protection_ski_basic256_client_policy_PolyDispNameKey",
            "Pol\u00edtica de Cliente del Elemento de Nombre de Usuario con " + 
            "Protecci\u00f3n de Mensajes de WSS10"
         },
      
        {
        //Display Name for wss10_username_token_with_message_protection_ski_basic256_service_policy
        localeString + bundleName +
              "_oracle/wss10_username_token_with_message_protection_ski_basic256_service_policy_PolyDispNameKey",
            "Pol\u00edtica de Servicio del Elemento de Nombre de Usuario con " + 
            "Protecci\u00f3n de Mensajes de WSS10"
         },
      
     
        {
        //Display Name for wss10_username_id_propagation_with_msg_protection_client_policy
        localeString + bundleName +
              "_oracle/wss10_username_id_propagation_with_msg_protection_client_policy_PolyDispNameKey",
            "Pol\u00edtica de Cliente de Propagaci\u00f3n de Identificador " + 
            "de Nombre de Usuario con Protecci\u00f3n de Mensajes de WSS10"
         },
      
         {
        //Display Name for wss10_username_id_propagation_with_msg_protection_service_policy 
        localeString + bundleName +
              "_oracle/wss10_username_id_propagation_with_msg_protection_service_policy_PolyDispNameKey",
            "Pol\u00edtica de Servicio de Propagaci\u00f3n de Identificador " + 
            "de Nombre de Usuario con Protecci\u00f3n de Mensajes de WSS10"
         },
      
      //   X509 WSS10 Message Protection 
      
      {
        //Display Name for wss10_x509_token_with_message_protection_client_policy 
        localeString + bundleName +
              "_oracle/wss10_x509_token_with_message_protection_client_policy_PolyDispNameKey",
            "Pol\u00edtica de Cliente del Elemento X509 con " + 
            "Protecci\u00f3n de Mensajes de WSS10"
         },
      
       {
        //Display Name for wss10_x509_token_with_message_protection_service_policy 
        localeString + bundleName +
              "_oracle/wss10_x509_token_with_message_protection_service_policy_PolyDispNameKey",
            "Pol\u00edtica de Servicio del Elemento X509 con " + 
            "Protecci\u00f3n de Mensajes de WSS10"
         },
       
       // SAML WSS10 Message Protection 
       {
        //Display Name for wss10_saml_token_with_message_protection_client_policy 
        localeString + bundleName +
              "_oracle/wss10_saml_token_with_message_protection_client_policy_PolyDispNameKey",
            "Pol\u00edtica de Cliente del Elemento SAML con " + 
            "Protecci\u00f3n de Mensajes de WSS10"
         },
      
        {
        //Display Name for wss10_saml_token_with_message_protection_service_policy 
        localeString + bundleName +
              "_oracle/wss10_saml_token_with_message_protection_service_policy_PolyDispNameKey",
            "Pol\u00edtica de Servicio del Elemento SAML con " + 
            "Protecci\u00f3n de Mensajes de WSS10"
         },
     
      {
        //Display Name for wss10_saml_token_with_message_protection_ski_basic256_client_policy
        localeString + bundleName +
              "_oracle/wss10_saml_token_with_message_protection_ski_basic256_client_policy_PolyDispNameKey",
            "Pol\u00edtica de Cliente del Elemento SAML con " + 
            "Protecci\u00f3n de Mensajes de WSS10"
         },
      
       {
        //Display Name for wss10_saml_token_with_message_protection_ski_basic256_service_policy
        localeString + bundleName +
              "_oracle/wss10_saml_token_with_message_protection_ski_basic256_service_policy_PolyDispNameKey",
            "Pol\u00edtica de Servicio del Elemento SAML con " + 
            "Protecci\u00f3n de Mensajes de WSS10"
         },
     
        // 1.0 SAML Message Integrity
        {
        //Display Name for wss10_saml_token_with_message_integrity_client_policy
        localeString + bundleName +
              "_oracle/wss10_saml_token_with_message_integrity_client_policy_PolyDispNameKey",
            "Pol\u00edtica de Cliente del Elemento SAML con Integridad " + 
            "de Mensajes de WSS10"
         },
      
      {
        //Display Name for wss10_saml_token_with_message_integrity_service_policy
        localeString + bundleName +
              "_oracle/wss10_saml_token_with_message_integrity_service_policy_PolyDispNameKey",
            "Pol\u00edtica de Servicio del Elemento SAML con Integridad " + 
            "de Mensajes de WSS10"
         },
      
      
        // 1.0 SAML Holder of Key
      {
        //Display Name for wss10_saml_hok_token_with_message_protection_client_policy
        localeString + bundleName +
              "_oracle/wss10_saml_hok_token_with_message_protection_client_policy_PolyDispNameKey",
            "Pol\u00edtica de Cliente del Elemento de Propietario " + 
            "de Clave de SAML con Protecci\u00f3n de Mensajes de WSS10"
         },
        
        {
        //Display Name for wss10_saml_hok_token_with_message_protection_service_policy
        localeString + bundleName +
              "_oracle/wss10_saml_hok_token_with_message_protection_service_policy_PolyDispNameKey",
            "Pol\u00edtica de Servicio del Elemento de Propietario " + 
            "de Clave de SAML con Protecci\u00f3n de Mensajes de WSS10"
          }, 
      
      
      // SAML Policy w/o Message Protection
      
       {
        //Display Name for wss10_saml_token_client_policy
        localeString + bundleName +
              "_oracle/wss10_saml_token_client_policy_PolyDispNameKey",
            "Pol\u00edtica de Cliente del Elemento SAML de WSS10"
          },
        
        {
        //Display Name for wss10_saml_token_service_policy
        localeString + bundleName +
              "_oracle/wss10_saml_token_service_policy_PolyDispNameKey",
            "Pol\u00edtica de Servicio del Elemento de SAML de WSS10"
         },   
    
        // SAML over SSL Transport Policies
        {
        //Display Name for wss_saml_token_over_ssl_client_policy
        localeString + bundleName +
              "_oracle/wss_saml_token_over_ssl_client_policy_PolyDispNameKey",
            "Pol\u00edtica de Cliente del Elemento SAML en SSL de WSS"
         },
        
        {
        //Display Name for wss_saml_token_over_ssl_service_policy
        localeString + bundleName +
              "_oracle/wss_saml_token_over_ssl_service_policy_PolyDispNameKey",
            "Pol\u00edtica de Servicio del Elemento SAML en SSL de WSS"
         },
       
       // SAML Bearer over SSL Transport Policies 
        {
        //Display Name for wss_saml_token_bearer_over_ssl_client_policy
        localeString + bundleName +
              "_oracle/wss_saml_token_bearer_over_ssl_client_policy_PolyDispNameKey",
            "Pol\u00edtica de Cliente del Elemento SAML (M\u00e9todo de " + 
            "Confirmaci\u00f3n como Portador) en SSL de WSS"
          },
        
       {
        //Display Name for wss_saml_token_bearer_over_ssl_service_policy
        localeString + bundleName +
              "_oracle/wss_saml_token_bearer_over_ssl_service_policy_PolyDispNameKey",
            "Pol\u00edtica de Servicio del Elemento SAML (M\u00e9todo de " + 
            "Confirmaci\u00f3n como Portador) en SSL de WSS"
          },
            
        // WSS11 SAML Policies
            
      {
         //Display Name for wss11_saml_token_with_message_protection_client_policy
         localeString + bundleName +
             "_oracle/wss11_saml_token_with_message_protection_client_policy_PolyDispNameKey",
         "Pol\u00edtica de Cliente del Elemento SAML con Protecci\u00f3n " + 
          "de Mensajes de WSS11"
        },
    
      {
         //Display Name for wss11_saml_token_with_message_protection_service_policy
         localeString + bundleName +
             "_oracle/wss11_saml_token_with_message_protection_service_policy_PolyDispNameKey",
         "Pol\u00edtica de Servicio del Elemento SAML con Protecci\u00f3n " + 
         "de Mensajes de WSS11"
        },
    
      {
         //Display Name for wss11_saml_token_identity_switch_with_message_protection_client_policy
         localeString + bundleName +
             "_oracle/wss11_saml_token_identity_switch_with_message_protection_client_policy_PolyDispNameKey",
         "Pol\u00edtica de Cliente del Elemento SAML Din\u00e1mico con " + 
         "Protecci\u00f3n de Mensajes de WSS11"
        },
        
        // WSS11 Message Protection 128 bit WSS entries
      {
         //Display Name for wss11_message_protection_client_policy
         localeString + bundleName +
             "_oracle/wss11_message_protection_client_policy_PolyDispNameKey",
         "Pol\u00edtica de Cliente de Protecci\u00f3n de Mensajes de WSS11"
        },
        
      {
         //Display Name for wss11_message_protection_service_policy
         localeString + bundleName +
             "_oracle/wss11_message_protection_service_policy_PolyDispNameKey",
         "Pol\u00edtica de Servicio de Protecci\u00f3n de Mensajes de WSS11"
        },  
    
    // WSS11 Username Token Policies 
    {
         //Display Name for wss11_username_token_with_message_protection_client_policy
         localeString + bundleName +
         "_oracle/wss11_username_token_with_message_protection_client_policy_PolyDispNameKey",
         "Pol\u00edtica de Cliente del Elemento de Nombre de Usuario " + 
         "con Protecci\u00f3n de Mensajes de WSS11"
     },
    
    {
         //Display Name for wss11_username_token_with_message_protection_service_policy
         localeString + bundleName +
         "_oracle/wss11_username_token_with_message_protection_service_policy_PolyDispNameKey",
         "Pol\u00edtica de Servicio del Elemento de Nombre de Usuario " + 
         "con Protecci\u00f3n de Mensajes de WSS11"
     },
    
    // X509 WSS11 Message Protection 
      
      {
         //Display Name for wss11_x509_token_with_message_protection_client_policy
         localeString + bundleName +
         "_oracle/wss11_x509_token_with_message_protection_client_policy_PolyDispNameKey",
         "Pol\u00edtica de Cliente del Elemento X509 con Protecci\u00f3n " + 
         "de Mensajes de WSS11"
     },
      
      {
         //Display Name for wss11_x509_token_with_message_protection_service_policy
         localeString + bundleName +
         "_oracle/wss11_x509_token_with_message_protection_service_policy_PolyDispNameKey",
         "Pol\u00edtica de Servicio del Elemento X509 con Protecci\u00f3n " + 
         "de Mensajes de WSS11"
     },
    
     // Translation of Display Name for "binding_authorization_permitall" and "binding_authorization_denyall"
    {
         //Display Name for binding_authorization_permitall_policy
         localeString + bundleName +
         "_oracle/binding_authorization_permitall_policy_PolyDispNameKey",
         "Pol\u00edtica de Autorizaci\u00f3n PermitAll de Enlace" 
     },
    
    {
        //Display Name for binding_authorization_denyall_policy
        localeString + bundleName +
        "_oracle/binding_authorization_denyall_policy_PolyDispNameKey",
        "Pol\u00edtica de Autorizaci\u00f3n DenyAll de Enlace" 
     },
    
    {
        //Display Name for binding_permission_authorization_policy
        localeString + bundleName +
        "_oracle/binding_permission_authorization_policy_PolyDispNameKey",
        "Pol\u00edtica de Autorizaci\u00f3n Basada en Permiso de Enlace"
     },
     
     // Translation of Display Name for "component_authorization_permitall"
     {
         //Display Name for component_authorization_permitall_policy
         localeString + bundleName +
         "_oracle/component_authorization_permitall_policy_PolyDispNameKey",
         "Pol\u00edtica de Autorizaci\u00f3n PermitAll de Componente"
     },
     
     
     {
         //Display Name for component_authorization_denyall_policy
         localeString + bundleName +
         "_oracle/component_authorization_denyall_policy_PolyDispNameKey",
         "Pol\u00edtica de Autorizaci\u00f3n DenyAll de Componente"
     },
    
    {
         //Display Name for component_permission_authorization_policy
         localeString + bundleName +
         "_oracle/component_permission_authorization_policy_PolyDispNameKey",
         "Pol\u00edtica de Autorizaci\u00f3n Basada en Permiso de Componente"
     },
    
    // Addressing Policies
    {
         //Display Name for wsaddr_policy
         localeString + bundleName +
         "_oracle/wsaddr_policy_PolyDispNameKey",
         "Pol\u00edtica de WS-Addressing" 
     },
     //Logging policy
    {
         //Display Name for log_policy
         localeString + bundleName +
         "_oracle/log_policy_PolyDispNameKey",
         "Pol\u00edtica de Log"
     },
    
    // MTOM policy
      {
         //Display Name for wsmtom_policy
         localeString + bundleName +
         "_oracle/wsmtom_policy_PolyDispNameKey",
         "Pol\u00edtica MTOM de WS"
     },
    
    // WSRM policies
    {
         //Display Name for wsrm10_policy
         localeString + bundleName +
         "_oracle/wsrm10_policy_PolyDispNameKey",
         "Pol\u00edtica RM10 de WS"
     },
    {
         //Display Name for wsrm11_policy
         localeString + bundleName +
         "_oracle/wsrm11_policy_PolyDispNameKey",
         "Pol\u00edtica RM11 de WS"
     },
    // Oracle Extension SAML-Or-UserName Token Policies 
    {
         //Display Name for wss11_saml_or_username_token_with_message_protection_service_policy
         localeString + bundleName +
         "_oracle/wss11_saml_or_username_token_with_message_protection_service_policy_PolyDispNameKey",
         "Pol\u00edtica de Servicio del Elemento Saml o Username con " + 
         "Protecci\u00f3n de Mensajes de Wss11"
     },
    
    {
         //Display Name for wss_saml_or_username_token_over_ssl_service_policy
         localeString + bundleName +
         "_oracle/wss_saml_or_username_token_over_ssl_service_policy_PolyDispNameKey",
         "Pol\u00edtica de Servicio del Elemento SAML o Username en SSL de Wss." 
     },
    
    {
         //Display Name for no_addressing_policy
         localeString + bundleName +
         "_oracle/no_addressing_policy_PolyDispNameKey",
         "Pol\u00edtica de direccionamiento sin comportamiento."
     },
     
    // Translation of Display Name for "no_authentication"
    {
         //Display Name for no_authentication_service_policy
         localeString + bundleName +
         "_oracle/no_authentication_service_policy_PolyDispNameKey",
         "Pol\u00edtica de servicio de autenticaci\u00f3n sin comportamiento."
     },
     {
         //Display Name for no_authentication_client_policy
         localeString + bundleName +
         "_oracle/no_authentication_client_policy_PolyDispNameKey",
         "Pol\u00edtica de cliente de autenticaci\u00f3n sin comportamiento."
     },
    
     // Translation of Display Name for "no_authorization_component" and "no_authorization_service"
    
     {
         //Display Name for no_authorization_component_policy
         localeString + bundleName +
         "_oracle/no_authorization_component_policy_PolyDispNameKey",
         "Pol\u00edtica de componente de autorizaci\u00f3n sin comportamiento."
     },
    
     {
         //Display Name for no_authorization_service_policy
         localeString + bundleName +
         "_oracle/no_authorization_service_policy_PolyDispNameKey",
         "Pol\u00edtica de servicio de autorizaci\u00f3n sin comportamiento."
     },
    
     // Translation of Display Name for "no_messageprotection"
    
     {
         //Display Name for no_messageprotection_service_policy
         localeString + bundleName +
         "_oracle/no_messageprotection_service_policy_PolyDispNameKey",
         "Pol\u00edtica de servicio de protecci\u00f3n de mensajes sin "+
         "comportamiento."
     },
      
     {
         //Display Name for no_messageprotection_client_policy
         localeString + bundleName +
         "_oracle/no_messageprotection_client_policy_PolyDispNameKey",
         "Pol\u00edtica de cliente de protecci\u00f3n de mensajes sin " + 
         "comportamiento."
     },
      
    //  Translation of Display Name for "no_mtom" and  "no_wsrm" 
    
     {
         //Display Name for no_mtom_policy
         localeString + bundleName +
         "_oracle/no_mtom_policy_PolyDispNameKey",
         "Pol\u00edtica MTOM sin comportamiento." 
     },
     {
         //Display Name for no_wsrm_policy
         localeString + bundleName +
         "_oracle/no_wsrm_policy_PolyDispNameKey",
         "Pol\u00edtica RM sin comportamiento." 
     },

     // Translation of Display Name for "binding_authorization_template"
        {
         //Display Name for binding_authorization_template
         localeString + bundleName +
      "_oracle/binding_authorization_template_ATDispNameKey",
      "Plantilla de Afirmaci\u00f3n de Autorizaci\u00f3n de Enlace" 
     },
     
     {
         //Display Name for binding_permission_authorization_template
         localeString + bundleName +
      "_oracle/binding_permission_authorization_template_ATDispNameKey",
      "Plantilla de Afirmaci\u00f3n de Autorizaci\u00f3n Basada en " + 
      "Permiso de Enlace"
     },

    // Translation of Display Name for "component_authorization_template"
    {
         //Display Name for component_authorization_template
         localeString + bundleName +
      "_oracle/component_authorization_template_ATDispNameKey",
      "Plantilla de Afirmaci\u00f3n de Autorizaci\u00f3n de Componente"
     },


    {
         //Display Name for component_permission_authorization_template
         localeString + bundleName +
      "_oracle/component_permission_authorization_template_ATDispNameKey",
      "Plantilla de Afirmaci\u00f3n de Autorizaci\u00f3n Basada en Permiso " + 
      "de Componente"
     },

    
    {
         //Display Name for wss_oam_token_client_template
         localeString + bundleName +
         "_oracle/wss_oam_token_client_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Cliente del Elemento OAM de WSS" 
     },
    {
         //Display Name for wss_oam_token_service_template
         localeString + bundleName +
         "_oracle/wss_oam_token_service_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Servicio del Elemento OAM de WSS " 
     },
     
    {
         //Display Name for wss_http_token_client_template
         localeString + bundleName +
         "_oracle/wss_http_token_client_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Cliente del Elemento HTTP de WSS" 
     },
    {
         //Display Name for wss_http_token_service_template
         localeString + bundleName +
         "_oracle/wss_http_token_service_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Servicio del Elemento HTTP de WSS" 
     },
      
    {
         //Display Name for wss_http_token_over_ssl_client_template
         localeString + bundleName +
         "_oracle/wss_http_token_over_ssl_client_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Cliente del Elemento HTTP en " + 
         "SSL de WSS" 
     },
    {
         //Display Name for wss_http_token_over_ssl_service_template
         localeString + bundleName +
         "_oracle/wss_http_token_over_ssl_service_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Servicio del Elemento HTTP en " + 
         "SSL de WSS" 
     },
      
    {
         //Display Name for wss11_kerberos_token_client_template
         localeString + bundleName +
         "_oracle/wss11_kerberos_token_client_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Cliente del Elemento Kerberos de WSS11" 
     },
    {
         //Display Name for wss11_kerberos_token_service_template
         localeString + bundleName +
         "_oracle/wss11_kerberos_token_service_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Servicio del Elemento Kerberos de WSS11" 
     },
    {
         //Display Name for wss11_kerberos_token_with_message_protection_client_template
         localeString + bundleName +
         "_oracle/wss11_kerberos_token_with_message_protection_client_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Cliente del Elemento Kerberos " +
         "con Protecci\u00f3n de Mensajes de WSS11" 
     },
    {
         //Display Name for wss11_kerberos_token_with_message_protection_service_template
         localeString + bundleName +
         "_oracle/wss11_kerberos_token_with_message_protection_service_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Servicio del Elemento Kerberos " + 
         "con Protecci\u00f3n de Mensajes de WSS11" 
     },
     
    {
         //Display Name for security_log_policy
         localeString + bundleName +
         "_oracle/security_log_policy_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Log de Seguridad" 
     },
    {
         //Display Name for wss_username_token_client_template
         localeString + bundleName +
         "_oracle/wss_username_token_client_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Cliente del Elemento de Nombre" + 
         " de Usuario de WSS" 
     },
    {
         //Display Name for wss_username_token_service_template
         localeString + bundleName +
         "_oracle/wss_username_token_service_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Servicio del Elemento de Nombre de Usuario " + 
         "de WSS" 
     },
    {
         //Display Name for wss_username_token_over_ssl_client_template
         localeString + bundleName +
         "_oracle/wss_username_token_over_ssl_client_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Cliente del Elemento de Nombre de Usuario " + 
         "en SSL de WSS" 
     },
    {
         //Display Name for wss_username_token_over_ssl_service_template
         localeString + bundleName +
         "_oracle/wss_username_token_over_ssl_service_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Servicio del Elemento de Nombre de Usuario en SSL " + 
         "de WSS" 
     },
    {
         //Display Name for wss10_message_protection_client_template
         localeString + bundleName +
         "_oracle/wss10_message_protection_client_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Cliente de Protecci\u00f3n de Mensajes de WSS10" 
     },
    {
         //Display Name for wss10_message_protection_service_template
         localeString + bundleName +
         "_oracle/wss10_message_protection_service_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Servicio de Protecci\u00f3n de Mensajes de WSS10" 
     },
    {
         //Display Name for wss10_username_token_with_message_protection_client_template
         localeString + bundleName +
         "_oracle/wss10_username_token_with_message_protection_client_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Cliente del Elemento de Nombre de Usuario con " + 
         "Protecci\u00f3n de Mensajes de WSS10" 
     },
    {
         //Display Name for wss10_username_token_with_message_protection_service_template
         localeString + bundleName +
         "_oracle/wss10_username_token_with_message_protection_service_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Servicio del Elemento de Nombre de Usuario con " + 
         "Protecci\u00f3n de Mensajes de WSS10" 
     },
    {
         //Display Name for wss10_x509_token_with_message_protection_client_template
         localeString + bundleName +
         "_oracle/wss10_x509_token_with_message_protection_client_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Cliente del Elemento X509 con " + 
         "Protecci\u00f3n de Mensajes de WSS10" 
     },
    {
         //Display Name for wss10_x509_token_with_message_protection_service_template
         localeString + bundleName +
         "_oracle/wss10_x509_token_with_message_protection_service_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Servicio del Elemento X509 con " + 
         "Protecci\u00f3n de Mensajes de WSS10" 
     },
    {
         //Display Name for wss10_saml_token_with_message_protection_client_template
         localeString + bundleName +
         "_oracle/wss10_saml_token_with_message_protection_client_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Cliente del Elemento SAML con " + 
         "Protecci\u00f3n de Mensajes de WSS10" 
     },
    {
         //Display Name for wss10_saml_token_with_message_protection_service_template
         localeString + bundleName +
         "_oracle/wss10_saml_token_with_message_protection_service_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Servicio del Elemento SAML con " + 
         "Protecci\u00f3n de Mensajes de WSS10" 
     },
    {
         //Display Name for wss10_saml_token_client_template
         localeString + bundleName +
         "_oracle/wss10_saml_token_client_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Cliente del Elemento SAML con WSS10" 
     },
    {
         //Display Name for wss10_saml_token_service_template
         localeString + bundleName +
         "_oracle/wss10_saml_token_service_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Servicio del Elemento SAML con WSS10" 
     },
    {
         //Display Name for wss10_saml_hok_token_with_message_protection_client_template
         localeString + bundleName +
        "_oracle/wss10_saml_hok_token_with_message_protection_client_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Cliente del Elemento Propietario de Clave de " + 
         "SAML con Protecci\u00f3n de Mensajes de WSS10" 
     },
    {
         //Display Name for wss10_saml_hok_token_with_message_protection_service_template
         localeString + bundleName +
         "_oracle/wss10_saml_hok_token_with_message_protection_service_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Servicio del Elemento Propietario de Clave de " + 
         "SAML con Protecci\u00f3n de Mensajes de WSS10" 
     },
    {
         //Display Name for wss_saml_token_over_ssl_client_template
         localeString + bundleName +
         "_oracle/wss_saml_token_over_ssl_client_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Cliente del Elemento SAML en SSL de WSS" 
     },
    {
         //Display Name for wss_saml_token_over_ssl_service_template
         localeString + bundleName +
         "_oracle/wss_saml_token_over_ssl_service_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Servicio del Elemento SAML en SSL de WSS" 
     },
    {
         //Display Name for wss_saml_token_bearer_over_ssl_client_template
         localeString + bundleName +
         "_oracle/wss_saml_token_bearer_over_ssl_client_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Cliente del Elemento SAML (M\u00e9todo de " + 
         "Confirmaci\u00f3n como Portador) en SSL de WSS" 
     },
    {
         //Display Name for wss_saml_token_bearer_over_ssl_service_template
         localeString + bundleName +
         "_oracle/wss_saml_token_bearer_over_ssl_service_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Servicio del Elemento SAML (M\u00e9todo de " + 
         "Confirmaci\u00f3n como Portador) en SSL de WSS" 
     },
    {
         //Display Name for wss11_saml_token_with_message_protection_client_template
         localeString + bundleName +
         "_oracle/wss11_saml_token_with_message_protection_client_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Cliente del Elemento SAML con Protecci\u00f3n " + 
         "de Mensajes de WSS11" 
     },
    {
         //Display Name for wss11_saml_token_with_message_protection_service_template
         localeString + bundleName +
         "_oracle/wss11_saml_token_with_message_protection_service_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Servicio del Elemento SAML con Protecci\u00f3n " + 
         "de Mensajes de WSS11" 
     },
    {
         //Display Name for wss11_message_protection_client_template
         localeString + bundleName +
         "_oracle/wss11_message_protection_client_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Cliente de Protecci\u00f3n de Mensajes de WSS11" 
     },
    {
         //Display Name for wss11_message_protection_service_template
         localeString + bundleName +
         "_oracle/wss11_message_protection_service_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Servicio de Protecci\u00f3n de Mensajes de WSS11" 
     },
    {
         //Display Name for wss11_username_token_with_message_protection_client_template
         localeString + bundleName +
         "_oracle/wss11_username_token_with_message_protection_client_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Cliente del Elemento de Nombre de Usuario con " + 
         "Protecci\u00f3n de Mensajes de WSS11" 
     },
    {
         //Display Name for wss11_username_token_with_message_protection_service_template
         localeString + bundleName +
         "_oracle/wss11_username_token_with_message_protection_service_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Servicio del Elemento de Nombre de Usuario con " + 
         "Protecci\u00f3n de Mensajes de WSS11" 
     },
    {
         //Display Name for wss11_x509_token_with_message_protection_client_template
         localeString + bundleName +
         "_oracle/wss11_x509_token_with_message_protection_client_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Cliente del Elemento X509 con " + 
         "Protecci\u00f3n de Mensajes de WSS11" 
     },
    {
         //Display Name for wss11_x509_token_with_message_protection_service_template
         localeString + bundleName +
         "_oracle/wss11_x509_token_with_message_protection_service_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Servicio del Elemento X509 con " + 
         "Protecci\u00f3n de Mensajes de WSS11" 
     },
    {
         //Display Name for log_template
         localeString + bundleName +
         "_oracle/log_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Log" 
     },
     {
         //Display Name for security_log_template
         localeString + bundleName +
         "_oracle/security_log_template_ATDispNameKey",
         "Plantilla de Afirmaci\u00f3n de Log de Seguridad "
     },
        
                     
             /* Intent Display Names */
    {
         //Display Name for anonymous
         localeString + bundleName +
         "_anonymous_IntentDispNameKey",
         "Intento An\u00f3nimo"
        },
         {
         //Display Name for asyncInvocation
         localeString + bundleName +
             "_asyncInvocation_IntentDispNameKey",
         "Llamada As\u00edncrona "
        },     
        {
         //Display Name for atLeastOnce
         localeString + bundleName +
             "_atLeastOnce_IntentDispNameKey",
         "Intento al Menos una Vez"
        },
        {
         //Display Name for atMostOnce
         localeString + bundleName +
             "_atMostOnce_IntentDispNameKey",
         "Intento como Mucho una Vez"
        },
         {
         //Display Name for authentication
         localeString + bundleName +
             "_authentication_IntentDispNameKey",
         "Intento de Autenticaci\u00f3n"
        },
        {
         //Display Name for authorization
         localeString + bundleName +
             "_authorization_IntentDispNameKey",
         "Intento de Autorizaci\u00f3n"
        },
        {
         //Display Name for clientAuthentication
         localeString + bundleName +
             "_clientAuthentication_IntentDispNameKey",
         "Intento de Autenticaci\u00f3n de Cliente"
        },
        {
         //Display Name for confidentiality
         localeString + bundleName +
             "_confidentiality_IntentDispNameKey",
         "Intento de Confidencialidad"
        },
       {
         //Display Name for exactlyOnce
         localeString + bundleName +
             "_exactlyOnce_IntentDispNameKey",
         "Intento Exactamente una Vez"
        },
      {
         //Display Name for immediateOneWay
         localeString + bundleName +
             "_immediateOneWay_IntentDispNameKey",
         "Intento Unidireccional Inmediato"
        },
        {
         //Display Name for integrity
         localeString + bundleName +
             "_integrity_IntentDispNameKey",
         "Intento de Integridad"
        },
         {
         //Display Name for JMS
         localeString + bundleName +
             "_JMS_IntentDispNameKey",
         "Intento de JMS"
        },
        {
         //Display Name for managedSharedTransaction
         localeString + bundleName +
             "_managedSharedTransaction_IntentDispNameKey",
         "Intento de Transacci\u00f3n Compartida Gestionada"
        },
         {
         //Display Name for managedTransaction
         localeString + bundleName +
             "_managedTransaction_IntentDispNameKey",
         "Intento de Transacci\u00f3n Gestionada"
        },
        
        {
         //Display Name for messageProtection
         localeString + bundleName +
             "_messageProtection_IntentDispNameKey",
         "Intento de Protecci\u00f3n de Mensajes"
        },
         {
         //Display Name for mutualAuthentication
         localeString + bundleName +
             "_mutualAuthentication_IntentDispNameKey",
         "Intento de Autenticaci\u00f3n Mutua"
        },
        
        
          {
         //Display Name for noListener
         localeString + bundleName +
             "_noListener_IntentDispNameKey",
         "Intento sin Listener"
        },
        {
         //Display Name for noManagedTransaction
         localeString + bundleName +
             "_noManagedTransaction_IntentDispNameKey",
         "Intento de Transacci\u00f3n No Gestionada"
        },
        {
         //Display Name for ordered
         localeString + bundleName +
             "_ordered_IntentDispNameKey",
         "Intento Ordenado"
        },
         {
         //Display Name for propagatesTransaction
         localeString + bundleName +
             "_propagatesTransaction_IntentDispNameKey",
         "Intento de Propagaci\u00f3n de Transacci\u00f3n" 
        },
        
        {
         //Display Name for serverAuthentication
         localeString + bundleName +
             "_serverAuthentication_IntentDispNameKey",
         "Autenticaci\u00f3n de Servidor"
        },
        
         {
         //Display Name for SOAP
         localeString + bundleName +
             "_SOAP_IntentDispNameKey",
         "Intento de SOAP"
        },
         {
         //Display Name for suspendsTransaction
         localeString + bundleName +
             "_suspendsTransaction_IntentDispNameKey",
         "Intento de Suspensi\u00f3n de Transacci\u00f3n"
        },
         {
         //Display Name for token
         localeString + bundleName +
             "_token_IntentDispNameKey",
         "Intento de Elemento de Autenticaci\u00f3n"
        },
        {
         //Display Name for transactedOneWay
         localeString + bundleName +
             "_transactedOneWay_IntentDispNameKey",
         "Intento Unidireccional Transferido"
        },
      //PolicySets
     
      { 
        //Display Name for sca_component_PolicySet 
        localeString + bundleName +
            "_sca_component_PolicySetDispNameKey",  
      "Asociaciones de Pol\u00edtica Global de Componente de SCA"
       },
       
      { 
       //Display Name for sca_service_PolicySet 
       localeString + bundleName +
           "_sca_service_PolicySetDispNameKey",
       "Asociaciones de Pol\u00edtica Global de Servicio de SCA"
       },
      { 
        //Display Name for sca_reference_PolicySets
        localeString + bundleName +
            "_sca_reference_PolicySetDispNameKey",   
       "Asociaciones de Pol\u00edtica Global de Referencia de SCA"
       },
     { 
        //Display Name for ws_service_PolicySets
        localeString + bundleName +
            "_ws_service_PolicySetDispNameKey", 
      "Asociaciones de Pol\u00edtica Global de Servicio que no son de SCA"
       },
       { 
        //Display Name for ws_reference_PolicySets 
        localeString + bundleName +
            "_ws_reference_PolicySetDispNameKey",     
       "Asociaciones de Pol\u00edtica Global de Referencia que no" + 
       " son de SCA" 
       }
    };
    
  /**
   * Overrides the base class's protected hook for supplying entries. It takes no locale argument,
   * so the Spanish locale comes only from which bundle class is loaded.
   */
  @Override
  protected Object[][] getContents()
  {
    // Returns the static array itself rather than a copy, so every call gets the same object and
    // any change a caller makes to a row alters the shared table for all later callers.
    return CONTENTS;
  }
}
