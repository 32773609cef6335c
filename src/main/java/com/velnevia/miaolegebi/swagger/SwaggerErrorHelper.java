/*
 * Checks ResultModel responses for failure.
 */
package com.velnevia.miaolegebi.swagger;

import com.velnevia.miaolegebi.ResultModel;

public final class SwaggerErrorHelper {

    public static boolean extractError(ResultModel resultModel) {
        // A null model, a null code or any code other than 200 counts as an error; only code 200
        // returns false.
        return resultModel == null || resultModel.getCode() == null || resultModel.getCode() != 200;
    }

    public static void dispose(ResultModel resultModel) {

    }

    public static void dispose(Throwable e) {

    }
}
