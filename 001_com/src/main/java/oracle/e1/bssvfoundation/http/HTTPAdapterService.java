package oracle.e1.bssvfoundation.http;

import oracle.e1.bssvfoundation.base.IContext;

/**
 * The HTTP adapter of a request's context: business services that call out over HTTP(S) reach it
 * through IContext.getHTTPAdapterService, one per context.
 */
public class HTTPAdapterService {

	private IContext mContext = null;

	public HTTPAdapterService(IContext context) {
		// The context is held as given and may be null; getContext returns this same object.
		mContext = context;
	}

	/**
	 * @return the context this adapter belongs to
	 */
	public IContext getContext() {
		return mContext;
	}
}
