/*
 * Builds text such as "Point{x=1, y=2}" from the object's simple class name and the fields added
 * in call order, and offers a null-safe equality check. A Builder is created through of(), filled
 * by chained addField calls, and rendered by toString.
 */
package com.coloros.ocs.base.util;

import java.util.ArrayList;
import java.util.List;

public final class ToStringHelper {

  public static Builder of(Object o) {
    return new Builder(o);
  }

  public static boolean equal(Object a, Object b) {
    // Two nulls count as equal. Otherwise the result is a.equals(b), which is never called when a
    // is null.
    return a == b || a != null && a.equals(b);
  }

  public static final class Builder {

    private Object value;
    private List<String> entries;

    public Builder(Object o) {
      // Rejects null up front because toString needs the object's class.
      if (o == null) {
        throw new NullPointerException("null reference");
      } else {
        this.value = o;
        this.entries = new ArrayList<>();
      }
    }

    public final Builder addField(String fieldName, Object fieldValue) {
      // Each entry is stored as the text "name=value", so a null value appears as "null".
      this.entries.add(Preconditions.checkNotEmpty(fieldName + "=" + fieldValue));
      return this;
    }

    @Override
    public final String toString() {
      StringBuilder result = new StringBuilder(100);
      result.append(this.value.getClass().getSimpleName());
      result.append('{');
      int size = this.entries.size();

      for (int i = 0; i < size; ++i) {
        result.append(this.entries.get(i));
        // The separator goes only between entries. With three entries, ", " is appended after
        // indices 0 and 1 only.
        if (i < size - 1) {
          result.append(", ");
        }
      }
      return result.append('}').toString();
    }
  }

}
