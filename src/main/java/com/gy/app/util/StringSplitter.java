/*
 * Splits a string into tokens. Runs of adjacent separators count as one, and empty tokens are
 * dropped. split uses no limit and no empty-token preservation. splitInternal handles three
 * separator kinds: null for whitespace, a single character, or a string in which each character
 * separates on its own.
 */
package com.gy.app.util;

import java.util.ArrayList;
import java.util.List;

public class StringSplitter {

	public static String[] split(String str, String separator) {
		return splitInternal(str, separator, -1, false);
	}	
	private static String[] splitInternal(String str, String separator, int max, boolean preserveAllTokens) {
        // Both null and empty input return null rather than an empty array.
        if (str == null) {
            return null;
        }
        int len = str.length();
        if (len == 0) {
            return null;
        }
        List list = new ArrayList();
        // Counts tokens plus one and is compared with max before each add. With max -1 it never
        // matches, so there is no limit.
        int sizePlus1 = 1;
        int i = 0, start = 0;
        // match is true while inside a token. lastMatch records that a separator just closed a
        // token, and only matters when preserving empty tokens.
        boolean match = false;
        boolean lastMatch = false;
        if (separator == null) {
            // Null separator means use whitespace
            while (i < len) {
                if (Character.isWhitespace(str.charAt(i))) {
                    // A separator ends a token only if characters were seen since the last one, or
                    // if empty tokens are preserved; otherwise it is skipped. So "a,,b" split on
                    // "," gives ["a","b"].
                    if (match || preserveAllTokens) {
                        lastMatch = true;
                        // When the limit is reached, i jumps to len, so the last token runs to the
                        // end of the string and the loop stops.
                        if (sizePlus1++ == max) {
                            i = len;
                            lastMatch = false;
                        }
                        list.add(str.substring(start, i));
                        match = false;
                    }
                    start = ++i;
                    continue;
                } 
                lastMatch = false;
                match = true;
                i++;
            }
        } else if (separator.length() == 1) { 
            // Optimise 1 character case
            char sep = separator.charAt(0);
            while (i < len) {
                if (str.charAt(i) == sep) {
                    if (match || preserveAllTokens) { 
                        lastMatch = true;
                        if (sizePlus1++ == max) {
                            i = len;
                            lastMatch = false;
                        }
                        list.add(str.substring(start, i));
                        match = false;
                    }
                    start = ++i;
                    continue;
                }
                lastMatch = false;
                match = true;
                i++;
            }            
        } else {
            // standard case
            while (i < len) {
                // Each character of the separator string is a separator by itself, not a
                // substring, so "a-b_c" split on "-_" gives ["a","b","c"].
                if (separator.indexOf(str.charAt(i)) >= 0) {
                    if (match || preserveAllTokens) { 
                        lastMatch = true;
                        if (sizePlus1++ == max) {
                            i = len;
                            lastMatch = false;
                        }
                        list.add(str.substring(start, i));
                        match = false;
                    }
                    start = ++i;
                    continue;
                }
                lastMatch = false;
                match = true;
                i++;
            }
        }
        // Adds the final token when the string ends inside one. "a,b," yields ["a","b"] because
        // match is false at the end. Here && binds tighter than ||.
        if (match || preserveAllTokens && lastMatch) { 
            list.add(str.substring(start, i));
        }
        // The raw list holds only String values, so toArray with a sized String[] returns that
        // array.
        return (String[]) list.toArray(new String[list.size()]);
    }
}
