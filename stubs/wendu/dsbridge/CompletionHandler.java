// Stand-in for the JS bridge's callback (wendu.dsbridge), which no registry serves: hands a result back to the page.
package wendu.dsbridge;

/**
 * Lacks DSBridge's complete() and setProgressData(T).
 */
public interface CompletionHandler<T> {
    void complete(T result);
}
