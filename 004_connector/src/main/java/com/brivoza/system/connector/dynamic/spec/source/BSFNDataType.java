package com.brivoza.system.connector.dynamic.spec.source;

import com.brivoza.base.datatypes.JDECalendar;
import com.brivoza.base.datatypes.UnsignedInt;
import com.brivoza.base.datatypes.tagMathNumeric;
import com.brivoza.system.connector.dynamic.callmethod.InvalidDataTypeException;
import com.brivoza.system.lib.BSSVMathNumericLoader;
import com.brivoza.system.lib.JdeInputStream;
import com.brivoza.system.lib.JdeOutputStream;
import com.brivoza.system.lib.MathNumeric;
import com.brivoza.system.lib.MathNumericImpl;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Class represents a BSFN Data Type for a parameter.
 * 
 */
public class BSFNDataType
{
    public static final String datePattern = "MM/dd/yyyy";
    public static final String uTimePattern = "MM/dd/yyyy hh:mm:ss z";
    
	public static final BSFNDataType CHAR = new BSFNDataType( new CharTypeHandler() );
	public static final BSFNDataType STRING = new BSFNDataType( new StringTypeHandler() );
	public static final BSFNDataType SHORT = new BSFNDataType( new ShortTypeHandler() );
	public static final BSFNDataType INT = new BSFNDataType( new IntTypeHandler() );
    public static final BSFNDataType UNSIGNED_INT = new BSFNDataType( new UnsignedIntTypeHandler() );
    public static final BSFNDataType MATH_NUMERIC = new BSFNDataType( new MathNumericTypeHandler() );
    public static final BSFNDataType DATE = new BSFNDataType( new DateTypeHandler() );
    public static final BSFNDataType UTIME = new BSFNDataType( new UTimeTypeHandler() );
    
    // Change data types for SBF Connector
    public static final BSFNDataType CHARSBF = new BSFNDataType( new CharTypeHandler(), true );
    public static final BSFNDataType UTIMESBF = new BSFNDataType( new UTimeTypeHandler(), true );
    public static final BSFNDataType MATH_NUMERICSBF = new BSFNDataType( new MathNumericTypeHandler(), true );

    
    
    private AbstractDataTypeHandler dataTypeHandler;
    private boolean sbfConnectorMode = false;
    
    public BSFNDataType( AbstractDataTypeHandler dataTypeHandler )
    {
        this.dataTypeHandler = dataTypeHandler;
    }

    public BSFNDataType( AbstractDataTypeHandler dataTypeHandler, boolean sbfConnectorMode )
    {
        this.dataTypeHandler = dataTypeHandler;
        this.sbfConnectorMode = sbfConnectorMode;
    }

	
	public static BSFNDataType getDataType( int oneworldType )
	{
		if( CHAR.getDataTypeHandler().isType( oneworldType ) )
	    {
	        return BSFNDataType.CHAR;
	    }
	    else if( STRING.getDataTypeHandler().isType( oneworldType ) )
	    {
	        return BSFNDataType.STRING;
	    }
	    else if( MATH_NUMERIC.getDataTypeHandler().isType( oneworldType ) )
	    {
	        return BSFNDataType.MATH_NUMERIC;
	    }
	    else if( DATE.getDataTypeHandler().isType( oneworldType ) )
	    {
	        return BSFNDataType.DATE;
	    }
	    else if( INT.getDataTypeHandler().isType( oneworldType ) )
	    {
	        return BSFNDataType.INT;
	    }
        else if( UNSIGNED_INT.getDataTypeHandler().isType( oneworldType ) )
        {
            return BSFNDataType.UNSIGNED_INT;
        }
        else if( UTIME.getDataTypeHandler().isType( oneworldType ) )
        {
            return BSFNDataType.UTIME;
        }
        else if( SHORT.getDataTypeHandler().isType( oneworldType ) )
        {
            return BSFNDataType.SHORT;
        }
	    else
        {
	        throw new InvalidDataTypeException( "Unknown Oneworld Type " + oneworldType );
        }
	}

	
    public static BSFNDataType getDataType( String typeName )
    {
        if( BSFNDataType.CHAR.getDataTypeHandler().isType( typeName ) )
        {
            return BSFNDataType.CHAR;
        }
        else if( BSFNDataType.STRING.getDataTypeHandler().isType( typeName ) )
        {
            return BSFNDataType.STRING;
        }
        else if( BSFNDataType.MATH_NUMERIC.getDataTypeHandler().isType( typeName ) )
        {
            return BSFNDataType.MATH_NUMERIC;
        }
        else if( BSFNDataType.DATE.getDataTypeHandler().isType( typeName ) )
        {
            return BSFNDataType.DATE;
        }
        else if( BSFNDataType.INT.getDataTypeHandler().isType( typeName ) )
        {
            return BSFNDataType.INT;
        }
        else if( BSFNDataType.UNSIGNED_INT.getDataTypeHandler().isType( typeName ) )
        {
            return BSFNDataType.UNSIGNED_INT;
        }
        else if( BSFNDataType.UTIME.getDataTypeHandler().isType( typeName ) )
        {
            return BSFNDataType.UTIME;
        }
        else if( BSFNDataType.SHORT.getDataTypeHandler().isType( typeName ) )
        {
            return BSFNDataType.SHORT;
        }
        else
        {
            throw new InvalidDataTypeException( "Unknown Data Type " + typeName );
        }
    }
    
    public static BSFNDataType getDataType( String typeName, boolean sbfMode )
    {
        if( BSFNDataType.CHAR.getDataTypeHandler().isType( typeName ) )
        {
          if (sbfMode) return BSFNDataType.CHARSBF;
          else  return BSFNDataType.CHAR;
        }
        else if( BSFNDataType.STRING.getDataTypeHandler().isType( typeName ) )
        {
            return BSFNDataType.STRING;
        }
        else if( BSFNDataType.MATH_NUMERIC.getDataTypeHandler().isType( typeName ) )
        {
          if (sbfMode) return BSFNDataType.MATH_NUMERICSBF;
          else  return BSFNDataType.MATH_NUMERIC;
        }
        else if( BSFNDataType.DATE.getDataTypeHandler().isType( typeName ) )
        {
            return BSFNDataType.DATE;
        }
        else if( BSFNDataType.INT.getDataTypeHandler().isType( typeName ) )
        {
            return BSFNDataType.INT;
        }
        else if( BSFNDataType.UNSIGNED_INT.getDataTypeHandler().isType( typeName ) )
        {
            return BSFNDataType.UNSIGNED_INT;
        }
        else if( BSFNDataType.UTIME.getDataTypeHandler().isType( typeName ) )
        {
          if (sbfMode) return BSFNDataType.UTIMESBF;
          else  return BSFNDataType.UTIME;
        }
        else if( BSFNDataType.SHORT.getDataTypeHandler().isType( typeName ) )
        {
            return BSFNDataType.SHORT;
        }
        else
        {
            throw new InvalidDataTypeException( "Unknown Data Type " + typeName );
        }
    }
    
	public String getTypeName()
	{
		return getDataTypeHandler().getTypeName();
	}
    
    public Class getJavaClass()
    {
        return getDataTypeHandler().getJavaClass();
    }
    
    public Object getDefaultValue()
    {
    	return getDataTypeHandler().getDefaultValue();
    }

	@Override
    public String toString()
    {
        return getDataTypeHandler().toString();
    }
	
	public int[] getOneworldDataTypes()
	{
		return getDataTypeHandler().getOneworldDataTypes();
	}
	
	public String format( Object object )
	{
		return getDataTypeHandler().format( object );
	}
	
	public void writeUnicodeStream( JdeOutputStream stream, Object value, int length ) 
		throws IOException
	{
		getDataTypeHandler().writeUnicodeStream( stream, value, length );
	}
	
	public Object readUnicodeValue( JdeInputStream stream, int length ) 
		throws IOException
	{
  		Object value = getDataTypeHandler().readUnicodeStream( stream, length );
  		
  		Object readvalue = null;
  		
  	    if ( getDataTypeHandler().getTypeName().equalsIgnoreCase("CHAR") && sbfConnectorMode )
  	    {	readvalue = null;
  	    	if (((Character)value).charValue() == '\0')
  	    		readvalue = new String( "" );
  	    	else
  	    		readvalue= value.toString();
  	    	value = readvalue;
  	    }
  	    else if( getDataTypeHandler().getTypeName().equalsIgnoreCase("UTIME")
   	    				&& sbfConnectorMode ) {
   	     	  value = (GregorianCalendar)value;
   	     }
   	     // Convert MathNumeric for the SBF Connector
   	     else if( getDataTypeHandler().getTypeName().equalsIgnoreCase("MATH_NUMERIC")
   	    		 && sbfConnectorMode  && value != null) {
			        try {
			  	     	   MathNumericImpl mathnum = (MathNumericImpl)value;
			  	     	   value = BSSVMathNumericLoader.createBSSVMathNumeric(mathnum.asBigDecimal(),mathnum.getCurrencyCode(),mathnum.getCurrencyDecimals());
	        	   		}
  	     	  		catch (Exception e) {
  	     	  			throw new RuntimeException("Error returning MathNumeric object for SBF", e);
  	     	  		}
  	     }

		return value;
	}

	public Object parseString( String string )
		throws ParseException
	{
		return getDataTypeHandler().parseString( string );
	}
	
    public int getDefaultDataLength()
    {
        return getDataTypeHandler().getDefaultDataLength();
    }
	
    private AbstractDataTypeHandler getDataTypeHandler()
    {
        return dataTypeHandler;
    }
    
    private static abstract class AbstractDataTypeHandler
	{
	    private String typeName;
	    private Class javaClass;
	    private Object defaultValue;
	    private int defaultDataLength;
	    
	    protected void setTypeName( String typeName )
	    {
	        this.typeName = typeName;
	    }
	    
	    protected void setJavaClass( Class javaClass )
	    {
	        this.javaClass = javaClass;
	    }
	    
	    protected void setDefaultValue( Object defaultValue )
	    {
	        this.defaultValue = defaultValue;
	    }
	    
        protected String getTypeName()
        {
            return typeName;
        }
        
        protected Class getJavaClass()
        {
            return javaClass;
        }
        
        protected Object getDefaultValue()
        {
            return defaultValue;
        }
	    
        protected int getDefaultDataLength()
        {
            return defaultDataLength;
        }
        
		public AbstractDataTypeHandler( String typeName, Class javaClass, Object defaultValue, int defaultDataLength )
		{
			super();
			this.typeName = typeName;
			this.javaClass = javaClass;
			this.defaultValue = defaultValue;
			this.defaultDataLength = defaultDataLength;
		}
		
		public boolean isType( int oneworldType )
		{
			for (int i = 0, types[] = getOneworldDataTypes(); i < types.length; i++)
			{
				if( oneworldType == types[i] )
				{
					return true;
				}
			}

			return false;
		}
		
		public boolean isType( String typeName )
		{
			return getTypeName().equalsIgnoreCase( typeName );
		}
		
		public String format( Object value )
		{
			if( value == null )
			{
				return null;
			}
			else
			{
			    if( value instanceof BigDecimal )
			    {
			        return tagMathNumeric.bigDecimalToString( (BigDecimal) value );
			    }
			    else
			    {
			        return value.toString();
			    }
			}
		}

		@Override
		public String toString()
		{
			return getTypeName();
		}
		
		public abstract int[] getOneworldDataTypes();
		public abstract void writeUnicodeStream( JdeOutputStream stream, Object value, int length ) throws IOException;
		public abstract Object readUnicodeStream( JdeInputStream stream, int length ) throws IOException;
		public abstract Object parseString( String string ) throws ParseException;
	}
	
	private static class CharTypeHandler extends AbstractDataTypeHandler
	{
		public CharTypeHandler()
		{
			super( "CHAR", java.lang.Character.class, new Character( '\u0000' ), 1 );
		}
		
		@Override
		public int[] getOneworldDataTypes()
		{
			return new int[] { 1 };
		}
		
		@Override
		public void writeUnicodeStream( JdeOutputStream stream, Object value, int length ) throws IOException
		{
			stream.writeUnicodeChar( ( (Character) value ).charValue() );
		}
		
		@Override
		public Object readUnicodeStream( JdeInputStream stream, int length ) throws IOException
		{
			return new Character( stream.readUnicodeChar() );
		}

		@Override
		public Object parseString( String string ) throws ParseException
		{
			    if( string != null && ( string.trim()).length() > 1) {
			    	throw new ParseException( "Character format is expected", 1 );
			    }
				if( string == null || string.length() == 0 )
				{
					return getDefaultValue();
				}
				else
				{
					return new Character( string.toCharArray()[0] ); 
				}
		}
	}
	
	private static class StringTypeHandler extends AbstractDataTypeHandler
	{
		public StringTypeHandler()
		{
			super( "STRING", java.lang.String.class, new String( "" ), 256 );
		}
		
		@Override
		public int[] getOneworldDataTypes()
		{
			return new int[] { 2, 20, 21, 54 };
		}
		
		@Override
		public void writeUnicodeStream( JdeOutputStream stream, Object value, int length ) throws IOException
		{
			stream.writeUnicodeStringPad( (String)value, length );
		}
		
		@Override
		public Object readUnicodeStream( JdeInputStream stream, int length ) throws IOException
		{
			return stream.readUnicodeString( length );
		}

		@Override
		public Object parseString( String string ) throws ParseException
		{
			return string;
		}
	}

    private static class ShortTypeHandler extends AbstractDataTypeHandler
    {
        public ShortTypeHandler()
        {
            super( "SHORT", Short.class, new Short( "0" ), 4 );
        }
        
        @Override
        public int[] getOneworldDataTypes()
        {
            return new int[] { 3, 4 };
        }
        
        @Override
        public void writeUnicodeStream( JdeOutputStream stream, Object value, int length ) throws IOException
        {
            stream.writeShort( ( (Short) value ).shortValue() );
        }
        
        @Override
        public Object readUnicodeStream( JdeInputStream stream, int length ) throws IOException
        {
            return new Short( stream.readShort() );
        }

        @Override
        public Object parseString( String string ) throws ParseException
        {
            try
            {
                if( string == null || string.length() == 0 )
                {
                    return getDefaultValue();
                }
                else
                {
                    return new Short( string );
                }
            }
            catch( NumberFormatException e )
            {
                throw new ParseException( "Short format is expected", 0 );
            }
        }
    }
    
	private static class IntTypeHandler extends AbstractDataTypeHandler
	{
		public IntTypeHandler()
		{
			super( "INT", Integer.class, new Integer( "0" ), 4 );
		}
		
		@Override
		public int[] getOneworldDataTypes()
		{
			return new int[] { 15, 5, 14 };
		}
		
		@Override
		public void writeUnicodeStream( JdeOutputStream stream, Object value, int length ) throws IOException
		{
			stream.writeInt( ( (Integer) value ).intValue() );
		}
		
		@Override
		public Object readUnicodeStream( JdeInputStream stream, int length ) throws IOException
		{
			return new Integer( stream.readInt() );
		}

		@Override
		public Object parseString( String string ) throws ParseException
		{
			try
			{
				if( string == null || string.length() == 0 )
				{
					return getDefaultValue();
				}
				else
				{
					return new Integer( string );
				}
			}
			catch( NumberFormatException e )
			{
				throw new ParseException( "Integer format is expected", 0 );
			}
		}
	}

	
    private static class UnsignedIntTypeHandler extends AbstractDataTypeHandler
    {
        public UnsignedIntTypeHandler()
        {
            super( "UNSIGNED_INT", UnsignedInt.class, new UnsignedInt( "0" ), 4 );
        }
        
        @Override
        public int[] getOneworldDataTypes()
        {
            return new int[] { 6, 7, 8 };
        }
        
        @Override
        public void writeUnicodeStream( JdeOutputStream stream, Object value, int length ) throws IOException
        {
			if( value instanceof Integer )
			{
				stream.writeInt( ((Integer) value ).intValue() );
			}
			else
			{
				stream.writeInt( (UnsignedInt) value );
			}
        }
        
        @Override
        public Object readUnicodeStream( JdeInputStream stream, int length ) throws IOException
        {
            return new Integer( stream.readInt() );
        }

        @Override
        public Object parseString( String string ) throws ParseException
        {
            try
            {
				if( string == null || string.length() == 0 )
				{
					return getDefaultValue();
				}
				else
				{
					return new UnsignedInt( string );
				}
            }
            catch( NumberFormatException e )
            {
                throw new ParseException( "UnsignedInt format is expected", 0 );
            }
        }
    }

    private static class MathNumericTypeHandler extends AbstractDataTypeHandler
    {
        public MathNumericTypeHandler()
        {
            super( "MATH_NUMERIC", MathNumeric.class, new MathNumericImpl( new BigDecimal( 0 ) ), 49 );
        }
        
        @Override
        public int[] getOneworldDataTypes()
        {
            return new int[] { 9 };
        }
        
        @Override
        public void writeUnicodeStream( JdeOutputStream stream, Object value, int length ) throws IOException
        {
            stream.writeMathNumeric( (MathNumeric) value );
        }
        
        @Override
        public Object readUnicodeStream( JdeInputStream stream, int length ) throws IOException
        {
            return stream.readMathNumeric();
        }

        @Override
        public Object parseString( String string ) throws ParseException
        {
        	try
            {
                if( string == null || string.length() == 0 )
                {
                    return getDefaultValue();
                }
                else
                {
                    return new MathNumericImpl(new BigDecimal(string));
                }
            }
            catch( NumberFormatException e )
            {
                throw new ParseException( "Math numerical format is expected", 0 );
            }
        }
    }

    private static class DateTypeHandler extends AbstractDataTypeHandler
    {
        SimpleDateFormat df = new SimpleDateFormat(datePattern);
        
        public DateTypeHandler()
        {
            super( "DATE", java.util.Date.class, (Date) null, 6 );
        }
        
        @Override
        public int[] getOneworldDataTypes()
        {
            return new int[] { 11 };
        }
        
        @Override
        public void writeUnicodeStream( JdeOutputStream stream, Object value, int length ) throws IOException
        {
            stream.writeDate( ( (Date) value ) );
        }
        
        @Override
        public Object readUnicodeStream( JdeInputStream stream, int length ) throws IOException
        {
            return stream.readDate();
        }

        @Override
        public Object parseString( String string ) throws ParseException
        {
        	Date date = null;
        	if( string == null || string.length() == 0 )
        	{
        		return date;
        	}
        	else
        	{
	            date = df.parse( string );
	            
	            if( date == null )
	            {
	                throw new ParseException( "Date format " + datePattern + " is expected", 0 );
	            }
	            else
	            {
	                return date;
	            }
        	}
        }
        
        @Override
        public String format( Object object )
        {
            if( object == null )
            {
                return "";
            }
            else
            {
                return df.format( ((Date)object) );
            }
        }
    }

    private static class UTimeTypeHandler extends AbstractDataTypeHandler
    {
        SimpleDateFormat df = new SimpleDateFormat(uTimePattern);
        
        public UTimeTypeHandler()
        {
            super( "UTIME", JDECalendar.class, new JDECalendar(), 16 );
        }
        
        @Override
        public int[] getOneworldDataTypes()
        {
            return new int[] { 55 };
        }
        
        @Override
        public void writeUnicodeStream( JdeOutputStream stream, Object value, int length ) throws IOException
        {
            stream.writeUTime( ( (JDECalendar) value ) );
        }
        
        @Override
        public Object readUnicodeStream( JdeInputStream stream, int length ) throws IOException
        {
            return stream.readUTime();
        }

        @Override
        public Object parseString( String string ) throws ParseException
        {
            JDECalendar calendar = null;
            
            if( string == null || string.length() == 0 )
            {
            	return calendar;
            }
            else
            {
	        	calendar = new JDECalendar();
	            Date date = df.parse( string );
	            
	            if( date == null )
	            {
	                throw new ParseException( "Calendar format " + uTimePattern + " is expected", 0 );
	            }
	            else
	            {
	                calendar.setTime( date );
	            }
            
	            return calendar;
            }
        }

        @Override
        public String format( Object object )
        {
        	return df.format( ((JDECalendar) object).getTime() );
        }
    }
}
