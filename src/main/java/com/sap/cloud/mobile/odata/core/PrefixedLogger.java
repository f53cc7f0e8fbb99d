/*
 * Adds a bracketed prefix to each message before handing it to another Logger. Each level follows
 * the same path: the short form calls the matching log method with no exception and isComplete
 * false. That method asks the wrapped logger whether the level is enabled, and only then builds
 * the prefixed text and passes it on with the exception and flag unchanged. Level checks are
 * answered entirely by the wrapped logger, so this class holds no level state of its own.
 */
package com.sap.cloud.mobile.odata.core;

/**
 * A Logger that forwards to another logger, prefixing each message as "[prefix] text"; prefix
 * "db" and text "open" give "[db] open".
 */
public class PrefixedLogger extends Logger {
  private Logger logger;
  private String prefix;

  /**
   * The prefix is stored as given and applied to every later message.
   */
  public PrefixedLogger(String prefix, Logger logger) {
    this.prefix = prefix;
    this.setLogger(logger);
  }

  private final Logger getLogger() {
    // Each access passes the field through ValueRequire.requireValue, naming it logger, at every
    // use rather than once in the constructor.
    return (Logger) ValueRequire.requireValue(this, "logger", this.logger);
  }

  private final void setLogger(Logger value) {
    this.logger = value;
  }

  private String withPrefix(String text) {
    // Joins four parts: for prefix "net" and text "timeout" the result is "[net] timeout".
    return CharBufferBase.concat4("[", this.prefix, "] ", text);
  }

  @Override
  public void debug(String text) {
    // Short forms pass a null exception and isComplete false.
    this.logDebug(text, null, false);
  }

  @Override
  public void logDebug(String text, RuntimeException exception, boolean isComplete) {
    // The enabled check runs first, so a disabled level returns before any prefixed text is built.
    if (this.isDebugEnabled()) {
      String formattedText = this.withPrefix(text);
      Logger logger2 = this.getLogger();
      logger2.logDebug(formattedText, exception, isComplete);
    }
  }

  @Override
  public void info(String text) {
    this.logInfo(text, null, false);
  }

  @Override
  public void info(String text, RuntimeException exception) {
    this.logInfo(text, exception, false);
  }

  @Override
  public void logInfo(String text, RuntimeException exception, boolean isComplete) {
    if (this.isInfoEnabled()) {
      String formattedText = this.withPrefix(text);
      Logger logger2 = this.getLogger();
      logger2.logInfo(formattedText, exception, isComplete);
    }
  }

  @Override
  public void warn(String text) {
    this.logWarn(text, null, false);
  }

  @Override
  public void logWarn(String text, RuntimeException exception, boolean isComplete) {
    if (this.isWarnEnabled()) {
      String formattedText = this.withPrefix(text);
      Logger logger2 = this.getLogger();
      logger2.logWarn(formattedText, exception, isComplete);
    }
  }

  @Override
  public boolean isDebugEnabled() {
    // Reflects the wrapped logger's setting at the moment of the call, so level changes there take
    // effect here at once.
    Logger logger2 = this.getLogger();
    return logger2.isDebugEnabled();
  }

  @Override
  public boolean isInfoEnabled() {
    Logger logger2 = this.getLogger();
    return logger2.isInfoEnabled();
  }

  @Override
  public boolean isWarnEnabled() {
    Logger logger2 = this.getLogger();
    return logger2.isWarnEnabled();
  }

  @Override
  public boolean isErrorEnabled() {
    Logger logger2 = this.getLogger();
    return logger2.isErrorEnabled();
  }

  @Override
  public boolean isFatalEnabled() {
    Logger logger2 = this.getLogger();
    return logger2.isFatalEnabled();
  }

  @Override
  public void error(String text) {
    this.logError(text, null, false);
  }

  @Override
  public void logError(String text, RuntimeException exception, boolean isComplete) {
    if (this.isErrorEnabled()) {
      String formattedText = this.withPrefix(text);
      Logger logger2 = this.getLogger();
      logger2.logError(formattedText, exception, isComplete);
    }
  }

  @Override
  public void fatal(String text) {
    this.logFatal(text, null, false);
  }

  @Override
  public void fatal(String text, RuntimeException exception) {
    this.logFatal(text, exception, false);
  }

  @Override
  public void logFatal(String text, RuntimeException exception, boolean isComplete) {
    if (this.isFatalEnabled()) {
      String formattedText = this.withPrefix(text);
      Logger logger2 = this.getLogger();
      logger2.logFatal(formattedText, exception, isComplete);
    }
  }
}
