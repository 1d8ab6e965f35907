/*
 * Reads the prefix, suffix and replace sub-maps out of a type's settings map into three nested
 * holders. Any absent entry is replaced by that holder's shared NULL instance, so this constructor
 * never leaves a field null. The parent constructor receives the whole map first. Callers use
 * isNull or isNotNull on each holder to tell whether the entry was given. Equality and hashing
 * combine the parent's result with the three holders, and canEqual keeps comparisons with
 * subclasses such as I18nTypeConfig symmetric.
 */
package com.zoho.yali.core.types.config;

import java.io.Serializable;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

@SuperBuilder
public class RichStringTypeConfig extends DataTypeConfig implements Serializable {

    private final PrefixConfig prefix;
    private final ReplaceConfig replace;
    private final SuffixConfig suffix;

    public RichStringTypeConfig(final Map<String, Object> richStringTypeConfig) {
        super(richStringTypeConfig);
        // Starting from the shared NULL holders means a null map, or a missing or null entry,
        // still leaves a non-null field.
        PrefixConfig prefix = PrefixConfig.NULL;
        SuffixConfig suffix = SuffixConfig.NULL;
        ReplaceConfig replace = ReplaceConfig.NULL;

        if (richStringTypeConfig != null) {
            if (richStringTypeConfig.get("prefix") != null) {
                // The raw Map cast is unchecked, and a value that is not a map throws
                // ClassCastException here.
                prefix = new PrefixConfig((Map) richStringTypeConfig.get("prefix"));
            }
            if (richStringTypeConfig.get("suffix") != null) {
                suffix = new SuffixConfig((Map) richStringTypeConfig.get("suffix"));
            }
            if (richStringTypeConfig.get("replace") != null) {
                replace = new ReplaceConfig((Map) richStringTypeConfig.get("replace"));
            }
        }
        this.prefix = prefix;
        this.replace = replace;
        this.suffix = suffix;
    }

    public PrefixConfig prefix() {
        return prefix;
    }

    public ReplaceConfig replace() {
        return replace;
    }

    public SuffixConfig suffix() {
        return suffix;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RichStringTypeConfig)) return false;
        final RichStringTypeConfig other = (RichStringTypeConfig) o;
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        // The nested holders do not override equals, so these checks compare them by reference,
        // and only the shared NULL holders or the very same instance match.
        if (this.prefix == null ? other.prefix != null : !this.prefix.equals(other.prefix)) return false;
        if (this.replace == null ? other.replace != null : !this.replace.equals(other.replace)) return false;
        if (this.suffix == null ? other.suffix != null : !this.suffix.equals(other.suffix)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof RichStringTypeConfig;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        result = result * PRIME + (this.prefix == null ? 43 : this.prefix.hashCode());
        result = result * PRIME + (this.replace == null ? 43 : this.replace.hashCode());
        result = result * PRIME + (this.suffix == null ? 43 : this.suffix.hashCode());
        return result;
    }

    /**
     * Suffix settings (icon, link, text) read from the suffix sub-map; Lombok adds fluent getters
     * such as icon(), an all-args constructor and a builder.
     */
    @Getter
    @Accessors(fluent = true)
    @AllArgsConstructor
    @Builder
    public static final class SuffixConfig implements Serializable {
        /**
         * This shared empty holder is the outer constructor's default and the marker that isNull
         * tests against.
         */
        public static final SuffixConfig NULL = new SuffixConfig(null);
        private final String icon;
        private final String link;
        private final String text;

        private SuffixConfig(final Map<String, Object> suffixConfig) {
            if (suffixConfig != null) {
                this.icon = (String) suffixConfig.get("icon");
                this.link = (String) suffixConfig.get("link");
                this.text = (String) suffixConfig.get("text");
            } else {
                this.icon = null;
                this.link = null;
                this.text = null;
            }
        }

        /**
         * equals is inherited from Object here, so this is true only for the NULL instance itself,
         * and a holder parsed from an empty map or built with all nulls is not NULL.
         */
        public boolean isNull() {
            return this.equals(NULL);
        }

        public boolean isNotNull() {
            return !this.equals(NULL);
        }
    }

    /**
     * Replace settings with only icon and text, using the same NULL default and reference-based
     * isNull as SuffixConfig.
     */
    @Getter
    @Accessors(fluent = true)
    @AllArgsConstructor
    @Builder
    public static final class ReplaceConfig implements Serializable {
        public static final ReplaceConfig NULL = new ReplaceConfig(null);
        private final String icon;
        private final String text;

        private ReplaceConfig(final Map<String, Object> replaceConfig) {
            if (replaceConfig != null) {
                this.icon = (String) replaceConfig.get("icon");
                this.text = (String) replaceConfig.get("text");
            } else {
                this.icon = null;
                this.text = null;
            }
        }

        public boolean isNull() {
            return this.equals(NULL);
        }

        public boolean isNotNull() {
            return !this.equals(NULL);
        }


    }

    /**
     * Prefix settings mirroring SuffixConfig: icon, link and text come from the prefix sub-map,
     * and a missing key gives null.
     */
    @Getter
    @Accessors(fluent = true)
    @AllArgsConstructor
    @Builder
    public static final class PrefixConfig implements Serializable {

        public static final PrefixConfig NULL = new PrefixConfig(null);
        private final String icon;
        private final String link;
        private final String text;

        private PrefixConfig(final Map<String, Object> prefixConfig) {
            if (prefixConfig != null) {

                this.icon = (String) prefixConfig.get("icon");
                this.link = (String) prefixConfig.get("link");
                this.text = (String) prefixConfig.get("text");
            } else {
                this.icon = null;
                this.link = null;
                this.text = null;
            }
        }

        public boolean isNull() {
            return this.equals(NULL);
        }

        public boolean isNotNull() {
            return !this.equals(NULL);
        }

    }


}
