package uoko.lib.rx;

/**
 * Result of a task, handed to TaskSubscriber: a message code (what), two int arguments and an
 * object, as in android.os.Message.
 */
public class TransferObject {

	public int what;
	public int arg1;
	public int arg2;
	public Object obj;

	public TransferObject(int what) {
		this.what = what;
	}

	public static TransferObject create(int what) {
		return new TransferObject(what);
	}

	public static TransferObject create(int what, Object obj) {
		TransferObject t = new TransferObject(what);
		t.obj = obj;
		return t;
	}
}
