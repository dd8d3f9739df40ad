/* Stand-in for the Fast Android Networking library's ANError: the failure handed to a listener's onError.
   It carries what went wrong (no connection, an unreadable answer, or the server's error code and body)
   in its message, so toString() shows it. */
package com.androidnetworking.error;

public class ANError extends Exception {

    /** The request never got an answer, or the answer could not be read or parsed. */
    public ANError(String errorDetail, Throwable cause) {
        super(errorDetail + ": " + cause, cause);
    }

    /** The server answered with a status outside 2xx. */
    public ANError(String errorDetail, int errorCode, String errorBody) {
        super(errorDetail + ", errorCode: " + errorCode + ", errorBody: " + errorBody);
    }
}
