/*
 * Turns a nested config map into an immutable description of a data type: conditional operators,
 * UI control, search and possible-values settings, plus a few text fields. Each nested section is
 * parsed by its own constructor. A missing section is replaced by that section's shared NULL
 * instance, so the map constructor never leaves those fields null. Subclasses pass the same map
 * here first, then read their own keys.
 */
package com.zoho.yali.core.types.config;

import com.zoho.yali.config.internal.SupplierDataType;
import com.zoho.yali.core.types.config.uicontrol.TypeUicontrolConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.experimental.Accessors;
import lombok.experimental.SuperBuilder;

@Getter
@Accessors(fluent = true)
@EqualsAndHashCode
@SuperBuilder
public class DataTypeConfig implements Serializable {
  public static final DataTypeConfig NULL = new DataTypeConfig((Map<String, Object>) null);

  protected final TypeUicontrolConfig uicontrol;
  protected final String defaultOperator;
  protected final String defaultText;
  protected final String staticText;
  protected final List<TypeOperatorConfig> conditionalOperators;
  protected final PossibleValuesConfig possibleValues;
  protected final String name;
  protected final SearchConfig search;

  public DataTypeConfig(Map<String, Object> dataTypeConfig) {
    List<TypeOperatorConfig> conditionalOperators;
    // Nested sections start as their NULL sentinels and are replaced only when the map holds that
    // key, so each final field is assigned exactly once after both branches.
    TypeUicontrolConfig uicontrol = TypeUicontrolConfig.NULL;
    SearchConfig searchConfig = SearchConfig.NULL;
    PossibleValuesConfig possibleValues = PossibleValuesConfig.NULL;

    if (dataTypeConfig == null) {
      conditionalOperators = Collections.emptyList();
      this.name = null;
      this.defaultOperator = null;
      this.defaultText = null;
      this.staticText = null;
    } else {
      if (dataTypeConfig.get("conditional-operators") == null) {
        conditionalOperators = Collections.emptyList();
      } else {
        conditionalOperators = new ArrayList<>();
        // The value must be a list of maps. Each map becomes one TypeOperatorConfig in the same
        // order, and any other shape throws ClassCastException.
        for (Map<String, Object> typeOperatorConfig : (List<Map<String, Object>>) dataTypeConfig.get("conditional-operators")) {
          conditionalOperators.add(new TypeOperatorConfig(typeOperatorConfig));
        }
      }

      if (dataTypeConfig.get("uicontrol") != null) {
        uicontrol = new TypeUicontrolConfig((Map<String, Object>) dataTypeConfig.get("uicontrol"));
      }

      if (dataTypeConfig.get("search") != null) {
        searchConfig = new SearchConfig((Map<String, Object>) dataTypeConfig.get("search"));
      }

      if (dataTypeConfig.get("possible-values") != null) {
        possibleValues = new PossibleValuesConfig((Map<String, Object>) dataTypeConfig.get("possible-values"));
      }
      this.name = (String) dataTypeConfig.get("name");
      this.defaultOperator = (String) dataTypeConfig.get("default-operator");
      this.defaultText = (String) dataTypeConfig.get("default-text");
      this.staticText = (String) dataTypeConfig.get("static-text");
    }
    this.conditionalOperators = conditionalOperators;
    this.uicontrol = uicontrol;
    this.search = searchConfig;
    this.possibleValues = possibleValues;
  }

  /**
   * Relies on Lombok's field-wise equals, so an instance built from a null map, or from a map with
   * none of the keys, matches NULL. A subclass instance never does, because its own equals first
   * requires the other object to be the same subclass.
   */
  public boolean isNull() {
    return this.equals(NULL);
  }

  public boolean isNotNull() {
    return !this.equals(NULL);
  }

  @Getter
  @Accessors(fluent = true)
  @EqualsAndHashCode
  public static final class PossibleValuesConfig implements Serializable {
    public static final PossibleValuesConfig NULL = new PossibleValuesConfig(null);
    /**
     * Holds the map's list object itself, not a copy, so later changes to that list show through.
     */
    private final List<Object> fixed;
    private final String provider;

    public PossibleValuesConfig(Map<String, Object> possibleValuesConfig) {
      List<Object> fixed;
      if (possibleValuesConfig == null) {
        fixed = Collections.emptyList();
        this.provider = null;
      } else {
        // A missing or null "fixed" entry becomes an empty list, so callers can iterate without a
        // null check.
        if (possibleValuesConfig.get("fixed") == null) {
          fixed = Collections.emptyList();
        } else {
          fixed = (List<Object>) possibleValuesConfig.get("fixed");
        }
        this.provider = (String) possibleValuesConfig.get("provider");
      }
      this.fixed = fixed;
    }

    /**
     * Written by hand in place of Lombok's builder. The builder's constructor is package-private,
     * so this is the public entry point.
     */
    public static PossibleValuesConfigBuilder builder() {
      return new PossibleValuesConfigBuilder();
    }

    public boolean isNull() {
      return this.equals(NULL);
    }

    public boolean isNotNull() {
      return !this.equals(NULL);
    }
  }

  @EqualsAndHashCode
  public static final class SearchConfig implements Serializable {
    public static final SearchConfig NULL = new SearchConfig(null);
    @Builder
    public SearchConfig(SupplierDataType<String, String> errorMessage, SupplierDataType<String, String> inputFormat) {
      this.errorMessage = errorMessage;
      this.inputFormat = inputFormat;
    }

    private final SupplierDataType<String, String> errorMessage;
    private final SupplierDataType<String, String> inputFormat;

    /**
     * Each string, possibly null, is wrapped in a SupplierDataType together with the supplier
     * class name and a null third argument. A null map wraps two nulls, so even the empty case
     * holds non-null wrappers.
     */
    public SearchConfig(Map<String, Object> searchConfig) {
      if (searchConfig != null) {
        this.errorMessage = new SupplierDataType<>((String) searchConfig.get("error-message"), "com.zoho.yali.core.i18n.I18NValueSupplier", null);
        this.inputFormat = new SupplierDataType<>((String) searchConfig.get("input-format"), "com.zoho.yali.core.i18n.I18NValueSupplier", null);
      } else {
        this.errorMessage = new SupplierDataType<>(null, "com.zoho.yali.core.i18n.I18NValueSupplier", null);
        this.inputFormat = new SupplierDataType<>(null, "com.zoho.yali.core.i18n.I18NValueSupplier", null);
      }
    }

    public boolean isNull() {
      return this.equals(NULL);
    }

    public boolean isNotNull() {
      return !this.equals(NULL);
    }

    /**
     * Returns what getSuppliedValue yields for the stored wrapper, not the wrapper itself; the
     * field and this accessor share one name.
     */
    public String errorMessage() {
      return errorMessage.getSuppliedValue();
    }

    public String inputFormat() {
      return inputFormat.getSuppliedValue();
    }
  }

  public static class PossibleValuesConfigBuilder {
    PossibleValuesConfigBuilder() {
    }

    private List<Object> fixed;
    private String provider;

    public PossibleValuesConfigBuilder fixed(List<Object> fixed) {
      this.fixed = fixed;
      return this;
    }

    public PossibleValuesConfigBuilder provider(String provider) {
      this.provider = provider;
      return this;
    }

    /**
     * Goes through the map constructor, so an unset or null fixed list becomes empty. For example,
     * fixed(null).provider("p") builds an empty fixed list with provider "p".
     */
    public PossibleValuesConfig build() {
      Map<String, Object> possibleValuesConfigMap = new HashMap<>();
      possibleValuesConfigMap.put("fixed", this.fixed);
      possibleValuesConfigMap.put("provider", this.provider);
      return new PossibleValuesConfig(possibleValuesConfigMap);
    }

    @Override
    public String toString() {
      return "DataTypeConfig.PossibleValuesConfig.PossibleValuesConfigBuilder(fixed=" + this.fixed + ", provider=" + this.provider + ")";
    }
  }
}
