/*
 * Does the SDK's blocking network work: a form POST that returns the reply body, and bitmap
 * downloads handed to backpress Util.
 */
package com.in.house.sdk.util;

import android.graphics.Bitmap;

import com.in.house.sdk.backpress.Util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class DataUtil {

	/**
	 * POSTs the pairs form-encoded and returns the body, or null when the request fails.
	 */
	public static String getHttpResponse(String url, List<BasicNameValuePair> data) {
		try {
			StringBuilder form = new StringBuilder();
			// Pairs join in list order, with each name and value URL-encoded in UTF-8: (a, x y)
			// and (b, 1) give a=x+y&b=1, and an empty list sends an empty body.
			for (BasicNameValuePair pair : data) {
				if (form.length() > 0)
					form.append('&');
				form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream os = connection.getOutputStream();
			os.write(form.toString().getBytes("UTF-8"));
			os.close();
			// Any status other than 200, other 2xx codes included, gives null, the same as a
			// thrown exception.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				return null;
			InputStream is = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// The whole reply is buffered in memory before it is decoded as UTF-8.
			Util.CopyStream(is, body);
			is.close();
			return body.toString("UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	public static Bitmap download(String url) {
		return Util.downloadBitmapFromURL(url);
	}
}
