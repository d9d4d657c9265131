package async;

/**
 * A task-queue token; the index tells one queue from another.
 */
public final class IndexedRunner {
    /**
     * Only the index is kept here; a token holds no queue state.
     */
    public final int index;

    public IndexedRunner(int index) {
        this.index = index;
    }
}
