// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), which no registry serves
// (README, Stand-ins): only the members the app calls; consent answers that no form is required.
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
