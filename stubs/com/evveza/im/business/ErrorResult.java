package com.evveza.im.business;

/**
 * Stand-in for the WJ IM SDK's failure result (com.evveza.im, not served).
 */
public class ErrorResult {

    private final String errorMsg;

    public ErrorResult(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
