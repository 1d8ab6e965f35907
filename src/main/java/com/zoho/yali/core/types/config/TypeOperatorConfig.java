/*
 * Describes one operator of a type, read from a map or created through the Lombok builder or
 * all-args constructor. Lombok generates fluent getters and equality over all four fields.
 */
package com.zoho.yali.core.types.config;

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
public final class TypeOperatorConfig implements Serializable {
    private final Boolean uiVisibility;
    private final String displayName;
    private final String name;
    private final Integer inputValueCount;

    public TypeOperatorConfig(final Map<String, Object> typeOperatorConfig) {
        // Defaults apply only for a non-null map: a missing or null ui-visibility becomes true and
        // a missing input-value-count becomes 1, while a null map leaves every field null.
        if (typeOperatorConfig != null) {
            this.uiVisibility = typeOperatorConfig.get("ui-visibility") != null ? (Boolean) typeOperatorConfig.get("ui-visibility") : true;
            this.displayName = (String) typeOperatorConfig.get("display-name");
            this.name = (String) typeOperatorConfig.get("name");
            this.inputValueCount = typeOperatorConfig.get("input-value-count") != null ? (Integer) typeOperatorConfig.get("input-value-count") : 1;
        } else {
            this.uiVisibility = null;
            this.displayName = null;
            this.name = null;
            this.inputValueCount = null;
        }
    }
}
