// Stand-in for the product's module com.zoho.yali.config.base, which no registry serves.
module com.zoho.yali.config.base {
    exports com.zoho.yali.config.base;
}
