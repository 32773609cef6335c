/*
 * Callback receiving a task result as what code, two ints and an object.
 */
package uoko.lib.rx;

public interface TaskCallback {
    public void callback(int what, int arg1, int arg2, Object obj);
}
