package com.brivoza.jas;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

/**
 * This collects text nodes from parsed HTML into a buffer, turning line-break and block tags into
 * newlines. An instance accumulates text, so use a new one per document, as convert does.
 */
public class HTMLToPlainText extends HTMLEditorKit.ParserCallback 
{
	/** logger for HTMLToPlainText */
	private static E1Logger sE1Logger = JdeLog.getE1Logger(HTMLToPlainText.class.getName());
	
	/** Holds the string */
	private StringBuffer stringBuffer = new StringBuffer();
	
	public boolean newLine = false;

	/** 
	 * Return the html string in an html parse output format, 
	 * which the plain text version can be easily obtained.
	 * 
	 * @param html html string complete with body tags
	 * @return plain text string
	 */
	public static String convert(String html) 
	{
		
		HTMLToPlainText parser = new HTMLToPlainText();
		
		Reader in = new StringReader(html);
		try 
		{
			parser.parse(in);
		} 
		catch (Exception e) 
		{	
			sE1Logger.severe(7,
				    "Exception occured in the HTMLToPlainText.convert():"  + e.getMessage(),
				    null,
				    null,
				    e);						
		}
		finally
		{
			try 
			{
				in.close();
			} 
			catch (IOException e) 
			{
				sE1Logger.severe(7,
						    "Exception occured in the HTMLToPlainText.convert() while closing the stream:"  + e.getMessage(),
						    null,
						    null,
						    e);	
			}
		}		
		String text = parser.getText();

		return text;
	}

	public void parse(Reader in) throws IOException 
   {
		ParserDelegator delegator = new ParserDelegator();
		// the third parameter is TRUE to ignore charset directive
		delegator.parse(in, this, Boolean.TRUE);
   }

	public void handleText(char[] text, int pos) 
	{
		stringBuffer.append(text);
		// Once any text has been seen, the flag stays true for the rest of the document. A leading
		// DIV or P therefore adds no blank line, but every later one does.
		newLine = true;
	}
	
	public void handleStartTag(HTML.Tag t, MutableAttributeSet a, int pos) 
   {
	  if (newLine && ( t.equals(HTML.Tag.DIV) || t.equals(HTML.Tag.P) ) )
		  stringBuffer.append("\n");
	  else if ( t.equals(HTML.Tag.BR) )
		  stringBuffer.append("\n");
   }

   /**
    * Tags with no end tag, such as BR, arrive through this method, so it forwards them to get the
    * same newline handling.
    */
   public void handleSimpleTag(HTML.Tag t, MutableAttributeSet a, int pos) 
   {
      handleStartTag(t,a,pos);		
   }
	
	public String getText()
	{
		return stringBuffer.toString();
	}	
}
