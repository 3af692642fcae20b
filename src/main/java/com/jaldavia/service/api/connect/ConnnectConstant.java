package com.jaldavia.service.api.connect;

/**
 * Declares no constants.
 */
public class ConnnectConstant {
}
