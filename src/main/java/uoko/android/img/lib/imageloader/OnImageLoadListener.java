/*
 * Callbacks for one load, forwarded from the Glide target's events.
 */
package uoko.android.img.lib.imageloader;

public interface OnImageLoadListener {
    public void onStart();

    public void onFinish();

    public void onError(Exception e);

    public void onStop();
}
