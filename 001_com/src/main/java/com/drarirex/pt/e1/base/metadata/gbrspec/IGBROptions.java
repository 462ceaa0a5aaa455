package com.drarirex.pt.e1.base.metadata.gbrspec;

/**
 * The options record of an event: whether its rules are disabled, repeated for each selected
 * grid row, and whether they trigger an HTML post.
 */
public interface IGBROptions extends IGBRRecord
{
   /**
    * This flag is separate from IGBRRecord.isDisabled, which every record has.
    */
   public boolean getDisable();
   public void setDisable(boolean disable);

   public boolean getDWGBOptionRepeat();
   public void setDWGBOptionRepeat(boolean repeat);

   public boolean getDWGBROptionHTMLPost();
   public void setDWGBROptionHTMLPost(boolean htmlPost);
}
