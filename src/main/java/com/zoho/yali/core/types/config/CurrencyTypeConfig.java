/*
 * Holds currency settings for a data type. It is built either by the generated builder or from a
 * config map, reading the "scale", "currency-code" and "currency-code-provider" entries after the
 * parent constructor fills the common fields.
 */
package com.zoho.yali.core.types.config;

import java.io.Serializable;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

@SuperBuilder
@Getter
@Accessors(fluent = true)
@EqualsAndHashCode(callSuper = true)
public final class CurrencyTypeConfig extends DataTypeConfig implements Serializable {

  private final Integer scale;
  private final String currencyCode;
  private final String currencyCodeProvider;

  public CurrencyTypeConfig(Map<String, Object> currencyTypeConfig) {
    super(currencyTypeConfig);
    // A null map leaves all three fields null, and a value of the wrong type throws
    // ClassCastException.
    if (currencyTypeConfig != null) {
      this.scale = (Integer) currencyTypeConfig.get("scale");
      this.currencyCode = (String) currencyTypeConfig.get("currency-code");
      this.currencyCodeProvider = (String) currencyTypeConfig.get("currency-code-provider");
    } else {
      this.scale = null;
      this.currencyCode = null;
      this.currencyCodeProvider = null;
    }
  }
}
