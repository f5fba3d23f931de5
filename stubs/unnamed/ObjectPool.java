package unnamed;

/**
 * Part of the stand-in for the charting library (no registry serves it): a pool of reusable
 * objects. create(capacity, instance) makes a pool that makes its objects through
 * instance.instantiate(); get() takes one, recycle(object) gives one back, and
 * setReplenishPercentage(share) sets the share of the capacity that is made anew when the pool runs
 * empty.
 */
public class ObjectPool<T extends ObjectPool.Poolable> {

    /**
     * What a pool holds: it makes new instances of its own kind.
     */
    public abstract static class Poolable {
        public abstract Poolable instantiate();
    }

    private Object[] objects;
    private int count;
    private final T model;
    private float replenishShare = 1f;

    private ObjectPool(int capacity, T model) {
        this.objects = new Object[capacity];
        this.model = model;
        replenish(capacity);
    }

    public static <T extends Poolable> ObjectPool<T> create(int capacity, T instance) {
        return new ObjectPool<>(capacity, instance);
    }

    public synchronized void setReplenishPercentage(float share) {
        replenishShare = Math.max(0f, Math.min(1f, share));
    }

    @SuppressWarnings("unchecked")
    public synchronized T get() {
        if (count == 0) {
            replenish(Math.max(1, (int) (objects.length * replenishShare)));
        }
        T object = (T) objects[--count];
        objects[count] = null;
        return object;
    }

    public synchronized void recycle(T object) {
        if (count == objects.length) {
            Object[] larger = new Object[objects.length * 2];
            System.arraycopy(objects, 0, larger, 0, count);
            objects = larger;
        }
        objects[count++] = object;
    }

    private void replenish(int howMany) {
        for (int i = 0; i < howMany && count < objects.length; i++) {
            objects[count++] = model.instantiate();
        }
    }
}
