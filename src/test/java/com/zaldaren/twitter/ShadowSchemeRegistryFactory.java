package com.zaldaren.twitter;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.conn.SchemeRegistryFactory;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Under Robolectric the framework's own org.apache.http.conn.ssl.SSLSocketFactory (the older API)
 * hides httpclient's, so DefaultHttpClient's default "https" scheme cannot connect; this registers
 * it through the older API, as the platform's own client did (robolectric.properties).
 */
@Implements(value = SchemeRegistryFactory.class, isInAndroidSdk = false)
public class ShadowSchemeRegistryFactory {
	@Implementation
	public static SchemeRegistry createDefault() {
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", 80, PlainSocketFactory.getSocketFactory()));
		// This constructor takes the older SocketFactory, which the framework's SSLSocketFactory
		// implements; the port comes last.
		registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		return registry;
	}
}
