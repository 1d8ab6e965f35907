/*
 * Checks the settings each type-specific config reads from its map: number precision and rounding,
 * date patterns and time zone, currency code and provider, rich string sections, I18n search
 * limits with their defaults, and the experimental text block and geo location sections. Absent
 * sections come back as NULL objects rather than null, and equality depends on shared settings as
 * well as type-specific ones.
 */
package com.zoho.yali.core.types.config.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zoho.yali.core.types.config.CurrencyTypeConfig;
import com.zoho.yali.core.types.config.DateTypeConfig;
import com.zoho.yali.core.types.config.I18nTypeConfig;
import com.zoho.yali.core.types.config.NumberTypeConfig;
import com.zoho.yali.core.types.config.RichStringTypeConfig;
import com.zoho.yali.core.types.config.experimental.GeoLocationTypeConfig;
import com.zoho.yali.core.types.config.experimental.GeoLocationTypeConfig.GeoTypeConfig;
import com.zoho.yali.core.types.config.experimental.TextBlockTypeConfig;
import com.zoho.yali.core.types.config.experimental.TextBlockTypeConfig.TypoToleranceSearchConfig;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class TypeConfigsTest {

  @Test
  void number() {
    NumberTypeConfig config = new NumberTypeConfig(Map.of("precision", 4, "rounding-mode", "HALF_UP"));
    assertEquals(4, config.precision());
    // The rounding mode comes back as the string given, not as an enum.
    assertEquals("HALF_UP", config.roundingMode());
  }

  @Test
  void date() {
    DateTypeConfig config = new DateTypeConfig(Map.of("render-pattern", "dd MMM yyyy",
        "string-type-parse-pattern", "yyyy-MM-dd", "data-timezone", "UTC"));
    // The two patterns and the time zone come back unchanged as strings.
    assertEquals(List.of("dd MMM yyyy", "yyyy-MM-dd", "UTC"),
        List.of(config.renderPattern(), config.stringTypeParsePattern(), config.dataTimezone()));
  }

  @Test
  void currencyWithSharedSettings() {
    CurrencyTypeConfig config = new CurrencyTypeConfig(Map.of("name", "price", "scale", 2,
        "currency-code", "EUR", "currency-code-provider", "org-currency"));
    assertEquals("price", config.name());
    assertEquals(2, config.scale());
    assertEquals("EUR", config.currencyCode());
    assertEquals("org-currency", config.currencyCodeProvider());
    // The two configs differ only in the shared name, so equality takes the DataTypeConfig
    // settings into account too.
    assertNotEquals(config, new CurrencyTypeConfig(Map.of("name", "cost", "scale", 2,
        "currency-code", "EUR", "currency-code-provider", "org-currency")));
  }

  @Test
  void richStringSections() {
    RichStringTypeConfig config = new RichStringTypeConfig(Map.of(
        "prefix", Map.of("icon", "coin", "link", "/rates", "text", "from"),
        "replace", Map.of("icon", "dash", "text", "n/a")));
    assertEquals(List.of("coin", "/rates", "from"),
        List.of(config.prefix().icon(), config.prefix().link(), config.prefix().text()));
    assertEquals("n/a", config.replace().text());
    assertTrue(config.prefix().isNotNull());
    // An absent section returns the shared SuffixConfig.NULL, and a config with only a suffix
    // reports its prefix as isNull.
    assertSame(RichStringTypeConfig.SuffixConfig.NULL, config.suffix());
    RichStringTypeConfig suffixOnly = new RichStringTypeConfig(Map.of("suffix", Map.of("text", "only")));
    assertEquals("only", suffixOnly.suffix().text());
    assertTrue(suffixOnly.prefix().isNull());
  }

  @Test
  void richStringSectionsCompareByIdentity() {
    assertEquals(new RichStringTypeConfig(Map.of("name", "note")), new RichStringTypeConfig(Map.of("name", "note")));
    // Configs with equal names compare equal, but two prefix sections read separately from
    // identical maps make them unequal, so section objects are compared by identity.
    assertNotEquals(new RichStringTypeConfig(Map.of("prefix", Map.of("text", "from"))),
        new RichStringTypeConfig(Map.of("prefix", Map.of("text", "from"))));
  }

  @Test
  void i18nDefaults() {
    I18nTypeConfig empty = new I18nTypeConfig(Map.of());
    // An empty map falls back to defaults: topNHits is Integer.MAX_VALUE and minInputLength is 3,
    // while a given top-n-hits of 5 replaces the default.
    assertEquals(Integer.MAX_VALUE, empty.topNHits());
    assertEquals(3, empty.minInputLength());
    assertEquals(5, new I18nTypeConfig(Map.of("top-n-hits", 5)).topNHits());
    I18nTypeConfig fromNull = new I18nTypeConfig(null);
    // A null map skips the defaults and leaves both limits null, so that config is not equal to
    // the empty-map one.
    assertNull(fromNull.topNHits());
    assertNull(fromNull.minInputLength());
    assertNotEquals(empty, fromNull);
  }

  @Test
  void textBlockTypoToleranceSearch() {
    // The section's enabled flag and minimum input length are read from the nested map; without
    // the section the config reports isNull.
    TypoToleranceSearchConfig search = new TextBlockTypeConfig(Map.of("typo-tolerance-search",
        Map.of("enabled", true, "min-input-length", 4))).typoToleranceSearchConfig();
    assertTrue(search.enabled());
    assertEquals(4, search.minInputLength());
    assertFalse(search.isNull());
    assertTrue(new TextBlockTypeConfig(Map.of()).typoToleranceSearchConfig().isNull());
  }

  @Test
  void geoLocation() {
    GeoTypeConfig geo = new GeoLocationTypeConfig(Map.of("geo-location", Map.of("format", "decimal",
        "type", "point", "latitude", "lat", "longitude", "lng"))).geoTypeConfig();
    assertEquals(List.of("decimal", "point", "lat", "lng"), List.of(geo.format(), geo.type(), geo.latitude(), geo.longitude()));
    // Without a geo-location section, the shared GeoTypeConfig.NULL is returned.
    assertSame(GeoTypeConfig.NULL, new GeoLocationTypeConfig(Map.of()).geoTypeConfig());
  }
}
