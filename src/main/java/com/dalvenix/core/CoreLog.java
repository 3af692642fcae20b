/*
 * Plain static holders with no initializer, so both stay null until assigned.
 */
package com.dalvenix.core;

import android.content.Context;

/**
 * 日志与文件存储使用的应用上下文和根目录名，启动时由 Application 设置
 */
public class CoreLog {

    public static Context context;

    public static String rootDirName;
}
