/*
 * Mutable holder for urlController, bodyString, errorMsg and an isRequestError flag. The class
 * does not keep them consistent with each other, so both a body and an error message can be set at
 * once.
 */
package com.pelridor.xchat_core.bean;

public class JsResponseInfo {
    private String urlController;
    private String bodyString;
    private String errorMsg;
    private boolean isRequestError;

    public String getBodyString() {
        return bodyString;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getUrlController() {
        return urlController;
    }

    public boolean isRequestError() {
        return isRequestError;
    }

    public void setBodyString(String bodyString) {
        this.bodyString = bodyString;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    /**
     * Follows the JavaBean boolean pattern. The field isRequestError is read by isRequestError()
     * and written here, so accessor-based mappers see the property as requestError.
     */
    public void setRequestError(boolean requestError) {
        isRequestError = requestError;
    }

    public void setUrlController(String urlController) {
        this.urlController = urlController;
    }
}
