package com.drarirex.pt.e1.metadata.dataAccess;

import com.brivoza.base.datatypes.SqlDate;
import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBFieldMetaData;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecDBRepository;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecData;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.exception.SerializerNotFoundException;
import com.drarirex.pt.e1.base.metadata.factory.Serializer;
import com.drarirex.pt.e1.base.metadata.factory.SerializerFactory;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Calendar;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.stream.XMLInputFactory;

/**
 * Reads and writes the specs of one spec type in their relational table. A subclass names the
 * table, its columns and its key; a table that keeps the whole spec as XML in one blob column
 * (getBlobFieldName not null) needs nothing more, while a table of plain columns builds its spec
 * from the row itself (newUpdateFieldMap, newSpecData).
 * <p>
 * A spec of a plain-column table is written as XML in the "JDB XML" form: the row of its table,
 * one field element a column, each value with its Java type.
 */
public abstract class SpecDatabaseService
{
    /**
     * Reading matches these names exactly, so renaming them breaks the reading of XML already
     * written.
     */
    private static final String ROW_ELEMENT = "JDBRow";
    private static final String FIELD_ELEMENT = "Field";

    /** The columns selected for a spec. */
    public abstract String[] getFields();

    /** The table of the specs. */
    public abstract JDBDatabaseObject getDatabaseObject();

    /** The column that holds the spec as XML, or null when the spec is kept in plain columns. */
    public abstract String getBlobFieldName();

    public abstract JdeSpecType getSpecType();

    /** The primary key columns of the row of a spec, with the spec's values. */
    public abstract JDBFieldMap newPKeyFieldMap(IMetaDataObject spec) throws JDESpecException;

    /** The data types of getFields(), or null to take them from the table's specs. */
    public int[] getFieldTypes()
    {
        return null;
    }

    /** The display decimals of getFields(), or null to take them from the table's specs. */
    public int[] getFieldDisplayDecimals()
    {
        return null;
    }

    /** The file decimals of getFields(), or null to take them from the table's specs. */
    public int[] getFieldFileDecimals()
    {
        return null;
    }

    /**
     * The non-key columns of the row of a spec. Here: the spec's XML in the blob column.
     */
    public JDBFieldMap newUpdateFieldMap(IMetaDataObject spec) throws JDESpecException
    {
        // Only blob tables are handled here. A plain-column subclass must override this, or writes
        // fail with SPEC_TYPE_NOT_SUPPORTED.
        String blobField = getBlobFieldName();
        if (null == blobField)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_TYPE_NOT_SUPPORTED);
        }
        StringWriter xml = new StringWriter();
        try
        {
            xmlSerializer().getXMLFromInstance(xml, spec);
        }
        catch (SerializationException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
        }
        try
        {
            // The XML is stored as UTF-8 bytes; newSpecData decodes with the same charset.
            return new JDBFieldAssignment(blobField, xml.toString().getBytes(StandardCharsets.UTF_8));
        }
        catch (JDBException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
        }
    }

    /**
     * The spec of a row. Here: the spec read from the XML in the blob column.
     * @param map the row, or null when there was none
     * @return the spec, or null for no row
     */
    public JDESpecData newSpecData(JDBFieldMap map, JDESpecDBRepository specRepository) throws JDESpecException
    {
        if (null == map)
        {
            return null;
        }
        // The null row is checked first, so a missing row gives null even for a plain-column
        // subclass.
        String blobField = getBlobFieldName();
        if (null == blobField)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_TYPE_NOT_SUPPORTED);
        }
        try
        {
            Object blob = map.getValue(blobField);
            // The blob is accepted either as UTF-8 bytes or as a String.
            String xml = (blob instanceof byte[]) ? new String((byte[]) blob, StandardCharsets.UTF_8) : (String) blob;
            if (null == xml)
            {
                // A null blob gives no spec, not an error; DBSpecAccess.next skips such rows.
                return null;
            }
            // The row is kept with the spec.
            return new SpecDataImpl(xmlSerializer().getInstanceFromXML(new StringReader(xml), getSpecType()), map);
        }
        catch (JDBException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_READ_FAILED, e);
        }
        catch (SerializationException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
        }
    }

    /**
     * Writes the row of a spec (its key and its other columns) as JDB XML.
     */
    public void marshalToJdbXML(Writer writer, IMetaDataObject spec) throws SerializationException
    {
        try
        {
            XMLStreamWriter xml = XMLOutputFactory.newInstance().createXMLStreamWriter(writer);
            // This only declares UTF-8; the Writer decides the actual encoding of any bytes.
            xml.writeStartDocument("UTF-8", "1.0");
            xml.writeStartElement(ROW_ELEMENT);
            // This is the service's own table name, without a package suffix. Reading compares it
            // ignoring case.
            xml.writeAttribute("table", getDatabaseObject().getName());
            xml.writeAttribute("specType", getSpecType().getLabel());
            // For a blob table, the blob is written as a Bytes field in Base64, and
            // unmarshalFromJdbXML reads it back to the same bytes.
            writeFields(xml, newPKeyFieldMap(spec));
            // A plain-column subclass that does not override newUpdateFieldMap fails here with
            // MARSHAL_EXCEPTION.
            writeFields(xml, newUpdateFieldMap(spec));
            xml.writeEndElement();
            xml.writeEndDocument();
            xml.flush();
        }
        catch (XMLStreamException e)
        {
            throw new SerializationException(SerializationException.ErrorCode.IO_EXCEPTION, e);
        }
        catch (JDESpecException e)
        {
            throw new SerializationException(SerializationException.ErrorCode.MARSHAL_EXCEPTION, e);
        }
    }

    /**
     * Reads a spec from the JDB XML of its row.
     */
    public IMetaDataObject unmarshalFromJdbXML(Reader reader) throws SerializationException
    {
        JDBFieldAssignment row = new JDBFieldAssignment();
        try
        {
            XMLInputFactory factory = XMLInputFactory.newInstance();
            // DTDs and external entities are turned off, so a DOCTYPE or an entity reference in
            // the input is not resolved.
            factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
            XMLStreamReader xml = factory.createXMLStreamReader(reader);
            boolean inRow = false;
            while (xml.hasNext())
            {
                // Only start elements matter; text, comments and end elements are passed over.
                if (xml.next() != XMLStreamConstants.START_ELEMENT)
                {
                    continue;
                }
                if (ROW_ELEMENT.equals(xml.getLocalName()))
                {
                    String table = xml.getAttributeValue(null, "table");
                    // A missing table attribute compares as unequal and is rejected. A second row
                    // element is checked too, and its fields join the same row.
                    if (!getDatabaseObject().getName().equalsIgnoreCase(table))
                    {
                        throw new SerializationException(SerializationException.ErrorCode.VALIDATION_EXCEPTION,
                                new IllegalArgumentException("The row is one of table " + table + ", not of "
                                        + getDatabaseObject().getName()));
                    }
                    inRow = true;
                }
                else if (inRow && FIELD_ELEMENT.equals(xml.getLocalName()))
                {
                    String name = xml.getAttributeValue(null, "name");
                    String type = xml.getAttributeValue(null, "type");
                    // Only the exact text "true" marks a null; a null field needs no type.
                    boolean isNull = "true".equals(xml.getAttributeValue(null, "null"));
                    // getElementText moves to the field's end tag and throws when the field holds
                    // child elements.
                    String text = xml.getElementText();
                    row.addField(name, isNull ? null : toValue(type, text));
                }
            }
            // A well-formed document without a row element is rejected.
            if (!inRow)
            {
                throw new SerializationException(SerializationException.ErrorCode.VALIDATION_EXCEPTION,
                        new IllegalArgumentException("The document holds no " + ROW_ELEMENT));
            }
        }
        catch (XMLStreamException e)
        {
            throw new SerializationException(SerializationException.ErrorCode.MARSHAL_EXCEPTION, e);
        }
        catch (IllegalArgumentException e)
        {
            // This also catches NumberFormatException and Base64 decoding errors from toValue.
            throw new SerializationException(SerializationException.ErrorCode.VALIDATION_EXCEPTION, e);
        }
        catch (JDBException e)
        {
            throw new SerializationException(SerializationException.ErrorCode.MARSHAL_EXCEPTION, e);
        }
        try
        {
            // No repository is passed here; the blob form in this class does not use one.
            JDESpecData data = newSpecData(row, null);
            // The result is null when the row's blob was null.
            return (null == data) ? null : data.getMetaDataObject();
        }
        catch (JDESpecException e)
        {
            throw new SerializationException(SerializationException.ErrorCode.MARSHAL_EXCEPTION, e);
        }
    }

    /**
     * A math numeric of the value.
     */
    public static tagMathNumeric createMathNumeric(int value)
    {
        // Widened to long, so the int form gives the same value as the long form.
        return createMathNumeric((long) value);
    }

    /**
     * A math numeric of the value.
     */
    public static tagMathNumeric createMathNumeric(long value)
    {
        tagMathNumeric numeric = new tagMathNumeric();
        // The scale is 0, e.g. 42 becomes 42 with no fraction digits.
        numeric.setBigDecimalValue(BigDecimal.valueOf(value));
        return numeric;
    }

    private static Serializer xmlSerializer() throws SerializationException
    {
        try
        {
            return SerializerFactory.getXMLSerializer();
        }
        catch (SerializerNotFoundException e)
        {
            throw new SerializationException(SerializationException.ErrorCode.INSTANTIATION_EXCEPTION, e);
        }
    }

    private static void writeFields(XMLStreamWriter xml, JDBFieldMap map) throws XMLStreamException, JDESpecException
    {
        try
        {
            // Fields are written in the map's own order.
            JDBFieldMetaData fields = map.getFieldMetaData();
            for (int i = 0; i < fields.getFieldCount(); i++)
            {
                Object value = map.getValue(i);
                xml.writeStartElement(FIELD_ELEMENT);
                xml.writeAttribute("name", fields.getField(i).getField());
                if (null == value)
                {
                    // No type is written for a null; reading restores null without parsing.
                    xml.writeAttribute("null", "true");
                }
                else
                {
                    xml.writeAttribute("type", typeOf(value));
                    xml.writeCharacters(toText(value));
                }
                xml.writeEndElement();
            }
        }
        catch (JDBException e)
        {
            throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e);
        }
    }

    /** The type name written for a value; values of other classes are written as their text. */
    private static String typeOf(Object value)
    {
        if (value instanceof tagMathNumeric)
        {
            return "MathNumeric";
        }
        if (value instanceof java.util.Date)
        {
            return "Date";
        }
        if (value instanceof byte[])
        {
            return "Bytes";
        }
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Boolean)
        {
            // These simple names are the ones toValue reads back: Long, Integer, Short and
            // Boolean.
            return value.getClass().getSimpleName();
        }
        // Any other class is written by toString and read back as a String, so its class is lost.
        return "String";
    }

    private static String toText(Object value)
    {
        if (value instanceof tagMathNumeric)
        {
            // toPlainString avoids exponent form, e.g. 1E+3 is written as 1000.
            return ((tagMathNumeric) value).asBigDecimal().toPlainString();
        }
        if (value instanceof java.util.Date)
        {
            // The default time zone of Calendar is used, and only the date is kept; the time of
            // day is dropped.
            Calendar cal = Calendar.getInstance();
            cal.setTime((java.util.Date) value);
            // Calendar months are 0-based, hence the + 1; the text is yyyy-MM-dd, zero-padded.
            return String.format("%04d-%02d-%02d", cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
                    cal.get(Calendar.DAY_OF_MONTH));
        }
        if (value instanceof byte[])
        {
            // Standard Base64 with padding, the same alphabet the decoder in toValue expects.
            return Base64.getEncoder().encodeToString((byte[]) value);
        }
        return value.toString();
    }

    private static Object toValue(String type, String text)
    {
        if ("MathNumeric".equals(type))
        {
            tagMathNumeric numeric = new tagMathNumeric();
            numeric.setBigDecimalValue(new BigDecimal(text.trim()));
            return numeric;
        }
        if ("Date".equals(type))
        {
            // Expects the three parts that toText writes; the month is passed as written, 1 to 12.
            String[] ymd = text.trim().split("-");
            return new SqlDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        }
        if ("Bytes".equals(type))
        {
            return Base64.getDecoder().decode(text.trim());
        }
        if ("Long".equals(type))
        {
            return Long.valueOf(text.trim());
        }
        if ("Integer".equals(type))
        {
            return Integer.valueOf(text.trim());
        }
        if ("Short".equals(type))
        {
            return Short.valueOf(text.trim());
        }
        if ("Boolean".equals(type))
        {
            // Any text other than "true", ignoring case, gives false.
            return Boolean.valueOf(text.trim());
        }
        // An unknown or missing type returns the text untrimmed, while every typed value above is
        // trimmed first.
        return text;
    }
}
