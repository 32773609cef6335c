package org.zw.android.framework.ioc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Field;

import org.zw.android.framework.impl.FrameworkFacade;

/**
 * Fills view holders from their annotations.
 */
public final class InjectCore {

	private InjectCore() {}

	/**
	 * Inflates the holder's {@link InjectLayout} with the framework's context, assigns every
	 * {@link InjectView} field from it and sets the holder as the view's tag. Returns null when the
	 * holder's class has no InjectLayout.
	 */
	public static View injectOriginalObject(Object holder) {
		if (holder == null) {
			return null;
		}
		InjectLayout layout = holder.getClass().getAnnotation(InjectLayout.class);
		if (layout == null) {
			return null;
		}
		Context context = FrameworkFacade.getFrameworkFacade().getContext();
		View view = LayoutInflater.from(context).inflate(layout.layout(), null);
		for (Field f : holder.getClass().getDeclaredFields()) {
			InjectView iv = f.getAnnotation(InjectView.class);
			if (iv != null) {
				try {
					f.setAccessible(true);
					f.set(holder, view.findViewById(iv.id()));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		view.setTag(holder);
		return view;
	}
}
