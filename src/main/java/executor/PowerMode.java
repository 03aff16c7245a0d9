/*
 * Power setting given to ExecutorFactory.create with a thread factory.
 */
package executor;

public enum PowerMode {
    LOW_POWER,

    HIGH_SPEED
}
