/*
 * Holds the translation request base address, which ends in a key parameter, and the API key
 * string meant to follow it.
 */
package com.zalralor.chinese.ConstantUtil;

public class Constant {

    public static class ServerUrl {
        public static String BASE_URL = "https://translate.yandex.net/api/v1.5/tr.json/translate?key=";
    }

    public static class Credentials {
        public static String YANDEX_API_KEY = "YOUR_YANDEX_API_KEY";
    }

}
