/*
 * Declares TaskType as an empty class with no fields or methods.
 */
package com.jaldavia.service.api.user.task;

public class TaskType {
}
