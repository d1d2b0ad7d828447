/*
 * Picks a reflection factory once, when the class is first loaded, and shares a single empty
 * ReflectedClass array.
 */
package ref.holders;

import reflect.ReflectedClass;

public class ReflectionHolder {
   public static final ReflectionFactoryBridge factory;
   public static final ReflectedClass[] emptyClasses;

   static {
      ReflectionFactoryBridge impl = null;
      try {
         // Needs that class to exist, to have an accessible no-argument constructor and to be a
         // ReflectionFactoryBridge. Otherwise impl stays null.
         impl = (ReflectionFactoryBridge) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
      } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
         // full reflection is not available, the default factory is used
      }
      factory = impl == null ? new ReflectionFactoryBridge() : impl;
      // One zero-length array shared by all callers.
      emptyClasses = new ReflectedClass[0];
   }
}
