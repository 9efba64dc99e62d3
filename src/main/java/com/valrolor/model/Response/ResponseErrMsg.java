/*
 * Gson envelope holding only a response's msg and error keys; any other keys are skipped.
 */
package com.valrolor.model.Response;

import com.google.gson.annotations.SerializedName;

public class ResponseErrMsg {

    @SerializedName("msg")
    private String msg;

    @SerializedName("error")
    private Boolean error;

    public String getMsg() {
        return msg;
    }

    /**
     * Unboxes error, so the key must be present in the response.
     */
    public boolean isError() {
        return error;
    }
}
