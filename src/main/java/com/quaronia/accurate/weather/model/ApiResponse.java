/*
 * Gson-mapped wrapper for a server reply: the status number is read from the JSON key code or, if
 * absent, result, and the payload lands in data.
 */
package com.quaronia.accurate.weather.model;

import com.google.gson.annotations.SerializedName;

/**
 * Server side wrap object
 */
public class ApiResponse<T> {

    @SerializedName(value = "code", alternate = {"result"})
    private int code;

    private T data;

    /**
     * Only 200 counts as success, so a reply lacking both keys leaves code at 0 and reads as
     * failure.
     */
    public boolean isSuccess() {
        return code == 200;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "WrapData{" +
                "data=" + data +
                ", code=" + code +
                '}';
    }
}
