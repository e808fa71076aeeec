package app.codec;

import parser.ParserContext;

/**
 * A decoder of tag payloads; output is where decoded data goes.
 */
public abstract class BaseDecoder {
    protected final ParserContext output;

    protected BaseDecoder(ParserContext output) {
        this.output = output;
    }
}
