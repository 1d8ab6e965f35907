// Stand-in for the product's SupplierDataType, written from its callers in DataTypeConfig.SearchConfig.
package com.zoho.yali.config.internal;

import java.io.Serializable;
import java.util.function.Function;

/**
 * A key, the name of a supplier class (a Function with a no-argument constructor) and a default
 * value. It compares by these three.
 */
public record SupplierDataType<K, V>(K key, String supplierClassName, V defaultValue) implements Serializable {

  /**
   * Creates the supplier class of that name, applies it to the key and returns the result, or the
   * default when the result is null.
   */
  @SuppressWarnings("unchecked")
  public V getSuppliedValue() {
    Function<K, V> supplier;
    try {
      supplier = (Function<K, V>) Class.forName(supplierClassName).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create the supplier " + supplierClassName, e);
    }
    V value = supplier.apply(key);
    return value != null ? value : defaultValue;
  }
}
