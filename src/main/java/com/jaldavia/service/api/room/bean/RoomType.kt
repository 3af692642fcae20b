/*
 * Read-only triple whose pic is typed Any, so callers must check or cast it.
 */
package com.jaldavia.service.api.room.bean

import com.dalvenix.core.util.DontProguardClass

@DontProguardClass
data class RoomType(val name: String, val pic: Any, val roomType: Int)
