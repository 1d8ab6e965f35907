// Stand-in for the product's I18N supplier, which DataTypeConfig.SearchConfig names by string.
package com.zoho.yali.core.i18n;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.function.Function;

/**
 * Resolves a message key against the bundle i18n.messages that the application ships
 * (i18n/messages.properties on the class path, default locale). A null key, or a key or bundle
 * that is missing, gives null.
 */
public final class I18NValueSupplier implements Function<String, String> {

  @Override
  public String apply(String key) {
    if (key == null) {
      return null;
    }
    try {
      return ResourceBundle.getBundle("i18n.messages").getString(key);
    } catch (MissingResourceException e) {
      return null;
    }
  }
}
