package com.jaldavia.service.impl;

public final class BuildConfig {
}
