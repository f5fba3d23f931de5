package unnamed;

/**
 * Part of the stand-in for the charting library (no registry serves it): a pool of reusable
 * objects. a(capacity, instance) makes a pool that makes its objects through instance.a(); b()
 * takes one, c(object) gives one back, and g(share) sets the share of the capacity that is made
 * anew when the pool runs empty.
 */
public class tn<T extends tn.a> {

    /**
     * What a pool holds: it makes new instances of its own kind.
     */
    public abstract static class a {
        public abstract a a();
    }

    private Object[] objects;
    private int count;
    private final T model;
    private float replenishShare = 1f;

    private tn(int capacity, T model) {
        this.objects = new Object[capacity];
        this.model = model;
        replenish(capacity);
    }

    public static <T extends a> tn<T> a(int capacity, T instance) {
        return new tn<>(capacity, instance);
    }

    public synchronized void g(float share) {
        replenishShare = Math.max(0f, Math.min(1f, share));
    }

    @SuppressWarnings("unchecked")
    public synchronized T b() {
        if (count == 0) {
            replenish(Math.max(1, (int) (objects.length * replenishShare)));
        }
        T object = (T) objects[--count];
        objects[count] = null;
        return object;
    }

    public synchronized void c(T object) {
        if (count == objects.length) {
            Object[] larger = new Object[objects.length * 2];
            System.arraycopy(objects, 0, larger, 0, count);
            objects = larger;
        }
        objects[count++] = object;
    }

    private void replenish(int howMany) {
        for (int i = 0; i < howMany && count < objects.length; i++) {
            objects[count++] = model.a();
        }
    }
}
