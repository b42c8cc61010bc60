/*
 * A Logger that turns each error, debug, info and warn call into a SubstituteLoggingEvent tied to
 * the stored SubstituteLogger and appends it to events. isEnabled always reports true, and the
 * message and throwable arguments are not placed in the event.
 */
package logging;

import org.slf4j.event.SubstituteLoggingEvent;
import org.slf4j.helpers.SubstituteLogger;

import java.util.Queue;

import log.Logger;

public final class LogSink implements Logger {
   public SubstituteLogger logger;
   public Queue events;
   public String name;

   @Override
   public final boolean isEnabled() {
      return true;
   }

   @Override
   public final void error(String message, Throwable throwable) {
      this.addEntry();
   }

   @Override
   public final void debug(String message) {
      this.addEntry();
   }

   public final void addEntry() {
      SubstituteLoggingEvent event = new SubstituteLoggingEvent();
      System.currentTimeMillis();
      event.setLogger(this.logger);
      Thread.currentThread().getName();
      // events must be assigned before the first log call, because it is dereferenced here.
      this.events.add(event);
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final void info(String message) {
      this.addEntry();
   }

   @Override
   public final void warn(String message) {
      this.addEntry();
   }
}
