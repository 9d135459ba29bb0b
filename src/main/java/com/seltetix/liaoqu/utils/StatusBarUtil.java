/*
 * Declares an empty public class; it has no members, state or behaviour.
 */
package com.seltetix.liaoqu.utils;

public class StatusBarUtil {
}
