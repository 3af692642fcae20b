/*
 * View contract for the square screen; it declares no methods.
 */
package com.jaldavia.home.square;

public interface ISquareView {
}
