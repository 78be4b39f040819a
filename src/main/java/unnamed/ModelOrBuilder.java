package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the Model message and its builder.
 */
public interface ModelOrBuilder extends MessageLiteOrBuilder {
}
