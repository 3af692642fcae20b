/*
 * The interface constant tag is filled once, when the interface is initialized, by the static
 * initTag method.
 */
package com.jaldavia.service.api.user;

public interface IUserBaseCtrl {
    String tag = initTag();

    static String initTag() {
        return "IUserBaseCtrl";
    }

}
