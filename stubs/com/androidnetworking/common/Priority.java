/* Stand-in for the Fast Android Networking library's request priority (only the value the app uses).
   Requests go straight to OkHttp's dispatcher, so the priority does not reorder them. */
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
