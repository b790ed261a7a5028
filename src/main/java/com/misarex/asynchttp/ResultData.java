package com.misarex.asynchttp;

/**
 * Answer of a synchronous APIHttp request: the HTTP status (0 when no answer came) and the body
 * text (or the error message).
 */
public class ResultData {

    private int code;

    private Object data;

    public ResultData(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
