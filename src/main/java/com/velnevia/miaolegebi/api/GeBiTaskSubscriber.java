/*
 * A TaskSubscriber that forwards start, completion and error to its GeBiTaskCallback, doing
 * nothing for a null callback.
 */
package com.velnevia.miaolegebi.api;

import uoko.lib.rx.TaskSubscriber;

public class GeBiTaskSubscriber extends TaskSubscriber {
	GeBiTaskCallback taskCallback;

	public GeBiTaskSubscriber(GeBiTaskCallback taskCallback, boolean onStart) {
		super(taskCallback, onStart);
		this.taskCallback = taskCallback;
	}

	@Override
	public void onStart() {
		if (null != taskCallback)
			taskCallback.onStart();
	}

	@Override
	public void onCompleted() {
		if (null != taskCallback)
			taskCallback.onCompleted();
	}

	@Override
	public void onError(Throwable e) {
		// Completion runs first, so the progress dialog closes before the error toast appears.
		onCompleted();
		if (null != taskCallback)
			taskCallback.onError(e);
	}

}
