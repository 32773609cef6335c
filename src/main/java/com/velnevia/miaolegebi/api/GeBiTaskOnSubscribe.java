package com.velnevia.miaolegebi.api;

import com.google.gson.Gson;

import okhttp3.Response;

import org.zw.android.framework.util.NetworkUtil;

import uoko.lib.UConfig;
import uoko.lib.UDebug;
import uoko.lib.rx.TaskOnSubscribe;
import uoko.lib.rx.TransferObject;
import uoko.lib.rx.http.OkHttpFactory;
import uoko.lib.rx.http.OkHttpParameter;

public abstract class GeBiTaskOnSubscribe extends TaskOnSubscribe implements GeBiDefine {
	/**
	 * One Gson instance is shared by all tasks; Gson instances are thread-safe.
	 */
	protected static Gson mGson = new Gson();

	private OkHttpParameter parameter;

	public GeBiTaskOnSubscribe(OkHttpParameter parameter) {
		this.parameter = parameter;
	}

	@Override
	public final TransferObject onProcessing() {
		TransferObject t = null;
		// A null parameter makes this method return null.
		if (parameter != null) {
			if (!NetworkUtil.isNetworkAvailable()) {
				t = new TransferObject(MSG_NETWORK_INVALID);
			} else {
				try {
					// 网络请求
					if (UConfig.DEBUG)
						UDebug.e("task-nanshan", parameter.toString());
					Response response = null;
					OkHttpParameter.Method me = parameter.getMethod();
					if (me == OkHttpParameter.Method.GET) {
						response = OkHttpFactory.doGet(parameter);
					} else if (me == OkHttpParameter.Method.POST) {
						response = OkHttpFactory.doPost(parameter);
					}
					// A non-2xx reply, or a method other than GET or POST, leaves no usable
					// response and gives MSG_ERROR_RESPONSE.
					if (response != null && response.isSuccessful()) {
						String json = response.body().string();
						UDebug.e("task-nanshan", json);
						t = wrapper(json);
					} else {
						if (response != null)
							response.close();
						t = TransferObject.create(MSG_ERROR_RESPONSE, "服务器返回错误");
					}
				} catch (Exception e) {
					UDebug.e("task", e.toString());
					// Exceptions from the request or from wrapper also become MSG_ERROR_RESPONSE, carrying the
					// exception text that is shown to the user.
					t = TransferObject.create(MSG_ERROR_RESPONSE, e.toString());
				}
			}
		}
		return t;
	}


	public abstract TransferObject wrapper(String json);

}
