package com.gy.app.util;

/**
 * Input rules shared by the account screens; the register and forget-password screens check the
 * same rules inline.
 */
public class PasswordValidator {

    /**
     * 手机号: 11 digits starting with 1.
     */
    public static boolean isValidPhone(String phone) {
        // Matches the whole string: a leading 1 plus exactly ten more digits. Spaces, dashes or a
        // "+86" prefix fail.
        return phone != null && phone.matches("^[1]\\d{10}$");
    }

    /**
     * 密码: 8-20 characters with at least one digit and one lowercase letter.
     */
    public static boolean isValidPassword(String password) {
        // Length counts UTF-16 chars. Only one digit and one lowercase letter are required, so
        // uppercase letters and symbols are allowed but not needed.
        return password != null
                && password.length() >= 8 && password.length() <= 20
                && password.matches(".*?[\\d]+.*?")
                && password.matches(".*?[a-z]+.*?");
    }

    /**
     * 邮箱: name@domain.tld
     */
    public static boolean isValidEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");
    }
}
