/*
 * Wraps a non-null byte array as a Glide resource and reports the array length as its size.
 * Recycling does nothing, so the array is left to garbage collection.
 */
package app.resource;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public class BytesResource implements Resource<byte[]> {

    private final byte[] data;

    public BytesResource(byte[] data) {
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public byte[] get() {
        return data;
    }

    @Override
    public int getSize() {
        return data.length;
    }

    @Override
    public Class<byte[]> getResourceClass() {

        return byte[].class;

    }

    @Override
    public void recycle() {

    }
}
