/*
 * Builds a configuration XML element for the current principal from a stored soft-coding template.
 * getSoftCodingRecord first checks its input. It then finds the template by trying the user, then
 * roles, then *PUBLIC, and loads the mask fields stored for whichever user or role matched. It
 * decrypts their values in place and substitutes them for the _||_NAME_||_ placeholders, then
 * swaps the $e1user, $e1environment, $e1role and $ps_token markers for principal data, and parses
 * the result. Database, connection and decryption failures are logged and rethrown as
 * SoftCodingRecordAccessException. getSoftcodingRecordFieldvalue then reads single values out of
 * the returned element.
 */
package oracle.e1.bssvfoundation.util;

import com.brivoza.database.base.JDBDatabaseAccess;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.services.bootstrap.JDBBootstrapCaches;
import com.brivoza.system.security.util.TripleDESUtility;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.exception.BSSVConnectionException;
import oracle.e1.bssvfoundation.exception.InvalidSoftCodingRecordException;
import oracle.e1.bssvfoundation.exception.SoftCodingRecordAccessException;
import oracle.e1.bssvfoundation.exception.UnableToDecryptMaskFieldsException;
import oracle.e1.bssvfoundation.impl.base.Context;
import oracle.e1.bssvfoundation.impl.database.f954001.SoftCodingRecordInformation;
import oracle.e1.bssvfoundation.impl.database.f954001.SoftCodingRecordLookupService;
import oracle.e1.bssvfoundation.impl.database.f954002.SoftCodingMaskFieldInformation;
import oracle.e1.bssvfoundation.impl.database.f954002.SoftCodingMaskFieldLookupService;
import oracle.e1.bssvfoundation.impl.security.E1Principal;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class SoftCodingRecordAccess
{
    /**
     * Regex form of the placeholder delimiter; the pipes are escaped because an unescaped | means
     * alternation in a regex.
     */
    private static final String ESCAPED_MASK_FIELD_PATTERN = "_\\|\\|_";
    /**
     * Literal delimiter as it appears around each stored mask field name.
     */
    private static final String MASK_FIELD_PATTERN = "_||_";
    /**
     * Its length, 4, is trimmed from both ends of a stored mask field to get the bare name.
     */
    private static final int MASK_FIELD_PATTERN_LENGTH = MASK_FIELD_PATTERN.length();

    public SoftCodingRecordAccess()
    {
        super();
    }

    /**
     * Returns null, not an exception, when no record exists for the user, the user's roles or
     * *PUBLIC. Null context, null keys and whitespace-only keys are rejected. A template that is
     * not well-formed XML after substitution surfaces as InvalidSoftCodingRecordException.
     */
    public static Element getSoftCodingRecord(IContext context,
                                              String softCodingKey)
            throws SoftCodingRecordAccessException, IllegalArgumentException, InvalidSoftCodingRecordException
    {
        try
        {
            if (context == null)
                throw new IllegalArgumentException("Context is invalid."); 

            if (softCodingKey == null || softCodingKey.trim().length() == 0)
                throw new IllegalArgumentException("Soft Coding Key is invalid."); 

            SoftCodingRecordInformation softCodingRecordInfo =
                getSoftCodingRecordInformation(context, softCodingKey);
            
            if(softCodingRecordInfo ==null)
            	return null;

            context.getBSSVLogger().debug(context, "Retrieved " + softCodingRecordInfo); 

            String softCodingRecordTemplate = softCodingRecordInfo.getTemplateValue();

            // Masks are looked up under the user or role that owns the record found, not under the
            // principal's name, so a record inherited from a role or *PUBLIC gets that level's
            // masks.
            SoftCodingMaskFieldInformation[] maskInfo =
                getSoftCodingMaskFieldInformation(context, softCodingRecordInfo.getUserOrRole(),
                                                  softCodingKey);

            // Parallel arrays: maskValues[i] belongs to maskFields[i], and decryption below
            // overwrites maskValues in place, keeping that pairing.
            String[] maskValues = new String[maskInfo.length];
            String[] maskFields = new String[maskInfo.length];

            for (int i = 0; i < maskInfo.length; i++)
            {
                maskFields[i] = maskInfo[i].getMaskField();
                maskValues[i] = maskInfo[i].getMaskValue();
            }

            decryptMaskedFieldValues(context, maskValues);

            // Order matters: mask values go in first and principal markers are replaced
            // afterwards, so a marker such as $e1user inside a decrypted value is also expanded;
            // parsing runs last on the final text.
            return getDocumentElementForSoftCodingRecord(context,
                                                         processDynamicValuesInSoftCodingRecord(context,

                                                                                                replaceMaskedFieldsInSoftCodingRecord(softCodingRecordTemplate,
                                                                                                                                      maskFields,
                                                                                                                                      maskValues)));
        }
        catch (JDBException e)
        {
            context.getBSSVLogger().severe(context, e.getMessage(), null, null, e);
            throw new SoftCodingRecordAccessException("Following error occured during database operation \n" + e.getMessage(), 
                                                      e);
        }
        catch (BSSVConnectionException e)
        {
            context.getBSSVLogger().severe(context, e.getMessage(), null, null, e);
            throw new SoftCodingRecordAccessException("Following error occured during database operation \n" + e.getMessage(), 
                                                      e);
        }
        catch (UnableToDecryptMaskFieldsException e)
        {
            context.getBSSVLogger().severe(context, e.getMessage(), null, null, e);
            throw new SoftCodingRecordAccessException(e.getMessage(), e);
        }
    }

    /**
     * Tries owners in a fixed order and stops at the first hit. It starts with the principal's
     * name. If the role is *ALL it then tries each of the user's roles in the order returned,
     * otherwise only the current role. It tries *PUBLIC last. A user with role *ALL, roles [A, B]
     * and a record only under B is served by B. Every attempt uses the same environment and key.
     * The IContext must be a Context, since it is cast for the connection and principal.
     */
    private static SoftCodingRecordInformation getSoftCodingRecordInformation(IContext context,
                                                                              String softCodingKey)
            throws BSSVConnectionException, JDBException
    {

        JDBDatabaseAccess jdbjConn =
            ((Context)context).getDefaultConnection().getDBConnection((Context) context).getJDBjConnection();

        E1Principal e1Pal = ((Context)context).getPrincipal();

        SoftCodingRecordLookupService softCodingRecordLookupService =
            new SoftCodingRecordLookupService(jdbjConn, JDBBootstrapCaches.getBootstrapServiceCache());
        
        SoftCodingRecordInformation softCodingRecordInfo =
            softCodingRecordLookupService.getSoftCodingRecord(e1Pal.getName(),
                                                              e1Pal.getEnvironment(),
                                                              softCodingKey);
        if(softCodingRecordInfo ==null){
        	if("*ALL".equalsIgnoreCase( e1Pal.getRole())){
        		// Roles are fetched once per principal and kept on it; the flag stops repeat
        		// fetches on later calls, even when the fetched list was null.
        		if(e1Pal.getRoleRetrieved() ==false){
        			e1Pal.setRoleNames(((Context) context).retrieveUserRoles());
        			e1Pal.setRoleRetrieved(true);
        		}
        		String[] roles =e1Pal.getRoleNames();
        		
        		// A null role list falls straight through to the *PUBLIC attempt.
        		if(roles !=null){
        			for(int r=0; r <roles.length; ++r ){
        				softCodingRecordInfo =softCodingRecordLookupService.getSoftCodingRecord(roles[r],
				                                                              e1Pal.getEnvironment(),
				                                                              softCodingKey);
	                	if(softCodingRecordInfo !=null)
	                		break;
        			}
        		}
        	}else{
	            softCodingRecordInfo =
	            	softCodingRecordLookupService.getSoftCodingRecord(e1Pal.getRole(),
	                                                                      e1Pal.getEnvironment(),
	                                                                      softCodingKey);
        	}
        }
        if(softCodingRecordInfo == null){
        	
        	softCodingRecordInfo = softCodingRecordLookupService.getSoftCodingRecord("*PUBLIC", e1Pal.getEnvironment(), softCodingKey);
        }
        return softCodingRecordInfo;
    }

    private static SoftCodingMaskFieldInformation[] getSoftCodingMaskFieldInformation(IContext context,
                                                                                      String userOrRole,
                                                                                      String softCodingKey)
            throws BSSVConnectionException, JDBException
    {
        JDBDatabaseAccess jdbjConn =
            ((Context) context).getDefaultConnection().getDBConnection((Context) context).getJDBjConnection();

        E1Principal e1Pal = ((Context) context).getPrincipal();

        SoftCodingMaskFieldLookupService softCodingMaskFieldLookupService =
            new SoftCodingMaskFieldLookupService(jdbjConn, JDBBootstrapCaches.getBootstrapServiceCache());

        SoftCodingMaskFieldInformation[] maskInfo =
            softCodingMaskFieldLookupService.getSoftCodingMaskFields(userOrRole,
                                                                     e1Pal.getEnvironment(),
                                                                     softCodingKey);

        return maskInfo;
    }

    /**
     * Each mask field is stored with its delimiters, e.g. "_||_PWD_||_" (11 chars). substring(4,
     * 7) yields "PWD", which is rebuilt into a regex, and every occurrence in the template is
     * replaced. Fields are applied in array order, so a later field sees the output of earlier
     * replacements.
     */
    private static String replaceMaskedFieldsInSoftCodingRecord(String template,
                                                                String[] maskFields,
                                                                String[] maskValues)
    {
        for (int i = 0; i < maskFields.length; i++)
        {
            String maskField = maskFields[i];
            String maskValue = maskValues[i];
            String maskedFieldName =
                maskField.substring(MASK_FIELD_PATTERN_LENGTH, maskField.length() - MASK_FIELD_PATTERN_LENGTH);

            Pattern maskedFieldPattern =
                Pattern.compile(ESCAPED_MASK_FIELD_PATTERN + maskedFieldName + ESCAPED_MASK_FIELD_PATTERN);

            Matcher maskedFieldMatcher = maskedFieldPattern.matcher(template);
            // mask values are inserted literally, so '$' or '\' in them are not group references
            template = maskedFieldMatcher.replaceAll(maskValue == null ? null : Matcher.quoteReplacement(maskValue));
        }
        return template;
    }

    /**
     * Replaces every occurrence of each of the four markers in turn. The principal must carry a
     * token, because getToken().getToken() is evaluated even when the template has no $ps_token
     * marker.
     */
    private static String processDynamicValuesInSoftCodingRecord(IContext context,
                                                                 String template)
    {
        E1Principal e1Pal = ((Context) context).getPrincipal();

        Pattern principalnamePattern = Pattern.compile("\\$e1user");
        Matcher principalnameMatcher = principalnamePattern.matcher(template);
        template = principalnameMatcher.replaceAll(e1Pal.getName());

        Pattern principalenvPattern = Pattern.compile("\\$e1environment");
        Matcher principalenvMatcher = principalenvPattern.matcher(template);
        template = principalenvMatcher.replaceAll(e1Pal.getEnvironment());
        
        Pattern principalrolePattern = Pattern.compile("\\$e1role");
        Matcher principalroleMatcher = principalrolePattern.matcher(template);
        template = principalroleMatcher.replaceAll(e1Pal.getRole());

        Pattern ts = Pattern.compile("\\$ps_token");
        Matcher tsMatcher = ts.matcher(template);
        template = tsMatcher.replaceAll(e1Pal.getToken().getToken());

        return template;
    }


    /**
     * Null or empty arrays are left alone. Otherwise all values are decrypted in one call under a
     * class-wide lock, so only one thread in this class runs decryptMultiple at a time. The
     * results are copied back into the caller's array. Any failure is logged and rethrown as
     * UnableToDecryptMaskFieldsException before the copy, leaving the array unchanged.
     */
    private static void decryptMaskedFieldValues(IContext context,
                                                 String[] maskValues)
            throws UnableToDecryptMaskFieldsException
    {
        if (maskValues != null && maskValues.length > 0)
        {
            String[] encryptedValues = null;
            try
            {
                synchronized (SoftCodingRecordAccess.class)
                {
                    encryptedValues = TripleDESUtility.decryptMultiple(maskValues);
                }
            }
            catch (Exception e)
            {
                context.getBSSVLogger().severe(context, e.getMessage(), null, null, e);
                throw new UnableToDecryptMaskFieldsException(e.getMessage(), e);
            }
            // Copies maskValues.length entries, so the decrypted array must be at least as long as
            // the input.
            System.arraycopy(encryptedValues, 0, maskValues, 0, maskValues.length);
        }
    }

    /**
     * Encodes the text as UTF-8 and parses it with a fresh factory on each call, returning the
     * root element. Malformed XML maps to InvalidSoftCodingRecordException, while I/O and parser
     * setup failures map to SoftCodingRecordAccessException.
     */
    private static Element getDocumentElementForSoftCodingRecord(IContext context,
                                                                 String softCodingRecord)
            throws InvalidSoftCodingRecordException, SoftCodingRecordAccessException
    {
        Document document;

        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // External general and parameter entities and external DTD loading are switched off,
            // so the parser does not fetch outside resources while reading the record.
            disableFeature(factory, "http://xml.org/sax/features/external-general-entities");
            disableFeature(factory, "http://xml.org/sax/features/external-parameter-entities");
            disableFeature(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd");
            DocumentBuilder builder = factory.newDocumentBuilder();
            document =
                    builder.parse(new ByteArrayInputStream(softCodingRecord.getBytes("utf-8")));

        }
        catch (SAXException e)
        {
            context.getBSSVLogger().severe(context, e.getMessage(), null, null, e);
            throw new InvalidSoftCodingRecordException(e.getMessage(), e);
        }
        catch (IOException e)
        {
            context.getBSSVLogger().severe(context, e.getMessage(), null, null, e);
            throw new SoftCodingRecordAccessException(e.getMessage(), e);
        }
        catch (ParserConfigurationException e)
        {
            context.getBSSVLogger().severe(context, e.getMessage(), null, null, e);
            throw new SoftCodingRecordAccessException(e.getMessage(), e);
        }
        return document.getDocumentElement();
    }

    /**
     * A parser that does not recognize a feature throws ParserConfigurationException. It is
     * ignored so the factory can still be used, with that feature at its default.
     */
    private static void disableFeature(DocumentBuilderFactory factory, String feature)
    {
        try
        {
            factory.setFeature(feature, false);
        }
        catch (ParserConfigurationException e)
        {
            // the parser does not support this feature; keep its default
        }
    }

    /**
     * Scans all descendant elements of fieldNode in document order and takes the first whose tag
     * matches fieldName, ignoring case. The value is the first child's node value, which for text
     * content is the text itself. The search stops at the first match even when that element has
     * no child, which gives null. A null fieldNode or a DOM error is logged and yields null
     * instead of an exception.
     */
    public static String getSoftcodingRecordFieldvalue(IContext context, String fieldName, Element fieldNode) {
		String value = null;
		try {
			Element currentelement;
			NodeList childnodes =fieldNode.getElementsByTagName("*");
			int childnodecount =childnodes.getLength();
			for(int i =0; i< childnodecount; ++i){
				currentelement =(Element)childnodes.item(i);
				if(currentelement.getTagName().toLowerCase().compareToIgnoreCase(fieldName) ==0){
					Node valueNode = currentelement.getFirstChild();
					if(valueNode !=null){
						value =valueNode.getNodeValue();
					}
					break;
				}
			}
		} catch (SoftCodingRecordAccessException e) {
			context.getBSSVLogger().severe(context, e.getMessage(), null, null, e);
		} catch (DOMException e) {
			context.getBSSVLogger().severe(context, e.getMessage(), null, null, e);
		} catch (NullPointerException e) {
			context.getBSSVLogger().severe(context, e.getMessage(), null, null, e);
		}
		
		return (value);
	}
}
