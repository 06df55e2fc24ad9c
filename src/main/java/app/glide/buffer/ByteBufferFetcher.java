/*
 * Lets Glide reread a ByteBuffer from its start. Each rewinder keeps the buffer it was built with
 * and moves its position back on every rewind, and the nested Factory creates one rewinder per
 * buffer.
 */
package app.glide.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

public class ByteBufferFetcher implements DataRewinder<ByteBuffer> {

    private final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer bytes) {
        buffer = bytes;
    }

    /**
     * Left empty because the rewinder holds only the buffer reference and has nothing to release.
     */
    @Override
    public void cleanup() {

    }

    @NonNull
    @Override
    public ByteBuffer rewindAndGet() {
        // Only the position moves back to zero and the limit stays, so the same buffer object is
        // readable again in full by the next consumer.
        buffer.position(0);
        return buffer;
    }

    public static class Factory implements DataRewinder.Factory<ByteBuffer> {

        @Override
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        @NonNull
        public DataRewinder<ByteBuffer> build(ByteBuffer model) {
            return new ByteBufferFetcher(model);
        }

    }
}
