package app.ui;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Private and package-private members of library classes that the R8 copies of library code read and call
 * (ClickHandler2's click listeners, app.lambdas.DispatchLambda's frame steps): reached by reflection on the class that
 * declares them.
 */
public final class LibraryMembers {
    private LibraryMembers() {}

    public static Object get(Object target, Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(Object target, Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object call(Object target, Class<?> owner, String name, Class<?>[] types, Object... args) {
        try {
            Method method = owner.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
    /** The library class [name] (a package-private one that no file can name). */
    public static Class<?> type(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** MaterialCalendar's shown selector as R8 numbers it: 0 none, 1 DAY, 2 YEAR (its CalendarSelector ordinal + 1). */
    static int calendarSelector(Object calendar) {
        Object selector = get(calendar, com.google.android.material.datepicker.MaterialCalendar.class, "calendarSelector");
        return selector == null ? 0 : ((Enum<?>) selector).ordinal() + 1;
    }

    /** MaterialCalendar.setSelector with the selector R8 numbers [kind] (1 DAY, 2 YEAR). */
    static void setCalendarSelector(Object calendar, int kind) {
        try {
            Class<?> type = Class.forName("com.google.android.material.datepicker.MaterialCalendar$CalendarSelector");
            call(calendar, com.google.android.material.datepicker.MaterialCalendar.class, "setSelector",
                    new Class<?>[]{type}, type.getEnumConstants()[kind - 1]);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
