package load;

import java.io.IOException;

import engine.Resource;

/**
 * Decodes a source (a stream, a buffer, a frame source) into a resource.
 */
public interface ResourceDecoder {

    boolean canDecode(Object source, RequestOptions options) throws IOException;

    Resource decode(Object source, int width, int height, RequestOptions options) throws IOException;
}
