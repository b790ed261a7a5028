package com.misarex.asynchttp;

public class ResultManager {

    /** True when the server answered with a 2xx status and a body. */
    public static boolean isOk(ResultData resultData) {
        return resultData != null && resultData.getCode() >= 200 && resultData.getCode() < 300 && resultData.getData() != null;
    }
}
