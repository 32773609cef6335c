/*
 * Sends HTTP GET, POST, PUT and DELETE requests and downloads files, either synchronously with the
 * raw ResponseBean returned or in the background with results posted to an HttpUIHandler. Every
 * call goes through one shared static HttpExecutor and one shared list of response filters. On the
 * handler path, doHttp runs doProcessing on the calling thread or through AsyncTaskExecutor.
 * doProcessing calls the executor, checks the bean against the normal filters when the request
 * asks for it, then passes the response text to the HttpWrapper. Exceptions go to the handler, or
 * to the exception filters when there is no handler.
 */
package org.zw.android.framework.http;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.zw.android.framework.async.AsyncTaskExecutor;
import org.zw.android.framework.async.AsyncTaskHandler;
import org.zw.android.framework.async.AsyncTaskRunnable;
import org.zw.android.framework.log.Debug;
import org.zw.android.framework.util.StringUtils;

public final class HttpFactory {

    /**
     * Tag used by every Debug log line in this class.
     */
    static final String TAG = "HttpService";

    /**
     * Both normal and exception filters share this list and are told apart by instanceof. Being
     * copy-on-write, the loops below iterate over a snapshot, so addFilter or clearFilters on
     * another thread does not disturb a pass already running.
     */
    private static final List<FilterResponse> mFilters = new CopyOnWriteArrayList<FilterResponse>();
    /**
     * Default executor. Every request and download reads this one field when it runs.
     */
    private static HttpExecutor mExecutor = new HttpExecutorApache();

    /**
     * Takes effect for every request that reads mExecutor afterwards, on any thread.
     */
    public static void setHttpExecutor(HttpExecutor executor) {
        mExecutor = executor;
    }

    public static void clearFilters() {
        mFilters.clear();
    }

    /**
     * Null and already-present filters (by equals) are ignored, so each filter runs at most once
     * per pass. Filters are tried in the order they were added.
     */
    public static void addFilter(FilterResponse filter) {
        if (filter != null && !mFilters.contains(filter)) {
            mFilters.add(filter);
        }
    }

    /**
     * Downloads in the background and lets the callback turn the response into the result. An
     * empty URL or a null callback returns at once and starts no task.
     */
    public static void downloadFile(String url, final DownloadCallback callback,
            final HttpUIHandlerDownload handler) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        if (callback == null) {
            Debug.e(TAG, "jsmith >> Download file callback is null");
            return;
        }
        // Built from the URL alone, so timeouts stay at -1 and the filter flag is on, though this
        // path never checks it.
        final HttpRequest req = new HttpRequest(url);
        AsyncTaskExecutor.execute(new AsyncTaskRunnable(handler) {

            @Override
            public Object onProcessing() {
                try {
                    // A null bean counts as a failure and is reported through notifyException as a
                    // NullPointerException.
                    ResponseBean input = mExecutor.downloadFile(req);
                    if (input != null) {
                        // The handler is passed along so the callback can post progress while it
                        // reads the input.
                        Object res = callback.download(req, input, handler);
                        if (handler != null) {
                            // With a handler, a non-null result posts download-finished and a null
                            // result posts an error. Both branches return the result.
                            if (res != null) {
                                Debug.d(TAG, "jsmith >> file download finish");
                                handler.sendDownloadFinish(res);
                                return res;
                            } else {
                                handler.sendErrorMessage("Callback return is null");
                                return res;
                            }
                        } else {
                            Debug.w(TAG, "jsmith >> file download failed");
                        }
                    } else {
                        notifyException(new NullPointerException(req.getUrl() + " response is null"));
                    }
                } catch (Exception e) {
                    // With a handler the exception goes through notifyException. Without one, it
                    // is wrapped in a FAILED bean whose text is the exception string and offered
                    // to the exception filters.
                    e.printStackTrace();
                    if (handler != null) {
                        notifyException(e);
                    } else {
                        ResponseBean bean = new ResponseBean();
                        bean.setStatus(ResponseBean.Status.FAILED);
                        bean.setResponse(e.toString());
                        doExceptionFilter(req, bean, handler);
                    }
                }
                return null;
            }
        });
    }

    /**
     * Helpers that do nothing without a handler, so the calling-thread path works when the handler
     * is null.
     */
    private static void sendMessage(HttpUIHandler handler, int what, Object obj) {
        if (handler != null) {
            handler.sendMessage(what, obj);
        }
    }

    private static void sendMessage(HttpUIHandler handler, int what) {
        if (handler != null) {
            handler.sendMessage(what);
        }
    }

    /**
     * Runs in the background; the four-argument overload with true runs on the calling thread
     * instead.
     */
    public static void doGet(HttpRequest request, HttpWrapper parser, HttpUIHandler handler) {
        doGet(request, parser, handler, false);
    }

    public static void doGet(HttpRequest request, HttpWrapper parser, HttpUIHandler handler,
            boolean onCallingThread) {
        doHttp(HttpMethod.GET, request, parser, handler, onCallingThread);
    }

    /**
     * Synchronous form: no filters, no parser and no handler messages, and executor exceptions
     * reach the caller.
     */
    public static ResponseBean doGet(HttpRequest request) throws Exception {
        return doSyncProcessing(HttpMethod.GET, request);
    }

    public static void doPost(HttpRequest request, HttpWrapper parser, HttpUIHandler handler) {
        doPost(request, parser, handler, false);
    }

    public static void doPost(HttpRequest request, HttpWrapper parser, HttpUIHandler handler,
            boolean onCallingThread) {
        doHttp(HttpMethod.POST, request, parser, handler, onCallingThread);
    }

    public static ResponseBean doPost(HttpRequest request) throws Exception {
        return doSyncProcessing(HttpMethod.POST, request);
    }

    public static void doPut(HttpRequest request, HttpWrapper parser, HttpUIHandler handler) {
        doPut(request, parser, handler, false);
    }

    public static void doPut(HttpRequest request, HttpWrapper parser, HttpUIHandler handler,
            boolean onCallingThread) {
        doHttp(HttpMethod.PUT, request, parser, handler, onCallingThread);
    }

    public static ResponseBean doPut(HttpRequest request) throws Exception {
        return doSyncProcessing(HttpMethod.PUT, request);
    }

    public static void doDelete(HttpRequest request, HttpWrapper parser, HttpUIHandler handler) {
        doDelete(request, parser, handler, false);
    }

    public static void doDelete(HttpRequest request, HttpWrapper parser, HttpUIHandler handler,
            boolean onCallingThread) {
        doHttp(HttpMethod.DELETE, request, parser, handler, onCallingThread);
    }

    public static ResponseBean doDelete(HttpRequest request) throws Exception {
        return doSyncProcessing(HttpMethod.DELETE, request);
    }

    private static void doHttp(final HttpMethod method, final HttpRequest request,
            final HttpWrapper parser, final HttpUIHandler handler, boolean onCallingThread) {
        // A null request starts nothing and sends no message.
        if (request == null) {
            return;
        }
        if (parser != null) {
            // Attached before anything runs, so the parser can post to the handler from onStart,
            // wrapper or onError.
            parser.attachUiHandler(handler);
        }
        if (onCallingThread) {
            // The parser's onStart acts as a gate: false sends only CANCEL. Otherwise the sequence
            // is START, then FINISH only for a non-null result, then COMPLETED even when
            // processing failed.
            if (parser == null || parser.onStart()) {
                sendMessage(handler, AsyncTaskHandler.MSG_STATUS_START);
                Object obj = doProcessing(method, request, parser, handler);
                if (obj != null) {
                    sendMessage(handler, AsyncTaskHandler.MSG_STATUS_FINISH, obj);
                }
                sendMessage(handler, AsyncTaskHandler.MSG_STATUS_COMPLETED);
            } else {
                sendMessage(handler, AsyncTaskHandler.MSG_STATUS_CANCEL);
            }
        } else {
            // The same gate and processing run as an AsyncTaskRunnable. With no parser, onStart
            // always lets the task go ahead.
            AsyncTaskExecutor.execute(new AsyncTaskRunnable(handler) {

                @Override
                public boolean onStart() {
                    return parser != null ? parser.onStart() : true;
                }

                @Override
                public Object onProcessing() {
                    return doProcessing(method, request, parser, handler);
                }

            });
        }
    }

    public static ResponseBean doSyncProcessing(HttpMethod method, HttpRequest request)
            throws Exception {
        ResponseBean bean = null;
        // A null method or request returns null without calling the executor. Any method other
        // than GET, POST or DELETE is sent as PUT.
        if (method != null && request != null) {
            if (method == HttpMethod.GET) {
                bean = mExecutor.doGet(request);
            } else if (method == HttpMethod.POST) {
                bean = mExecutor.doPost(request);
            } else if (method == HttpMethod.DELETE) {
                bean = mExecutor.doDelete(request);
            } else {
                bean = mExecutor.doPut(request);
            }
        }
        return bean;
    }

    private static Object doProcessing(HttpMethod method, HttpRequest request, HttpWrapper parser,
            HttpUIHandler handler) {
        Object res = null;
        try {
            // Start time for the logged server response time; it is reused below to time the
            // parser.
            long enter = System.currentTimeMillis();
            ResponseBean bean = null;
            if (method == HttpMethod.GET) {
                bean = mExecutor.doGet(request);
            } else if (method == HttpMethod.POST) {
                bean = mExecutor.doPost(request);
            } else if (method == HttpMethod.DELETE) {
                bean = mExecutor.doDelete(request);
            } else if (method == HttpMethod.PUT) {
                bean = mExecutor.doPut(request);
            }
            Debug.d(TAG, "jsmith >> Server Response time = " + (System.currentTimeMillis() - enter));
            // If the request's filter flag is off, the filter step is skipped. If it is on, at
            // least one FilterNormal must accept the bean. With no FilterNormal registered,
            // doNormalFilter returns false, so every filtered request takes the else branch below.
            if (!request.isFilter() || doNormalFilter(request, bean, handler)) {
                String response = null;
                if (bean != null) {
                    response = bean.getResponse();
                }
                // With no parser, the raw response string becomes the result, and the handler is
                // also told that the parser filter failed. For example, a body "ok" is still
                // returned and posted as FINISH on the calling-thread path.
                res = response;
                if (parser == null) {
                    Debug.w(TAG, "jsmith >> http request parser filter is null");
                    if (handler != null) {
                        handler.sendParserFilterFailed("parser filter is null");
                    }
                } else {
                    enter = System.currentTimeMillis();
                    res = parser.wrapper(response);
                    Debug.d(TAG, "jsmith >> FilterParser time = "
                            + (System.currentTimeMillis() - enter));
                }
            } else {
                Debug.w(TAG, "jsmith >> filter process failed");
                // A rejected response goes to the parser's onError. The handler hears of it
                // directly only when there is no parser.
                if (parser != null) {
                    parser.onError(bean != null ? bean.getResponse() : null);
                } else if (handler != null) {
                    handler.sendNormalFilterFailed(bean != null ? bean.getResponse() : null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The same split as in downloadFile: the handler receives the exception, or else the
            // exception filters get a FAILED bean. Null is returned either way, so no FINISH
            // follows.
            if (handler != null) {
                handler.sendErrorMessage(e);
            } else {
                ResponseBean bean = new ResponseBean();
                bean.setStatus(ResponseBean.Status.FAILED);
                bean.setResponse(e.toString());
                doExceptionFilter(request, bean, handler);
            }
            return null;
        }
        return res;
    }

    private static boolean doNormalFilter(HttpRequest request, ResponseBean bean,
            HttpUIHandler handler) {
        // The first FilterNormal that returns true accepts the response, and later filters are not
        // run. Non-normal filters are skipped. An empty list gives false.
        for (FilterResponse f : mFilters) {
            if (f instanceof FilterNormal) {
                if (f.doFilter(request, bean, handler)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void doExceptionFilter(HttpRequest request, ResponseBean bean,
            HttpUIHandler handler) {
        // Offers the failure to each FilterException in turn until one returns true. The outcome
        // is not reported to the caller.
        for (FilterResponse f : mFilters) {
            if (f instanceof FilterException) {
                if (f.doFilter(request, bean, handler)) {
                    break;
                }
            }
        }
    }

    /**
     * Private, so only the public doGet, doPost, doPut and doDelete families choose a method.
     */
    private enum HttpMethod {
        GET,
        POST,
        PUT,
        DELETE
    }

}
