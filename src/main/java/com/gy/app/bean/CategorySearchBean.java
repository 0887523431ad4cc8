/*
 * Wraps a single public SearchBean field that callers read and write directly.
 */
package com.gy.app.bean;

public class CategorySearchBean {
    public SearchBean searchPageData;
}
