/* Stand-in for ButterKnife's runtime (an AAR Maven cannot put on a class path): binds a target's
   views by building its generated <Target>_ViewBinding class. */
package butterknife;

import android.view.View;

public final class ButterKnife {
    public static Unbinder a(View source, Object target) {
        Class<?> targetClass = target.getClass();
        try {
            Class<?> bindingClass = targetClass.getClassLoader().loadClass(targetClass.getName() + "_ViewBinding");
            return (Unbinder) bindingClass.getConstructor(targetClass, View.class).newInstance(target, source);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to bind views for " + targetClass.getName(), e);
        }
    }
}
