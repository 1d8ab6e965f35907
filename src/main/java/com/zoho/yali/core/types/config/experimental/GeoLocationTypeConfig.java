/*
 * Builds a geo-location data type config from a raw key/value map. The base DataTypeConfig reads
 * the inherited settings, then the optional "geo-location" sub-map becomes a nested GeoTypeConfig
 * of four string fields. When the section is absent, the field holds the shared NULL sentinel
 * rather than a null reference, so callers test isNull() instead of checking for null.
 */
package com.zoho.yali.core.types.config.experimental;

import com.zoho.yali.core.types.config.DataTypeConfig;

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
public class GeoLocationTypeConfig extends DataTypeConfig {

    private final GeoTypeConfig geoTypeConfig;

    public GeoLocationTypeConfig(Map<String, Object> geoLocationTypeConfig) {
        super(geoLocationTypeConfig);
        GeoTypeConfig geoTypeConfig = GeoTypeConfig.NULL;
        // A null map or a null "geo-location" value keeps the sentinel; a value that is not a Map
        // makes the cast throw ClassCastException.
        if (geoLocationTypeConfig != null && geoLocationTypeConfig.get("geo-location") != null) {
            geoTypeConfig = new GeoTypeConfig((Map<String, Object>) geoLocationTypeConfig.get("geo-location"));
        }
        this.geoTypeConfig = geoTypeConfig;
    }

    @Getter
    @Accessors(fluent = true)
    @EqualsAndHashCode
    @AllArgsConstructor
    @Builder
    public static final class GeoTypeConfig implements Serializable {

        // Sentinel for a missing "geo-location" section
        public static final GeoTypeConfig NULL = new GeoTypeConfig(null);

        private String format;
        private String type;
        private String latitude;
        private String longitude;

        /**
         * Each present value must be a String or the cast throws ClassCastException; keys that are
         * absent leave their field null.
         */
        private GeoTypeConfig(Map<String, Object> geoConfig) {
            if (geoConfig != null) {
                this.format = (String) geoConfig.get("format");
                this.type = (String) geoConfig.get("type");
                this.latitude = (String) geoConfig.get("latitude");
                this.longitude = (String) geoConfig.get("longitude");
            } else {
                this.format = null;
                this.type = null;
                this.latitude = null;
                this.longitude = null;
            }
        }

        /**
         * Equality is Lombok's field-wise equals, so any instance whose four fields are all null
         * counts as null, for example a "geo-location" map holding none of the four keys.
         */
        public boolean isNull() {
            return this.equals(NULL);
        }

        public boolean isNotNull() {
            return !this.equals(NULL);
        }

    }
}
