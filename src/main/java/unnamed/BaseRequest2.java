package unnamed;

public abstract class BaseRequest2 implements Request {
    public final RequestConfig config;
    public final RequestOwner owner;
    public final int priority;
    public final byte type;
    public final RequestWrapper wrapper;
    public final long id;
    public final Object payload;
    public final long timeout;
    public final long deadline;

    /**
     * The type is narrowed to a byte, so values outside -128..127 wrap.
     */
    public BaseRequest2(RequestSource requestSource, RequestOwner requestOwner, int i, RequestConfig requestConfig, int i2, Object obj, long j, long j2) {
        this.wrapper = new RequestWrapper(requestSource);
        this.owner = requestOwner;
        this.type = (byte) i;
        this.config = requestConfig;
        this.priority = i2;
        this.payload = obj;
        this.timeout = j;
        this.deadline = j2;
        // Each request takes the next value of a shared atomic counter, so ids are unique within
        // the process.
        this.id = DataSpecRequest.nextId.getAndIncrement();
    }
}
