/*
 * Holds a single constant, _all, with value 0.
 */
package only.best.lucky.block.mod;

public class BR {
  public static final int _all = 0;
}
