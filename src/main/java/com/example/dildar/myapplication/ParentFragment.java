/*
 * Binds a target's annotated public members to views under mFragView by name. initAnnotation first
 * sets each @BindView field to the view whose id resource has the field's name, then makes each
 * @onClick method's same-named view call that method on click. mFragView must be set and the
 * fragment attached before the call.
 */
package com.example.dildar.myapplication;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.dildar.myapplication.Files.BindView;
import com.example.dildar.myapplication.Files.onClick;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ParentFragment extends Fragment {

    public View mFragView;

    /** Binds public @BindView fields and @onClick methods to the views of mFragView with their names as ids. */
    public void initAnnotation(final Object target) {
        try {
            for (Field field : target.getClass().getFields()) {
                if (field.isAnnotationPresent(BindView.class))
                    field.set(target, mFragView.findViewById(idOf(field.getName())));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        for (final Method method : target.getClass().getMethods()) {
            if (!method.isAnnotationPresent(onClick.class))
                continue;
            // A method name with no matching view makes findViewById return null, so this call
            // throws; the method must also take no parameters for invoke below.
            mFragView.findViewById(idOf(method.getName())).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        method.invoke(target);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            });
        }
    }

    /**
     * getIdentifier returns 0 when the package has no id of that name.
     */
    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", requireContext().getPackageName());
    }
}
