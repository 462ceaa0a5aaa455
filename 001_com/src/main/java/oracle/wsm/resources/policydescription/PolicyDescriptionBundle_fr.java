/*
 * Supplies the French text for policy, assertion-template, intent and policy-set descriptions and
 * display names as a fixed table of key and value pairs. Each key is the shared prefix followed by
 * an underscore, an entry name and a kind suffix such as PolyDescKey, PolyDispNameKey, ATDescKey,
 * ATDispNameKey, IntentDescKey, IntentDispNameKey, PolicySetDescKey, PolicySetDispNameKey or
 * AssertionDescKey. The table is built once, when the class is initialized, from compile-time
 * constant keys. The inherited base class then reads it through getContents. Nothing here changes
 * after initialization, so the class has no per-instance state.
 */
package oracle.wsm.resources.policydescription;

import oracle.wsm.common.logging.WsmMessageBundle;

/**
 * Holds no state of its own beyond the static table. The class name ends in the French language
 * code. The keys, though, are built from bundleName, which carries no language suffix, so a key
 * formed from the base name and an entry name is spelled the same here as anywhere else that uses
 * bundleName. To add or change a French string, edit the matching row in CONTENTS. A row whose key
 * is misspelled is still stored but will never match a lookup made with the correct key, and no
 * error marks it.
 */
public class PolicyDescriptionBundle_fr extends WsmMessageBundle {

    /**
     * First part of every key in the table, joined directly to bundleName with no separator.
     * Because it is a public static final String set from a literal, it is a compile-time
     * constant. Any other class that refers to it gets the literal copied into its own compiled
     * code. If this value changes, those classes keep the old text until they are recompiled, and
     * their keys stop matching the rows here. The same holds for bundleName and prefix.
     */
    public static final String localeString = "i18n:";
    /**
     * Fully qualified name made of this package and the class name without the language suffix. It
     * is concatenated after localeString to form prefix. Keeping it equal to the base name, rather
     * than this class's own name, is what makes the keys independent of the language. If it were
     * changed to end in the suffix, every key here would gain that suffix and no longer equal a
     * key built from the base name.
     */
    public static final String bundleName = "oracle.wsm.resources.policydescription.PolicyDescriptionBundle";
    /**
     * Both parts are constants, so the concatenation is folded at compile time into one constant
     * string. Each key expression in CONTENTS then folds as well, so no string building happens at
     * run time. Worked example: prefix + "_oracle/log_policy_PolyDescKey" becomes
     * "i18n:oracle.wsm.resources.policydescription.PolicyDescriptionBundle_oracle/log_policy_PolyDescKey".
     * That full string is the exact key a lookup must supply to get the French log-policy
     * description.
     */
    public static final String prefix = localeString + bundleName;
    /**
     * Each inner array has exactly two elements: the key at index 0 and the French String value at
     * index 1. The rows are grouped by kind. First come the policy descriptions, then two RM
     * assertion descriptions, then template, intent and policy-set descriptions, and last the
     * display names in the same kind order. Some entries have a description but no display name;
     * the token sub-intents, for example, have only IntentDescKey rows. The field is static final,
     * so the outer reference cannot be reassigned, but the arrays themselves can still be changed.
     * It has package visibility, so other classes in this package can read and write the rows
     * directly.
     */
    static final Object[][] CONTENTS = new Object[][] { 
 
 { prefix + "_oracle/wss_oam_token_client_policy_PolyDescKey",
    "Cette stratégie insère les informations d'identification et de connexion Oracle Access Manager dans l'en-tête WS-Security comme élément du jeton de sécurité binaire. Ces informations sont fournies par programmation par le client ou via le sujet JAAS (Java Authentication and Authorization Service) en cours. Cette stratégie peut être appliquée à tout client SOAP. "},

 { prefix + "_oracle/wss_oam_token_service_policy_PolyDescKey",
    "Cette stratégie utilise les informations d'identification et de connexion du jeton de sécurité binaire de l'en-tête WS-Security pour authentifier les utilisateurs auprès de la banque d'identités Oracle Access Manager. Cette stratégie peut être attachée à toute adresse SOAP."},

 { prefix + "_oracle/wss_http_token_client_policy_PolyDescKey",
    "Cette stratégie inclut des informations d'identification et de connexion dans l'en-tête HTTP pour les demandes client sortantes. Ces informations peuvent être fournies par programmation ou via le sujet JAAS (Java Authentication and Authorization Service) en cours. Cette stratégie peut être appliquée à tout client HTTP. Remarque : seule l'authentification de base HTTP est prise en charge."},

 { prefix + "_oracle/wss_http_token_service_policy_PolyDescKey",
    "Cette stratégie utilise les informations d'identification et de connexion de l'en-tête HTTP pour authentifier les utilisateurs par rapport à la banque d'identités configurée. Ces informations sont obtenues via la méthode d'authentification de base, Digest ou par certificat HTTP. Cette stratégie peut être appliquée à toute adresse HTTP. Remarque : seule l'authentification de base HTTP est prise en charge actuellement."},

 { prefix + "_oracle/wss_http_token_over_ssl_service_policy_PolyDescKey",
    "Cette stratégie extrait les informations d'identification et de connexion de l'en-tête HTTP et authentifie les utilisateurs par rapport à la banque d'identités configurée. Elle vérifie également que le protocole de transport employé est HTTPS. Les demandes via un protocole de transport non-HTTPS sont rejetées. Cette stratégie peut être appliquée à toute adresse HTTP. Remarque : seule l'authentification de base HTTP est prise en charge actuellement."},

 { prefix + "_oracle/wss_http_token_over_ssl_client_policy_PolyDescKey",
    "Cette stratégie inclut des informations d'identification et de connexion dans l'en-tête HTTP pour les demandes client sortantes. Ces informations peuvent être fournies par programmation ou via le sujet JAAS (Java Authentication and Authorization Service). Elle vérifie également que le protocole de transport sortant employé est HTTPS. La demande est rejetée en cas d'utilisation d'un protocole de transport non-HTTPS. Cette stratégie peut être appliquée à tout client HTTP."},

 { prefix + "_oracle/wss11_kerberos_token_client_policy_PolyDescKey",
    "Cette stratégie inclut un jeton Kerberos dans l'en-tête WS-Security, conformément à la norme WS-Security Kerberos Token Profile v1.1. Le jeton Kerberos est fourni automatiquement par le système d'exploitation ou manuellement via l'outil kinit de JRE. Cette stratégie peut être appliquée à tout client SOAP. Elle est compatible avec les centres KDC MIT et Active Directory."},

 { prefix + "_oracle/wss11_kerberos_token_service_policy_PolyDescKey",
    "Cette stratégie est imposée conformément à la norme WS-Security Kerberos Token Profile v1.1. Elle extrait le jeton Kerberos de l'en-tête SOAP et authentifie l'utilisateur. L'infrastructure de sécurité Kerberos doit être configurée pour le conteneur. Cette stratégie peut être attachée à toute adresse SOAP. Elle est compatible avec les centres KDC MIT et Active Directory."},

 { prefix + "_oracle/wss11_kerberos_token_with_message_protection_client_policy_PolyDescKey",
    "Cette stratégie inclut un jeton Kerberos dans l'en-tête WS-Security et utilise des clés Kerberos pour garantir l'intégrité et la confidentialité des messages, conformément à la norme WS-Security Kerberos Token Profile v1.1. Le jeton est fourni automatiquement par le système d'exploitation ou manuellement via l'outil kinit de JRE. Cette stratégie peut être appliquée à tout client SOAP. Elle est uniquement compatible avec le centre KDC MIT."},

 { prefix + "_oracle/wss11_kerberos_token_with_message_protection_service_policy_PolyDescKey",
    "Cette stratégie est imposée conformément à la norme WS-Security Kerberos Token Profile v1.1. Elle extrait le jeton Kerberos de l'en-tête SOAP et authentifie l'utilisateur. En outre, elle garantit l'intégrité et la confidentialité des messages à l'aide de clés Kerberos. L'infrastructure de sécurité Kerberos doit être configurée pour le conteneur. Cette stratégie peut être attachée à toute adresse SOAP. Elle est uniquement compatible avec le centre KDC MIT."},

 { prefix + "_oracle/wss_username_token_client_policy_PolyDescKey",
    "Cette stratégie inclut des informations d'identification et de connexion dans l'en-tête UsernameToken WS-Security pour tous les messages de demande SOAP sortants. Seule la méthode en texte brut est prise en charge. Les informations d'identification et de connexion peuvent être fournies par programmation, via JAAS, ou par une référence de la stratégie à la banque d'informations d'identification et de connexion configurée. Cette stratégie peut être attachée à tout client SOAP."},

 { prefix + "_oracle/wss_username_token_service_policy_PolyDescKey",
    "Cette stratégie utilise les informations d'identification et de connexion de l'en-tête SOAP UsernameToken WS-Security pour authentifier les utilisateurs. Seule la méthode en texte brut est prise en charge. Les informations d'identification et de connexion sont authentifiées par rapport à la banque d'identités configurée. Cette stratégie peut être attachée à toute adresse SOAP."},

 { prefix + "_oracle/wss_username_token_with_digestpassword_client_policy_PolyDescKey",
    "Cette stratégie inclut des informations d'identification et de connexion dans l'en-tête UsernameToken WS-Security pour tous les messages de demande SOAP sortants. Elle utilise les méthodes d'authentification Digest pour sécuriser le mot de passe. Les informations d'identification et de connexion peuvent être fournies par programmation, via JAAS, ou par une référence de la stratégie à la banque d'informations d'identification et de connexion configurée. Cette stratégie peut être attachée à tout client SOAP."},

 { prefix + "_oracle/wss_username_token_with_digestpassword_service_policy_PolyDescKey",
    "Cette stratégie utilise les informations d'identification et de connexion de l'en-tête SOAP UsernameToken WS-Security pour authentifier les utilisateurs. Le mot de passe doit donc être sécurisé via une méthode d'authentification Digest. Les informations d'identification et de connexion sont authentifiées par rapport à la banque d'identités configurée. Cette stratégie peut être attachée à toute adresse SOAP."},

 { prefix + "_oracle/wss_username_token_over_ssl_client_policy_PolyDescKey",
    "Cette stratégie inclut des informations d'identification et de connexion dans l'en-tête UsernameToken WS-Security des messages de demande SOAP sortants. Seule la méthode en texte brut est prise en charge. Ces informations peuvent être fournies par programmation via le sujet JAAS ou par une référence de la stratégie à la banque d'informations d'identification et de connexion configurée. Cette stratégie vérifie également que le protocole de transport assure la protection des messages SSL. Elle peut être attachée à tout client SOAP."},

 { prefix + "_oracle/wss_username_token_over_ssl_service_policy_PolyDescKey",
    "Cette stratégie utilise les informations d'identification et de connexion de l'en-tête SOAP UsernameToken WS-Security pour authentifier les utilisateurs par rapport à la banque d'identités configurée. Seule la méthode en texte brut est prise en charge. La stratégie vérifie que le protocole de transport assure la protection des messages SSL. Elle peut être attachée à toute adresse SOAP."},

 { prefix + "_oracle/wss10_message_protection_client_policy_PolyDescKey",
    "Cette stratégie garantit l'intégrité et la confidentialité des messages pour les demandes SOAP sortantes conformément à la norme WS-Security v1.0. Elle utilise la suite Basic-128 de clés asymétriques WS-Security, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 128 bits. Le fichier de clés côté client est configuré soit demande par demande, soit via la configuration de la sécurité. Cette stratégie n'authentifie ou n'autorise pas le demandeur."},

 { prefix + "_oracle/wss10_message_protection_service_policy_PolyDescKey",
    "Cette stratégie garantit l'intégrité et la confidentialité des messages pour les demandes SOAP entrantes conformément à la norme WS-Security v1.0. La protection des messages est assurée à l'aide de la suite Basic-128 de clés asymétriques WS-Security, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 128 bits. Le fichier de clés est configuré via la configuration de la sécurité. Cette stratégie n'authentifie ou n'autorise pas le demandeur."},

 { prefix + "_oracle/wss10_username_token_with_message_protection_client_policy_PolyDescKey",
    "Cette stratégie garantit l'authentification et la protection (intégrité et confidentialité) des messages pour les demandes SOAP sortantes conformément à la norme WS-Security v1.0. Elle utilise la suite Basic-128 de clés asymétriques WS-Security, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 128 bits. Le fichier de clés côté client est configuré soit demande par demande, soit via la configuration de la sécurité. Des informations d'identification et de connexion sont incluses dans l'en-tête UsernameToken WS-Security du message SOAP sortant. Seule la méthode en texte brut est prise en charge. Les informations d'identification et de connexion peuvent être fournies par programmation, via le sujet JAAS, ou par une référence de la stratégie à la banque d'informations d'identification et de connexion configurée. Cette stratégie peut être attachée à tout client SOAP."},

 { prefix + "_oracle/wss10_username_token_with_message_protection_service_policy_PolyDescKey",
    "Cette stratégie garantit l'authentification et la protection (intégrité et confidentialité) des messages pour les demandes SOAP entrantes conformément à la norme WS-Security v1.0. Elle utilise la suite Basic-128 de clés asymétriques WS-Security, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 128 bits. Le fichier de clés est configuré via la configuration de la sécurité. L'authentification est imposée à l'aide des informations d'identification et de connexion de l'en-tête SOAP UsernameToken WS-Security. Seule la méthode en texte brut est prise en charge. Les informations d'identification et de connexion sont authentifiées par rapport à la banque d'informations d'identification et de connexion configurée. Cette stratégie peut être attachée à toute adresse SOAP."},

 { prefix + "_oracle/wss10_username_token_with_message_protection_ski_basic256_client_policy_PolyDescKey",
    "Cette stratégie garantit l'authentification et la protection (intégrité et confidentialité) des messages pour les demandes SOAP sortantes conformément à la norme WS-Security v1.0. Elle utilise la suite Basic-256 de clés asymétriques WS-Security, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 256 bits. Cette stratégie utilise le mécanisme de référence d'identificateur de clé de sujet (SKI) pour la clé de cryptage dans la demande et pour les clés de cryptage et de signature dans la réponse. Le fichier de clés côté client est configuré soit demande par demande, soit via la configuration de la sécurité. Des informations d'identification et de connexion sont incluses dans l'en-tête UsernameToken WS-Security du message SOAP sortant. Seule la méthode en texte brut est prise en charge. Les informations d'identification et de connexion peuvent être fournies par programmation, via le sujet JAAS en cours, ou par une référence de la stratégie à la banque d'informations d'identification et de connexion configurée. Cette stratégie peut être attachée à tout client SOAP."},

 { prefix + "_oracle/wss10_username_token_with_message_protection_ski_basic256_service_policy_PolyDescKey",
    "Cette stratégie garantit l'authentification et la protection (intégrité et confidentialité) des messages pour les demandes SOAP entrantes conformément à la norme WS-Security v1.0. Elle utilise la suite Basic-256 de clés asymétriques WS-Security, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 256 bits. Cette stratégie utilise le mécanisme de référence d'identificateur de clé de sujet (SKI) pour la clé de cryptage dans la demande et pour les clés de cryptage et de signature dans la réponse. Le fichier de clés est configuré via la configuration de la sécurité. L'authentification est imposée à l'aide des informations d'identification et de connexion de l'en-tête SOAP UsernameToken WS-Security. Seule la méthode en texte brut est prise en charge. Les informations d'identification et de connexion sont authentifiées par rapport à la banque d'informations d'identification et de connexion configurée. Cette stratégie peut être attachée à toute adresse SOAP."},

 { prefix + "_oracle/wss10_username_id_propagation_with_msg_protection_client_policy_PolyDescKey",
    "Cette stratégie garantit la protection (intégrité et confidentialité) des messages et la propagation des identités pour les demandes SOAP sortantes via les méthodes d'authentification décrites dans WS-Security 1.0. Les messages sont protégés à l'aide de la suite Basic-128 de clés asymétriques WS-Security, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 128 bits. Le fichier de clés côté client est configuré soit demande par demande, soit via la configuration de la sécurité. Des informations d'identification et de connexion (nom utilisateur uniquement) sont incluses dans les messages de demande SOAP sortants via un en-tête UsernameToken WS-Security. Aucun mot de passe n'est fourni. Le nom utilisateur indiqué peut être fourni par programmation, via le sujet JAAS en cours, ou par une référence de la stratégie proprement dite à la banque d'informations d'identification et de connexion configurée. Cette stratégie peut être attachée à tout client SOAP. "},

 { prefix + "_oracle/wss10_username_id_propagation_with_msg_protection_service_policy_PolyDescKey",
    "Cette stratégie garantit la protection (intégrité et confidentialité) des messages et la propagation des identités pour les demandes SOAP entrantes via les méthodes d'authentification décrites dans WS-Security 1.0. Les messages sont protégés à l'aide de la suite Basic-128 de clés asymétriques WS-Security 1.0, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 128 bits. Le fichier de clés est configuré via la configuration de la sécurité. L'identité est définie à l'aide du nom utilisateur indiqué via l'en-tête SOAP UsernameToken WS-Security. Le sujet est déterminé par rapport à la banque d'identités configurée. Cette stratégie peut être appliquée à toute adresse SOAP."},

 { prefix + "_oracle/wss10_x509_token_with_message_protection_client_policy_PolyDescKey",
    "Cette stratégie garantit la protection des messages et la fourniture d'informations d'identification et de connexion de certificat pour les demandes SOAP sortantes conformément à la norme WS-Security 1.0. Elle utilise la suite Basic-128 de clés asymétriques WS-Security, notamment la méthode d''authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 128 bits. Le fichier de clés côté client est configuré demande par demande ou via la configuration de la sécurité. Des informations d'identification et de connexion d'authentification sont incluses dans le message SOAP à l'aide du jeton de sécurité binaire WS-Security. Ces informations sont fournies par programmation ou via la configuration de la sécurité."},

 { prefix + "_oracle/wss10_x509_token_with_message_protection_service_policy_PolyDescKey",
    "Cette stratégie garantit la protection des messages et l'authentification par certificat pour les demandes SOAP entrantes conformément à la norme WS-Security 1.0. Elle utilise la suite Basic-128 de clés asymétriques WS-Security, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 128 bits. Le fichier de clés est configuré via la configuration de la sécurité. L'utilisateur est authentifié en extrayant le certificat du jeton de sécurité binaire WS-Security, puis en validant les informations d'identification et de connexion par rapport à la banque d'identités configurée."},

 { prefix + "_oracle/wss10_saml_token_with_message_protection_client_policy_PolyDescKey",
    "Cette stratégie garantit la protection des messages et l'authentification SAML pour les messages SOAP sortants conformément à la norme WS-Security 1.0. Elle utilise la suite Basic-128 de clés asymétriques WS-Security, notamment l'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 128 bits. Le fichier de clés côté client est configuré demande par demande ou via la configuration de la sécurité. Un jeton SAML, inclus dans le message SOAP, est utilisé dans l'authentification SAML avec confirmation de garantie de l'émetteur. Les informations d'identification et de connexion sont fournies par programmation ou via la configuration de la sécurité."},

 { prefix + "_oracle/wss10_saml_token_with_message_protection_service_policy_PolyDescKey",
    "Cette stratégie garantit la protection des messages et l'authentification SAML pour les demandes SOAP entrantes conformément à la norme WS-Security 1.0. Elle utilise la suite Basic-128 de clés asymétriques WS-Security, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 128 bits. Cette stratégie utilise le mécanisme de référence d'identificateur de clé de sujet (SKI) pour la clé de cryptage dans la demande et pour les clés de cryptage et de signature dans la réponse. Le fichier de clés est configuré via la configuration de la sécurité. La stratégie extrait le jeton SAML du jeton de sécurité binaire WS-Security et utilise les informations d'identification et de connexion pour valider les utilisateurs par rapport à la banque d'identités configurée. "},

 { prefix + "_oracle/wss10_saml_token_with_message_protection_ski_basic256_client_policy_PolyDescKey",
    "Cette stratégie garantit la protection des messages et l'authentification SAML pour les messages SOAP sortants conformément à la norme WS-Security 1.0. Elle utilise la suite Basic-256 de clés asymétriques WS-Security, notamment l'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 256 bits. Cette stratégie utilise le mécanisme de référence d'identificateur de clé de sujet (SKI) pour la clé de cryptage dans la demande et pour les clés de cryptage et de signature dans la réponse. Le fichier de clés côté client est configuré demande par demande ou via la configuration de la sécurité. Un jeton SAML, inclus dans le message SOAP, est utilisé dans l'authentification SAML avec confirmation de garantie de l'émetteur. Les informations d'identification et de connexion sont fournies par programmation ou via la configuration de la sécurité."},

 { prefix + "_oracle/wss10_saml_token_with_message_protection_ski_basic256_service_policy_PolyDescKey",
    "Cette stratégie garantit la protection des messages et l'authentification SAML pour les demandes SOAP entrantes conformément à la norme WS-Security 1.0. Elle utilise la suite Basic-256 de clés asymétriques WS-Security, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 256 bits. Le fichier de clés est configuré via la configuration de la sécurité. La stratégie extrait le jeton SAML du jeton de sécurité binaire WS-Security et utilise les informations d'identification et de connexion pour valider les utilisateurs par rapport à la banque d'identités configurée. "},

 { prefix + "_oracle/wss10_saml_hok_token_with_message_protection_client_policy_PolyDescKey",
    "Cette stratégie garantit la protection des messages et l'authentification Holder-of-Key SAML pour les messages SOAP sortants conformément à la norme WS-Security 1.0. Elle utilise la suite Basic-128 de clés asymétriques WS-Security, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 128 bits. Le fichier de clés côté client est configuré soit demande par demande, soit via la configuration de la sécurité. Un jeton SAML, inclus dans le message SOAP, est utilisé dans l'authentification SAML avec confirmation de garantie de l'émetteur. Les informations d'identification et de connexion sont fournies par programmation ou via la configuration de la sécurité."},

 { prefix + "_oracle/wss10_saml_hok_token_with_message_protection_service_policy_PolyDescKey",
    "Cette stratégie garantit la protection des messages et l'authentification Holder-of-Key SAML pour les messages SOAP entrants conformément à la norme WS-Security 1.0. Elle utilise la suite Basic-128 de clés asymétriques WS-Security, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 128 bits. Le fichier de clés est configuré via la configuration de la sécurité. La stratégie extrait le jeton SAML du jeton de sécurité binaire WS-Security et utilise les informations d'identification et de connexion pour valider les utilisateurs par rapport à la banque d'identités configurée."},

 { prefix + "_oracle/wss10_saml_token_with_message_integrity_client_policy_PolyDescKey",
    "Cette stratégie garantit l'intégrité des messages et l'authentification SAML pour les messages SOAP sortants conformément à la norme WS-Security 1.0. Elle utilise la suite Basic-128 de clés asymétriques WS-Security et l'algorithme de hachage SHA-1 pour l'intégrité des messages. Le fichier de clés côté client est configuré soit demande par demande, soit via la configuration de la sécurité. Un jeton SAML, inclus dans le message SOAP, est utilisé dans l'authentification SAML avec confirmation de garantie de l'émetteur. Les informations d'identification et de connexion sont fournies par programmation ou via la configuration de la sécurité."},

 { prefix + "_oracle/wss10_saml_token_with_message_integrity_service_policy_PolyDescKey",
    "Cette stratégie garantit l'intégrité des messages et l'authentification SAML pour les demandes SOAP entrantes conformément à la norme WS-Security 1.0. Elle utilise la suite Basic-128 de clés asymétriques WS-Security et l'algorithme de hachage SHA-1 pour l'intégrité des messages. Le fichier de clés est configuré via la configuration de la sécurité. La stratégie extrait le jeton SAML du jeton de sécurité binaire WS-Security et utilise les informations d'identification et de connexion pour valider les utilisateurs par rapport à la banque d'identités configurée."},

 { prefix + "_oracle/wss10_saml_token_client_policy_PolyDescKey",
    "Cette stratégie inclut des jetons SAML dans les messages de demande SOAP sortants. Le jeton SAML est créé automatiquement. Les noms de l'émetteur et du sujet sont fournis par programmation ou via le sujet JAAS en cours. "},

 { prefix + "_oracle/wss10_saml_token_service_policy_PolyDescKey",
    "Cette stratégie authentifie les utilisateurs à l'aide des informations d'identification et de connexion fournies dans les jetons SAML de l'en-tête SOAP WS-Security. Ces informations sont authentifiées dans un module de connexion SAML. Cette stratégie peut être appliquée à toute adresse SOAP. "},

 { prefix + "_oracle/wss_saml_token_over_ssl_client_policy_PolyDescKey",
    "Cette stratégie inclut des jetons SAML dans les messages de demande SOAP sortants. Le jeton SAML est créé automatiquement. Les noms de l'émetteur et du sujet sont fournis par programmation ou via le sujet JAAS en cours. Elle vérifie également que le protocole de transport assure la protection des messages SSL. Cette stratégie peut être attachée à tout client SOAP. "},

 { prefix + "_oracle/wss_saml_token_over_ssl_service_policy_PolyDescKey",
    "Cette stratégie authentifie les utilisateurs à l'aide des informations d'identification et de connexion fournies dans les jetons SAML de l'en-tête SOAP WS-Security. Ces informations sont authentifiées dans un module de connexion SAML. Elle vérifie également que le protocole de transport assure la protection des messages SSL. Cette stratégie peut être attachée à toute adresse SOAP. "},

 { prefix + "_oracle/wss_saml_token_bearer_over_ssl_client_policy_PolyDescKey",
    "Cette stratégie inclut des jetons SAML dans les messages de demande SOAP sortants. Le jeton SAML doté de la méthode de confirmation 'Bearer' est créé automatiquement. Les noms de l'émetteur et du sujet sont fournis par programmation ou via le sujet JAAS en cours. Cette stratégie vérifie également que le protocole de transport assure la protection des messages SSL. Elle peut être attachée à tout client SOAP. "},

 { prefix + "_oracle/wss_saml_token_bearer_over_ssl_service_policy_PolyDescKey",
    "Cette stratégie authentifie les utilisateurs à l'aide des informations d'identification et de connexion fournies dans les jetons SAML dotés de la méthode de confirmation 'Bearer' dans l'en-tête SOAP WS-Security. Ces informations sont authentifiées dans un module de connexion SAML. Cette stratégie vérifie également que le protocole de transport assure la protection des messages SSL. Elle peut être attachée à toute adresse SOAP. "},

 { prefix + "_oracle/wss11_saml_token_with_message_protection_client_policy_PolyDescKey",
    "Cette stratégie garantit la protection des messages et l'authentification SAML pour les demandes SOAP sortantes conformément à la norme WS-Security 1.1. Les messages sont protégés à l'aide de la suite Basic-128 de clés symétriques WS-Security, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 128 bits. Le fichier de clés côté client est configuré soit demande par demande, soit via la configuration de la sécurité. Un jeton SAML, inclus dans le message SOAP, est utilisé dans l'authentification SAML avec confirmation de garantie de l'émetteur. Les informations d'identification et de connexion sont fournies par programmation ou via la configuration de la sécurité. Cette stratégie peut être attachée à tout client SOAP. "},

 { prefix + "_oracle/wss11_saml_token_with_message_protection_service_policy_PolyDescKey",
    "Cette stratégie garantit la protection (intégrité et confidentialité) des messages et l'authentification SAML pour les demandes SOAP entrantes conformément à la norme WS-Security 1.1. Les messages sont protégés à l'aide de la suite Basic-128 de clés symétriques WS-Security, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 128 bits. Le fichier de clés est configuré via la configuration de la sécurité. La stratégie extrait le jeton SAML du jeton de sécurité binaire WS-Security et utilise les informations d'identification et de connexion pour valider les utilisateurs par rapport à la banque d'identités configurée. Elle peut être attachée à toute adresse SOAP."},

 { prefix + "_oracle/wss11_saml_token_identity_switch_with_message_protection_client_policy_PolyDescKey",
    "Cette stratégie garantit la protection des messages et l'authentification SAML pour les demandes SOAP sortantes conformément à la norme WS-Security 1.1. Les messages sont protégés à l'aide de la suite Basic-128 de clés symétriques WS-Security, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 128 bits. Le fichier de clés côté client est configuré soit demande par demande, soit via la configuration de la sécurité. Un jeton SAML, inclus dans le message SOAP, est utilisé dans l'authentification SAML avec confirmation de garantie de l'émetteur. Les informations d'identification et de connexion sont fournies par programmation ou via la configuration de la sécurité. Cette stratégie effectue un basculement dynamique d'identité en propageant une identité différente de celle du sujet authentifié. Elle peut être attachée à tout client SOAP. "},

 { prefix + "_oracle/wss11_message_protection_client_policy_PolyDescKey",
    "Cette stratégie garantit l'intégrité et la confidentialité des messages pour les demandes SOAP sortantes conformément à la norme WS-Security v1.1. Elle utilise la suite Basic-128 de clés symétriques WS-Security, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 128 bits. Le fichier de clés côté client est configuré demande par demande ou via la configuration de la sécurité. Cette stratégie n'authentifie ou n'autorise pas le demandeur."},

 { prefix + "_oracle/wss11_message_protection_service_policy_PolyDescKey",
    "Cette stratégie garantit l'intégrité et la confidentialité des messages pour les demandes SOAP entrantes conformément à la norme WS-Security 1.1. Les messages sont protégés à l'aide de la suite Basic-128 de clés symétriques WS-Security, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 128 bits. Le fichier de clés est configuré via la configuration de la sécurité."},

 { prefix + "_oracle/wss11_username_token_with_message_protection_client_policy_PolyDescKey",
    "Cette stratégie garantit la protection des messages et l'authentification pour les demandes SOAP sortantes conformément à la norme WS-Security 1.1. Les messages sont protégés à l'aide de la suite Basic-128 de clés symétriques WS-Security, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 128 bits. Le fichier de clés côté client est configuré soit demande par demande, soit via la configuration de la sécurité. Des informations d'identification et de connexion sont fournies dans l'en-tête UsernameToken WS-Security pour les messages de demande SOAP sortants. Seule la méthode en texte brut est prise en charge. Les informations d'identification et de connexion sont fournies par programmation, via le sujet JAAS en cours, ou par une référence de la stratégie à la banque d'informations d'identification et de connexion configurée. Cette stratégie peut être attachée à tout client SOAP. "},

 { prefix + "_oracle/wss11_username_token_with_message_protection_service_policy_PolyDescKey",
    "Cette stratégie garantit l'authentification et la protection (intégrité et confidentialité) des messages pour les demandes SOAP entrantes conformément à la norme WS-Security 1.1. Les messages sont protégés à l'aide de la suite Basic-128 de clés symétriques WS-Security, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 128 bits. Le fichier de clés est configuré via la configuration de la sécurité. Les informations d'identification et de connexion sont fournies via l'en-tête SOAP UsernameToken WS-Security. Seule la méthode en texte brut est prise en charge. Les informations d'identification et de connexion sont authentifiées par rapport à la banque d'identités configurée. Cette stratégie peut être attachée à toute adresse SOAP."},

 { prefix + "_oracle/wss11_x509_token_with_message_protection_client_policy_PolyDescKey",
    "Cette stratégie garantit la protection des messages et l'authentification par certificat pour les demandes SOAP sortantes conformément à la norme WS-Security 1.1. Les messages sont protégés à l'aide de la suite Basic-128 de clés symétriques WS-Security, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de partage SHA-1 pour l'intégrité des messages et le cryptage AES 128 bits. Le fichier de clés côté client est configuré soit demande par demande, soit via la configuration de la sécurité. Des informations d'identification et de connexion sont fournies dans le jeton de sécurité binaire WS-Security du message SOAP. Ces informations sont fournies par programmation ou via la configuration de la sécurité."},

 { prefix + "_oracle/wss11_x509_token_with_message_protection_service_policy_PolyDescKey",
    "Cette stratégie garantit la protection des messages et l'authentification par certificat pour les demandes SOAP entrantes conformément à la norme WS-Security 1.1. Les messages sont protégés à l'aide de la suite Basic-128 de clés symétriques WS-Security, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 128 bits. Le fichier de clés est configuré via la configuration de la sécurité. Le certificat est extrait de l'en-tête du jeton de sécurité binaire WS-Security et les informations d'identification et de connexion du certificat sont validées par rapport à la banque d'identités configurée."},

 { prefix + "_oracle/binding_authorization_permitall_policy_PolyDescKey",
    "Cette stratégie est un cas particulier de stratégie d'autorisation simple basée sur un rôle et sur le sujet authentifié. Elle autorise tous les utilisateurs, quel que soit leur rôle, et doit suivre une stratégie d'authentification dans laquelle est défini le sujet. Cette stratégie peut être attachée à toute adresse SOAP. "},

 { prefix + "_oracle/binding_authorization_denyall_policy_PolyDescKey",
    "Cette stratégie est un cas particulier de stratégie d'autorisation simple basée sur un rôle et sur le sujet authentifié. Elle rejette tous les utilisateurs, quel que soit leur rôle, et doit suivre une stratégie d'authentification dans laquelle est défini le sujet. Cette stratégie peut être attachée à toute adresse SOAP. "},

 { prefix + "_oracle/binding_permission_authorization_policy_PolyDescKey",
    "Cette stratégie est un cas particulier de stratégie d'autorisation simple basée sur un droit d'accès et sur le sujet authentifié. Elle vérifie si ce dernier peut appeler toute opération sur un service Web, et elle doit suivre une stratégie d'authentification dans laquelle le sujet est défini. Cette stratégie peut être attachée à toute adresse SOAP. "},

 { prefix + "_oracle/component_authorization_permitall_policy_PolyDescKey",
    "Cette stratégie est un cas particulier de stratégie d'autorisation simple basée sur un rôle et sur le sujet authentifié. Elle vérifie si ce dernier peut appeler une action donnée sur une ressource. Elle doit suivre une stratégie d'authentification dans laquelle le sujet est défini. Cette stratégie peut être attachée à tout composant SCA. "},

 { prefix + "_oracle/component_permission_authorization_policy_PolyDescKey",
    "Cette stratégie est un cas particulier de stratégie d'autorisation simple basée sur un droit d'accès et sur le sujet authentifié. Elle vérifie si ce dernier peut appeler une opération sur un service Web, et elle doit suivre une stratégie d'authentification dans laquelle le sujet est défini. Cette stratégie peut être attachée à tout composant SCA. "},

 { prefix + "_oracle/component_authorization_denyall_policy_PolyDescKey",
    "Cette stratégie est un cas particulier de stratégie d'autorisation simple basée sur un rôle et sur le sujet authentifié. Elle rejette tous les utilisateurs, quel que soit leur rôle, et doit suivre une stratégie d'authentification dans laquelle le sujet est défini. Cette stratégie peut être attachée à tout composant SCA. "},

 { prefix + "_oracle/wsaddr_policy_PolyDescKey",
    "Cette stratégie indique à la plate-forme de rechercher dans les messages entrants les en-têtes WS-Addressing conformes à la norme de stratégie W3C 2005 Final WS-Addressing, et d'inclure un en-tête WS-Addressing dans les messages SOAP sortants."},

 { prefix + "_oracle/log_policy_PolyDescKey",
    "Cette stratégie entraîne l'envoi de la demande, de la réponse et des messages d'erreur à un journal de messages."},

 { prefix + "_oracle/wsmtom_policy_PolyDescKey",
    "Cette stratégie MTOM (Message Transmission Optimization Mechanism) rejette les messages entrants qui ne sont pas au format MTOM et vérifie que ce dernier est appliqué aux messages sortants. MTOM fait référence aux spécifications http://www.w3.org/TR/2005/REC-soap12-mtom-20050125/ et http://www.w3.org/Submission/2006/SUBM-soap11mtom10-20060405/ pour les liaisons SOAP 1.2 et SOAP 1.1, respectivement. "},

 { prefix + "_oracle/wsrm10_policy_PolyDescKey",
    "Cette stratégie prend en charge la version 1.0 du protocole WSRM (Web Services Reliable Messaging). Elle peut être attachée à tout client ou adresse SOAP. Vous devrez peut-être faire appel à d'autres outils de programmation pour assurer la prise en charge totale de cette fonctionnalité. "},

 { prefix + "_oracle/wsrm11_policy_PolyDescKey",
    "Cette stratégie prend en charge la version 1.1 du protocole WSRM (Web Services Reliable Messaging). Elle peut être attachée à tout client ou adresse SOAP. Vous devrez peut-être faire appel à d'autres outils de programmation pour assurer la prise en charge totale de cette fonctionnalité. "},

 { prefix + "_oracle/wss11_saml_or_username_token_with_message_protection_service_policy_PolyDescKey",
    "Cette stratégie garantit la protection (intégrité et confidentialité) des messages et l'authentification SAML pour les demandes SOAP entrantes conformément à la norme WS-Security 1.1. Les messages sont protégés à l'aide de la suite Basic-128 de clés symétriques WS-Security, notamment la méthode d'authentification par clé RSA pour la confidentialité des messages, l'algorithme de hachage SHA-1 pour l'intégrité des messages et le cryptage AES 128 bits. Le fichier de clés est configuré via la configuration de la sécurité. La stratégie extrait le jeton SAML du jeton de sécurité binaire WS-Security ou des informations d'identification et de connexion fournies via l'en-tête SOAP WS-Security du jeton utilisateur. Elle utilise ensuite les informations d'identification et de connexion pour valider les utilisateurs par rapport à la banque d'identités configurée. Le jeton utilisateur prend uniquement en charge la méthode en texte brut. Cette stratégie peut être attachée à toute adresse SOAP."},

 { prefix + "_oracle/wss_saml_or_username_token_over_ssl_service_policy_PolyDescKey",
    "Cette stratégie authentifie les utilisateurs à l'aide des informations d'identification et de connexion fournies dans les jetons SAML de l'en-tête SOAP WS-Security ou dans l'en-tête SOAP WS-Security du jeton de nom utilisateur. Les informations d'identification et de connexion d'un jeton SAML sont authentifiées auprès d'un module de connexion SAML, alors que celles figurant dans un jeton de nom utilisateur le sont auprès de la banque d'identités configurée. Seule la méthode en texte brut est prise en charge pour le jeton de nom utilisateur. Cette stratégie vérifie que le protocole de transport garantit la protection des messages SSL. Elle peut être appliquée à toute adresse SOAP. "},

 { prefix + "_oracle/no_addressing_policy_PolyDescKey",
    " Cette stratégie facilite la désactivation d'une stratégie WS-Addressing attachée globalement."},

 { prefix + "_oracle/no_authentication_service_policy_PolyDescKey",
    "Cette stratégie facilite la désactivation d'une stratégie d'authentification attachée globalement. Cela inclut la désactivation de l'intégralité de la stratégie globale contenant toute autre assertion, outre l'assertion d'authentification." },

 { prefix + "_oracle/no_authentication_client_policy_PolyDescKey",
    "Cette stratégie facilite la désactivation d'une stratégie d'authentification attachée globalement. Cela inclut la désactivation de l'intégralité de la stratégie globale contenant toute autre assertion, outre l'assertion d'authentification." },

 { prefix + "_oracle/no_authorization_component_policy_PolyDescKey",
    " Cette stratégie facilite la désactivation d'une stratégie d'autorisation attachée globalement. Cela inclut la désactivation de l'intégralité de la stratégie globale contenant toute autre assertion, outre l'assertion d'autorisation."},

 { prefix + "_oracle/no_authorization_service_policy_PolyDescKey",
    " Cette stratégie facilite la désactivation d'une stratégie d'autorisation attachée globalement. Cela inclut la désactivation de l'intégralité de la stratégie globale contenant toute autre assertion, outre l'assertion d'autorisation."},

 { prefix + "_oracle/no_messageprotection_service_policy_PolyDescKey",
    " Cette stratégie facilite la désactivation d'une stratégie de protection des messages attachée globalement. Cela inclut la désactivation de l'intégralité de la stratégie globale contenant toute autre assertion, outre l'assertion de protection des messages."},

 { prefix + "_oracle/no_messageprotection_client_policy_PolyDescKey",
    " Cette stratégie facilite la désactivation d'une stratégie de protection des messages attachée globalement. Cela inclut la désactivation de l'intégralité de la stratégie globale contenant toute autre assertion, outre l'assertion de protection des messages."},

 { prefix + "_oracle/no_mtom_policy_PolyDescKey",
    " Cette stratégie facilite la désactivation d'une stratégie MTOM WS attachée globalement. "},

 { prefix + "_oracle/no_wsrm_policy_PolyDescKey",
    " Cette stratégie facilite la désactivation d'une stratégie de messagerie fiable WS attachée globalement. "},

 { prefix + "_oracle/wsrm10_policy_RMAssertion_AssertionDescKey",
    "Cette assertion active la version 1.0 du protocole WSRM." },

 { prefix + "_oracle/wsrm11_policy_RMAssertion_AssertionDescKey",
    "Cette assertion active la version 1.1 du protocole WSRM." },

 { prefix + "_oracle/binding_authorization_template_ATDescKey", "Autorisation basée sur un rôle pour le composant de services Web principal" },

 { prefix + "_oracle/binding_permission_authorization_template_ATDescKey", "Autorisation basée sur un droit d'accès pour le composant de services Web principal" },

 { prefix + "_oracle/component_authorization_template_ATDescKey", "Autorisation basée sur un rôle pour le composant Fabric" },

 { prefix + "_oracle/component_permission_authorization_template_ATDescKey", "Autorisation basée sur un droit d'accès pour le composant Fabric" },

 { prefix + "_oracle/wss_oam_token_client_template_ATDescKey", "Stratégie de niveau liaison SOAP pour l'authentification OAM" },

 { prefix + "_oracle/wss_oam_token_service_template_ATDescKey", "Stratégie de niveau liaison SOAP pour l'authentification OAM" },

 { prefix + "_oracle/wss_http_token_client_template_ATDescKey", "Stratégie de niveau liaison SOAP pour l'authentification HTTP" },

 { prefix + "_oracle/wss_http_token_service_template_ATDescKey", "Stratégie de niveau liaison SOAP pour l'authentification HTTP" },

 { prefix + "_oracle/wss_http_token_over_ssl_client_template_ATDescKey", "Stratégie de niveau liaison SOAP pour l'authentification HTTP" },

 { prefix + "_oracle/wss_http_token_over_ssl_service_template_ATDescKey", "Stratégie de niveau liaison SOAP pour l'authentification HTTP" },

 { prefix + "_oracle/wss11_kerberos_token_client_template_ATDescKey", "Stratégie de service de niveau liaison SOAP pour l'authentification Kerberos" },

 { prefix + "_oracle/wss11_kerberos_token_service_template_ATDescKey", "Stratégie de service de niveau liaison SOAP pour l'authentification Kerberos" },

 { prefix + "_oracle/wss11_kerberos_token_with_message_protection_client_template_ATDescKey", "Stratégie de service de niveau liaison SOAP pour l'authentification Kerberos avec protection des messages" },

 { prefix + "_oracle/wss11_kerberos_token_with_message_protection_service_template_ATDescKey", "Stratégie de service de niveau liaison SOAP pour l'authentification Kerberos avec protection des messages" },

 { prefix + "_oracle/security_log_policy_ATDescKey", "Stratégie de journalisation sécurisée pouvant être attachée à une liaison ou à des composants" },

 { prefix + "_oracle/wss_username_token_client_template_ATDescKey", "Stratégie de niveau liaison SOAP pour l'authentification par nom utilisateur" },

 { prefix + "_oracle/wss_username_token_service_template_ATDescKey", "Stratégie de service de niveau liaison SOAP pour l'authentification par nom utilisateur" },

 { prefix + "_oracle/wss_username_token_over_ssl_client_template_ATDescKey", "Stratégie de niveau liaison SOAP pour l'authentification simple par nom utilisateur avec protection des messages SSL" },

 { prefix + "_oracle/wss_username_token_over_ssl_service_template_ATDescKey", "Stratégie de niveau liaison SOAP pour l'authentification simple par nom utilisateur avec protection des messages SSL" },

 { prefix + "_oracle/wss10_message_protection_client_template_ATDescKey", "Mode anonyme WS-Security 1.0 avec certificats. Garantit la protection des messages via Basic128" },

 { prefix + "_oracle/wss10_message_protection_service_template_ATDescKey", "Mode anonyme WS-Security 1.0 avec certificats. Garantit la protection des messages via Basic128" },

 { prefix + "_oracle/wss10_username_token_with_message_protection_client_template_ATDescKey", "Nom utilisateur WS-Security 1.0 avec certificats. Garantit l'authentification et la protection des messages via Basic128" },

 { prefix + "_oracle/wss10_username_token_with_message_protection_service_template_ATDescKey", "Nom utilisateur WS-Security 1.0 avec certificats. Garantit l'authentification et la protection des messages via Basic128" },

 { prefix + "_oracle/wss10_x509_token_with_message_protection_client_template_ATDescKey", "Authentification mutuelle WS-Security 1.0 avec certificats. Garantit la protection des messages via Basic128" },

 { prefix + "_oracle/wss10_x509_token_with_message_protection_service_template_ATDescKey", "Authentification mutuelle WS-Security 1.0 avec certificats. Garantit la protection des messages via Basic128" },

 { prefix + "_oracle/wss10_saml_token_with_message_protection_client_template_ATDescKey", "SAML pour WS-Security 1.0 avec certificats. Garantit l'authentification et la protection des messages via Basic128" },

 { prefix + "_oracle/wss10_saml_token_with_message_protection_service_template_ATDescKey", "SAML pour WS-Security 1.0 avec certificats. Garantit l'authentification et la protection des messages via Basic128" },

 { prefix + "_oracle/wss10_saml_token_client_template_ATDescKey", "Stratégie de niveau liaison SOAP pour l'authentification SAML" },

 { prefix + "_oracle/wss10_saml_token_service_template_ATDescKey", "Stratégie de niveau liaison SOAP pour l'authentification SAML" },

 { prefix + "_oracle/wss10_saml_hok_token_with_message_protection_client_template_ATDescKey", "Holder-Of-Key SAML pour WS-Security 1.0 avec certificats. Garantit l'authentification et la protection des messages via Basic128" },

 { prefix + "_oracle/wss10_saml_hok_token_with_message_protection_service_template_ATDescKey", "Holder-Of-Key SAML pour WS-Security 1.0 avec certificats. Garantit l'authentification et la protection des messages via Basic128" },

 { prefix + "_oracle/wss_saml_token_over_ssl_client_template_ATDescKey", "Stratégie de niveau liaison SOAP pour l'authentification SAML avec protection des messages SSL" },

 { prefix + "_oracle/wss_saml_token_over_ssl_service_template_ATDescKey", "Stratégie de niveau liaison SOAP pour l'authentification SAML avec protection des messages SSL" },

 { prefix + "_oracle/wss_saml_token_bearer_over_ssl_client_template_ATDescKey", "Stratégie de niveau liaison SOAP pour l'authentification SAML (méthode de confirmation Bearer) avec protection des messages SSL" },

 { prefix + "_oracle/wss_saml_token_bearer_over_ssl_service_template_ATDescKey", "Stratégie de niveau liaison SOAP pour l'authentification SAML (méthode de confirmation Bearer) avec protection des messages SSL" },

 { prefix + "_oracle/wss11_saml_token_with_message_protection_client_template_ATDescKey", "SAML pour WS-Security 1.1 avec certificats. Garantit l'authentification SAML et la protection des messages via Basic128" },

 { prefix + "_oracle/wss11_saml_token_with_message_protection_service_template_ATDescKey", "SAML pour WS-Security 1.1 avec certificats. Garantit l'authentification SAML et la protection des messages via Basic128" },

 { prefix + "_oracle/wss11_message_protection_client_template_ATDescKey", "Mode anonyme WS-Security 1.1 avec certificats. Garantit la protection des messages via Basic256" },

 { prefix + "_oracle/wss11_message_protection_service_template_ATDescKey", "Mode anonyme WS-Security 1.1 avec certificats. Garantit la protection des messages via Basic128" },

 { prefix + "_oracle/wss11_username_token_with_message_protection_client_template_ATDescKey", "Nom utilisateur WS-Security 1.1 avec certificats. Garantit l'authentification et la protection des messages via Basic256" },

 { prefix + "_oracle/wss11_username_token_with_message_protection_service_template_ATDescKey", "Nom utilisateur WS-Security 1.1 avec certificats. Garantit l'authentification et la protection des messages via Basic128" },

 { prefix + "_oracle/wss11_x509_token_with_message_protection_client_template_ATDescKey", "Authentification mutuelle WS-Security 1.1 avec certificats. Garantit la protection des messages via Basic128" },

 { prefix + "_oracle/wss11_x509_token_with_message_protection_service_template_ATDescKey", "Authentification mutuelle WS-Security 1.1 avec certificats. Garantit la protection des messages via Basic128" },

 { prefix + "_oracle/log_template_ATDescKey", "Stratégie de journalisation pouvant être attachée à une liaison ou à des composants" },

 { prefix + "_oracle/security_log_template_ATDescKey", "Stratégie de journalisation pouvant être attachée à une liaison ou à des composants" },

 { prefix + "_anonymous_IntentDescKey",
    "La communication via la liaison ne requiert pas l'authentification du serveur ou du client" },

 { prefix + "_asyncInvocation_IntentDescKey",
    "Indique que les opérations de demande/réponse pour l'interface de cette connexion sont \"à longue durée d'exécution\" et doivent être traitées comme deux transmissions de message différentes" },

 { prefix + "_atLeastOnce_IntentDescKey",
    "Cette intention permet d'indiquer qu'un message envoyé par un client est toujours distribué au composant." },

 { prefix + "_atMostOnce_IntentDescKey",
    "Cette intention permet d'indiquer qu'un message envoyé par un client n'est distribué qu'une seule fois au composant." },

 { prefix + "_authentication_IntentDescKey",
    "Intention de commodité permettant de faciliter la migration" },

 { prefix + "_authorization_IntentDescKey",
    "Garantit que les clients sont autorisés à utiliser les services." },

 { prefix + "_clientAuthentication_IntentDescKey",
    "La communication via la liaison requiert que le serveur authentifie le client" },

 { prefix + "_confidentiality_IntentDescKey",
    "La communication via la liaison empêche les utilisateurs non autorisés de lire les messages" },

 { prefix + "_exactlyOnce_IntentDescKey",
    "Cette intention de profil permet d'indiquer qu'un message envoyé par un client est toujours distribué au composant. Elle indique également que les messages en double ne sont pas distribués au composant." },

 { prefix + "_immediateOneWay_IntentDescKey",
    "Pour une référence, indique que tout message d'appel unidirectionnel est envoyé immédiatement quelle que soit la transaction client. Pour un service, indique que tout appel unidirectionnel est reçu immédiatement quelle que soit la transaction de service cible." },

 { prefix + "_integrity_IntentDescKey",
    "La communication via la liaison empêche la falsification des messages envoyés entre le client et le service." },

 { prefix + "_JMS_IntentDescKey",
    "Requiert que les messages soient distribués et reçus via l'API JMS." },

 { prefix + "_managedSharedTransaction_IntentDescKey",
    "Permet d'indiquer que le composant requiert à la fois les intentions managedTransaction.global et propagatesTransactions" },

 { prefix + "_managedTransaction_IntentDescKey",
    "Un environnement de transaction gérée est requis pour l'exécution du composant. Le type spécifique de transaction gérée nécessaire n'est pas imposé." },

 { prefix + "_managedTransaction.global_IntentDescKey",
    "Pour un composant signalé par managedTransaction.global, une transaction globale doit être présente avant la répartition des méthodes sur le composant, en utilisant les transactions propagées à partir du client, ou en commençant et terminant une nouvelle transaction." },

 { prefix + "_managedTransaction.local_IntentDescKey",
    "Un composant signalé par managedTransaction.local doit être exécuté dans une restriction de transaction locale (LTC) commençant et terminant par l'exécution SCA." },

 { prefix + "_messageProtection_IntentDescKey",
    "Protège les messages des modifications ou lectures non autorisées." },

 { prefix + "_mutualAuthentication_IntentDescKey",
    "La communication via la liaison requiert que le client authentifie le serveur, et inversement" },

 { prefix + "_noListener_IntentDescKey",
    "Cette intention ne peut être utilisée que sur une référence. Indique que le client est incapable de gérer les nouvelles connexions entrantes. La liaison et la liaison de callback sont configurées de sorte que la réponse ou le callback arrive via un canal arrière de la connexion du client vers le serveur ou en permettant au client d'interroger le serveur pour obtenir les messages." },

 { prefix + "_noManagedTransaction_IntentDescKey",
    "Un composant signalé par noManagedTransaction ne doit pas être exécuté avec une transaction gérée, et pas sous une transaction globale ni une restriction de transaction locale. Une transaction propagée dans l'exécution SCA d'hébergement n'est pas jointe par l'exécution d'hébergement au nom d'un composant signalé par noManagedTransaction." },

 { prefix + "_ordered_IntentDescKey",
    "Cette intention permet d'indiquer que tous les messages sont distribués au composant dans l'ordre dans lequel le client les a envoyés." },

 { prefix + "_propagatesTransaction_IntentDescKey",
    "Un service signalé par propagatesTransaction est réparti sous toute transaction (client) propagée et la liaison de service doit être capable de recevoir un contexte de transaction. Une référence signalée par propagatesTransaction propage tous les contextes de transaction sous lesquels le client est exécuté lorsque la référence est utilisée pour une interaction demande/réponse et la liaison d'une référence signalée par propagatesTransaction doit être capable de propager un contexte de transaction." },

 { prefix + "_serverAuthentication_IntentDescKey",
    "La communication via la liaison requiert que le client authentifie le serveur" },

 { prefix + "_SOAP_IntentDescKey", "Indique que le modèle de messagerie SOAP est utilisé pour la distribution des messages." },

 { prefix + "_suspendsTransaction_IntentDescKey",
    "Un service signalé par suspendsTransaction n'est réparti sous aucune transaction (client) propagée. Une référence signalée par suspendsTransaction ne propage aucun contexte de transaction sous lequel le client est exécuté lorsque la référence est utilisée." },

 { prefix + "_token_IntentDescKey",
    "Indique qu'un jeton doit être fourni pour l'authentification." },

 { prefix + "_token.custom_IntentDescKey",
    "Indique qu'un jeton personnalisé doit être utilisé pour l'authentification." },

 { prefix + "_token.kerberos_IntentDescKey",
    "Indique qu'un jeton Kerberos doit être utilisé pour l'authentification." },

 { prefix + "_token.samlBearer_IntentDescKey",
    "Indique qu'un jeton SAML avec la confirmation de service support doit être utilisé pour l'authentification." },

 { prefix + "_token.samlHolderOfKey_IntentDescKey",
    "Indique qu'un jeton SAML avec le détenteur de la clé de confirmation doit être utilisé pour l'authentification." },

 { prefix + "_token.samlSenderVouches_IntentDescKey",
    "Indique qu'un jeton SAML avec la confirmation de garantie de l'émetteur doit être utilisé pour l'authentification." },

 { prefix + "_token.usernameNoPassword_IntentDescKey",
    "Indique qu'un jeton de nom utilisateur sans mot de passe doit être utilisé pour l'authentification." },

 { prefix + "_token.usernamePassword_IntentDescKey",
    "Indique qu'un jeton de nom utilisateur avec un mot de passe doit être utilisé pour l'authentification." },

 { prefix + "_token.x509_IntentDescKey",
    "Indique qu'un jeton X.509 doit être fourni pour l'authentification." },

 { prefix + "_transactedOneWay_IntentDescKey",
    "Pour une référence signalée par transactedOneWay, les messages d'appel unidirectionnel donnent lieu à des transactions dans le cadre de la transaction globale client. Pour un service signalé par transactedOneWay, les messages d'appel unidirectionnel sont reçus à partir de la liaison de transport en donnant lieu à des transactions, sous la transaction globale du service." },

 { prefix + "_sca_component_PolicySetDescKey",
    "Ensemble des stratégies attachées globalement à tous les composants SCA." },

 { prefix + "_sca_service_PolicySetDescKey",
    "Ensemble des stratégies attachées globalement à tous les services SCA." },

 { prefix + "_sca_reference_PolicySetDescKey",
    "Ensemble des stratégies attachées globalement à toutes les références SCA." },

 { prefix + "_ws_service_PolicySetDescKey",
    "Ensemble des stratégies attachées globalement à tous les services non-SCA." },

 { prefix + "_ws_reference_PolicySetDescKey",
    "Ensemble des stratégies attachées globalement à toutes les références non-SCA." },

 { prefix + "_oracle/wss_oam_token_client_policy_PolyDispNameKey", "Stratégie client de jeton OAM WSS" },

 { prefix + "_oracle/wss_oam_token_service_policy_PolyDispNameKey", "Stratégie de service de jeton OAM WSS" },

 { prefix + "_oracle/wss_http_token_client_policy_PolyDispNameKey", "Stratégie client de jeton HTTP WSS" },

 { prefix + "_oracle/wss_http_token_service_policy_PolyDispNameKey", "Stratégie de service de jeton HTTP WSS" },

 { prefix + "_oracle/wss_http_token_over_ssl_service_policy_PolyDispNameKey", "Jeton HTTP WSS dans la stratégie de service SSL" },

 { prefix + "_oracle/wss_http_token_over_ssl_client_policy_PolyDispNameKey", "Jeton HTTP WSS dans la stratégie client SSL" },

 { prefix + "_oracle/wss11_kerberos_token_client_policy_PolyDispNameKey", "Stratégie client de jeton Kerberos WSS11" },

 { prefix + "_oracle/wss11_kerberos_token_service_policy_PolyDispNameKey", "Stratégie de service de jeton Kerberos WSS11" },

 { prefix + "_oracle/wss11_kerberos_token_with_message_protection_client_policy_PolyDispNameKey", "Jeton Kerberos WSS11 avec stratégie client de protection des messages" },

 { prefix + "_oracle/wss11_kerberos_token_with_message_protection_service_policy_PolyDispNameKey", "Jeton Kerberos WSS11 avec stratégie de service de protection des messages" },

 { prefix + "_oracle/wss_username_token_client_policy_PolyDispNameKey", "Stratégie client de jeton de nom utilisateur WSS" },

 { prefix + "_oracle/wss_username_token_service_policy_PolyDispNameKey", "Stratégie de service de jeton de nom utilisateur WSS" },

 { prefix + "_oracle/wss_username_token_with_digestpassword_client_policy_PolyDispNameKey", "Jeton de nom utilisateur WSS avec stratégie client Digestpassword" },

 { prefix + "_oracle/wss_username_token_with_digestpassword_service_policy_PolyDispNameKey", "Jeton de nom utilisateur WSS avec stratégie de service Digestpassword" },

 { prefix + "_oracle/wss_username_token_over_ssl_client_policy_PolyDispNameKey", "Jeton de nom utilisateur WSS dans la stratégie client SSL" },

 { prefix + "_oracle/wss_username_token_over_ssl_service_policy_PolyDispNameKey", "Jeton de nom utilisateur WSS dans la stratégie de service SSL" },

 { prefix + "_oracle/wss10_message_protection_client_policy_PolyDispNameKey", "Stratégie client de protection des messages WSS10" },

 { prefix + "_oracle/wss10_message_protection_service_policy_PolyDispNameKey", "Stratégie de service de protection des messages WSS10" },

 { prefix + "_oracle/wss10_username_token_with_message_protection_client_policy_PolyDispNameKey", "Jeton de nom utilisateur WSS10 avec stratégie client de protection des messages" },

 { prefix + "_oracle/wss10_username_token_with_message_protection_service_policy_PolyDispNameKey", "Jeton de nom utilisateur WSS10 avec stratégie de service de protection des messages" },

 { prefix + "_oracle/wss10_username_token_with_message_protection_ski_basic256_client_policy_PolyDispNameKey", "Jeton de nom utilisateur WSS10 avec stratégie client de protection des messages" },

 { prefix + "_oracle/wss10_username_token_with_message_protection_ski_basic256_service_policy_PolyDispNameKey", "Jeton de nom utilisateur WSS10 avec stratégie de service de protection des messages" },

 { prefix + "_oracle/wss10_username_id_propagation_with_msg_protection_client_policy_PolyDispNameKey", "Propagation d'ID de nom utilisateur WSS10 avec stratégie client de protection des messages" },

 { prefix + "_oracle/wss10_username_id_propagation_with_msg_protection_service_policy_PolyDispNameKey", "Propagation d'ID de nom utilisateur WSS10 avec stratégie de service de protection des messages" },

 { prefix + "_oracle/wss10_x509_token_with_message_protection_client_policy_PolyDispNameKey", "Jeton X509 WSS10 avec stratégie client de protection des messages" },

 { prefix + "_oracle/wss10_x509_token_with_message_protection_service_policy_PolyDispNameKey", "Jeton X509 WSS10 avec stratégie de service de protection des messages" },

 { prefix + "_oracle/wss10_saml_token_with_message_protection_client_policy_PolyDispNameKey", "Jeton SAML WSS10 avec stratégie client de protection des messages" },

 { prefix + "_oracle/wss10_saml_token_with_message_protection_service_policy_PolyDispNameKey", "Jeton SAML WSS10 avec stratégie de service de protection des messages" },

 { prefix + "_oracle/wss10_saml_token_with_message_protection_ski_basic256_client_policy_PolyDispNameKey", "Jeton SAML WSS10 avec stratégie client de protection des messages" },

 { prefix + "_oracle/wss10_saml_token_with_message_protection_ski_basic256_service_policy_PolyDispNameKey", "Jeton SAML WSS10 avec stratégie de service de protection des messages" },

 { prefix + "_oracle/wss10_saml_token_with_message_integrity_client_policy_PolyDispNameKey", "Jeton SAML WSS10 avec stratégie client d'intégrité des messages" },

 { prefix + "_oracle/wss10_saml_token_with_message_integrity_service_policy_PolyDispNameKey", "Jeton SAML WSS10 avec stratégie de service d'intégrité des messages" },

 { prefix + "_oracle/wss10_saml_hok_token_with_message_protection_client_policy_PolyDispNameKey", "Jeton Holder-Of-Key SAML WSS10 avec stratégie client de protection des messages" },

 { prefix + "_oracle/wss10_saml_hok_token_with_message_protection_service_policy_PolyDispNameKey", "Jeton Holder-Of-Key SAML WSS10 avec stratégie de service de protection des messages" },

 { prefix + "_oracle/wss10_saml_token_client_policy_PolyDispNameKey", "Stratégie client de jeton SAML WSS10" },

 { prefix + "_oracle/wss10_saml_token_service_policy_PolyDispNameKey", "Stratégie de service de jeton SAML WSS10" },

 { prefix + "_oracle/wss_saml_token_over_ssl_client_policy_PolyDispNameKey", "Jeton SAML WSS dans la stratégie client SSL" },

 { prefix + "_oracle/wss_saml_token_over_ssl_service_policy_PolyDispNameKey", "Jeton SAML WSS dans la stratégie de service SSL" },

 { prefix + "_oracle/wss_saml_token_bearer_over_ssl_client_policy_PolyDispNameKey", "Jeton SAML WSS (méthode de confirmation Bearer) dans la stratégie client SSL" },

 { prefix + "_oracle/wss_saml_token_bearer_over_ssl_service_policy_PolyDispNameKey", "Jeton SAML WSS (méthode de confirmation Bearer) dans la stratégie de service SSL" },

 { prefix + "_oracle/wss11_saml_token_with_message_protection_client_policy_PolyDispNameKey", "Jeton SAML WSS11 avec stratégie client de protection des messages" },

 { prefix + "_oracle/wss11_saml_token_with_message_protection_service_policy_PolyDispNameKey", "Jeton SAML WSS11 avec stratégie de service de protection des messages" },

 { prefix + "_oracle/wss11_saml_token_identity_switch_with_message_protection_client_policy_PolyDispNameKey", "Jeton SAML WSS11 dynamique avec stratégie client de protection des messages" },

 { prefix + "_oracle/wss11_message_protection_client_policy_PolyDispNameKey", "Stratégie client de protection des messages WSS11" },

 { prefix + "_oracle/wss11_message_protection_service_policy_PolyDispNameKey", "Stratégie de service de protection des messages WSS11" },

 { prefix + "_oracle/wss11_username_token_with_message_protection_client_policy_PolyDispNameKey", "Jeton de nom utilisateur WSS11 avec stratégie client de protection des messages" },

 { prefix + "_oracle/wss11_username_token_with_message_protection_service_policy_PolyDispNameKey", "Jeton de nom utilisateur WSS11 avec stratégie de service de protection des messages" },

 { prefix + "_oracle/wss11_x509_token_with_message_protection_client_policy_PolyDispNameKey", "Jeton X509 WSS11 avec stratégie client de protection des messages" },

 { prefix + "_oracle/wss11_x509_token_with_message_protection_service_policy_PolyDispNameKey", "Jeton X509 WSS11 avec stratégie de service de protection des messages" },

 { prefix + "_oracle/binding_authorization_permitall_policy_PolyDispNameKey", "Stratégie PermitAll d'autorisation de liaison" },

 { prefix + "_oracle/binding_authorization_denyall_policy_PolyDispNameKey", "Stratégie DenyAll d'autorisation de liaison" },

 { prefix + "_oracle/binding_permission_authorization_policy_PolyDispNameKey", "Stratégie d'autorisation de liaison basée sur un droit d'accès" },

 { prefix + "_oracle/component_authorization_permitall_policy_PolyDispNameKey", "Stratégie PermitAll d'autorisation de composant" },

 { prefix + "_oracle/component_authorization_denyall_policy_PolyDispNameKey", "Stratégie DenyAll d'autorisation de composant" },

 { prefix + "_oracle/component_permission_authorization_policy_PolyDispNameKey", "Stratégie d'autorisation de composant basée sur un droit d'accès" },

 { prefix + "_oracle/wsaddr_policy_PolyDispNameKey", "Stratégie WS-Addressing" },

 { prefix + "_oracle/log_policy_PolyDispNameKey", "Stratégie de journalisation" },

 { prefix + "_oracle/wsmtom_policy_PolyDispNameKey", "Stratégie MTOM WS" },

 { prefix + "_oracle/wsrm10_policy_PolyDispNameKey", "Stratégie RM10 WS" },

 { prefix + "_oracle/wsrm11_policy_PolyDispNameKey", "Stratégie RM11 WS" },

 { prefix + "_oracle/wss11_saml_or_username_token_with_message_protection_service_policy_PolyDispNameKey", "Jeton SAML WSS11 ou jeton de nom utilisateur WSS11 avec stratégie de service de protection des messages" },

 { prefix + "_oracle/wss_saml_or_username_token_over_ssl_service_policy_PolyDispNameKey", "Jeton SAML WSS ou jeton de nom utilisateur WSS dans la stratégie de service SSL" },

 { prefix + "_oracle/no_addressing_policy_PolyDispNameKey", "Aucune stratégie d'adressage de comportement." },

 { prefix + "_oracle/no_authentication_service_policy_PolyDispNameKey", "Aucune stratégie de service d'authentification de comportement." },

 { prefix + "_oracle/no_authentication_client_policy_PolyDispNameKey", "Aucune stratégie client d'authentification de comportement." },

 { prefix + "_oracle/no_authorization_component_policy_PolyDispNameKey", "Aucune stratégie de composant d'autorisation de comportement." },

 { prefix + "_oracle/no_authorization_service_policy_PolyDispNameKey", "Aucune stratégie de service d'autorisation de comportement." },

 { prefix + "_oracle/no_messageprotection_service_policy_PolyDispNameKey", "Aucune stratégie de service de protection des messages de comportement." },

 { prefix + "_oracle/no_messageprotection_client_policy_PolyDispNameKey", "Aucune stratégie client de protection des messages de comportement." },

 { prefix + "_oracle/no_mtom_policy_PolyDispNameKey", "Aucune stratégie MTOM de comportement." },

 { prefix + "_oracle/no_wsrm_policy_PolyDispNameKey", "Aucune stratégie de messagerie fiable de comportement." },

 { prefix + "_oracle/binding_authorization_template_ATDispNameKey", "Modèle d'assertion d'autorisation de liaison" },

 { prefix + "_oracle/binding_permission_authorization_template_ATDispNameKey", "Modèle d'assertion d'autorisation de liaison basée sur un droit d'accès" },

 { prefix + "_oracle/component_authorization_template_ATDispNameKey", "Modèle d'assertion d'autorisation de composant" },

 { prefix + "_oracle/component_permission_authorization_template_ATDispNameKey", "Modèle d'assertion d'autorisation de composant basée sur un droit d'accès" },

 { prefix + "_oracle/wss_oam_token_client_template_ATDispNameKey", "Modèle d'assertion client de jeton OAM WSS" },

 { prefix + "_oracle/wss_oam_token_service_template_ATDispNameKey", "Modèle d'assertion de service de jeton OAM WSS " },

 { prefix + "_oracle/wss_http_token_client_template_ATDispNameKey", "Modèle d'assertion client de jeton HTTP WSS" },

 { prefix + "_oracle/wss_http_token_service_template_ATDispNameKey", "Modèle d'assertion de service de jeton HTTP WSS" },

 { prefix + "_oracle/wss_http_token_over_ssl_client_template_ATDispNameKey", "Jeton HTTP WSS dans le modèle d'assertion client SSL" },

 { prefix + "_oracle/wss_http_token_over_ssl_service_template_ATDispNameKey", "Jeton HTTP WSS dans le modèle d'assertion de service SSL" },

 { prefix + "_oracle/wss11_kerberos_token_client_template_ATDispNameKey", "Modèle d'assertion client de jeton Kerberos WSS11" },

 { prefix + "_oracle/wss11_kerberos_token_service_template_ATDispNameKey", "Modèle d'assertion de service de jeton Kerberos WSS11" },

 { prefix + "_oracle/wss11_kerberos_token_with_message_protection_client_template_ATDispNameKey", "Jeton Kerberos WSS11 avec modèle d'assertion client de protection des messages" },

 { prefix + "_oracle/wss11_kerberos_token_with_message_protection_service_template_ATDispNameKey", "Service de jeton Kerberos WSS11 avec modèle d'assertion de service de protection des messages" },

 { prefix + "_oracle/security_log_policy_ATDispNameKey", "Modèle d'assertion de journalisation sécurisée" },

 { prefix + "_oracle/wss_username_token_client_template_ATDispNameKey", "Modèle d'assertion client de jeton de nom utilisateur WSS" },

 { prefix + "_oracle/wss_username_token_service_template_ATDispNameKey", "Modèle d'assertion de service de jeton de nom utilisateur WSS" },

 { prefix + "_oracle/wss_username_token_over_ssl_client_template_ATDispNameKey", "Jeton de nom utilisateur WSS dans le modèle d'assertion client SSL" },

 { prefix + "_oracle/wss_username_token_over_ssl_service_template_ATDispNameKey", "Jeton de nom utilisateur WSS dans le modèle d'assertion de service SSL" },

 { prefix + "_oracle/wss10_message_protection_client_template_ATDispNameKey", "Modèle d'assertion client de protection des messages WSS10" },

 { prefix + "_oracle/wss10_message_protection_service_template_ATDispNameKey", "Modèle d'assertion de service de protection des messages WSS10" },

 { prefix + "_oracle/wss10_username_token_with_message_protection_client_template_ATDispNameKey", "Jeton de nom utilisateur WSS10 avec modèle d'assertion client de protection des messages" },

 { prefix + "_oracle/wss10_username_token_with_message_protection_service_template_ATDispNameKey", "Jeton de nom utilisateur WSS10 avec modèle d'assertion de service de protection des messages" },

 { prefix + "_oracle/wss10_x509_token_with_message_protection_client_template_ATDispNameKey", "Jeton X509 WSS10 avec modèle d'assertion client de protection des messages" },

 { prefix + "_oracle/wss10_x509_token_with_message_protection_service_template_ATDispNameKey", "Jeton X509 WSS10 avec modèle d'assertion de service de protection des messages" },

 { prefix + "_oracle/wss10_saml_token_with_message_protection_client_template_ATDispNameKey", "Jeton SAML WSS10 avec modèle d'assertion client de protection des messages" },

 { prefix + "_oracle/wss10_saml_token_with_message_protection_service_template_ATDispNameKey", "Jeton SAML WSS10 avec modèle d'assertion de service de protection des messages" },

 { prefix + "_oracle/wss10_saml_token_client_template_ATDispNameKey", "Modèle d'assertion client de jeton SAML WSS10" },

 { prefix + "_oracle/wss10_saml_token_service_template_ATDispNameKey", "Modèle d'assertion de service de jeton SAML WSS10" },

 { prefix + "_oracle/wss10_saml_hok_token_with_message_protection_client_template_ATDispNameKey", "Jeton Holder-Of-Key SAML WSS10 avec modèle d'assertion client de protection des messages" },

 { prefix + "_oracle/wss10_saml_hok_token_with_message_protection_service_template_ATDispNameKey", "Jeton Holder-Of-Key SAML WSS10 avec modèle d'assertion de service de protection des messages" },

 { prefix + "_oracle/wss_saml_token_over_ssl_client_template_ATDispNameKey", "Jeton SAML WSS dans le modèle d'assertion client SSL" },

 { prefix + "_oracle/wss_saml_token_over_ssl_service_template_ATDispNameKey", "Jeton SAML WSS dans le modèle d'assertion de service SSL" },

 { prefix + "_oracle/wss_saml_token_bearer_over_ssl_client_template_ATDispNameKey", "Jeton SAML WSS (méthode de confirmation Bearer) dans le modèle d'assertion client SSL" },

 { prefix + "_oracle/wss_saml_token_bearer_over_ssl_service_template_ATDispNameKey", "Jeton SAML WSS (méthode de confirmation Bearer) dans le modèle d'assertion de service SSL" },

 { prefix + "_oracle/wss11_saml_token_with_message_protection_client_template_ATDispNameKey", "Jeton SAML WSS11 avec modèle d'assertion client de protection des messages" },

 { prefix + "_oracle/wss11_saml_token_with_message_protection_service_template_ATDispNameKey", "Jeton SAML WSS11 avec modèle d'assertion de service de protection des messages" },

 { prefix + "_oracle/wss11_message_protection_client_template_ATDispNameKey", "Modèle d'assertion client de protection des messages WSS11" },

 { prefix + "_oracle/wss11_message_protection_service_template_ATDispNameKey", "Modèle d'assertion de service de protection des messages WSS11" },

 { prefix + "_oracle/wss11_username_token_with_message_protection_client_template_ATDispNameKey", "Jeton de nom utilisateur WSS11 avec modèle d'assertion client de protection des messages" },

 { prefix + "_oracle/wss11_username_token_with_message_protection_service_template_ATDispNameKey", "Jeton de nom utilisateur WSS11 avec modèle d'assertion de service de protection des messages" },

 { prefix + "_oracle/wss11_x509_token_with_message_protection_client_template_ATDispNameKey", "Jeton X509 WSS11 avec modèle d'assertion client de protection des messages" },

 { prefix + "_oracle/wss11_x509_token_with_message_protection_service_template_ATDispNameKey", "Jeton X509 WSS11 avec modèle d'assertion de service de protection des messages" },

 { prefix + "_oracle/log_template_ATDispNameKey", "Journaliser le modèle d'assertion" },

 { prefix + "_oracle/security_log_template_ATDispNameKey", "Modèle d'assertion de journalisation sécurisée " },

 { prefix + "_anonymous_IntentDispNameKey", "Intention anonyme" },

 { prefix + "_asyncInvocation_IntentDispNameKey", "Appel asynchrone " },

 { prefix + "_atLeastOnce_IntentDispNameKey", "Intention au moins une fois" },

 { prefix + "_atMostOnce_IntentDispNameKey", "Intention une fois au plus" },

 { prefix + "_authentication_IntentDispNameKey", "Intention d'authentification" },

 { prefix + "_authorization_IntentDispNameKey", "Intention d'autorisation" },

 { prefix + "_clientAuthentication_IntentDispNameKey", "Intention d'authentification client" },

 { prefix + "_confidentiality_IntentDispNameKey", "Intention de confidentialité" },

 { prefix + "_exactlyOnce_IntentDispNameKey", "Intention une fois exactement" },

 { prefix + "_immediateOneWay_IntentDispNameKey", "Intention unidirectionnelle immédiate" },

 { prefix + "_integrity_IntentDispNameKey", "Intention d'intégrité" },

 { prefix + "_JMS_IntentDispNameKey", "Intention JMS" },

 { prefix + "_managedSharedTransaction_IntentDispNameKey", "Intention de transaction partagée gérée" },

 { prefix + "_managedTransaction_IntentDispNameKey", "Intention de transaction gérée" },

 { prefix + "_messageProtection_IntentDispNameKey", "Intention de protection des messages" },

 { prefix + "_mutualAuthentication_IntentDispNameKey", "Intention d'authentification mutuelle" },

 { prefix + "_noListener_IntentDispNameKey", "Aucune intention de processus d'écoute" },

 { prefix + "_noManagedTransaction_IntentDispNameKey", "Aucune intention de transaction gérée" },

 { prefix + "_ordered_IntentDispNameKey", "Intention triée" },

 { prefix + "_propagatesTransaction_IntentDispNameKey", "Intention de propagation de transaction" },

 { prefix + "_serverAuthentication_IntentDispNameKey", "Authentification serveur" },

 { prefix + "_SOAP_IntentDispNameKey", "Intention SOAP" },

 { prefix + "_suspendsTransaction_IntentDispNameKey", "Intention de suspension de transaction" },

 { prefix + "_token_IntentDispNameKey", "Intention de jeton d'authentification" },

 { prefix + "_transactedOneWay_IntentDispNameKey", "Intention unidirectionnelle donnant lieu à des transactions" },

 { prefix + "_sca_component_PolicySetDispNameKey", "Pièces jointes de stratégie globale du composant SCA" },

 { prefix + "_sca_service_PolicySetDispNameKey", "Pièces jointes de stratégie globale du service SCA" },

 { prefix + "_sca_reference_PolicySetDispNameKey", "Pièces jointes de stratégie globale de la référence SCA" },

 { prefix + "_ws_service_PolicySetDispNameKey", "Pièces jointes de stratégie globale du service non-SCA" },

 { prefix + "_ws_reference_PolicySetDispNameKey", "Pièces jointes de stratégie globale de la référence non-SCA" }

        };

    /**
     * Gives the inherited base class its data by overriding the protected hook, which takes no
     * arguments. The base class's own code decides when this method is called and how often.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the static array itself, not a copy. Every call therefore yields the same
        // object, and no new rows are allocated after class initialization. The flip side is that
        // any change a caller makes to an inner row, or to an element of the outer array, is seen
        // by every later call and by code in this package that reads CONTENTS directly.
        return CONTENTS;
    }


}
