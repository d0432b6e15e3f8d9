package app.async;

/**
 * The task a PriorityRunnable belongs to. Nothing in the app starts one; PriorityRunnable only
 * keeps the reference.
 */
class ThreadTask {
}
