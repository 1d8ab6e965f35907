/*
 * Checks that DataTypeConfig and its subclasses read a hyphen-keyed settings map into typed values
 * and nested configs, that builders and map constructors agree, and that the results compare by
 * value and survive Java serialization. Unknown nested names resolve to shared NULL objects, while
 * values of the wrong Java type fail with ClassCastException instead of being converted.
 */
package com.zoho.yali.core.types.config.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zoho.yali.config.internal.SupplierDataType;
import com.zoho.yali.core.types.config.CurrencyTypeConfig;
import com.zoho.yali.core.types.config.DataTypeConfig;
import com.zoho.yali.core.types.config.DataTypeConfig.PossibleValuesConfig;
import com.zoho.yali.core.types.config.DataTypeConfig.SearchConfig;
import com.zoho.yali.core.types.config.NumberTypeConfig;
import com.zoho.yali.core.types.config.TypeOperatorConfig;
import com.zoho.yali.core.types.config.uicontrol.FormatConfig;
import com.zoho.yali.core.types.config.uicontrol.ModeConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

class DataTypeConfigTest {

  /**
   * The edit mode holds a transformer of its own and a long format with a different one, so the
   * uicontrol test can tell the two levels apart; the search keys must resolve to the texts
   * asserted in searchTextsComeFromTheSupplier.
   */
  private static Map<String, Object> currency() {
    return Map.of(
        "name", "price",
        "scale", 2,
        "conditional-operators", List.of(Map.of("name", "eq"), Map.of("name", "between", "input-value-count", 2)),
        "possible-values", Map.of("fixed", List.of(5, 10)),
        "search", Map.of("error-message", "price.search.error", "input-format", "price.search.format"),
        "uicontrol", Map.of("mode", Map.of("edit", Map.of(
            "transformer", "money",
            "format", Map.of("long", Map.of("transformer", "grouped", "theme", "dark", "writer", "html"))))));
  }

  @Test
  void sharedSettings() {
    DataTypeConfig config = new DataTypeConfig(Map.of("name", "price", "default-operator", "eq",
        "default-text", "none", "static-text", "EUR"));
    assertEquals("price", config.name());
    assertEquals("eq", config.defaultOperator());
    assertEquals("none", config.defaultText());
    assertEquals("EUR", config.staticText());
    assertTrue(config.isNotNull());
    assertTrue(DataTypeConfig.NULL.isNull());
    // An empty map gives a config equal to DataTypeConfig.NULL.
    assertEquals(DataTypeConfig.NULL, new DataTypeConfig(Map.of()));
  }

  @Test
  void conditionalOperators() {
    List<TypeOperatorConfig> operators = new DataTypeConfig(Map.of("conditional-operators", List.of(
        Map.of("name", "eq", "display-name", "equals"),
        Map.of("name", "between", "ui-visibility", false, "input-value-count", 2)))).conditionalOperators();
    // The expected values show the defaults: an operator without ui-visibility is visible, one
    // without input-value-count takes 1 value, and a missing display-name stays null. The
    // constructor order is visibility, display name, name, count.
    assertEquals(List.of(new TypeOperatorConfig(true, "equals", "eq", 1), new TypeOperatorConfig(false, null, "between", 2)),
        operators);
  }

  @Test
  void possibleValues() {
    PossibleValuesConfig fromMap = new DataTypeConfig(Map.of("possible-values",
        Map.of("fixed", List.of(5, 10), "provider", "amounts"))).possibleValues();
    assertEquals(List.of(5, 10), fromMap.fixed());
    assertEquals("amounts", fromMap.provider());
    PossibleValuesConfig built = PossibleValuesConfig.builder().fixed(List.of(5, 10)).provider("amounts").build();
    // A map and a builder with the same fixed list and provider give equal configs.
    assertEquals(fromMap, built);
    assertEquals(built, DataTypeConfig.builder().possibleValues(built).build().possibleValues());
    // A builder given nothing builds a config that reports isNull.
    assertTrue(PossibleValuesConfig.builder().build().isNull());
  }

  /**
   * SupplierDataType receives only this class's name, so the class is found and created from that
   * name; it maps "late" to "LATE!" and leaves a null key null.
   */
  public static final class Shout implements Function<String, String> {
    @Override
    public String apply(String key) {
      return key == null ? null : key.toUpperCase() + "!";
    }
  }

  @Test
  void searchTextsComeFromTheSupplier() {
    SearchConfig search = new DataTypeConfig(currency()).search();
    assertEquals("Enter a valid price", search.errorMessage());
    assertEquals("0.00", search.inputFormat());
    // A key the supplier cannot resolve gives null, not the key itself.
    assertNull(new SearchConfig(Map.of("error-message", "no.such.key")).errorMessage());
    // The builder takes a SupplierDataType directly, so the text can come from any such Function;
    // its default here is null.
    SearchConfig own = SearchConfig.builder().errorMessage(new SupplierDataType<>("late", Shout.class.getName(), null)).build();
    assertEquals("LATE!", own.errorMessage());
  }

  @Test
  void uicontrolModesAndFormats() {
    DataTypeConfig config = new DataTypeConfig(currency());
    ModeConfig edit = config.uicontrol().mode("edit");
    assertEquals("money", edit.transformer());
    FormatConfig format = edit.format("long");
    assertEquals(List.of("grouped", "dark", "html"), List.of(format.transformer(), format.theme(), format.writer()));
    // Missing names at either level return the shared NULL instances, even when a NULL mode is
    // asked for a format, and a config with no uicontrol section still returns a uicontrol whose
    // modes are NULL.
    assertSame(ModeConfig.NULL, config.uicontrol().mode("view"));
    assertSame(FormatConfig.NULL, edit.format("short"));
    assertSame(FormatConfig.NULL, config.uicontrol().mode("view").format("long"));
    assertSame(ModeConfig.NULL, new DataTypeConfig(Map.of("name", "n")).uicontrol().mode("edit"));
  }

  @Test
  void builderSetsOnlyWhatItIsGiven() {
    CurrencyTypeConfig config = CurrencyTypeConfig.builder().name("price").scale(2).currencyCode("EUR").build();
    assertEquals("price", config.name());
    assertEquals(2, config.scale());
    assertEquals("EUR", config.currencyCode());
    // Unlike the map constructor, which gives a uicontrol even when the section is absent, the
    // builder leaves every nested config it was not given as null.
    assertNull(config.conditionalOperators());
    assertNull(config.search());
    assertNull(config.uicontrol());
  }

  @Test
  void survivesSerialization() throws Exception {
    CurrencyTypeConfig config = new CurrencyTypeConfig(currency());
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(config);
    }
    Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    // The copy read back must equal the original and must not have turned into a NULL config.
    assertEquals(config, copy);
    assertFalse(((CurrencyTypeConfig) copy).isNull());
  }

  @Test
  void valuesOfTheWrongTypeAreRefused() {
    // A number given as a string, a search section given as a string and modes given as a list are
    // all refused by cast, not converted.
    assertThrows(ClassCastException.class, () -> new NumberTypeConfig(Map.of("precision", "2")));
    assertThrows(ClassCastException.class, () -> new DataTypeConfig(Map.of("search", "price.search.error")));
    assertThrows(ClassCastException.class, () -> new DataTypeConfig(Map.of("uicontrol", Map.of("mode", List.of()))));
  }
}
