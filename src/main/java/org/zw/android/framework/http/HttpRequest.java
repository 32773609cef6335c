/*
 * Holds one request's URL, header, form and file parameters, its timeouts and a filter flag.
 * HttpFactory and its executor read these when sending and when deciding whether the response must
 * pass the normal filters.
 */
package org.zw.android.framework.http;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.zw.android.framework.util.StringUtils;

public class HttpRequest {

    private String mUrl;

    /**
     * The getters hand out these live maps. Entries put in through them bypass the empty-key and
     * null checks in the add methods.
     */
    private final Map<String, String> headerParamter = new HashMap<String, String>();
    private final Map<String, String> mParamter = new HashMap<String, String>();
    private final Map<String, File> mFileParamter = new HashMap<String, File>();

    private boolean mHasFilter;

    /**
     * Filtering is switched on here, so a new request needs a FilterNormal to accept its response
     * unless doFilter(false) is called.
     */
    public HttpRequest(String url) {
        this.mUrl = url;
        doFilter(true);
    }

    /**
     * Both stay -1 until set. How -1 is treated is left to the executor that reads them.
     */
    private int mConnectTimeout = -1;
    private int mReadTimeout = -1;

    public final void setConnectTimeout(int timeout) {
        this.mConnectTimeout = timeout;
    }

    public final void setReadTimeout(int timeout) {
        this.mReadTimeout = timeout;
    }

    public final int getConnectTimeout() {
        return this.mConnectTimeout;
    }

    public final int getReadTimeout() {
        return this.mReadTimeout;
    }

    public final void setUrl(String url) {
        this.mUrl = url;
    }

    public final String getUrl() {
        return this.mUrl;
    }

    public void doFilter(boolean filter) {
        this.mHasFilter = filter;
    }

    public boolean isFilter() {
        return this.mHasFilter;
    }

    /**
     * An empty key or null value is ignored. A repeated key replaces the earlier value, and the
     * same holds for parameters and files.
     */
    public void addHeaderParameter(String key, String value) {
        if (!StringUtils.isEmpty(key) && value != null) {
            headerParamter.put(key, value);
        }
    }

    public void addParameter(String key, String value) {
        if (!StringUtils.isEmpty(key) && value != null) {
            mParamter.put(key, value);
        }
    }

    public void addFile(String key, File file) {
        if (!StringUtils.isEmpty(key) && file != null) {
            mFileParamter.put(key, file);
        }
    }

    public Map<String, String> getHeaderParameter() {
        return this.headerParamter;
    }

    public Map<String, String> getParameter() {
        return this.mParamter;
    }

    public Map<String, File> getFileParameter() {
        return this.mFileParamter;
    }

    @Override
    public String toString() {
        // Writes one line per entry: the URL first, then headers, parameters and file absolute
        // paths, for example "url=u\na=1\n". Order within each group follows HashMap iteration and
        // is not fixed.
        StringBuilder str = new StringBuilder();
        str.append("url=");
        str.append(this.mUrl);
        str.append("\n");
        Set<String> keys = headerParamter.keySet();
        for (String key : keys) {
            str.append(key);
            str.append("=");
            str.append(headerParamter.get(key));
            str.append("\n");
        }

        keys = mParamter.keySet();
        for (String key : keys) {
            str.append(key);
            str.append("=");
            str.append(mParamter.get(key));
            str.append("\n");
        }

        Set<String> fileKeys = mFileParamter.keySet();
        for (String file : fileKeys) {
            str.append(file);
            str.append("=");
            str.append(mFileParamter.get(file).getAbsolutePath());
            str.append("\n");
        }
        return str.toString();
    }

}
