/*
 * Supplies the ExecutorFactory for background work through a replaceable static provider, which
 * starts as DefaultExecutorFactory and builds fixed-size thread pools.
 */
package executor;

import android.annotation.SuppressLint;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorProvider {

    public static final ExecutorFactory DEFAULT =
            new DefaultExecutorFactory();

    /**
     * Volatile, so a replaced factory is seen by every thread that reads it later.
     */
    public static volatile ExecutorFactory provider = DEFAULT;

    public static ExecutorFactory getProvider() {
        return provider;
    }

    public static class DefaultExecutorFactory implements ExecutorFactory {

        @Override
        public ExecutorService create(ThreadFactory threadFactory, PowerMode powerMode) {
            return createExecutor(1, threadFactory, powerMode);
        }

        @SuppressLint("ThreadPoolCreation")
        public ExecutorService createExecutor(int nThreads, ThreadFactory threadFactory, PowerMode powerMode) {
            // Core and maximum sizes are equal, so surplus tasks wait in the unbounded queue
            // rather than adding threads.
            ThreadPoolExecutor threadPoolExecutor =
                    new ThreadPoolExecutor(nThreads, nThreads, 60L, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(), threadFactory);
            // idle core threads are released after the keep-alive time
            threadPoolExecutor.allowCoreThreadTimeOut(true);

            // The wrapper hides the pool, so callers cannot cast it back and change its settings.
            return Executors.unconfigurableExecutorService(threadPoolExecutor);
        }
    }
}
