/*
 * Builds a text-block type config from a raw key/value map. RichStringTypeConfig handles the
 * inherited settings, then the optional "typo-tolerance-search" sub-map becomes a nested
 * TypoToleranceSearchConfig holding an enabled flag and a minimum input length. When the section
 * is absent, the field holds the shared NULL sentinel, which isNull() detects.
 */
package com.zoho.yali.core.types.config.experimental;

import com.zoho.yali.core.types.config.RichStringTypeConfig;

import java.io.Serializable;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

@SuperBuilder()
@EqualsAndHashCode(callSuper = true)
@Getter
@Accessors(fluent = true)
public class TextBlockTypeConfig extends RichStringTypeConfig implements Serializable {

    private final TypoToleranceSearchConfig typoToleranceSearchConfig;

    public TextBlockTypeConfig(final Map<String, Object> textBlockTypeConfig) {
        super(textBlockTypeConfig);
        TypoToleranceSearchConfig typoToleranceSearch = TypoToleranceSearchConfig.NULL;
        // A null map or a null section value keeps the sentinel; a value that is not a Map makes
        // the cast throw ClassCastException.
        if (textBlockTypeConfig != null && textBlockTypeConfig.get("typo-tolerance-search") != null) {
            typoToleranceSearch = new TypoToleranceSearchConfig((Map<String, Object>) textBlockTypeConfig.get("typo-tolerance-search"));
        }
        this.typoToleranceSearchConfig = typoToleranceSearch;
    }

    @Builder
    @Getter
    @Accessors(fluent = true)
    @AllArgsConstructor
    public static final class TypoToleranceSearchConfig implements Serializable{
        // Sentinel for a missing "typo-tolerance-search" section
        public static final TypoToleranceSearchConfig NULL = new TypoToleranceSearchConfig(null);

        /**
         * "enabled" must be a Boolean and "min-input-length" an Integer, or the cast throws
         * ClassCastException; missing keys stay null and get no default.
         */
        private TypoToleranceSearchConfig(final Map<String, Object> typoToleranceSearchConfig) {
            if (typoToleranceSearchConfig != null) {
                this.enabled = (Boolean) typoToleranceSearchConfig.get("enabled");
                this.minInputLength = (Integer) typoToleranceSearchConfig.get("min-input-length");
            } else {
                this.enabled = null;
                this.minInputLength = null;
            }
        }

        private final Boolean enabled;
        private final Integer minInputLength;

        /**
         * With no equals override this compares by identity, so only the NULL instance itself
         * reports null; a section present with no keys yields a distinct instance that reports
         * not-null.
         */
        public boolean isNull() {
            return this.equals(NULL);
        }

        public boolean isNotNull() {
            return !isNull();
        }

    }
}
