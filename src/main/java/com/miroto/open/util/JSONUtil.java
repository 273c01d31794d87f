/*
 * Declares an empty utility class that has no fields or methods.
 */
package com.miroto.open.util;

public class JSONUtil {

}
