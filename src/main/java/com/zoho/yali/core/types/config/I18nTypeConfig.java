/*
 * Reads the i18n type settings from a key-value map: the parent constructor takes the shared
 * prefix, suffix and replace entries, and this class adds a hit limit and a minimum input length
 * with defaults. Equality and hashing extend the parent's, with canEqual so that a parent instance
 * never equals one of this class.
 */
package com.zoho.yali.core.types.config;

import java.util.Map;
import java.util.Optional;

public class I18nTypeConfig extends RichStringTypeConfig {



    private final Integer topNHits;
    private final Integer minInputLength;

    public I18nTypeConfig(final Map<String, Object> i18nTypeConfig) {
        super(i18nTypeConfig);
        // Defaults apply only when a map is given, and a null map leaves both fields null; a value
        // of another type makes the cast throw ClassCastException.
        if (i18nTypeConfig != null) {
            this.topNHits = Optional.ofNullable((Integer) i18nTypeConfig.get("top-n-hits")).orElse(Integer.MAX_VALUE);
            this.minInputLength = Optional.ofNullable((Integer) i18nTypeConfig.get("min-input-length")).orElse(3);
        } else {
            this.topNHits = null;
            this.minInputLength = null;
        }
    }

    public Integer topNHits() {
        return topNHits;
    }

    public Integer minInputLength() {
        return minInputLength;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof I18nTypeConfig)) return false;
        final I18nTypeConfig other = (I18nTypeConfig) o;
        // Asking the other object keeps equality symmetric, so a plain RichStringTypeConfig and
        // this class compare false from either side.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        if (this.topNHits == null ? other.topNHits != null : !this.topNHits.equals(other.topNHits)) return false;
        if (this.minInputLength == null ? other.minInputLength != null : !this.minInputLength.equals(other.minInputLength))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof I18nTypeConfig;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        // Null fields hash as 43, so with parent hash h, topNHits 10 and minInputLength 3 the
        // result is (h*59+10)*59+3.
        result = result * PRIME + (this.topNHits == null ? 43 : this.topNHits.hashCode());
        result = result * PRIME + (this.minInputLength == null ? 43 : this.minInputLength.hashCode());
        return result;
    }



}
