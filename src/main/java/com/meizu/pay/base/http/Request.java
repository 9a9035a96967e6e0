/*
 * Sends one blocking HTTP request with HttpURLConnection, after parameters and headers are
 * gathered through chained setters. Any parameter turns the request from GET into POST, with the
 * parameters sent as a UTF-8 URL-encoded form body. sync() sends through doRequestSync, reads the
 * body only on status 200, then disconnects. Errors are printed and swallowed, so the caller gets
 * an empty string and checks responseCode() for the status or a negative error code.
 */
package com.meizu.pay.base.http;

import android.text.TextUtils;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class Request {
	
	private static final String ENCODE = "UTF-8";
	protected String mUrl;
	/**
	 * Created by the first param or params call; while null or empty, doRequestSync sends a GET
	 * with no body.
	 */
	private Map<String, String> mParams;
	private Map<String, String> mRequestHeaders;
	/**
	 * Set to -1 (unknown host) or -2 (other I/O error) by doRequestSync, and overwritten with the
	 * HTTP status once getInputStream can read it; 0 before any request.
	 */
	private int mResponseCode;
	
	public Request(String url) {
        this.mUrl = url;
    }
	
	public Request param(String key, String value) {
		if(mParams == null) mParams = new HashMap<String, String>();
		mParams.put(key, value);
		return this;
	}
	
	public Request params(Map<String, String> values) {
		if(mParams == null) mParams = new HashMap<String, String>();
		// values must not be null, since HashMap.putAll rejects it; an empty map still creates
		// mParams but the request stays a GET.
		mParams.putAll(values);
		return this;
	}
	
	public Request header(String header, String value) {
		if(mRequestHeaders == null) mRequestHeaders = new HashMap<String, String>();
		mRequestHeaders.put(header, value);
		return this;
	}
	
	public Request headers(Map<String, String> headers) {
		// A null or empty map is ignored and leaves earlier headers in place.
		if(headers != null && headers.size() > 0) {
			if(mRequestHeaders == null) mRequestHeaders = new HashMap<String, String>();
			Iterator<Entry<String, String>> iter = headers.entrySet().iterator();
			while(iter.hasNext()) {
				Entry<String, String> entry = iter.next();
				mRequestHeaders.put(entry.getKey(), entry.getValue());
			}
		}
		return this;
	}
	
	public String sync() {
		HttpURLConnection conn = doRequestSync(mUrl);
        InputStream inputStream;
        String string = "";
        try {
            // A null conn (URL not opened) or a non-200 status gives no stream, so string stays
            // empty.
            inputStream = getInputStream(conn);
            if (inputStream != null) {
                string = parseToString(inputStream);
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (conn != null) {
            conn.disconnect();
        }
        return string;
	}
	
	public int responseCode() {
		return mResponseCode;
	}
	
	public HttpURLConnection doRequestSync(String url) {
		OutputStream os = null;
        HttpURLConnection conn = null;
        try {
            // Only builds the connection object; the request goes out when the output stream is
            // taken (POST) or when getResponseCode runs later (GET).
            conn = (HttpURLConnection) new URL(url).openConnection();
            if (mParams != null && mParams.size() > 0) {
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                // Headers must be set before getOutputStream, which connects and fixes the request
                // properties.
                setConnectionHeaders(conn);
                os = conn.getOutputStream();
                // For params {q: "a b"} the body written is q=a+b& .
                os.write(encodeParameters(ENCODE));
                os.flush();
            } else {
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                setConnectionHeaders(conn);
            }
        } catch (UnknownHostException uhe) {
        	uhe.printStackTrace();
        	// conn is still returned, null if the URL could not be parsed or opened.
        	mResponseCode = -1;
        } catch (IOException e) {
            e.printStackTrace();
            mResponseCode = -2;
        } finally {
        	// Closing the output stream ends the body but leaves the connection open for reading
        	// the response.
        	if(os != null) {
	        	try {
	        		os.close();
	        	} catch(IOException e) {
	        		e.printStackTrace();
	        	}
        	}
        }
        return conn;
	}
	
	/**
	 * Joins every entry as key=value& with both sides URL-encoded, in HashMap order, so pair order
	 * is not fixed.
	 */
	private byte[] encodeParameters(String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
        	if(mParams != null && mParams.size() > 0) {
        		Iterator<Entry<String, String>> iter = mParams.entrySet().iterator();
        		while(iter.hasNext()) {
        			Map.Entry<String, String> entry = iter.next();
        			encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                    encodedParams.append('=');
                    encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
                    encodedParams.append('&');
        		}
        	}
            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }
	
	private void setConnectionHeaders(HttpURLConnection conn) {
		if(mRequestHeaders != null && mRequestHeaders.size() > 0) {
			Iterator<Entry<String, String>> iter = mRequestHeaders.entrySet().iterator();
    		while(iter.hasNext()) {
    			Map.Entry<String, String> entry = iter.next();
    			conn.setRequestProperty(entry.getKey(), entry.getValue());
    		}
		}
	}
	
	private String parseToString(InputStream is) {
        StringBuilder sb = new StringBuilder();
        BufferedReader inputReader = new BufferedReader(new InputStreamReader(is));
        char tmp[] = new char[1024];
        int len;
        try {
            // Reads 1024-char chunks until -1; an I/O error keeps the text read so far.
            len = inputReader.read(tmp, 0, 1024);
            while (len != -1) {
                sb.append(tmp, 0, len);
                len = inputReader.read(tmp, 0, 1024);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
        	try {
        		// Closing the reader also closes the wrapped stream.
        		inputReader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
        return sb.toString();
    }

    private InputStream getInputStream(HttpURLConnection httpConn) throws Exception {
        InputStream result = null;
        if (null != httpConn) {
            // getResponseCode sends a pending GET and blocks for the status; only 200 yields a
            // stream, so 201 or 204 also leave sync returning an empty string.
            mResponseCode = httpConn.getResponseCode();
            if (mResponseCode == HttpURLConnection.HTTP_OK) {
                result = httpConn.getInputStream();
            }
        }
        return result;
    }
    
    /**
     * Splits on & and then on the first =, with no URL decoding. For "a=1&b=&=x&c&k=v=w" it gives
     * (a,1), (b,""), (k,v=w): =x is dropped for its empty key and c for having no =. Null or empty
     * input gives an empty list.
     */
    public static List<Pair<String, String>> strToParams(String params) {
    	final List<Pair<String, String>> parameters = new ArrayList<Pair<String, String>>();
        if(!TextUtils.isEmpty(params)) {
        	String[] strings = params.split("&");
        	for(String s : strings) {
        		int index = s.indexOf("=");
        		if(index > 0) {
        			parameters.add(new Pair<String, String>(s.substring(0, index), s.substring(index+1, s.length())));
        		}
        	}
        }
        return parameters;
    }
    
    public static Request create(String url) {
    	return new Request(url);
    }
}
