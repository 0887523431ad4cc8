// Stand-in for QiYu's YSFUserInfo: the visitor's id and its JSON details.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
