/*
 * Declares an empty public class in the core package with no members.
 */
package com.app.hubert.guide.core;

public class Builder {
}
