// Stand-in for the product's YCMap, written from its callers in com.zoho.yali.core.types.config.uicontrol.
package com.zoho.yali.config.base;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A read-only map that answers its default value for a key it does not hold. It compares by its
 * entries and its default.
 */
public record YCMap<K, V>(Map<K, V> entries, V defaultValue) implements Serializable {

  public static <K, V> YCMap<K, V> emptyMap(V defaultValue) {
    return new YCMap<>(Collections.emptyMap(), defaultValue);
  }

  public static <K, V> YCMapBuilder<K, V> builder(V defaultValue) {
    return new YCMapBuilder<>(defaultValue);
  }

  public V get(K key) {
    return entries.getOrDefault(key, defaultValue);
  }

  public static final class YCMapBuilder<K, V> {
    private final Map<K, V> entries = new LinkedHashMap<>();
    private final V defaultValue;

    private YCMapBuilder(V defaultValue) {
      this.defaultValue = defaultValue;
    }

    public YCMapBuilder<K, V> put(K key, V value) {
      entries.put(key, value);
      return this;
    }

    public YCMap<K, V> build() {
      return new YCMap<>(Collections.unmodifiableMap(new LinkedHashMap<>(entries)), defaultValue);
    }
  }
}
