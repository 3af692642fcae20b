/*
 * Declares a group core type that adds nothing to IBaseCore.
 */
package com.pelridor.xchat_core.im.group;

import com.pelridor.xchat_framework.coremanager.IBaseCore;

public interface IIMGroupCore extends IBaseCore {

}
