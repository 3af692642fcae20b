package com.jaldavia.user.main;

/**
 * 个人信息
 */

public interface IUserView{

}
