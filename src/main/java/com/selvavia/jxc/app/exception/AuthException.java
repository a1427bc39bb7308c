/*
 * Unchecked exception type whose constructors pass straight to RuntimeException, so callers need
 * not declare or catch it.
 */
package com.selvavia.jxc.app.exception;

import android.os.Build;
import android.support.annotation.RequiresApi;

public class AuthException extends RuntimeException {

    public AuthException() {
        super();
    }

    public AuthException(String message) {
        super(message);
    }

    public AuthException(String message, Throwable cause) {
        super(message, cause);
    }

    public AuthException(Throwable cause) {
        super(cause);
    }

    /**
     * The four-argument RuntimeException constructor exists on Android only from API 24 (N), hence
     * the annotation limiting this overload to that level.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public AuthException(String message, Throwable cause,
                         boolean enableSuppression,
                         boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
}
