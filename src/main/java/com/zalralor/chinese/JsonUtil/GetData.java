package com.zalralor.chinese.JsonUtil;

import java.util.List;

/**
 * The translation service's reply, read by Gson: the translated texts.
 */
public class GetData {
    /**
     * Gson leaves this null when the reply has no text field.
     */
    private List<String> text;

    public List<String> getText() {
        return text;
    }
}
