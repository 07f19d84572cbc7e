/*
 * Declares an empty public class with no fields or methods.
 */
package com.valdevel.tiantianxuanfang.util;

public class BadgeUtil {
}
