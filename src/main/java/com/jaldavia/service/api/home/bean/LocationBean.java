package com.jaldavia.service.api.home.bean;

import java.io.Serializable;

/**
 * 位置实体类
 *
 */

public class LocationBean implements Serializable {
}
