package org.zw.android.framework.async;

/**
 * Base of the framework's background tasks. The Android AsyncTask does the work; callers pick the
 * executor with executeOnExecutor. onPreExecute, onProgressUpdate, onPostExecute and onCancelled
 * run on the main thread.
 */
public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {

}
