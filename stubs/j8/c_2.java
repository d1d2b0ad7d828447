// Stand-in for okhttp's internal Util (renamed, package j8): the range check of a byte array slice.
package j8;

public final class c_2 {

    /** checkOffsetAndCount: throws ArrayIndexOutOfBoundsException when the slice leaves the array. */
    public static void b(long arrayLength, long offset, long count) {
        if ((offset | count) < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw new ArrayIndexOutOfBoundsException();
        }
    }
}
