/*
 * Holds a reusable x/y point that comes from a shared static pool instead of being allocated each
 * time. The pool starts with 32 points and a replenish percentage of 0.5. Callers take a point
 * with obtain, obtainWithValues or obtainCopy, and hand it back with recycle once done.
 */
package unnamed;

public class FloatPoint extends ObjectPool.Poolable {

    public static ObjectPool<FloatPoint> pool;

    static {
        pool = ObjectPool.create(32, new FloatPoint(0,0));
        pool.setReplenishPercentage(0.5f);
    }
    public float pointX;
    public float pointY;

    public FloatPoint() {
    }

    public FloatPoint(float pointX, float pointY) {
        this.pointX = pointX;
        this.pointY = pointY;
    }

    /**
     * Sets no fields itself, so the caller must assign pointX and pointY before reading them.
     */
    public static FloatPoint obtain() {
        return pool.get();
    }

    public static FloatPoint obtainWithValues(float pointX, float pointY) {
        FloatPoint tmp = pool.get();
        tmp.pointX = pointX;
        tmp.pointY = pointY;
        return tmp;
    }

    public static FloatPoint obtainCopy(FloatPoint pt) {
        FloatPoint tmp = pool.get();
        tmp.pointX = pt.pointX;
        tmp.pointY = pt.pointY;
        return tmp;
    }

    public static void recycle(FloatPoint pt) {
        pool.recycle(pt);
    }

    /**
     * Creates a fresh point at (0, 0) for the pool.
     */
    @Override
    public ObjectPool.Poolable instantiate() {
        return new FloatPoint(0,0);
    }
}
