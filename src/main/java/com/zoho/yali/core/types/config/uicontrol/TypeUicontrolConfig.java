/*
 * Turns a raw UI-control map into a map from mode name to ModeConfig, handing each mode's sub-map
 * to the ModeConfig constructor, which in turn builds its FormatConfig entries. Lookups go through
 * mode(name), which delegates to the YCMap built with ModeConfig.NULL passed in.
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
public final class TypeUicontrolConfig implements Serializable {

  public ModeConfig mode(String modeName) {
    return this.mode.get(modeName);
  }

  /**
   * The cast selects the map constructor; a bare null would also match the one-argument all-args
   * constructor taking a YCMap and would not compile.
   */
  public static final TypeUicontrolConfig NULL = new TypeUicontrolConfig((Map<String, Object>) null);
  private final YCMap<String, ModeConfig> mode;

  public TypeUicontrolConfig(Map<String, Object> uicontrolConfig) {
    YCMap<String, ModeConfig> modeMap = YCMap.emptyMap(ModeConfig.NULL);
    // A null map and a map without a mode key both take the same empty-map path that produced
    // NULL.
    if (uicontrolConfig != null && uicontrolConfig.get("mode") != null) {
      YCMap.YCMapBuilder<String, ModeConfig> modeBuilder = YCMap.builder(ModeConfig.NULL);
      Map<String, Object> modeConfig = (Map) uicontrolConfig.get("mode");
      for (Map.Entry<String, Object> entry : modeConfig.entrySet()) {
        modeBuilder.put(entry.getKey(), new ModeConfig((Map) entry.getValue()));
      }

      modeMap = modeBuilder.build();
    }

    mode = modeMap;
  }

  public boolean isNull() {
    return this.equals(NULL);
  }

}
