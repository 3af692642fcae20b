/*
 * Base for services; being an ARouter IProvider, each can be created from its route path.
 */
package com.jaldavia.core.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Service基类
 */

public abstract class AbsService implements IProvider {
    protected static String TAG = "AbsService";
}
