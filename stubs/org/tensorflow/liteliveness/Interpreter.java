// Stand-in for the repackaged TensorFlow Lite interpreter of the liveness SDK (not served; its native runtime cannot run here).
// No model is evaluated: every output buffer is left zeroed, which the detector reads as "no face found".
package org.tensorflow.liteliveness;

import java.lang.reflect.Array;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Map;

public final class Interpreter implements AutoCloseable {
    private ByteBuffer model;

    /**
     * The thread count is ignored and the model bytes are never parsed, unlike TensorFlow Lite,
     * which rejects a buffer that is not a valid model.
     */
    public Interpreter(ByteBuffer model, int numThreads) {
        if (model == null) {
            throw new IllegalArgumentException("Model ByteBuffer should be non-null.");
        }
        this.model = model;
    }

    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
        if (model == null) {
            throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        }
        if (inputs == null || inputs.length == 0) {
            throw new IllegalArgumentException("Input error: Inputs should not be null or empty.");
        }
        // TensorFlow Lite throws on null or empty outputs, while here null just returns.
        if (outputs == null) {
            return;
        }
        for (Object output : outputs.values()) {
            clear(output);
        }
    }

    private static void clear(Object output) {
        if (output instanceof float[]) {
            Arrays.fill((float[]) output, 0f);
        } else if (output instanceof int[]) {
            Arrays.fill((int[]) output, 0);
        } else if (output instanceof byte[]) {
            Arrays.fill((byte[]) output, (byte) 0);
        } else if (output instanceof ByteBuffer) {
            ByteBuffer buffer = (ByteBuffer) output;
            ((Buffer) buffer).clear();
            while (buffer.hasRemaining()) {
                buffer.put((byte) 0);
            }
            ((Buffer) buffer).rewind();
        } else if (output != null && output.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(output); i++) {
                clear(Array.get(output, i));
            }
        }
    }

    @Override
    public void close() {
        model = null;
    }
}
