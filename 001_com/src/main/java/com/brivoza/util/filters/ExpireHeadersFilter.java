package com.brivoza.util.filters;

import com.brivoza.system.lib.JdeProperty;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

/**
 * This filter can be used to define HTTP cache expiration headers to speed
 * up page reloading when specified content is requested again by the client.
 * The number of days to cache is read from the CacheStaticContentDays
 * property of the OWWEB section.
 */
public class ExpireHeadersFilter implements Filter
{
	/** Flag to indicate if cache mechanisms are enabled */
	private static boolean mEnableCache = false;
	/** The expiration date to be applied */
	private static String expireDate = null;
	/** The cache control data to be applied */
	private static String cacheControl = null;
	/** Flag to denote if initialization code has been run for this filter */
	private static boolean initialized = false;

	/**
	 * Determine or set the appropriate HTTP headers for this request and
	 * allow processing of the request to continue.
	 * 
	 * @param request
	 * @param response
	 * @param chain
	 */
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
		throws IOException, ServletException
	{
		HttpServletResponse httpResponse = (HttpServletResponse) response;

		if( !initialized )
		{
			synchronized(ExpireHeadersFilter.class)
			{
				if( !initialized )
				{
					// calculate the value of Cache-Control header
					int cacheDays = JdeProperty.getProperty("OWWEB", "CacheStaticContentDays", 30);
					// One day is 86400 seconds, so the default of 30 days gives 2592000 seconds; a
					// value above 24855 days overflows int and can turn negative.
					int secsToCache = cacheDays * 60 * 60 * 24;

					// A zero or negative day count leaves caching off, and because initialized is
					// never set the property is read again on every request.
					if( secsToCache > 0 )
					{
						mEnableCache = true;
						System.out.println("Expire Headers Filter Enabled for "+cacheDays+" Days.");

						// Calculate the value of the Expires header
						GregorianCalendar cal = new GregorianCalendar();
						// The expiry instant is fixed when the first request arrives, so the
						// Expires value stays the same for the life of the filter while max-age
						// stays relative.
						cal.add(Calendar.SECOND, secsToCache);
						SimpleDateFormat sdf = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss z");
						// HTTP dates are expressed in GMT regardless of the server's default time
						// zone.
						sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
						expireDate = sdf.format(cal.getTime());

						// Calculate the value of the Cache-Control header
						StringBuffer cacheControlStringBuild = new StringBuffer(50);
						cacheControlStringBuild.append("public, max-age=");
						cacheControlStringBuild.append(secsToCache);
						cacheControlStringBuild.append(", s-maxage=");
						cacheControlStringBuild.append(secsToCache);
						cacheControl = cacheControlStringBuild.toString();

						System.out.println("Cache-Control Filter Enabled using '"+cacheControl+"'");
						// This must come last so that other threads, after passing the check, only
						// see fully computed header values.
						initialized = true;
					}
				}
			}
		}

		if( mEnableCache )
		{
			httpResponse.addHeader("Expires", expireDate);
			httpResponse.addHeader("Cache-Control", cacheControl);
		}
		chain.doFilter(request, httpResponse);
	}

	/**
	 * Nothing to do here...
	 * 
	 * @param filterConfig
	 */
	public void init(FilterConfig filterConfig) {}

	/**
	 * Reset our static fields.
	 */
	public void destroy()
	{
		// initialized stays true, so after destroy the filter adds no headers until the class is
		// loaded again.
		expireDate = null;
		cacheControl = null;
		mEnableCache = false;
	}
}
