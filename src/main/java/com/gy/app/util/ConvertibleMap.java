/*
 * HashMap with getters that read a value through its toString text. A missing or null value reads
 * as "", false or 0, and getLong throws NumberFormatException on non-numeric text.
 */
package com.gy.app.util;

import java.util.HashMap;

public class ConvertibleMap<K, V> extends HashMap<K, V> {

	private static final long serialVersionUID = 1L;

	public String getString(K key) {
		return get(key) != null ? get(key).toString() : "";
	}

	public boolean getBoolean(K key) {
		return Boolean.parseBoolean(this.getString(key));
	}

	public long getLong(K key) {
		return this.getString(key).equals("") ? 0 : Long.parseLong(this.getString(key));
	}
}
