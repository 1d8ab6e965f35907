/**
 * Publishes the config packages, needing Lombok only at compile time plus two config modules.
 */
module com.zoho.yali.core.types.config {
    requires static lombok;
    requires com.zoho.yali.config.base;
    requires com.zoho.yali.config.internal;

    exports com.zoho.yali.core.types.config.experimental;
    exports com.zoho.yali.core.types.config.uicontrol;
    exports com.zoho.yali.core.types.config;
}
