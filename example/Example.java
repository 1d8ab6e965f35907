/*
 * Builds a currency field's settings as nested maps with hyphenated keys, reads them into a
 * CurrencyTypeConfig and prints what its accessors give back, ending with the format picked by
 * mode and format name.
 */
import com.zoho.yali.core.types.config.CurrencyTypeConfig;
import com.zoho.yali.core.types.config.uicontrol.FormatConfig;

import java.util.List;
import java.util.Map;

/** Turns a currency field's settings, as an application holds them, into a CurrencyTypeConfig. */
public class Example {
  public static void main(String[] args) {
    Map<String, Object> settings = Map.of(
        "name", "price",
        "default-operator", "eq",
        "scale", 2,
        "currency-code", "EUR",
        "conditional-operators", List.of(
            Map.of("name", "eq", "display-name", "equals"),
            Map.of("name", "between", "display-name", "between", "input-value-count", 2)),
        "possible-values", Map.of("fixed", List.of(5, 10, 20)),
        "search", Map.of("error-message", "price.search.error", "input-format", "price.search.format"),
        "uicontrol", Map.of("mode", Map.of("edit", Map.of(
            "format", Map.of("long", Map.of("transformer", "grouping", "theme", "light", "writer", "text"))))));

    CurrencyTypeConfig config = new CurrencyTypeConfig(settings);
    System.out.println("name: " + config.name() + ", default operator: " + config.defaultOperator());
    System.out.println("scale: " + config.scale() + ", currency code: " + config.currencyCode());
    // Operators take defaults for what they leave out: eq has neither input-value-count nor
    // ui-visibility, so it prints values: 1, visible: true.
    config.conditionalOperators().forEach(operator -> System.out.println("operator: " + operator.name()
        + " (" + operator.displayName() + ", values: " + operator.inputValueCount() + ", visible: " + operator.uiVisibility() + ")"));
    System.out.println("possible values: " + config.possibleValues().fixed());
    // Per DataTypeConfigTest, the search texts print as a supplier looks them up from these keys,
    // not as the keys.
    System.out.println("search error message: " + config.search().errorMessage());
    System.out.println("search input format: " + config.search().inputFormat());
    // A mode or format name that is not configured yields ModeConfig.NULL or FormatConfig.NULL
    // instead of null, so this chain also holds for missing names.
    FormatConfig format = config.uicontrol().mode("edit").format("long");
    System.out.println("edit/long format: transformer " + format.transformer() + ", theme " + format.theme()
        + ", writer " + format.writer());
  }
}
