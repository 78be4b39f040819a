package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class IntValueReader extends ByteParser.FieldReader {

    public IntValueReader(ByteSource byteSource, ByteParser.ParserHeader parserHeader, int i)
            throws IOException {
        final ByteBuffer allocate = ByteBuffer.allocate(4);
        allocate.order(parserHeader.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Reads the 4-byte field at offset 28 of the i-th table entry.
        this.value = byteSource.readInt(allocate,
            parserHeader.tableOffset + i * parserHeader.entrySize + 28L);
    }
}
