// Stand-in for the native half of MDSerializerProxy: the C kernel that embeds a JVM and hands spec
// C structures and spec XML back and forth through the thread's ByteBuffer. It is a host, so it is
// replaced by this plain client, which does what the kernel does with the buffer around each call.
package standin.metadata;

import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.serializer.ByteBufferDispenser;
import com.drarirex.pt.e1.metadata.serializer.MDSerializerProxy;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class NativeSpecClient {

    private NativeSpecClient() {
    }

    /**
     * Places a spec's C structure in the thread's buffer and asks for its XML.
     */
    public static String getXMLFromCStruct(final JdeSpecType specType, final byte[] cStruct) {
        put(cStruct);
        final int length = MDSerializerProxy.getXMLFromCStruct(specType.toShort());
        return new String(take(length, true), StandardCharsets.UTF_8);
    }

    /**
     * Places a spec's XML in the thread's buffer and asks for its C structure.
     */
    public static byte[] getCStructFromXML(final JdeSpecType specType, final String xml) {
        put(xml.getBytes(StandardCharsets.UTF_8));
        return take(MDSerializerProxy.getCStructFromXML(specType.toShort()), false);
    }

    private static void put(final byte[] data) {
        final ByteBuffer buffer = ByteBufferDispenser.getInstance().getByteBuffer(data.length);
        buffer.put(data);
        buffer.position(0);
    }

    /**
     * Reads the result of a call, or fails with its error code and, when the call leaves one, the
     * message in the buffer.
     */
    private static byte[] take(final int returnCode, final boolean messageOnError) {
        final ByteBuffer buffer = ByteBufferDispenser.getInstance().getByteBuffer();
        if (returnCode < 0 && !messageOnError) {
            throw new IllegalStateException("MDSerializerProxy returned " + returnCode);
        }
        if (returnCode < 0) {
            final StringBuilder message = new StringBuilder();
            buffer.position(0);
            while (buffer.remaining() >= 2) {
                final char c = buffer.getChar();
                if (c == '\0') {
                    break;
                }
                message.append(c);
            }
            throw new IllegalStateException("MDSerializerProxy returned " + returnCode + ": " + message);
        }
        final byte[] result = new byte[returnCode];
        buffer.position(0);
        buffer.get(result);
        return result;
    }
}
