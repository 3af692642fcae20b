/*
 * Base for voice engine settings; subclasses supply the engine's app ID.
 */
package com.jaldavia.service.impl.live.constant;

/**
 * 语音引擎的接入配置
 */
public abstract class ConstantBase {

    public abstract String getAppId();
}
