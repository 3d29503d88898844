/*
 * An empty class with no members; nothing in it runs.
 */
package only.best.lucky.block.mod;

public class DataBindingTriggerClass {
}
