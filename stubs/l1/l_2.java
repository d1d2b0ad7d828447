// Stand-in for a renamed event emitter (package l1): it hands each value with its arguments to the
// receiver it was made with.
package l1;

import java.util.List;

public class l_2 {
    public final Receiver a;

    public l_2(Receiver receiver) {
        this.a = receiver;
    }

    /** Takes one emitted value and its arguments. */
    public interface Receiver {
        void a(String value, List<?> arguments);
    }
}
