package com.jaldavia.mobile_gm.ui.common.permission;

/**
 * The app module's name for the runtime permission helper of com.jaldavia.ui.
 */
public class EasyPermissions extends com.jaldavia.ui.permission.EasyPermissions {
}
