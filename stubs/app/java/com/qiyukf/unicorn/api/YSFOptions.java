// Stand-in for QiYu's YSFOptions: the customer-service options handed to Unicorn.init.
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public UICustomization uiCustomization;
}
