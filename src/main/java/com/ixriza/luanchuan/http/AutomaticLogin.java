/*
 * Declares an empty public class, with no fields or methods at all.
 */
package com.ixriza.luanchuan.http;

public class AutomaticLogin {
}
