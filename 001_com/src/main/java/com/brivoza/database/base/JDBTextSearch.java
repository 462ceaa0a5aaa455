/*
 * Carries the input of a full text search selection: the text, how that text is read (keywords or
 * phrase), and whether the match is case sensitive and includes similar words.
 */
package com.brivoza.database.base;

/**
 * A full text search over a text search business view.
 */
public class JDBTextSearch extends JDBSelection
{
   private static final long serialVersionUID = 1L;

   private String mInputText;
   private JDBTextSearchInputType mInputType;
   private boolean mCaseSensitive;
   private boolean mIncludesSimilarWords;

   public JDBTextSearch(String inputText, JDBTextSearchInputType inputType, boolean caseSensitive,
                        boolean includesSimilarWords)
   {
      // The text and the input type are required; an empty text still passes, and the two flags
      // are stored as given.
      if (inputText == null)
      {
         throw new NullPointerException("inputText");
      }
      if (inputType == null)
      {
         throw new NullPointerException("inputType");
      }
      mInputText = inputText;
      mInputType = inputType;
      mCaseSensitive = caseSensitive;
      mIncludesSimilarWords = includesSimilarWords;
   }

   public String getInputText()
   {
      return mInputText;
   }

   public JDBTextSearchInputType getInputType()
   {
      return mInputType;
   }

   public boolean isCaseSensitive()
   {
      return mCaseSensitive;
   }

   public boolean includesSimilarWords()
   {
      return mIncludesSimilarWords;
   }
}
