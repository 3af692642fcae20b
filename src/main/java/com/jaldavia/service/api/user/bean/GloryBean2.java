/*
 * Wraps the homepage gift wall as a list of UsersGiftWall entries, returned as set with no copy or
 * null check.
 */
package com.jaldavia.service.api.user.bean;

import com.dalvenix.core.util.DontProguardClass;
import java.util.List;

/**
 * 个人主页的礼物墙
 */
@DontProguardClass
public class GloryBean2 {

    private List<UsersGiftWall> usersGiftWalls;

    public List<UsersGiftWall> getUsersGiftWalls() {
        return usersGiftWalls;
    }

    public void setUsersGiftWalls(List<UsersGiftWall> usersGiftWalls) {
        this.usersGiftWalls = usersGiftWalls;
    }
}
