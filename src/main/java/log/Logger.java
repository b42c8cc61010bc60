package log;

/**
 * The logger calls that LogSink answers: an enabled check, the four levels it records (error with
 * its throwable) and the logger's name.
 */
public interface Logger {
    boolean isEnabled();

    void error(String message, Throwable throwable);

    void debug(String message);

    void info(String message);

    void warn(String message);

    String getName();
}
