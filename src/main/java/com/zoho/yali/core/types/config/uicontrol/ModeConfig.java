/*
 * Converts a raw mode map into a map from format name to FormatConfig plus a transformer name,
 * building each nested FormatConfig from its own sub-map. The format map is created through YCMap
 * with FormatConfig.NULL passed in, and the NULL sentinel is the instance the map constructor
 * produces from a null map.
 */
package com.zoho.yali.core.types.config.uicontrol;

import com.zoho.yali.config.base.YCMap;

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
public final class ModeConfig implements Serializable {

  /**
   * Built through the map constructor's null branch, so its format is the empty map and its
   * transformer is null.
   */
  public static final ModeConfig NULL = new ModeConfig(null);
  private final YCMap<String, FormatConfig> format;
  private final String transformer;

  public FormatConfig format(String formatName) {
    return this.format.get(formatName);
  }

  public ModeConfig(Map<String, Object> modeConfig) {
    YCMap<String, FormatConfig> formatMap = YCMap.emptyMap(FormatConfig.NULL);
    if (modeConfig != null) {
      // A missing or null format entry keeps the empty map created above, so format is assigned on
      // every path through the constructor.
      if (modeConfig.get("format") != null) {
        YCMap.YCMapBuilder<String, FormatConfig> formatBuilder = YCMap.builder(FormatConfig.NULL);
        // These unchecked casts assume format holds a map of maps; a value of another type throws
        // ClassCastException.
        Map<String, Object> formatConfig = (Map) modeConfig.get("format");
        for (Map.Entry<String, Object> entry : formatConfig.entrySet()) {
          // A null sub-map yields an all-null FormatConfig, equal to FormatConfig.NULL.
          formatBuilder.put(entry.getKey(), new FormatConfig((Map) entry.getValue()));
        }
        formatMap = formatBuilder.build();
      }

      format = formatMap;
      transformer = (String) modeConfig.get("transformer");
    }
    else {
      format = formatMap;
      transformer = null;
    }
  }

  public boolean isNull() {
    return this.equals(NULL);
  }

}
