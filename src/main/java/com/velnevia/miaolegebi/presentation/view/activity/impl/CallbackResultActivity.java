/*
 * Serves as the base for screens that report one value back and close. Each callbackResult
 * overload wraps its value in a new Intent under PARAM_RESULT, hands it to setResult and calls
 * finish, so a subclass calls exactly one of them when it is done. Java picks the overload from
 * the argument's static type. The receiver must read the extra with the matching getter, such as
 * getIntExtra for the int form.
 */
package com.velnevia.miaolegebi.presentation.view.activity.impl;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;

import java.io.Serializable;

/**
 * Returns a result value to the caller and finishes.
 */

public class CallbackResultActivity extends AppCompatActivity {
    /**
     * One key is shared by all overloads; the type of the stored value depends on the overload
     * used.
     */
    public static final String PARAM_RESULT = "RESULT";

    /**
     * The first argument reaches setResult as the result code, so the caller sees it as resultCode
     * in onActivityResult, not as its request code.
     */
    protected void callbackResult(int requestCode, String result) {
        Intent data = new Intent();
        data.putExtra(PARAM_RESULT, result);
        setResult(requestCode, data);
        finish();
    }

    /**
     * Array forms store the array under the same key; the receiver reads it back with the matching
     * array getter.
     */
    protected void callbackResult(int requestCode, String[] results) {
        Intent data = new Intent();
        data.putExtra(PARAM_RESULT, results);
        setResult(requestCode, data);
        finish();
    }

    protected void callbackResult(int requestCode, int result) {
        Intent data = new Intent();
        data.putExtra(PARAM_RESULT, result);
        setResult(requestCode, data);
        finish();
    }

    protected void callbackResult(int requestCode, int[] results) {
        Intent data = new Intent();
        data.putExtra(PARAM_RESULT, results);
        setResult(requestCode, data);
        finish();
    }

    protected void callbackResult(int requestCode, boolean result) {
        Intent data = new Intent();
        data.putExtra(PARAM_RESULT, result);
        setResult(requestCode, data);
        finish();
    }

    protected void callbackResult(int requestCode, boolean[] results) {
        Intent data = new Intent();
        data.putExtra(PARAM_RESULT, results);
        setResult(requestCode, data);
        finish();
    }

    protected void callbackResult(int requestCode, double result) {
        Intent data = new Intent();
        data.putExtra(PARAM_RESULT, result);
        setResult(requestCode, data);
        finish();
    }

    protected void callbackResult(int requestCode, double[] results) {
        Intent data = new Intent();
        data.putExtra(PARAM_RESULT, results);
        setResult(requestCode, data);
        finish();
    }

    protected void callbackResult(int requestCode, float result) {
        Intent data = new Intent();
        data.putExtra(PARAM_RESULT, result);
        setResult(requestCode, data);
        finish();
    }

    protected void callbackResult(int requestCode, float[] results) {
        Intent data = new Intent();
        data.putExtra(PARAM_RESULT, results);
        setResult(requestCode, data);
        finish();
    }

    /**
     * A value that is both Serializable and Parcelable matches this overload and the Parcelable
     * one, which the compiler rejects as ambiguous unless the argument is cast.
     */
    protected void callbackResult(int requestCode, Serializable result) {
        Intent data = new Intent();
        data.putExtra(PARAM_RESULT, result);
        setResult(requestCode, data);
        finish();
    }

    protected void callbackResult(int requestCode, Serializable[] results) {
        Intent data = new Intent();
        data.putExtra(PARAM_RESULT, results);
        setResult(requestCode, data);
        finish();
    }

    protected void callbackResult(int requestCode, Parcelable result) {
        Intent data = new Intent();
        data.putExtra(PARAM_RESULT, result);
        setResult(requestCode, data);
        finish();
    }

    protected void callbackResult(int requestCode, Parcelable[] results) {
        Intent data = new Intent();
        data.putExtra(PARAM_RESULT, results);
        setResult(requestCode, data);
        finish();
    }
}
