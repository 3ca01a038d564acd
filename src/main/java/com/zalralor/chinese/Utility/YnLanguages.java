package com.zalralor.chinese.Utility;

/**
 * Held by Config; no member of it is used yet.
 */
public class YnLanguages {
}
