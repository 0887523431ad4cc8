package com.gy.app.bean;

/**
 * 评价图片上传返回（与资质图片上传返回同为 url、code）
 */
public class AddEvaluateImageBean extends UpImageBean {
}
