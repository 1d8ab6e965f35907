/*
 * Holds one format's transformer, theme and writer names, taken from a raw config map or set
 * through the builder. The instance with all three fields null serves as the NULL sentinel, and
 * isNull compares against it by value.
 */
package com.zoho.yali.core.types.config.uicontrol;

import java.io.Serializable;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.experimental.Accessors;

@Getter
@Accessors(fluent = true)
@EqualsAndHashCode
@AllArgsConstructor
@Builder
public final class FormatConfig implements Serializable {

  public static final FormatConfig NULL = FormatConfig.builder().build();
  private final String transformer;
  private final String theme;
  private final String writer;

  public FormatConfig(Map<String, Object> formatConfig) {

    if (formatConfig != null) {
      // A missing key leaves the field null, and a value that is not a String throws
      // ClassCastException.
      transformer = (String) formatConfig.get("transformer");
      theme = (String) formatConfig.get("theme");
      writer = (String) formatConfig.get("writer");
    }
    else {
      transformer = null;
      theme = null;
      writer = null;
    }
  }

  public boolean isNull() {
    // Equality compares field values, so any instance whose three fields are null, such as one
    // built from an empty map, reports true.
    return this.equals(NULL);
  }

}
