/*
 * Holds number settings read from a map, a precision and a rounding mode, on top of what the
 * parent constructor reads. Equality and hashing are value-based and chain to the parent, and
 * Lombok's @SuperBuilder also generates a builder.
 */
package com.zoho.yali.core.types.config;

import java.io.Serializable;
import java.util.Map;

import lombok.experimental.SuperBuilder;

@SuperBuilder
public final class NumberTypeConfig extends DataTypeConfig implements Serializable {
    private final Integer precision;
    private final String roundingMode;

    public NumberTypeConfig(final Map<String, Object> numberTypeConfig) {
        super(numberTypeConfig);
        // No defaults here: a missing key or a null map yields null, and a value of the wrong type
        // makes the cast throw ClassCastException.
        if (numberTypeConfig != null) {
            this.precision = (Integer) numberTypeConfig.get("precision");
            this.roundingMode = (String) numberTypeConfig.get("rounding-mode");
        } else {
            this.precision = null;
            this.roundingMode = null;
        }
    }

    public Integer precision() {
        return precision;
    }

    public String roundingMode() {
        return roundingMode;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof NumberTypeConfig)) return false;
        final NumberTypeConfig other = (NumberTypeConfig) o;
        // Both the other object's canEqual and the parent's equals must agree before the two local
        // fields are compared.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        if (this.precision == null ? other.precision != null : !this.precision.equals(other.precision)) return false;
        if (this.roundingMode == null ? other.roundingMode != null : !this.roundingMode.equals(other.roundingMode))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof NumberTypeConfig;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        // Each step multiplies by 59 and adds the field hash, or 43 for null, so precision 2 with
        // parent hash h gives h*59+2 before the rounding mode is mixed in.
        result = result * PRIME + (this.precision == null ? 43 : this.precision.hashCode());
        result = result * PRIME + (this.roundingMode == null ? 43 : this.roundingMode.hashCode());
        return result;
    }
}
