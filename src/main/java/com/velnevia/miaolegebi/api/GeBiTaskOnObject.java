package com.velnevia.miaolegebi.api;

import uoko.lib.rx.TransferObject;
import uoko.lib.rx.http.OkHttpParameter;

public class GeBiTaskOnObject extends GeBiTaskOnSubscribe {

    private int mWhat;
    private Class<?> mClass;

    public GeBiTaskOnObject(OkHttpParameter parameter, int what, Class<?> genericModelClass) {
        super(parameter);
        mWhat = what;
        mClass = genericModelClass;
    }

    @Override
    public TransferObject wrapper(String value) {
        // Parses the whole body into the given class, tagged with what. A Gson parse error is
        // caught in onProcessing and reported as MSG_ERROR_RESPONSE.
        return TransferObject.create(mWhat, mGson.fromJson(value, mClass));
    }
}
