package http;

/**
 * A server reply read from its JSON body.
 */
public class ResultData {
}
