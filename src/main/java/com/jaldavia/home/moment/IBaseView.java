/*
 * Empty marker interface that the moment view contracts extend.
 */
package com.jaldavia.home.moment;

public interface IBaseView {
}
