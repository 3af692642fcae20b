/*
 * Namespace for square-related events; OnSquareMessage has no fields, so a receiver learns only
 * that one was posted.
 */
package com.jaldavia.service.api.square;

public class SquareEvent {
    public static class OnSquareMessage {
    }
}
