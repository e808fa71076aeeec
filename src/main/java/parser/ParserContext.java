package parser;

/**
 * Where a payload decoder puts what it decodes.
 */
public interface ParserContext {
}
