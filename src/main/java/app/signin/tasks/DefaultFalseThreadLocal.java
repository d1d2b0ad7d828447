/*
 * Per-thread Boolean flag whose value starts as false on every thread.
 */
package app.signin.tasks;

public final class DefaultFalseThreadLocal extends ThreadLocal<Boolean>{
  @Override
  public final Boolean initialValue() {
    return Boolean.FALSE;
  }
}
