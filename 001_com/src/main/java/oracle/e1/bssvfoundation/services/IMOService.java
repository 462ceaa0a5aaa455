package oracle.e1.bssvfoundation.services;

import java.util.ArrayList;

import oracle.e1.bssvfoundation.base.IContext;
import oracle.e1.bssvfoundation.base.MOInfo;
import oracle.e1.bssvfoundation.connection.IConnection;

/**
 * Media object attachments (text, URL, file, image) of a record, kept in F00165 under an object
 * name and a key.
 */
public interface IMOService {

	/**
	 * Stores the media object; a sequence number below 1 is replaced by the next free one.
	 * @return the media object with its sequence number, file name and update stamp set
	 */
	public MOInfo insert(IContext context, IConnection connection, MOInfo mo) throws Exception;

	/**
	 * Deletes the media objects matching the name, key and, when set, sequence number, type and
	 * item name of mo.
	 * @return the number of media objects matched
	 */
	public long delete(IContext context, IConnection connection, MOInfo mo) throws Exception;

	/**
	 * @return the media objects matching the name, key and, when set, sequence number, type and
	 *         item name of mo; file contents only when mo asks to download them
	 */
	public ArrayList<MOInfo> select(IContext context, IConnection connection, MOInfo mo) throws Exception;
}
