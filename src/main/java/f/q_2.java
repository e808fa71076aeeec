package f;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Background work of the app compat layer. */
public final class q_2 {

    private q_2() {
    }

    /** Runs its tasks one at a time, in order, on another executor; a() starts the next one. */
    public static final class a_2 implements Executor {
        private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        private final Executor executor;
        private Runnable active;

        public a_2(Executor executor) {
            this.executor = executor;
        }

        @Override
        public synchronized void execute(Runnable task) {
            tasks.add(() -> {
                try {
                    task.run();
                } finally {
                    a();
                }
            });
            if (active == null) {
                a();
            }
        }

        public synchronized void a() {
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
