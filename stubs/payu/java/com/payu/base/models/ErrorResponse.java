// Stand-in for the PayU SDK class com.payu.base.models.ErrorResponse (not served): an error with a
// code and a message, as the checkout reports it.
package com.payu.base.models;

public class ErrorResponse {
    private Integer errorCode;
    private String errorMessage;

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
