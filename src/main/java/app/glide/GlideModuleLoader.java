/*
 * Creates a GlideModule from a class name by reflection: resolve the class, call its no-argument
 * constructor, then check the result's type. Each reflective failure is handed to
 * throwInstantiationFailure, which always throws a RuntimeException that wraps the cause. The
 * `throw null` after each call is never reached; it only lets Java's flow analysis see that the
 * branch ends. A class that loads but is not a GlideModule fails with a message holding the
 * object's string form.
 */
package app.glide;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {
    public static GlideModule instantiate(String className) {
        Class module;
        Object instantiated;
        try {
            module = Class.forName(className);
            instantiated = module;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }
        try {
            // Needs a declared no-argument constructor; if there is none, NoSuchMethodException is
            // raised, and an exception thrown by the constructor arrives wrapped in
            // InvocationTargetException.
            instantiated = module.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (InstantiationException e) {
            GlideModuleLoader.throwInstantiationFailure(module, e);
            throw null;
        } catch (IllegalAccessException e) {
            GlideModuleLoader.throwInstantiationFailure(module, e);
            throw null;
        } catch (NoSuchMethodException e) {
            GlideModuleLoader.throwInstantiationFailure(module, e);
            throw null;
        } catch (InvocationTargetException e) {
            GlideModuleLoader.throwInstantiationFailure(module, e);
            throw null;
        }
        Object object = instantiated;
        if (object instanceof GlideModule) {
            return (GlideModule)object;
        }
        String exceptionMessage = "Expected instanceof GlideModule, but found: ";
        String found = String.valueOf(object);
        throw new RuntimeException(exceptionMessage.concat(found));
    }

    /**
     * Never returns normally, so callers can treat each call as the end of their branch.
     */
    public static void throwInstantiationFailure(Class<?> klass, ReflectiveOperationException throwable) {
        String exceptionMessage = "Unable to instantiate GlideModule implementation for ";
        String classDescription = String.valueOf(klass);
        throw new RuntimeException(exceptionMessage.concat(classDescription), throwable);
    }
}
