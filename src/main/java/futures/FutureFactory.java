/*
 * Gives a fresh, not yet completed SettableResult to each caller.
 */
package futures;

public abstract class FutureFactory {
    public static SettableResult create() {
        return new SettableResult();
    }
}
