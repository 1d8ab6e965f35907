/*
 * Holds date settings for a data type: a render pattern, a parse pattern and a data timezone.
 * These are read from a config map after the parent constructor has filled the shared fields, or
 * are set through the generated builder.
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
public final class DateTypeConfig extends DataTypeConfig implements Serializable {
  private final String renderPattern;
  private final String stringTypeParsePattern;
  private final String dataTimezone;

  public DateTypeConfig(Map<String, Object> dateTypeConfig) {
    super(dateTypeConfig);
    // A null map leaves all three fields null, and a value that is not a String throws
    // ClassCastException.
    if (dateTypeConfig != null) {
      this.renderPattern = (String) dateTypeConfig.get("render-pattern");
      this.dataTimezone = (String) dateTypeConfig.get("data-timezone");
      this.stringTypeParsePattern = (String) dateTypeConfig.get("string-type-parse-pattern");
    } else {
      this.renderPattern = null;
      this.dataTimezone = null;
      this.stringTypeParsePattern = null;
    }
  }
}
