/*
 * A mutable, serializable box for one value, which toString prints, giving "null" when empty.
 */
package ref.holders;

import java.io.Serializable;

public final class ObjectRef<T> implements Serializable {
   public T element;

   @Override
   public String toString() {
      return String.valueOf(this.element);
   }
}
