/*
 * Turns the body returned by the inherited request into an object of the given class with XStream.
 * Each call builds its own XStream, so no parser state is shared between calls. The result is the
 * cast object, or null when the type does not match or parsing throws.
 */
package com.obdatia.zsyb.net;

import android.content.Context;

import com.obdedex.lib.communication.http.JSONAccessor;
import com.obdedex.lib.util.LogHelper;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

/**
 * Reads a static XML file of the servers (Site.xml, a scanned news link, ...) into a class that
 * carries XStream aliases. Full URLs go through the same server setting as JSONAccessor. Any failure
 * gives null.
 */
public class StaticAccessor extends JSONAccessor {

	public StaticAccessor(Context context) {
		super(context, METHOD_POST_RAW_JSON);
	}

	@Override
	public <T> T execute(String url, Object param, Class<T> clazz) {
		String body = request(url, param);
		if (body == null || clazz == null) {
			return null;
		}
		try {
			XStream xStream = new XStream(new DomDriver());
			// Class names outside the com.obdatia.zsyb package tree are refused with a runtime
			// exception, which the catch below turns into null.
			xStream.allowTypesByWildcard(new String[]{"com.obdatia.zsyb.**"});
			// XML elements with no matching field are skipped instead of failing the whole parse.
			xStream.ignoreUnknownElements();
			// Loads clazz's alias annotations, so its XML names resolve to the right class and
			// fields.
			xStream.processAnnotations(clazz);
			Object value = xStream.fromXML(body);
			// The root element may map to another allowed class. In that case the result is null
			// rather than a ClassCastException.
			return clazz.isInstance(value) ? clazz.cast(value) : null;
		} catch (RuntimeException e) {
			LogHelper.e("StaticAccessor", "bad reply for " + clazz.getSimpleName() + ": " + e.getMessage());
			return null;
		}
	}
}
