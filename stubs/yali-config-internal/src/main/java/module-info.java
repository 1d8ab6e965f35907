// Stand-in for the product's module com.zoho.yali.config.internal, which no registry serves. It also
// holds the I18N supplier, unexported: SupplierDataType loads it by name.
module com.zoho.yali.config.internal {
    exports com.zoho.yali.config.internal;
}
