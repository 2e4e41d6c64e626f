package standin;

/**
 * Part of the stand-in for the app's backend server (see StandInServer). What a route does: it
 * reads the request and the records and returns the JSON text of the answer. Custom kinds are
 * classes standin.kinds.X, named in a route table as {@code java:X}.
 */
public interface Kind {
    String handle(Request req, Store store, Route route) throws Exception;
}
