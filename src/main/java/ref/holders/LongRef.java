/*
 * A mutable, serializable box for one long, which toString prints as its value.
 */
package ref.holders;

import java.io.Serializable;

public final class LongRef implements Serializable {
   public long element;

   @Override
   public String toString() {
      return String.valueOf(this.element);
   }
}
