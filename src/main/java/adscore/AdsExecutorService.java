/*
 * An ExecutorService type for the ads code that adds no methods.
 */
package adscore;

import java.util.concurrent.ExecutorService;

public interface AdsExecutorService extends ExecutorService {
}
