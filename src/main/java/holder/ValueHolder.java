package holder;

import java.util.concurrent.CountDownLatch;

/** A value one thread hands to another: get() waits until it is set. */
public class ValueHolder<T> {
    public final Sync sync = new Sync();

    public T get() {
        return sync.await();
    }

    public void set(T value) {
        sync.complete(value, null, 2);
    }

    public class Sync {
        private final CountDownLatch latch = new CountDownLatch(1);
        private volatile T value;

        /** Sets the value once and wakes the waiting threads; later calls change nothing. */
        public synchronized void complete(T value, Throwable error, int state) {
            if (latch.getCount() > 0) {
                this.value = value;
                latch.countDown();
            }
        }

        T await() {
            try {
                latch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return value;
        }
    }
}
